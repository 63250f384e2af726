/*
 * Asks the remote service for the health of its components with a GET to /health that requests
 * JSON, and returns one ServiceComponentHealthInfo for each element of the reply array. A reply
 * other than 200 becomes a HealthApiException built from the reply's message and code, an
 * ApiException passes through, and any other failure is wrapped as UNKNOWN_ERROR.
 */
package com.qualara.ae.client.remote;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.HealthApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.HealthApiException;
import com.qualara.ae.client.meta.ServiceComponentHealthInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoteHealthApi implements HealthApi{

    private RemoteClient client;
    private static final Logger log = LogManager.getLogger(RemoteHealthApi.class);

    public RemoteHealthApi(RemoteClient client) {
        this.client = client;
    }

    @Override
    public Collection<ServiceComponentHealthInfo> getServicesHealth() throws ApiException {
        final Collection<ServiceComponentHealthInfo> services = new ArrayList<ServiceComponentHealthInfo>();
        try {
            HttpController http = this.client.getHttpController();
            // The third argument is the query string that asks for a JSON reply.
            RestResponse response = http.send(new Get("/health", RemoteHelpers.headerMap(this.client.getLocale()), "?returnType=json"));
            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                throw new HealthApiException(msg, message, null, new Object[0]);
            }

            byte[] content = response.getContent();
            // A null or empty body skips parsing, and the empty collection is returned at the end.
            String responseContent = content != null ? new String(content, "UTF-8") : null;

            if (responseContent != null && responseContent.length() > 0) {
                JSONArray entry = (JSONArray) JSON.parse(responseContent);

                for (int i = 0; i < entry.size(); i++) {
                    final JSONObject component = (JSONObject) entry.get(i);

                    // The instance initializer fills the fields inherited from
                    // ServiceComponentHealthInfo from the JSON keys service, component, available
                    // and error.
                    ServiceComponentHealthInfo schi = new ServiceComponentHealthInfo() {
                        {
                            serviceName = (component.get("service")).toString();
                            componentName = (component.get("component")).toString();
                            // Parsing the text form accepts both a JSON boolean and the string
                            // "true"; any other value counts as unavailable.
                            isAvailable = Boolean.parseBoolean((component.get("available")).toString());

                            // A missing error becomes an empty string, so errorMessage is never
                            // null.
                            if (component.get("error") != null) {
                                errorMessage = component.get("error").toString();
                            } else {
                                errorMessage = "";
                            }
                        }
                    };
                    services.add(schi);
                }
                return services;
            }
        } catch (ApiException e) {
             throw e;
        }catch (Exception e) {
            throw new HealthApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
        return services;
    }
}
