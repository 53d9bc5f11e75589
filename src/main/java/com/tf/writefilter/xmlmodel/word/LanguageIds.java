package com.tf.writefilter.xmlmodel.word;

import java.util.Hashtable;

/**
 * Maps Windows language ids (LCIDs) to the language tags that w:lid is written with.
 */
public class LanguageIds {
    private static final Hashtable CODES = new Hashtable();

    static {
        CODES.put(new Integer(0x0404), "zh-TW");
        CODES.put(new Integer(0x0407), "de-DE");
        CODES.put(new Integer(0x0409), "en-US");
        CODES.put(new Integer(0x040C), "fr-FR");
        CODES.put(new Integer(0x0411), "ja-JP");
        CODES.put(new Integer(0x0412), "ko-KR");
        CODES.put(new Integer(0x0804), "zh-CN");
        CODES.put(new Integer(0x0809), "en-GB");
    }

    public static boolean isUnsupported(int lcid) {
        return !CODES.containsKey(new Integer(lcid));
    }

    /**
     * The tag for this id, e.g. "ko-KR" for 0x0412, or null when it is unsupported.
     */
    public static String getCode(int lcid) {
        return (String) CODES.get(new Integer(lcid));
    }
}
