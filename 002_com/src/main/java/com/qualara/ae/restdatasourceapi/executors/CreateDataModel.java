/*
 * Handles a POST that builds a data model either for an existing data source or for a file. It
 * reads the JSON body, picks a DSSpec when "dsName" is present and otherwise a FileSpec from
 * "filePath" plus an optional "inputSpec" object. It calls createDataModel for the requesting
 * user. Each result value is then rewritten into a {"results":{...}} object. Missing body, missing
 * source and failures each map to a distinct JSON error response.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataModelSpec;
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
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * {@code CreateDataModel}.
 * <p/>
 * Executor class for REST requests at the following endpoints:
 * <p/>
 * <li> POST /ds/datamodel/build </li>
 * <p/>
 * It calls the createDataModel method in {@link DataSourceApi}
 */
public class CreateDataModel implements DefaultRequestExecutor, CsrfPreventionExecutor {

    private static final Logger log = Logger.getLogger( CreateDataModel.class );

    /**
     * Store the current RequestExecutor in this variable for repeated reuse
     */
    private static CreateDataModel THIS = new CreateDataModel();

    /*
    * (non-Javadoc)
    *
    * @see com.qualara.ae.rest.executor.RequestExecutor#newInstance()
    */
    public RequestExecutor newInstance() {
        // Returns the shared instance built when the class loads; execute uses only local state.
        return THIS;
    }

    /*
    * (non-Javadoc)
    *
    * @see com.qualara.ae.rest.executor.RequestExecutor#execute()
    */
    public HTTPResponse execute() {
        final HTTPRequest request = RequestState.< HTTPRequest >get().getValue();
        final User user = request.getUser();

        // The service lookup runs before the try, while the client itself is obtained inside it,
        // so only client failures reach the handlers below.
        final LocalClientService serv = ServiceRegistrar.get().getService( LocalClientService.class );
        DataSourceApi localDs;

        try {
            localDs = serv.getClient( user, request.getLocale() ).getDataSourceApi();
            final JsonDeflater deflater = new JsonDeflater();
            final String body = request.getBodyAsString();
            // An empty body skips the whole branch and falls through to the missing-body error at
            // the end.
            if ( !body.isEmpty() ) {
                final JObject jsonObj = deflater.deflateObject( new StringReader( body ) );
                // A null parse result is reported with the same missing-body code as an empty
                // body.
                if ( jsonObj != null ) {

                    final String dsName = jsonObj.getString("dsName");
                    final String filePath = jsonObj.getString( "filePath" );
                    DataModelSpec spec = null;
                    JObject inputSpecObj = jsonObj.getObject( "inputSpec" );
                    // "dsName" takes precedence: when both keys are present, "filePath" and
                    // "inputSpec" are ignored.
                    if (dsName != null ) {
                        spec = new DataModelSpec.DSSpec( dsName );

                    }
                    else if (filePath != null ) {
                        String inputSpecStr = null;
                        // The inputSpec object is serialized back to JSON text because FileSpec
                        // takes it as a string; when absent the spec string stays null.
                        if ( inputSpecObj != null ) {
                            final JsonWriter jWriter = new JsonWriter( true );
                            inputSpecObj.toJson( jWriter );
                            inputSpecStr = jWriter.toString();
                        }

                        spec = new DataModelSpec.FileSpec( filePath, inputSpecStr );
                    } else {
                        // Neither "dsName" nor "filePath" was given, so there is nothing to build
                        // from.
                        if ( log.isEnabledFor( Level.ERROR ) ) {
                            log.error( "The FileSpec has no file path associated with it." );
                        }
                        return new JsonErrorResponse( ApplicationCode.DATASOURCE_CANNOT_FIND_RESOURCE,
                                request.getLocale() );
                    }

                    // Each result is a key mapped to a string; all keys except dataModel_xml are
                    // expected to hold JSON object text.
                    final Map<String,String> results = localDs.createDataModel( spec );

                    // The response has the shape {"results":{key: value, ...}}, with values nested
                    // as objects rather than strings where parsed.
                    JsonWriter writer = new JsonWriter( true );
                    writer.openObject();
                    // field with only a name returns the writer used to emit that field's value,
                    // which is then filled as a nested object.
                    JsonWriter resWriter = writer.field( "results" );
                    resWriter.openObject();
                    for ( String key : results.keySet( )) {
                        //dataModel_xml is written out as a plain string field
                        //instead of being parsed into a JObject.
                        if ( "dataModel_xml".equals( key )) {
                            resWriter.field( key, results.get( key ) );
                        } else {
                            // Non-empty values are parsed and embedded as JSON objects; an empty
                            // value leaves its key out of the response entirely. For example,
                            // {a="{\"x\":1}", b=""} gives {"results":{"a":{"x":1}}}. Text that
                            // does not parse ends in one of the handlers below.
                            String value = results.get( key );
                            if (! value.isEmpty()) {
                                final JsonDeflater deflator = new JsonDeflater();
                                JObject valObject = deflator.deflateObject( new StringReader( value ));
                                resWriter.field( key, valObject );
                            }
                        }
                    }
                    resWriter.closeObject();
                    writer.closeObject();

                    // Status 200 is passed explicitly along with the body.
                    return new JsonResponse( 200, writer.toString() );

                } else {
                    if ( log.isEnabledFor( Level.ERROR ) ) {
                        log.error( "the modify data file attributes message has no attributes" );
                    }
                    return new JsonErrorResponse( ApplicationCode.HTTP_MISSING_BODY, request.getLocale() );
                }
            }
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( "the create data source datamodel has no body" );
            }
            return new JsonErrorResponse( ApplicationCode.HTTP_MISSING_BODY, request.getLocale() );
        } catch ( final LocException e ) {
            // The localized message from the exception is returned as is.
            return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
        } catch ( final Exception e ) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                // Unexpected failures are logged with their stack trace; the client only gets the
                // generic unknown-error code.
                log.error( "Error occurred at Rest API: ", e );
            }
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see com.qualara.ae.rest.DispatchRuleProvider#getDispatchRules()
     */
    public DispatchRule[] getDispatchRules() {
        // Matches only the exact path /ds/datamodel/build with POST.
        return new DispatchRule[] { DispatchRule.rule( "/ds/datamodel/build", HTTPMethod.POST ) };
    }

}
