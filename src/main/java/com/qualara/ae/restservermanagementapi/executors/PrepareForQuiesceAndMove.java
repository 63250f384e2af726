/*
 * Serves a POST that prepares a tiered group to be quiesced and moved to a destination cluster.
 * Both names come from the two segments after prepareQuiesceAndMove. execute gets a client for the
 * caller's user and locale and calls prepareForQuiesceAndMove, which returns the group leader's
 * name. Failures set a local status that starts at the ANALYTIC_SERVER_QUIESCED success sentinel.
 * The final branch sends either a localized error or a JSON body naming the leader, built by
 * makeJson.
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
import com.qualara.utilities.strings.StringUtils;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PrepareForQuiesceAndMove implements DefaultRequestExecutor {

    private static Logger log = Logger.getLogger( PrepareForQuiesceAndMove.class );

    @Override
    public HTTPResponse execute() {
        ApplicationCode status = ApplicationCode.ANALYTIC_SERVER_QUIESCED;

        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        String tieredGroupName = null;
        String destinationCluster = null;
        // This holds the leader name returned by the API and is written to the body only on
        // success.
        String tierGroupLeaderName = null;

        try {
            // parse the uri so we can get the tiered group and destination cluster names

            Path uri = request.getUriAsPath();
            // For /servermanagement/prepareQuiesceAndMove/grpA/clusterB, parts 2 and 3 are
            // expected to be grpA and clusterB, matching the rule's two placeholders.
            tieredGroupName = uri.getPart( 2 ); // 2 is the parameter position
            destinationCluster = uri.getPart( 3 );

            // prep for quiesce and move

            LocalClientService clientService = (LocalClientService)ServiceRegistrar.get().getService( LocalClientService.class );
            ApiStub client = clientService.getClient( request.getUser(), request.getLocale() );
            ServerManagementApi lsma = client.getServerManagementApi();
            tierGroupLeaderName = lsma.prepareForQuiesceAndMove( tieredGroupName, destinationCluster );
        } catch (AnalyticApiException e) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( e.getMessage(), e );
            }
            // The matched and unmatched branches both set ANALYTIC_CANNOT_QUIECSE_CLUSTER. Only
            // ANALYTIC_SERVER_UNKNOWN differs, because it returns the API's own localized message.
            if ( ApplicationCode.ANALYTIC_CANNOT_QUIECSE_CLUSTER
                    == ApplicationCode.fromCode( e.getLocMsg().getCode() ) ) {
                status = ApplicationCode.ANALYTIC_CANNOT_QUIECSE_CLUSTER;
            }
            else if ( ApplicationCode.ANALYTIC_SERVER_UNKNOWN
                    == ApplicationCode.fromCode( e.getLocMsg().getCode() ) ) {
                return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
            }
            else {
                status = ApplicationCode.ANALYTIC_CANNOT_QUIECSE_CLUSTER;
            }

        }
        catch ( Exception ex ) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( ex.getMessage() );
            }
            // Non-API exceptions are also reported as ANALYTIC_CANNOT_QUIECSE_CLUSTER.
            status = ApplicationCode.ANALYTIC_CANNOT_QUIECSE_CLUSTER;
        }

        // On success the HTTP status is the sub-code of ANALYTIC_SERVER_QUIESCED, converted by
        // StringUtils.toInt, which is given 200 as its default. The body carries the leader name.
        if ( status != ApplicationCode.ANALYTIC_SERVER_QUIESCED ) {
            return new JsonErrorResponse( status, request.getLocale() );
        }
        else {
            // return status code with the leader name
            return new JsonResponse( StringUtils.toInt( status.getSubCode(), 200 ),
                    makeJson( tierGroupLeaderName ) );

        }
    }

    @Override
    public RequestExecutor newInstance() {
        return new PrepareForQuiesceAndMove();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // Matches POST only, with exactly two segments after prepareQuiesceAndMove: the group,
        // then the destination cluster.
        return new DispatchRule[]{
                DispatchRule.rule( "/servermanagement/prepareQuiesceAndMove/?/?", HTTPMethod.POST)
        };
    }

    /**
     * A null leader name leaves out the "leader" field.
     */
    private static String makeJson( String leaderName ) {
        JsonWriter writer = new JsonWriter( true );
        writer.openObject();
        if ( leaderName != null ) {
            // A leader named node1 gives {"leader": "node1"}.
            writer.field( "leader", leaderName );
        }
        writer.closeObject();
        return writer.toString();
    }

}
