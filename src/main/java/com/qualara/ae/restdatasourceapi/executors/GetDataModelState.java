/*
 * Answers GET /ds/getdmstate/? with whether a named data source has a data model, as an object
 * with the single key hasDM. The data source name is the last URI segment, and the check goes
 * through the DataSourceApi of the client built for the request's user and locale. The JSON is
 * finished inside the try block and only wrapped in the 200 response after it, so error paths
 * return before any partial document is used.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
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
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetDataModelState implements DefaultRequestExecutor {

    private static GetDataModelState THIS = new GetDataModelState();
    private static final Logger log = LogManager.getLogger(GetDataModelState.class);


    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        String dsName = request.getUriAsPath().lastPart();

        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
        JsonWriter writer = new JsonWriter(true);
        try {
            // A null result would throw at toString below and fall into the generic catch, giving
            // UNKNOWN_ERROR rather than an empty answer.
            Boolean hasDS = localDs.getDataModelState(dsName);

            writer.openObject();
            // The flag goes through field(String, String) as its String form, true or false,
            // rather than as a JSON boolean.
            writer.field("hasDM", hasDS.toString());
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
        return new DispatchRule[] { DispatchRule.rule("/ds/getdmstate/?", HTTPMethod.GET) };
    }

}
