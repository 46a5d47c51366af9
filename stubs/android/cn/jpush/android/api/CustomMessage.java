/*
 * Stand-in for the JPush SDK (cn.jpush.android), not served by any registry: a custom (in-app) message.
 * The callers only log it.
 */
package cn.jpush.android.api;

public class CustomMessage {
}
