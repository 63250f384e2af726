/*
 * Answers GET requests with a JSON array describing each data source visible to the caller,
 * optionally limited to a list of projects. execute splits the scope parameter into project names
 * and asks the local DataSourceApi for details. It then writes one object per data source with its
 * core fields, an attributes object and a systemAttributes object. One shared instance serves
 * every request, so all per-request data stays in locals.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceDetails;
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
import java.util.Collection;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetDetailedDataSourceList implements DefaultRequestExecutor {

    /**
     * Single shared instance returned by newInstance, so the class must hold no per-request state.
     */
    private static GetDetailedDataSourceList THIS = new GetDetailedDataSourceList();
    private static final Logger log = LogManager.getLogger(GetDetailedDataSourceList.class);

    public RequestExecutor newInstance() {
        return THIS;
    }
    
    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        ArrayList<String> projectList = new ArrayList<String>();
        // Comma-separated project names; StringTokenizer skips empty tokens and each is trimmed,
        // so "a, b,,c" yields a, b and c, while a missing or empty value leaves the list empty.
        String paramProjects = request.getParam("scope");
        
        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
        
        if(paramProjects != null && paramProjects.length() > 0) {
            StringTokenizer tokenizer = new StringTokenizer(paramProjects, ",");
            while( tokenizer.hasMoreTokens() ) {
                projectList.add(tokenizer.nextToken().trim());
            }
        }
 
        // This call comes before the try block, so a failure here is not turned into a JSON error
        // by the handlers below.
        Collection<DataSourceDetails> dataSources = localDs.getDetailedDataSourceList(projectList);

        JsonWriter writer = new JsonWriter(true);
        try {
            writer.openArray();
            for(DataSourceDetails dsd : dataSources ) {
                writer.openObject();
                writer.field("name", dsd.getDsName() );
                writer.field("description", dsd.getDsDescription() );
                // isPublic is written as the string "true" or "false", not as a JSON boolean.
                writer.field("isPublic", Boolean.toString(dsd.isPublic()));
                writer.field("type", dsd.getDsType().name() );
                // Both dates are written as numbers, boxed from the long values the details object
                // returns.
                writer.field("creationDate", Long.valueOf(dsd.getCreationDate()) );
                writer.field("createdBy", dsd.getCreatedBy() );
                writer.field("modifiedDate", Long.valueOf(dsd.getModifiedDate()) );
                writer.field("modifiedBy", dsd.getModifiedBy() );

                // The outputProject field is left out entirely when the data source has none.
                String outputProject = dsd.getOutputProject();
                if(outputProject != null)
                    writer.field("outputProject", outputProject);
                Map<String,String>attrs = dsd.getAttributes();

                writer.field("attributes").openObject();
                for(Map.Entry<String,String> iter : attrs.entrySet()) {
                    writer.field(iter.getKey(), iter.getValue());
                }
                writer.closeObject();

                writer.field("systemAttributes").openObject();
                for(Map.Entry<String,String> iter : dsd.getSystemAttributes().entrySet()) {
                    // The key match ignores case, so a key such as DB.PASSWORD is blanked as well.
                    if(iter.getKey().equalsIgnoreCase("db.password")) {
                        // the password value is never returned; an empty value is sent in its place
                        writer.field(iter.getKey(), "");
                    } else {
                        writer.field(iter.getKey(), iter.getValue());
                    }
                }
                writer.closeObject();
                // Closes the per-data-source object opened at the top of the loop, after both
                // nested attribute objects are closed.
                writer.closeObject();
            }
            writer.closeArray();


            if(log.isEnabled(Level.DEBUG))
                log.debug("Returning detailed data source listing with " + dataSources.size() + " entries");

            
        } catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
        // Reached only when every write above succeeded; any exception has already returned an
        // error response.
        return new JsonResponse(200, writer.toString());
        
    }

    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {
            DispatchRule.rule("/ds/details", HTTPMethod.GET)
        };
    }
}
