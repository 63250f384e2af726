/*
 * Serves GET /security/user/attributes/{user} by returning attributes of one user as JSON that is
 * marked as deprecated. execute splits the optional attributes query parameter into a list of
 * trimmed names, takes the user name from the request path, asks the caller's security API for the
 * values and passes the resulting map to createResponse. No exception is caught in this class, so
 * a failed lookup is thrown out of execute.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * This class retrieves the list of user attributes.
 */
@Deprecated
public class GetUserAttributes implements DefaultRequestExecutor
{
    /**
     * newInstance always returns this shared instance, and request data lives only in the locals
     * of execute.
     */
    private static GetUserAttributes THIS = new GetUserAttributes();

    private static final Logger log = Logger.getLogger(GetUserAttributes.class);

    @Override
    public HTTPResponse execute()
    {
        // This stays null when the attributes parameter is absent, and getUserAttributes then
        // receives null. An empty parameter gives an empty list instead.
        ArrayList<String> attributeList = null;
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        final String attributesString = request.getParam("attributes");

        if (attributesString != null)
        {
            attributeList = new ArrayList<String>();

            // StringTokenizer skips empty tokens between adjacent commas, and trim drops the
            // surrounding spaces, so "mail,, phone " gives [mail, phone].
            StringTokenizer tokenizer = new StringTokenizer(attributesString, ",");

            while (tokenizer.hasMoreTokens())
                attributeList.add(tokenizer.nextToken().trim());
        }

        // The user name is the string form of the path that lastPartAsPath returns.
        final String userName = request.getUriAsPath().lastPartAsPath().toString();

        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        final SecurityApi local = serv.getClient(user, request.getLocale()).getSecurityApi();

        // The map that comes back is passed to createResponse as is, and createResponse handles a
        // null map.
        final Map<String, String> result = local.getUserAttributes(userName, attributeList);

        return createResponse(result);
    }

    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[] { DispatchRule.rule("/security/user/attributes/?", HTTPMethod.GET) };
    }

    /**
     * Writes {"x-deprecated":"true","attributes":{...}}, and the marker's value is the string
     * "true", not a JSON boolean. When the map is null, the attributes field is left out, so only
     * the marker remains.
     */
    private HTTPResponse createResponse(Map<String, String> resultMap)
    {
        final JsonWriter writer = new JsonWriter(true);

        // The deprecation marker is the first field of the response object.
        writer.openObject();
        writer.field("x-deprecated", "true");

        if (resultMap != null)
        {
            writer.field("attributes");

            writer.openObject();

            for (Iterator<Entry<String, String>> iterator = resultMap.entrySet().iterator(); iterator.hasNext();)
            {
                final Entry<String, String> entry = iterator.next();

                // Entries are written in the map's iteration order, each as a string field named
                // by its key.
                writer.field(entry.getKey(), entry.getValue());
            }
            writer.closeObject();
        }
        writer.closeObject();

        return new JsonResponse(200, writer.toString());
    }
}
