/*
 * Serves GET /ds/filter by turning the query parameters into a DataSourceFilter, asking the local
 * data source API for matching data sources, and writing them out as a JSON array. execute first
 * walks the parameter list, decoding each name and value with decodeValue and filling local
 * criteria variables, then builds the filter, then serializes each DataSourceInfo with its user
 * and system attribute maps as nested objects. A malformed number in any parameter stops the walk
 * and returns an unknown-error response before the API is called. The instance is shared, so all
 * criteria live in locals of execute.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceFilter;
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Filter data sources on its metadata.
 */
public class FilterDataSources implements DefaultRequestExecutor {

    private static FilterDataSources THIS = new FilterDataSources();

    private static final Logger log = Logger.getLogger(FilterDataSources.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
       User user = request.getUser();

        // Criteria that no parameter sets are passed to the filter as they are: null, an empty
        // map, an empty scope, and a tempDisplay of DEFAULT.
        Collection<String> scope = new ArrayList<String>();
        DataSourceFilter.TemporaryDisplay tempDisplay = DataSourceFilter.TemporaryDisplay.DEFAULT;
        String displayName = null;
        Long createdBefore = null;
        Long createdAfter = null;
        Long modifiedBefore = null;
        Long modifiedAfter = null;
        String createdBy = null;
        String modifiedBy = null;
        Map<String, String> attrMap = new HashMap<String, String>();
        Map<String, String> sysAttrMap = new HashMap<String, String>();

        // Pick up the parameters and construct a criteria
        for (Tuple2<String, List<String>> param : request.getParamList()) {
            String paramName = param._1();
            // Only the first value of a repeated parameter is used.
            String paramValue = decodeValue(param._2().get(0));
            try {
                // Names are matched by prefix, so scope2 also sets the scope, and a later
                // parameter of the same kind overwrites an earlier one.
                if (paramName.startsWith("scope")) {
                    // A comma list becomes the scope: scope=a,b gives [a, b].
                    scope = Arrays.asList(paramValue.split(","));
                } else if (paramName.startsWith("temporaryDisplay")) {
                    // A value that is neither EXCLUDE nor EXCLUSIVE leaves the earlier setting in
                    // place.
                    if (paramValue.equals(DataSourceFilter.TemporaryDisplay.EXCLUDE.toString()))
                        tempDisplay = DataSourceFilter.TemporaryDisplay.EXCLUDE;
                    if (paramValue.equals(DataSourceFilter.TemporaryDisplay.EXCLUSIVE.toString()))
                        tempDisplay = DataSourceFilter.TemporaryDisplay.EXCLUSIVE;
                } else if (paramName.startsWith("displayName")) {
                    displayName = paramValue;
                } else if (paramName.startsWith("createdBefore")) {
                    // Non-numeric input throws NumberFormatException, caught below and turned into
                    // an unknown-error response.
                    createdBefore =  Long.parseLong(paramValue);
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
                    // The five-character attr_ prefix is cut and the rest decoded as the key:
                    // attr_owner=x adds owner -> x. The eight-character sysattr_ case below works
                    // the same way; a name starting sysattr_ does not start with attr_, so the
                    // order of these tests does not matter.
                    attrMap.put(decodeValue(paramName.substring(5)), paramValue);
                } else if (paramName.startsWith("sysattr_")) {
                    sysAttrMap.put(decodeValue(paramName.substring(8)), paramValue);
                } else if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug(paramName + ":" + paramValue +"  not understood.");
                }
            } catch (Exception e) {
                // Logged only at debug level, so parse failures do not show in error-level logs.
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Unknown error at filter data sources", e);
                }
                return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
            }
        }
        DataSourceFilter dsFilter = new DataSourceFilter(scope, tempDisplay, displayName,
                 createdBy, modifiedBy, createdBefore, createdAfter, modifiedBefore, modifiedAfter, attrMap,
                 sysAttrMap);

        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get()
                    .getService(LocalClientService.class);

            DataSourceApi localApi = serv.getClient(user, request.getLocale()).getDataSourceApi();
            List<DataSourceInfo> filteredDataSources = localApi.findDataSources(dsFilter);

            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            for (DataSourceInfo dsInfo : filteredDataSources) {
                writer.openObject();
                writer.field("name",  dsInfo.getDsName());
                writer.field("description", dsInfo.getDsDescription());
                writer.field("type", dsInfo.getDsType().toString());
                writer.field("dataModelPath", dsInfo.getDataModel());
                // isPublic is written as the string true or false, not as a JSON boolean.
                writer.field("isPublic", Boolean.toString(dsInfo.isPublic()));
                writer.field("creationDate", dsInfo.getCreationDate());
                writer.field("modifiedDate",  dsInfo.getModifiedDate());
                writer.field("createdBy", dsInfo.getCreatedBy());
                writer.field("modifiedBy", dsInfo.getModifiedBy());
                String outputProject = dsInfo.getOutputProject();
                // outputProject is left out of the object when null rather than written.
                if (outputProject != null)
                    writer.field("outputProject", outputProject);

                // Each data source object gets nested attributes and systemAttributes objects,
                // each opened and closed in pairs so the writer's nesting is balanced before the
                // outer object closes.
                writer.field("attributes").openObject();
                for (Map.Entry<String, String> iter : dsInfo.getAttributes().entrySet())
                {
                    writer.field(iter.getKey(), iter.getValue());
                }
                writer.closeObject();
                writer.field("systemAttributes").openObject();
                for (Map.Entry<String, String> iter : dsInfo.getSystemAttributes().entrySet())
                {
                    writer.field(iter.getKey(), iter.getValue());
                }
                writer.closeObject();
                writer.closeObject();
            }
            writer.closeArray();
            return new JsonResponse(200, writer.toString());
        } catch (LocException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Cannot get data source information: ");
            }
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e)  {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    // Best effort to get decoded version of key/value
    private String decodeValue(String value) {
        // Returns the value URL-decoded as UTF-8, so a+b becomes a b and %2C becomes a comma; if
        // decoding throws, as for a stray %, the input comes back unchanged.
        String decodedVal = value;
        try {
            decodedVal = URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {}
        return decodedVal;
    }
    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {
                DispatchRule.rule("/ds/filter", HTTPMethod.GET) };
    }
}
