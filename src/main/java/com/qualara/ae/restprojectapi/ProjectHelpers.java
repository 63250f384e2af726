/*
 * Holds static helpers shared by the project REST executors: building a per-consumer base path,
 * reading the project name from a request URI, turning JSON request bodies into principal and
 * object lists, and writing JSON responses. Request-side helpers take the URI or a parsed JObject
 * and return plain values, while the response-side helpers take maps or principal collections and
 * return a JsonResponse. The class keeps no state, so calls can be made in any order.
 */
package com.qualara.ae.restprojectapi;

import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.restprojectapi.i18n.Messages;
import com.qualara.ae.security.User;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class will represent helper functions which rest API uses
 */
public class ProjectHelpers {

    /**
     * Private so the class is only used through its static methods.
     */
    private ProjectHelpers() {

    }

    /**
     * construct base path
     *
     * @param user associated with base path
     */
    public static Path createBasePath(User user) {
        // The configured root folder is joined with the name of the user's consumer, so users of
        // different consumers get separate base paths.
        Path rootPath = new Path(Config.getString("root.folder.path"));
        return rootPath.concat(new Path(user.getConsumer().getName()));
    }

    /**
     * Returns project name from incoming request url
     *
     * @param request
     * @return project name
     */
    public static String getProjectName(HTTPRequest request) {
        // Only the last URI segment is used, after restrictedPath(); if that leaves an empty
        // string the request is rejected with a localized INVALID_PROJECT_NAME error rather than
        // passing an empty name on.
        Path lastPath = request.getUriAsPath().lastPartAsPath().restrictedPath();
        if (lastPath.asString().length() == 0) {
            throw new LocException(Messages.INVALID_PROJECT_NAME);
        }
        // The name returned is the last part of the restricted segment, not its full string form.
        return lastPath.lastPart();
    }

    /**
     * converts JObject to list of principals
     *
     * @param jObj
     * @return
     */
    public static List<Principal> getPrincipalArrayFromJson(JObject jObj) {
        // Users are added before groups, each keeping its array order; a missing "users" or
        // "groups" array is skipped. For example, {"users":["u1"],"groups":["g1","g2"]} gives
        // three principals: USER u1, GROUP g1, GROUP g2.
        List<Principal> principalArray = new ArrayList<>();
        JArray users = jObj.getArray("users");
        JArray groups = jObj.getArray("groups");

        if (users != null) {
            for (int i = 0; i < users.getSize(); i++) {
                principalArray.add(new Principal(users.getString(i), Principal.Type.USER));
            }
        }

        if (groups != null) {
            for (int i = 0; i < groups.getSize(); i++) {
                principalArray.add(new Principal(groups.getString(i), Principal.Type.GROUP));
            }
        }
        return principalArray;
    }

    /**
     * construct list of JSON objects from a JSON array.
     *
     * @param jasonObjArray
     * @return
     */
    public static List<JObject> getObjectsArrayFromJson(JArray jasonObjArray) {
        // A null array gives an empty list instead of null, so callers can always loop over the
        // result.
        List<JObject> objList = new ArrayList<>();
        if (jasonObjArray != null) {
            for (int i = 0; i < jasonObjArray.getSize(); i++) {
                objList.add(jasonObjArray.getObject(i));
            }
        }
        return objList;
    }

    /**
     * returns path
     *
     * @param jasonObj
     * @return Path string
     */
    public static String getPath(JObject jasonObj) {
        // Reads only the "path" field; what comes back when that field is absent is up to
        // JObject.getString.
        return jasonObj.getString("path");
    }

    /**
     * create response from map object.
     * Collection of either <String, String> or <String, Integer>
     *
     * @param resultMap
     * @return
     */
    public static HTTPResponse createResponse(Map<String, String> resultMap) {
        // Each map entry becomes its own one-field object inside a JSON array, in the map's
        // iteration order. For example, {"a":"ok","b":"failed"} is written as
        // [{"a":"ok"},{"b":"failed"}]. For a null or empty map nothing is written, and the body is
        // whatever an unused writer produces.
        JsonWriter writer = new JsonWriter(true);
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

    /**
     * Same layout as the String variant, but with numeric values and a caller-chosen HTTP status
     * code instead of the default of the single-argument JsonResponse constructor.
     */
    public static HTTPResponse createResponse(int code, Map<String, Integer> resultMap) {
        JsonWriter writer = new JsonWriter(true);
        if (resultMap != null && resultMap.size() > 0) {
            writer.openArray();
            Iterator<Map.Entry<String, Integer>> iterator = resultMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                writer.openObject().field(entry.getKey(), entry.getValue()).closeObject();
            }
            writer.closeArray();
        }
        return new JsonResponse(code, writer.toString());
    }

    /**
     * Create response for participant list
     *
     * @param principals
     * @return
     */
    public static HTTPResponse createParticipantResponse(Collection<com.qualara.ae.client.meta.Principal> principals) {
        // Principals are split by kind: USER goes to "users" and any other kind goes to "groups".
        // Each key is written only when its list is non-empty, so two users and no groups give
        // {"users":["a","b"]}. The status is always 200.
        JsonWriter writer = new JsonWriter(true);
        List<String> groupList = new ArrayList<>();
        List<String> userList = new ArrayList<>();
        writer.openObject();
        for (com.qualara.ae.client.meta.Principal participant : principals) {
            if (participant.getKind().equals(PrincipalKind.USER)) {
                userList.add(participant.getName());
            } else {
                groupList.add(participant.getName());
            }
        }

        if (userList.size() > 0) {
            writer.field("users").openArray();
            for (String item : userList) {
                writer.value(item);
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
        writer.closeObject();

        return new JsonResponse(200, writer.toString());
    }
}
