/*
 * Lets a plan report whether it runs process, buildmodel or applymodel.
 */
package com.qualara.ae.sparkmlshell;

public interface TypeAware {
    Constants.FuncType getFuncType();
}
