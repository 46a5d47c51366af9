/*
 * Stand-in for the JPush SDK (cn.jpush.android), not served by any registry: the result of an SDK command.
 * The callers only log it.
 */
package cn.jpush.android.api;

public class CmdMessage {
}
