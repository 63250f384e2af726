/*
 * Moves a data source's files from one folder to another through a POST. The outcome is reported
 * as a JSON object with a single "result" field. The data source is named by the last URI segment.
 * Both folder names are looked up first in the headers, then in the request parameters, and
 * default to an empty string. Localized exceptions become JSON errors with their message, and
 * others are logged and reported as an unknown error.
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
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MoveDataSourceFiles implements DefaultRequestExecutor, CsrfPreventionExecutor
{
    private static MoveDataSourceFiles THIS = new MoveDataSourceFiles();
    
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
        
        Map<String, String> dependentObjsMap = new TreeMap<String, String>();
        // result is reassigned only by a completed API call; if the call throws, an error response
        // is returned instead. So a false in the JSON means the API itself returned false.
        boolean result = false;
        //3. read the body, then take the folders from the headers or parameters
        try 
        {
            String body = request.getBodyAsString();
            
            // If a folder appears in neither a header nor a parameter, the empty string is passed
            // through to the API rather than rejected.
            String fromFolder = getParam(request, "fromFolder", "");
            String toFolder = getParam(request, "toFolder", "");
            result = localDs.moveDataSourceFiles(dsName, fromFolder, toFolder);
        }
        catch(LocException e)
        {
            // Localized failures return their message in the caller's locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch(Exception e)
        {
            if ( log.isEnabled(Level.ERROR) )
            {
                log.error("Error occurred at Rest API: ", e);
            }
            // Other exceptions are logged with their stack trace, and only the generic
            // unknown-error code reaches the client.
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }
        
        return createResponse(result);
    }
    
    /**
     * return the result of the move
     * {"result": false}
     * @param result
     * @return
     */
    private HTTPResponse createResponse(boolean result)
    {
        JsonWriter writer = new JsonWriter(true);
        // The object holds just the boolean, for example {"result": true} after a successful move.
        writer.openObject()
            .field("result", result)
            .closeObject();
        
        return new JsonResponse(writer.toString());
    }

    
    @Override
    public DispatchRule[] getDispatchRules()
    {
        // The name is taken with lastPart, so it is expected after /ds/movefiles/.
        return new DispatchRule[] {DispatchRule.rule("/ds/movefiles/?", HTTPMethod.POST)};
    }

    private static final Logger log = LogManager.getLogger( MoveDataSourceFiles.class );

    private String getParam(HTTPRequest request, String name, String defaultValue)
    {
        // A header wins over a parameter of the same name; for example, a fromFolder header "a"
        // and a fromFolder parameter "b" yield "a". The default is used only when both are absent.
        return request.getHeader(name) != null ? request.getHeader(name) : (request.getParam(name) != null ? request.getParam(name) : defaultValue);
    }
}
