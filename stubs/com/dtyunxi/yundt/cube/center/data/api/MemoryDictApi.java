// Stand-in for the data center's remote dictionary service: keeps the entries in memory and logs each change.
package com.dtyunxi.yundt.cube.center.data.api;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.data.api.dto.DictDto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MemoryDictApi implements IDictApi {

    private final Logger logger = LoggerFactory.getLogger(MemoryDictApi.class);

    /** group code + ":" + code to entry */
    public final Map<String, DictDto> entries = new ConcurrentHashMap<>();

    @Override
    public RestResponse<Void> saveDict(DictDto dictDto) {
        entries.put(dictDto.getGroupCode() + ":" + dictDto.getCode(), dictDto);
        logger.info("saveDict {}", dictDto);
        return new RestResponse<>();
    }

    @Override
    public RestResponse<Void> removeDict(Long tenantId, String groupCode, String code) {
        entries.remove(groupCode + ":" + code);
        logger.info("removeDict {} {} {}", tenantId, groupCode, code);
        return new RestResponse<>();
    }
}
