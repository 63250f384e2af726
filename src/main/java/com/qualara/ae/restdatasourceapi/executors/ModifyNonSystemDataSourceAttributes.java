/*
 * Updates a data source's description, public flag and user attributes through a POST, leaving
 * system attributes out. Any "systemAttributes" field in the body is never read. The name comes
 * from the last URI segment and the replaceAll flag from a header. Both travel with the
 * DataSourceInfo built from the body to modifyNonSystemDataSourceAttributes on the caller's
 * DataSourceApi. Localized exceptions become JSON errors with their message, and others are logged
 * and reported as an unknown error.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModifyNonSystemDataSourceAttributes implements DefaultRequestExecutor, CsrfPreventionExecutor
{
    /**
     * A single shared instance is returned for every request; it holds no per-request fields.
     */
    private static ModifyNonSystemDataSourceAttributes THIS = new ModifyNonSystemDataSourceAttributes();
    
    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        
        //replaceAll parameter will tell if the system should removeAll attributes from the datasource
        String replaceStr = request.getHeader("replaceAll");
        // The comparison ignores case, so "True" enables replacement, while a missing header or
        // any other text leaves it false.
        boolean replaceAll = ( replaceStr != null && replaceStr.toLowerCase().equals("true") ? true : false);
        
        //1. locate the URI specified dataSet
        String dsName = request.getUriAsPath().lastPart();

        LocalClientService serv = ServiceRegistrar.get().getService( LocalClientService.class );
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
        // Only the name is set up front; the remaining fields depend on the body.
        DataSourceInfo newDS = new DataSourceInfo(dsName);
        
        //3. grab the body & build a datainfo object
        JsonDeflater deflater = new JsonDeflater();
        
        try 
        {
            String body = request.getBodyAsString();
            // An empty body skips parsing and the empty-update check, so the API call below still
            // runs with a bare name and the flag.
            if ( !body.isEmpty() )
            {
                JObject jasonObj = deflater.deflateObject(new StringReader(body));
                
                // get description
                String newDescription = jasonObj.getString("description");
                newDS.setDsDescription(newDescription);

                //check whether the dataset should be public or private
                String str = jasonObj.getString("isPublic");
                // Only a value read as exactly "true" marks the data source public; anything else,
                // including a missing field, makes it private.
                newDS.setPublic("true".equals(str) );
             
                Map<String, String> attrMap = new HashMap<String, String>();
                
                // get attributes
                JObject attributes = jasonObj.getObject("attributes");
                
                //if no description or attributes are put in the body AND the replaceAll parameter is false, this request will cause an exception
                if (!replaceAll && newDescription == null && attributes == null)
                {
                    // throw exception
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_ATTRIBUTES_LIST_EMPTY);
                }
                
                // copy the user attributes
                if (attributes!= null)
                {
                    //get all attribute names
                    for (String fieldName : attributes.getFields()) 
                    {
                        attrMap.put(fieldName, attributes.getString(fieldName));
                    }
                    // The map is attached only when an "attributes" object exists; an empty object
                    // attaches an empty map.
                    newDS.setAttributes(attrMap);
                }
            }
            // This line runs both after parsing and for an empty body; replaceAll is forwarded
            // unchanged.
            localDs.modifyNonSystemDataSourceAttributes(newDS, replaceAll);
        }
        catch(LocException e)
        {
            // Localized failures keep their own message, rendered in the request locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch( Exception e)
        {
            if ( log.isEnabled(Level.ERROR) )
            {
                log.error("Error occurred at Rest API: ", e);
            }
            // Other exceptions are logged in full, and the client receives only the generic
            // unknown-error code.
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }
        
        return new ResponseOK();        
    }

    
    @Override
    public DispatchRule[] getDispatchRules()
    {
        // The data source name is read with lastPart, so it is expected as the segment after
        // /ds/nonsysattributes/.
        return new DispatchRule[] {DispatchRule.rule("/ds/nonsysattributes/?", HTTPMethod.POST)};
    }

    private static final Logger log = LogManager.getLogger( ModifyNonSystemDataSourceAttributes.class );

}
