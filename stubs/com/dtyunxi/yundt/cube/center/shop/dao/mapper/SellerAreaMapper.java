// Stand-in for the com.dtyunxi shop center's seller area mapper, which no registry serves.
package com.dtyunxi.yundt.cube.center.shop.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.dtyunxi.yundt.cube.center.shop.dao.eo.SellerAreaEo;

import java.util.List;

import org.apache.ibatis.annotations.Insert;

public interface SellerAreaMapper extends BaseMapper<SellerAreaEo> {

    @Insert("<script>INSERT INTO seller_area (seller_id, area_code, area_level) VALUES "
            + "<foreach collection='list' item='eo' separator=','>(#{eo.sellerId}, #{eo.areaCode}, #{eo.areaLevel})</foreach></script>")
    int insertBatch(List<SellerAreaEo> list);
}
