/*
 * Handles a POST that starts a quiesce-and-move for one tiered group through the server management
 * API. It follows the same steps as the abort executor: it reads the group name from the URI and
 * gets a client for the caller's user and locale. It then makes the API call and keeps
 * ANALYTIC_SERVER_QUIESCED as the success marker in a local status. API error codes are remapped
 * to server-level codes before the final branch builds either an empty OK reply or a localized
 * JSON error.
 */
package com.qualara.ae.restservermanagementapi.executors;

import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.ServerManagementApi;
import com.qualara.ae.client.exception.AnalyticApiException;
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
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ClusterQuiesceAndMove implements DefaultRequestExecutor {

    private static Logger log = Logger.getLogger( ClusterQuiesceAndMove.class );

    @Override
    public HTTPResponse execute() {
        // This is the success sentinel, and any catch block replaces it with an error code.
        ApplicationCode status = ApplicationCode.ANALYTIC_SERVER_QUIESCED;

        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        String tieredGroupName = null;

        try {
            // parse the uri so we can get the tiered group name

            Path uri = request.getUriAsPath();
            tieredGroupName = uri.getPart( 2 ); // 2 is the parameter position

            // call api to quiesce and move the tiered group

            LocalClientService clientService = (LocalClientService)ServiceRegistrar.get().getService( LocalClientService.class );
            ApiStub client = clientService.getClient( request.getUser(), request.getLocale() );
            ServerManagementApi lsma = client.getServerManagementApi();
            lsma.clusterQuiesceAndMove( tieredGroupName );
        } catch (AnalyticApiException e) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( e.getMessage(), e );
            }

            // When the API reports that the cluster cannot be quiesced, the client receives the
            // server-level ANALYTIC_CANNOT_QUIECSE_SERVER code instead.
            if(ApplicationCode.ANALYTIC_CANNOT_QUIECSE_CLUSTER == ApplicationCode.fromCode( e.getLocMsg().getCode())){
                status = ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER;
            } else if(ApplicationCode.ANALYTIC_SERVER_UNKNOWN == ApplicationCode.fromCode( e.getLocMsg().getCode())){
                // An ANALYTIC_SERVER_UNKNOWN error keeps the API's own localized message. Every
                // other API code becomes a plain ANALYTIC_SERVER_UNKNOWN reply.
                return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
            }else{
                status = ApplicationCode.ANALYTIC_SERVER_UNKNOWN;
            }

        }
        catch ( Exception ex ) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( ex.getMessage() );
            }
            // Non-API exceptions get the same ANALYTIC_SERVER_UNKNOWN code as unmatched API
            // errors.
            status = ApplicationCode.ANALYTIC_SERVER_UNKNOWN;
        }

        // Reaching this point with the sentinel unchanged means the API call returned normally, so
        // the reply is an empty ResponseOK.
        if(status != ApplicationCode.ANALYTIC_SERVER_QUIESCED){
            return new JsonErrorResponse( status,request.getLocale() );
        }else {
            //return ok
            return new ResponseOK();
        }
    }

    @Override
    public RequestExecutor newInstance() {
        return new ClusterQuiesceAndMove();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // Matches POST on quiesceAndMove followed by one group segment.
        return new DispatchRule[]{
                DispatchRule.rule( "/servermanagement/quiesceAndMove/?", HTTPMethod.POST)
        };
    }

}
