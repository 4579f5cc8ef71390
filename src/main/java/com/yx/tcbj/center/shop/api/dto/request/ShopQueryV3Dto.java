/*
 * Filter fields for the v3 shop queries, bound from request query parameters.
 */
package com.yx.tcbj.center.shop.api.dto.request;

import lombok.Data;

@Data
public class ShopQueryV3Dto {

    private String organizationName;

    private String organizationCode;

    private Long organizationId;
}
