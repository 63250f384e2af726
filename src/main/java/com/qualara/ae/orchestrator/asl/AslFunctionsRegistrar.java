/*
 * Declares adding and removing FunctionDef entries from a registry.
 */
package com.qualara.ae.orchestrator.asl;

import com.qualara.ae.asl.compiler.FunctionDef;

public interface AslFunctionsRegistrar {

	void addFunction(FunctionDef function);
	void removeFunction(FunctionDef function);
}
