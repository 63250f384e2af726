/*
 * Handles a PUT that creates a data source named by the last part of the request path. It
 * validates the name and builds a DataSourceInfo from the optional JSON body. The body can carry
 * description, data model, type, visibility, attributes, system attributes, projects and files. It
 * passes the result to createDataSource for the requesting user and answers with ResponseCreated
 * on success. An empty body creates a data source with only the name and defaults. A LocException
 * returns its localized message; other exceptions are logged and reported as an unknown error.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * {@code CreateDataSource}
 * <p>
 * Executor class for REST requests at the following endpoints:
 * <p>
 * <li>PUT /ds/{datasource} </li>
 * <p>
 * It calls the createDataSource method in {@link DataSourceApi}
 *
 * @see CreateDataSource#getDispatchRules()
 */
public class CreateDataSource implements DefaultRequestExecutor, CsrfPreventionExecutor {

    private static final Logger log = Logger.getLogger( CreateDataSource.class );

    /**
     * Store the current RequestExecutor in this variable for repeated reuse
     */
    private static CreateDataSource THIS = new CreateDataSource();

    /*
    * (non-Javadoc)
    *
    * @see com.qualara.ae.rest.executor.RequestExecutor#newInstance()
    */
    public RequestExecutor newInstance() {
        // Returns the shared instance; execute keeps everything in locals.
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
        // The name is taken from the last part of the path that lastPartAsPath() returns from the
        // request URI.
        final Path dsNamePath = request.getUriAsPath().lastPartAsPath();
        // Used when the body is empty or gives no "type" or an empty one.
        final DataSourceType defaultType = DataSourceType.file;
        final String dsName = dsNamePath.lastPart();
        final JsonDeflater deflater = new JsonDeflater();
        final List< String > dsProjects = new ArrayList< String >();

        // The client lookup runs before the try, so failures here are not turned into JSON errors
        // by the handlers below.
        final LocalClientService serv = ServiceRegistrar.get().getService( LocalClientService.class );
        final DataSourceApi localDs = serv.getClient( user, request.getLocale() ).getDataSourceApi();

        try {
            // The name is validated before the body is read; whatever this throws is handled by
            // the catches below.
            LocalHelper.validateName( dsName );
            final String body = request.getBodyAsString();
            final DataSourceInfo currentDS;
            if ( !body.isEmpty() ) {
                final JObject jasonObj = deflater.deflateObject( new StringReader( body ) );
                final JArray filePaths = jasonObj.getArray( "files" );
                final String dataModel = jasonObj.getString( "data-model" );
                final String description = jasonObj.getString( "description" );
                final JArray projects = jasonObj.getArray( "projects" );
                String type = jasonObj.getString( "type" );
                Boolean isPublic = jasonObj.getBoolean( "isPublic" );
                // A null or empty type falls back to "file". Any other value is lowercased and
                // trimmed before valueOf, e.g. " File " becomes "file". A name that matches no
                // DataSourceType makes valueOf throw, which ends in the generic unknown-error
                // response.
                type = ( type == null ? defaultType.toString() : type.length() == 0 ? defaultType.toString() : type );
                // Missing description and data-model become empty strings, and a missing
                // "isPublic" becomes false.
                currentDS = new DataSourceInfo( dsName, ( description == null ? "" : description ), DataSourceType
                    .valueOf( type.toLowerCase().trim() ), ( dataModel == null ? "" : dataModel ), isPublic == null ?
                        false : isPublic  );
                JObject attrs = jasonObj.getObject( "attributes" );
                if ( attrs != null ) {
                    // Every attribute value is read as a string, whatever its JSON type.
                    for ( final String name : attrs.getFields() ) {
                        currentDS.addAttribute( name, attrs.getString( name ) );
                    }
                }
                attrs = jasonObj.getObject( "systemAttributes" );
                if ( attrs != null ) {
                    for ( final String name : attrs.getFields() ) {
											// The "db.password" key, matched case-insensitively,
											// arrives Base64-encoded and is decoded before
											// storing; all other system attributes are stored as
											// given.
											if (name.equalsIgnoreCase("db.password")) {
												currentDS.addSystemAttribute( name, parseBase64ToPlain(attrs.getString( name )));
											} else {
												currentDS.addSystemAttribute( name, attrs.getString( name ) );
											}
                    }
                }
                // The project list is set only when the array is present and non-empty; otherwise
                // setDsProjects is never called.
                if ( projects != null && projects.getSize() > 0 ) {
                    for ( int i = 0; i < projects.getSize(); i++ ) {
                        dsProjects.add( projects.getString( i ) );
                    }
                    currentDS.setDsProjects( dsProjects );
                }
                // Files are always set, possibly as an empty list when "files" is absent.
                currentDS.setDataSourceFiles( getPathInfos( filePaths ) );
            } else {

                // Without a body the four-argument constructor is used, with an empty description
                // and data model and the default type.
                currentDS = new DataSourceInfo( dsName, "", defaultType, "" );
            }
            // On success control leaves the try normally and reaches the Created response.
            localDs.createDataSource( currentDS );
        }
        catch ( final LocException e ) {
            return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
        }
        catch ( final Exception e ) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( "Error occurred at Rest API: ", e );
            }
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }

        return new ResponseCreated();
    }

    /**
     * Each entry is either a plain path string or an object with "path" and an optional
     * "inputSpecification". Entries with a null or empty path are dropped. For example, ["a.csv",
     * {"path":"b.csv","inputSpecification":"s"}, {"path":""}] gives two PathInfos: a.csv with a
     * null spec and b.csv with "s".
     */
    private static Collection< PathInfo > getPathInfos( final JArray filePaths ) {
        final List< PathInfo > dsPaths = new ArrayList< PathInfo >();
        if ( filePaths != null ) {
            for ( int index = 0; index < filePaths.getSize(); index++ ) {
                String path = null;
                String inputSpecification = null;
                Map< String, String > translatedNames = new HashMap< String, String >();
                JObject object = filePaths.getObject( index );
                // A null from getObject is taken to mean the entry is a plain string.
                if ( object == null ) {
                    path = filePaths.getString( index );
                } else {
                    path = object.getString( "path" );
                    inputSpecification = object.getString( "inputSpecification" );
                }

                if ( !StringUtils.isEmpty( path ) ) {
                    dsPaths.add( new PathInfo( path ).withInputSpecification( inputSpecification ) );
                }
            }
        }
        return dsPaths;
    }

	/**
	 * Encodes the value as UTF-8 bytes, Base64-decodes them, and builds the result String with the
	 * platform default charset.
	 */
	private String parseBase64ToPlain(String attribute) throws UnsupportedEncodingException {
		return new String( Base64.decodeBase64( attribute.getBytes("UTF-8") )  );
	}

	/**
     * {@inheritDoc}
     *
     * @see com.qualara.ae.rest.DispatchRuleProvider#getDispatchRules()
     */
    public DispatchRule[] getDispatchRules() {
        // Matches PUT on /ds/ followed by the data source name.
        return new DispatchRule[] { DispatchRule.rule( "/ds/?", HTTPMethod.PUT ) };
    }

}
