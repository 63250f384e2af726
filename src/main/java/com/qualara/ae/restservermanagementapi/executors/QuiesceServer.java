/*
 * Serves a GET that quiesces one server, identified by the path segment after quiesce, through the
 * server management API. execute gets a client for the caller's user and locale and calls quiesce.
 * It keeps ANALYTIC_SERVER_QUIESCED as the success marker in a local status. The catch blocks
 * check API errors first, then other localized exceptions, then everything else. On success a
 * JsonExecutionResponse returns the status together with the server id from the URI.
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
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.json.JsonExecutionResponse;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class QuiesceServer implements DefaultRequestExecutor {

    private static Logger log = Logger.getLogger( QuiesceServer.class );

    @Override
    public HTTPResponse execute() {
        // Any catch block that does not return replaces this sentinel.
        ApplicationCode status = ApplicationCode.ANALYTIC_SERVER_QUIESCED;

        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        String serverId = null;

        try {
            // parse the uri so we can get the server name

            Path uri = request.getUriAsPath();
            // For /servermanagement/quiesce/s1 the server id is expected in part 2, s1.
            serverId = uri.getPart( 2 ); // 2 is the parameter position

            // call api to quiesce this server

            LocalClientService clientService = (LocalClientService)ServiceRegistrar.get().getService( LocalClientService.class );
            ApiStub client = clientService.getClient( request.getUser(), request.getLocale() );
            ServerManagementApi lsma = client.getServerManagementApi();
            lsma.quiesce( serverId );
        } catch (AnalyticApiException e) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                // Only the localized message object is logged here, not the exception, so no stack
                // trace is written for API errors.
                log.error( e.getLocMsg() );
            }

            // ANALYTIC_CANNOT_QUIECSE_SERVER is kept as it is, and ANALYTIC_SERVER_UNKNOWN returns
            // the API's own message. Any other API code becomes a plain ANALYTIC_SERVER_UNKNOWN
            // reply.
            if(ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER == ApplicationCode.fromCode( e.getLocMsg().getCode())){
                status = ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER;
            } else if(ApplicationCode.ANALYTIC_SERVER_UNKNOWN == ApplicationCode.fromCode( e.getLocMsg().getCode())){
                return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
            }else{
                status = ApplicationCode.ANALYTIC_SERVER_UNKNOWN;
            }

        } catch ( LocException e ) {
            // Other localized exceptions are answered at once with their own message rather than
            // with a mapped code.
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( e.getMessage(), e );
            }
            return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
        }
        catch ( Exception ex ) {
            // Remaining failures are logged with their stack trace and then with their message
            // alone, and are reported as ANALYTIC_SERVER_UNKNOWN.
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( "Error occurred at Rest API: ", ex );
            }
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( ex.getMessage() );
            }
            status = ApplicationCode.ANALYTIC_SERVER_UNKNOWN;
        }

        // On success the reply pairs the success code with the server id taken from the URI.
        if ( status != ApplicationCode.ANALYTIC_SERVER_QUIESCED ) {
            return new JsonErrorResponse( status, request.getLocale() );
        } else {
            //return status code with the server id
            return new JsonExecutionResponse( status, serverId );
        }
    }

    @Override
    public RequestExecutor newInstance() {
        return new QuiesceServer();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // Unlike the other server management actions in these executors, quiesce is routed on GET
        // with one server segment.
        return new DispatchRule[]{
                DispatchRule.rule( "/servermanagement/quiesce/?", HTTPMethod.GET)
        };
    }

}
