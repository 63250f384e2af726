/*
 * Holds the fixed table of REST security executors and gives one place to list, register and
 * unregister them with a RuleDispatcher. The table is built once when the class loads. The same
 * array goes to both addExecutors and removeExecutors, so unregistering hands the dispatcher
 * exactly the objects it was given at registration. All members are static and the class cannot be
 * instantiated.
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
import com.qualara.ae.restsecurityapi.executors.GetRealmList;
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

public class RestSecurityExecutors {

	/**
	 * Each entry is a new object created here, separate from the static instance that newInstance
	 * returns in the executors shown, so the dispatcher is given these objects. Each executor
	 * supplies its own dispatch rules, e.g. AddConsumerGroup matches POST
	 * /security/consumer/group/?/?. Adding an endpoint to this module means adding its executor to
	 * this array, since registerExecutors and unregisterAll both read it and nothing else.
	 */
	private static RequestExecutor[] executors = new RequestExecutor[] {
			new Login(),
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
			new GetRealmList()
	};

	/**
	 * Private so the class is used only through its static methods.
	 */
	private RestSecurityExecutors() {
	}

	/**
	 * Arrays.asList returns a fixed-size list backed by the static array: add or remove throws
	 * UnsupportedOperationException. A set call writes straight into the shared array and so
	 * changes what later register and unregister calls pass on.
	 */
	public static List<RequestExecutor> getExecutors() {
		return Arrays.asList(executors);
	}

	/**
	 * Passes the whole array in one call; calling it twice hands the dispatcher the same objects
	 * again, and how repeats are treated is decided by RuleDispatcher.
	 */
	public static void registerExecutors(RuleDispatcher dispatcher) {
		dispatcher.addExecutors(executors);
	}

	/**
	 * Counterpart to registerExecutors; it passes the very same array, so the dispatcher is asked
	 * to remove the identical objects it received earlier.
	 */
	public static void unregisterAll(RuleDispatcher dispatcher) {
		dispatcher.removeExecutors(executors);
	}
}
