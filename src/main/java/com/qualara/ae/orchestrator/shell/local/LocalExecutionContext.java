/*
 * Provides the execution context for a local shell runner by reading everything from the runner's
 * settings and execution info. It resolves paths against the execution's context path, builds the
 * property map components receive, and picks a listener variant depending on whether the runner
 * has a record listener.
 */
package com.qualara.ae.orchestrator.shell.local;

import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.listeners.ExecutionListener;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.services.ServiceRegistrar;

@SuppressWarnings("restriction")
public class LocalExecutionContext extends ExecutionContext {

	private static final String COMPONENT_FRAMEWORK_MAX_CACHE = "component.framework.max.cache";
	private static final String COMPONENT_FRAMEWORK_MAX_THREADS = "component.framework.max.threads";
	private static final String COMPONENT_FRAMEWORK_TEMP_PATH = "component.framework.temp.path";
	private static final String COMPONENT_FRAMEWORK_BIN_PATH = "component.framework.bin.path";
	private static final String AF_IO_CACHE_SIZE = "af.io.cache.size";
	private static final String USER_NAME = "ae.user.name";
	private static final String CONSUMER = "ae.consumer";
	private static final String CONTEXT_PATH = "context.path";
	LocalShellRunner localEnv;

	public LocalExecutionContext(LocalShellRunner localEnv) {
		this.localEnv = localEnv;
	}

	@Override
	public String resolvePath(String path) {
		// Relative paths are resolved against the execution's context path.
		return OrchestratorUtils.resolvePath(localEnv.setting.getExecutionInfo().getContextPath(), path);
	}

	@Override
	public int getContextSeed() {
		return localEnv.setting.getContextSeed();
	}

	@Override
	public String getExecutionId() {
		return localEnv.setting.getExecutionInfo().getExecutionId();
	}

	@Override
	public ContextProperties getProperties() {
		// A new property map is built on each call, so later changes to services or configuration
		// show up on the next call.
		ContextProperties p = new ContextProperties();

		FunctionHolder funcHolder = ServiceRegistrar.get().getService(FunctionHolder.class);
		if (funcHolder != null) {
			p.put(FunctionHolder.class.getName(), funcHolder);
		}

		AslRuntime aslRuntime = localEnv.setting.getAslRuntime();
		if (aslRuntime != null) {
			p.put(AslRuntime.class.getName(), aslRuntime);
		}

		User user = localEnv.setting.getExecutionInfo().getUser();
		// The file system is obtained per user, so components see the executing user's instance.
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		if (fs != null) {
			p.put(FileSystemProvider.class.getName(), fs);
		}

		// The user and its consumer must be non-null here, because their names are read without a
		// check.
		p.put(USER_NAME, user.getName());
		p.put(CONSUMER, user.getConsumer().getName());
		p.put(COMPONENT_FRAMEWORK_BIN_PATH, Config.getString(COMPONENT_FRAMEWORK_BIN_PATH));
		p.put(COMPONENT_FRAMEWORK_TEMP_PATH, Config.getString(COMPONENT_FRAMEWORK_TEMP_PATH));
		p.put(COMPONENT_FRAMEWORK_MAX_THREADS, Config.getInt(COMPONENT_FRAMEWORK_MAX_THREADS));
		p.put(COMPONENT_FRAMEWORK_MAX_CACHE, Config.getInt(COMPONENT_FRAMEWORK_MAX_CACHE));
		p.put(AF_IO_CACHE_SIZE, Config.getInt(AF_IO_CACHE_SIZE));
		p.put(CONTEXT_PATH, localEnv.setting.getExecutionInfo().getContextPath());

		return p;

	}

	@Override
	public ExecutionListener getExecutionListener() {
		// The record-forwarding listener is chosen only when the runner has a record listener set.
		if (localEnv.recordListener != null) {
			return new LocalExecutionListenerWithRecords(localEnv, this);
		}
		return new LocalExecutionListener(localEnv, this);
	}

	@Override
	public boolean isNoDataMode() {
		// Also treated as no-data mode when the execution's description is exactly
		// "InternalDataModelBuilder".
		return super.isNoDataMode() ||
				"InternalDataModelBuilder".equals(localEnv.setting.getExecutionInfo().getDescription());
	}

}
