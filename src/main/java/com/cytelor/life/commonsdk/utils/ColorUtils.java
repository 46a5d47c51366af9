package com.cytelor.life.commonsdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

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

    /**
     * Whether Color.parseColor takes the string, e.g. "#E60012"; "#null" or "" are not colours.
     */
    public static boolean isValidColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * The red, green and blue parts of a colour string such as "#F33C2A"; null when the string is
     * not a colour.
     */
    public static int[] hexToRgb(String color) {
        if (!isValidColor(color)) {
            return null;
        }
        int value = Color.parseColor(color);
        return new int[]{Color.red(value), Color.green(value), Color.blue(value)};
    }

    /**
     * The red, green and blue parts of a colour resource.
     */
    public static int[] colorResToRgb(Context context, int colorRes) {
        int value = ContextCompat.getColor(context, colorRes);
        return new int[]{Color.red(value), Color.green(value), Color.blue(value)};
    }
}
