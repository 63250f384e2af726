package com.qualara.ae.asl.compiler;

/**
 * Functions provider.
 */
public interface FunctionsProvider {

    /**
     * @return predefined functions for compiler.
     */
    public FunctionDef[] getFunctions();
}
