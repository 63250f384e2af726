/*
 * Handles the POST request that adds participants to a project. The project name comes from the
 * last URI segment and the optional JSON body lists user and group names. These are turned into
 * client Principal objects and sent to the project API of a local client built for the requesting
 * user and locale. The per-name result map from that call becomes a JSON array response. Localized
 * failures are returned with their own message and any other exception becomes an UNKNOWN_ERROR
 * response. A single shared instance serves all requests, and all per-request data is read from
 * RequestState.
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
 * This class will be responsible for processing add project participants request.
 */
public class AddProjectParticipants implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * Shared instance returned by newInstance; this works because the class keeps no per-request
     * fields.
     */
    private static AddProjectParticipants THIS = new AddProjectParticipants();

    private static final Logger log = LogManager.getLogger(AddProjectParticipants.class);

    /**
     * process add project participants request
     *
     * @return HttpResponse
     */
    @Override
    public HTTPResponse execute() {
        // The current request is read from RequestState rather than passed in, because execute()
        // takes no arguments.
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        // The name is computed before the try block so the debug message in the LocException
        // handler can include it.
        String projectName = request.getUriAsPath().lastPartAsPath().restrictedPath().lastPart();
        try {
            // An empty body leaves this list empty, and addParticipants is still called with it.
            Collection<Principal> participantList = new ArrayList<>();
            //If there are participants included in the request, add them to the list
            String body = request.getBodyAsString();
            if (!body.isEmpty()) {
                JsonDeflater deflater = new JsonDeflater();
                JObject res = deflater.deflateObject(new StringReader(body));
                // The body is expected to be an object with optional "users" and "groups" string
                // arrays. For example, {"users":["u1"]} gives one USER principal.
                participantList = getPrincipalArrayFromJson(res);
            }
            // The client is created for this user and locale, so the project API acts as that user
            // and its localized errors match the request locale.
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();

            // Each entry of the returned map becomes one {name: value} object in the response
            // array, as ProjectHelpers.createResponse lays out.
            Map<String, String> resultsMap = localPrj.addParticipants(projectName, participantList);
            return ProjectHelpers.createResponse(resultsMap);
        } catch (LocException e) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Failed to add participants to project: " + projectName);
            }
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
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
        // Returns the shared instance instead of a new object.
        return THIS;
    }

    /**
     * get dispatch rules.
     *
     * @return array of dispatch rules.
     */
    @Override
    public DispatchRule[] getDispatchRules() {
        // Binds this executor to POST requests on the participants route.
        return new DispatchRule[]{DispatchRule.rule("/project/participants/?", HTTPMethod.POST)};
    }

    /**
     * gets array of principals from JSON object.
     *
     * @param jObj
     * @return array of principals
     */
    private List<Principal> getPrincipalArrayFromJson(JObject jObj) {
        // Same users-then-groups conversion as ProjectHelpers.getPrincipalArrayFromJson, but it
        // builds the client-meta Principal with PrincipalKind, which is the type addParticipants
        // takes.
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
