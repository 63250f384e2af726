/*
 * Handles a POST that asks the server management API to abort a quiesce-and-move for one tiered
 * group, named by the path segment after abortQuiesceAndMove. execute reads the current request
 * from RequestState and gets a client for the caller's user and locale from the LocalClientService
 * in ServiceRegistrar. It then makes the call. Failures are folded into an ApplicationCode, with
 * ANALYTIC_SERVER_QUIESCED kept as the marker for success. The final branch turns any other code
 * into a JSON error, and newInstance gives the dispatcher a fresh executor each time.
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

public class AbortQuiesceAndMove implements DefaultRequestExecutor {

    private static Logger log = Logger.getLogger( AbortQuiesceAndMove.class );

    @Override
    public HTTPResponse execute() {
        // ANALYTIC_SERVER_QUIESCED only means that no failure has been seen yet; the catch blocks
        // overwrite it, and the check at the end compares against it.
        ApplicationCode status = ApplicationCode.ANALYTIC_SERVER_QUIESCED;

        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        String tieredGroupName = null;

        try {
            // parse the uri so we can get the tiered group name

            Path uri = request.getUriAsPath();
            // The rule's single ? placeholder follows two fixed segments, so for
            // /servermanagement/abortQuiesceAndMove/grpA the group name is expected in part 2,
            // grpA.
            tieredGroupName = uri.getPart( 2 ); // 2 is the parameter position

            // call api to abort quiesce and move in the tiered group

            LocalClientService clientService = (LocalClientService)ServiceRegistrar.get().getService( LocalClientService.class );
            ApiStub client = clientService.getClient( request.getUser(), request.getLocale() );
            ServerManagementApi lsma = client.getServerManagementApi();
            lsma.abortQuiesceAndMove( tieredGroupName );
        } catch (AnalyticApiException e) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( e.getMessage(), e );
            }

            // An unknown-group error from the API goes back with its own localized message. Every
            // other API error falls through and is reported with the plain
            // ANALYTIC_CLUSTER_UNKNOWN_TIEREDGROUP code.
            if(ApplicationCode.ANALYTIC_CLUSTER_UNKNOWN_TIEREDGROUP == ApplicationCode.fromCode( e.getLocMsg().getCode())){
                return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
            }
            status = ApplicationCode.ANALYTIC_CLUSTER_UNKNOWN_TIEREDGROUP;
        }
        catch ( Exception ex ) {
            // Any other failure ends as UNKNOWN_ERROR, and only its message is logged, without a
            // stack trace.
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( ex.getMessage() );
            }
            status = ApplicationCode.UNKNOWN_ERROR;
        }

        if(status != ApplicationCode.ANALYTIC_SERVER_QUIESCED){
            return new JsonErrorResponse( status,request.getLocale() );
        }else {
            //return ok
            return new ResponseOK();
        }
    }

    @Override
    public RequestExecutor newInstance() {
        return new AbortQuiesceAndMove();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // Matches only POST, with exactly one segment after abortQuiesceAndMove.
        return new DispatchRule[]{
                DispatchRule.rule( "/servermanagement/abortQuiesceAndMove/?", HTTPMethod.POST)
        };
    }

}
