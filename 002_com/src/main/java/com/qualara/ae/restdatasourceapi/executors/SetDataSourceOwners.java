/*
 * Replaces the user or group owners of a data source from a POST whose body is a JSON array of
 * principal names. The URI decides both the data source (its last segment) and the principal kind:
 * groups for /ds/groups/ and users otherwise. Every name is wrapped with that kind, and the set is
 * handed to the calling user's local DataSourceApi, whose per-principal result map
 * DataSourceHelpers turns into the JSON response. An empty body, a localized failure and any other
 * exception each produce a JSON error response.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SetDataSourceOwners implements DefaultRequestExecutor, CsrfPreventionExecutor {

    /**
     * newInstance returns this one object for every request, because the class stores nothing per
     * request and reads the request from RequestState instead.
     */
    private static SetDataSourceOwners THIS = new SetDataSourceOwners();
    private static final Logger log = Logger.getLogger(SetDataSourceOwners.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {

        final HTTPRequest request = RequestState.get().getValue();
        final String dsName = request.getUriAsPath().lastPart();
        final String uri = request.getUri();
        // This is a plain substring test: /ds/groups/sales yields GROUP with data source sales,
        // while /ds/users/sales falls through to USER.
        final PrincipalKind principalKind = (uri.contains("/ds/groups/")) ? PrincipalKind.GROUP : PrincipalKind.USER;
        final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        final DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

        try {
            final String body = request.getBodyAsString();

            // An empty body is refused with HTTP_MISSING_BODY before any parsing. A body of [] is
            // not empty, so it reaches setDataSourceOwners with no owners.
            if (!body.isEmpty()) {

                final JsonDeflater deflater = new JsonDeflater();
                final JArray jsonOwners = deflater.deflateArray(new StringReader(body));
                final Collection<MetaPrincipal> owners = new HashSet<>();
                // Each array element is read with getString, so the body is expected to be an
                // array of names such as ["alice","bob"]. A body that fails here or in parsing
                // ends up in the catch blocks below.
                for( int i = 0; i < (int)jsonOwners.getSize(); ++i ) {
                    owners.add(new MetaPrincipal(jsonOwners.getString(i),principalKind));
                }

                final Map<String, String> results = localDs.setDataSourceOwners(dsName,owners,principalKind);

                return DataSourceHelpers.createResponse( results );
            } else {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("the modify data source owners message has no body");
                }
                return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
            }

        } catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    /**
     * Returns the authors of dsName whose type differs from principalType, in the store's order.
     * For authors alice (USER) and admins (GROUP) with type USER, the result is just admins, and a
     * data source with no authors gives an empty list.
     */
    protected List<Principal> getOtherPrincipals(final DataSourcesStore dStorage, final String dsName, final Principal.Type principalType) {
        final ArrayList<Principal> otherPrincipals = new ArrayList<>();
        final Collection<Principal> principals = dStorage.getDataSourceAuthors(dsName);
        for (Principal p : principals) {
            if (p.getType() != principalType) {
                otherPrincipals.add(p);
            }
        }
        return otherPrincipals;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/ds/users/?", HTTPMethod.POST),
            DispatchRule.rule("/ds/groups/?", HTTPMethod.POST),
        };
    }

    /**
     * Writes one single-field object per map entry, in the map's iteration order, inside one
     * array, so {bob=added} becomes [{"bob":"added"}]. A null or empty map writes nothing into the
     * writer before its text is returned.
     */
    private HTTPResponse createResponse(final Map<String, String> resultMap) {

        final JsonWriter writer = new JsonWriter(true);
        if (resultMap != null && resultMap.size() > 0) {
            writer.openArray();
            Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                writer.openObject().field(entry.getKey(), entry.getValue()).closeObject();
            }
            writer.closeArray();
        }

        return new JsonResponse(writer.toString());
    }
}
