/*
 * Serves GET /security/consumer/securityprovider/{consumer} by taking the consumer name from the
 * request path and asking the caller's security API for that consumer's security provider
 * configuration. The configuration writes itself as JSON, which this class sends back as the body
 * of a 200 response. A LocException becomes a localized JSON error, and any other exception
 * becomes UNKNOWN_ERROR.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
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
import com.qualara.ae.security.User;
import com.qualara.ae.security.provider.SecurityProviderConfiguration;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * GetSecurityProvider for the /security/consumer/securityprovider/{consumer} endpoint
 * This endpoint will get the consumers security providers current state.
 */
public class GetSecurityProvider implements DefaultRequestExecutor
{
    /**
     * newInstance always returns this shared instance, and execute keeps all request data in
     * locals.
     */
    private static GetSecurityProvider THIS = new GetSecurityProvider();
    private static final Logger log = Logger.getLogger(GetStoredSecurityProvider.class);

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        // The consumer name is the string form of the path that lastPartAsPath returns.
        String consumerName = request.getUriAsPath().lastPartAsPath().toString();
        try
        {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            // No null check follows this call. If it returns null, the toJson call throws
            // NullPointerException, which the generic catch below reports as UNKNOWN_ERROR.
            SecurityProviderConfiguration providerConfig = localApi.getSecurityProviderConfiguration(consumerName);
            // The configuration writes its own JSON, and this class adds no fields or wrapping
            // around it.
            return new JsonResponse(200, providerConfig.toJson(false));
        }
        catch (LocException e)
        {
            if (log.isEnabledFor(Level.DEBUG))
                log.debug("Cannot get security provider information for: " + consumerName);
            // The consumer name goes only to the debug log, and the client receives the localized
            // message.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
                log.error("Error occurred at Rest API: ", e);
            // Failures that are not LocException are logged with their stack trace and reported as
            // UNKNOWN_ERROR.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[] { DispatchRule.rule("/security/consumer/securityprovider/?", HTTPMethod.GET) };
    }
}
