/*
 * Declares shop lookups: two paged queries that return PageInfo, and one list query, each driven
 * by a query object.
 */
package com.yx.tcbj.center.shop.api.service.query;

import com.dtyunxi.yundt.cube.center.shop.api.dto.request.ShopQueryDto;
import com.dtyunxi.yundt.cube.center.shop.api.dto.response.ShopBaseDto;
import com.github.pagehelper.PageInfo;
import com.yx.tcbj.center.shop.api.dto.request.ShopQueryV3Dto;
import com.yx.tcbj.center.shop.api.dto.response.ShopBaseV3Dto;

import java.util.List;

/**
 * @description : 店铺查询service
 **/
public interface IShopV3Service {

    /**
     * 分页查询
     */
    PageInfo<ShopBaseDto> queryBaseShopPage(ShopQueryDto shopQueryDto, Integer pageSize, Integer page);

    /**
     * 按条件查询列表
     */
    List<ShopBaseV3Dto> queryShopList(ShopQueryV3Dto shopQueryDto);

    /**
     * Paged variant that takes the V3 query object instead of ShopQueryDto; pageSize is the number
     * of rows per page and page is the page number.
     */
    PageInfo<ShopBaseDto> queryBaseShopPage2(ShopQueryV3Dto shopQueryDto, Integer pageSize, Integer page);
}
