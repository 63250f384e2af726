/*
 * Keeps the list of available execution shells and links each shell's ASL functions to the shared
 * FunctionHolder service. Registration is deferred: registerShell only installs a listener, and
 * the shell's functions are added and the shell is listed when that listener's available callback
 * runs. Unregistering reverses this by removing the recorded functions from the service. Both
 * collections are changed only while holding the lock on the shell list.
 */
package com.qualara.ae.orchestrator.shell.impl;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionShellRegistrar;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.validation.ValidationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ExecutionShellRegistrarImpl implements ExecutionShellRegistrar {

	/**
	 * Static, so every registrar instance shares it; it is also the lock that guards env2Funcs.
	 */
	private static List<ExecutionShell> executionEnvs = new ArrayList<ExecutionShell>();
	/**
	 * Keys are compared by identity, so unregistering finds a shell's functions only when given
	 * the same object that was registered.
	 */
	private Map<ExecutionShell, FunctionDef[]> env2Funcs = new IdentityHashMap<ExecutionShell, FunctionDef[]>();

	@Override
	@SuppressWarnings("unchecked")
	public void registerShell(final ExecutionShell env) {
		ValidationUtils.notNull(env, "executionShell cannot be null");
		ValidationUtils.notNull(env.getSpecs(), "ShellSpecs cannot be null");

		ServiceRegistrar.get().onService(FunctionHolder.class, new ServiceRegistrar.ServiceListener() {

			@Override
			public void available() {
				// Nothing here runs until the FunctionHolder service is available, so until then
				// the shell is missing from getExecutionShells.
				synchronized (executionEnvs) {
					FunctionDef[] aslFunctions = env.getAslFunctions();
					if (aslFunctions != null) {
						FunctionHolder service = ServiceRegistrar.get().getService(FunctionHolder.class);
						for (FunctionDef f : aslFunctions) {
							service.addFunction(f);
						}
						env2Funcs.put(env, aslFunctions);
					}
					// A shell whose function array is null is still listed, but gets no env2Funcs
					// entry.
					executionEnvs.add(env);
				}
			}
		});
	}

	@Override
	public void unRegisterShell(ExecutionShell env) {
		ValidationUtils.notNull(env, "executionShell cannot be null");
		synchronized (executionEnvs) {
			FunctionDef[] functions = env2Funcs.get(env);
			if (functions != null) {
				FunctionHolder service = ServiceRegistrar.get().getService(FunctionHolder.class);
				for (FunctionDef f : functions) {
					service.removeFunction(f);
				}
			}
			// Runs even when no functions were recorded, so a shell registered with null functions
			// is still removed from the list.
			env2Funcs.remove(env);
			executionEnvs.remove(env);
		}
	}

	@Override
	public List<ExecutionShell> getExecutionShells() {
		return Collections.unmodifiableList(executionEnvs);
	}

	public void unregisterAll() {
		synchronized (executionEnvs) {
			FunctionHolder service = ServiceRegistrar.get().getService(FunctionHolder.class);
			for (FunctionDef[] functions : env2Funcs.values()) {
				for (FunctionDef f : functions) {
					service.removeFunction(f);
				}
			}
			executionEnvs.clear();
			env2Funcs.clear();
		}

	}

	@Override
	@SuppressWarnings("unchecked")
	public ExecutionShell byName(String name) {
		ExecutionShell result = null;
		for (ExecutionShell env : executionEnvs) {
			if (env.getSpecs().getName().equals(name)) {
				Class<? extends ExecutionShell> cls = env.getClass();
				// Returns a new instance of the matching shell's class, loaded through that
				// class's own loader, not the registered object; the first name match wins and
				// null means no shell matched.
				result = ClassLoadingUtils.makeInstance(ExecutionShell.class, cls.getClassLoader(), cls.getName());
				break;
			}
		}
		return result;
	}

}
