/*
 * Declares the seller extension operations: a batch upsert of a seller's area levels and a
 * spreadsheet import of sellers' master-data switch flag.
 */
package com.yx.tcbj.center.shop.api.service;

import com.dtyunxi.yundt.cube.center.shop.api.dto.request.SellerAreaDto;
import com.yx.tcbj.center.shop.api.dto.response.SellerExtExportRespDto;

import java.util.List;

public interface ISellerExtService {

    void updateSellerAreaBatch(List<SellerAreaDto> sellerAreaDtoList);

    SellerExtExportRespDto importSellerSwitchMasterData(String url);

}
