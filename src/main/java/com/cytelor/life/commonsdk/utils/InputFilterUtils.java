package com.cytelor.life.commonsdk.utils;

import android.text.InputFilter;

/**
 * Parsing of numbers typed or sent as text.
 */
public class InputFilterUtils {

    /**
     * The number the text holds, or 0 when it is empty or not a number.
     */
    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * An input filter that keeps out whitespace (account and password fields).
     */
    public static InputFilter getInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (!Character.isWhitespace(source.charAt(i))) {
                    kept.append(source.charAt(i));
                }
            }
            return kept.length() == end - start ? null : kept;
        };
    }
}
