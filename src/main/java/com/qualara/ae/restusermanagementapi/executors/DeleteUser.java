/*
 * Deletes one user named by the last part of a DELETE request path, using a user management client
 * obtained for the calling user and locale. A localized failure is logged as an error together
 * with the user name and returned with its message. Any other exception is logged with its stack
 * trace and answered with the unknown-error code. Success returns OK.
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

public class DeleteUser implements DefaultRequestExecutor {

    /**
     * Shared instance returned by newInstance. It keeps no per-request fields, so reuse across
     * requests is stateless.
     */
    private static DeleteUser THIS = new DeleteUser();
    private final static Logger log = LogManager.getLogger(DeleteUser.class);

    @Override
    public HTTPResponse execute() {

        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        // Taken from the last part of the path before the try block, so it is available to the
        // error log. No splitting, trimming or validation happens here.
        String userName = request.getUriAsPath().lastPartAsPath().toString();
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            UserManagementApi localApi = serv.getClient(user, request.getLocale()).getUserManagementApi();

            localApi.deleteUser(userName);

        } catch (LocException e) {
            // Unlike the group handlers, a localized failure here is logged at error level
            // together with the user name.
            if (log.isEnabled(Level.ERROR)) {
                log.error("Cannot delete user:  " + userName);
            }

            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            // Unknown error.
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
        // The single-user route; the plural users path with comma-joined names goes to
        // DeleteUsers.
        return new DispatchRule[] {
                DispatchRule.rule("/usermanagement/user/?", HTTPMethod.DELETE)
        };
    }

}
