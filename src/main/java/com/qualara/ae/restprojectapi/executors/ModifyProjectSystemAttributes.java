/*
 * Handles a POST that rewrites a project's system attributes from the "systemAttributes" object of
 * a JSON body. execute takes the replaceAll header and the project name from the request URI,
 * loads the existing project, builds a ProjectInfo from the new map plus the project's current
 * values, and passes both to updateProject. Errors become JSON error responses, and an empty body
 * returns OK without any change.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.exception.ProjectApiException;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModifyProjectSystemAttributes implements DefaultRequestExecutor, CsrfPreventionExecutor {
    /**
     * The single shared instance returned by newInstance; execute keeps no state outside its
     * locals.
     */
    private static ModifyProjectSystemAttributes THIS = new ModifyProjectSystemAttributes();
    private static final Logger log = LogManager.getLogger(ModifyProjectSystemAttributes.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        final String replaceStr = request.getHeader("replaceAll");
        // A header of "true" in any case enables it; any other value or no header gives false.
        final boolean replaceAll = replaceStr != null && replaceStr.toLowerCase().equals("true");
        final String targetProjectName = request.getUriAsPath().lastPartAsPath().restrictedPath().lastPart();
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        ProjectApi localPrj = serv.getClient(request.getUser(), request.getLocale()).getProjectApi();

        JsonDeflater deflater = new JsonDeflater();
        try {
            String body = request.getBodyAsString();

            // An empty body skips all work and answers OK.
            if(!body.isEmpty()) {
                JObject jasonObj = deflater.deflateObject(new StringReader(body));                
                final Map<String, String> attrMap = new HashMap<String, String>();
                JObject attributes = jasonObj.getObject("systemAttributes");

                // A missing systemAttributes object is an error unless replaceAll is set, in which
                // case the request succeeds without calling updateProject.
                if(attributes != null) {
                    
                    // Any failure here ends the request with an error response before an update is
                    // attempted.
                    final ProjectInfo orgProject = localPrj.getProject(targetProjectName);
                    
                    // Each field is read as a string and the map becomes the whole
                    // system-attribute set sent in the update.
                    for (String fieldName: attributes.getFields()) {                        
                        attrMap.put(fieldName, attributes.getString(fieldName));
                    }

                    // Only the system attributes change; everything else is kept from the existing project
                    ProjectInfo projInfo = new ProjectInfo() {{
                        // The name always comes from the URI, so this endpoint cannot rename a
                        // project.
                        name = targetProjectName;
                        description = orgProject.getDescription();
                        isPublic = orgProject.isPublic();
                        systemAttributes = attrMap;
                        // "this." selects the inherited field, which the local JObject named
                        // attributes would otherwise hide.
                        this.attributes = orgProject.getAttributes();
                    }};

                    localPrj.updateProject(targetProjectName, projInfo, replaceAll);
                }
                else if(!replaceAll) {
                    throw new ProjectApiException(ApplicationCode.PROJECT_ATTRIBUTES_LIST_EMPTY);
                }
            }
        } 
        catch (LocException e) {
            // Localized failures are returned with their message; anything else is logged at ERROR
            // and reported as UNKNOWN_ERROR.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) log.error("Error occurred at Rest API: ", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

        return new ResponseOK();
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {
            DispatchRule.rule("/project/system/attributes/?", HTTPMethod.POST)
        };
    }
}
