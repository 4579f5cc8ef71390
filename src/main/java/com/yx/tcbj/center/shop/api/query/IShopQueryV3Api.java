/*
 * Declares the v3 GET endpoints for shops. Two of them are paged queries that answer a PageInfo of
 * shops, and one is an unpaged list. Filter fields bind from query parameters, while pageSize and
 * page are required parameters.
 */
package com.yx.tcbj.center.shop.api.query;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.shop.api.dto.request.ShopQueryDto;
import com.dtyunxi.yundt.cube.center.shop.api.dto.response.ShopBaseDto;
import com.github.pagehelper.PageInfo;
import com.yx.tcbj.center.shop.api.dto.request.ShopQueryV3Dto;
import com.yx.tcbj.center.shop.api.dto.response.ShopBaseV3Dto;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description : 店铺查询服务
 **/
@RequestMapping("/v3/shop")
@ResponseBody
public interface IShopQueryV3Api {

    /**
     * The tests expect one-based pages: with three matches, pageSize 2 and page 2, the page holds
     * only the third shop.
     */
    @GetMapping("/queryBaseShopPage")
    RestResponse<PageInfo<ShopBaseDto>> queryBaseShopPage(ShopQueryDto shopQueryDto, @RequestParam("pageSize") Integer pageSize, @RequestParam("page") Integer page);

    /**
     * Takes the V3 filter, which can also restrict results by organizationId.
     */
    @GetMapping("/queryBaseShopPage2")
    RestResponse<PageInfo<ShopBaseDto>> queryBaseShopPage2(ShopQueryV3Dto shopQueryDto, @RequestParam("pageSize") Integer pageSize, @RequestParam("page") Integer page);

    /**
     * Returns every match at once, with no paging arguments.
     */
    @GetMapping("/queryShopList")
    RestResponse<List<ShopBaseV3Dto>> queryShopList(ShopQueryV3Dto shopQueryDto);
}
