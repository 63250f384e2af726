/*
 * Creates users from a POST whose body is a JSON array of objects, each carrying a name, a
 * password and an optional groups array. Each object is validated and passed to the user
 * management API before the next one is read, so an error in a later entry leaves the earlier
 * users in place. An empty body creates nothing and still answers Created. Localized API errors
 * keep their message; other failures become the generic unknown-error response.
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

public class CreateUser implements DefaultRequestExecutor {

    /**
     * Shared instance handed out by newInstance. It holds no per-request state, since execute
     * reads the request from RequestState on each call.
     */
    private static CreateUser THIS = new CreateUser();
    private final static Logger log = LogManager.getLogger(CreateUser.class);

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
            if (!body.isEmpty()) {
                LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
                // One client, obtained for the calling user and request locale, serves every entry
                // in the array.
                UserManagementApi localApi = serv.getClient(user, request.getLocale()).getUserManagementApi();

                JsonDeflater deflater = new JsonDeflater();
                // Even a single user must be wrapped in an array, for example
                // [{"name":"u1","password":"p","groups":["g1"]}].
                JArray users = deflater.deflateArray(new StringReader(body));
                for (int i = 0; i < users.getSize(); i++) {
                    JObject jUser = users.getObject(i);

                    // Validate user name
                    String userName = jUser.getString("name");
                    // Only the name is validated here. An invalid name ends the request with the
                    // unknown-error code, and users created from earlier entries remain.
                    if (!LocalHelper.validateName(userName)) {
                        if (log.isEnabled(Level.ERROR)) {
                            log.error("Cannot create user.");
                        }
                        return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
                    }
                    
                    // Get password
                    String password = jUser.getString("password");
                    // Get group list from post body
                    JArray jaGroups = jUser.getArray("groups");
                    ArrayList<String> strList = new ArrayList<String>();
                    // Without a groups field the list stays empty. For the example above, the list
                    // is [g1].
                    if (jaGroups != null) {
                        for (int j = 0; j < jaGroups.getSize(); j++) {
                            strList.add(jaGroups.getString(j));
                        }
                    }

                    localApi.createUser(userName, password, strList);
                }

            }
        } catch (LocException e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Cannot create user.");
            }
            // A LocException keeps its localized message in the response, rendered in the request
            // locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        // Sent only after all entries succeeded or when the body was empty.
        return new ResponseCreated();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // Bound to POST on the user collection path; single-user deletion routes through the same
        // path followed by a name.
        return new DispatchRule[] {
                DispatchRule.rule("/usermanagement/user", HTTPMethod.POST)
        };
    }

}
