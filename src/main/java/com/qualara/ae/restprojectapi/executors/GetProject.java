/*
 * Serves a GET for a single project: it reads the project name from the request path, loads that
 * project's ProjectInfo through the requesting user's ProjectApi, and writes one JSON object with
 * the core fields, an attributes object and a systemAttributes object. The request comes from
 * RequestState, not from a parameter, so execute depends on the dispatcher having set it for the
 * current request. A LocException becomes a localized JSON error. Any other exception is logged
 * and becomes the generic unknown-error response.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.ProjectInfo;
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

import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetProject implements DefaultRequestExecutor {

    /**
     * newInstance hands out this one shared instance for every request, so execute must keep all
     * per-request data in locals and never in fields.
     */
    private static GetProject THIS = new GetProject();
    private static final Logger log = LogManager.getLogger(GetProject.class);
    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        // The project name is the last segment of the path that restrictedPath() returns.
        String projectName = request.getUriAsPath().restrictedPath().lastPart();
        try {
            // The service lookup and cast sit inside the try, so if either fails the generic
            // unknown-error branch handles it.
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
            ProjectInfo project = localPrj.getProject(projectName);
            JsonWriter writer = new JsonWriter(true);

            writer.openObject();
            writer.field("name", project.getName());
            // description is left out when it is null, and timestamp when it is zero or negative,
            // so clients must treat both keys as optional.
            if(project.getDescription() != null)
                writer.field("description", project.getDescription());
            if(project.getTimeStamp() > 0){
                writer.field("timestamp", Long.valueOf(project.getTimeStamp()));
            }
            // isPublic is written as the string "true" or "false", not as a JSON boolean.
            writer.field("isPublic", Boolean.toString(project.isPublic()));
            writer.field("creationDate", project.getCreationDate());
            writer.field("createdBy", project.getCreatedBy());
            writer.field("modifiedDate", project.getModifiedDate());
            writer.field("modifiedBy", project.getModifiedBy());

            writer.field("attributes").openObject();
            for (Map.Entry<String,String> iter : project.getAttributes().entrySet()) {
                writer.field(iter.getKey(), iter.getValue());
            }
            writer.closeObject();

            writer.field("systemAttributes").openObject();
            // Records whether a stored version-count entry was found, so that the default is added
            // only once, after the loop.
            boolean numberVersionsSet = false;
            for (Map.Entry<String,String> iter : project.getSystemAttributes().entrySet()) {
                if(iter.getKey().equals("projectapi.numberofversions")){
                    String val = iter.getValue();
                    // The version count is written as a number. A null or unparsable stored value
                    // keeps the default: "5" gives 5, and "abc" gives DEFAULT_NUMBER_OF_VERSIONS.
                    Integer intVal = ProjectInfo.DEFAULT_NUMBER_OF_VERSIONS;
                    try {
                        if(val != null){
                            intVal = Integer.parseInt(val);
                        }
                    } catch (Exception e) { }
                    numberVersionsSet = true;
                    writer.field(iter.getKey(), intVal);
                }
                else{
                    writer.field(iter.getKey(), iter.getValue());
                }
            }
            // This makes sure systemAttributes always holds projectapi.numberofversions, even when
            // the project has no stored entry for it.
            if(!numberVersionsSet){
                writer.field("projectapi.numberofversions", ProjectInfo.DEFAULT_NUMBER_OF_VERSIONS);
            }
            writer.closeObject();
            writer.closeObject();

            return new JsonResponse(200, writer.toString());
        } catch (LocException e) {
            if (log.isEnabled(Level.DEBUG))
            {
                log.debug("the project cannot be retrieved: " + e.getMessage());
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
        return new DispatchRule[] { DispatchRule.rule("/project/?", HTTPMethod.GET) };
    }
}
