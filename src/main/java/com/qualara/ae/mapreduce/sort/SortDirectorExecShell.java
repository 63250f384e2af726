/*
 * Plugs the sort into the execution-shell framework. getSpecs returns a new SortShellSpecs.
 * getAslFunctions returns null, so the shell adds no ASL functions. getRunner builds a
 * SortShellRunner around the FileSystemProvider looked up from the ServiceRegistrar.
 */
package com.qualara.ae.mapreduce.sort;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.utilities.services.ServiceRegistrar;

public class SortDirectorExecShell implements ExecutionShell {

	private FileSystemProvider getFileSystemProvider() {
		return (FileSystemProvider) ServiceRegistrar.get().getService(
				FileSystemProvider.class);
	}

	/**
	 * @see ExecutionShell#getSpecs
	 */
	public ShellSpecs getSpecs() {

		return new SortShellSpecs();
	}

	/**
	 * @see ExecutionShell#getAslFunctions
	 */
	public FunctionDef[] getAslFunctions() {
		return null;
	}

	/**
	 * @see ExecutionShell#getRunner
	 */
	public ShellRunner getRunner() {
		// The provider is looked up again on every getRunner call, so each runner gets the service
		// registered at that moment.
		FileSystemProvider fs = this.getFileSystemProvider();
		return new SortShellRunner(fs);
	}

}
