/*
 * Contract for a step that checks whether it applies to an execution's code and returns
 * transformed code.
 */
package com.qualara.ae.executionshelldef;

import com.qualara.ae.aslcodegen.ExecutionCode;

public interface CodeAnalyzer {
    
    boolean canProcess(ExecutionInfo info, ExecutionCode executionCode);
    
    ExecutionCode process(ExecutionCode executionCode);
    
}
