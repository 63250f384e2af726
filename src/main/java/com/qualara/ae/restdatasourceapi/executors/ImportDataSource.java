/*
 * Accepts a POST to /ds/import/ and feeds the uploaded content to the current user's
 * DataSourceApi.importDatasource, under the data source name taken from the URI. A multipart body
 * is split into file items by a shared commons-fileupload FileUpload that the static block builds
 * once. A plain body is streamed to the import directly. The overwrite flag comes from a header or
 * request parameter through getParam. Localized failures return a JsonErrorResponse with their
 * message, other failures are logged and reported as an unknown error, and success returns the
 * created status with an empty JSON object.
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
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.http.response.TextResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Import a data source
 */
public class ImportDataSource implements DefaultRequestExecutor, CsrfPreventionExecutor
{
    private static Logger log = LogManager.getLogger(ImportDataSource.class);

    /**
     * Shared by every request and built once below with a disk-backed item factory, so large
     * uploads go to the temp folder rather than staying in memory.
     */
    private static FileUpload uploader = null;

    static {
        // Temp folder used by the disk-based file item factory
        File temp = new File("upload-temp");
        // The mkdir result is ignored, so a folder left from an earlier run is simply reused; the
        // path is relative to the process working directory.
        temp.mkdir();
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Multipart temp folder - " + temp.getAbsolutePath());
        }

        // Items up to write.buffer.size bytes (1024 when unset) stay in memory; larger ones are
        // written under the temp folder until item.delete removes them.
        uploader = new FileUpload(new DiskFileItemFactory(
                Config.getInt("write.buffer.size", 1024), temp));
    }

    public HTTPResponse execute()
    {
        final HTTPRequest request = RequestState.get().getValue();

        // Adapts the request to the commons-fileupload RequestContext so that isMultipartContent
        // and parseRequest can read its headers and body.
        RequestContext ctx = new RequestContext()
        {
            @Override
            public String getCharacterEncoding()
            {
                // The encoding used for form fields is taken from Accept-Charset and falls back to
                // utf-8 when that header is absent.
                String charSet = request.getHeader("Accept-Charset");
                if (charSet == null) {
                    charSet = "utf-8";
                }

                return charSet;
            }

            @Override
            public int getContentLength()
            {
                return (int) request.getContentLength();
            }

            @Override
            public String getContentType()
            {
                return request.getHeader("Content-Type");
            }

            @Override
            public InputStream getInputStream()
                    throws IOException
            {
                return request.getBody();
            }

        };

        try {
            // True when the Content-Type starts with multipart/; any other content type takes the
            // raw-body branch below.
            boolean isMultipart = FileUploadBase.isMultipartContent(ctx);
            if (isMultipart) {

                @SuppressWarnings("unchecked")
                List<FileItem> items = (List<FileItem>) uploader
                        .parseRequest(ctx);

                for (FileItem item : items) {
                    // Plain form fields have no file name and are skipped, so only uploaded files
                    // are imported.
                    if (item.getName() == null) {
                        continue;
                    }
                    // Keeps only the last segment of the client-supplied name and skips the item
                    // if that segment is blank.
                    String fileName = new Path(item.getName()).lastPart();
                    if ((fileName == null) || (fileName.trim().length() <= 0)) {
                        continue;
                    }
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("Uploading file " + fileName + " ...");
                    }

                    Path requestPath = request.getUriAsPath();
                    // Every file item is imported into the same data source name with the same
                    // overwrite flag. An exception on one item leaves the loop and returns an
                    // error, so later items are not imported.
                    if (requestPath.size() > 1) {
                        String dsName = requestPath.getPart(2);
                        boolean overwrite = getParam(request, "overwrite", "false").equals("true");
                        LocalClientService serv = ServiceRegistrar.get()
                                .getService(LocalClientService.class);
                        DataSourceApi localApi = serv.getClient(request.getUser(),
                                request.getLocale()).getDataSourceApi();
                        try (InputStream in = item.getInputStream()) {
                            localApi.importDatasource(in, dsName, overwrite);
                        }
                        finally {
                            // Runs even when the import throws, so the item's temporary storage is
                            // released either way.
                            item.delete();
                        }
                    }
                }
            }
            else {
                Path requestPath = request.getUriAsPath();
                // Reads the data source name from the same URI segment as the multipart branch and
                // passes the whole request body as the import stream.
                String dsName = requestPath.getPart(2);
                boolean overwrite = getParam(request, "overwrite", "false").equals("true");
                LocalClientService serv = ServiceRegistrar.get().getService(
                        LocalClientService.class);
                DataSourceApi localApi = serv.getClient(request.getUser(),
                        request.getLocale()).getDataSourceApi();
                localApi.importDatasource(request.getBody(), dsName, overwrite);
            }

        }
        catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        int createdCode = (new ResponseCreated()).getStatusCode();
        String userAgent = request.getHeader("User-Agent");
        // User agents containing MSIE get the same created status and "{}" body as a TextResponse;
        // all others get a JsonResponse.
        return ((userAgent != null) && (userAgent.indexOf("MSIE") != -1)) ? new TextResponse(
                createdCode, "{}") : new JsonResponse(createdCode, "{}");
    }

    @Override
    public RequestExecutor newInstance()
    {
        // The executor keeps no per-request state, because the request comes from RequestState, so
        // the same object is handed out for each request.
        return this;
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[] { DispatchRule.rule("/ds/import/?", HTTPMethod.POST) };
    }

    /**
     * A header wins over a request parameter of the same name. For example, header overwrite: true
     * with parameter overwrite=false yields "true"; with neither present, the default is returned.
     */
    private String getParam(HTTPRequest request, String name, String defaultValue)
    {
        return (request.getHeader(name) != null) ? request.getHeader(name) : ((request.getParam(name) != null) ? request
                .getParam(name) : defaultValue);
    }
}
