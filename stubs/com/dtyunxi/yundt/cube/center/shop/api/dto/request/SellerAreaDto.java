// Stand-in for the com.dtyunxi shop center's SellerAreaDto, which no registry serves.
package com.dtyunxi.yundt.cube.center.shop.api.dto.request;

import lombok.Data;

@Data
public class SellerAreaDto {

    private Long sellerId;

    private String areaCode;

    private Integer areaLevel;
}
