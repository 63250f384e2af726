/*
 * Boots and releases the REST layer as a module. boot registers the comet, remote analytic
 * transport, rule dispatcher and request processor services, and release removes the same four.
 * The comet executor is added through a listener on the RuleDispatcher service, which fetches the
 * dispatcher from the registrar rather than holding the instance created here. The descriptor also
 * supplies the version and build that ReqDispatcher writes into the server-version header.
 */
package com.qualara.ae.rest;

import com.qualara.ae.http.HTTPRequestProcessor;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.rest.comet.CometServiceImpl;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.rest.executors.Comet;
import com.qualara.ae.websocket.messaging.RemoteAnalyticApiTransportServiceImpl;
import com.qualara.utilities.services.ServiceRegistrar;

public class RestFrameworkModule implements ReleasableModule {

	/**
	 * A single instance per module, so the object added to the dispatcher at boot is the same one
	 * removed at release; removal matches on its declared rules.
	 */
	private RequestExecutor comet = new Comet();
	
	@Override
	public void boot() {
		ServiceRegistrar.get().registerService(CometService.class, new CometServiceImpl());
		ServiceRegistrar.get().registerService(RemoteAnalyticApiTransportService.class,
		        new RemoteAnalyticApiTransportServiceImpl());
		ServiceRegistrar.get().registerService(RuleDispatcher.class, new ReqDispatcher());
		ServiceRegistrar.get().registerService(HTTPRequestProcessor.class, new RestRequestProcessor());
		// Registered after the dispatcher service itself; when notified, it looks the dispatcher
		// up again and adds the comet executor's rules to it.
		ServiceRegistrar.get().onService(RuleDispatcher.class, new ServiceRegistrar.ServiceListener() {
			@Override
			public void available() {
				RuleDispatcher dispatcher = ServiceRegistrar.get().getService(RuleDispatcher.class);
				dispatcher.addExecutors(comet);
			}
		});
	}

	/**
	 * Builds a new descriptor with constant values on each call. ReqDispatcher creates a module
	 * instance just to read the version and build from it.
	 */
	@Override
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {
			
			@Override
			public String getModuleName() {
				return "restframework";
			}
			
			@Override
			public String getVendor() {
				return "Acme Analytics";
			}
			
			@Override
			public String getVersion() {
				return "3.1.1.0";
			}
			
			@Override
			public String getBuild() {
				return "41";
			}
			
			@Override
			public String getCopyright() {
				return "(c) Copyright Acme Analytics 2011, 2012";
			}
			
		};
	}

	@Override
	public void release() {
		ServiceRegistrar.get().removeService(RemoteAnalyticApiTransportService.class);
		ServiceRegistrar.get().removeService(CometService.class);
		ServiceRegistrar.get().removeService(RuleDispatcher.class);
		ServiceRegistrar.get().removeService(HTTPRequestProcessor.class);
		
		// Runs after the dispatcher service is removed, so the executor is only removed if another
		// dispatcher is still registered.
		RuleDispatcher dispatcher = ServiceRegistrar.get().getServiceOrNull(RuleDispatcher.class);
		if (dispatcher != null) {
			dispatcher.removeExecutors(comet);
		}
	}

}
