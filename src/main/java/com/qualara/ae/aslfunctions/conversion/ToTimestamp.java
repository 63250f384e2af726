/*
 * Turns a string into a timestamp by trimming it and parsing it with the shared DateTimeHelper
 * instance. A ParseException, or a null argument, gives null instead of an error, so malformed
 * text flows on as a missing value.
 */
package com.qualara.ae.aslfunctions.conversion;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.utilities.functional.Function1;

import java.text.ParseException;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function toTimestamp(s): the timestamp written in s (yyyy-mm-ddThh:mm:ss); null when s is no
 * timestamp.
 */
public class ToTimestamp extends FunctionDef {

    @Override
    public String getName() {
        return "toTimestamp";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), TimestampType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                if (anyNull(a)) {
                    return null;
                }
                try {
                    // Trimming first lets text with leading or trailing blanks reach the parser in
                    // its bare form.
                    return DateTimeHelper.getInstance().parseTimestamp(toStr(a[0]).trim());
                } catch (ParseException e) {
                    // Only ParseException is caught; other exceptions from the parser are not
                    // turned into null.
                    return null;
                }
            }
        }).apply(value);
    }
}
