/*
 * Handles a POST that sets a data source's data model from a path given in the request URI. The
 * path is passed as plain text to the calling user's local DataSourceApi, rather than first being
 * resolved to a URI as SetDMFromPath does. The data source name and the path come from fixed URI
 * segments. Localized failures become JSON errors with their message, other exceptions are logged
 * and reported as an unknown error, and success returns an empty OK response.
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
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SetDataModelFromPath implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * A single shared object serves every request, which works because the only fields are static
     * and request data comes from RequestState.
     */
    private static SetDataModelFromPath THIS = new SetDataModelFromPath();
    private static final Logger log=Logger.getLogger(SetDataModelFromPath.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {

        final HTTPRequest request = RequestState.get().getValue();
        final Path uriPath = request.getUriAsPath();
        final Map<String,Object> params = new TreeMap<String,Object>();
        String dsName = uriPath.getPart(2);
        // Segments from index 4 on form the model path. /ds/setdmfrompath/sales/~/models/m.xml has
        // six segments, so the path is models/m.xml, while a URI that stops at ~ has four and
        // gives an empty path.
        final Path path=(uriPath.size() > 4) ? uriPath.subPath(4):new Path("");
        final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        final DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

        try{
            localDs.setDataModelFromPath(dsName, path.asString());
        }catch (LocException e){
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }catch (Exception e){
            if(log.isEnabledFor(Level.ERROR)){
                log.error("Error occurred at Rest API: ",e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        return new ResponseOK();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/ds/setdmfrompath/?/~/*", HTTPMethod.POST),
        };
    }

}
