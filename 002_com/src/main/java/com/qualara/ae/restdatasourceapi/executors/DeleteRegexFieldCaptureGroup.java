/*
 * Handles a DELETE that removes one regex field capture group, named by the last segment of the
 * request URI. The caller's data source API performs the delete, and success returns ResponseOK.
 * An ApiException is logged and returns its localized message. Any other exception is logged and
 * returns UNKNOWN_ERROR with a fixed English text rather than the exception's message.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Deletes a single regex field capture group
 *
 */
public class DeleteRegexFieldCaptureGroup implements DefaultRequestExecutor, CsrfPreventionExecutor {
    private static final Logger log = Logger.getLogger(DeleteRegexFieldCaptureGroup.class);
    /**
     * Every newInstance call returns this object, and each execute call reads its request from
     * RequestState rather than from fields.
     */
    private static DeleteRegexFieldCaptureGroup THIS = new DeleteRegexFieldCaptureGroup();

    public RequestExecutor newInstance() {
        return THIS;
    }

    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        // Resolved before the try block, so a failure here is not mapped to a JSON error by this
        // method.
        DataSourceApi localDs = serv.getClient(user,request.getLocale()).getDataSourceApi();
        // Read the same way as in CreateRegexCaptureGroup, whose POST rule uses the same path
        // pattern, so a group created there is deleted by a DELETE on the same path.
        String groupName = request.getUriAsPath().lastPart();

        try {
            localDs.deleteRegexFieldCaptureGroup(groupName);
            return new ResponseOK();
        } catch (ApiException e) {
            if (log.isEnabledFor(Level.ERROR)){
                log.error("Error deleting regex field capture group: " + groupName, e);
            }

            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)){
                log.error("Unknown error deleting regex field capture group: " + groupName, e);
            }

            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,request.getLocale(),"Unknown error deleting regex field capture group");
        }
    }

    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {DispatchRule.rule("/ds/regex/group/?", HTTPMethod.DELETE)};
    }

}
