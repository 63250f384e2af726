/*
 * Supplies execution settings for local runs: the component and director providers taken from the
 * analytic engine's environment, a fixed push queue capacity, a temporary path read from
 * configuration, and fixed application details.
 */
package com.qualara.ae.orchestrator.shell.local;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.orchestrator.OrchestratorModule;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.DirectorProvider;
import com.qualara.analyticframework.api.ExecutionConfig;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.services.ServiceRegistrar;

public class LocalExecutionConfig implements ExecutionConfig {

	private ComponentProvider componentProvider;
	private DirectorProvider directorProvider;
	private ApplicationInfo applicationInfo;

	@SuppressWarnings("unchecked")
	public LocalExecutionConfig() {
		// The AnalyticEngine service must already be registered when this runs; both providers are
		// read once here and reused afterwards.
		AnalyticEngine ae = ServiceRegistrar.get().getService(AnalyticEngine.class);
		this.componentProvider = ae.getEnvironment().getComponentProvider();
		this.directorProvider = ae.getEnvironment().getDirectorProvider();
		applicationInfo = new ApplicationInfo() {

			@Override
			public String getCopyrightNotice() {
				return "(c) Copyright IBM Corp. 2011, 2012";
			}

			@Override
			public String getName() {
				return "Analytic-Engine";
			}

			@Override
			public String getVendor() {
				return "IBM";
			}

			@Override
			public String getVersion() {
				// Built on each call from a new module descriptor; version "3.1" with build "42"
				// yields "3.1-42".
				ModuleDescriptor desc = new OrchestratorModule().getModuleDescriptor();
				return desc.getVersion() + "-" + desc.getBuild();
			}
		};
	}

	@Override
	public ComponentProvider getComponentProvider() {
		return componentProvider;
	}

	@Override
	public DirectorProvider getDirectorProvider() {
		return directorProvider;
	}

	@Override
	public int getPushQueueCapacity() {
		// Fixed capacity, not read from configuration.
		return 100;
	}

	@Override
	public String getTempLocation() {
		// Falls back to the relative path "af/tmp" when "af.temp.path" is not set.
		return Config.getString("af.temp.path", "af/tmp");
	}

	@Override
	public ApplicationInfo getApplicationInfo() {
		return applicationInfo;
	}
}
