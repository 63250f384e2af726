/*
 * Deletes one group named by the last part of the request path, using a user management client
 * obtained for the calling user and locale. A localized failure is logged at debug level and
 * returned with its message. Any other exception is logged as an error and answered with the
 * generic unknown-error code. Success returns OK.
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
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DeleteGroup implements DefaultRequestExecutor {

    /**
     * Shared instance returned by newInstance. execute keeps nothing in fields, so concurrent
     * requests do not share data through it.
     */
    private static DeleteGroup THIS = new DeleteGroup();
    private final static Logger log = LogManager.getLogger(DeleteGroup.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        // Read before the try block so the catch can include the name in its log. The name is
        // passed as is, with no splitting or validation, unlike the comma-separated DeleteGroups
        // route.
        String groupName = request.getUriAsPath().lastPartAsPath().toString();
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            UserManagementApi localApi = serv.getClient(user, request.getLocale()).getUserManagementApi();

            localApi.deleteGroup(groupName);

        } catch (LocException e) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Cannot delete group:  " + groupName);
            }

            // The localized message from the API is sent back in the request locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }

            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        return new ResponseOK();
    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // The single-segment route for one group; the plural groups path is handled by
        // DeleteGroups.
        return new DispatchRule[] {
                DispatchRule.rule("/usermanagement/group/?", HTTPMethod.DELETE)
        };
    }

}
