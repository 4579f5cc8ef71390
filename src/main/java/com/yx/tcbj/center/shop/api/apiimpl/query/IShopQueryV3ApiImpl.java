/*
 * Serves the V3 shop queries by handing each call to IShopV3Service and wrapping its result in a
 * RestResponse. No logic is added here. The two paged variants take page size before page number,
 * the same order the service receives them. The first variant takes the base ShopQueryDto and the
 * second takes the V3 query DTO. The list query takes the V3 DTO and returns unpaged ShopBaseV3Dto
 * results.
 */
package com.yx.tcbj.center.shop.api.apiimpl.query;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.shop.api.dto.request.ShopQueryDto;
import com.dtyunxi.yundt.cube.center.shop.api.dto.response.ShopBaseDto;
import com.github.pagehelper.PageInfo;
import com.yx.tcbj.center.shop.api.dto.request.ShopQueryV3Dto;
import com.yx.tcbj.center.shop.api.dto.response.ShopBaseV3Dto;
import com.yx.tcbj.center.shop.api.query.IShopQueryV3Api;
import com.yx.tcbj.center.shop.api.service.query.IShopV3Service;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class IShopQueryV3ApiImpl implements IShopQueryV3Api {

   @Resource
    private IShopV3Service shopV3Service;

    @Override
    public RestResponse<PageInfo<ShopBaseDto>> queryBaseShopPage(ShopQueryDto shopQueryDto, Integer pageSize, Integer page) {
        return new RestResponse<>(shopV3Service.queryBaseShopPage(shopQueryDto,pageSize,page));
    }

    @Override
    public RestResponse<PageInfo<ShopBaseDto>> queryBaseShopPage2(ShopQueryV3Dto shopQueryDto, Integer pageSize, Integer page) {
        return new RestResponse<>(shopV3Service.queryBaseShopPage2(shopQueryDto,pageSize,page));
    }


    @Override
    public RestResponse<List<ShopBaseV3Dto>> queryShopList(ShopQueryV3Dto shopQueryDto) {
        return new RestResponse<>(shopV3Service.queryShopList(shopQueryDto));
    }

}
