/*
 * Handles a POST that replaces a data source's data model with XML sent in the request body.
 * execute reads the body under a size limit taken from configuration and URL-decodes it when it
 * starts with '%'. It then passes the body, with the data source name from the last URI segment,
 * to the caller's DataSourceApi. Failures become JSON error responses, and an HTTP_INVALID_VALUE
 * error is reported as DATASOURCE_DM_TOO_LARGE.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.exception.HTTPException;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SetDataModelXML implements DefaultRequestExecutor, CsrfPreventionExecutor
{
    /**
     * newInstance returns this shared instance, so request data lives in RequestState, not in
     * fields.
     */
    private static SetDataModelXML THIS = new SetDataModelXML();
    private static final Logger log = LogManager.getLogger(SetDataModelXML.class);


    public SetDataModelXML(){

    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        // The rule /ds/setdm/? leaves the data source name as the final URI segment.
        String dsName = request.getUriAsPath().lastPart();

        LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
        try {

            // The size limit comes from the max.datamodel.size setting, with -1 as the fallback
            // when it is not set.
            String body = request.getBodyAsString(Config.getInt("max.datamodel.size", -1));

            // a body starting with '%' is taken as URL-encoded
            if(body.startsWith("%")){
                try {
                    if(log.isEnabled(Level.DEBUG)){
                        log.debug("Before decode, body content = " + body);
                    }
                    // URLDecoder also turns '+' into a space, so %3Cmodel%3E becomes <model>. A
                    // malformed escape throws IllegalArgumentException, which the outer generic
                    // handler maps to UNKNOWN_ERROR.
                    body = URLDecoder.decode(body,"UTF-8");
                    if(log.isEnabled(Level.DEBUG)){
                        log.debug("After decode, body content = " + body);
                    }
                } catch (UnsupportedEncodingException e) {
                    if(log.isEnabled(Level.ERROR)){
                        log.error("Error occurred during decode the uri contents.");
                    }
                    // Rethrowing sends the encoding failure to the outer Exception handler, where
                    // it is logged again and answered with UNKNOWN_ERROR.
                    throw e;
                }
            }

            localDs.setDataModelXML(dsName, body);

        } catch(HTTPException e) {
            // Only an HTTP_INVALID_VALUE code is turned into DATASOURCE_DM_TOO_LARGE; any other
            // HTTP error code is rethrown.
            if (e.getLocMsg().getCode() == ApplicationCode.HTTP_INVALID_VALUE.getCode()) {
                return new JsonErrorResponse(ApplicationCode.DATASOURCE_DM_TOO_LARGE,request.getLocale());
            }
            else {
                // An exception thrown from a catch clause skips the sibling clauses below, so it
                // leaves execute and goes to the caller.
                throw e;
            }
        } catch (LocException e){
            // Unlike the other handlers in these executors, this response also carries the
            // exception's message text.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale(), e.getMessage());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
        return new ResponseOK();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/ds/setdm/?",  HTTPMethod.POST)};
    }
}
