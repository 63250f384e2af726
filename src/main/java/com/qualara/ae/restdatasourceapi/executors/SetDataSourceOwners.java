/*
 * Handles a POST that sets a data source's user or group owners from a JSON array of names.
 * execute picks the principal kind from the URI, builds MetaPrincipal entries from the body and
 * hands them to the caller's DataSourceApi. DataSourceHelpers turns the result map from that call
 * into the response. An empty body is rejected with HTTP_MISSING_BODY, localized failures keep
 * their message, and other failures are logged and reported as UNKNOWN_ERROR.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.MetaPrincipal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restdatasourceapi.DataSourceHelpers;
import com.qualara.json.JArray;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The executor class to handle follows:
 * set the owners of a data source
 */
public class SetDataSourceOwners implements DefaultRequestExecutor, CsrfPreventionExecutor
{
    /**
     * newInstance returns this shared instance, so request data is read from RequestState rather
     * than held in fields.
     */
    private static SetDataSourceOwners THIS = new SetDataSourceOwners();
    private static final Logger log = LogManager.getLogger(SetDataSourceOwners.class);

    public SetDataSourceOwners(){

    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        // Both dispatch rules end with ?, so the data source name is the last URI segment.
        String dsName = request.getUriAsPath().lastPart();
        // the request path tells whether group or user owners are set
        PrincipalKind principalKind = request.getUri().contains("/ds/groups/") ? PrincipalKind.GROUP : PrincipalKind.USER;

        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

        try
        {
            // the body is a JSON array of owner names
            String body = request.getBodyAsString();
            // Only emptiness is checked, not whitespace, so a body made of spaces still goes to
            // the JSON parser.
            if (!body.isEmpty())
            {
                JsonDeflater deflater = new JsonDeflater();
                // A body such as ["sales","finance"] posted to /ds/groups/orders yields two GROUP
                // principals named sales and finance. A parse failure goes to one of the catch
                // clauses below.
                JArray jsonOwners = deflater.deflateArray(new StringReader(body));
                // The HashSet drops repeated names only as far as MetaPrincipal defines equals and
                // hashCode, and it does not keep the order of the array.
                Collection<MetaPrincipal> owners = new HashSet<MetaPrincipal>();
                for (int i = 0; i < jsonOwners.getSize(); i++) {
                	// Each element is read with getString, so every entry is expected to be a
                	// string, and each principal takes the kind chosen from the URI.
                	owners.add(new MetaPrincipal(jsonOwners.getString(i), principalKind));
                }
                // The map returned by the API goes straight to DataSourceHelpers.createResponse to
                // build the reply.
                Map<String, String> results = localDs.setDataSourceOwners(dsName, owners, principalKind);
                return DataSourceHelpers.createResponse(results);
            }
            else {
                // empty input messsage body
                if (log.isEnabled(Level.ERROR)) {
                    log.error("the modify data source owners message has no body");
                }
                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
            }
        } catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    protected List<Principal> getOtherPrincipals(DataSourcesStore dStorage, String dsName, Principal.Type principalType)
    {
        ArrayList<Principal> otherPrincipals = new ArrayList<Principal>();
        Collection<Principal> principals = dStorage.getDataSourceAuthors(dsName);
        for (Principal p : principals) {
            if (p.getType() != principalType) {
                otherPrincipals.add(p);
            }
        }
        return otherPrincipals;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // Two rules share this executor and the /ds/groups/ test in execute tells them apart, so
        // any other rule added here would be handled as USER.
        return new DispatchRule[] { DispatchRule.rule("/ds/users/?",  HTTPMethod.POST),
                                    DispatchRule.rule("/ds/groups/?",HTTPMethod.POST)};
    }

    private HTTPResponse createResponse(Map<String, String> resultMap)
    {
        JsonWriter writer = new JsonWriter(true);
        if (resultMap != null && resultMap.size() > 0) {
            writer.openArray();
            Iterator<Map.Entry<String,String>> iterator = resultMap.entrySet().iterator();
            while (iterator.hasNext())
            {
                Map.Entry<String,String> entry = iterator.next();
                writer.openObject().field(entry.getKey(), entry.getValue()).closeObject();
            }
            writer.closeArray();
        }
        return new JsonResponse(writer.toString());
    }
}
