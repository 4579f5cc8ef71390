// Stand-in for the com.dtyunxi shop center's seller data access service, which no registry serves.
package com.dtyunxi.yundt.cube.center.shop.dao.das;

import com.baomidou.mybatisplus.extension.conditions.query.QueryChainWrapper;
import com.dtyunxi.yundt.cube.center.shop.dao.eo.SellerEo;
import com.dtyunxi.yundt.cube.center.shop.dao.mapper.SellerMapper;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class SellerToBDas {

    @Resource
    private SellerMapper sellerMapper;

    public QueryChainWrapper<SellerEo> filter() {
        return new QueryChainWrapper<>(sellerMapper);
    }

    public int update(SellerEo eo) {
        return sellerMapper.updateById(eo);
    }
}
