/*
 * Exposes the binning execution shell's name, a runner and its two ASL functions through the
 * ExecutionShell interface.
 */
package com.qualara.ae.binningexecutionshell;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.binningexecutionshell.asl.BinFieldsFunction;
import com.qualara.ae.binningexecutionshell.asl.HexBinFieldsFunction;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Execution shell for binning, providing its runner and ASL functions.
 */

public class BinningExecutionShell implements ExecutionShell {

	Logger log;

	public BinningExecutionShell() {
		log = LogManager.getLogger(BinningExecutionShell.class);
	}

	public ShellSpecs getSpecs() {
		return new ShellSpecs() {
			// Same text as BinningExecution.getName().
			public String getName() {
				return "BinningExecution";
			}
		};
	}

	public ShellRunner getRunner() {
		// Each call returns a separate runner instance.
		return new BinningExecutionShellRunner();
	}

	public FunctionDef[] getAslFunctions() {
		// Each call builds a fresh array and fresh function objects.
		return new FunctionDef[] { new BinFieldsFunction(), new HexBinFieldsFunction() };
	}

}
