/*
 * Registers the four PySpark functions, read, process, build model and apply model, as this
 * provider's functions.
 */
package com.qualara.ac.pyspark.asl;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionsProvider;

public class PyFuncProvider implements FunctionsProvider
{
	@Override
	public FunctionDef[] getFunctions() {
		return new FunctionDef[] {new PyReadFunc(), new PyProcessFunc(), new PyBuildModelFunc(), new PyApplyModelFunc()};
	}
}
