/*
 * Deletes several groups in one DELETE request whose last path part holds the group names joined
 * by commas. The names are split into a list and passed together to a single deleteGroups call on
 * a client for the calling user and locale. Localized messages pass through to the error response,
 * and anything else becomes the unknown-error code.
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

import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DeleteGroups implements DefaultRequestExecutor {

    /**
     * Shared instance returned by newInstance; no per-request data is kept in fields.
     */
    private static DeleteGroups THIS = new DeleteGroups();
    private static final Logger log = LogManager.getLogger(DeleteGroups.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        String groupsJoint = request.getUriAsPath().lastPartAsPath().toString();
        // String.split keeps empty entries between commas but drops trailing ones. So "a,,b" gives
        // [a, , b], "a,b," gives [a, b], and text with no comma gives a one-element array.
        String[] sArray = groupsJoint.split(",");
        // This is a fixed-size list backed by sArray. No trimming or de-duplication is done, so
        // "a, b" passes " b" with its leading space.
        List<String> groupsToDelete = Arrays.asList(sArray);
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            UserManagementApi localApi = serv.getClient(user, request.getLocale()).getUserManagementApi();

            localApi.deleteGroups(groupsToDelete);

        } catch (LocException e) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Delete mutli groups met error.");
            }

            // A localized failure is logged only at debug level, then returned with its message in
            // the request locale.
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
        // The plural path marks the comma-joined form; the singular group path goes to
        // DeleteGroup.
        return new DispatchRule[] {
                DispatchRule.rule("/usermanagement/groups/?", HTTPMethod.DELETE)
        };
    }

}
