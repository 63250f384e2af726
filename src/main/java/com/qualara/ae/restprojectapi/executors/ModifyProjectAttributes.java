/*
 * Handles a POST that rewrites a project's user attributes from a JSON body, and optionally its
 * name, description and public flag. execute takes the replaceAll header and the project name from
 * the request URI, loads the existing project through the local client's ProjectApi, merges the
 * request over it and calls updateProject. Failures become JSON error responses, while an empty
 * body leaves the project untouched and still answers OK.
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

public class ModifyProjectAttributes implements DefaultRequestExecutor, CsrfPreventionExecutor {
    /**
     * newInstance hands out this one shared instance, so execute keeps all per-request data in
     * locals read from RequestState.
     */
    private static ModifyProjectAttributes THIS = new ModifyProjectAttributes();
    private static final Logger log = LogManager.getLogger(ModifyProjectAttributes.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        final String replaceStr = request.getHeader("replaceAll");
        // Only a header equal to "true" ignoring case turns this on: "TRUE" gives true, while
        // "yes" or no header gives false.
        final boolean replaceAll = replaceStr != null && replaceStr.toLowerCase().equals("true");
        final String targetProjectName = request.getUriAsPath().lastPartAsPath().restrictedPath().lastPart();
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        ProjectApi localPrj = serv.getClient(request.getUser(), request.getLocale()).getProjectApi();

        JsonDeflater deflater = new JsonDeflater();
        try {
            String body = request.getBodyAsString();

            // An empty body skips the lookup and the update and falls through to ResponseOK.
            if(!body.isEmpty()) {
                JObject jasonObj = deflater.deflateObject(new StringReader(body));                
                final Map<String, String> attrMap = new HashMap<String, String>();
                JObject attributes = jasonObj.getObject("attributes");

                // Without an attributes object the request fails unless replaceAll is set, in
                // which case nothing is updated and OK is returned.
                if(attributes != null) {
                    
                    // Loaded first so omitted fields and the system attributes can be copied from
                    // it; if this throws, no update is attempted.
                    final ProjectInfo orgProject = localPrj.getProject(targetProjectName);
                    
                    for (String fieldName: attributes.getFields()) {
                        attrMap.put(fieldName, attributes.getString(fieldName));
                    }

                    // Values missing from the request fall back to the existing project's
                    String projName = jasonObj.getString("name");
                    if(projName == null) {
                        // The fallback is the name from the URI, so leaving out "name" keeps the
                        // project under the name it was addressed by.
                        projName = targetProjectName;
                    }

                    // projName is reassigned above, so it is not effectively final and the
                    // anonymous ProjectInfo below cannot capture it; this final copy, like the two
                    // that follow, exists for that capture.
                    final String projNameToSet = projName;
                
                    String projDescription = jasonObj.getString("description");
                    if(projDescription == null) {
                        projDescription = orgProject.getDescription();
                    }
                    final String projDescriptionToSet = projDescription;

                    Boolean isPublic = jasonObj.getBoolean("isPublic");
                    if(isPublic == null) {
                        isPublic = orgProject.isPublic();
                    }
                    final Boolean isPublicToSet = isPublic;

                    // The instance initializer sets the inherited fields directly, and "this." is
                    // needed where a local of the same name hides the field.
                    ProjectInfo projInfo = new ProjectInfo() {{
                        name = projNameToSet;
                        description = projDescriptionToSet;
                        this.isPublic = isPublicToSet;
                        this.attributes = attrMap;
                        // Carries the current system attributes into the update instead of leaving
                        // that field unset.
                        systemAttributes = orgProject.getSystemAttributes();
                    }};

                    localPrj.updateProject(targetProjectName, projInfo, replaceAll);
                }
                else if(!replaceAll) {
                    throw new ProjectApiException(ApplicationCode.PROJECT_ATTRIBUTES_LIST_EMPTY);
                }
            }
        } 
        catch (LocException e) {
            // A LocException already holds a localized message and is returned without logging;
            // any other exception is logged with its stack trace and reported as UNKNOWN_ERROR.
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
            DispatchRule.rule("/project/attributes/?", HTTPMethod.POST)
        };
    }
}
