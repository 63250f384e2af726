/*
 * Lists the data sources visible through the caller's DataSourceApi as a JSON array of objects
 * with name and type fields. An optional comma-separated "scope" query parameter is split into a
 * trimmed list of projects used as the filter. An empty list is passed when scope is absent or
 * empty. newInstance always returns the single static instance, so execute keeps its state in
 * locals.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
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
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetDataSources implements DefaultRequestExecutor {

    /**
     * One shared instance serves every newInstance call, so fields here must not hold per-request
     * data.
     */
    private static GetDataSources THIS = new GetDataSources();
    private static final Logger log = LogManager.getLogger(GetDataSources.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        // get the request
        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        // Stays empty when scope is missing or "", and that empty list is still passed to
        // getDataSourceList.
        ArrayList<String> projectList = new ArrayList<String>();
        
        // Get the scope/project parameter.  If defined then user is filtering on specified projects
        String paramProjects = request.getParam("scope");

        // Invoke service matching the URI method
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        // This lookup and the getDataSourceList call below sit outside the try block, so their
        // exceptions are not turned into JSON errors by this method.
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

        // Now parse the project list and build list of projects which the user is filtering on.
        if ((paramProjects != null) && (paramProjects.length() > 0)) {
            // Tokenize the project list
            StringTokenizer tokenizer = new StringTokenizer(paramProjects, ",");
            
            // StringTokenizer skips empty runs between commas, but whitespace-only tokens survive
            // as "" after trim. For example, "a, b,,c" gives [a, b, c], while "a, ,b" gives [a,
            // "", b].
            while (tokenizer.hasMoreTokens()) {
                projectList.add(tokenizer.nextToken().trim());
            }
        }
        
        Map<String, String> dataSources = localDs.getDataSourceList(projectList); // User has no data sources, so empty array is returned.
        
        JsonWriter writer = new JsonWriter(true);
        try {
            writer.openArray();
            // An empty map still produces a valid "[]" because the array is opened and closed
            // regardless.
            if (!dataSources.isEmpty()) {
                for (Map.Entry<String, String> ent : dataSources.entrySet()){
                    writer.openObject();
                        writer.field("name", ent.getKey());
                        writer.field("type", ent.getValue());
                    writer.closeObject();
                }
            }
            writer.closeArray();
            // The guard avoids building the JSON string for the log message when DEBUG is off.
            if (log.isEnabled(Level.DEBUG)){
                log.debug("Returning data source listing: " + writer.toString());
            }
        } catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
        // Reached only when writing succeeded. The body is the array written above, in the map's
        // iteration order.
        return new JsonResponse(200, writer.toString());
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/ds", HTTPMethod.GET)
        };
    }

}
