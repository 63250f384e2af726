/*
 * Replaces a data source's data model with XML taken from the POST body, reading the body under a
 * size limit and URL-decoding it when it arrives encoded. An invalid-value HTTP failure is
 * reported as a data-model-too-large error, and other HTTP exceptions propagate out of execute.
 * Localized failures become JSON errors with both the localized and raw message, and anything else
 * is logged as an unknown error.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles POST /ds/setdm/{dsName}; the request body is the data model XML for that data source.
 */
public class SetDataModelXML implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * Shared by every request through newInstance, since the class holds no per-request fields.
     */
    private static SetDataModelXML THIS = new SetDataModelXML();
    private static final Logger log=Logger.getLogger(SetDataModelXML.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {

        final HTTPRequest request = RequestState.get().getValue();
        String dsName = request.getUriAsPath().lastPart();
        final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        final DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

        try{            
            // The read limit comes from the max.datamodel.size setting and defaults to -1 when
            // that setting is not configured.
            String body = request.getBodyAsString(Config.getInt("max.datamodel.size", -1));
            // Only a body whose first character is % is treated as URL-encoded, so raw XML
            // starting with < passes through unchanged. For example, %3Cmodel%3E decodes to
            // <model>, and any + in an encoded body becomes a space.
            if( body.startsWith("%") ){ //encoded
                try{
                    if(log.isEnabledFor(Level.DEBUG)){
                        log.debug("Before decode, body content = " + body);
                    }
                    body = java.net.URLDecoder.decode( body, "UTF-8" );
                    if(log.isEnabledFor(Level.DEBUG)){
                        log.debug("After decode, body content = " + body);
                    }
                }catch(UnsupportedEncodingException e){
                    if(log.isEnabledFor(Level.ERROR)){
                        log.error("Error occurred during decode the uri contents.");
                    }
                    // Rethrown to the outer try, where the general Exception handler turns it into
                    // an unknown-error response.
                    throw e;
                }
            }

            localDs.setDataModelXML(dsName, body);
        }catch(HTTPException e){
            // Codes are compared by number, and only the invalid-value code is mapped to
            // DATASOURCE_DM_TOO_LARGE. Any other HTTPException is rethrown, and because a throw
            // inside a catch is not caught by its sibling clauses, it leaves execute.
            if(e.getLocMsg().getCode() == ApplicationCode.HTTP_INVALID_VALUE.getCode()){
                return new JsonErrorResponse(ApplicationCode.DATASOURCE_DM_TOO_LARGE, request.getLocale());
            }
            throw e;
        }catch (LocException e){
            // Unlike the other catch blocks, this one passes the exception's raw message along
            // with the localized one.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale(), e.getMessage());
        }catch (Exception e){
            if(log.isEnabledFor(Level.ERROR)){
                log.error("Error occurred at Rest API: ",e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        return new ResponseOK();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/ds/setdm/?", HTTPMethod.POST),
        };
    }

}
