/*
 * Handles a POST that sets a data source's data model from a path carried in the request URI. The
 * path is passed on as a plain string, not as a resolved URI. execute takes the data source name
 * and the trailing path from the URI and calls the caller's DataSourceApi obtained through
 * LocalClientService. It returns OK, or a JSON error built from the failure.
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

import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SetDataModelFromPath implements DefaultRequestExecutor, CsrfPreventionExecutor
{
    /**
     * newInstance returns this shared instance, so request data is read from RequestState rather
     * than kept in fields.
     */
    private static SetDataModelFromPath THIS = new SetDataModelFromPath();
    private static final Logger log = LogManager.getLogger(SetDataModelFromPath.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        Path uriPath = request.getUriAsPath();

        new TreeMap<String, String>();

        String dsName = uriPath.getPart(2);

        // The source path is whatever follows the ~ segment. For /ds/setdmfrompath/sales/~/a/b,
        // with parts counted from zero, size is 6 and subPath(4) gives a/b. With only four parts
        // the path stays empty.
        Path path;
        if(uriPath.size() > 4 )
            path = uriPath.subPath(4);
        else
            //if source path is empty, use default path
            path = new Path("");

        LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
        try {
            localDs.setDataModelFromPath(dsName,path.asString());
        }
        catch (LocException e){
            // A LocException carries its own localized message, while any other exception is
            // logged and mapped to UNKNOWN_ERROR.
            return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        return new ResponseOK();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/ds/setdmfrompath/?/~/*", HTTPMethod.POST) };
    }
}
