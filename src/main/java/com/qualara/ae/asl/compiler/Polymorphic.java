package com.qualara.ae.asl.compiler;

import com.qualara.ae.asl.compiler.types.Type;

/**
 * Function that can build an instance for the given argument types.
 */
public interface Polymorphic {

    /**
     * Returns a function specialized for the given argument types.
     */
    public FunctionDef buildWithArgTypes(Type... argTypes);    
}
