// Stand-in for the com.dtyunxi data center's dictionary entry, which no registry serves.
package com.dtyunxi.yundt.cube.center.data.api.dto;

import lombok.Data;

@Data
public class DictDto {

    private String groupCode;

    private String code;

    private String value;

    private String statement;

    private Integer status;

    private String type;

    private Long tenantId;
}
