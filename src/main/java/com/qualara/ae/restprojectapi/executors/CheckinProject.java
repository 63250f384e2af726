/*
 * Handles the PUT request that checks a project in. It takes the project name from the last URI
 * segment and calls unlockProject on a local client created for the requesting user and locale.
 * The version identifier that comes back is returned as JSON with status 201. Localized failures
 * keep their message and any other exception becomes UNKNOWN_ERROR.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class will be responsible for checkin project.
 */
public class CheckinProject implements DefaultRequestExecutor, CsrfPreventionExecutor {
    /**
     * Shared instance returned by newInstance; the executor holds no per-request state.
     */
    private static final CheckinProject THIS = new CheckinProject();

    private static final Logger log = LogManager.getLogger(CheckinProject.class);

    /**
     * process checkin project request.
     *
     * @return HttpResponse
     */
    @Override
    public HTTPResponse execute() {
        // The current request is taken from RequestState because execute() has no parameters.
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        Properties props = new Properties();
        props.put("username", user.getName());
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
            // The name is read inside the try block, so a bad URI is turned into an error response
            // rather than escaping.
            String projectName = request.getUriAsPath().lastPartAsPath().restrictedPath().lastPart();
            // unlockProject returns the version identifier created by the check-in, which becomes
            // the response body.
            String versionID = localPrj.unlockProject(projectName);
            return createResponse(versionID);
        } catch (LocException e) {
            // Localized failures are returned with their message in the request locale, without
            // logging.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            // Unexpected exceptions are logged and answered with a generic UNKNOWN_ERROR.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    /**
     * Returns new instance of this class.
     */
    @Override
    public RequestExecutor newInstance() {
        // Returns the shared instance rather than creating one.
        return THIS;
    }

    /**
     * get dispatch rules.
     *
     * @return array of dispatch rules
     */
    @Override
    public DispatchRule[] getDispatchRules() {
        // Binds this executor to PUT requests on the commit route.
        return new DispatchRule[]{DispatchRule.rule("/project/commit/?", HTTPMethod.PUT)};
    }

    /**
     * create response.
     *
     * @param projectVersion
     * @return
     */
    private HTTPResponse createResponse(String projectVersion) {
        // A non-null version gives {"versionNumber":"<id>"}, so an id of "3" is written as
        // {"versionNumber":"3"}. A null version writes no object, but the status is still 201.
        JsonWriter writer = new JsonWriter(true);
        if (projectVersion != null) {
            writer.openObject();
            writer.field("versionNumber", projectVersion);
            writer.closeObject();
        }
        return new JsonResponse(201, writer.toString());
    }
}
