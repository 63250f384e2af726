package com.qualara.ae.restcontainerapi.executors;

import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PutContainerAttributes implements DefaultRequestExecutor
{
    private static final PutContainerAttributes THIS = new PutContainerAttributes();
    private static final Logger log = Logger.getLogger(PutContainerAttributes.class);
    
    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        
        try
        {
            LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
            ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
            
            // Only a replaceAll header equal to "true", in any letter case, turns replacement on;
            // a missing header or any other value, such as "yes", leaves it false.
            String replaceStr = request.getHeader("replaceAll");
            boolean replaceAll = (replaceStr != null && replaceStr.toLowerCase().equals("true"));
            
            Path p = request.getUriAsPath();
            // The 2 matches the two fixed segments, container and attributes, that come before the
            // wildcard in the dispatch rule.
            Path source = RestFileHelper.resolveUri(p, 2);
            
            JsonDeflater deflater = new JsonDeflater();
            
            String body = request.getBodyAsString();
            // An empty body, or one that yields no object, leaves this map empty, and
            // putContainerAttributes is still called with it.
            Map<String, String> attrs = new HashMap<String, String>();
            if (!body.isEmpty())
            {
	            JObject jsonObj = deflater.deflateObject(new StringReader(body));
	            if (jsonObj != null)
	            {
		            for (String fieldName : jsonObj.getFields())
		            {
		            	// Every field is read through getString, so attributes reach the API as
		            	// string values whatever their JSON form.
		            	attrs.put(fieldName, jsonObj.getString(fieldName));
		            }
	            }
            }
	            
            local.putContainerAttributes(source, attrs, replaceAll);
            
            return new ResponseOK();
        }
        catch (ApiException e)
        {
            // An ApiException already carries a localized message, so it is returned directly and
            // not logged.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }
    
    @Override
    public RequestExecutor newInstance()
    {
        // The same static instance serves every request, which works because execute keeps all its
        // data in locals.
        return THIS;
    }
    
    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule [] {DispatchRule.rule("/container/attributes/*", HTTPMethod.PUT)};
    }
}
