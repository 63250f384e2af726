/*
 * Serves a GET that returns the properties of one project version as a flat JSON object. The
 * project name, and the version number when present, come from the request path and go to
 * ProjectApi.getVersionInfo. Each entry of the version's Properties is then written under its own
 * key. The create-time and commit-time keys are written from getTime() on the version's own time
 * getters, not from the stored property text.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.ProjectVersionInfo;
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

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetProjectVersionAttributes implements DefaultRequestExecutor {

    /**
     * newInstance returns this single shared instance, so all request data stays in locals.
     */
    private static GetProjectVersionAttributes THIS = new GetProjectVersionAttributes();
    private static final Logger log = LogManager.getLogger(GetProjectVersionAttributes.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        Path uriPath= request.getUriAsPath();
        // The project name is read from a fixed position in the path (part 2), so the route prefix
        // must keep its current depth.
        String projectName = uriPath.getPart(2);
        String versionNumberNF = null;
        // The version number is read only when the path has more than three parts; otherwise null
        // is passed to getVersionInfo.
        if(uriPath.size() > 3){
            versionNumberNF = uriPath.lastPartAsPath().restrictedPath().lastPart();
        }
        final String versionNumberS = versionNumberNF;
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
            ProjectVersionInfo version = localPrj.getVersionInfo(projectName, versionNumberS);
            JsonWriter writer = new JsonWriter(true);

            writer.openObject();
            Properties props = version.getVersionProperties();
            // Properties does not define an iteration order, so the order of keys in the output
            // can vary between calls.
            Set<Map.Entry<Object, Object>> propsSet = props.entrySet();
            Iterator<Map.Entry<Object, Object>> propIter = propsSet.iterator();
            while(propIter.hasNext()){
                Map.Entry<Object, Object> curProp = propIter.next();
                // Every key is cast to String. A key that is not a String, or a value that is not
                // a String on the default branch, throws ClassCastException and ends in the
                // unknown-error response.
                if(((String)curProp.getKey()).equals("version.create.time")){
                    writer.field((String)curProp.getKey(), version.getCreateTime().getTime());
                }
                else if(((String)curProp.getKey()).equals("version.commit.time")){
                    writer.field((String)curProp.getKey(), version.getCommitTime().getTime());
                }
                else if(((String)curProp.getKey()).equals("attributes")){
                    // attributes is the only key whose value is not cast to String; the writer
                    // receives it as an Object.
                    writer.field((String)curProp.getKey(), curProp.getValue());
                }
                else{
                    writer.field((String)curProp.getKey(), (String) curProp.getValue());
                }
            }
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
        return new DispatchRule[] { DispatchRule.rule("/project/versionAttributes/?/*", HTTPMethod.GET) };
    }
}
