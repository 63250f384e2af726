/*
 * Serves a GET that reports whether a project is locked, as a JSON object with a single isLock
 * field. The project name comes from ProjectHelpers.getProjectName, and the lock state comes from
 * ProjectApi.isProjectLock on the requesting user's client. The class implements
 * CsrfPreventionExecutor as well as DefaultRequestExecutor.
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
import com.qualara.ae.restprojectapi.ProjectHelpers;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Get the lock status of project
 */
public class IsProjectLock implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * newInstance returns this single shared instance, so execute must keep request data in
     * locals.
     */
    private static final IsProjectLock THIS = new IsProjectLock();
    private static final Logger log = LogManager.getLogger(IsProjectLock.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        // The name is read before the try, so an exception here is not turned into a JSON error by
        // the handlers below.
        String projectName = ProjectHelpers.getProjectName(request);

        try
        {
            LocalClientService clientService = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = clientService.getClient(user, request.getLocale()).getProjectApi();
            // The boxed Boolean goes to the writer unchanged, with no check for null.
            Boolean isProjectLock = localPrj.isProjectLock(projectName);
            return createResponse(isProjectLock);
        } catch (LocException ex) {
            if (log.isEnabled(Level.DEBUG))
            {
                log.debug("Failed to get the status of project" + projectName);
            }
            return new JsonErrorResponse(ex.getLocMsg(), request.getLocale());
        }
        catch (Exception e)
        {
            if (log.isEnabled(Level.ERROR))
            {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/project/islock/?", HTTPMethod.GET) };
    }

    /**
     * Always returns status 200. A locked project and an unlocked one differ only in the isLock
     * value, for example true for a locked project.
     */
    private HTTPResponse createResponse(Boolean isProjectLock) {
        JsonWriter writer = new JsonWriter(true);
        writer.openObject();
        writer.field("isLock",isProjectLock);
        writer.closeObject();
        return new JsonResponse(200, writer.toString());
    }
}
