/*
 * Handles DELETE requests that revoke read access on a data source for listed users and groups.
 * The data source name is the last URI segment. getPrincipals and parsePrincipals split the
 * "users" and "groups" request parameters on commas into one MetaPrincipal collection, which
 * removeDataSourceReaders receives. DataSourceHelpers.createResponse turns the result map it
 * returns into the HTTP response. A LocException is logged at debug level and returns its
 * localized message, while other exceptions are logged at error level and return an unknown error.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.MetaPrincipal;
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
import com.qualara.ae.restdatasourceapi.DataSourceHelpers;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DeleteDataSourceReaders implements DefaultRequestExecutor, CsrfPreventionExecutor {
    private static DeleteDataSourceReaders THIS = new DeleteDataSourceReaders();
    private static final Logger log = LogManager.getLogger(DeleteDataSourceReaders.class);
    
    @Override
    public HTTPResponse execute() {
    	
    	HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
    	User user = request.getUser();
    	// The last segment is read as a Path and then its own last part is taken, which gives the
    	// plain data source name.
    	String dsName = request.getUriAsPath().lastPartAsPath().lastPart();
        try {     	
        	LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
        		        	
            /* Get the list of principals from the request parameters */
            Collection<MetaPrincipal> readerList = getPrincipals(request);
        
            /* Remove the permissions */
            Map<String, String> resultsMap = localDs.removeDataSourceReaders(dsName, readerList);
            
            // The map is not inspected here; the helper alone builds the response from it.
            return DataSourceHelpers.createResponse(resultsMap);
         } catch(LocException e) {
             if(log.isEnabled(Level.DEBUG)) {
                 log.debug("Failed to remove data source readers");
             }
             return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
          } catch(Exception e) {
        	if(log.isEnabled(Level.ERROR)) {
        		log.error("Error occurred at Rest API: ", e);
        	}
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
       }
    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/ds/readers/?", HTTPMethod.DELETE)
        };
    }
                   
    /**
     * It parses string parameters "users" and "groups" for DeleteDataSourceReaders.java 
     * Users and groups have been put into one single collection object
     */
    private Collection<MetaPrincipal> getPrincipals(HTTPRequest request){
        /* Get the list of principals from the request parameters */
        Collection<MetaPrincipal> principals = new ArrayList<>();         
        // Users are added before groups, so users="u1, u2" with groups="g1" gives USER u1, USER
        // u2, GROUP g1 in that order.
        String userList = request.getParam("users");         
        if (userList != null) parsePrincipals(userList, principals, PrincipalKind.USER);

        String groupList = request.getParam("groups");         
        if (groupList != null) parsePrincipals(groupList, principals, PrincipalKind.GROUP);
        
        return principals;
    }
    
    /**
     * It parses the given string into MetaPrincipal objects and adds them to the given collection.
     * @param principalList string list of user name or group name separated by "," 
     * @param principals collection for MetaPrincipal
     * @param kind type of data of given principals
     */
    private void parsePrincipals(String principalList, Collection<MetaPrincipal> principals, PrincipalKind kind){
    	// StringTokenizer skips empty tokens, so "u1,,u2" and a trailing comma add nothing extra.
    	// A token of only spaces, as in "u1, ,u2", is trimmed to an empty name and still added.
    	StringTokenizer tokenizer = new StringTokenizer(principalList, ",");        	
    	while (tokenizer.hasMoreTokens()) {
        	String name = tokenizer.nextToken().trim();
    		principals.add(new MetaPrincipal(name, kind));
    	} 
   }
            
}
