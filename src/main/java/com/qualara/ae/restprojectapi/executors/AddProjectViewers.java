/*
 * Handles the POST request that adds viewers to a project, using the same flow as the participant
 * executor. The project name comes from the last URI segment and the optional JSON body gives user
 * and group names. These are turned into client Principal objects and passed to addViewers on a
 * client built for the requesting user and locale. The resulting map becomes a JSON array of
 * one-field objects. Localized failures keep their message and any other exception becomes
 * UNKNOWN_ERROR. One shared instance serves all requests, reading each request from RequestState.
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
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class will be responsible for processing add project viewers request.
 *
 */
public class AddProjectViewers implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * Shared instance returned by newInstance; the class holds no per-request fields.
     */
    private static AddProjectViewers THIS = new AddProjectViewers();

    private static final Logger log = LogManager.getLogger(AddProjectViewers.class);

    /**
     * Process add project viewers request
     *
     * @return HttpResponse
     */
    @Override
    public HTTPResponse execute() {
        // The request comes from RequestState because execute() takes no parameters.
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        // Unlike the participant executor, this uses asString() of the restricted last segment
        // rather than lastPart(). It is computed before the try block so the handler can log it.
        String projectName = request.getUriAsPath().lastPartAsPath().restrictedPath().asString();
        try {
            // The client is looked up before the body is parsed, so a lookup failure returns an
            // error before the body is read.
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
            //Retrieve viewer list from request
            Collection<Principal> viewerList = new ArrayList<>();
            //If there are viewers included in the request, add them to the list
            String body = request.getBodyAsString();
            // An empty body sends an empty viewer list to addViewers.
            if (!body.isEmpty()) {
                JsonDeflater deflater = new JsonDeflater();
                JObject res = deflater.deflateObject(new StringReader(body));
                // The body is read as an object with optional "users" and "groups" arrays. For
                // example, {"groups":["g1"]} yields one GROUP principal.
                viewerList = getPrincipalArrayFromJson(res);
            }

            // The map from addViewers is written as an array with one {key: value} object per
            // entry.
            Map<String, String> resultsMap = localPrj.addViewers(projectName, viewerList);
            return ProjectHelpers.createResponse(resultsMap);
        } catch (LocException exception) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Failed to add participants to project: " + projectName);
            }
            return new JsonErrorResponse(exception.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    /**
     * return new instance of this class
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
        // Binds this executor to POST requests on the viewers route.
        return new DispatchRule[]{DispatchRule.rule("/project/viewers/*", HTTPMethod.POST)};
    }

    /**
     * construct list of principals from JSON object.
     *
     * @param jObj
     * @return list of principals
     */
    private List<Principal> getPrincipalArrayFromJson(JObject jObj) {
        // Users are added first, then groups, in array order, and absent arrays are skipped. It
        // builds client-meta Principals with PrincipalKind so the result fits addViewers.
        List<Principal> principalArray = new ArrayList<>();
        JArray users = jObj.getArray("users");
        JArray groups = jObj.getArray("groups");

        if (users != null) {
            for (int i = 0; i < users.getSize(); i++) {
                principalArray.add(new Principal(users.getString(i), PrincipalKind.USER));
            }
        }

        if (groups != null) {
            for (int i = 0; i < groups.getSize(); i++) {
                principalArray.add(new Principal(groups.getString(i), PrincipalKind.GROUP));
            }
        }
        return principalArray;
    }
}
