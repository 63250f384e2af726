/*
 * Gathers the twelve user- and group-management REST executors into one static array built at
 * class load. Callers can list them, or add and remove them all at once on a RuleDispatcher.
 * Registration and removal pass the very same array, so unregisterAll removes exactly the
 * instances that registerExecutors added.
 */
package com.qualara.ae.restusermanagementapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restusermanagementapi.executors.CreateGroup;
import com.qualara.ae.restusermanagementapi.executors.CreateUser;
import com.qualara.ae.restusermanagementapi.executors.DeleteGroup;
import com.qualara.ae.restusermanagementapi.executors.DeleteGroups;
import com.qualara.ae.restusermanagementapi.executors.DeleteUser;
import com.qualara.ae.restusermanagementapi.executors.DeleteUsers;
import com.qualara.ae.restusermanagementapi.executors.GetAllGroups;
import com.qualara.ae.restusermanagementapi.executors.GetAllUsers;
import com.qualara.ae.restusermanagementapi.executors.GetGroup;
import com.qualara.ae.restusermanagementapi.executors.GetUser;
import com.qualara.ae.restusermanagementapi.executors.UpdateGroup;
import com.qualara.ae.restusermanagementapi.executors.UpdateUser;

import java.util.Arrays;
import java.util.List;

public class RestUserManagementExecutors 
{
    /**
     * Filled once by the static initializer. Group handlers come first, then user handlers.
     */
    private static RequestExecutor[] executors;
    static
    {
        executors = new RequestExecutor[] {
                new CreateGroup(),
                new DeleteGroup(),
                new DeleteGroups(),
                new UpdateGroup(),
                new GetGroup(),
                new GetAllGroups(),
                
                new CreateUser(),
                new DeleteUser(),
                new DeleteUsers(),
                new UpdateUser(),
                new GetUser(),
                new GetAllUsers()
        };
    }

    /**
     * Private so the class is never instantiated; all access goes through the static methods.
     */
    private RestUserManagementExecutors() { }
    
    public static List<RequestExecutor> getExecutors()
    {
        // Arrays.asList returns a fixed-size view backed by the array. Calling add or remove
        // throws UnsupportedOperationException, while set writes straight into the shared array
        // that is registered with dispatchers.
        return Arrays.asList(executors);
    }

    public static void registerExecutors(RuleDispatcher dispatcher)
    {
        dispatcher.addExecutors(executors);
    }

    public static void unregisterAll(RuleDispatcher dispatcher)
    {
        dispatcher.removeExecutors(executors);
    }
}
