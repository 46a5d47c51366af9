/*
 * Lets ARouter turn objects to and from JSON by handing each call straight to fastjson's JSON
 * class. It is registered under RouteHub.SERVICE_PATH_JSON and keeps no state.
 */
package com.cytelor.life.commonsdk.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * 使用阿里路由中序列化JavaBean，使用的是fastJson
 */
@Route(path = RouteHub.SERVICE_PATH_JSON, name = "序列化JavaBean使用")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    /**
     * Takes a reflective Type, so generic targets such as a list of beans can be parsed, which the
     * Class parameter of json2Object cannot express.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JSON.parseObject(input, clazz);
    }
}
