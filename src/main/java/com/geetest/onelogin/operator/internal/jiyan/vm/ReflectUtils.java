/*
 * Calls a public no-argument method by name on the object and returns its result.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class ReflectUtils {
    static Object invoke(Object target, String method) throws Exception {
        return target.getClass().getMethod(method).invoke(target);
    }
}
