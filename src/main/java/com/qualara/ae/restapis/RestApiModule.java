/*
 * Builds one plugin module that collects the request executors of every REST API area. The
 * constructor fills a single list from each area's getExecutors call. getRequestExecutors gives
 * that list to the dispatcher-registration superclass, and getModuleDescriptor describes the
 * module with fixed values.
 */
package com.qualara.ae.restapis;

import com.qualara.ae.module.Module;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.rest.AbstractRuleDispatcherRegistrationModule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.RestExecutors;
import com.qualara.ae.restconsumerapi.RestConsumerExecutors;
import com.qualara.ae.restcontainerapi.RestContainerExecutors;
import com.qualara.ae.restcoordinatesystemapi.RestCoordinateSystemExecutors;
import com.qualara.ae.restdatasourceapi.RestDatasourceApiExecutors;
import com.qualara.ae.restfileapi.RestFileExecutors;
import com.qualara.ae.resthealthapi.RestHealthExecutors;
import com.qualara.ae.restnativefileapi.RestNativeFileExecutors;
import com.qualara.ae.restprojectapi.RestProjectExecutors;
import com.qualara.ae.restprovisionapi.RestProvisionExecutors;
import com.qualara.ae.restsecurityapi.RestSecurityExecutors;
import com.qualara.ae.restservermanagementapi.RestServerManagementExecutors;
import com.qualara.ae.restusermanagementapi.RestUserManagementExecutors;

import java.util.ArrayList;
import java.util.List;

public class RestApiModule extends AbstractRuleDispatcherRegistrationModule
		implements Module {
	
	/**
	 * Filled only in the constructor; addAll keeps the order within each group and does not remove
	 * duplicates.
	 */
	private List<RequestExecutor> allExecutors = new ArrayList<RequestExecutor>();

	public RestApiModule() {
		// instantiate executors and give them to the super
		allExecutors.addAll(RestProjectExecutors.getExecutors());
		allExecutors.addAll(RestSecurityExecutors.getExecutors());
		allExecutors.addAll(RestNativeFileExecutors.getExecutors());
		allExecutors.addAll(RestHealthExecutors.getExecutors());
		allExecutors.addAll(RestFileExecutors.getExecutors());
		allExecutors.addAll(RestDatasourceApiExecutors.getExecutors());
		allExecutors.addAll(RestContainerExecutors.getExecutors());
		allExecutors.addAll(RestConsumerExecutors.getExecutors());
		allExecutors.addAll(RestExecutors.getExecutors());
		allExecutors.addAll(RestCoordinateSystemExecutors.getExecutors());
		allExecutors.addAll(RestServerManagementExecutors.getExecutors());
		allExecutors.addAll(RestUserManagementExecutors.getExecutors());
		allExecutors.addAll(RestProvisionExecutors.getExecutors());
	}

	@Override
	public List<RequestExecutor> getRequestExecutors() {
		// Returns the field itself rather than a copy, so any change a caller makes to the list
		// also changes the module's list.
		return allExecutors;
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		// A new anonymous descriptor is built on each call, but every getter returns a constant
		// string.
		return new ModuleDescriptor() {

			@Override
			public String getModuleName() {
				// This constant is the name the module is known by.
				return "restapi";
			}

			@Override
			public String getVendor() {
				return "Acme Software";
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
				return "(c) Copyright Acme Software 2011, 2013";
			}
		};
	}

}
