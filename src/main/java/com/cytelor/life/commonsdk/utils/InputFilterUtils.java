package com.cytelor.life.commonsdk.utils;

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
}
