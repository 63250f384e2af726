/*
 * Collects the file REST executors in one static array and adds or removes them as a group on a
 * RuleDispatcher. Both registerExecutors and unregisterAll pass the same array, so removal works
 * on the very instances that were added.
 */
package com.qualara.ae.restfileapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.executors.AppendToFile;
import com.qualara.ae.restfileapi.executors.CancelAppendToFile;
import com.qualara.ae.restfileapi.executors.CopyResource;
import com.qualara.ae.restfileapi.executors.CreateFile;
import com.qualara.ae.restfileapi.executors.CreateFolder;
import com.qualara.ae.restfileapi.executors.DeleteResource;
import com.qualara.ae.restfileapi.executors.GetFileContent;
import com.qualara.ae.restfileapi.executors.GetFileInfo;
import com.qualara.ae.restfileapi.executors.GetFolderContent;
import com.qualara.ae.restfileapi.executors.GetFolderSize;
import com.qualara.ae.restfileapi.executors.GetSupportedSchemes;
import com.qualara.ae.restfileapi.executors.MoveResource;

import java.util.Arrays;
import java.util.List;

public class RestFileExecutors {
	// Please do not create an instance of this class
	private static RequestExecutor[] executors = {new CreateFolder(), new CreateFile(), new DeleteResource()
	                                             , new MoveResource(), new CopyResource(), new GetFileContent()
	                                             ,new GetFolderContent(), new GetFolderSize(), new GetFileInfo()
	                                             , new AppendToFile(), new CancelAppendToFile(), new GetSupportedSchemes()};
	
	private RestFileExecutors(){
		
	};
		
	public static List<RequestExecutor> getExecutors(){
		// Arrays.asList returns a fixed-size list backed by the array, so calling set on it
		// changes what later register and unregister calls pass.
		return Arrays.asList(executors);
	}
	
	/**
	 * Adds REST executors for the file system to the RuleDispatcher.
	 *   
	 * @param fsDispatcher
	 */
	public static void registerExecutors(RuleDispatcher fsDispatcher) {
	  fsDispatcher.addExecutors(executors);
	}
	
	/**
	 * Removes REST executors for the file system from the RuleDispatcher.
	 *   
	 * @param fsDispatcher
	 */
	public static void unregisterAll(RuleDispatcher fsDispatcher) {
	  // Call with the dispatcher given to registerExecutors so the same instances are removed from
	  // it.
	  fsDispatcher.removeExecutors(executors);
	}

	
   
}
