// Stand-in for the com.dtyunxi platform's BizException, which no registry serves: a business error with its message.
package com.dtyunxi.exceptions;

public class BizException extends RuntimeException {

    public BizException(String message) {
        super(message);
    }
}
