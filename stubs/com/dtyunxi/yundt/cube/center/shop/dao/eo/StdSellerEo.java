// Stand-in for the com.dtyunxi shop center's seller entity, which no registry serves.
package com.dtyunxi.yundt.cube.center.shop.dao.eo;

import lombok.Data;

@Data
public class StdSellerEo {

    private Long id;

    private Long tenantId;

    private String code;

    private String name;

    private Long organizationId;
}
