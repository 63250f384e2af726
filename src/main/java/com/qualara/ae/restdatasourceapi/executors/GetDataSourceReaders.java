/*
 * Lists who may read a data source, named by the last segment of GET /ds/readers/?, splitting the
 * principals into users and groups. execute fetches the MetaPrincipal collection through the
 * requesting user's DataSourceApi and hands it to createReaderResponse. That method sorts the
 * names by kind and writes them into one JSON object. Unlike the sibling executors, the client
 * service lookup sits inside the try, so failures there also come back as error responses.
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
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetDataSourceReaders implements DefaultRequestExecutor {

    private static GetDataSourceReaders THIS = new GetDataSourceReaders();
    private static final Logger log = LogManager.getLogger(GetDataSourceReaders.class);


    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        Path uri = request.getUriAsPath();
        Path dsNamePath = uri.lastPartAsPath();
        String dsName = dsNamePath.lastPart();

        try {

            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();

            Collection<MetaPrincipal> readers = localDs.getDataSourceReaders(dsName);

            return createReaderResponse(readers);
        }
        catch (LocException e) {
            // Localized failures are also traced at DEBUG with the data source name before their
            // message is returned.
            if(log.isEnabled(Level.DEBUG)) {
                log.debug("Failed to get readers from data source: " + dsName);
            }
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e) {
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
        return new DispatchRule[]{ DispatchRule.rule("/ds/readers/?", HTTPMethod.GET) };
    }

    /**
     * Builds {"users":[...],"groups":[...]} from the readers. Each key appears only when it has at
     * least one name, so no readers gives {} and a list of users only has no groups key.
     */
    private HTTPResponse createReaderResponse(Collection<MetaPrincipal> readers) {
        JsonWriter writer = new JsonWriter(true);

        List<String> groupList = new ArrayList<String>();
        List<String> userList = new ArrayList<String>();

        writer.openObject();

        if (!readers.isEmpty()) {
            for (MetaPrincipal reader : readers) {
                // Only USER counts as a user; any other kind, not just GROUP, goes into the groups
                // list.
                if (reader.getKind().equals(PrincipalKind.USER)) {
                    userList.add(reader.getName());
                }
                else {
                    groupList.add(reader.getName());
                }
            }

            // Users are written before groups, and each list keeps the readers' iteration order.
            if (userList.size() > 0) {
                writer.field("users").openArray();
                for (int i = 0; i < userList.size(); i++) {
                    writer.value(userList.get(i));
                }
                writer.closeArray();
            }

            if (groupList.size() > 0) {
                writer.field("groups").openArray();
                for (int i = 0; i < groupList.size(); i++) {
                    writer.value(groupList.get(i));
                }

                writer.closeArray();
            }
        }

        writer.closeObject();

        return new JsonResponse(200, writer.toString());

    }
}
