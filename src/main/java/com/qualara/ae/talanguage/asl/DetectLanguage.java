/*
 * Exposes detection to the expression language as a curried three-argument function: text, then
 * known language, then fallback, each a string. Each apply captures its argument and returns the
 * next function. The last one builds a LanguageContext from all three and calls TALanguage.detect.
 */
package com.qualara.ae.talanguage.asl;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.talanguage.LanguageContext;
import com.qualara.ae.talanguage.TALanguage;

public class DetectLanguage extends FunctionDef {
    private static final String NAME = "detectLanguage";

    public String getName() { return NAME; }

    /**
     * Declared type is String -> (String -> (String -> String)), matching the three nested apply
     * steps below.
     */
    public FunctionType getType() {
        return new FunctionType(StringType.get(),
                new FunctionType(StringType.get(),
                        new FunctionType(StringType.get(), StringType.get())));
    }

    @Override
    public Object apply(Object v) throws EvaluationException {

        final Object text = v;

        return new FunctionDef() {
            public FunctionType getType() {
                return new FunctionType(StringType.get(),
                        new FunctionType(StringType.get(), StringType.get()));
            }

            @Override
            public Object apply(Object v) throws EvaluationException {
                final Object language = v;
                return new FunctionDef() {
                    public FunctionType getType() {
                        return new FunctionType(StringType.get(), StringType.get());
                    }

                    @Override
                    public Object apply(Object v) throws EvaluationException {
                        final Object fallback = v;
                        // The casts throw ClassCastException if any argument is not a String; null
                        // values pass through and mean "no language" or "no fallback".
                        return TALanguage.detect(new LanguageContext((String)text).
                                withLanguage((String)language).
                                withFallback((String)fallback));
                    }
                };
            }
        };
    }
}
