package com.qualara.ae.restcontainerapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restcontainerapi.executors.CloseContainer;
import com.qualara.ae.restcontainerapi.executors.CreateContainer;
import com.qualara.ae.restcontainerapi.executors.GetContainerAttributes;
import com.qualara.ae.restcontainerapi.executors.GetContainerItem;
import com.qualara.ae.restcontainerapi.executors.GetContainerKeyCount;
import com.qualara.ae.restcontainerapi.executors.GetContainerKeys;
import com.qualara.ae.restcontainerapi.executors.OpenContainer;
import com.qualara.ae.restcontainerapi.executors.PutContainerAttributes;
import com.qualara.ae.restcontainerapi.executors.PutContainerItem;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the container REST executors and registers or removes them as one group.
 */
public class RestContainerExecutors {
	// Supported Operations:
	//  Get     /container/item/{key}/{path}         - Retrieve a container item
	//  Get     /container/count/{path}              - Retrieve the count of keys stored in the container
	//  Get     /container/keys/{path}               - Retrieve an array of key names stored in the container
	//  Put     /container/create/{type}/{path}      - Create a new container of the given type
	//  Get     /container/close/{path}              - Closes an existing container
	//  Get     /container/attributes/{path}         - Retrieve the container attribute values
	//  PutContainerItem, OpenContainer and PutContainerAttributes add an item, open a container and set its attributes

	private static RequestExecutor[] executors = { 
	        new GetContainerItem(), new GetContainerKeyCount(), new GetContainerKeys(), new PutContainerItem(), 
	        new CreateContainer(), new OpenContainer(), new CloseContainer(), new PutContainerAttributes(), new GetContainerAttributes()
	 };

	/**
	 * Not instantiable; only the static methods are used.
	 */
	private RestContainerExecutors() {
	}

	/**
	 * @return  all the declared executors
	 */
	public static List<RequestExecutor> getExecutors() {
		// The list is backed by the shared array, so setting an element through it also changes
		// what registerExecutors adds.
		return Arrays.asList(executors);
	}

	/**
	 * register the executors that contain the REST API
	 * with a given dispatcher
	 * @param dispatcher the given dispatcher
	 */
	public static void registerExecutors(RuleDispatcher dispatcher) {
		// The same array is used for registration and removal, so an executor added to it is
		// handled by both.
		dispatcher.addExecutors(executors);
	}

	/**
	 * unregister the executors that contain the REST API
	 * with a given dispatcher
	 * @param dispatcher the given dispatcher
	 */
	public static void unregisterAll(RuleDispatcher dispatcher) {
		// Removes exactly the executors registerExecutors added.
		dispatcher.removeExecutors(executors);
	}
}
