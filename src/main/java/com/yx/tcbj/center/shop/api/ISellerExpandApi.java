package com.yx.tcbj.center.shop.api;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.shop.api.dto.request.SellerAreaDto;
import com.yx.tcbj.center.shop.api.dto.response.SellerExtExportRespDto;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description : 商家扩展服务
 **/
@RequestMapping("/v1/seller/expand")
@ResponseBody
public interface ISellerExpandApi {

    /**
     * 批量更新商家区域
     */
    @PostMapping("/updateSellerAreaBatch")
    RestResponse<Void> updateSellerAreaBatch(@RequestBody List<SellerAreaDto> sellerAreaDtoList);

    /**
     * 导入商家是否切换主数据
     */
    @PostMapping("/importSellerSwitchMasterData")
    RestResponse<SellerExtExportRespDto> importSellerSwitchMasterData(@RequestParam("url") String url);
}
