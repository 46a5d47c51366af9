package com.cytelor.life.commonsdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields (@FieldMap) from a request object: each bean property that is not null, under its
 * JSON name.
 */
public class RequestBodyBuilder {

    public static Map<String, Object> build(Object request) {
        Map<String, Object> fields = new LinkedHashMap<>();
        JSONObject json = (JSONObject) JSON.toJSON(request);
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            if (entry.getValue() != null) {
                fields.put(entry.getKey(), entry.getValue());
            }
        }
        return fields;
    }
}
