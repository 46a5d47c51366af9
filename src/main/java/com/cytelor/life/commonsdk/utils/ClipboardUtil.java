package com.cytelor.life.commonsdk.utils;

import com.blankj.utilcode.util.ClipboardUtils;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardUtil {

    public static void copy(String text) {
        ClipboardUtils.copyText("text", text);
    }
}
