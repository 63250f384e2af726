/*
 * Answers GET requests for a project's version list. The requesting user's local project client is
 * looked up, every version of the project named by the last path segment is fetched, and each
 * version's properties are written as one JSON object inside an array. A LocException becomes a
 * localized JSON error, and any other exception becomes a generic UNKNOWN_ERROR response. No
 * request data is kept in fields, so one shared instance serves every dispatch.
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
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Handles GET /project/versions/{name}: lists every version of a project with its properties.
 */
public class GetProjectVersionList implements DefaultRequestExecutor {

    /**
     * Returned by newInstance for every dispatch, so nothing request-specific may be stored on
     * this class.
     */
    private static GetProjectVersionList THIS = new GetProjectVersionList();
    private static final Logger log = LogManager.getLogger(GetProjectVersionList.class);

    @Override
    public HTTPResponse execute() {
        // The request is read from RequestState rather than passed in, so execute only works where
        // RequestState holds the current request.
        HTTPRequest request = RequestState.get().getValue();
        User user = request.getUser();
        try {
            // If the registered service is not a LocalClientService, the cast throws, and the
            // general catch turns that into UNKNOWN_ERROR.
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            // The client is obtained per user and locale, so versions are fetched as the caller,
            // and errors are localized for them.
            ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
            // Unlike GetProject, the name is read inside the try, so a path error here is also
            // turned into a JSON error response.
            String projectName = request.getUriAsPath().restrictedPath().lastPart();
            List<ProjectVersionInfo> results = localPrj.getVersions(projectName);
            return createResponse(results);
        } catch (LocException e) {
            if (log.isEnabled(Level.DEBUG))
            {
                log.debug("the project version list cannot be retrieved: " + e.getMessage());
            }
            // The LocException's localized message is passed through to the client, logged only at
            // debug level.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR))
            {
                log.error("Error occurred at Rest API: ", e);
            }
            // Any non-localized failure, including runtime exceptions, is reported only as
            // UNKNOWN_ERROR; the stack trace goes to the log.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/project/versions/?", HTTPMethod.GET) };
    }

    private HTTPResponse createResponse(List<ProjectVersionInfo> projectVersions) {
        JsonWriter writer = new JsonWriter(true);

        // A null or empty version list produces an empty body, not an empty JSON array.
        if (projectVersions != null && projectVersions.size() > 0)
        {
            writer.openArray();
            for (ProjectVersionInfo version : projectVersions)
            {
                writer.openObject();
                Properties props = version.getVersionProperties();
                // Properties gives no iteration order, so the field order inside each version
                // object can differ between versions and calls.
                Set<Map.Entry<Object, Object>> propsSet = props.entrySet();
                Iterator<Map.Entry<Object, Object>> propIter = propsSet.iterator();
                while(propIter.hasNext()){
                    Map.Entry<Object, Object> curProp = propIter.next();
                    // Times are written as epoch milliseconds; unlike the single-version response
                    // there is no special case for "attributes", so a non-String value is written
                    // as its string form.
                    if(((String)curProp.getKey()).equals("version.create.time")){
                        // Times go out as epoch milliseconds, so a create time one second after
                        // the epoch is written as 1000.
                        writer.field((String)curProp.getKey(), version.getCreateTime().getTime());
                    }
                    else if(((String)curProp.getKey()).equals("version.commit.time")){
                        writer.field((String)curProp.getKey(), version.getCommitTime().getTime());
                    }
                    else{
                        // String.valueOf turns a null value into the text "null" rather than a
                        // JSON null.
                        writer.field((String)curProp.getKey(), String.valueOf(curProp.getValue()));
                    }
                }
                writer.closeObject();
            }
            writer.closeArray();
        }
        // The status is 200 for an empty list too, so callers must accept an empty body as "no
        // versions".
        return new JsonResponse(200, writer.toString());
    }
}
