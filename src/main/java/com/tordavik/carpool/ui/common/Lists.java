package com.tordavik.carpool.ui.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds mutable lists.
 */
public class Lists {

    private Lists() {}

    public static <T> List<T> newArrayList() {
        return new ArrayList<>();
    }

    /**
     * A new mutable list with the elements in iteration order, e.g. a LinkedHashSet keeps its
     * insertion order.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> newArrayList(Iterable<? extends T> elements) {
        if (elements instanceof Collection) {
            return new ArrayList<>((Collection<? extends T>) elements);
        }
        List<T> list = new ArrayList<>();
        for (T element : elements) {
            list.add(element);
        }
        return list;
    }
}
