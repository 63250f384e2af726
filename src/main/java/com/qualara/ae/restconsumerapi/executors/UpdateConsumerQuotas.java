/*
 * Handles POST /consumer/quota/? by replacing quota values for the consumer named in the URI.
 * execute parses the JSON body, checks that every value is positive or null and feeds each field
 * into a ConsumerQuotas.Builder. It then checks the disk space warning quota against the disk
 * space quota. Only after that does it get the user's ConsumerApi from LocalClientService and call
 * updateconsumerQuotas. Validation failures, API errors and unexpected exceptions all come back as
 * JSON errors.
 */
package com.qualara.ae.restconsumerapi.executors;

import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ConsumerApiException;
import com.qualara.ae.client.meta.ConsumerQuotas;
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

public class UpdateConsumerQuotas implements DefaultRequestExecutor {
    
    /**
     * newInstance shares this single instance across requests, so the class must stay free of
     * per-request fields.
     */
    private static UpdateConsumerQuotas THIS = new UpdateConsumerQuotas();
    private final static Logger log = Logger.getLogger(UpdateConsumerQuotas.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        // The last URI segment, the ? of the rule, names the consumer whose quotas change.
        final String consumerName = request.getUriAsPath().lastPart();
        final User user = request.getUser();
        
        try {
            final String body = request.getBodyAsString();
             // Any non-empty body goes on to parsing. An empty one is answered with
             // HTTP_MISSING_BODY.
             if (body.length() > 0) {
                JsonDeflater deflater = new JsonDeflater();
                JObject res = deflater.deflateObject(new StringReader(body));
                ConsumerQuotas.Builder quotaBuilder = new ConsumerQuotas.Builder();
                
                // Field names go to the builder unchanged, and ConsumerQuotas.Builder decides
                // which quota each name sets. One non-positive value aborts the whole request
                // before any quota is applied, so {"a":10,"b":0} fails on b.
                for (String entry : res.getFields()) {
                    Long value = res.getLong(entry);
                    // Null is tested first so the comparison never unboxes a null Long. A field
                    // whose value reads as null is still passed to addQuota.
                    if ( (value != null) && (value <= 0) ) {
                        throw new ConsumerApiException(ApplicationCode.INVALID_QUOTA);
                    }
                    quotaBuilder.addQuota(entry, value);
                }
                
                ConsumerQuotas consumerQuota = quotaBuilder.build();
                // The warning quota may not exceed the disk space quota: 900 against 1000 passes,
                // 1000 against 1000 passes, 1200 against 1000 fails. The check runs only when the
                // built quotas hold both values.
                if((consumerQuota.getDiskSpaceWarningQuota() != null) && (consumerQuota.getDiskSpaceQuota() != null)){
                    if (consumerQuota.getDiskSpaceWarningQuota() > (consumerQuota.getDiskSpaceQuota())){
                        throw new ConsumerApiException(ApplicationCode.INVALID_DISK_SPACE_WARNING_QUOTA);
                    }
                }


                // The service lookup happens only after all validation, so rejected input never
                // reaches the consumer API.
                final LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
                final ConsumerApi localApi = serv.getClient(user, request.getLocale()).getConsumerApi();
                localApi.updateconsumerQuotas(consumerName, consumerQuota);
                return new ResponseOK();
            } else {
                if (log.isEnabledFor(Level.ERROR)){
                    log.error("The update consumer quota message has no body");
                }
                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
            }
        } catch (final ApiException e) {
            // API failures are logged only at DEBUG and only with the consumer name, while the
            // generic branch below logs the full exception at ERROR.
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot update consumer quota: " + consumerName);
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
                DispatchRule.rule("/consumer/quota/?", HTTPMethod.POST) 
        };
    }

}
