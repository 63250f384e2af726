/*
 * Implements isNull, which tests its single argument of any type for null and always answers with
 * a Boolean.
 */
package com.qualara.ae.aslfunctions;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function isNull(v): true when v is null (missing).
 */
public class IsNull extends FunctionDef {

    @Override
    public String getName() {
        return "isNull";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(AnyType.get(), BooleanType.get());
    }

    /**
     * Unlike most built-ins it does no anyNull check, since a null argument is exactly what it
     * reports; the result is therefore never null.
     */
    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                return a[0] == null;
            }
        }).apply(value);
    }
}
