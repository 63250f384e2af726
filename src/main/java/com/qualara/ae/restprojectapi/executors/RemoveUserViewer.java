/*
 * Handles a DELETE that removes one user from a project's viewers. execute reads the project and
 * user names from the URI path, wraps the user in a one-element Principal collection, calls
 * removeViewers through a client built for the requesting user and locale, and builds the response
 * from the returned map with ProjectHelpers.createResponse. Failures become JSON error responses.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restprojectapi.ProjectHelpers;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoveUserViewer implements DefaultRequestExecutor, CsrfPreventionExecutor {
    /**
     * One shared instance serves every request through newInstance; execute keeps its data in
     * locals.
     */
    private static RemoveUserViewer THIS = new RemoveUserViewer();
    private static final Logger log = LogManager.getLogger(RemoveUserViewer.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        Path uriPath = request.getUriAsPath(); 
        // With /project/viewer/user/alpha/jdoe and "project" as part 0, part 3 is the project
        // alpha and part 4 is the user jdoe, the two wildcards of the dispatch rule.
        String projectName = uriPath.getPart(3);
        String viewerName = uriPath.getPart(4);

        try {
            Collection<Principal> viewers = new ArrayList<Principal>();
            // The USER kind makes removeViewers treat the name as a user rather than a group.
            viewers.add(new Principal(viewerName, PrincipalKind.USER));

            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();    
            
            Map<String, String> resultsMap = localPrj.removeViewers(projectName, viewers);    

            return ProjectHelpers.createResponse(resultsMap);
        } 
        catch (LocException e) {
            // A localized error is logged at DEBUG with the viewer name and its message is sent
            // back unchanged.
            if (log.isEnabled(Level.DEBUG)) log.debug("Failed to remove user viewer: " + viewerName);            
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e) {
            // Unexpected exceptions are logged with their stack trace and reported as
            // UNKNOWN_ERROR.
            if (log.isEnabled(Level.ERROR)) log.error("Error occurred at Rest API: ", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {
            DispatchRule.rule("/project/viewer/user/?/?", HTTPMethod.DELETE)
        };
    }
}
