package com.obraren.tool.utils;

/**
 * The project's strings stay hidden: as StringDecryptor, a text is returned as it is given.
 */
public class TextResolver {

    public static String resolve(String text) {
        // null comes back as null.
        return text;
    }
}
