/*
 * Serves a GET that fetches the status text of one tiered group, named by the path segment after
 * tieredGroupStatus. execute gets a client for the caller's user and locale and calls
 * getTieredGroupStatus, storing the result in a local. Errors use the same remapping as the
 * cluster quiesce-and-move executor, with ANALYTIC_SERVER_QUIESCED as the success sentinel even
 * though this call only reads. On success makeJson wraps the status text in a 200 JSON reply.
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
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetTieredGroupStatus implements DefaultRequestExecutor {

    private static Logger log = Logger.getLogger( GetTieredGroupStatus.class );

    @Override
    public HTTPResponse execute() {
        // Although this call changes nothing, the sentinel works the same way here: any catch
        // block replaces it, and the final check compares against it.
        ApplicationCode status = ApplicationCode.ANALYTIC_SERVER_QUIESCED;

        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        String tieredGroupName = null;
        // This stays null unless the API call returns, and makeJson leaves the field out when it
        // is null.
        String tierStatus = null;

        try {
            // parse the uri so we can get the tiered group name

            Path uri = request.getUriAsPath();
            tieredGroupName = uri.getPart( 2 ); // 2 is the parameter position

            // call api to get the status of the tiered group

            LocalClientService clientService = (LocalClientService)ServiceRegistrar.get().getService( LocalClientService.class );
            ApiStub client = clientService.getClient( request.getUser(), request.getLocale() );
            ServerManagementApi lsma = client.getServerManagementApi();
            tierStatus = lsma.getTieredGroupStatus( tieredGroupName );
        } catch (AnalyticApiException e) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( e.getMessage(), e );
            }
            // A cluster-cannot-quiesce error is reported with the server-level
            // ANALYTIC_CANNOT_QUIECSE_SERVER code.
            if(ApplicationCode.ANALYTIC_CANNOT_QUIECSE_CLUSTER == ApplicationCode.fromCode( e.getLocMsg().getCode())){
                status = ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER;
            } else if(ApplicationCode.ANALYTIC_SERVER_UNKNOWN == ApplicationCode.fromCode( e.getLocMsg().getCode())){
                // ANALYTIC_SERVER_UNKNOWN keeps the API's localized message. Any other API code,
                // and any non-API exception below, becomes a plain ANALYTIC_SERVER_UNKNOWN reply.
                return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
            }else{
                status = ApplicationCode.ANALYTIC_SERVER_UNKNOWN;
            }

        }
        catch ( Exception ex ) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( ex.getMessage() );
            }
            status = ApplicationCode.ANALYTIC_SERVER_UNKNOWN;
        }

        // On success the body is built from tierStatus and sent with HTTP 200.
        if(status != ApplicationCode.ANALYTIC_SERVER_QUIESCED){
            return new JsonErrorResponse( status,request.getLocale() );
        }else {
            //return ok
            return new JsonResponse( 200, makeJson(tierStatus));
        }
    }

    @Override
    public RequestExecutor newInstance() {
        return new GetTieredGroupStatus();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // Matches GET on tieredGroupStatus followed by one group segment.
        return new DispatchRule[]{
                DispatchRule.rule( "/servermanagement/tieredGroupStatus/?", HTTPMethod.GET)
        };
    }

    /**
     * Returns {"status": value}, or {} when the value is null. A null from the API therefore still
     * produces a 200 reply with an empty object.
     */
    private static String makeJson( String status ) {
        JsonWriter writer = new JsonWriter( true );
        writer.openObject();
        if ( status != null ) {
            writer.field( "status", status);
        }
        writer.closeObject();
        return writer.toString();
    }


}
