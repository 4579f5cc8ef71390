// Stand-in for the com.dtyunxi shop center's seller area entity, which no registry serves.
package com.dtyunxi.yundt.cube.center.shop.dao.eo;

import lombok.Data;

@Data
public class StdSellerAreaEo {

    private Long id;

    private Long sellerId;

    private String areaCode;

    private Integer areaLevel;
}
