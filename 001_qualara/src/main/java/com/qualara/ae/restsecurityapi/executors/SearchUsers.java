/*
 * Serves a GET that searches user principals. The filter text is the last part of the request
 * path, and a consumerName query parameter is optional. The matching principals are fetched
 * through the caller's local SecurityApi, ordered by a locale-aware collator and written as a JSON
 * array of names with status 200. A LocException yields its localized message, while any other
 * exception yields UNKNOWN_ERROR.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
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
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.text.Collator;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SearchUsers implements DefaultRequestExecutor{
	/**
	 * This is the shared instance behind newInstance, so concurrent requests run execute on the
	 * same object and must not rely on instance fields.
	 */
	private static SearchUsers THIS = new SearchUsers();
	private static final Logger log = LogManager.getLogger(AddConsumerUser.class);
        
	public HTTPResponse execute() {
		HTTPResponse response = null;
		final HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		final User user = request.getUser();
		final Path requestPath = request.getUriAsPath();
		final String filterText = requestPath.lastPart();
		
		String consumerName = null;
		// Each parameter contributes only its first value, and names are compared
		// case-insensitively. A repeated consumerName keeps the last one seen, and a missing one
		// leaves null for searchUsers.
		for(Tuple2<String,List<String>> param : request.getParamList()) {
			String paramName = param._1();
			String paramValue = param._2().get(0);
			if (paramName.equalsIgnoreCase("consumerName")){
				consumerName = paramValue;
			}
		}
		
		try {
			final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			final SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			final Collection<Principal> principals = localApi.searchUsers(filterText, consumerName);
			//sort the users
            final Collator collator = Collator.getInstance(request.getLocale());
    		// Sorting uses the request locale's collation, so mixed-case names such as "bob" and
    		// "Carol" come out alphabetically rather than with every uppercase name first, as
    		// plain String ordering would give.
    		Comparator<Principal> comparePrincipals = new Comparator<Principal>() {
    			public int compare(final Principal p1, final Principal p2) {
    				return collator.compare(p1.getName(), p2.getName());
    			}
    		};
    		// The array copy gives Arrays.sort a sortable structure. With an empty search result
    		// the loop writes nothing and the body is [].
    		Principal[] principalList = 
    			principals.toArray(new Principal[principals.size()]);
            Arrays.sort(principalList, comparePrincipals);
            //construct the response
            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            for (Principal p : principalList){
            	// Each element is just the principal's name string.
            	writer.value(p.getName());
            }
            writer.closeArray();
            
			response = new JsonResponse(200, writer.toString());
		} catch(LocException e) {
			if (log.isEnabled(Level.DEBUG)){
				log.debug("Error searching for users", e);
			}
			response = new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch(Exception e) {
			if (log.isEnabled(Level.ERROR)){
				log.error("Error occurred at Rest API: ", e);
			}
			response = new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
		return response;
	}

	public RequestExecutor newInstance() {
		return THIS;
	}
	
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/usersearch/?", HTTPMethod.GET) };
	}
}
