/*
 * Engine phases. LatchController adds the ordinal to 6119140 for its timeout code.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

public enum LoginPhase {
    INIT, PRELOGIN, LOGIN
}
