/*
 * fromJson reads one JSON value and converts it recursively: objects become HashMap, arrays become
 * ArrayList, and JSON null becomes Java null. Other values pass through as org.json produced them.
 * The result is then cast to the requested type, so a mismatch throws ClassCastException.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * JSON text to HashMap, ArrayList, String, Boolean and Integer (Long or Double when they do not
 * fit), the types the config readers cast to.
 */
final class JsonParser {
    <T> T fromJson(String json, Class<T> type) throws Exception {
        // Only the first value in the text is read. For example, [1,{"a":null}] gives an ArrayList
        // holding 1 and a HashMap mapping a to null.
        return type.cast(convert(new JSONTokener(json).nextValue()));
    }

    private static Object convert(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL is a sentinel object, so it is turned into null. Inside a map, this
        // leaves the key present with a null value.
        return value == JSONObject.NULL ? null : value;
    }
}
