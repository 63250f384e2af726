/*
 * Handles DELETE requests that remove a data source for the calling user. The data source name is
 * the last URI segment, deletion goes through deleteDataSource, and an OK response follows only if
 * nothing was thrown. A LocException returns its localized message. Any other exception is logged
 * and returns an unknown-error response without the exception text.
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
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DeleteDataSource implements DefaultRequestExecutor, CsrfPreventionExecutor {

    private static DeleteDataSource THIS = new DeleteDataSource();
    private static final Logger log = LogManager.getLogger(DeleteDataSource.class);
    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        /* Get the local client API bound to the current user and locale */
        User user = request.getUser();
        // These run outside the try, so a failure to look up the service or build the client
        // propagates out of execute.
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
        // The last segment is taken as a Path and then converted to its string form for the API
        // call.
        Path dsNamePath = request.getUriAsPath().lastPartAsPath();
        String dsName  = dsNamePath.asString();
        try {
            /*
             * To delete a data source, get the name from the URL, delete and return success
             */
            localDs.deleteDataSource(dsName);
        } catch(LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch(Exception e) {
        	if(log.isEnabled(Level.ERROR)) {
        		log.error("Error occurred at Rest API: ", e);
        	}
            // Unlike the create handlers, this error response carries no exception message.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
        
        // Placed after the try so it runs only when deleteDataSource returned normally.
        return new ResponseOK();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/ds/?", HTTPMethod.DELETE)            
        };
    }

}
