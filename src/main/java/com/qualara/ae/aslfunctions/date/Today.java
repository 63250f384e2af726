/*
 * Returns the current date as whole days since 1970-01-01, taken from the system clock in UTC. The
 * argument is ignored.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.exception.EvaluationException;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function today(): the current date (UTC).
 */
public class Today extends FunctionDef {

    @Override
    public String getName() {
        return "today";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(NothingType.get(), DateType.get());
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        // Dividing the milliseconds by 86400000 gives days, and floor drops the part of today
        // already passed. For example, 129600000 ms, which is 1.5 days, gives 1.0.
        return Math.floor(System.currentTimeMillis() / 86400000.0);
    }
}
