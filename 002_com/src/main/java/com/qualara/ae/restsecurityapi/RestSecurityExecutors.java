/*
 * Holds one shared array of security REST executor instances and exposes it in three ways: as a
 * list, as the argument to a dispatcher's add call, and as the argument to its remove call. The
 * array is built once in a static initializer, so getExecutors, registerExecutors and
 * unregisterAll all see the same objects. A dispatcher that is later told to remove executors
 * therefore receives the very instances it was given at registration. The class keeps no other
 * state and cannot be instantiated.
 */
package com.qualara.ae.restsecurityapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restsecurityapi.executors.AddConsumerGroup;
import com.qualara.ae.restsecurityapi.executors.AddConsumerUser;
import com.qualara.ae.restsecurityapi.executors.AddGroupPermissions;
import com.qualara.ae.restsecurityapi.executors.AddGroupRole;
import com.qualara.ae.restsecurityapi.executors.AddRolePermissions;
import com.qualara.ae.restsecurityapi.executors.AddUserPermissions;
import com.qualara.ae.restsecurityapi.executors.AddUserRole;
import com.qualara.ae.restsecurityapi.executors.CheckUserSessionInvalid;
import com.qualara.ae.restsecurityapi.executors.CreateConsumer;
import com.qualara.ae.restsecurityapi.executors.CreateRole;
import com.qualara.ae.restsecurityapi.executors.DeleteConsumer;
import com.qualara.ae.restsecurityapi.executors.DeleteRole;
import com.qualara.ae.restsecurityapi.executors.DeleteStoredSecurityProvider;
import com.qualara.ae.restsecurityapi.executors.GetAvailableSecurityProviders;
import com.qualara.ae.restsecurityapi.executors.GetConsumer;
import com.qualara.ae.restsecurityapi.executors.GetConsumerGroups;
import com.qualara.ae.restsecurityapi.executors.GetConsumerPrincipals;
import com.qualara.ae.restsecurityapi.executors.GetConsumerUsers;
import com.qualara.ae.restsecurityapi.executors.GetConsumers;
import com.qualara.ae.restsecurityapi.executors.GetDetailedConsumers;
import com.qualara.ae.restsecurityapi.executors.GetGroupPermissions;
import com.qualara.ae.restsecurityapi.executors.GetGroupRoles;
import com.qualara.ae.restsecurityapi.executors.GetGroups;
import com.qualara.ae.restsecurityapi.executors.GetPrincipal;
import com.qualara.ae.restsecurityapi.executors.GetPrincipalList;
import com.qualara.ae.restsecurityapi.executors.GetRole;
import com.qualara.ae.restsecurityapi.executors.GetRolePermissions;
import com.qualara.ae.restsecurityapi.executors.GetRoles;
import com.qualara.ae.restsecurityapi.executors.GetSecurityProvider;
import com.qualara.ae.restsecurityapi.executors.GetStoredSecurityProvider;
import com.qualara.ae.restsecurityapi.executors.GetUserAttributes;
import com.qualara.ae.restsecurityapi.executors.GetUserPermissions;
import com.qualara.ae.restsecurityapi.executors.GetUserRoles;
import com.qualara.ae.restsecurityapi.executors.GetUsers;
import com.qualara.ae.restsecurityapi.executors.Login;
import com.qualara.ae.restsecurityapi.executors.Logout;
import com.qualara.ae.restsecurityapi.executors.RemoveGroup;
import com.qualara.ae.restsecurityapi.executors.RemoveGroupPermissions;
import com.qualara.ae.restsecurityapi.executors.RemoveGroupRole;
import com.qualara.ae.restsecurityapi.executors.RemoveRolePermissions;
import com.qualara.ae.restsecurityapi.executors.RemoveUser;
import com.qualara.ae.restsecurityapi.executors.RemoveUserPermissions;
import com.qualara.ae.restsecurityapi.executors.RemoveUserRole;
import com.qualara.ae.restsecurityapi.executors.RenameConsumer;
import com.qualara.ae.restsecurityapi.executors.SearchGroups;
import com.qualara.ae.restsecurityapi.executors.SearchUsers;
import com.qualara.ae.restsecurityapi.executors.TestSecurityProvider;
import com.qualara.ae.restsecurityapi.executors.UpdateConsumer;
import com.qualara.ae.restsecurityapi.executors.UpdateConsumerPrincipals;
import com.qualara.ae.restsecurityapi.executors.UpdatePrincipalAttributes;
import com.qualara.ae.restsecurityapi.executors.UpdateRole;
import com.qualara.ae.restsecurityapi.executors.UpdateSecurityProvider;

