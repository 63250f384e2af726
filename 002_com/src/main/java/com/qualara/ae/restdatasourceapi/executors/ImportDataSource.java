/*
 * Imports data sources sent by POST, either as multipart form uploads or as a raw request body. A
 * multipart body is parsed by the shared commons-fileupload parser, and each named file item's
 * stream goes to the user's DataSourceApi.importDatasource together with a data source name from
 * the request path and an overwrite flag. A body that is not multipart is imported as one stream.
 * A LocException becomes a localized JSON error, and any other exception is logged and answered
 * with an unknown-error response. Success answers with the Created status and a "{}" body.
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
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * newInstance returns this same object, so one instance serves every request; it keeps no
 * per-request fields and reads the current request from RequestState.
 */
public class ImportDataSource implements DefaultRequestExecutor, CsrfPreventionExecutor {
    private static Logger log = Logger.getLogger(ImportDataSource.class);
    /**
     * Shared by all requests and built once in the static block; its DiskFileItemFactory keeps
     * items up to write.buffer.size bytes (default 1024) in memory and spools larger ones into
     * upload-temp.
     */
    private static FileUpload uploader = null;
    
    static {       
        // create temp folder
        File temp = new File("upload-temp");
        // The folder is relative to the working directory; mkdir's result is ignored, so an
        // existing folder is simply reused.
        temp.mkdir();

        if(log.isEnabledFor(Level.DEBUG))
            log.debug("Multipart temp folder - " + temp.getAbsolutePath());

        // create upload
        uploader = new FileUpload(new DiskFileItemFactory(
                Config.getInt("write.buffer.size", 1024), temp));
    }
    
    // constructor
    public ImportDataSource() {
    }

    public HTTPResponse execute() {
        // get request
        final HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        //build context
        RequestContext ctx = new RequestContext() {
            // Adapts the request to commons-fileupload: the Accept-Charset header value is passed
            // through unchanged, or utf-8 is used when the header is absent.
            public String getCharacterEncoding() {
                String charSet = request.getHeader("Accept-Charset");

                if (charSet == null)
                    charSet = "utf-8";

                return charSet;
            }

            public int getContentLength() {
                return (int) request.getContentLength();
            }

            public String getContentType() {
                return request.getHeader("Content-Type");
            }

            public InputStream getInputStream() throws IOException {
                return request.getBody();
            }
        };

        try {
            // Multipart is recognized from the Content-Type header; any other body is imported
            // whole in the else branch.
            if (FileUploadBase.isMultipartContent(ctx)) { //multipart
                // parse
                @SuppressWarnings("unchecked")
                List<FileItem> items = uploader.parseRequest(ctx);
                // process files
                for (FileItem item : items) {
                    // Plain form fields carry no file name and are skipped; for files only the
                    // last part of the client-side name is kept, and a blank result skips the
                    // item.
                    if (item.getName() == null)
                        continue;
        
                    // file
                    String fileName = new Path(item.getName()).lastPart();
        
                    // import file as data source
                    if (fileName != null && fileName.trim().length() > 0) {
                        if(log.isEnabledFor(Level.DEBUG))
                            log.debug("Uploading file " + fileName + " ...");
        
                        Path requestPath = request.getUriAsPath();                       
                        // Items are imported only when the URI has more than one part; the data
                        // source name is the part at index 2, so every item in one request goes to
                        // the same name.
                        if (requestPath.size()> 1) {
                            String dsName = requestPath.getPart(2);
                            
                            // A header wins over a request parameter, and only the exact lowercase
                            // string true turns overwrite on.
                            boolean overwrite  = getParam(request, "overwrite", "false").equals("true") ? true : false;
        
                            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);                                                      
                            DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi(); 
                            // The stream is closed and the item's stored data deleted even when
                            // the import throws; the exception then leaves the loop, so later
                            // items are not imported.
                            try (InputStream in = item.getInputStream()) {
                                localApi.importDatasource(in, dsName, overwrite);
                            } finally {
                                item.delete();
                            }
                        }
                    }
                }
            } else { //single file
                Path requestPath = request.getUriAsPath();                       
                // Unlike the multipart branch, no part-count check is made before reading index 2.
                String dsName = requestPath.getPart(2);
                
                boolean overwrite  = getParam(request, "overwrite", "false").equals("true") ? true : false;

                LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);                                                      
                DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi(); 
                localApi.importDatasource(request.getBody(), dsName, overwrite);                   
            }            
        } catch(LocException e) { 
                return new JsonErrorResponse(e.getLocMsg(), request.getLocale()); 
        } catch (Exception e) {
            if(log.isEnabledFor(Level.ERROR))
                log.error("Error occurred at Rest API: ", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        int createdCode = new ResponseCreated().getStatusCode();
        String userAgent = request.getHeader("User-Agent");
        // Both branches send the same status and body; a User-Agent containing MSIE gets it as a
        // TextResponse, any other as a JsonResponse.
        return (userAgent != null) && (userAgent.indexOf("MSIE") != -1)? new TextResponse(createdCode, "{}") :
            new JsonResponse(createdCode, "{}");
    }

    public RequestExecutor newInstance() {
        return this;
    }

    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {
                DispatchRule.rule("/ds/import/?", HTTPMethod.POST)
        };
    }

    /**
     * Looks the name up as a header first, then as a request parameter, and returns defaultValue
     * when neither is set; for example, no header plus ?overwrite=true yields true.
     */
    private String getParam(final HTTPRequest request, final String name, final String defaultValue) {
        return request.getHeader(name) != null ? request.getHeader(name) :
            request.getParam(name) != null ? request.getParam(name) : defaultValue;
    }

}
