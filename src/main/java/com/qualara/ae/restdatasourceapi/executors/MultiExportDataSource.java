/*
 * Streams one zip archive holding several data sources in answer to a GET. The data source names,
 * the include-files flag and the size limit come from headers or request parameters, with headers
 * taking priority. The export stream from DataSourceApi.exportMultipleDatasource is wrapped in an
 * InputStreamResponse. That response's close method closes the stream, so the stream stays open
 * until the response is closed. Localized exceptions become JSON errors, and others are logged and
 * reported as an unknown error.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.InputStreamResponse;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <b>GET <i>/ds/multiexport</i></b>
 * <p>
 * Exports the specified data stores.
 * </p>
 * <p>
 * Parameters, read from the headers or the request parameters:
 * <pre>
 *      "datasources": "test"// <-- a comma delimited list of data store names to export
 *      "include_data_files": "true",
 *      "maximum_data_file_size" : "-1"
 * </pre>
 * </p>
 */
public class MultiExportDataSource  implements DefaultRequestExecutor
{
    @Override
    public RequestExecutor newInstance()
    {
        // THIS is assigned in a static initializer, which completes before any call reaches this
        // method.
        return THIS;
    }

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        // Only the exact lowercase "true" turns data files on; "TRUE" or a missing value leaves
        // them out.
        boolean includeDataFiles = getParam(request, "include_data_files", "false").equals("true");
        // When the limit is absent, "-1" is parsed and passed to the export call as given.
        long maximumDataFileSize = Long.parseLong(getParam(request, "maximum_data_file_size", "-1"));
        Collection<String> dsNames = parseDsNames(request);
        try
        {
            LocalClientService serv = ServiceRegistrar.get().getService( LocalClientService.class );
            DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
            
            // final lets the anonymous response class below capture the stream in its close
            // method.
            final SizeableInputStream datasources = localApi.exportMultipleDatasource(dsNames, includeDataFiles, maximumDataFileSize);
            
            InputStreamResponse response = new InputStreamResponse()
            {
                @Override
                public void close()
                {
                    try
                    {
                        datasources.close();
                    }
                    catch ( IOException e )
                    {
                        if ( log.isEnabled(Level.ERROR) )
                        {
                            log.error("Failed to close data record file: " + e.getMessage(), e );
                        }
                    }
                }
            };
            // The content length comes from the size the export stream reports, not from reading
            // the stream.
            response.setContentLength(datasources.getSize());
            // The download filename is fixed and does not depend on which data sources were
            // requested.
            response.addHeader("content-disposition", "attachment; filename=\"datasources.zip\"");
            response.setContentType("application/vnd.spss.container");
            response.setBody(datasources);
            // The stream is handed to the response here and is not closed in this method; the
            // response's close method releases it.
            return response;
        }
        catch(LocException e)
        {
            // Localized failures return their message in the caller's locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch(Exception e)
        {
            if ( log.isEnabled(Level.ERROR) )
            {
                log.error("Error occurred at Rest API: ", e);
            }
            // Other exceptions are logged in full, and the client gets the generic unknown-error
            // code.
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[] {DispatchRule.rule("/ds/multiexport", HTTPMethod.GET)};
    }

    private static MultiExportDataSource THIS = new MultiExportDataSource();

    private static Logger log = LogManager.getLogger( MultiExportDataSource.class );

    private String getParam(HTTPRequest request, String name, String defaultValue)
    {
        return request.getHeader( name ) != null ? request.getHeader( name ) :
            (request.getParam( name ) != null ? request.getParam( name ) : defaultValue);
    }
    
    private Collection<String> parseDsNames(HTTPRequest request)
    {
        Collection<String> names = new ArrayList<String>();
        // The null default lets an absent parameter produce an empty collection, which is passed
        // to the export as is.
        String namesStr = getParam( request, "datasources", null );
        if ( namesStr != null )
        {
            StringTokenizer tokenizer = new StringTokenizer(namesStr, ",");
            while (tokenizer.hasMoreTokens())
            {
                // StringTokenizer skips empty tokens between adjacent commas, and trim removes the
                // spaces. So "a, b,,c" gives a, b, c, but "a, ,b" gives a, an empty string, and b.
                String name = tokenizer.nextToken().trim();
                names.add( name );
            }
        }
        return names;
    }

}
