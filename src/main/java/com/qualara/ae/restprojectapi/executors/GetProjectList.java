/*
 * Serves a GET that lists the projects ProjectApi.getProjects returns for the requesting user,
 * writing each one as a JSON object inside a single array. execute gets the user's client from the
 * request held in RequestState, fetches the collection and passes it to createResponse, which
 * builds the body. Each entry shows whether the user is a participant or a viewer, along with the
 * project's metadata and attribute maps. A LocException gives a localized error; any other
 * exception is logged and reported as an unknown error.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.PrincipalType;
import com.qualara.ae.client.meta.ProjectWithPrincipal;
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

import java.util.Collection;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetProjectList implements DefaultRequestExecutor {

    /**
     * newInstance returns this single shared instance, so request data must stay in locals.
     */
    private static GetProjectList THIS = new GetProjectList();
    private static final Logger log = LogManager.getLogger(GetProjectList.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
            Collection<ProjectWithPrincipal> results = localPrj.getProjects();
            return createResponse(results);
        } catch (LocException e) {
            if (log.isEnabled(Level.DEBUG))
            {
                log.debug("the project list cannot be retrieved: " + e.getMessage());
            }
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR))
            {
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
        return new DispatchRule[] { DispatchRule.rule("/project/projects", HTTPMethod.GET) };
    }

    /**
     * Builds the 200 response. When the collection is null or empty, no array is opened and
     * nothing is written, so the body is whatever an unused JsonWriter produces rather than an
     * explicit empty array.
     */
    private HTTPResponse createResponse(Collection<ProjectWithPrincipal> projects) {
        JsonWriter writer = new JsonWriter(true);

        if (projects != null && projects.size() > 0)
        {
            writer.openArray();
            for (ProjectWithPrincipal projectWithP : projects)
            {
                writer.openObject();
                writer.field("name", projectWithP.getProjectInfo().getName());
                // Each entry gets exactly one of participant or viewer, with the string "true" as
                // its value. Any principal type other than PARTICIPANT counts as viewer.
                if(projectWithP.getPrincipalType() == PrincipalType.PARTICIPANT) {
                    writer.field("participant", "true");
                } else {
                    writer.field("viewer", "true");
                }

                // description is left out when it is null. Unlike the single-project response, no
                // timestamp field is written here.
                if(projectWithP.getProjectInfo().getDescription() != null)
                    writer.field("description", projectWithP.getProjectInfo().getDescription());
                writer.field("isPublic", Boolean.toString(projectWithP.getProjectInfo().isPublic()));
                writer.field("creationDate", projectWithP.getProjectInfo().getCreationDate());
                writer.field("createdBy", projectWithP.getProjectInfo().getCreatedBy());
                writer.field("modifiedDate", projectWithP.getProjectInfo().getModifiedDate());
                writer.field("modifiedBy", projectWithP.getProjectInfo().getModifiedBy());

                Map<String,String> attrs = projectWithP.getProjectInfo().getAttributes();
                // attributes and systemAttributes are each left out when their map is null. Their
                // values are copied as strings, and no default version count is added.
                if(attrs != null) {
                    writer.field("attributes").openObject();
                    for (Map.Entry<String, String> iter : attrs.entrySet()) {
                        writer.field(iter.getKey(), iter.getValue());
                    }
                    writer.closeObject();
                }
                Map<String,String> sysAttrs = projectWithP.getProjectInfo().getSystemAttributes();
                if(sysAttrs != null) {
                    writer.field("systemAttributes").openObject();
                    for (Map.Entry<String, String> iter : sysAttrs.entrySet()) {
                        writer.field(iter.getKey(), iter.getValue());
                    }
                    writer.closeObject();
                }
                writer.closeObject();
            }
            writer.closeArray();
        }
        return new JsonResponse(200, writer.toString());
    }
}
