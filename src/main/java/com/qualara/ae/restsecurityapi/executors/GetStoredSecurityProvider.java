/*
 * Serves GET /security/consumer/securityprovider/stored/{consumer} by reading the consumer name
 * from the request path and asking the caller's security API for the stored provider configuration
 * of that consumer. A found configuration is returned as its own JSON, and no configuration gives
 * an empty 200 response. A LocException becomes a localized JSON error, and any other exception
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
 * GetStored SecurityProvider for the /security/consumer/securityprovider/stored/{consumer} endpoint
 * This endpoint will look up the stored security provider for this consumer.
 */
public class GetStoredSecurityProvider implements DefaultRequestExecutor
{
    /**
     * newInstance always returns this shared instance, and execute keeps no state in fields.
     */
    private static GetStoredSecurityProvider THIS = new GetStoredSecurityProvider();
    private static final Logger log = Logger.getLogger(GetStoredSecurityProvider.class);

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        // The consumer name is the string form of the path that lastPartAsPath returns, read in
        // the same way as in GetSecurityProvider.
        String consumerName = request.getUriAsPath().lastPartAsPath().toString();
        try
        {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            // This reads the stored configuration, while GetSecurityProvider calls
            // getSecurityProviderConfiguration instead.
            SecurityProviderConfiguration providerConfig = localApi.getStoredSecurityProviderConfiguration(consumerName);
            // A null result is not an error here. It gives status 200 with an empty body, so
            // clients have to treat an empty body as "nothing stored" rather than expect a 404.
            return new JsonResponse(200, providerConfig == null ? "" : providerConfig.toJson(false));
        }
        catch (LocException e)
        {
            if (log.isEnabledFor(Level.DEBUG))
                log.debug("Cannot get security provider information for: " + consumerName);
            // The consumer name is logged only at debug level, and the client sees the localized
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
        // The "stored" segment is what separates this route from the current-state route in
        // GetSecurityProvider.
        return new DispatchRule[] { DispatchRule.rule("/security/consumer/securityprovider/stored/?", HTTPMethod.GET) };
    }

}
