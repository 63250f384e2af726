/*
 * Handles a POST that links projects to a data source. It takes the data source name from the last
 * part of the request URI path and reads the body as a JSON array of project names. It passes them
 * to the data-source client API for the requesting user and locale. The returned name/result map
 * comes back as a JSON array of one-field objects. A LocException becomes an error response
 * carrying its localized message; any other exception is logged and reported as an unknown error.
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
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.json.JArray;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * {@code AddAssociatedProjects} Executor class for REST requests at the following endpoints:
 * <p>
 * <li> POST /ds/projects/add </li>
 * <p>
 * It calls the addAssociatedProjects method in {@link DataSourceApi}
 *
 * @see AddAssociatedProjects#getDispatchRules()
 */
public class AddAssociatedProjects implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * This object
     */
    private static AddAssociatedProjects THIS = new AddAssociatedProjects();

    private static final Logger log = Logger.getLogger( AddAssociatedProjects.class );

    /**
     * {@inheritDoc}
     *
     * @see com.qualara.ae.rest.executor.RequestExecutor#newInstance()
     */
    @Override
    public RequestExecutor newInstance() {
        // Returns the one instance created when the class loads, not a new object, so execute
        // keeps all per-request data in locals and reads the request from RequestState.
        return THIS;
    }


    /**
     * {@inheritDoc}
     *
     * @see com.qualara.ae.rest.executor.RequestExecutor#execute()
     */
    @Override
    public HTTPResponse execute() {

        // The request is not passed in; it comes from the per-request state holder for the current
        // call.
        final HTTPRequest request = RequestState.<HTTPRequest>get().getValue();
        final String dsName = request.getUriAsPath().lastPart();

        final LocalClientService serv = ServiceRegistrar.get().getService( LocalClientService.class );
        // The client is built for the request's user and locale, so the API call runs as that user
        // and its messages follow that locale.
        final DataSourceApi localDs = serv.getClient( request.getUser(), request.getLocale() ).getDataSourceApi();
        // Replaced by the API result below; each exception path returns before this initial empty
        // map could be written out.
        Map<String, String> results = new TreeMap<String, String>();

        Collection<String> projects = new ArrayList<String>();
        try {
            final JsonDeflater deflater = new JsonDeflater();
            final String body = request.getBodyAsString();
            // The body must be a JSON array of strings, e.g. ["p1","p2"] gives projects [p1, p2]
            // in the same order; a body that fails to parse ends in one of the handlers below.
            final JArray jasonObj = deflater.deflateArray( new StringReader( body ) );
            for(int i=0;i<jasonObj.getSize();i++) {
                projects.add( jasonObj.getString( i ) );
            }
            // The level check skips building the concatenated message when INFO is off.
            if  (log.isEnabledFor(Level.INFO)) {
                log.info( "In AddAssociatedProjects dsName:"+dsName+ "Projects are :"+jasonObj );
            }
            results = localDs.addAssociatedProjects( dsName, projects  );
        } catch ( final LocException e ) {
            // The exception already carries a localized message, which goes back to the caller
            // unchanged.
            return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
        } catch ( final Exception e ) {
            if  (log.isEnabledFor(Level.ERROR)) {
                // The full stack trace is logged, but the client only receives the generic
                // unknown-error code.
                log.error( "Error occurred at Rest API: ", e );
            }
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }
        return createResponse( results );
    }

    /**
     * {@inheritDoc}
     *
     * @see com.qualara.ae.rest.DispatchRuleProvider#getDispatchRules()
     */
    public DispatchRule[] getDispatchRules() {
        // Matches POST on /ds/projects/add, with or without a trailing slash.
        return new DispatchRule[] { DispatchRule.rule( "/ds/projects/add/?", HTTPMethod.POST ), };
    }


    
    /**
     * Each map entry becomes its own one-field object inside an array, e.g. {a=ok, b=failed} gives
     * [{"a":"ok"},{"b":"failed"}], in the map's iteration order. With a null or empty map no array
     * is opened, and the body is whatever the untouched writer renders.
     */
    private HTTPResponse createResponse( final Map<String, String> resultMap ) {
        JsonWriter writer = new JsonWriter( true );
        if ( resultMap != null && resultMap.size() > 0 ) {
            writer.openArray();
            for ( final Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet().iterator(); iterator
                .hasNext(); ) {
                final Map.Entry<String, String> entry = iterator.next();
                writer.openObject().field( entry.getKey(), entry.getValue() ).closeObject();
            } //end iterator
            writer.closeArray();
        } //end if map exists and has size
        return new JsonResponse( writer.toString() );
    }
}