import java.util.Arrays;
import java.util.List;

/**
 * Holder/helper for rule executors...
 * 
 */
public class RestSecurityExecutors {
	/**
	 * Each executor is created once, when the class loads. An endpoint reaches a dispatcher
	 * through this class only if its instance is in this array; anything left out is neither
	 * registered nor listed by getExecutors.
	 */
	private static RequestExecutor[] executors = { new Login(),
			new Logout(),
			new GetUsers(),
			new GetUserPermissions(),
			new AddUserPermissions(),
			new RemoveUserPermissions(),
			new GetUserRoles(),
			new AddUserRole(),
			new RemoveUserRole(), 
			new GetGroups(), 
			new GetGroupPermissions(),
			new AddGroupPermissions(),
			new RemoveGroupPermissions(),
			new GetGroupRoles(),
			new AddGroupRole(),
			new RemoveGroupRole(), 
			new GetRoles(),
			new CreateRole(),
			new DeleteRole(), 
			new GetRole(), 
			new UpdateRole(),
			new GetRolePermissions(),
			new AddRolePermissions(), 
			new RemoveRolePermissions(), 
			new GetConsumers(),
			new GetDetailedConsumers(),
			new CreateConsumer(), 
			new GetConsumer(), 
			new UpdateConsumer(), 
			new DeleteConsumer(), 
			new GetConsumerUsers(), 
			new AddConsumerUser(), 
			new RemoveGroup(),
			new RemoveUser(), 
			new SearchUsers(), 
			new SearchGroups(), 
			new GetUserAttributes(), 
			new GetStoredSecurityProvider(),
			new GetAvailableSecurityProviders(),
			new GetSecurityProvider(),
			new GetConsumerGroups(),
			new AddConsumerGroup(), 
			new RenameConsumer(),
			new UpdateConsumerPrincipals(), 
			new GetPrincipal(), 
			new UpdatePrincipalAttributes(),
			new GetPrincipalList(),
			new GetConsumerPrincipals(),
			new UpdateSecurityProvider(),
			new DeleteStoredSecurityProvider(),
			new CheckUserSessionInvalid(),
			new TestSecurityProvider(),
	};

	/**
	 * Every member is static, so no instance is ever needed and construction is blocked.
	 */
	private RestSecurityExecutors() {}

	/** @return a list of registered executors */
	public static List<RequestExecutor> getExecutors() {
		// Arrays.asList wraps the array rather than copying it. The list is fixed-size, so add and
		// remove throw UnsupportedOperationException, while set writes straight into the shared
		// array that registration also uses.
		return Arrays.asList(executors);
	}

	/** register executors on the given dispatcher */
	public static void registerExecutors(final RuleDispatcher dispatcher) {
		// Hands the whole array to the dispatcher in one call. Calling this twice on one
		// dispatcher passes the same instances again, and addExecutors decides what happens to the
		// duplicates.
		dispatcher.addExecutors(executors);
	}

	/** unregister executors on the given dispatcher */
	public static void unregisterAll(final RuleDispatcher dispatcher) {
		// Passes the same array that registerExecutors passed, so the dispatcher gets back exactly
		// the objects it registered rather than new ones.
		dispatcher.removeExecutors(executors);
	}

}
