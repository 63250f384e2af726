/*
 * Handles a POST that renames a consumer. The current name is the last URI segment, and the new
 * name comes from the "newname" field of a JSON body. execute parses the body and renames the
 * consumer through the security API of a client built for the caller and locale. It then renames
 * the consumer on existing sessions. A missing body gives an HTTP_MISSING_BODY error without
 * touching anything, and thrown exceptions become JSON errors.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RenameConsumer implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * newInstance returns this single shared instance. execute keeps every request value in
     * locals, so reuse across requests holds as long as no per-request fields are added.
     */
    private static RenameConsumer THIS = new RenameConsumer();
    
    private static final Logger log = Logger.getLogger(RenameConsumer.class);
    
    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        Path requestPath = request.getUriAsPath();
        // For /security/consumer/rename/sales the current name is "sales".
        String consumerName = requestPath.lastPart();
        
        try {
            String body = request.getBodyAsString();
            // An empty body stops here, before any parsing or API call, and the client receives
            // HTTP_MISSING_BODY.
            if (body.length() > 0) {
                JsonDeflater deflater = new JsonDeflater();
                // The body is parsed as a JSON object; for example, {"newname":"retail"} yields
                // newName "retail".
                JObject res = deflater.deflateObject(new StringReader(body));
                String newName = res.getString("newname");
                LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
                SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
                localApi.renameConsumer(consumerName, newName);
                // Session consumers are renamed only after renameConsumer returns without
                // throwing, so a failed rename leaves sessions under the old name.
                SessionManager.get().renameSessionConsumer(consumerName, newName);
                return new ResponseOK();
            }
            else {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("The update consumer message has no body");
                }
                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
            }
        } catch (LocException le) {
            // A LocException's localized message is sent back to the client. The DEBUG guard
            // avoids building the log text when that level is off.
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot update consumer: " + consumerName);
            }
            return new JsonErrorResponse(le.getLocMsg(), request.getLocale());
        } catch (Exception ex) {
            // Any other exception, whether from parsing or from the API, is logged with its stack
            // trace and mapped to UNKNOWN_ERROR.
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", ex);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // The single ? is the current consumer name; unlike the removal executors, this rule
        // matches POST.
        return new DispatchRule[]{ DispatchRule.rule("/security/consumer/rename/?", HTTPMethod.POST) };
    }

}
