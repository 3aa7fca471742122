/*
 * Stand-in for the maker's common library (com.chaopin.commoncore, not served): JSON to bean helpers on fastjson.
 *   jsonString2Bean(json, Class)  one object; null for null/empty text
 *   jsonString2Beans(json, Class) a list; an empty (never null) list for null/empty text
 */
package com.chaopin.commoncore.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class JSONUtils {

    private JSONUtils() {
    }

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty() || "null".equals(json.trim())) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty() || "null".equals(json.trim())) {
            return new ArrayList<>();
        }
        List<T> list = JSON.parseArray(json, clazz);
        return list == null ? new ArrayList<T>() : list;
    }
}
