package com.quavafen.template;

/**
 * The project's strings stay hidden: no decoder ships here, a string is returned as it is given.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(String s) {
        // null comes back as null.
        return s;
    }
}
