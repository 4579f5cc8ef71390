// Stand-in for the com.dtyunxi shop center's seller mapper, which no registry serves; SellerToBDas reads and writes through it.
package com.dtyunxi.yundt.cube.center.shop.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.dtyunxi.yundt.cube.center.shop.dao.eo.SellerEo;

public interface SellerMapper extends BaseMapper<SellerEo> {
}
