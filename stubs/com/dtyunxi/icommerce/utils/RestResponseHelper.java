// Stand-in for the com.dtyunxi platform's RestResponseHelper, which no registry serves.
package com.dtyunxi.icommerce.utils;

import com.dtyunxi.exceptions.BizException;
import com.dtyunxi.rest.RestResponse;

public class RestResponseHelper {

    public static <T> T extractData(RestResponse<T> response) {
        if (!RestResponse.SUCCESS_CODE.equals(response.getResultCode())) {
            throw new BizException(response.getResultMsg());
        }
        return response.getData();
    }
}
