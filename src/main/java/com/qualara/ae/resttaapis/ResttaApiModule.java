/*
 * Builds a module whose descriptor names it "resttaapi" and whose request executors are gathered
 * from five executor groups into one list, overriding hooks of the dispatcher-registration base
 * class.
 */
package com.qualara.ae.resttaapis;

import com.qualara.ae.module.Module;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.rest.AbstractRuleDispatcherRegistrationModule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restcategorybuilderapi.RestCategoryBuilderApiExecutors;
import com.qualara.ae.restclusterbuilderapi.RestClusterBuilderApiExecutors;
import com.qualara.ae.restdatadisplayapi.RestDataDisplayApiExecutors;
import com.qualara.ae.restinteractivescoringapi.RestInteractiveScoringApiExecutors;
import com.qualara.ae.resttaapi.ResttaApiExecutors;

import java.util.ArrayList;
import java.util.List;

/**
 * A module for providing REST-based text analytics services.
 * 
 * This is a container for the REST-based services.
 */
public class ResttaApiModule extends AbstractRuleDispatcherRegistrationModule
		implements Module {

	/**
	 * Holds the list from the latest getRequestExecutors call; null until the first call.
	 */
	private List<RequestExecutor> allExecutors;

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		// Each call creates a new anonymous descriptor, but every value is a constant, so repeated
		// calls give equal content.
		return new ModuleDescriptor() {

			@Override
			public String getModuleName() {
				return "resttaapi";
			}

			@Override
			public String getVendor() {
				return "IBM";
			}

			@Override
			public String getVersion() {
				return "3.2.3.0";
			}

			@Override
			public String getBuild() {
				return "4";
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2011, 2012";
			}

		};
	}

	@Override
	public List<RequestExecutor> getRequestExecutors() {
		// A new list per call stops repeated calls from piling up duplicates and leaves earlier
		// returned lists unchanged.
		allExecutors = new ArrayList<RequestExecutor>();
		// The order of these addAll calls fixes executor order in the result; ArrayList keeps any
		// executor that appears in two groups.
		allExecutors.addAll(ResttaApiExecutors.getExecutors());
		allExecutors.addAll(RestCategoryBuilderApiExecutors.getExecutors());
		allExecutors.addAll(RestClusterBuilderApiExecutors.getExecutors());
		allExecutors.addAll(RestInteractiveScoringApiExecutors.getExecutors());
		allExecutors.addAll(RestDataDisplayApiExecutors.getExecutors());

		return allExecutors;
	}

}
