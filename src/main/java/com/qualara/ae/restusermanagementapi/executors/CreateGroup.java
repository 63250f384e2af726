/*
 * Creates groups from a POST whose body is a JSON array of objects, each with a name and an
 * optional users array of member names. Objects are handled in order, and each one is sent to the
 * user management API as soon as it is read and validated. A failure partway through therefore
 * leaves the earlier groups created. An empty body creates nothing but still answers Created; any
 * failure returns a JSON error instead.
 */
package com.qualara.ae.restusermanagementapi.executors;

import com.qualara.ae.client.UserManagementApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreateGroup implements DefaultRequestExecutor {

    /**
     * Shared instance handed out by newInstance. execute reads state only from the current
     * request, so sharing it across requests carries no per-call data.
     */
    private static CreateGroup THIS = new CreateGroup();
    private final static Logger log = LogManager.getLogger(CreateGroup.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {

        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        try {
            final String body = request.getBodyAsString();
            // The service lookup and client creation happen only when there is a body to process.
            if (!body.isEmpty()) {
                LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
                UserManagementApi localApi = serv.getClient(user, request.getLocale()).getUserManagementApi();

                JsonDeflater deflater = new JsonDeflater();
                // The body must be a JSON array even for a single group, for example
                // [{"name":"ops","users":["u1","u2"]}].
                JArray groups = deflater.deflateArray(new StringReader(body));
                for (int i = 0; i < groups.getSize(); i++) {
                    JObject group = groups.getObject(i);

                    // Validate group name
                    String groupName = group.getString("name");
                    // A name that fails validation stops the whole request at this object. Groups
                    // created from earlier entries are not rolled back, and the response is the
                    // generic unknown-error code rather than a localized message.
                    if (!LocalHelper.validateName(groupName)) {
                        if (log.isEnabled(Level.ERROR)) {
                            log.error("Cannot create group.");
                        }
                        return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
                    }

                    // Get user list from post body
                    JArray jaUsers = group.getArray("users");
                    ArrayList<String> strList = new ArrayList<String>();
                    // A missing users field leaves the member list empty, so the group is created
                    // with no members. For the example above, the list is [u1, u2].
                    if (jaUsers != null) {
                        for (int j = 0; j < jaUsers.getSize(); j++) {
                            strList.add(jaUsers.getString(j));
                        }
                    }

                    localApi.createGroup(groupName, strList);
                }

            }
        } catch (LocException e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Cannot create group.");
            }
            // Errors from the API that carry a localized message are returned to the caller in the
            // request locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        // Reached only when every object was created or when the body was empty.
        return new ResponseCreated();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // Bound to POST on the group collection path. Deleting a single group uses the same path
        // followed by a name, which routes to DeleteGroup.
        return new DispatchRule[] {
                DispatchRule.rule("/usermanagement/group", HTTPMethod.POST)
        };
    }

}
