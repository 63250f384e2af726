/*
 * Handles a POST that grants read access on a data source. It parses the body as a JSON object
 * whose optional "users" and "groups" string arrays become principals tagged USER or GROUP. It
 * hands them to the data-source client API for the requesting user. The result map is returned
 * through DataSourceHelpers.createResponse. An empty body gives a missing-body error. A
 * LocException returns its localized message, and any other exception is logged and reported as an
 * unknown error.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.MetaPrincipal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restdatasourceapi.DataSourceHelpers;
import com.qualara.ae.security.User;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * {@code AddDataSourceReaders}
 * <p/>
 * Executor class for REST requests at the following endpoints:
 * <p/>
 * <li> POST /ds/readers/{datasource} </li>
 * <p/>
 * It calls the addDataSourceReaders method in {@link DataSourceApi}
 *
 * @see AddDataSourceReaders#getDispatchRules()
 */
public class AddDataSourceReaders implements DefaultRequestExecutor, CsrfPreventionExecutor {
    /**
     * Store the current RequestExecutor in this variable for repeated reuse
     */
    private static AddDataSourceReaders THIS = new AddDataSourceReaders();
    private static final Logger log = Logger
            .getLogger( AddDataSourceReaders.class );

    /*
    * (non-Javadoc)
    *
    * @see com.qualara.ae.rest.executor.RequestExecutor#execute()
    */
    public HTTPResponse execute() {

        // The request comes from the per-request state holder rather than a parameter.
        final HTTPRequest request = RequestState.< HTTPRequest >get().getValue();
        final User user = request.getUser();
        // The data source name is the last part of the path that lastPartAsPath() returns from the
        // request URI.
        final String dsName = request.getUriAsPath().lastPartAsPath().lastPart();
        try {

            // The client lookup sits inside the try, so a failure while obtaining it also becomes
            // a JSON error response.
            final LocalClientService serv = ServiceRegistrar.get().getService( LocalClientService.class );
            final DataSourceApi localDs = serv.getClient( user, request.getLocale() ).getDataSourceApi();

            final String body = request.getBodyAsString();
            Map< String, String > resultsMap = null;

            // Only an empty string counts as a missing body; any non-empty text goes to the
            // parser, and a parse failure is handled by the catches below.
            if ( !body.isEmpty() ) {
                final JsonDeflater deflater = new JsonDeflater();
                final JObject res = deflater.deflateObject( new StringReader( body ) );
                final Collection< MetaPrincipal > readerList = getPrincipalArrayFromJson( res );
                // The list may be empty if neither array is present; it is still sent to the API.
                resultsMap = localDs.addDataSourceReaders( dsName, readerList );
                return DataSourceHelpers.createResponse( resultsMap );
            }
            // Reached only when the body is empty, since the non-empty branch always returns.
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( "the add data source readers message has no body" );
            }
            return new JsonErrorResponse( ApplicationCode.HTTP_MISSING_BODY, request.getLocale() );
        } catch ( final LocException e ) {
            if ( log.isEnabledFor( Level.DEBUG ) ) {
                // Logs only the data source name; the localized message from the exception is what
                // the caller sees.
                log.debug( "Failed to add readers to data source: " + dsName );
            }
            return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
        } catch ( final Exception e ) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( "Error occurred at Rest API: ", e );
            }
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }
    }

    /*
    * (non-Javadoc)
    *
    * @see com.qualara.ae.rest.executor.RequestExecutor#newInstance()
    */
    public RequestExecutor newInstance() {
        // Hands back the shared instance; execute keeps no per-request fields.
        return THIS;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.qualara.ae.rest.DispatchRuleProvider#getDispatchRules()
     */
    public DispatchRule[] getDispatchRules() {
        // The trailing wildcard lets any data source name follow /ds/readers/.
        return new DispatchRule[]{ DispatchRule.rule( "/ds/readers/*", HTTPMethod.POST ) };
    }

    /**
     * Users are added first, then groups, and duplicates are kept. A missing array is skipped. For
     * example, {"users":["u1"],"groups":["g1"]} gives [u1 as USER, g1 as GROUP], and {} gives an
     * empty list.
     */
    private List< MetaPrincipal > getPrincipalArrayFromJson( final JObject jObj ) {
        final List< MetaPrincipal > principalArray = new ArrayList< MetaPrincipal >();

        final JArray users = jObj.getArray( "users" );
        final JArray groups = jObj.getArray( "groups" );
        if ( users != null ) {
            for ( int i = 0; i < users.getSize(); i++ ) {
                principalArray.add( new MetaPrincipal( users.getString( i ), PrincipalKind.USER ) );
            }
        }
        if ( groups != null ) {
            for ( int i = 0; i < groups.getSize(); i++ ) {
                principalArray.add( new MetaPrincipal( groups.getString( i ), PrincipalKind.GROUP ) );
            }
        }

        return principalArray;
    }

}
