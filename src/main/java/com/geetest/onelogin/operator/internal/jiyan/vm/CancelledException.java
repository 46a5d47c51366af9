package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * The cause of an error when the selection was cancelled.
 */
final class CancelledException extends Exception {
}
