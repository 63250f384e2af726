/*
 * Handles the PUT request that checks a project out. It reads the project name and an optional
 * version from the URI and calls lockProject on a local client created for the requesting user and
 * locale. The version identifier it returns is sent back as JSON with status 200. Localized
 * failures keep their message and other exceptions become UNKNOWN_ERROR.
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
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class will be responsible for checkout project.
 */
public class CheckoutProject implements DefaultRequestExecutor, CsrfPreventionExecutor {
    /**
     * Shared instance returned by newInstance; no request data is stored on it.
     */
    private static final CheckoutProject THIS = new CheckoutProject();

    private static final Logger log = LogManager.getLogger(CheckoutProject.class);

    /**
     * process checkout project request.
     *
     * @return HttpResponse
     */
    @Override
    public HTTPResponse execute() {
        // The request is read from RequestState since execute() takes no arguments.
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        Properties props = new Properties();
        props.put("username", user.getName());
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
            Path uriPath = request.getUriAsPath();
            // The project name is taken by fixed position, the part at index 2 of the URI path,
            // not from the end.
            String projectName = uriPath.getPart(2);
            // A version is read from the last segment only when the URI has more than three parts.
            // With exactly three parts, versionNumberS is null and lockProject is called without a
            // version.
            String versionNumberS = (uriPath.size() > 3) ? uriPath.lastPartAsPath().restrictedPath().lastPart() : null;
            // lockProject returns the version identifier that was checked out, which is echoed in
            // the response.
            String versionID = localPrj.lockProject(projectName, versionNumberS);
            return createResponse(versionID);
        } catch (LocException e) {
            // Localized failures are returned directly with their message in the request locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            // Other exceptions are logged with a stack trace and mapped to UNKNOWN_ERROR.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    /**
     * Returns new instance of this class.
     */
    @Override
    public RequestExecutor newInstance() {
        // Returns the shared instance rather than a new one.
        return THIS;
    }

    /**
     * get dispatch rules.
     *
     * @return array of dispatch rules
     */
    @Override
    public DispatchRule[] getDispatchRules() {
        // Binds this executor to PUT requests on the lock route, with an optional trailing segment
        // matching the version read in execute().
        return new DispatchRule[]{DispatchRule.rule("/project/lock/?/*", HTTPMethod.PUT)};
    }

    /**
     * create response.
     *
     * @param projectVersion
     * @return
     */
    private HTTPResponse createResponse(String projectVersion) {
        // Same body as the check-in response, {"versionNumber":"<id>"}, or nothing when the id is
        // null, but with status 200 instead of 201.
        JsonWriter writer = new JsonWriter(true);
        if (projectVersion != null) {
            writer.openObject();
            writer.field("versionNumber", projectVersion);
            writer.closeObject();
        }
        return new JsonResponse(200, writer.toString());
    }
}
