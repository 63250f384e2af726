/*
 * Serves GET /ds/filter by turning query parameters into a DataSourceFilter and returning the
 * matching data sources as a JSON array. execute first walks every parameter, decoding its first
 * value and sorting it by name prefix into local filter values. It then builds the filter, queries
 * the user's DataSourceApi and writes one object per result. A bad parameter value ends the walk
 * and returns UNKNOWN_ERROR before any query runs. decodeValue is used both for parameter values
 * and for attribute keys.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceFilter;
import com.qualara.ae.client.meta.DataSourceFilter.TemporaryDisplay;
import com.qualara.ae.client.meta.DataSourceInfo;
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
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FilterDataSources implements DefaultRequestExecutor {

  /**
   * newInstance returns this single instance; execute holds all request data in locals.
   */
  private static FilterDataSources THIS = new FilterDataSources();
  private static final Logger log = LogManager.getLogger(FilterDataSources.class);

  public RequestExecutor newInstance() {
    return THIS;
  }

  public HTTPResponse execute() {
    HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
    User user = request.getUser();

    Collection<String> scope = new ArrayList<>();
    TemporaryDisplay tempDisplay = TemporaryDisplay.DEFAULT;
    String displayName = null;
    Long createdBefore = null;
    Long createdAfter = null;
    Long modifiedBefore = null;
    Long modifiedAfter = null;
    String createdBy = null;
    String modifiedBy = null;
    Map<String, String> attrMap = new HashMap<>();
    Map<String, String> sysAttrMap = new HashMap<>();

    // Only the first value of each parameter is used. Names are matched with startsWith in the
    // order below, so "scopeList" counts as scope, and a later parameter of the same kind
    // overwrites an earlier one.
    for (Tuple2<String, List<String>> param : request.getParamList()) {
      String paramName = param._1();
      String paramValue = decodeValue(param._2().get(0));
      try {
        if (paramName.startsWith("scope")) {
          // Commas split the value into scope entries: "a,b" gives ["a", "b"].
          scope = Arrays.asList(paramValue.split(","));
        } else if (paramName.startsWith("temporaryDisplay")) {
          // Values other than the EXCLUDE or EXCLUSIVE names leave tempDisplay at DEFAULT.
          if (paramValue.equals(TemporaryDisplay.EXCLUDE.toString())) {
            tempDisplay = TemporaryDisplay.EXCLUDE;
          }
          if (paramValue.equals(TemporaryDisplay.EXCLUSIVE.toString())) {
            tempDisplay = TemporaryDisplay.EXCLUSIVE;
          }
        } else if (paramName.startsWith("displayName")) {
          displayName = paramValue;
        } else if (paramName.startsWith("createdBefore")) {
          // A non-numeric value makes parseLong throw, and the catch below turns that into
          // UNKNOWN_ERROR; the same holds for the other three dates.
          createdBefore = Long.parseLong(paramValue);
        } else if (paramName.startsWith("createdAfter")) {
          createdAfter = Long.parseLong(paramValue);
        } else if (paramName.startsWith("modifiedBefore")) {
          modifiedBefore = Long.parseLong(paramValue);
        } else if (paramName.startsWith("modifiedAfter")) {
          modifiedAfter = Long.parseLong(paramValue);
        } else if (paramName.startsWith("createdBy")) {
          createdBy = paramValue;
        } else if (paramName.startsWith("modifiedBy")) {
          modifiedBy = paramValue;
        } else if (paramName.startsWith("attr_")) {
          // The key is the name after the five-character "attr_" prefix, URL-decoded:
          // "attr_my%20key" maps to "my key".
          attrMap.put(decodeValue(paramName.substring(5)), paramValue);
        } else if (paramName.startsWith("sysattr_")) {
          // The "sysattr_" prefix is eight characters long. The "attr_" branch above never takes
          // these names, because they start with "sys".
          sysAttrMap.put(decodeValue(paramName.substring(8)), paramValue);
        } else {
          // Unrecognized names are only logged at debug level and otherwise ignored.
          if (log.isEnabled(Level.DEBUG)) {
            log.debug(paramName + ":" + paramValue + "  not understood.");
          }
        }
      } catch (Exception e) {
        if (log.isEnabled(Level.DEBUG)) {
          log.debug("Unknown error at filter data sources", e);
        }
        return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
      }
    }

    // The constructor takes createdBy and modifiedBy ahead of the four dates, unlike the order in
    // which the locals are declared.
    DataSourceFilter dsFilter = new DataSourceFilter(scope, tempDisplay, displayName, createdBy, modifiedBy, createdBefore,
            createdAfter, modifiedBefore, modifiedAfter, attrMap, sysAttrMap);

    try {
      LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
      DataSourceApi localApi = serv.getClient(user, request.getLocale()).getDataSourceApi();
      List<DataSourceInfo> filteredDataSources = localApi.findDataSources(dsFilter);
      JsonWriter writer = new JsonWriter(true);
      writer.openArray();
      for (DataSourceInfo dsInfo : filteredDataSources) {
        writer.openObject();
        writer.field("name", dsInfo.getDsName());
        writer.field("description", dsInfo.getDsDescription());
        // toString is called on the type, so a null type throws here and is reported as
        // UNKNOWN_ERROR.
        writer.field("type", dsInfo.getDsType().toString());
        writer.field("dataModelPath", dsInfo.getDataModel());
        // isPublic is passed to the writer as the string "true" or "false".
        writer.field("isPublic", Boolean.toString(dsInfo.isPublic()));
        writer.field("creationDate", dsInfo.getCreationDate());
        writer.field("modifiedDate", dsInfo.getModifiedDate());
        writer.field("createdBy", dsInfo.getCreatedBy());
        writer.field("modifiedBy", dsInfo.getModifiedBy());
        String outputProject = dsInfo.getOutputProject();
        // The outputProject key is left out entirely when the value is null.
        if (outputProject != null) {
          writer.field("outputProject", outputProject);
        }

        // User attributes and system attributes each become a nested object keyed by attribute
        // name; an empty map gives an empty object.
        writer.field("attributes").openObject();
        for (Entry<String, String> iter : dsInfo.getAttributes().entrySet()) {
          writer.field(iter.getKey(), iter.getValue());
        }
        writer.closeObject();

        writer.field("systemAttributes").openObject();
        for (Entry<String, String> iter : dsInfo.getSystemAttributes().entrySet()) {
          writer.field(iter.getKey(), iter.getValue());
        }
        writer.closeObject();
        writer.closeObject();
      }
      writer.closeArray();
      return new JsonResponse(200, writer.toString());
    } catch (LocException e) {
      if (log.isEnabled(Level.ERROR)) {
        // Only a fixed message is logged, without the exception; the client receives the
        // exception's localized message.
        log.error("Cannot get data source information: ");
      }
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Error occurred at Rest API: ", e);
      }
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
    }

  }

  /**
   * Decodes as UTF-8 URL encoding, so "+" becomes a space. If decoding throws, for example on
   * "%zz", the input is returned unchanged.
   */
  private String decodeValue(String value) {
    String decodedVal = value;
    try {
      decodedVal = URLDecoder.decode(value, "UTF-8");
    } catch (Exception e) {
    }
    return decodedVal;
  }

  public DispatchRule[] getDispatchRules() {
    return new DispatchRule[]{DispatchRule.rule("/ds/filter", HTTPMethod.GET)};
  }
}
