/*
 * Lists the data sources the requesting user can see as a JSON array of name/type objects,
 * optionally narrowed to the projects named in the "scope" parameter. A GET on /ds reaches
 * execute, which reads the current request from RequestState, gets that user's DataSourceApi
 * through the registered LocalClientService, and writes each map entry with JsonWriter. The
 * executor keeps no per-request fields, so one shared instance serves every call.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Default Executor to list all data sources.
 */
public class GetDataSources implements DefaultRequestExecutor
{
    private static GetDataSources THIS = new GetDataSources();
    
    private static final Logger log = Logger.getLogger(GetDataSources.class);
    
    @Override
    public RequestExecutor newInstance() {
       // Returns the one static instance instead of building a new object each time, which works
       // because execute keeps all request data in local variables taken from RequestState.
       return THIS;
    }
    
    /**
     * Gets a list of data sources.
     *
     * @return A JsonResponse type containing the list of data sources.
     */
    @Override
    public HTTPResponse execute() {

        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        ArrayList<String> projectList = new ArrayList<String>();
        String paramProjects = request.getParam("scope");
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
        
        // Collect the comma-separated project names given in the "scope" parameter
        // to restrict the listing to those projects.
        if (null != paramProjects && paramProjects.length() > 0) {

            StringTokenizer tokenizer = new StringTokenizer(paramProjects, ",");
            while (tokenizer.hasMoreTokens()) {

                // Tokens are trimmed, so "a, b" yields "a" and "b"; StringTokenizer skips empty
                // tokens, so "a,,b" gives two project names, not three.
                projectList.add(tokenizer.nextToken().trim());

            }

        }

        // An empty projectList is passed when scope is missing or empty; this call sits before the
        // try block, so an exception thrown here leaves the method instead of becoming a
        // JsonErrorResponse.
        Map<String, String> dataSources = localDs.getDataSourceList(projectList);

        JsonWriter writer = new JsonWriter(true); // Create new JsonWriter to write DataSet names
        
        try {
         
            // The array is opened and closed whatever the map holds, so an empty listing still
            // produces an empty JSON array.
            writer.openArray();
            if (!dataSources.isEmpty()) {
            
                for (Map.Entry<String, String> ent : dataSources.entrySet()) {
                    
                    writer.openObject();
                    // Each entry becomes an object with the map key as "name" and the map value as
                    // "type", in the map's own iteration order.
                    writer.field("name", ent.getKey());
                    writer.field("type", ent.getValue());
                    writer.closeObject();
                    
                }
                
            }
            writer.closeArray();
            
            if(log.isEnabledFor(Level.DEBUG)) {
                log.debug("Returning data source listing: "+ writer.toString());
            }

        }
        catch (LocException e) {

            return new JsonErrorResponse(e.getLocMsg(), request.getLocale()); // Get the LocException from the caught exception

        }
        catch (Exception e) { // Catch all generic errors not expected and not caught by the previous exceptions

            if (log.isEnabledFor(Level.ERROR)) log.error("Error occurred at Rest API: ", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());

        }

        // Reached only when every write succeeded, so the writer holds the complete array.
        return new JsonResponse(200, writer.toString());
    }
    
    @Override
    public DispatchRule[] getDispatchRules() {

        return new DispatchRule[] { DispatchRule.rule("/ds", HTTPMethod.GET) };
        
    }

}
