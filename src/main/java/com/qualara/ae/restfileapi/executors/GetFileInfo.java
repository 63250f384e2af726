/*
 * Serves a GET for the metadata of a single file. execute reads the current request from
 * RequestState, gets a FileApi for the requesting user and locale, resolves the path from the
 * request URI and asks for that file's FileInfo. createResponse turns the result into a JSON
 * object with mimeType, size and modified, and adds a sheetNames array when the file's attributes
 * carry one. A LocException becomes a localized JSON error; any other exception is logged and
 * reported as UNKNOWN_ERROR. The dispatcher reaches the executor through newInstance and
 * getDispatchRules.
 */
package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.meta.FileInfo;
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
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetFileInfo implements DefaultRequestExecutor {
    /**
     * Single shared instance handed out by newInstance. The class has no instance fields, so one
     * object can serve every request.
     */
    private static GetFileInfo THIS = new GetFileInfo();
    private static final Logger log = Logger.getLogger(GetFileInfo.class);

    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = RequestState.get().getValue();
        final User user = request.getUser();

        try {
            // The FileApi is obtained on each call rather than cached, because both the user and
            // the locale come from the current request.
            final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            final FileApi fa = serv.getClient(user, request.getLocale()).getFileApi();
            final Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 2);
            final FileInfo fileInfo = fa.getFileInfo(source);
            return createResponse(fileInfo);
        } catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
                DispatchRule.rule("/fs/info/?/*", HTTPMethod.GET)
        };
    }

    private HTTPResponse createResponse(FileInfo fileInfo) throws IOException {
        final JsonWriter writer = new JsonWriter(true);
        writer.openObject();
        // Passed through getContentType, so types based on XML gain a charset suffix in the JSON.
        writer.field("mimeType", getContentType(fileInfo.getMimeType()));
        writer.field("size", fileInfo.getSize());
        writer.field("modified", fileInfo.getModifiedDate());

        // Check to see if we have attributes and if we have a sheetNames list.
        Properties attribute = fileInfo.getAttributes();
        if (attribute != null) {
            // An attribute value that is not a List throws ClassCastException here, and execute's
            // generic handler turns that into UNKNOWN_ERROR. When the key is absent, the
            // sheetNames field is left out rather than written as an empty array.
            List<String> sheetNames = (List) attribute.get("sheetNames");
            if (sheetNames != null) {
                writer.field("sheetNames").openArray();
                for (int i = 0; i < sheetNames.size(); i++) {
                    String sheet = sheetNames.get(i);
                    writer.value(sheet);
                }
                writer.closeArray();
            }
        }

        writer.closeObject();
        JsonResponse response = new JsonResponse(200, writer.toString());
        return response;
    }

    /**
     * Appends a UTF-8 charset to types ending in +xml. For example, image/svg+xml becomes
     * image/svg+xml;charset=utf-8, while text/plain and null come back unchanged.
     */
    private String getContentType(final String mimeType) {
        if (mimeType == null) {
            return mimeType;
        }
        if (mimeType.endsWith("+xml")) {
            return mimeType + ";charset=utf-8";
        } else {
            return mimeType;
        }
    }


}
