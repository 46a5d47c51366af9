package com.cytelor.life.commonsdk.utils;

import android.text.TextUtils;

/**
 * Colour strings sent by the server.
 */
public class ColorUtils {

    /**
     * Brings a colour string into the form Color.parseColor takes: a leading '#' is added when
     * missing and a short "#rgb" is written out as "#rrggbb". Empty text is returned as it is.
     */
    public static String formatColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return color;
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        if (value.length() == 4) {
            StringBuilder builder = new StringBuilder("#");
            for (int i = 1; i < 4; i++) {
                builder.append(value.charAt(i)).append(value.charAt(i));
            }
            value = builder.toString();
        }
        return value;
    }
}
