/*
 * Turns a string into a date by trimming it and parsing it with the shared DateTimeHelper
 * instance. A parse failure becomes null instead of an error, so bad text flows on as a missing
 * value. A null argument also gives null.
 */
package com.qualara.ae.aslfunctions.conversion;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.utilities.functional.Function1;

import java.text.ParseException;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function toDate(s): the date written in s (yyyy-mm-dd); null when s is no date.
 */
public class ToDate extends FunctionDef {

    @Override
    public String getName() {
        return "toDate";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(), DateType.get());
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
                    return DateTimeHelper.getInstance().parseDate(toStr(a[0]).trim());
                } catch (ParseException e) {
                    // Only ParseException is caught here; any other exception from the parser is
                    // not turned into null.
                    return null;
                }
            }
        }).apply(value);
    }
}
