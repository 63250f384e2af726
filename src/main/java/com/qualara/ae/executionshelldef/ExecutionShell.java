/*
 * Describes a pluggable shell by its specs, its runner and the ASL functions it contributes.
 */
package com.qualara.ae.executionshelldef;

import com.qualara.ae.asl.compiler.FunctionDef;

public interface ExecutionShell {
    ShellSpecs getSpecs();
    ShellRunner getRunner();
    FunctionDef[] getAslFunctions();
}
