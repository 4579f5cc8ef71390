/*
 * Passes the seller extension requests to ISellerExtService and wraps each outcome in a
 * RestResponse. The area batch returns an empty response once the service returns, so success
 * shows only as the absence of an exception. The import wraps the service's counts and
 * failure-file result.
 */
package com.yx.tcbj.center.shop.api.apiimpl;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.shop.api.dto.request.SellerAreaDto;
import com.yx.tcbj.center.shop.api.ISellerExpandApi;
import com.yx.tcbj.center.shop.api.dto.response.SellerExtExportRespDto;
import com.yx.tcbj.center.shop.api.service.ISellerExtService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SellerExpandApiImpl implements ISellerExpandApi {

    @Autowired
    private ISellerExtService sellerExtService;

    @Override
    public RestResponse<Void> updateSellerAreaBatch(List<SellerAreaDto> sellerAreaDtoList) {
        // Any exception from the service propagates, and the empty response below is never built.
        sellerExtService.updateSellerAreaBatch(sellerAreaDtoList);
        return new RestResponse<>();
    }

    @Override
    public RestResponse<SellerExtExportRespDto> importSellerSwitchMasterData(String url) {
        return new RestResponse<>(sellerExtService.importSellerSwitchMasterData(url));
    }
}
