/*
 * Handles POST /consumer/quota/maxuploadfilesize/? by setting the largest upload size allowed for
 * the consumer named in the URI. execute takes the request from RequestState, gets the user's
 * ConsumerApi from LocalClientService and reads maxUploadFileSize from the JSON body. It rejects
 * text that does not parse as a long, and also values at or below zero, before calling
 * setMaxUploadFileSize. An empty body, API failures and unexpected exceptions each become a JSON
 * error, and all three are logged at ERROR.
 */
package com.qualara.ae.restconsumerapi.executors;

import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ConsumerApiException;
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
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class UpdateConsumerMaxUploadFileSize implements DefaultRequestExecutor {
    
    /**
     * newInstance returns this instance for every request, which relies on execute keeping
     * everything in local variables.
     */
    private static UpdateConsumerMaxUploadFileSize THIS = new UpdateConsumerMaxUploadFileSize();
    private final static Logger log = Logger.getLogger(UpdateConsumerMaxUploadFileSize.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        // The consumer name is the last URI segment, the ? in the dispatch rule.
        final String consumerName = request.getUriAsPath().lastPart();
        final User user = request.getUser();
        JsonDeflater deflater = new JsonDeflater();
        try {
            final LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
            final ConsumerApi localApi = serv.getClient(user, request.getLocale()).getConsumerApi();
            
            final String body = request.getBodyAsString();
            // Only an empty body is rejected. A body without maxUploadFileSize passes with a null
            // value, which is handed to setMaxUploadFileSize unchanged.
            if (!body.isEmpty()) {
                JObject jsonObj = deflater.deflateObject(new StringReader(body));
                Long maxUploadFileSize = null;
                try {
                    if (jsonObj.getString("maxUploadFileSize") != null) {
                        // The value is read through getString and must hold a whole number:
                        // "1048576" parses, while "abc" or "1.5" raise NumberFormatException.
                        maxUploadFileSize = Long.parseLong(jsonObj.getString("maxUploadFileSize"));
                    }
                } catch(NumberFormatException e) {
                    // Thrown inside the outer try, so the catch blocks below turn it into a JSON
                    // error instead of letting it escape execute.
                    throw new ConsumerApiException(ApplicationCode.INVALID_QUOTA);
                }
                
                // The null test comes first because comparing a null Long would unbox it and
                // throw. Zero and negatives such as -5 get the same INVALID_QUOTA code as
                // unparsable text.
                if (maxUploadFileSize != null && maxUploadFileSize <= 0) {
                    throw new ConsumerApiException(ApplicationCode.INVALID_QUOTA);
                }
                
                // Reached only after both checks, so an invalid size never reaches the consumer
                // API.
                localApi.setMaxUploadFileSize(consumerName, maxUploadFileSize);
                return new ResponseOK();
            } else {
                if (log.isEnabledFor(Level.ERROR)){
                    log.error("The update consumer max upload file size request has no body");
                }
                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
            }
        } catch (final ApiException e) {
            // Unlike UpdateConsumerQuotas, API failures here are logged at ERROR with their
            // localized message before being returned.
            if (log.isEnabledFor(Level.ERROR)){
                log.error("Could not update consumer max upload file size: " + e.getLocalizedMessage());
            }
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (final Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }    

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { 
                DispatchRule.rule("/consumer/quota/maxuploadfilesize/?", HTTPMethod.POST) 
        };
    }

}
