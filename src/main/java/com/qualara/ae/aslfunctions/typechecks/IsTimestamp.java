/*
 * Answers the ASL test isTimestamp from the argument type the compiler records, not from the
 * runtime value. buildWithArgTypes yields a new instance that holds those types, and the body
 * passed to curry reads the first of them.
 */
package com.qualara.ae.aslfunctions.typechecks;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import static com.qualara.ae.aslfunctions.AslValues.*;

/**
 * ASL function isTimestamp(v): true when v is of type Timestamp, as the compiler knows it.
 */
public class IsTimestamp extends FunctionDef implements Polymorphic {

    /**
     * Argument types for this instance, empty until buildWithArgTypes sets them on a new instance;
     * the receiver itself is never changed.
     */
    private Type[] argTypes = new Type[0];

    @Override
    public String getName() {
        return "isTimestamp";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(AnyType.get(), BooleanType.get());
    }

    @Override
    public IsTimestamp buildWithArgTypes(Type... argTypes) {
        IsTimestamp f = new IsTimestamp();
        f.argTypes = argTypes;
        return f;
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return curry(getType(), new Function1<Object[], Object>() {
            public Object apply(Object[] a) {
                Type t = argType(argTypes, 0);
                // Type variables and type parameters count as unknown, and give false. A known
                // type decides alone, so even a null value of type Timestamp gives true.
                if (t != null && !t.isTypeVariable() && !t.isTypeParam()) {
                    return TimestampType.get().equals(t);
                }
                return false;
            }
        }).apply(value);
    }
}
