/*
 * Hands the ASL compiler new instances of the three SparkML functions on each call; these are the
 * same three kinds that SparkMLModule adds to the FunctionHolder at boot.
 */
package com.qualara.ac.sparkml.asl;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionsProvider;

/**
 * Provides the SparkML ASL functions.
 * 
 */
public class SparkMLFuncProvider implements FunctionsProvider {

    @Override
    public FunctionDef[] getFunctions() {
        return new FunctionDef[] {
                new ProcessFunc(),
                new BuildModelFunc(),
                new ApplyModelFunc()
        };
    }

}
