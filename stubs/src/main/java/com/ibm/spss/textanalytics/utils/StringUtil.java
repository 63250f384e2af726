// Stand-in for com.ibm.spss.textanalytics.utils.StringUtil (the maker's text analytics utilities: string splitting).
package com.ibm.spss.textanalytics.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {

    /**
     * Splits at each separator that is not escaped by a backslash. With keepEscapes false the
     * escaping backslashes are dropped from the parts.
     */
    public static List<String> splitWithEscape(String text, char separator, boolean keepEscapes) {
        List<String> parts = new ArrayList<String>();
        if (text == null) {
            return parts;
        }
        StringBuilder part = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                if (keepEscapes) {
                    part.append(c);
                }
                part.append(text.charAt(++i));
            } else if (c == separator) {
                parts.add(part.toString());
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        parts.add(part.toString());
        return parts;
    }
}
