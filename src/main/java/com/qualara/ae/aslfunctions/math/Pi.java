/*
 * Defines the ASL constant function pi, typed from Nothing to Real.
 */
package com.qualara.ae.aslfunctions.math;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function pi(): the ratio of a circle's circumference to its diameter.
 */
public class Pi extends FunctionDef {

    @Override
    public String getName() {
        return "pi";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(NothingType.get(), RealType.get());
    }

    /**
     * Returns Math.PI, about 3.14159, directly without curry, whatever value holds, null included.
     */
    @Override
    public Object apply(Object value) throws EvaluationException {
        return Math.PI;
    }
}
