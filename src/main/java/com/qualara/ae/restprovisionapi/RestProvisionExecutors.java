/*
 * Holds one shared instance of each provisioning executor and hands that same array to a
 * RuleDispatcher for both registration and removal. Because the same objects are used each time,
 * unregisterAll removes exactly the objects that registerExecutors added.
 */
package com.qualara.ae.restprovisionapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restprovisionapi.executors.ChangeUserTenant;
import com.qualara.ae.restprovisionapi.executors.HealthCheck;
import com.qualara.ae.restprovisionapi.executors.PublishTenant;
import com.qualara.ae.restprovisionapi.executors.RemoveTenant;
import com.qualara.ae.restprovisionapi.executors.RemoveUser;
import com.qualara.ae.restprovisionapi.executors.SynchronizeDiskspaceUsage;
import com.qualara.ae.restprovisionapi.executors.SynchronizeTenant;
import com.qualara.ae.restprovisionapi.executors.SynchronizeUser;

import java.util.Arrays;
import java.util.List;

public class RestProvisionExecutors {

	/**
	 * Created once when the class loads; every dispatcher that registers this package receives
	 * these same instances.
	 */
	private static RequestExecutor [] executors = {
		new ChangeUserTenant(),
		new HealthCheck(),
		new RemoveTenant(),
		new RemoveUser(),
		new SynchronizeTenant(),
		new SynchronizeUser(),
		new PublishTenant(),
		new SynchronizeDiskspaceUsage()
	};
	
	private RestProvisionExecutors() {
	}
	
	public static List<RequestExecutor> getExecutors() {
		// Arrays.asList returns a fixed-size view backed by the array, so set() on the result
		// replaces an executor in the shared array, while add or remove throws.
		return Arrays.asList(executors);
	}
	
	// register the executors that this package implements
	public static void registerExecutors(RuleDispatcher dispatcher) {
		dispatcher.addExecutors(executors);
	}
	
	// unregisters all of the executors that this package implements
	public static void unregisterAll(RuleDispatcher dispatcher) {
		dispatcher.removeExecutors(executors);
	}
}
