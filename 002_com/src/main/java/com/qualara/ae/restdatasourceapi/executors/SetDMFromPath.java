/*
 * Handles a POST that sets a data source's data model from a file location given in the request
 * URI. It reads the data source name and a trailing path from the URI, resolves that path to a URI
 * through RestFileHelper, and asks the calling user's local DataSourceApi to load the model from
 * it. Localized failures become JSON errors carrying their message, anything else is logged and
 * reported as an unknown error, and success returns an empty OK response.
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
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SetDMFromPath implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * The class has no instance fields and reads each request from RequestState, so newInstance
     * hands this one shared object to every request.
     */
    private static SetDMFromPath THIS = new SetDMFromPath();
    private static final Logger log=Logger.getLogger(SetDMFromPath.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {

        final HTTPRequest request = RequestState.get().getValue();
        final Path uriPath = request.getUriAsPath();
        final Map<String,Object> params = new TreeMap<String,Object>();
        // Part 2 is taken as the data source name, and everything from part 3 on is resolved as
        // the model's location.
        String dsName = uriPath.getPart(2);
        final Path source= RestFileHelper.resolveUri(uriPath ,3);
        final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        // The client is built from the request's user and locale, so each request gets a client
        // tied to its own caller and its localized errors use that locale.
        final DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

        try{
            localDs.setDataModelFromPath(dsName, source.asUri());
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
            DispatchRule.rule("/ds/setdatamodelfrompath/?/~/*", HTTPMethod.POST),
        };
    }

}
