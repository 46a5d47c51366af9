/*
 * Holds the engine's version number as one package-private constant.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class SdkInfo {
    static final int VERSION = 10000;
}
