/*
 * Holds the one shared TokenBuilder, created when this class is first loaded.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class TokenBuilderHolder {
    static final TokenBuilder tokenBuilder = new TokenBuilder((byte) 0);
}
