// Stand-in for the com.dtyunxi shop center's shop mapper, which no registry serves.
package com.dtyunxi.yundt.cube.center.shop.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.dtyunxi.yundt.cube.center.shop.dao.eo.ShopEo;

public interface ShopMapper extends BaseMapper<ShopEo> {
}
