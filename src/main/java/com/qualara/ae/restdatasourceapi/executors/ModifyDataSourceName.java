/*
 * Renames a data source through a POST. The current name comes from the URI path, and the new one
 * from the "name" field of the JSON body. The new name is checked by LocalHelper.validateName and
 * then passed to renameDataSource on the requesting user's DataSourceApi. An empty body renames
 * nothing and still returns OK. Localized errors return their message, and other exceptions are
 * logged and reported as an unknown error.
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
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModifyDataSourceName implements DefaultRequestExecutor, CsrfPreventionExecutor
{

    @Override
    public RequestExecutor newInstance()
    {
        // THIS is declared further down, but static initialization finishes before any instance
        // method runs, so it is never null here.
        return THIS;
    }

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        Path uriPath = request.getUriAsPath();
        // Unlike lastPart, which the sibling executors use, this reads a fixed path position. The
        // name's place in the URI must match the layout of the dispatch rule.
        String dsName = uriPath.getPart( 2 );

        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

        // get the body of the request
        try
        {
            String body = request.getBodyAsString();
            // With an empty body no rename happens, but the method still falls through to
            // ResponseOK.
            if (body.length() > 0)
            {
                JsonDeflater deflater = new JsonDeflater();
                JObject res = deflater.deflateObject( new StringReader( body));
                String newName = res.getString("name");
                // Validation runs first, so any exception it throws stops the rename from being
                // attempted.
                LocalHelper.validateName(newName);
                localDs.renameDataSource(dsName, newName);
            }
        }
        catch(LocException e)
        {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch(Exception e)
        {
            if ( log.isEnabled(Level.ERROR) )
            {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }
        
        return new ResponseOK();
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[] {DispatchRule.rule("/ds/rename/?", HTTPMethod.POST)};
    }

    private static ModifyDataSourceName THIS = new ModifyDataSourceName();
    private static final Logger log = LogManager.getLogger( ModifyDataSourceName.class );


}
