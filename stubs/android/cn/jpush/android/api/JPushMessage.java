/*
 * Stand-in for the JPush SDK (cn.jpush.android), not served by any registry: the result of a tag, alias or mobile-number operation.
 * The callers only log it.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
