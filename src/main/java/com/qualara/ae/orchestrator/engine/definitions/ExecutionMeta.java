/*
 * Exposes the Code object that describes an execution.
 */
package com.qualara.ae.orchestrator.engine.definitions;

import com.qualara.ae.asl.compiler.terms.codegen.Code;

public interface ExecutionMeta
{
	Code getExecution();
}
