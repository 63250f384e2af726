/*
 * Handles a DELETE on the analytic execution history path by removing one history item through the
 * analytic API of the requesting user. The request is read from the thread's request state. The
 * client stub comes from the registered local client service for the request's user and locale.
 * The API result then picks one of three responses.
 */
package com.qualara.ae.restanalyticapi.executors;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RemoveHistoryItem extends AnalyticExecutor
{
    private static Logger log = Logger.getLogger(RemoveHistoryItem.class);

    @Override public HTTPResponse execute()
    {
        HTTPRequest req = (HTTPRequest)RequestState.get().getValue();
        Path uri = req.getUriAsPath();
        // The execution id is the path part at index 3, which matches the wildcard segment of the
        // dispatch rule.
        String executionId = uri.getPart(3);

        boolean success = false;
        try
        {
            LocalClientService clientService = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
            ApiStub client = clientService.getClient(req.getUser(), req.getLocale());
            AnalyticApi api = client.getAnalyticApi();
            success = api.removeHistoryItem(executionId);
        }
        catch (ApiException e)
        {
            if (log.isEnabledFor(Level.ERROR)) log.error("Cannot delete history item", e);
            // Every ApiException is reported as history-not-found, whatever its cause.
            return new JsonErrorResponse(ApplicationCode.ANALYTIC_HISTORY_NOT_FOUND, req.getLocale());
        }

        // A false result with no exception means nothing was removed, so the response is an
        // unknown error rather than OK.
        if (!success) return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, req.getLocale());
        return new ResponseOK();
    }

    @Override public RequestExecutor newInstance()
    {
        return new RemoveHistoryItem();
    }

    @Override public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[]
        {
            DispatchRule.rule("/analytic/execution/history/?", HTTPMethod.DELETE)
        };
    }
}
