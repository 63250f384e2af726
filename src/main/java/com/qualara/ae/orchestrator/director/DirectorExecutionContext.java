/*
 * Execution context passed to the stream executors a director builds; DirectorInitializer creates
 * a new one per build call over the same InitData. The execution id, path resolution and seed all
 * come from that InitData. getProperties fills one shared ContextProperties with configuration
 * values and the user and consumer names. When they are available it also adds the FunctionHolder
 * service and the user's FileSystemProvider instance.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.services.ServiceRegistrar;

public class DirectorExecutionContext extends ExecutionContext
{
	/**
	 * Each name serves both as the Config key read and as the property key written.
	 */
	private final static String COMPONENT_FRAMEWORK_MAX_CACHE = "component.framework.max.cache";
	private final static String COMPONENT_FRAMEWORK_MAX_THREADS = "component.framework.max.threads";
	private final static String COMPONENT_FRAMEWORK_TEMP_PATH = "component.framework.temp.path";
	private final static String COMPONENT_FRAMEWORK_BIN_PATH = "component.framework.bin.path";
	private final static String AF_IO_CACHE_SIZE = "af.io.cache.size";

	// CloudAF required
	private final static String USER_NAME = "ae.user.name";
	private final static String CONSUMER = "ae.consumer";

	/**
	 * Read on every call, never replaced after construction.
	 */
	DirectorInitializer.InitData initData;

	/**
	 * One instance is reused: each getProperties call writes the same keys into it again and
	 * returns it, so callers share and see later updates.
	 */
	ContextProperties props = new ContextProperties();

	public DirectorExecutionContext(DirectorInitializer.InitData initData)
	{
		this.initData = initData;
	}

	public String getExecutionId()
	{
		return initData.getExecutionInfo().getExecutionId();
	}

	public String resolvePath(String path)
	{
		// Relative resolution is done by OrchestratorUtils against the execution's context path,
		// matching the DirectorContext's resolvePath.
		return OrchestratorUtils.resolvePath(initData.getExecutionInfo().getContextPath(), path);
	}

	/** Delegates to the DirectorCode */
	public int getContextSeed()
	{
		return initData.getDirectorCode().getContextSeed();
	}

	public ContextProperties getProperties()
	{
		props.put(COMPONENT_FRAMEWORK_BIN_PATH, Config.getString(COMPONENT_FRAMEWORK_BIN_PATH));
		props.put(COMPONENT_FRAMEWORK_TEMP_PATH, Config.getString(COMPONENT_FRAMEWORK_TEMP_PATH));
		// Values are read from Config on each call, not cached at construction.
		props.put(COMPONENT_FRAMEWORK_MAX_THREADS, Config.getInt(COMPONENT_FRAMEWORK_MAX_THREADS));
		props.put(COMPONENT_FRAMEWORK_MAX_CACHE, Config.getInt(COMPONENT_FRAMEWORK_MAX_CACHE));
		props.put(AF_IO_CACHE_SIZE, Config.getInt(AF_IO_CACHE_SIZE));

		// This is to let AST function provide *some* properties/state on 'user' context
		FunctionHolder funcHolder = (FunctionHolder) ServiceRegistrar.get().getService(FunctionHolder.class);
		// If no FunctionHolder is registered, its key is not set at all.
		if (funcHolder != null)
		{
			props.put(FunctionHolder.class.getName(), funcHolder);
		}

		// Identify the executing user and the consumer
		User user = initData.getExecutionInfo().getUser();
		// Requires a user and a consumer on the execution info.
		props.put(USER_NAME, user.getName());
		props.put(CONSUMER, user.getConsumer().getName());

		// File System instance of the executing user, as Director Execution Context Property
		FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);

		// A null instance leaves the key unset instead of storing null.
		if (fs != null)
		{
			props.put(FileSystemProvider.class.getName(),fs);
		}

		return props;
	}
}
