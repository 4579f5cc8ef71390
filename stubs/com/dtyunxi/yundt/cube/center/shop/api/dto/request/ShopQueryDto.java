// Stand-in for the com.dtyunxi shop center's ShopQueryDto, which no registry serves.
package com.dtyunxi.yundt.cube.center.shop.api.dto.request;

import lombok.Data;

@Data
public class ShopQueryDto {

    private String organizationName;

    private String organizationCode;
}
