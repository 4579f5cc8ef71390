// Stand-in for the com.dtyunxi data center's remote dictionary API, which no registry serves.
package com.dtyunxi.yundt.cube.center.data.api;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.data.api.dto.DictDto;

public interface IDictApi {

    RestResponse<Void> saveDict(DictDto dictDto);

    RestResponse<Void> removeDict(Long tenantId, String groupCode, String code);
}
