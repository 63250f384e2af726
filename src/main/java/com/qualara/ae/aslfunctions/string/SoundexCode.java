package com.qualara.ae.aslfunctions.string;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctions.AslValues;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function soundEx(s): the four-character Soundex code of s (a letter and three digits); an
 * empty string for a string without letters.
 */
public class SoundexCode extends FunctionDef {

    @Override
    public String getName() {
        return "soundEx";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), StringType.get());
    }

    /**
     * American Soundex: the first letter, then the digits of the following consonant groups, with
     * letters separated only by h or w coded once, padded with zeros to four characters.
     */
    static String soundex(String s) {
        // One digit per letter A to Z, looked up at ch - 'A'. A '0' marks a letter that never gets
        // a digit of its own.
        final String codes = "01230120022455012623010202";
        StringBuilder sb = new StringBuilder();
        // Holds the code of the last letter that counts for repeats, so a digit equal to it is not
        // written again.
        char last = 0;
        for (char ch : s.toUpperCase().toCharArray()) {
            // Anything outside A to Z after upper-casing is skipped and leaves last unchanged.
            if (ch < 'A' || ch > 'Z') {
                continue;
            }
            char code = codes.charAt(ch - 'A');
            // The first letter is kept as a letter, but its digit is still stored so a following
            // letter with the same digit adds nothing.
            if (sb.length() == 0) {
                sb.append(ch);
                last = code;
            } else if (code != '0' && code != last) {
                sb.append(code);
                last = code;
            } else if (ch != 'H' && ch != 'W') {
                last = code;
            }
            if (sb.length() == 4) {
                break;
            }
        }
        if (sb.length() == 0) {
            return "";
        }
        // A string with one letter is padded to four characters, so "A" gives "A000".
        while (sb.length() < 4) {
            sb.append('0');
        }
        return sb.toString();
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                return soundex(toStr(a[0]));
            }
        }).apply(value);
    }
}
