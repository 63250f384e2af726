/*
 * Identifies the local shell by the name "local".
 */
package com.qualara.ae.orchestrator.shell.local;

import com.qualara.ae.executionshelldef.ShellSpecs;

public class LocalShellSpecs implements ShellSpecs {

	@Override
	public String getName() {
		return "local";
	}

}
