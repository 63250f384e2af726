/*
 * Answers a GET for the users of one consumer, named by the last segment of the request URI.
 * execute reads the current request from RequestState and gets a SecurityApi for the caller
 * through the registered LocalClientService. It can narrow the principals with a role filter, then
 * writes only those of kind USER as JSON. The displayAttributes header chooses the output: a plain
 * array of names, or an object keyed by user name that carries attribute maps. A LocException
 * becomes a localized error response, and any other exception is logged and mapped to the
 * unknown-error code.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalByRoleFilter;
import com.qualara.ae.client.meta.PrincipalFilter;
import com.qualara.ae.client.meta.PrincipalKind;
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

public class GetConsumerUsers implements DefaultRequestExecutor {
    
    /**
     * Shared instance returned by newInstance, so every dispatched request runs on this one
     * object; it holds no per-request fields because request data comes from RequestState.
     */
    private static GetConsumerUsers THIS = new GetConsumerUsers ();
    private static final Logger log = LogManager.getLogger (GetConsumerUsers.class);
    
    @Override
    public HTTPResponse execute () {
        
        HTTPRequest request = (HTTPRequest) RequestState.get ().getValue ();
        User user = request.getUser ();
        
        // For a URI such as /security/consumer/users/sales this yields "sales" as the consumer
        // name.
        String consumerName = request.getUriAsPath ().lastPartAsPath ().toString ();
        String displayAttrStr = request.getHeader ("displayAttributes");
        // Only the header is read, not a query parameter. "true" in any case enables attributes,
        // while a missing header or any other value gives false.
        boolean displayAttrVal = displayAttrStr != null && displayAttrStr.toLowerCase().equals("true");
        
        try {      
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get ()
                .getService (LocalClientService.class);
            SecurityApi localApi = serv.getClient (user, request.getLocale ())
                .getSecurityApi ();
            
            // Null when no role is given, and then getPrincipals receives a null filter.
            PrincipalFilter filter = createPrincipalFilter (request);
            // The display flag goes to the API as well as choosing the output shape below.
            Collection<Principal> principals =
                localApi.getPrincipals (consumerName, filter, displayAttrVal);

            JsonWriter writer = new JsonWriter (true);
            
            if (!displayAttrVal){
            	writer.openArray ();
            	
                // Principals of any other kind are skipped, so a consumer whose principals are all
                // groups yields [].
                for (Principal p : principals) {
                    if(p.getKind () == PrincipalKind.USER) {
                        writer.value (p.getName ());                    
                    }
                }
                writer.closeArray ();
            }
            else {
            	writer.openObject();
            	
                for (Principal p : principals) {
                    if(p.getKind () == PrincipalKind.USER) {
                    	// Each user becomes a field named after the user, holding an object; a
                    	// user with neither map gives an empty object, e.g. {"alice": {}}.
                    	writer.field(p.getName());
                    	writer.openObject();
                    	
	                    // Each of the two map sections is written only when its map is non-null;
	                    // an empty map still gives an empty nested object.
	                    if (p.getAttributes() != null){
	                    	
	                    	writer.field("attributes").openObject();
	                        for (String key : p.getAttributes().keySet()) {
	                        	writer.field(key, p.getAttributes().get(key));
	                        }
	                        writer.closeObject();
	                    }
	                    
	                    if (p.getSystemAttributes() != null){

	                    	writer.field("systemAttributes").openObject();
	                        for (String key : p.getSystemAttributes().keySet()) {
	                        	writer.field(key, p.getSystemAttributes().get(key));
	                        }
	                        writer.closeObject();
	                    }
	                    
	                    writer.closeObject();
                    }
                }    
                writer.closeObject();
            }
            
            return new JsonResponse (200, writer.toString ());
        }
        catch (LocException e) {
            if (log.isEnabled (Level.DEBUG)) {
                log.debug ("Cannot get consumer information: " +  consumerName); 
            }
            // The exception's localized message is returned in the caller's locale.
            return new JsonErrorResponse (e.getLocMsg (), request.getLocale ());
        }
        catch (Exception e) {
            if (log.isEnabled (Level.ERROR)) {
                log.error ("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse (
                ApplicationCode.UNKNOWN_ERROR,
                request.getLocale ());
        }   
    }
    
    /**
     * Returns a PrincipalByRoleFilter when a "roles" value is present, or null otherwise. The
     * header takes precedence over the query parameter of the same name, so header roles=admin
     * with parameter roles=viewer filters on "admin".
     */
    private PrincipalFilter createPrincipalFilter (HTTPRequest request)
    {
        PrincipalFilter filter = null;
        
        String roleName = (request.getHeader ("roles") == null ? request.getParam ("roles") : request.getHeader ("roles"));
        if (roleName != null) {
            filter = new PrincipalByRoleFilter (roleName);
        }
        
        return filter;
    }
    
    @Override
    public RequestExecutor newInstance () {
        return THIS;
    }
    
    @Override
    public DispatchRule[] getDispatchRules () {
        return new DispatchRule[] {
            DispatchRule.rule ("/security/consumer/users/?", HTTPMethod.GET),
        };
    }
    
}
