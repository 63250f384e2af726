/*
 * Handles a POST that updates a consumer's quotas. The consumer name comes from the last URI
 * segment, and the JSON body maps quota names to long values. Each value is checked, collected
 * into a ConsumerQuotas builder, cross-checked against the disk space warning limit, and passed to
 * the consumer API of a client obtained for the requesting user and locale. Every failure path
 * returns a localized JsonErrorResponse instead of throwing.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class to handle updating consumer quota  e.g., {
            "diskSpaceQuota":"a-long"
        }
 */
public class UpdateConsumerQuotas implements DefaultRequestExecutor {

    /**
     * newInstance returns this single shared instance. execute keeps no state in fields and reads
     * each request from RequestState, so one object serves all requests.
     */
    private static UpdateConsumerQuotas THIS = new UpdateConsumerQuotas();

    /** The logger for this class */
    private static final Logger log = LogManager.getLogger(UpdateConsumerQuotas.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = RequestState.get().getValue();
        // For a request to /consumer/quota/alice, the consumer name is "alice".
        String consumerName = request.getUriAsPath().lastPart();
        User user = request.getUser();
        try
        {
            String body = request.getBodyAsString();
            // An empty body is answered with HTTP_MISSING_BODY rather than calling the API with no
            // quotas.
            if (body.length() > 0)
            {
                // Get the consumer quota details from the request body
                JsonDeflater deflater = new JsonDeflater();
                JObject res = deflater.deflateObject(new StringReader(body));
                ConsumerQuotas.Builder quotaBuilder = new ConsumerQuotas.Builder();
                for (String entry : res.getFields())
                {
                	Long value = res.getLong(entry);
                	// Zero and negative values are rejected, so {"diskSpaceQuota":0} fails with
                	// INVALID_QUOTA. A null value is not checked here and goes to the builder as
                	// it is.
                	if (value != null && value <= 0)
                	{
                		throw new ConsumerApiException(ApplicationCode.INVALID_QUOTA);
                	}
                    quotaBuilder.addQuota(entry,  value);
                }
                
                ConsumerQuotas consumerQuota = quotaBuilder.build();
                // The warning limit may not exceed the full quota: diskSpaceQuota 100 with
                // diskSpaceWarningQuota 150 fails, while equal values pass. The check runs only
                // when both are set.
                if (consumerQuota.getDiskSpaceWarningQuota() != null && consumerQuota.getDiskSpaceQuota() != null
                		&& consumerQuota.getDiskSpaceWarningQuota() > consumerQuota.getDiskSpaceQuota())
                {
                	throw new ConsumerApiException(ApplicationCode.INVALID_DISK_SPACE_WARNING_QUOTA);
                }
                
                LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
                ConsumerApi localApi = serv.getClient(user, request.getLocale()).getConsumerApi();
                localApi.updateconsumerQuotas(consumerName, consumerQuota);
                return new ResponseOK();
            }
            else
            {
                if (log.isEnabled(Level.ERROR))
                {
                    log.error("The update consumer quota message has no body");
                }
                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
            }
        } catch (ApiException e)
        {
            // API failures keep their own localized message and are logged only at debug level.
            // Any other exception is logged at error level and reported as UNKNOWN_ERROR.
            if (log.isEnabled(Level.DEBUG))
            {
                log.debug("Cannot update consumer quota: " + consumerName);
            }
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e)
        {
            if (log.isEnabled(Level.ERROR))
            {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[] { DispatchRule.rule("/consumer/quota/?", HTTPMethod.POST) };
    }
}
