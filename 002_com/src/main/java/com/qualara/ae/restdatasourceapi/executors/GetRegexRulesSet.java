/*
 * Serves GET /ds/regex/rule/{name} by reading the rule set name from the last URI segment and
 * fetching that set from the per-user data source API. DataSourceHelpers.regexRulesSetToJson turns
 * the set into the JSON body. An ApiException is logged with the set name and returned with its
 * localized message. Any other exception is logged and returned as an unknown error with fixed
 * text. newInstance returns one shared instance.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.RegexRulesSet;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles GET /ds/regex/rule/{rule set name} calls.
 */
public class GetRegexRulesSet implements DefaultRequestExecutor {

  private static final Logger log = Logger.getLogger(GetRegexRulesSet.class);

  /**
   * Shared instance; each request's state stays in execute's locals.
   */
  private static GetRegexRulesSet THIS = new GetRegexRulesSet();

  @Override
  public RequestExecutor newInstance() {
    return THIS;
  }

  @Override
  public HTTPResponse execute() {
    HTTPRequest request = RequestState.get().getValue();
    User user = request.getUser();

    // Get the local client API instance
    LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
    // The client lookup sits outside the try block, so its failures bypass the JSON error handlers
    // below.
    DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();

    // Get the rule set name from the end of the URI
    String rulesSetName = request.getUriAsPath().lastPart();

    // For /ds/regex/rule/daily the name is "daily"; it also appears in both error log messages.
    try {
      // Retrieve the rule set
      RegexRulesSet results = localDs.getRegexRulesSet(rulesSetName);

      // Convert set to JSON
      return new JsonResponse(200, DataSourceHelpers.regexRulesSetToJson(results));
    } catch (ApiException e) {
      if (log.isEnabledFor(Level.ERROR)) {
        log.error("Error acquiring regex rules set: " + rulesSetName, e);
      }
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      if (log.isEnabledFor(Level.ERROR)) {
        log.error("Unknown error acquiring regex rules set: " + rulesSetName, e);
      }
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale(), "Unknown error acquiring regex rules set");
    }
  }

  @Override
  public DispatchRule[] getDispatchRules() {
    // Only GET requests matching this pattern reach execute; the segment in place of ? is what
    // lastPart returns.
    return new DispatchRule[] {
        DispatchRule.rule("/ds/regex/rule/?", HTTPMethod.GET)
    };
  }

}
