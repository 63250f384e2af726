/*
 * Serves table-name lookups by gathering database connection settings from the request, asking the
 * requesting user's data source client for the table names, and streaming the result back as JSON.
 * Connection details come from request parameters. The as.db.connect.method setting decides where
 * credentials come from: either the signed-in user, plus a serialized Kerberos token when one
 * exists, or a username and a Base64-encoded password sent with the request. The returned stream
 * stays open until the response is closed, and closing the response closes it. Localized failures
 * become localized JSON errors, and any other exception becomes a generic unknown-error response.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.InputStreamResponse;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.executors.AnalyticExecutor;
import com.qualara.ae.security.tokens.AuthenticationToken;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetDatabaseTableNames extends AnalyticExecutor {

    private static Logger log = LogManager.getLogger(GetDataSourceRecords.class);

    @Override
    public RequestExecutor newInstance() {
        return new GetDatabaseTableNames();
    }

    @Override
    public HTTPResponse execute() {
        // get the request
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

        // Return compressed JSON if requested.
        boolean bCompress = getParam(request, "Content-Encoding", "").equalsIgnoreCase("gzip");

        // Invoke service matching the URI method
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        // The client is obtained for this request's user and locale.
        DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

        try {

            Map<String, String> dbConnInfo = new HashMap<String, String>();

            // Every key is added whatever the database type, using the raw request.getParam value
            // rather than the header-first lookup used for the password.
            dbConnInfo.put("db.databasename", request.getParam("db.databasename"));
            dbConnInfo.put("db.databasetype", request.getParam("db.databasetype"));
            dbConnInfo.put("db.servername", request.getParam("db.servername"));
            dbConnInfo.put("db.serverport", request.getParam("db.serverport"));
            dbConnInfo.put("db.orcl.connecttype", request.getParam("db.orcl.connecttype"));
            dbConnInfo.put("db.dynamicservice", request.getParam("db.dynamicservice"));
            dbConnInfo.put("db.zkquorum", request.getParam("db.zkquorum"));
            dbConnInfo.put("db.zknamespace", request.getParam("db.zknamespace"));

            // Checks for Kerberos connection
            String useKerberos = Config.getString("as.db.connect.method", null);

            // Kerberos mode applies only when the setting is present and equals Kerberos in any
            // case; an unset setting falls to the parameter-based branch.
            if ((null != useKerberos) && ((null == useKerberos) || useKerberos.equalsIgnoreCase("Kerberos"))) {
                String strKerberosToken = null;                // Kerberos token to store
                AuthenticationToken authToken = request.getUser().getAuthenticationToken();
                // The token key is added only for users holding a Kerberos authentication token;
                // other users still get their user name below.
                if (null != authToken && authToken instanceof KerberosAuthenticationToken) {
                    KerberosAuthenticationToken token = (KerberosAuthenticationToken) authToken;
                    strKerberosToken = token.getSerializedKerberosAuthenticationToken();
                }
                if (null != strKerberosToken) {
                    dbConnInfo.put("db.kerberos.token", strKerberosToken);
                }
                // In this mode the database user name is the signed-in user's name, and any
                // db.username parameter is ignored.
                dbConnInfo.put("db.username", request.getUser().getName());

            } else {
                dbConnInfo.put("db.username", request.getParam("db.username"));
                // The password is looked up header first, then parameter, and decoded from Base64
                // before being stored; for example "c2VjcmV0" becomes "secret".
                dbConnInfo.put("db.password", parseBase64ToPlain(getParam(request, "db.password", null)));
            }

            final SizeableInputStream tableNames = localApi.getDatabaseTableNames(dbConnInfo, bCompress);
            // Closing the response closes the table-name stream. A close failure is logged at
            // error level and is not rethrown.
            InputStreamResponse response = new InputStreamResponse() {
                @Override
                public void close() {
                    // Need to close the inputstream also.
                    try {
                        tableNames.close();
                    } catch (IOException e) {
                        if (log.isEnabled(Level.ERROR)) {
                            log.error("Failed to close data record file: " + e.getMessage(), e);
                        }
                    }
                }

            };

            // The content length is the size the returned stream reports.
            response.setContentLength(tableNames.getSize());
            response.setContentType("application/json; charset=utf-8");
            // The gzip header is added only when compression was asked for and the request is not
            // marked as a Knox relay.
            if (bCompress && !checkKnoxRelay(request)) {
                response.addHeader("Content-Encoding", "gzip");
            }
            response.setBody(tableNames);

            return response;

        } catch (LocException e) {
            // The exception's localized message is rendered in the caller's locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());

        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

    }

    /**
     * Helper function to check the parameter value first in request header, then parameter
     */
    private String getParam(HTTPRequest request, String name, String defaultValue) {
        // The header wins over the parameter. With header "gzip" and parameter "none", "gzip" is
        // returned; the default is used only when both are null.
        return (request.getHeader(name) != null) ? request.getHeader(name)
                : (request.getParam(name) != null) ? request.getParam(name) : defaultValue;
    }

    private boolean checkKnoxRelay(HTTPRequest request) {
        String knoxRelay = getParam(request, "knox-relay", null);

        // Only the value "true", in any case, counts; an absent or any other value yields false.
        if ((knoxRelay != null) && (knoxRelay.equalsIgnoreCase("true"))) {
            return true;
        }
        return false;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // A single rule binds this executor to GET requests on the table-names path.
        return new DispatchRule[]{
            DispatchRule.rule("/ds/database/tablenames", HTTPMethod.GET)
        };
    }
    
    private String parseBase64ToPlain(String attribute) throws UnsupportedEncodingException {

        // The UTF-8 bytes of the Base64 text are decoded, and the result is built with the
        // platform default charset.
        return new String(Base64.decodeBase64(attribute.getBytes("UTF-8")));
    }
}
