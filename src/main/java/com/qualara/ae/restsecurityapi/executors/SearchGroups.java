/*
 * Serves a GET group search. The filter text is the last URI segment, and an optional consumerName
 * query parameter is passed along with it. execute hands both to the security API of a client
 * built for the caller and locale. It sorts the returned principals by name with a collator for
 * the request locale and writes only the names as a JSON array with status 200. Failures become
 * JSON error responses. Unlike the removal and rename executors, this class does not implement
 * CsrfPreventionExecutor.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SearchGroups implements DefaultRequestExecutor {

    /**
     * newInstance returns this one shared instance. execute keeps all request values in locals, so
     * calls do not share state.
     */
    private static SearchGroups THIS = new SearchGroups();
    
    private static final Logger log = Logger.getLogger(AddConsumerUser.class);
    
    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        Path requestPath = request.getUriAsPath();
        // For /security/groupsearch/adm the filter text is "adm".
        String filterText = requestPath.lastPart();
        // Stays null when no consumerName parameter is sent, and is then passed to searchGroups as
        // null.
        String consumerName = null;

        // Get the consumer name (if sent)
        for (Tuple2<String,List<String>> param : request.getParamList()) {
            // Only the first value of each parameter is read. The name match ignores case, so
            // consumername also counts, and if the parameter appears more than once the last
            // occurrence wins.
            String paramName = param._1();
            String paramValue = param._2().get(0);
            if (paramName.equalsIgnoreCase("consumerName")) {
                consumerName = paramValue;
            }
        }
        
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            Collection<Principal> principals = localApi.searchGroups(filterText, consumerName);
            // A locale collator orders names by language rules rather than by char codes. With
            // String.compareTo, "Bob" sorts before "alice" because 'B' is 66 and 'a' is 97, while
            // an English collator puts "alice" first.
            final Collator collator = Collator.getInstance(request.getLocale());
            // The anonymous comparator captures collator, which is why it is declared final; only
            // principal names are compared.
            Comparator<Principal> comparePrincipals = new Comparator<Principal>() {
                @Override
                public int compare(Principal p1, Principal p2) {
                    return collator.compare(p1.getName(), p2.getName());
                }
            };
            // The collection is copied into an array sized to match so Arrays.sort can order it,
            // whatever collection type searchGroups returned.
            Principal[] principalList = principals.toArray(new Principal[principals.size()]);
            Arrays.sort(principalList, comparePrincipals);
        
            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            // Only each principal's name is written, in sorted order; with no matches the output
            // is an empty array.
            for (Principal p : principalList) {
                writer.value(p.getName());
            }
            writer.closeArray();
            return new JsonResponse(200, writer.toString());
            
        } catch (LocException le) {
            // A LocException is logged with its stack trace at DEBUG, and its localized message is
            // returned to the client.
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Error searching for users", le);
            }
            return new JsonErrorResponse(le.getLocMsg(), request.getLocale());
        } catch (Exception ex) {
            // Unexpected exceptions are logged at ERROR and answered with UNKNOWN_ERROR.
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", ex);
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
        // GET with a single ? segment, which execute reads as the filter text.
        return new DispatchRule[]{ DispatchRule.rule("/security/groupsearch/?", HTTPMethod.GET) };
    }

}
