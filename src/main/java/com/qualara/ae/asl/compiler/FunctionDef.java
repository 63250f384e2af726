/*
 * Base for functions. Each has a single-argument apply, a curried FunctionType, a lazily made id,
 * and a check of argument types against that type.
 */
package com.qualara.ae.asl.compiler;

import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.strings.StringUtils;

public abstract class FunctionDef implements Function1<Object, Object> {
    
    private String id = null;

    public String getName() {
        return "anonymous";
    }

    public abstract FunctionType getType();
    
    public String getId() {
        // Made on the first call and cached. It combines a random ten-character string, the
        // absolute value of the hash code and the current time.
        if (id == null) {
            id = "f_" + StringUtils.randomString(10) + Math.abs(hashCode()) + System.currentTimeMillis();   
        }
        return id;
    }

    public boolean isAnonymous() {
        return false;
    }

    /**
     * Whether this function takes arguments of the given types: each type is a subtype of the
     * matching parameter of the curried type.
     */
    public boolean canHandle(Type[] argList) {
        // Walks the curried type one argument at a time. Example: for type A -> B -> C and
        // arguments [A, B], A is checked against A, then B against B -> C, giving true. A third
        // argument would meet C, which is not a function type, and fail. Passing fewer arguments
        // than parameters, or an empty array, returns true; a null array or a null element returns
        // false.
        if (argList == null) {
            return false;
        }
        Type t = getType();
        for (Type arg : argList) {
            if (!(t instanceof FunctionType) || arg == null || !arg.isSubTypeOf(((FunctionType) t).getArgType())) {
                return false;
            }
            t = ((FunctionType) t).getReturnType();
        }
        return true;
    }

    public abstract Object apply(final Object input) throws EvaluationException;
}
