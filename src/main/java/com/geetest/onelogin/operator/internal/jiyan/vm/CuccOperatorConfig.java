package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.HashMap;

/**
 * China Unicom's login, with the server config's "cuccLogin" entry.
 */
final class CuccOperatorConfig extends OperatorImpl {
    CuccOperatorConfig(HashMap<String, Object> config) {
        super("CUCC", config);
    }
}
