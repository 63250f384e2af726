/*
 * Answers GET /security/consumers with a JSON array holding the name of each consumer that the
 * SecurityApi returns. The API client is obtained for each request from the registered
 * LocalClientService, using the caller's identity and locale. Errors are mapped as in the other
 * executors: a LocException gives its localized message, and anything else gives the unknown-error
 * code.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetConsumers implements DefaultRequestExecutor
{
    /**
     * Single shared instance returned by newInstance; execute takes everything it needs from
     * RequestState, so no state is kept between requests.
     */
    private static GetConsumers THIS = new GetConsumers ();
    private static final Logger log =
        LogManager.getLogger (GetConsumers.class);
    
    @Override
    public RequestExecutor newInstance ()
    {
        return THIS;
    }
    
    @Override
    public HTTPResponse execute ()
    {
        HTTPRequest request = (HTTPRequest) RequestState.get ().getValue ();
        User user = request.getUser ();
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get ()
                .getService (LocalClientService.class);
            // The client is built for this user and locale, so the list is whatever the API
            // returns for that caller.
            SecurityApi localApi = serv.getClient (user, request.getLocale ())
                .getSecurityApi ();
            
            Collection<ConsumerInfo> result = localApi.getConsumers();
            JsonWriter writer = new JsonWriter (true);
            
            // An empty result gives "[]".
            writer.openArray ();
            for (ConsumerInfo info : result)
            {
                // Only names are written here; description and status are served by
                // GetDetailedConsumers.
                writer.value (info.getName ());
            }
            writer.closeArray ();
            return new JsonResponse(200, writer.toString());
        }
        catch (LocException e)
        {
            if (log.isEnabled (Level.DEBUG))
            {
                // The log line names the user rather than a consumer, because this route carries
                // no consumer in its path.
                log.debug ("Cannot get consumer information for user: " + user.getName());
            }
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale ());
        }
        catch (Exception e)
        {
            if (log.isEnabled (Level.ERROR)) {
                log.error ("Error occurred at Rest API: ", e);
            }
            // Any other failure is logged with its stack trace at error level, and the caller sees
            // only the generic code.
            return new JsonErrorResponse (
                    ApplicationCode.UNKNOWN_ERROR,
                    request.getLocale ());
        }
    }
    
    @Override
    public DispatchRule[] getDispatchRules ()
    {
        return new DispatchRule[] {
                DispatchRule.rule ("/security/consumers", HTTPMethod.GET),
        };
    }
}
