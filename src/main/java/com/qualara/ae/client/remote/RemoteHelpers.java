/*
 * Static helpers shared by the remote API classes: reading the code, message, parameters and other
 * fields from JSON reply bodies, building request headers and pagination values, making message
 * ids for codes the client does not know, and URL-encoding paths. Extra headers are kept per
 * thread. feedExtHeaders replaces the current thread's set, and each later headerMap call on that
 * thread merges them in, so the feed must happen on the thread that sends the request. Most body
 * readers look for a top-level key first and then inside a nested "status" object.
 */
package com.qualara.ae.client.remote;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.exception.LocalizedLocMsg;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoteHelpers {
    private static final Logger log = LogManager.getLogger(RemoteHelpers.class);
    
    /**
     * Holds each thread's own header map, which starts out empty.
     */
    private static class  HeaderLocal{
        static ThreadLocal<Map<String, String>> local = new ThreadLocal<Map<String, String>>(){
            protected Map<String,String> initialValue(){
                return new HashMap<String, String>();
            }
        };
        
        public static Map<String, String> getValue(){
            return local.get();
        }
        
    }
    
    /**
     * Returns the top-level "code", or else status.code, or null if neither is present. A code
     * that is not a string fails the cast.
     */
    public static String getApplicationCode(RestResponse resp) throws IOException {
        String content = new String(resp.getContent(), "UTF-8");
        JSONObject obj = JSONObject.parse(content);
        Object result = obj.get("code");
        if(result == null){ //status in JSONObject
            JSONObject status = (JSONObject)obj.get("status");
            if(status != null){
                result = status.get("code");
            }
        }
        return (String)result;
    }

    public static String getResponseMsg(RestResponse response) throws IOException {
        return getExplainedResponseMsg(response)._1();
    }
    /**
     * Returns (message, explain): the message falls back to status.message, while explain is read
     * only from the top level and may be null.
     */
    public static Tuple2<String, String> getExplainedResponseMsg(RestResponse response) throws IOException {
        String content = new String(response.getContent(), "UTF-8");
        JSONObject obj = JSONObject.parse(content);
        Object result = obj.get("message");
        String explain = (String)obj.get("explain");
        if(result == null){ //status in JSONObject
            JSONObject status = (JSONObject)obj.get("status");
            if(status != null){
                result = status.get("message");
            }
        }
        return new Tuple2<String, String>((String)result, explain);
    }

    /**
     * Copies the body's "params" array in order; if the array is absent the result is empty, not
     * null.
     */
    public static Object[] getParameters(RestResponse response) throws IOException {
        List<Object> args = new ArrayList<Object>();
        String content = new String(response.getContent(), "UTF-8");
        JSONObject obj = JSONObject.parse(content);
        JSONArray array = (JSONArray) obj.get("params");

        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                args.add(array.get(i));
            }
        }
        return args.toArray();
    }

    /**
     * Builds a new map on each call so callers can add headers without touching the thread's map.
     * Per-thread headers are copied after Accept-Language, so they override it.
     */
    public static Map<String, String> headerMap(Locale locale){
        Map<String, String> basicHeader = new HashMap<String, String>();
        basicHeader.put("Accept-Language", getLanguage(locale));
        Map<String,String> headers = HeaderLocal.getValue();
        basicHeader.putAll(headers);
        return basicHeader;
    }
    
    /**
     * Joins language and country with a hyphen, for example Locale.CANADA_FRENCH gives "fr-CA" and
     * Locale.FRENCH gives "fr".
     */
    public static String getLanguage(Locale locale){
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        if (country != null && !country.isEmpty()) {
            lang += "-" + country;
        }
        return lang;
    }

    /**
     * Builds a query fragment with no leading "?". For example, a null start and a count of 20
     * give "items-start=0&items-count=20".
     */
    public static String generatePaginationParams(Page page) {
        String params = "";
        if (page.getStart() == null) {
            params = "items-start" + "=0";
        } else {
            params = "items-start" + "=" + page.getStart();
        }

        if (page.getCount() != null) {
            params += "&" + "items-count" + "=" + page.getCount();
        }
        return params;
    }

    /**
     * Unlike the query form, a null start is left out here rather than sent as 0.
     */
    public static void generatePaginationHeader(Page page, Map<String, String> header) {
        if (page.getStart() != null) {
            header.put("items-start", page.getStart().toString());
        }
        if (page.getCount() != null) {
            header.put("items-count", page.getCount().toString());
        }
    }

    /**
     * Known codes give a LocMsg built from their own id and params. Unknown codes give a
     * LocalizedLocMsg with an id made from the code and HTTP status that also carries the server's
     * message text. The body is parsed once for each of the three readers.
     */
    public static LocMsg getLocMsg(RestResponse resp) throws IOException {
        String code = getApplicationCode(resp);
        Object[] params = getParameters(resp);
        String message = getResponseMsg(resp);
        
        LocMsg retMsg = null;
        LocMsgId appMsgId = ApplicationCode.fromCode(code);
        if (appMsgId == null){
            appMsgId = getLocMsgId(code, Integer.toString(resp.getCode()));
            retMsg = new LocalizedLocMsg(appMsgId, message, params);
        } else{
            retMsg = new LocMsg(appMsgId, params);
        }
        return retMsg;    
    }
    
    /**
     * Resolves the id in the same way as getLocMsg, but without building a message.
     */
    private static LocMsgId getLocMessageID(RestResponse resp) throws IOException {
        String code = getApplicationCode(resp);
        LocMsgId appMsgId = ApplicationCode.fromCode(code);
        if (appMsgId == null){
            appMsgId = getLocMsgId(code, Integer.toString(resp.getCode()));
        }
        return appMsgId;
    }

    /**
     * Wraps an arbitrary code and subcode as a LocMsgId whose bundle name is LocalizedLocMsg's
     * class name.
     */
    public static LocMsgId getLocMsgId(final String code, final String subCode) {
        final class localMsgId implements LocMsgId {
            @Override
            public String getCode() {
                return code;
            }

            @Override
            public String getSubCode() {
                return subCode;
            }

            @Override
            public String getBundleName() {
                return LocalizedLocMsg.class.getName();
            }

        }
        LocMsgId localMsgId = new localMsgId();
        return localMsgId;
    }
    
    /**
     * Returns "datamodel" from the top level or from "status", or null if neither has it.
     */
    public static String getDataModel(RestResponse response) throws IOException {
        String content = new String(response.getContent(), "UTF-8");
        JSONObject obj = JSONObject.parse(content);
        Object datamodel = obj.get("datamodel");
        if(datamodel == null){ //status in JSONObject
            JSONObject status = (JSONObject)obj.get("status");
            if(status != null){
                datamodel = status.get("datamodel");
            }
        }
        return (String)datamodel;
    }
    
    /**
     * Returns "datarecords" from the top level or from "status", or null if neither has it.
     */
    public static String getDataRecords(RestResponse response) throws IOException {
        String content = new String(response.getContent(), "UTF-8");
        JSONObject obj = JSONObject.parse(content);
        Object datarecords = obj.get("datarecords");
        if(datarecords == null){ //status in JSONObject
        	 JSONObject status = (JSONObject)obj.get("status");
             if(status != null){
                 datarecords = status.get("datarecords");
             }
        }
        return (String)datarecords;
    }

    /**
     * Encodes each segment but keeps the slashes, for example "a b/c d/" gives "a%20b/c%20d/".
     * split drops the trailing empty segment, so a trailing slash is added back, while a leading
     * slash survives as an empty first segment.
     */
    public static String relativeUriEncode(String relativeUri){
        String[] parts = relativeUri.split("/");
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String part : parts){
            if (first){
                first = false;
            }else{
                sb.append('/');
            }
            sb.append(urlEncode(part));
        }
        if (relativeUri.endsWith("/")){
            sb.append('/');
        }
        return sb.toString();
    }
    
    public static String urlEncode(String encodePart){
        try {
            // URLEncoder uses form encoding, so the + it gives for a space is turned into %20.
            return URLEncoder.encode(encodePart, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException ueEx) {
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            return null;
        }
    }
    
    
    /**
     * Clears the map first so no headers carry over from an earlier call on the same thread;
     * passing null just clears them.
     */
    static void feedExtHeaders(Map<String, String> headers) {
        Map<String,String> map = HeaderLocal.getValue();
        map.clear();
        if(headers != null){
            map.putAll(headers);
        }
    }
}
