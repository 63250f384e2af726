/*
 * Defines the sparkml:process ASL function with a ProcessDirector; it adds no checks of its own,
 * so only SparkMLFunc's process branch applies, which verifies that an optional inputCol names an
 * existing input field.
 */
package com.qualara.ac.sparkml.asl;

import com.qualara.ac.sparkml.director.ProcessDirector;
import com.qualara.ac.sparkml.director.SparkMLDirector;
import com.qualara.ae.sparkmlshell.Constants;

/**
 * Implements the ASL function sparkml:process.
 * Defines the ASL function's API
 *
 */
public class ProcessFunc extends SparkMLFunc {

    @Override
    public String getName() {
        return "sparkml:process";
    }

    @Override
    protected SparkMLDirector getDirector() {
        return new ProcessDirector();
    }

    @Override
    public Constants.FuncType getFuncType() {
        return Constants.FuncType.process;
    }

}
