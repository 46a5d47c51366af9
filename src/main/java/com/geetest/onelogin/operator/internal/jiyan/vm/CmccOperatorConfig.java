package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.HashMap;

/**
 * China Mobile's login, with the server config's "cmccLogin" entry.
 */
final class CmccOperatorConfig extends OperatorImpl {
    CmccOperatorConfig(HashMap<String, Object> config) {
        super("CMCC", config);
    }
}
