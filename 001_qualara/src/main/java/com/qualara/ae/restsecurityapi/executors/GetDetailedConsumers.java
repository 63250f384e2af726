/*
 * Answers GET /security/consumers/detailed with one JSON object per consumer holding its name,
 * description and status. An excludePrincipals flag is read from a header, or else from a query
 * parameter, and passed unchanged to SecurityApi.getDetailedConsumers. The API client is obtained
 * for each request from LocalClientService for the calling user and locale. Errors follow the same
 * mapping as in the other executors: a localized message for a LocException, and the unknown-error
 * code otherwise.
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

public class GetDetailedConsumers implements DefaultRequestExecutor
{
    private static GetDetailedConsumers THIS = new GetDetailedConsumers ();
    private static final Logger log =
        LogManager.getLogger (GetDetailedConsumers.class);
    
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
        
        // The header wins; the query parameter is read only when the header is absent.
        String strExcludePrincipals = (request.getHeader ("excludePrincipals") == null ? request.getParam ("excludePrincipals") : request.getHeader ("excludePrincipals"));
        // equalsIgnoreCase returns false for null, so a missing value means false. "TRUE" gives
        // true, and "yes" or "1" gives false.
        Boolean excludePrincipals = "true".equalsIgnoreCase(strExcludePrincipals);
        
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get ()
                .getService (LocalClientService.class);
            SecurityApi localApi = serv.getClient (user, request.getLocale ())
                .getSecurityApi ();
            
            Collection<ConsumerInfo> result = localApi.getDetailedConsumers(excludePrincipals);
            JsonWriter writer = new JsonWriter (true);
            
            // As in the plain list, an empty result gives an empty array.
            writer.openArray ();
            for (ConsumerInfo info : result)
            {
            	// Each consumer is written as an object of the form {"name": ..., "description":
            	// ..., "status": ...}.
            	writer.openObject();
            	
            	writer.field("name", info.getName());
            	// A null description is written as an empty string, so the field is present in
            	// every object.
            	writer.field("description", info.getDescription() == null ? "" : info.getDescription());
            	// Status is written through toString; a null status would throw here and end in
            	// the generic catch below as an unknown error.
            	writer.field("status", info.getStatus().toString());
            	
            	writer.closeObject();
            }
            writer.closeArray ();
            return new JsonResponse(200, writer.toString());
        }
        catch (LocException e)
        {
            if (log.isEnabled (Level.DEBUG))
            {
                log.debug ("Cannot get consumer information for user: " + user.getName());
            }
            // Returns the exception's own localized message in the request locale rather than a
            // generic code.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale ());
        }
        catch (Exception e)
        {
            if (log.isEnabled (Level.ERROR)) {
                log.error ("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse (
                    ApplicationCode.UNKNOWN_ERROR,
                    request.getLocale ());
        }
    }
    
    @Override
    public DispatchRule[] getDispatchRules ()
    {
        return new DispatchRule[] {
                DispatchRule.rule ("/security/consumers/detailed", HTTPMethod.GET),
        };
    }
}
