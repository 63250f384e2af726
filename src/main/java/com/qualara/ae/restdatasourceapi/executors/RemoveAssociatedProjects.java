/*
 * Detaches projects from a data source through a POST. The data source is named by the last URI
 * segment, and the body is a JSON array of project ids. The ids are collected into a list and
 * passed to DataSourceApi.removeAssociatedProjects. The per-project map that call returns is
 * rendered as a JSON array of single-field objects. Localized exceptions become JSON errors with
 * their message, and others are logged and reported as an unknown error.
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
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.json.JArray;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoveAssociatedProjects implements DefaultRequestExecutor, CsrfPreventionExecutor
{
    /**
     * One shared instance handles every request; all request data is kept in locals.
     */
    private static RemoveAssociatedProjects THIS = new RemoveAssociatedProjects();
    
    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        
        //1. locate the URI specified dataSet
        String dsName = request.getUriAsPath().lastPart();
        
        LocalClientService serv = ServiceRegistrar.get().getService( LocalClientService.class );
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
       
        // This initial empty map is replaced by the API result whenever the call completes.
        Map<String, String> results = new TreeMap<String, String>();
        
        //create array for projects for request
        Collection<String> projects = new ArrayList<String>();
        //3. grab the body & collect the project ids
        try 
        {
            JsonDeflater deflater = new JsonDeflater();
            String body = request.getBodyAsString();
            // The body must parse as a JSON array; each element is then read as a string by its
            // index.
            JArray jasonObj = deflater.deflateArray(new StringReader(body));
            for (int i=0; i< jasonObj.getSize(); i++)
            {
                projects.add(jasonObj.getString(i));
            }
           // The returned map, keyed by project, is what createResponse turns into the response
           // body.
           results = localDs.removeAssociatedProjects(dsName, projects);
        }
        catch(LocException e)
        {
            // Localized failures return their message in the request locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch(Exception e)
        {
            if ( log.isEnabled(Level.ERROR) )
            {
                log.error("Error occurred at Rest API: ", e);
            }
            // Other exceptions are logged with their stack trace, and the client sees only the
            // generic unknown-error code.
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }
        
        return createResponse(results);
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        // The name is read with lastPart, so it is expected after /ds/projects/remove/.
        return new DispatchRule[] {DispatchRule.rule("/ds/projects/remove/?", HTTPMethod.POST)};
    }

    private static final Logger log = LogManager.getLogger( RemoveAssociatedProjects.class );

    /**
     * return the map result of the modification as an array of single field objects
     * [{"Project1 Project Id":"False"}, 
     *  {"Project2 Project Id":"True"}, 
     *   ...
     *  {"ProjectN Project Id" : "True"}]
     * @param resultMap
     * @return
     */
    private HTTPResponse createResponse(Map<String, String> resultMap)
    {
        JsonWriter writer = new JsonWriter(true);
        // For a null or empty map no array is opened, and whatever the untouched writer produces
        // is sent.
        if (resultMap != null && resultMap.size() > 0)
        {
            writer.openArray();
            Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet().iterator();
            while (iterator.hasNext())
            {
                Map.Entry<String, String> entry = iterator.next();
                // Each entry becomes its own object; for example, a map {p1=True, p2=False} is
                // written as [{"p1":"True"},{"p2":"False"}], following the map's iteration order.
                writer.openObject().
                    field(entry.getKey(), entry.getValue()) 
                    .closeObject();
            }
            writer.closeArray();
        }
        return new JsonResponse(writer.toString());
    }
}
