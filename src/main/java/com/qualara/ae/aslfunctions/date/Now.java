/*
 * Reports the current moment as a timestamp, that is, seconds since 1970-01-01 with a fractional
 * part.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.exception.EvaluationException;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function now(): the current timestamp.
 */
public class Now extends FunctionDef {

    @Override
    public String getName() {
        return "now";
    }

    @Override
    public FunctionType getType() {
        // NothingType as the parameter means now takes no real argument.
        return new FunctionType(NothingType.get(), TimestampType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        // The value passed in is ignored. Dividing by 1000.0 keeps the milliseconds as a fraction,
        // so 1500 ms becomes 1.5.
        return System.currentTimeMillis() / 1000.0;
    }
}
