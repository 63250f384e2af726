/*
 * Collects the request executors of the project REST API in one static array and hands that same
 * array to a RuleDispatcher for registration or removal, or exposes it as a list. Because
 * registration and removal use the same instances, unregisterAll takes out exactly the executors
 * that registerExecutors added. The class is static-only and has no other state.
 */
package com.qualara.ae.restprojectapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restprojectapi.executors.AddProjectParticipants;
import com.qualara.ae.restprojectapi.executors.AddProjectViewers;
import com.qualara.ae.restprojectapi.executors.CheckinProject;
import com.qualara.ae.restprojectapi.executors.CheckoutProject;
import com.qualara.ae.restprojectapi.executors.CreateProject;
import com.qualara.ae.restprojectapi.executors.DeleteProject;
import com.qualara.ae.restprojectapi.executors.DeleteProjectVersion;
import com.qualara.ae.restprojectapi.executors.DiscardProjectCheckout;
import com.qualara.ae.restprojectapi.executors.FilterProjects;
import com.qualara.ae.restprojectapi.executors.GetParticipantList;
import com.qualara.ae.restprojectapi.executors.GetProject;
import com.qualara.ae.restprojectapi.executors.GetProjectList;
import com.qualara.ae.restprojectapi.executors.GetProjectVersionAttributes;
import com.qualara.ae.restprojectapi.executors.GetProjectVersionList;
import com.qualara.ae.restprojectapi.executors.GetViewersList;
import com.qualara.ae.restprojectapi.executors.IsProjectLock;
import com.qualara.ae.restprojectapi.executors.ModifyProjectAttributes;
import com.qualara.ae.restprojectapi.executors.ModifyProjectSystemAttributes;
import com.qualara.ae.restprojectapi.executors.RemoveGroupParticipant;
import com.qualara.ae.restprojectapi.executors.RemoveGroupViewer;
import com.qualara.ae.restprojectapi.executors.RemoveUserParticipant;
import com.qualara.ae.restprojectapi.executors.RemoveUserViewer;
import com.qualara.ae.restprojectapi.executors.SetProjectInfo;
import com.qualara.ae.restprojectapi.executors.SetProjectVersionInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the request executors of the project REST API and registers them with,
 * or removes them from, a rule dispatcher.
 */
public class RestProjectExecutors {

    /**
     * The array is built once when the class is initialized and holds 24 executors; the same
     * objects are shared by every call to getExecutors, registerExecutors and unregisterAll. An
     * executor added here is included in all three automatically.
     */
    private static RequestExecutor[] executors = {
            new AddProjectParticipants(),
            new AddProjectViewers(),
            new CreateProject(),
            new CheckinProject(),
            new CheckoutProject(),
            new DeleteProject(),
            new IsProjectLock(),
            new DeleteProjectVersion(),
            new DiscardProjectCheckout(),
            new GetProjectVersionAttributes(),
            new GetProjectList(),
            new GetProjectVersionList(),
            new GetProject(),
            new GetParticipantList(),
            new GetViewersList(),
            new ModifyProjectAttributes(),
            new ModifyProjectSystemAttributes(),
            new RemoveUserParticipant(),
            new RemoveGroupParticipant(),
            new RemoveUserViewer(),
            new RemoveGroupViewer(),
            new SetProjectInfo(),
            new SetProjectVersionInfo(),
            new FilterProjects()
    };

    /**
     * Private so no instances are created; all access is static.
     */
    private RestProjectExecutors() {

    }

    /**
     * Arrays.asList returns a fixed-size view backed by the shared array. Setting an element
     * writes through to what is later registered, and add or remove throw
     * UnsupportedOperationException.
     */
    public static List<RequestExecutor> getExecutors() {
        return Arrays.asList(executors);
    }

    /**
     * Passes the whole array in one call; the dispatcher takes the routes from each executor's
     * dispatch rules.
     */
    public static void registerExecutors(RuleDispatcher dispatcher) {
        dispatcher.addExecutors(executors);
    }

    /**
     * Uses the same array instances as registration, so removal can match what was added.
     */
    public static void unregisterAll(RuleDispatcher dispatcher) {
        dispatcher.removeExecutors(executors);
    }
}
