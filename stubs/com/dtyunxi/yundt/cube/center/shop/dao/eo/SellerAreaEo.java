// Stand-in for the com.dtyunxi shop center's seller area entity, which no registry serves.
package com.dtyunxi.yundt.cube.center.shop.dao.eo;

import com.baomidou.mybatisplus.annotation.TableName;

@TableName("seller_area")
public class SellerAreaEo extends StdSellerAreaEo {
}
