package com.qualara.ae.orchestrator.engine;

import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionShellRegistrar;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;

import java.util.Collection;

/**
 * Chooses the execution shell that runs an execution, registered as a service.
 */
public interface ExecutionShellSelector {

	/**
	 * What a selection is made from: the execution, its inputs and the registered shells.
	 */
	interface SelectorData {

		ExecutionCode getExecution();

		ExecutionShellRegistrar getShellRegistrar();

		/**
		 * The locations of the execution's inputs, which the choice may depend on.
		 */
		Collection<LocInfo> getInputLocations();

		ExecutionInfo getExecutionInfo();
	}

	/**
	 * The chosen shell, with the code to run, which the selector may have rewritten for that shell.
	 */
	class Selection {

		private final ExecutionShell shell;
		private final ExecutionCode code;

		/**
		 * Both fields are final, so a selection does not change once made.
		 */
		public Selection(ExecutionShell shell, ExecutionCode code) {
			this.shell = shell;
			this.code = code;
		}

		public ExecutionShell getShell() {
			return shell;
		}

		public ExecutionCode getCode() {
			return code;
		}
	}

	/**
	 * Run the code in the returned selection, not the one in data, since the selector may have
	 * rewritten it for the chosen shell.
	 */
	Selection selectEnvironment(SelectorData data);
}
