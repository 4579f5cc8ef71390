/*
 * Import outcome: counts of rows read, stored and failed, plus the failure file's URL.
 */
package com.yx.tcbj.center.shop.api.dto.response;

import lombok.Data;

@Data
public class SellerExtExportRespDto {

    private Long total;

    private Long successNum;

    private Long failNum;

    private String failFileUrl;
}
