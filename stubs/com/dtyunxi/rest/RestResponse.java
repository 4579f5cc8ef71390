// Stand-in for the com.dtyunxi platform's RestResponse, which no registry serves: a result code and message beside the data.
package com.dtyunxi.rest;

import lombok.Data;

@Data
public class RestResponse<T> {

    public static final String SUCCESS_CODE = "0";

    private String resultCode = SUCCESS_CODE;

    private String resultMsg = "success";

    private T data;

    public RestResponse() {
    }

    public RestResponse(T data) {
        this.data = data;
    }
}
