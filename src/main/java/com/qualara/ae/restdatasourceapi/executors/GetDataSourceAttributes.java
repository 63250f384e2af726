/*
 * Returns the stored attributes of one data source, named by the last URI segment of GET
 * /ds/attributes/?, as one JSON object. The DataSourceInfo from the user's DataSourceApi supplies
 * the fixed fields: description, visibility, type, and the creation and modification audit values.
 * It also supplies an optional outputProject, the user attributes, the system attributes and the
 * available compression formats, which are written in that order as nested objects and an array.
 * Any failure while fetching or writing returns an error response instead of the partly written
 * JSON.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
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
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetDataSourceAttributes implements DefaultRequestExecutor {

    private static GetDataSourceAttributes THIS = new GetDataSourceAttributes();
    private static final Logger log = LogManager.getLogger(GetDataSourceAttributes.class);


    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        Path dsNamePath = request.getUriAsPath().lastPartAsPath();

        String dsName = dsNamePath.lastPart();

        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();

        JsonWriter writer = new JsonWriter(true);
        try {

            DataSourceInfo dsInfo = localDs.getDataSourceAttributes(dsName);

            Map<String, String> attrs = dsInfo.getAttributes();
            writer.openObject();
            writer.field("description", dsInfo.getDsDescription());
            // isPublic and type are emitted as strings, the boolean through Boolean.toString and
            // the type through the enum constant's name().
            writer.field("isPublic", Boolean.toString(dsInfo.isPublic()));
            writer.field("type", dsInfo.getDsType().name());

            writer.field("creationDate", dsInfo.getCreationDate());
            writer.field("createdBy", dsInfo.getCreatedBy());
            writer.field("modifiedDate", dsInfo.getModifiedDate());
            writer.field("modifiedBy", dsInfo.getModifiedBy());

            String outputProject = dsInfo.getOutputProject();

            // outputProject is left out of the object entirely when null, so clients must treat
            // that key as optional; the scalar fields above are written unconditionally.
            if (outputProject != null) {
                writer.field("outputProject", outputProject);
            }

            // Every user attribute is copied as a string field of the nested attributes object; an
            // empty map gives an empty object.
            writer.field("attributes").openObject();
            for (Map.Entry<String, String> iter : attrs.entrySet()) {
                writer.field(iter.getKey(), iter.getValue());
            }
            writer.closeObject();

            writer.field("systemAttributes").openObject();
            for (Map.Entry<String, String> iter : dsInfo.getSystemAttributes().entrySet()) {

                // The db.password system attribute is never copied to the response. The match
                // ignores case, so DB.Password is dropped as well, while every other system
                // attribute passes through unchanged.
                if (iter.getKey().equalsIgnoreCase("db.password")) {
                    continue;
                }
                else {
                    writer.field(iter.getKey(), iter.getValue());
                }
            }

            writer.closeObject();

            // compressFormats is always present; with no available formats it is an empty array.
            writer.field("compressFormats").openArray();
            for (String format : dsInfo.getAvailableCompressFormats()) {
                writer.value(format);
            }
            writer.closeArray();

            writer.closeObject();
        }
        catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        return new JsonResponse(200, writer.toString());
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{ DispatchRule.rule("/ds/attributes/?", HTTPMethod.GET) };
    }
}
