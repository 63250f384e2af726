/*
 * Defines the ASL constant function e, typed from Nothing to Real.
 */
package com.qualara.ae.aslfunctions.math;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function e(): the base of the natural logarithm.
 */
public class E extends FunctionDef {

    @Override
    public String getName() {
        return "e";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(NothingType.get(), RealType.get());
    }

    /**
     * Returns Math.E, about 2.71828, directly without curry, whatever value holds, null included.
     */
    @Override
    public Object apply(Object value) throws EvaluationException {
        return Math.E;
    }
}
