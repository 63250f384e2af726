/*
 * Deletes several users named in the last part of a DELETE request path, separated by commas. All
 * names go to one deleteUsers call on a client for the calling user and locale. Localized failures
 * are logged at debug level and returned with their message. Other exceptions are logged as errors
 * and answered with the unknown-error code. Success returns OK.
 */
package com.qualara.ae.restusermanagementapi.executors;

import com.qualara.ae.client.UserManagementApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DeleteUsers implements DefaultRequestExecutor {

    /**
     * Shared instance returned by newInstance; execute keeps all request data in locals.
     */
    private static DeleteUsers THIS = new DeleteUsers();
    private final static Logger log = LogManager.getLogger(DeleteUsers.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        String usersJoint = request.getUriAsPath().lastPartAsPath().toString();
        // Trailing empty parts are dropped but inner ones kept. So "u1,,u2" yields [u1, , u2],
        // "u1,u2," yields [u1, u2], and a single name yields a one-element array.
        String[] sArray = usersJoint.split(",");
        // A fixed-size list backed by sArray, passed as is. Names are not trimmed, de-duplicated
        // or validated here.
        List<String> usersToDelete = Arrays.asList(sArray);
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            UserManagementApi localApi = serv.getClient(user, request.getLocale()).getUserManagementApi();

            localApi.deleteUsers(usersToDelete);

        } catch (LocException e) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Delete mutli users met error.");
            }

            // The localized message from the API is returned in the request locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }

            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        return new ResponseOK();

    }

    private HTTPResponse createResponse(Collection<String> users) {
        JsonWriter writer = new JsonWriter(true);
        writer.openArray();
        for (String user : users) {
            writer.value(user);
        }
        writer.closeArray();

        JsonResponse response = new JsonResponse(200, writer.toString());
        return response;
    }


    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // Bound to DELETE on the plural users path followed by the comma-joined names.
        return new DispatchRule[] {
                DispatchRule.rule("/usermanagement/users/?", HTTPMethod.DELETE)
        };
    }

}
