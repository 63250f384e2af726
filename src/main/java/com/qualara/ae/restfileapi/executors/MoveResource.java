/*
 * Moves a file-system resource on POST. The source path comes from the request URI, the
 * destination from the destination header, and the overwrite flag from a header or query
 * parameter. execute resolves these, calls FileApi.move for the requesting user and locale, and
 * answers with ResponseOK on success. A LocException becomes a localized JSON error; other
 * exceptions are logged and reported as UNKNOWN_ERROR.
 */
package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MoveResource implements DefaultRequestExecutor {

    private static final MoveResource THIS = new MoveResource();
    private static final Logger log = Logger.getLogger(MoveResource.class);

    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = RequestState.get().getValue();
        final User user = request.getUser();

        // An absent or empty destination header yields null, which is passed to move unchanged.
        // The header value is used as given, not run through RestFileHelper.resolveUri as the
        // source is.
        final Path destinationPath = request.getHeader("destination") != null
                && !request.getHeader("destination").isEmpty()
                ? new Path(request.getHeader("destination"))
                : null;

        // The header takes precedence whenever it is present, even if it is empty. For example, an
        // empty header with a parameter of true gives an empty string, and so no overwrite.
        final String overHeader = request.getHeader("overwrite") != null
                ? request.getHeader("overwrite")
                : request.getParam("overwrite") != null
                    ? request.getParam("overwrite")
                    : "";

        // Accepts T or true in any letter case; yes, 1 or an empty value all give false.
        final boolean overwrite = !overHeader.isEmpty()
                && (overHeader.equalsIgnoreCase("T") || overHeader.equalsIgnoreCase("true"));

        try {
            final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            final FileApi fa = serv.getClient(user, request.getLocale()).getFileApi();
            final Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 2);
            fa.move(source, destinationPath, overwrite);
            // The move's outcome is not inspected; reaching this line without an exception counts
            // as success.
            return new ResponseOK();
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
                DispatchRule.rule("/fs/move/?/*", HTTPMethod.POST)
        };
    }
}
