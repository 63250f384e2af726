/*
 * Holds one shared instance of each of the three file REST executors and hands the same array to a
 * dispatcher for registration and removal, or to callers as a list.
 */
package com.qualara.ae.restnativefileapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restnativefileapi.executors.GetFileContent;
import com.qualara.ae.restnativefileapi.executors.GetFileInfo;
import com.qualara.ae.restnativefileapi.executors.GetFolderContent;

import java.util.Arrays;
import java.util.List;

public class RestNativeFileExecutors {
	/**
	 * Created once when the class loads, so registering and unregistering pass the identical
	 * executor objects.
	 */
	private static RequestExecutor[] executors = new RequestExecutor[] {new GetFileContent(), new GetFolderContent(), new GetFileInfo() };

	private RestNativeFileExecutors() {
		
	}
	
	/**
	 * register executors
	 * @param dispatcher
	 */
	public static void registerExecutors(RuleDispatcher dispatcher) {
		dispatcher.addExecutors(executors);
	}
	
	/**
	 * get executors
	 * 
	 * @return executor list
	 */
	public static List<RequestExecutor> getExecutors(){
		// The list is backed by the array, so it has a fixed size.
		return Arrays.asList(executors);
	}

	/**
	 * unregister executors
	 * @param dispatcher
	 */
	public static void unregisterAll(RuleDispatcher dispatcher) {
		dispatcher.removeExecutors(executors);
	}
}
