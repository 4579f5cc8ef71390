/*
 * Guard helper that throws a BizException with the caller's message when a collection is null or
 * has no elements.
 */
package com.yx.tcbj.center.shop.api.utils;

import com.dtyunxi.exceptions.BizException;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;

public class AssertUtil {

    public static void assertNotEmpty(Collection<?> collection, String message) {
        if (CollectionUtils.isEmpty(collection)) {
            throw new BizException(message);
        }
    }
}
