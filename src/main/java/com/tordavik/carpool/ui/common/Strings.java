package com.tordavik.carpool.ui.common;

/**
 * Null-safe string checks.
 */
public class Strings {

    private Strings() {}

    /**
     * True for null and for a sequence of length 0. Whitespace counts as content.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when both are null or both hold the same characters (case-sensitive).
     */
    public static boolean areEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
