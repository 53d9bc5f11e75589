package com.tf.writefilter.xmlmodel;

import java.io.IOException;
import java.io.Writer;

/**
 * Prepares text for an XMLStreamWriter. The stream writer escapes &amp;, &lt;, &gt; and quotes
 * itself, so they are copied as they are; what XML 1.0 cannot hold is dropped.
 */
public class XmlEscaper {
    public static void escape(Writer out, String text) throws IOException {
        for (int i = 0; i < text.length(); ) {
            int ch = text.codePointAt(i);
            if (ch == 0x9 || ch == 0xA || ch == 0xD || (ch >= 0x20 && ch <= 0xD7FF)
                    || (ch >= 0xE000 && ch <= 0xFFFD) || ch >= 0x10000) {
                out.write(Character.toChars(ch));
            }
            i += Character.charCount(ch);
        }
    }
}
