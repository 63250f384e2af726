package com.qualara.ae.selector.impl;

import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.executionshelldef.CodeAnalyzer;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionShellRegistrar;
import com.qualara.ae.orchestrator.engine.ExecutionShellSelector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This is the default Logic of the Selector it takes the Input of SelectorData
 * take the ExecutionCode on SelectorData and find the Correct ExecutionShell
 * based on the information in the ExecutionCode
 */
public class DefaultSelector implements ExecutionShellSelector {

	private static final Logger log = Logger.getLogger(ExecutionShellSelector.class);
	
	/**
	 * find the correct ExecutionShell for the SelectorData Input
	 */
	@Override
	public Selection selectEnvironment(SelectorData data) {
		ExecutionShellRegistrar shellReg = data.getShellRegistrar() ;
		
		ExecutionShell shell = null;
		
		ExecutionCode execution = data.getExecution() ;
		// Only the first shell that is a CodeAnalyzer and accepts the code rewrites it; later
		// analyzers are never consulted.
		for(ExecutionShell s : shellReg.getExecutionShells()){
			if(!(s instanceof CodeAnalyzer)) continue;
			CodeAnalyzer c = (CodeAnalyzer) s;
			if(c.canProcess(data.getExecutionInfo(), execution)){
				execution = c.process(execution);
				// An accepting analyzer does not become the chosen shell; the rewritten code still
				// goes through the name-based fallbacks below.
				shell = null; 
				break;
			}
		}
		// Director code goes to the "DirectorRunnerShell" shell; other code looks for a shell
		// named after the code, then "local".
		if(shell == null && execution instanceof DirectorCode){
			shell = shellReg.byName("DirectorRunnerShell");
		}
		if(shell == null)
			shell = shellReg.byName(execution.getName()); 
		if(shell == null)
			shell = shellReg.byName("local");
		
		if(log.isEnabledFor(Level.DEBUG))
			log.debug("Selected shell " + shell);

		// The returned execution may be the analyzer's rewritten code, not the input, and the
		// shell is null if even "local" is not found.
		return new Selection(shell, execution);
	}

}
