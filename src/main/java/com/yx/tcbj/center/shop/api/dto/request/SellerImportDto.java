/*
 * One row of the seller switch-master-data import sheet. The annotated fields map to Excel columns
 * by header name, and the integer flag has no column.
 */
package com.yx.tcbj.center.shop.api.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

/**
 * @description : 商家是否切换主数据导入行
 **/
@Data
public class SellerImportDto {

    @Excel(name = "商家编码", width = 20)
    private String sellerCode;

    @Excel(name = "是否切换主数据", width = 20)
    private String isSwitchMasterDataStr;

    @Excel(name = "失败原因", width = 30)
    private String failMsg;

    private Integer isSwitchMasterData;
}
