/*
 * Reads and updates per-consumer metrics, quotas and the maximum upload file size through the
 * client's HttpController with locale headers. Each method sends one request with send rather than
 * sendWithRetry. Any status other than 200 becomes a ConsumerApiException built from the
 * response's localized message; otherwise the UTF-8 JSON body is parsed. ApiException passes
 * through unchanged. Any other failure, such as a malformed body or a value of unexpected type, is
 * wrapped with UNKNOWN_ERROR.
 */
package com.qualara.ae.client.remote;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ConsumerApiException;
import com.qualara.ae.client.meta.ConsumerMetrics;
import com.qualara.ae.client.meta.ConsumerQuotas;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsg;

import java.io.StringReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RemoteConsumerApi implements ConsumerApi {
    
	private RemoteClient client;
    
    public RemoteConsumerApi(RemoteClient client) {
        this.client = client;
    }

    /**
     * Returns a map keyed by the name each reply entry carries. An empty body gives an empty map,
     * and if two entries share a name, the later one wins.
     */
    public Map<String, ConsumerMetrics> getConsumerMetrics(Collection<String> consumerNames)
      throws ApiException {
        Map<String, ConsumerMetrics> resultInfo = new HashMap<String, ConsumerMetrics>();

        try {
            // The names travel as a JSON array in the "consumers" request header rather than in
            // the path or body.
            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            for (String rName : consumerNames)
                writer.value(rName);
            writer.closeArray();
            Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
            header.put("consumers", writer.toString());
            HttpController http = client.getHttpController();
            RestResponse response = http.send(new Get("/consumers/metrics", header));
            // The error is built from the server's localized message and raw message text with no
            // parameters; every method here repeats the same handling.
            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                throw new ConsumerApiException(msg, message, null, new Object[0]);
            }
            // A null body is treated like an empty one, leaving the map empty.
            String content = ((response.getContent()) != null) ? new String(response.getContent(), "UTF-8") : null;
            if (content != null && content.length() > 0) {
                JSONArray results = (JSONArray)JSON.parse(content);
                for (int i=0;i<results.size();i++) {
                    JSONObject entry = (JSONObject)results.get(i);
                    String consumerName = (String)entry.get("name");
                    // A missing spaceUsed becomes -1; a present value is cast to Long, and if that
                    // cast fails the call ends with UNKNOWN_ERROR.
                    long cSpaceUsed = (Long)((entry.get("spaceUsed")) != null ? entry.get("spaceUsed") : -1L);
                    JSONObject quotas = (JSONObject)entry.get("quotas");
                    ConsumerQuotas.Builder q = new ConsumerQuotas.Builder();
                    if (quotas != null) {
                        // Each quota key becomes a named limit; a value that is not a Long fails
                        // the cast and is wrapped as UNKNOWN_ERROR.
                        for (Object key : quotas.keySet()) {
                            String keyName = key.toString();
                            long value = (Long)quotas.get(key);
                            q.addQuota(keyName, value);
                        }
                    }
                    resultInfo.put(consumerName, new ConsumerMetrics(consumerName, cSpaceUsed, q.build()));
                }
            }
        } catch(ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new ConsumerApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
        return resultInfo;
    }

    /**
     * Returns null when the reply body is empty; the metrics are named with the argument, not with
     * any name in the reply.
     */
    public ConsumerMetrics getConsumerMetrics(String consumerName) throws ApiException {
        ConsumerMetrics resultInfo = null;

        try {
            HttpController http = client.getHttpController();
            RestResponse response = http.send(new Get("/consumer/metrics/" + consumerName, RemoteHelpers.headerMap(client.getLocale())));
            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                throw new ConsumerApiException(msg, message, null, new Object[0]);
            }
            String content = ((response.getContent()) != null) ? new String(response.getContent(), "UTF-8") : null;
            if (content != null && content.length() > 0) {
                JSONObject entry = (JSONObject)JSON.parse(content);
                // A missing spaceUsed gives -1, as in the bulk variant.
                long cSpaceUsed = ((Long)(entry.get("spaceUsed"))) != null ? (Long)entry.get("spaceUsed") : -1;
                JSONObject quotas = (JSONObject)entry.get("quotas");
                ConsumerQuotas.Builder q = new ConsumerQuotas.Builder();
                if (quotas != null) {
                    for (Object key : quotas.keySet()) {
                        String keyName = key.toString();
                        long value = (Long)quotas.get(key);
                        q.addQuota(keyName, value);
                    }
                }
                resultInfo = new ConsumerMetrics(consumerName, cSpaceUsed, q.build());
            }
        } catch(ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new ConsumerApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
        return resultInfo;
    }

    /**
     * Returns null for an empty body, but a body without a quotas object yields an empty
     * ConsumerQuotas.
     */
    public ConsumerQuotas getConsumerQuotas(String consumerName) throws ApiException {
        ConsumerQuotas resultInfo = null;

        try {
            HttpController http = client.getHttpController();
            RestResponse response = http.send(new Get("/consumer/quotas/" + consumerName, RemoteHelpers.headerMap(client.getLocale())));
            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                throw new ConsumerApiException(msg, message, null, new Object[0]);
            }
            String content = ((response.getContent()) != null) ? new String(response.getContent(), "UTF-8") : null;
            if (content != null && content.length() > 0) {
                JSONObject entry = (JSONObject)JSON.parse(content);
                JSONObject quotas = (JSONObject)entry.get("quotas");
                ConsumerQuotas.Builder q = new ConsumerQuotas.Builder();
                if (quotas != null) {
                    for (Object key : quotas.keySet()) {
                        String keyName = key.toString();
                        long value = (Long)quotas.get(key);
                        q.addQuota(keyName, value);
                    }
                }
                resultInfo = q.build();
            }
        } catch(ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new ConsumerApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
        return resultInfo;
    }
    /**
     * Sends every quota of the argument as one field of a single JSON object and returns nothing;
     * a 200 status is the only sign of success.
     */
    public void updateconsumerQuotas(String consumerName, ConsumerQuotas quota) throws ApiException {

        try {
            JsonWriter writer = new JsonWriter(true);
            writer.openObject();
            for (Map.Entry<String, Long> entry :quota.getQuotas().entrySet()) {
                writer.field(entry.getKey(), entry.getValue());
            }
            writer.closeObject();

            HttpController http = client.getHttpController();
            // The update is a POST to the singular /consumer/quota path with a UTF-8 body, while
            // the reads use /consumer/quotas.
            RestResponse response = http.send(new Post("/consumer/quota/" + consumerName, RemoteHelpers.headerMap(client.getLocale()), writer.toString().getBytes("UTF-8")));
            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                throw new ConsumerApiException(msg, message, null, new Object[0]);
            }
        } catch(ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new ConsumerApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
    }

    /**
     * Returns null for an empty body; otherwise the value is read as a string and parsed.
     */
    public Long getMaxUploadFileSize(String consumerName) throws ApiException {
        Long maxUploadFileSize = null;
        try {
            HttpController http = client.getHttpController();
            RestResponse response = http.send(new Get("/consumer/quota/maxuploadfilesize/" + consumerName, RemoteHelpers.headerMap(client.getLocale())));
            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                throw new ConsumerApiException(msg, message, null, new Object[0]);
            }

            String content = response.getContent() != null ? new String(response.getContent(), "UTF-8") : null;
            JsonDeflater deflater = new JsonDeflater();
            if (content != null && content.length() > 0) {
                JObject jsonObj = deflater.deflateObject(new StringReader(content));
                try {
                    // For example, "1048576" gives 1048576. A non-numeric string makes parseLong
                    // throw NumberFormatException, which is reported as
                    // CONSUMER_INVALID_QUOTA_SPECIFICATION instead of UNKNOWN_ERROR.
                    maxUploadFileSize =  Long.parseLong(jsonObj.getString("maxUploadFileSize"));
                }
                catch (NumberFormatException e) {
                    // Invalid quota specification
                    throw new ConsumerApiException(ApplicationCode.CONSUMER_INVALID_QUOTA_SPECIFICATION, e);
                }
            }
        }
        catch(ApiException e) { throw e; }
        catch(Exception e) { throw new ConsumerApiException(ApplicationCode.UNKNOWN_ERROR, e); }
        return maxUploadFileSize;
    }

    public void setMaxUploadFileSize(String consumerName, Long maxUploadFileSize) throws ApiException {
        try {
            JsonWriter writer = new JsonWriter(true);
            writer.openObject();
            // The limit is sent as the only field of a JSON object; a null argument is handed to
            // the writer as null.
            writer.field("maxUploadFileSize", maxUploadFileSize != null ? maxUploadFileSize : null);
            writer.closeObject();

            HttpController http = client.getHttpController();
            RestResponse response = http.send(new Post("/consumer/quota/maxuploadfilesize/" + consumerName, RemoteHelpers.headerMap(client.getLocale()), writer.toString().getBytes("UTF-8")));
            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                throw new ConsumerApiException(msg, message, null, new Object[0]);
            }
        }
        catch(ApiException e) { throw e; }
        catch(Exception e) { throw new ConsumerApiException(ApplicationCode.UNKNOWN_ERROR, e); }
    }
}
