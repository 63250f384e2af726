/*
 * Serves a GET that lists the viewers of one project, split into user names and group names.
 * execute takes the project name from the last path segment and asks ProjectApi.getViewers for the
 * principals. createViewerResponse then sorts them by kind into two lists and writes them. A
 * LocException becomes a localized error, and any other exception becomes the unknown-error
 * response.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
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
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetViewersList implements DefaultRequestExecutor {

    /**
     * newInstance returns this single shared instance, so request data must not be kept in fields.
     */
    private static GetViewersList THIS = new GetViewersList();
    private static final Logger log = LogManager.getLogger(GetViewersList.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        // The project name is the whole last path segment as a string. Unlike the single-project
        // executor, restrictedPath() is not applied here.
        String projectName = request.getUriAsPath().lastPartAsPath().asString();
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
            Collection<Principal> viewers = localPrj.getViewers(projectName);
            return createViewerResponse(viewers);
        } catch (LocException e) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("The viewer list cannot be retrieved.");
            }
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/project/viewers/?", HTTPMethod.GET) };
    }

    /**
     * Builds one object holding a users array and a groups array, each written only if it has at
     * least one name, so an empty collection gives an empty object. For example, one USER "alice"
     * and one group "admins" give two arrays with one entry each.
     */
    private HTTPResponse createViewerResponse(Collection<Principal> principals) {
        JsonWriter writer = new JsonWriter(true);

        List<String> groupList = new ArrayList<String>();
        List<String> userList = new ArrayList<String>();

        writer.openObject();

        if(!principals.isEmpty())
        {
            for(Principal participant : principals)
            {
                // Any kind other than USER goes into the group list.
                if(participant.getKind().equals(PrincipalKind.USER))
                {
                    userList.add(participant.getName());
                }

                else
                {
                    groupList.add(participant.getName());
                }
            }

            if(userList.size()>0)
            {
                writer.field("users").openArray();  // add array only if data exists
                for(int i=0; i<userList.size(); i++)
                {
                    writer.value(userList.get(i));
                }
                writer.closeArray();
            }

            if(groupList.size()>0)
            {
                writer.field("groups").openArray();
                for(int i=0; i<groupList.size(); i++)
                {
                    writer.value(groupList.get(i));
                }
                writer.closeArray();
            }
        }

        writer.closeObject();
        return new JsonResponse(200, writer.toString());
    }
}
