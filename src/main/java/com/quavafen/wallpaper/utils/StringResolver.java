package com.quavafen.wallpaper.utils;

import com.obraren.tool.utils.TextResolver;

public class StringResolver {
    
    public static String resolveString(String text) {
        return TextResolver.resolve(text);
    }
}
