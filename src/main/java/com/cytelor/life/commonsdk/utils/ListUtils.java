package com.cytelor.life.commonsdk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

    /**
     * Cuts the list into consecutive pages of at most size items, in order; the last page holds
     * what is left. Example: 12 items in pages of 5 give 5, 5 and 2.
     */
    public static <T> List<List<T>> split(List<T> list, int size) {
        List<List<T>> pages = new ArrayList<>();
        if (list == null) {
            return pages;
        }
        for (int start = 0; start < list.size(); start += size) {
            pages.add(new ArrayList<>(list.subList(start, Math.min(start + size, list.size()))));
        }
        return pages;
    }
}
