// Stand-in for the com.dtyunxi user center's BeanPropertyNullUtil, which no registry serves.
package com.dtyunxi.yundt.cube.center.user.api.util;

import cn.hutool.core.bean.BeanUtil;

import java.util.List;
import java.util.stream.Collectors;

public class BeanPropertyNullUtil {

    /**
     * drops the items whose fields are all null, such as blank Excel rows
     */
    public static <T> List<T> getAllFieldNullList(List<T> list) {
        return list.stream().filter(item -> !BeanUtil.isEmpty(item)).collect(Collectors.toList());
    }
}
