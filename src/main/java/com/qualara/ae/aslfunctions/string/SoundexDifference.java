/*
 * Implements the ASL function soundExDifference, typed string, then string, to int. apply passes
 * both strings to curry with the type from getType. The inner function codes each string with
 * SoundexCode.soundex and counts the positions where the two codes hold the same character.
 */
package com.qualara.ae.aslfunctions.string;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctions.AslValues;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function soundExDifference(s1)(s2): how many of the four Soundex characters of s1 and s2
 * agree, from 0 (unlike) to 4 (alike).
 */
public class SoundexDifference extends FunctionDef {

    @Override
    public String getName() {
        return "soundExDifference";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), new FunctionType(StringType.get(), IntType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                String c1 = SoundexCode.soundex(toStr(a[0]));
                String c2 = SoundexCode.soundex(toStr(a[1]));
                long n = 0;
                // The loop runs over the shorter code, and soundex returns an empty string for
                // text without letters, so such an input gives 0. "Robert" and "Rupert" both code
                // to R163, so all four positions agree and the result is 4.
                for (int i = 0; i < Math.min(c1.length(), c2.length()); i++) {
                    if (c1.charAt(i) == c2.charAt(i)) {
                        n++;
                    }
                }
                return n;
            }
        }).apply(value);
    }
}
