// Stand-in for the com.dtyunxi shop center's shop entity, which no registry serves.
package com.dtyunxi.yundt.cube.center.shop.dao.eo;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

@Data
@TableName("shop")
public class ShopEo {

    private Long id;

    private String name;

    private Long organizationId;

    private String organizationCode;
}
