/*
 * Answers shop queries through ShopMapper using MyBatis-Plus lambda wrappers, where each filter is
 * added only when its query field is non-null, so a query object with all fields null matches
 * every shop. The two paged methods run selectPage with a Page built from the page number and
 * size, then hand the result to page2PageInfo, which copies the records and paging counters into a
 * PageHelper PageInfo. The list method runs selectList instead and copies each entity into a
 * ShopBaseV3Dto by matching property names. Only queryBaseShopPage2 and queryShopList also filter
 * by organization ID.
 */
package com.yx.tcbj.center.shop.api.service.query.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dtyunxi.yundt.cube.center.shop.api.dto.request.ShopQueryDto;
import com.dtyunxi.yundt.cube.center.shop.api.dto.response.ShopBaseDto;
import com.dtyunxi.yundt.cube.center.shop.dao.eo.ShopEo;
import com.dtyunxi.yundt.cube.center.shop.dao.mapper.ShopMapper;
import com.github.pagehelper.PageInfo;
import com.yx.tcbj.center.shop.api.dto.request.ShopQueryV3Dto;
import com.yx.tcbj.center.shop.api.dto.response.ShopBaseV3Dto;
import com.yx.tcbj.center.shop.api.service.query.IShopV3Service;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class IShopV3ServiceImpl implements IShopV3Service {

    @Resource
    private ShopMapper shopMapper;

    @Override
    public PageInfo<ShopBaseDto> queryBaseShopPage(ShopQueryDto shopQueryDto, Integer pageSize, Integer page) {
        // The name is matched with SQL LIKE as a substring, while the organization code must match
        // exactly; the Page constructor takes the current page first, so its arguments come in the
        // reverse order from this method's parameters.
        Page<ShopEo> shopEoPage = shopMapper.selectPage(new Page<ShopEo>(page, pageSize), Wrappers.lambdaQuery(ShopEo.class)
                .like(shopQueryDto.getOrganizationName() != null, ShopEo::getName, shopQueryDto.getOrganizationName())
                .eq(shopQueryDto.getOrganizationCode() != null, ShopEo::getOrganizationCode, shopQueryDto.getOrganizationCode()));

        return page2PageInfo(shopEoPage);
    }

    /**
     * 将 MyBatis-Plus 分页结果转换为 PageInfo，记录为实体本身
     */
    public PageInfo page2PageInfo(Page shopEoPage){
        // The counters are cast from long to int; with page 2, size 10 and 25 matching rows, the
        // result is pageNum 2, pageSize 10, pages 3 and total 25.
        PageInfo<ShopBaseDto> shopEoPageInfo = new PageInfo(shopEoPage.getRecords());
        shopEoPageInfo.setPageNum((int) shopEoPage.getCurrent());
        shopEoPageInfo.setPageSize((int) shopEoPage.getSize());
        shopEoPageInfo.setPages((int) shopEoPage.getPages());
        shopEoPageInfo.setTotal(shopEoPage.getTotal());

        return shopEoPageInfo;
    }

    @Override
    public List<ShopBaseV3Dto> queryShopList(ShopQueryV3Dto shopQueryDto) {
        List<ShopEo> shopEoList = shopMapper.selectList(Wrappers.lambdaQuery(ShopEo.class)
                .like(shopQueryDto.getOrganizationName() != null, ShopEo::getName, shopQueryDto.getOrganizationName())
                .eq(shopQueryDto.getOrganizationCode() != null, ShopEo::getOrganizationCode, shopQueryDto.getOrganizationCode())
                .eq(shopQueryDto.getOrganizationId() != null, ShopEo::getOrganizationId, shopQueryDto.getOrganizationId()));
        List<ShopBaseV3Dto> shopBaseV3Dtos = new ArrayList<>();
        for (ShopEo shopEo : shopEoList) {
            shopBaseV3Dtos.add(BeanUtil.copyProperties(shopEo, ShopBaseV3Dto.class));
        }
        return shopBaseV3Dtos;
    }

    @Override
    public PageInfo<ShopBaseDto> queryBaseShopPage2(ShopQueryV3Dto shopQueryDto, Integer pageSize, Integer page) {

        // Uses the same three filters as queryShopList, applied to a single page.
        Page<ShopEo> shopEoPage = shopMapper.selectPage(new Page<ShopEo>(page, pageSize), Wrappers.lambdaQuery(ShopEo.class)
                .like(shopQueryDto.getOrganizationName() != null, ShopEo::getName, shopQueryDto.getOrganizationName())
                .eq(shopQueryDto.getOrganizationCode() != null, ShopEo::getOrganizationCode, shopQueryDto.getOrganizationCode())
                .eq(shopQueryDto.getOrganizationId() != null, ShopEo::getOrganizationId, shopQueryDto.getOrganizationId()));


        return page2PageInfo(shopEoPage);
    }
}
