package com.cytelor.life.commonsdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * JSON helpers.
 */
public class JsonUtils {

    /**
     * The JSON object text as a map of its fields.
     */
    public static Map<String, Object> jsonToMap(String json) {
        return JSON.parseObject(json, new TypeReference<Map<String, Object>>() {
        });
    }
}
