/*
 * Shop summary returned by the v3 list query: id, name and organization.
 */
package com.yx.tcbj.center.shop.api.dto.response;

import lombok.Data;

@Data
public class ShopBaseV3Dto {

    private Long id;

    private String name;

    private Long organizationId;

    private String organizationCode;
}
