/*
 * Turns each security-management call into one or more HTTP requests under /security, sent through
 * the HttpController of the shared client, and turns the JSON replies back into ConsumerInfo,
 * RoleInfo, Principal, permission and provider-configuration objects. Each request carries headers
 * built from the client's locale, and the method usually checks the status code before it parses
 * the body, mostly with the com.ibm.json parser and in a few places with JsonDeflater. The batch
 * add and remove methods send one request per item and collect per-item errors from 200 replies
 * that carry a body into a map keyed by message. In most methods a rejected status becomes a
 * SecurityApiException built from the reply, ApiException instances are rethrown as they are, and
 * other exceptions are wrapped with UNKNOWN_ERROR. The client field is the only state, and no call
 * order is needed between the methods.
 */
package com.qualara.ae.client.remote;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.exception.ProjectApiException;
import com.qualara.ae.client.exception.SecurityApiException;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.meta.ConsumerPrincipalList;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalByGroupFilter;
import com.qualara.ae.client.meta.PrincipalByKindAndAttributes;
import com.qualara.ae.client.meta.PrincipalByPermissionFilter;
import com.qualara.ae.client.meta.PrincipalByRoleFilter;
import com.qualara.ae.client.meta.PrincipalFilter;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.RoleInfo;
import com.qualara.ae.client.meta.SecurityProviderConfigurationInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.security.provider.SecurityProviderConfiguration;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements <code>SecurityApi</code> to provide security management capability remotely
 */
public class RemoteSecurityApi implements SecurityApi {

    /**
     * Source of the locale used for every header map and of the HttpController that sends every
     * request. It is set once by the constructor and read by all the public methods.
     */
    private RemoteClient client;
    /**
     * Used by parseError and parseErrorAsMap to log error bodies at INFO, and by
     * updatePrincipalAttributes to log attribute pairs that could not be encoded.
     */
    private static final Logger log = LogManager.getLogger(RemoteSecurityApi.class);
    
    /**
     * Creates a new instance of this class
     * 
     * @param client
     *            the underlying remote client
     */
    public RemoteSecurityApi(RemoteClient client) {
        // The client is not checked here. A null client shows up as a failure on the first call,
        // when its locale or controller is first read.
        this.client = client;
    }

    /**
     * Adds each principal to the named consumer with one POST per principal, so a list of three
     * principals makes three requests in order. The returned map holds the per-item errors
     * reported in 200 replies, keyed by message and valued by error code. It is empty when every
     * request succeeded, and also when the collection is null or empty, in which case no request
     * is sent.
     */
    public Map<String, String> addPrincipals(String consumerName, Collection<Principal> principals) throws ApiException {

        try {
            // Built once before the loop and reused for every request, so all requests in the
            // batch share the same headers.
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());
            Map<String, String> result = new HashMap<String, String>();
            // The POST carries no body. The consumer and principal names in the path are all the
            // server gets.
            byte[] content = null;

            if (principals != null) {
                for (Principal principal : principals) {
                    RestResponse response = null;

                    // The controller is fetched again for each principal rather than once before
                    // the loop.
                    HttpController http = this.client.getHttpController();

                    // Only USER goes to the user path. Every other kind, including GROUP, is sent
                    // to the group path.
                    if (principal.getKind() == PrincipalKind.USER) {
                        response = http.send(new Post("/security/consumer/user/" + consumerName + "/" + principal.getName(),
                                header, content));
                    } else {
                        response = http.send(new Post("/security/consumer/group/" + consumerName + "/"
                                + principal.getName(), header, content));
                    }

                    // A 200 reply with a non-empty body means the server accepted the request but
                    // reported a per-item problem; a 200 with an empty body means success. Any
                    // other code aborts the whole loop, so principals sent before the failure stay
                    // added on the server.
                    if (response.getCode() == 200 && (response.getContent() != null && response.getContent().length > 0)) {

                        // parseError returns (errorCode, message); the map is keyed by message, so
                        // two principals that fail with the same message keep only the last error
                        // code.
                        Tuple2<String, String> err = parseError(response);
                        result.put(err._2(), err._1());

                    } else if (response.getCode() != 200) {
                        // The failing reply supplies both the plain message text and the LocMsg
                        // for the exception, so the caller sees the server's own error.
                        String message = RemoteHelpers.getResponseMsg(response);
                        LocMsg msg = RemoteHelpers.getLocMsg(response);

                        throw new SecurityApiException(msg, message, null);
                    }

                }
            }

            // Errors from 200 replies are returned rather than thrown, so the caller must inspect
            // the map to know whether every principal was added.
            return result;
        } catch (ApiException ae) {
            // Exceptions that are already ApiException instances, such as the SecurityApiException
            // thrown in the loop, are rethrown as they are so they keep the server's message and
            // are not rewrapped as UNKNOWN_ERROR.
            throw ae;
        } catch (Exception ex) {
            // Any other failure, such as a JSON parse error or a missing field, is reported with
            // UNKNOWN_ERROR and the original exception attached.
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Grants each permission to a user or group with one POST per permission, and returns the
     * per-item errors keyed by message. The principal is read only inside the loop, so with a null
     * or empty permission collection no request is sent and the principal is never touched.
     */
    public Map<String, String> addPermissions(Principal principal, Collection<String> permissions) throws ApiException {

        try {
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());
            Map<String, String> result = new HashMap<String, String>();
            byte[] content = null;

            if (permissions != null) {
                for (String permission : permissions) {
                    RestResponse response = null;

                    HttpController http = this.client.getHttpController();

                    // The principal's kind chooses the path: USER uses the user path, any other
                    // kind uses the group path.
                    if (principal.getKind() == PrincipalKind.USER) {
                        response = http.send(new Post("/security/user/permission/" + principal.getName() + "/"
                                + permission, header, content));
                    } else {
                        response = http.send(new Post("/security/group/permission/" + principal.getName() + "/"
                                + permission, header, content));
                    }

                    // For example, with permissions p1, p2 and p3, if p2 gets a 200 reply with
                    // body [{"Denied":"E7"}], the map gets Denied=E7 and p3 is still sent. If p2
                    // instead got a 404, the exception would stop the loop and p3 would never be
                    // sent, while p1 stays granted.
                    if (response.getCode() == 200 && (response.getContent() != null && response.getContent().length > 0)) {

                        Tuple2<String, String> err = parseError(response);
                        result.put(err._2(), err._1());

                    } else if (response.getCode() != 200) {
                        String message = RemoteHelpers.getResponseMsg(response);
                        LocMsg msg = RemoteHelpers.getLocMsg(response);

                        // Throwing from inside the loop leaves the permissions already granted in
                        // place on the server. Nothing is rolled back.
                        throw new SecurityApiException(msg, message, null);
                    }

                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Grants each permission to the named role, one POST per permission, with no user or group
     * branch because a role has a single path. The error handling matches addPermissions: errors
     * in 200 replies go into the returned map, and any other status stops the batch.
     */
    public Map<String, String> addRolePermissions(String roleName, Collection<String> permissions)
            throws ApiException {
        try {
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());
            Map<String, String> result = new HashMap<String, String>();
            byte[] content = null;

            if (permissions != null) {
                for (String permission : permissions) {
                    RestResponse response = null;

                    HttpController http = this.client.getHttpController();
                    // Role and permission names are joined into the path, so each permission needs
                    // its own request.
                    response = http.send(new Post("/security/role/permission/" + roleName + "/" + permission, header,
                            content));

                    // if code is 200 but there are error messages
                    if (response.getCode() == 200 && (response.getContent() != null && response.getContent().length > 0)) {

                        Tuple2<String, String> err = parseError(response);
                        result.put(err._2(), err._1());
                    } else if (response.getCode() != 200) {
                        String message = RemoteHelpers.getResponseMsg(response);
                        LocMsg msg = RemoteHelpers.getLocMsg(response);
                        throw new SecurityApiException(msg, message, null);
                    }
                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Assigns each role to a user or group, one POST per role, and returns the per-item errors
     * keyed by message. The principal is read only when there is at least one role.
     */
    public Map<String, String> addRoles(Principal principal, Collection<String> roles) throws ApiException {

        try {
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());
            Map<String, String> result = new HashMap<String, String>();
            byte[] content = null;

            if (roles != null) {
                for (String role : roles) {
                    RestResponse response = null;

                    HttpController http = this.client.getHttpController();

                    // USER uses the user path, and any other kind uses the group path.
                    if (principal.getKind() == PrincipalKind.USER) {
                        response = http.send(new Post("/security/user/role/" + principal.getName() + "/"
                                + role, header, content));
                    } else {
                        response = http.send(new Post("/security/group/role/" + principal.getName() + "/"
                                + role, header, content));
                    }

                    // A 200 with a body records an error and continues. Any other status throws
                    // and stops the remaining roles.
                    if (response.getCode() == 200 && (response.getContent() != null && response.getContent().length > 0)) {

                        Tuple2<String, String> err = parseError(response);
                        result.put(err._2(), err._1());

                    } else if (response.getCode() != 200) {
                        String message = RemoteHelpers.getResponseMsg(response);
                        LocMsg msg = RemoteHelpers.getLocMsg(response);

                        throw new SecurityApiException(msg, message, null);
                    }

                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Creates a consumer with a single PUT whose JSON body holds the principal arrays, the
     * description and the status. The principals and name are read before the try block, so a null
     * consumerInfo throws a NullPointerException directly instead of a wrapped
     * SecurityApiException. The returned map holds per-principal errors reported on success and is
     * empty when there were none.
     */
    public Map<String, String> createConsumer(ConsumerInfo consumerInfo) throws ApiException {
        Collection<Principal> principals = consumerInfo.getPrincipals();
        String consumerName = consumerInfo.getName();
        Map<String, String> result = new HashMap<String, String>();

        try {
            RestResponse response;
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());

            // The body is JSON, so the content type is declared with a UTF-8 charset, which
            // matches the byte encoding used below.
            header.put("Content-Type", "application/json; charset=utf-8");

            JsonWriter writer = new JsonWriter(true);
            String entity;

            writer.openObject();
            // The users and groups arrays are written first, inside the object opened just above.
            // With no principals, both fields are left out of the body.
            writeJsonPrincipals(writer, principals);
            writer.field("description", consumerInfo.getDescription());
            // The status must be non-null. A null status throws a NullPointerException here, which
            // is reported as UNKNOWN_ERROR.
            writer.field("status", consumerInfo.getStatus().toString());
            writer.closeObject();

            // The whole object is complete at this point, so the writer's text is the full request
            // body.
            entity = writer.toString();

            HttpController http = this.client.getHttpController();
            // PUT is used for creation, while updateConsumer uses POST on the same path.
            response = http.send(new Put("/security/consumer/" + consumerName, header,
                    entity.getBytes("UTF-8")));

            // Both 200 and 201 count as success. A non-empty body on success is read as a list of
            // per-principal errors rather than treated as a failure.
            if (response.getCode() == 200 || response.getCode() == 201) {
                if ((response.getContent() != null && response.getContent().length > 0)) {
                    // Replaces the empty map with the parsed errors, keyed by message and valued
                    // by error code.
                    result = parseErrorAsMap(response);
                }
            } else if (response.getCode() != 201 && response.getCode() != 200) {
                // Any code other than 200 or 201 lands here and is raised with the server's
                // message.
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null);
            }
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }

        // The result is returned after the try block. It is either the empty map created at the
        // start or the parsed error map.
        return result;
    }

    /**
     * Deletes the named consumer with a single DELETE. Only 200 counts as success here, so a 201
     * or 204 reply is raised as an error.
     */
    public void deleteConsumer(String consumerName) throws ApiException {

        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Delete("/security/consumer/" + consumerName,
                    RemoteHelpers.headerMap(this.client.getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null);
            }
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Creates a role with a PUT whose body holds only the description. Either 200 or 201 is
     * accepted, and no per-item errors are parsed from the body.
     */
    public void createRole(RoleInfo roleInfo) throws ApiException {
        String roleName = roleInfo.getName();
        try {
            RestResponse response;
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());

            header.put("Content-Type", "application/json; charset=utf-8");

            JsonWriter writer = new JsonWriter(true);
            String entity;

            writer.openObject();
            // Only the description is sent. The role name travels in the path.
            writer.field("description", roleInfo.getDescription());
            writer.closeObject();

            entity = writer.toString();

            HttpController http = this.client.getHttpController();
            response = http
                    .send(new Put("/security/role/" + roleName, header, entity.getBytes("UTF-8")));

            if (response.getCode() != 201 && response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null);
            }
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Deletes the named role. Only a 200 reply is treated as success.
     */
    public void deleteRole(String roleName) throws ApiException {
        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Delete("/security/role/" + roleName, RemoteHelpers.headerMap(this.client
                    .getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Reads one consumer with a GET and builds a ConsumerInfo from the description and status in
     * the reply. The name comes from the argument, not from the body, and principals are not read.
     */
    public ConsumerInfo getConsumer(String consumerName) throws ApiException {

        ConsumerInfo resultInfo = null;
        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/consumer/" + consumerName, RemoteHelpers.headerMap(this.client
                    .getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JSONObject entry = (JSONObject) JSON.parse(content);
                // Copies into final locals so the anonymous subclass's initializer block below can
                // read them.
                final String cName = consumerName;
                final String cDescription = (entry.get("description") != null) ? entry.get("description").toString()
                        : "";
                // A missing "status" throws NullPointerException, and an unknown value throws from
                // valueOf; both surface as UNKNOWN_ERROR. A missing description becomes "".
                final ConsumerInfo.ConsumerStatus cStatus = ConsumerInfo.ConsumerStatus.valueOf(entry.get("status").toString());

                // An anonymous subclass with an instance initializer sets the name, description
                // and status fields directly. The principals are left at whatever the ConsumerInfo
                // class gives by default.
                resultInfo = new ConsumerInfo() {
                    {
                        this.name = cName;
                        this.description = cDescription;
                        this.status = cStatus;
                    }

                };
            }

            // Returns null when the reply is 200 with an empty body.
            return resultInfo;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Lists consumers by name only. Each ConsumerInfo gets just its name, and its description and
     * status keep their class defaults. An empty body gives an empty list.
     */
    public Collection<ConsumerInfo> getConsumers() throws ApiException {
        Collection<ConsumerInfo> consumerList = new ArrayList<ConsumerInfo>();
        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/consumers", RemoteHelpers.headerMap(this.client.getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                // The body must be a JSON array of strings. A non-string element throws
                // ClassCastException, which becomes UNKNOWN_ERROR.
                JSONArray entry = (JSONArray) JSON.parse(content);
                for (int i = 0; i < entry.size(); i++) {
                    final String cName = (String) entry.get(i);
                    ConsumerInfo cInfo = new ConsumerInfo() {
                        {
                            this.name = cName;
                        }

                    };
                    consumerList.add(cInfo);
                }
            }

            return consumerList;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Reads the realm names from the "realms" array of the reply object. An empty body gives an
     * empty list.
     */
    public Collection<String> getRealmList() throws ApiException {
        Collection<String> realmList = new ArrayList<String>();
        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/realms", RemoteHelpers.headerMap(this.client.getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JSONObject mapOfJsonArrays = (JSONObject) JSON.parse(content);
                // A body without a "realms" field makes this null, and the size() call below then
                // throws, which is reported as UNKNOWN_ERROR.
                JSONArray realms = (JSONArray) mapOfJsonArrays.get("realms");
                for (int i = 0; i < realms.size(); i++) {
                    String realmName = (String) realms.get(i);
                    realmList.add(realmName);
                }
            }
            return realmList;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Passes false, so no excludePrincipals header is sent and the server decides what to include.
     */
    public Collection<ConsumerInfo> getDetailedConsumers() throws ApiException {
        return getDetailedConsumers(false);
    }

    /**
     * Lists every consumer with name, description and status from a single GET on the detailed
     * path.
     */
    public Collection<ConsumerInfo> getDetailedConsumers(boolean excludePrincipals) throws ApiException {
        Collection<ConsumerInfo> consumerList = new ArrayList<ConsumerInfo>();
        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());

            if (excludePrincipals) {
                // Sent as a header, not as a query parameter, and only when true. With false the
                // header is simply absent.
                header.put("excludePrincipals", "true");
            }

            response = http.send(new Get("/security/consumers/detailed", header));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {

                // The body is an array of consumer objects, one per consumer, in the order the
                // server sends them.
                JSONArray entry = (JSONArray) JSON.parse(content);
                for (int i = 0; i < entry.size(); i++) {
                    final JSONObject consumer = (JSONObject) entry.get(i);
                    // Only name, description and status are copied from each element. Any other
                    // fields in the element are ignored.
                    ConsumerInfo cInfo = new ConsumerInfo() {
                        {

                            // Each element must carry name, description and status. A missing
                            // field throws NullPointerException, and an unknown status throws
                            // IllegalArgumentException; both surface as an unknown error.
                            this.name = consumer.get("name").toString();
                            this.description = consumer.get("description").toString();
                            this.status = ConsumerStatus.valueOf(consumer.get("status").toString());

                        }

                    };
                    consumerList.add(cInfo);
                }
            }

            return consumerList;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Uses no filter and sets includeRoles to true through the three-argument overload.
     */
    public Collection<Principal> getPrincipals(String consumerName, boolean displayAttributes) throws ApiException {
        return getPrincipals(consumerName, null, displayAttributes);
    }

    /**
     * Resolves through the chain (name, null), then (name, null, false), then (name, null, false,
     * true). By default there is no filter, no attributes, and roles are included.
     */
    public Collection<Principal> getPrincipals(String consumerName) throws ApiException {
        return getPrincipals(consumerName, null);
    }

    /**
     * Fixes includeRoles to true, so the server is asked for the object-shaped reply.
     */
    public Collection<Principal> getPrincipals(String consumerName, PrincipalFilter filter, Boolean displayAttributes)
            throws ApiException {
        return getPrincipals(consumerName, filter, displayAttributes, true);
    }

    /**
     * Turns attributes off and leaves includeRoles at true through the three-argument overload.
     */
    public Collection<Principal> getPrincipals(String consumerName, PrincipalFilter filter) throws ApiException {
        return getPrincipals(consumerName, filter, false);
    }

    /**
     * Lists the principals of one consumer, optionally filtered by role, permission or group. The
     * two Boolean flags choose both the headers sent and which reply shape is parsed: a plain name
     * array when both are false, and an array of objects otherwise.
     */
    public Collection<Principal> getPrincipals(String consumerName, PrincipalFilter filter, Boolean displayAttributes,
            Boolean includeRoles) throws ApiException {
        Collection<Principal> result = new ArrayList<Principal>();

        try {
            RestResponse response;

            HttpController http = client.getHttpController();
            // No page is passed, so only the locale headers and the optional filter header are
            // set.
            Map<String, String> header = headerMap(filter, null);
            // displayAttributes and includeRoles must be non-null because they are unboxed here.
            // Both are sent as header values, not as query parameters.
            header.put("displayAttributes", displayAttributes.toString());
            header.put("includeRoles", includeRoles.toString());
            // The consumer name is the last path segment. The filter and flags travel only in the
            // headers.
            response = http.send(new Get("/security/consumer/principals/" + consumerName, header));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                // With neither attributes nor roles requested, the server is expected to return a
                // plain array of names. Every entry becomes a USER, whatever its real kind.
                if (!displayAttributes && !includeRoles) {
                    JSONArray entries = (JSONArray) JSON
                            .parse(new String(response.getContent(), "UTF-8"));

                    for (int i = 0; i < entries.size(); i++) {
                        Principal p = new Principal((String) entries.get(i), PrincipalKind.USER);
                        result.add(p);
                    }
                } else {
                    JSONArray entries = (JSONArray) JSON
                            .parse(content);

                    for (int i = 0; i < entries.size(); i++) {
                        // Fresh maps and a fresh role list for every entry, so the principals
                        // built below never share collections.
                        Map<String, String> attributes = new HashMap<String, String>();
                        Map<String, String> sysAttributes = new HashMap<String, String>();
                        Collection<String> roles = new LinkedList<String>();

                        JSONObject item = (JSONObject) entries.get(i);

                        // Every entry must carry name and kind. A missing one throws a
                        // NullPointerException, which becomes UNKNOWN_ERROR.
                        String principalName = item.get("name").toString();
                        String kind = item.get("kind").toString();

                        if (displayAttributes) {
                            // Either object may be absent. In that case the matching map stays
                            // empty rather than null.
                            JSONObject attrs = (JSONObject) item.get("attributes");
                            JSONObject sysAttrs = (JSONObject) item.get("systemAttributes");

                            if (attrs != null) {
                                for (Object key : attrs.keySet()) {
                                    // Attribute values must be JSON strings. A number or boolean
                                    // value throws ClassCastException and fails the whole call.
                                    String value = (String) attrs.get(key);
                                    attributes.put(key.toString(), value);
                                }
                            }

                            if (sysAttrs != null) {
                                for (Object key : sysAttrs.keySet()) {
                                    String value = (String) sysAttrs.get(key);
                                    sysAttributes.put(key.toString(), value);
                                }
                            }
                        }

                        // When roles were not requested the list stays empty, even if the server
                        // sent a "roles" field.
                        if (includeRoles) {
                            JSONArray pRoles = (JSONArray) item.get("roles");

                            if (pRoles != null) {
                                for (Object role : pRoles) {
                                    roles.add((String) role);
                                }
                            }
                        }

                        // Any kind value other than "user" (case-insensitive) maps to GROUP.
                        result.add(new Principal(principalName, kind.equalsIgnoreCase("user") ? PrincipalKind.USER
                                : PrincipalKind.GROUP, attributes, sysAttributes, roles));
                    }
                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Lists users or groups page by page. The kind chooses the path: USER uses /security/users,
     * and any other value, including null, uses /security/groups. The page and filter go into the
     * headers, and the paging headers of the reply become the PagedResult bounds.
     */
    public PagedResult<List<Principal>> getPrincipals(PrincipalKind kind, PrincipalFilter filter, Page page,
            Boolean displayAttributes) {
        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            List<Principal> list = new ArrayList<Principal>();
            // Unlike the consumer-scoped overload, paging headers are added here when the page is
            // non-null.
            Map<String, String> header = headerMap(filter, page);
            // displayAttributes must be non-null, because toString() is called on it to fill this
            // header.
            header.put("displayAttributes", displayAttributes.toString());

            response = null;

            if (kind == PrincipalKind.USER) {
                response = http.send(new Get("/security/users", header));
            } else {
                response = http.send(new Get("/security/groups", header));
            }

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            // Paging headers that are absent become -1. A present but non-numeric header throws
            // NumberFormatException, which is reported as an unknown error.
            int start = (response.getHeader("items-start") == null ? -1 : Integer.parseInt(response
                    .getHeader("items-start")));
            int count = (response.getHeader("items-count") == null ? -1 : Integer.parseInt(response
                    .getHeader("items-count")));
            int total = (response.getHeader("items-total") == null ? -1 : Integer.parseInt(response
                    .getHeader("items-total")));
            String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                // Without attributes, the body is an array of names. With attributes, it is an
                // object keyed by principal name, so the two response shapes are parsed
                // differently.
                if (!displayAttributes) {
                    // Each name gets the requested kind, so a /groups reply yields GROUP
                    // principals, unlike the consumer-scoped overload, which marks plain names as
                    // USER.
                    JSONArray entries = (JSONArray) JSON.parse(new String(response.getContent(), "UTF-8"));

                    for (int i = 0; i < entries.size(); i++) {
                        Principal p = new Principal((String) entries.get(i), kind);
                        list.add(p);
                    }
                } else {
                    // The key order of the JSON object decides the list order, so the list does
                    // not necessarily follow the server's ranking.
                    JSONObject item = (JSONObject) JSON.parse(content);

                    for (Object principalObj : item.keySet()) {
                        Map<String, String> attributes = new HashMap<String, String>();
                        Map<String, String> sysAttributes = new HashMap<String, String>();
                        String principalName = (String) principalObj.toString();
                        // Inside the displayAttributes branch this test is always false, so only
                        // the else branch runs.
                        if (!displayAttributes) {
                            list.add(new Principal(principalName, PrincipalKind.USER, attributes, sysAttributes));
                        } else {
                            // Each value must be an object, and its two attribute objects are
                            // optional.
                            JSONObject currentJsonItem = (JSONObject) item.get(principalName);
                            JSONObject attrs = (JSONObject) currentJsonItem.get("attributes");

                            if (attrs != null) {
                                for (Object key : attrs.keySet()) {
                                    String value = (String) attrs.get(key);
                                    attributes.put(key.toString(), value);
                                }
                            }

                            JSONObject sysAttrs = (JSONObject) currentJsonItem.get("systemAttributes");

                            if (sysAttrs != null) {
                                for (Object key : sysAttrs.keySet()) {
                                    String value = (String) sysAttrs.get(key);
                                    sysAttributes.put(key.toString(), value);
                                }
                            }

                            // These principals carry no roles. Only the name, the requested kind
                            // and the two attribute maps are set.
                            list.add(new Principal(principalName, kind, attributes, sysAttributes));
                        }
                    }
                }
            }

            // For example, headers items-start 20, items-count 10 and items-total 57 give
            // PagedResult(list, 20, 10, 57). With no paging headers, all three bounds are -1.
            return new PagedResult<List<Principal>>(list, start, count, total);
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            // Unlike the other methods, failures here are wrapped as DataSourceApiException and do
            // not carry the cause.
            throw new DataSourceApiException(ApplicationCode.UNKNOWN_ERROR, new Object[0]);
        }
    }

    /**
     * Names only: attributes are not requested, so the reply is parsed as a plain array.
     */
    public PagedResult<List<Principal>> getPrincipals(PrincipalKind kind, PrincipalFilter filter, Page page)
            throws ApiException {
        return getPrincipals(kind, filter, page, false);
    }

    /**
     * Lists a user's or group's permissions as strings. This method parses with JsonDeflater
     * rather than the com.ibm.json parser. An empty body gives an empty collection.
     */
    public Collection<String> getPermissions(Principal principal) throws ApiException {
        Collection<String> result = new ArrayList<String>();

        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = null;

            // USER uses the user path, and any other kind uses the group path.
            if (principal.getKind() == PrincipalKind.USER) {
                response = http.send(new Get("/security/user/permissions/" + principal.getName(),
                        RemoteHelpers.headerMap(this.client.getLocale())));
            } else {
                response = http.send(new Get("/security/group/permissions/" + principal.getName(),
                        RemoteHelpers.headerMap(this.client.getLocale())));
            }

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JsonDeflater deflater = new JsonDeflater();
                // The body must be a JSON array. Its elements are read in order with getString, so
                // the returned order follows the server's.
                JArray permissions = deflater.deflateArray(new StringReader(content));

                if (permissions != null) {
                    for (int i = 0; i < permissions.getSize(); i++) {
                        result.add(permissions.getString(i));
                    }
                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Lists the permissions granted to a role, in the order of the reply array. The parsing
     * matches getPermissions.
     */
    public Collection<String> getRolePermissions(String roleName) throws ApiException {
        Collection<String> result = new ArrayList<String>();

        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/role/permissions/" + roleName, RemoteHelpers.headerMap(this.client
                    .getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JsonDeflater deflater = new JsonDeflater();
                JArray permissions = deflater.deflateArray(new StringReader(content));

                if (permissions != null) {
                    for (int i = 0; i < permissions.getSize(); i++) {
                        result.add(permissions.getString(i));
                    }
                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }
    /**
     * Reads one role. The name comes from the argument, and the description is "" when the reply
     * has none. It returns null when the reply is 200 with an empty body.
     */
    public RoleInfo getRole(String roleName) throws ApiException {
        
        RoleInfo resultInfo = null;
        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/role/" + roleName, RemoteHelpers.headerMap(this.client
                    .getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JSONObject entry = (JSONObject) JSON.parse(content);
                final String cName = roleName;
                final String cDescription = (entry.get("description") != null) ? entry.get("description").toString()
                        : "";

                resultInfo = new RoleInfo() {
                    {
                        this.name = cName;
                        this.description = cDescription;
                    }

                };
            }
            
            return resultInfo;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }
    /**
     * Lists role names for one page. start, count and total are assigned only on the success path,
     * which the compiler accepts because both catch blocks always throw.
     */
    public PagedResult<Collection<RoleInfo>> getRoles(Page page) throws ApiException {
        Collection<RoleInfo> roleList = new ArrayList<RoleInfo>();
        int count, start, total;
        try {
            RestResponse response;
            
            HttpController http = this.client.getHttpController();
            
            Map<String, String> header = headerMap(null, page);
            // Sets Accept-Language from the client's locale. put replaces any value already stored
            // under that key.
            header.put("Accept-Language", RemoteHelpers.getLanguage(this.client.getLocale()));
            response = http.send(new Get("/security/roles", header));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }
            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8") : null;
            if (content != null && content.length() > 0) {
                // A JSON array of role names. Each RoleInfo gets only its name.
                JSONArray entry = (JSONArray) JSON.parse(content);
                for (int i = 0; i < entry.size(); i++) {
                    final String cName = (String) entry.get(i);
                    RoleInfo rInfo = new RoleInfo() {
                        {
                            this.name = cName;
                        }
                    };
                    roleList.add(rInfo);
                }
            }
            // The paging headers are read only after a 200 reply. If parsing the body throws
            // first, these values are never read, because the method rethrows before returning.
            start = (response.getHeader("items-start") == null ? -1 : Integer.parseInt(response
                    .getHeader("items-start")));
            count = (response.getHeader("items-count") == null ? -1 : Integer.parseInt(response
                    .getHeader("items-count")));
            total = (response.getHeader("items-total") == null ? -1 : Integer.parseInt(response
                    .getHeader("items-total")));
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }

        // Missing paging headers give -1. For example, with no items-total header the total is -1
        // while the list is still filled.
        return new PagedResult<Collection<RoleInfo>>(roleList, start, count, total);
    }



    /**
     * Lists the roles assigned to a user or group. Each RoleInfo carries only a name, and an empty
     * body gives an empty collection.
     */
    public Collection<RoleInfo> getRoles(Principal principal) throws ApiException {
        Collection<RoleInfo> result = new ArrayList<RoleInfo>();

        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = null;

            // USER uses the user path, and any other kind uses the group path.
            if (principal.getKind() == PrincipalKind.USER) {
                response = http.send(new Get("/security/user/roles/" + principal.getName(),
                        RemoteHelpers.headerMap(this.client.getLocale())));
            } else {
                response = http.send(new Get("/security/group/roles/" + principal.getName(),
                        RemoteHelpers.headerMap(this.client.getLocale())));
            }

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JSONArray results = (JSONArray) JSON.parse(content);

                if (results != null) {
                    for (int i = 0; i < results.size(); i++) {
                        final String roleName = (String) results.get(i);
                        RoleInfo rInfo = new RoleInfo() {
                            {
                                this.name = roleName;
                            }

                        };
                        result.add(rInfo);
                    }
                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Passes a null list, so the request goes out without a query string.
     */
    @Deprecated
    @Override
    public Map<String, String> getUserAttributes(String userName) throws ApiException {
        return getUserAttributes(userName, null);
    }

    /**
     * Reads a user's attributes, optionally limited to the named ones. The reply object's
     * "attributes" field becomes the returned map, and a missing field or empty body gives an
     * empty map.
     */
    @Deprecated
    @Override
    public Map<String, String> getUserAttributes(String userName, List<String> attributeList) throws ApiException {
        // A TreeMap, so the returned attributes are sorted by name.
        Map<String, String> attributes = new TreeMap<String, String>();

        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = null;
            // If the list is not null, create the query parameter string
            if ((attributeList != null) && (attributeList.size() >= 0)) {
                StringBuffer listBuffer = new StringBuffer("?attributes=");// the attributes QueryParam
                if (attributeList.size() > 0) {
                    for (String attribute : attributeList) {
                        // Each name is followed by a comma and a space, so the server receives
                        // space-padded separators.
                        listBuffer.append(attribute).append(", ");
                    }
                    // remove the last ", " part from the buffer
                    listBuffer.setLength(listBuffer.length() - 2);
                }

                // The third Get argument carries the query string built above.
                response = http.send(new Get("/security/user/attributes/" + userName, RemoteHelpers.headerMap(this.client
                        .getLocale()), listBuffer.toString()));
            } else {
                // if the list is null, just send the request without a query string
                response = http.send(new Get("/security/user/attributes/" + userName, RemoteHelpers.headerMap(this.client
                        .getLocale())));
            }

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JsonDeflater deflater = new JsonDeflater();

                // Only the "attributes" object is read. Any other fields in the reply are ignored.
                JObject obj = deflater.deflateObject(new StringReader(content));
                JObject attr = obj.getObject("attributes");

                if (attr != null) {
                    for (String attributeName : attr.getFields()) {
                        // Values are read with getString, so each attribute maps to a single
                        // string value.
                        String attributeValue = attr.getString(attributeName);
                        attributes.put(attributeName, attributeValue);
                    }
                }
            }

            return attributes;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Removes each principal from the consumer with one DELETE per principal. It mirrors
     * addPrincipals: 200 replies with a body add an error to the map, and any other non-200 status
     * stops the loop and leaves earlier removals in effect.
     */
    public Map<String, String> removePrincipals(String consumerName, Collection<Principal> principals)
            throws ApiException {
        try {
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());
            Map<String, String> result = new HashMap<String, String>();

            if (principals != null) {
                for (Principal principal : principals) {
                    RestResponse response = null;

                    HttpController http = this.client.getHttpController();

                    // USER uses the user path, and any other kind uses the group path.
                    if (principal.getKind() == PrincipalKind.USER) {
                        response = http.send(new Delete("/security/consumer/user/" + consumerName + "/"
                                + principal.getName(), header));
                    } else {
                        response = http.send(new Delete("/security/consumer/group/" + consumerName + "/"
                                + principal.getName(), header));
                    }

                    if (response.getCode() == 200 && (response.getContent() != null && response.getContent().length > 0)) {

                        Tuple2<String, String> err = parseError(response);
                        result.put(err._2(), err._1());

                    } else if (response.getCode() != 200) {
                        String message = RemoteHelpers.getResponseMsg(response);
                        LocMsg msg = RemoteHelpers.getLocMsg(response);

                        throw new SecurityApiException(msg, message, null);
                    }

                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Revokes each permission from a user or group with one DELETE per permission, and returns the
     * per-item errors keyed by message.
     */
    public Map<String, String> removePermissions(Principal principal, Collection<String> permissions)
            throws ApiException {
        try {
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());
            Map<String, String> result = new HashMap<String, String>();

            if (permissions != null) {
                for (String permission : permissions) {
                    RestResponse response = null;

                    HttpController http = this.client.getHttpController();

                    // USER uses the user path, and any other kind uses the group path.
                    if (principal.getKind() == PrincipalKind.USER) {
                        response = http.send(new Delete("/security/user/permission/" + principal.getName() + "/"
                                + permission, header));
                    } else {
                        response = http.send(new Delete("/security/group/permission/" + principal.getName() + "/"
                                + permission, header));
                    }

                    if (response.getCode() == 200 && (response.getContent() != null && response.getContent().length > 0)) {

                        Tuple2<String, String> err = parseError(response);
                        result.put(err._2(), err._1());

                    } else if (response.getCode() != 200) {
                        String message = RemoteHelpers.getResponseMsg(response);
                        LocMsg msg = RemoteHelpers.getLocMsg(response);

                        throw new SecurityApiException(msg, message, null, new Object[0]);
                    }

                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Revokes each permission from the named role, one DELETE per permission. The error handling
     * matches addRolePermissions.
     */
    public Map<String, String> removeRolePermissions(String roleName, Collection<String> permissions)
            throws ApiException {
        try {
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());
            Map<String, String> result = new HashMap<String, String>();

            if (permissions != null) {
                for (String permission : permissions) {
                    HttpController http = this.client.getHttpController();
                    RestResponse response;

                    response = http.send(new Delete("/security/role/permission/" + roleName + "/" + permission, header));

                    // if code is 200 but there are error messages
                    if (response.getCode() == 200 && (response.getContent() != null && response.getContent().length > 0)) {

                        Tuple2<String, String> err = parseError(response);
                        result.put(err._2(), err._1());
                    } else if (response.getCode() != 200) {
                        String message = RemoteHelpers.getResponseMsg(response);
                        LocMsg msg = RemoteHelpers.getLocMsg(response);

                        throw new SecurityApiException(msg, message, null);
                    }
                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Removes each role from a user or group, one DELETE per role. A failed request stops the
     * rest, and earlier removals remain.
     */
    public Map<String, String> removeRoles(Principal principal, Collection<String> roles) throws ApiException {

        try {
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());
            Map<String, String> result = new HashMap<String, String>();

            if (roles != null) {
                for (String role : roles) {
                    RestResponse response = null;

                    HttpController http = this.client.getHttpController();

                    // USER uses the user path, and any other kind uses the group path.
                    if (principal.getKind() == PrincipalKind.USER) {
                        response = http.send(new Delete("/security/user/role/" + principal.getName() + "/"
                                + role, header));
                    } else {
                        response = http.send(new Delete("/security/group/role/" + principal.getName() + "/"
                                + role, header));
                    }

                    if (response.getCode() == 200 && (response.getContent() != null && response.getContent().length > 0)) {

                        Tuple2<String, String> err = parseError(response);
                        result.put(err._2(), err._1());

                    } else if (response.getCode() != 200) {
                        String message = RemoteHelpers.getResponseMsg(response);
                        LocMsg msg = RemoteHelpers.getLocMsg(response);

                        throw new SecurityApiException(msg, message, null);
                    }

                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Searches users by putting the filter in the path. Every result is marked USER, and an empty
     * body gives an empty collection.
     */
    public Collection<Principal> searchUsers(String filter) throws ApiException {
        Collection<Principal> result = new ArrayList<Principal>();

        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/usersearch/" + filter, RemoteHelpers.headerMap(this.client
                    .getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JSONArray results = (JSONArray) JSON.parse(content);

                if (results != null) {
                    for (int i = 0; i < results.size(); i++) {
                        result.add(new Principal((String) results.get(i), PrincipalKind.USER));
                    }
                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Like the single-argument search, but scoped to a consumer through a query parameter. The
     * header map is built before the try block, so a failure there is not wrapped.
     */
    public Collection<Principal> searchUsers(String filter, String consumerName) throws ApiException {
        Collection<Principal> result = new ArrayList<Principal>();

        Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());
        // Add consumer name to the query paramater string.
        String consumerNameParam = (consumerName != null ? "?consumerName=" + consumerName : "");
        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/usersearch/" + filter, header, consumerNameParam));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JSONArray results = (JSONArray) JSON.parse(content);

                if (results != null) {
                    for (int i = 0; i < results.size(); i++) {
                        result.add(new Principal((String) results.get(i), PrincipalKind.USER));
                    }
                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Searches groups by putting the filter in the path. Every result is marked GROUP.
     */
    public Collection<Principal> searchGroups(String filter) throws ApiException {
        Collection<Principal> result = new ArrayList<Principal>();

        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/groupsearch/" + filter, RemoteHelpers.headerMap(this.client
                    .getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JSONArray results = (JSONArray) JSON.parse(content);

                if (results != null) {
                    for (int i = 0; i < results.size(); i++) {
                        result.add(new Principal((String) results.get(i), PrincipalKind.GROUP));
                    }
                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Group search scoped to a consumer through the same consumerName query parameter as
     * searchUsers.
     */
    public Collection<Principal> searchGroups(String filter, String consumerName) throws ApiException {
        Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());
        // Add consumer name to the query paramater string.
        String consumerNameParam = (consumerName != null ? "?consumerName=" + consumerName : "");

        Collection<Principal> result = new ArrayList<Principal>();

        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/groupsearch/" + filter, header, consumerNameParam));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JSONArray results = (JSONArray) JSON.parse(content);

                if (results != null) {
                    for (int i = 0; i < results.size(); i++) {
                        result.add(new Principal((String) results.get(i), PrincipalKind.GROUP));
                    }
                }
            }

            return result;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }


    /**
     * Updates a consumer's description and status with a POST on the consumer path. Principals are
     * not sent, so they cannot be changed through this method. The three getters run before the
     * try block, so a null updatedInfo throws a NullPointerException directly.
     */
    public void updateConsumer(ConsumerInfo updatedInfo) throws ApiException {
        String consumerName = updatedInfo.getName();
        String description = updatedInfo.getDescription();
        ConsumerInfo.ConsumerStatus status = updatedInfo.getStatus();

        try {
            RestResponse response;
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());

            header.put("Content-Type", "application/json; charset=utf-8");

            JsonWriter writer = new JsonWriter(true);
            String entity;

            writer.openObject();
            writer.field("description", description);
            // A null status throws a NullPointerException here, which is reported as
            // UNKNOWN_ERROR.
            writer.field("status", status.toString());
            writer.closeObject();

            entity = writer.toString();

            HttpController http = this.client.getHttpController();
            response = http.send(new Post("/security/consumer/" + consumerName, header, entity
                    .getBytes("UTF-8")));

            if (response.getCode() != 201 && response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null);
            }
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Replaces or updates a consumer's principals with a POST. Either 200 or 201 is accepted, and
     * nothing is parsed from the reply.
     */
    public void updateConsumerPrincipals(String consumerName, ConsumerPrincipalList principalList) throws ApiException {
        try {
            RestResponse response;
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());

            header.put("Content-Type", "application/json; charset=utf-8");

            HttpController http = this.client.getHttpController();
            // The body is whatever principalList.toString() produces, sent as the JSON entity.
            response = http.send(new Post("/security/consumer/principals/" + consumerName, header, principalList
                    .toString().getBytes("UTF-8")));

            if (response.getCode() != 201 && response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null);
            }
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Renames a consumer. The old name goes in the path and the new one in the body's "newname"
     * field, and either 200 or 201 is accepted.
     */
    public void renameConsumer(String oldConsumerName, String newConsumerName) throws ApiException {
        try {
            RestResponse response;
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());

            header.put("Content-Type", "application/json; charset=utf-8");

            JsonWriter writer = new JsonWriter(true);
            String entity;

            writer.openObject();
            writer.field("newname", newConsumerName);
            writer.closeObject();

            entity = writer.toString();

            HttpController http = this.client.getHttpController();
            response = http.send(new Post("/security/consumer/rename/" + oldConsumerName, header, entity
                    .getBytes("UTF-8")));

            if (response.getCode() != 201 && response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null);
            }
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Updates a role's description with a POST on the role path. The role name itself cannot
     * change here.
     */
    public void updateRole(RoleInfo updatedInfo) throws ApiException {
        String roleName = updatedInfo.getName();
        String description = updatedInfo.getDescription();

        try {
            RestResponse response;
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());

            header.put("Content-Type", "application/json; charset=utf-8");

            JsonWriter writer = new JsonWriter(true);
            String entity;

            writer.openObject();
            writer.field("description", description);
            writer.closeObject();

            entity = writer.toString();

            HttpController http = this.client.getHttpController();
            response = http
                    .send(new Post("/security/role/" + roleName, header, entity.getBytes("UTF-8")));

            if (response.getCode() != 201 && response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null);
            }
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Builds the request headers for a principal query. It starts from the locale headers, adds
     * paging headers when a page is given, and adds exactly one filter header chosen by the
     * filter's type. Other filter types add nothing.
     */
    private Map<String, String> headerMap(PrincipalFilter filter, Page page) {
        Map<String, String> filterHeader = RemoteHelpers.headerMap(this.client.getLocale());

        if (page != null) {
            // Paging headers go into the same map as the locale headers, so one map is passed to
            // the request.
            RemoteHelpers.generatePaginationHeader(page, filterHeader);
        }

        if (filter != null) {
            if (filter instanceof PrincipalByRoleFilter) {
                String roles = createRoleList((PrincipalByRoleFilter) filter);
                filterHeader.put("roles", roles);
            } else if (filter instanceof PrincipalByPermissionFilter) {
                // The permissions string is passed through as the filter returns it, with no
                // reformatting.
                filterHeader.put("permissions", ((PrincipalByPermissionFilter) filter).getPermissions());
            } else if (filter instanceof PrincipalByGroupFilter) {
                filterHeader.put("group", ((PrincipalByGroupFilter) filter).getGroup());
            }
        }
        return filterHeader;
    }


    /**
     * Writes "users" and "groups" arrays into the enclosing object only when there is at least one
     * participant. With a null or empty collection, neither field is written. A kind other than
     * USER or GROUP is silently skipped.
     */
    private void writeJsonPrincipals(JsonWriter writer, Collection<Principal> participants) {
        // Separate writers let users and groups be filled in one pass over the participants, then
        // attached to the outer object afterwards.
        JsonWriter users = new JsonWriter(true);
        JsonWriter groups = new JsonWriter(true);

        if (participants != null && participants.size() > 0) {
            users.openArray();
            groups.openArray();

            for (Principal participant : participants) {
                // A principal with a null kind makes this switch throw a NullPointerException,
                // which is reported as UNKNOWN_ERROR by createConsumer.
                switch (participant.getKind()) {
                case USER:
                    users.value(participant.getName());
                    break;
                case GROUP:
                    groups.value(participant.getName());
                    break;
                }
            }

            users.closeArray();
            groups.closeArray();

            // The nested writers are emitted as values, so both arrays are always present
            // together, even if one of them is empty.
            writer.field("users").value(users);
            writer.field("groups").value(groups);
        }
    }

    /**
     * When the filter names a single role, that name is sent as is. Otherwise the role collection
     * is sent as a JSON array string, such as ["a","b"]. A non-role filter yields the empty
     * string.
     */
    private String createRoleList(PrincipalFilter filter) {
        String roleList = "";
        if ((filter != null) && (filter instanceof PrincipalByRoleFilter)) {
            String roleName = ((PrincipalByRoleFilter) filter).getRole();
            if (roleName != null) {
                roleList = roleName;
            } else {
                Collection<String> roleNames = ((PrincipalByRoleFilter) filter).getRoles();

                JsonWriter writer = new JsonWriter(true);
                writer.openArray();
                // This assumes getRoles() is non-null whenever getRole() is null; a null
                // collection throws here.
                for (String rName : roleNames) {
                    // For example, roles a and b produce the array text ["a","b"], which is sent
                    // in the roles header.
                    writer.value(rName);
                }
                writer.closeArray();
                roleList = writer.toString();
            }
        }
        return roleList;
    }

    /**
     * Reads an error body as a JSON array of single-key objects, logs it at INFO, and returns one
     * (errorCode, message) pair. A body that is not such an array throws a SecurityApiException
     * with UNKNOWN_ERROR, and that exception surfaces from inside the caller's try block.
     */
    private Tuple2<String, String> parseError(RestResponse response) {

        try {
            String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8") : null;

            if (content != null && content.length() > 0) {
                // The check skips building the log string when INFO is off.
                if (this.log.isEnabled(Level.INFO)) {
                    this.log.info("Response error message: " + content);
                }

                JSONArray entries = (JSONArray) JSON.parse(content);
                String message = null;
                // These starting values survive an empty array. For example, a body of "[]" yields
                // ("", null), and the caller then stores a null key, which HashMap allows.
                String errorCode = "";

                // Only the last key of the last array entry survives this loop. For a body like
                // [{"a":"1"},{"b":"2"}] the tuple is ("2", "b").
                for (int i = 0; i < entries.size(); i++) {
                    JSONObject resultItem = (JSONObject) entries.get(i);
                    for (Object key : resultItem.keySet()) {
                        message = key.toString();
                        errorCode = resultItem.get(key).toString();
                    }
                }

                // The tuple is ordered (errorCode, message), so callers put _2() as the key and
                // _1() as the value.
                return new Tuple2<String, String>(errorCode, message);
            }
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }

        // Reached only when the body is null or empty. Every caller checks for a non-empty body
        // before calling, so this path does not occur from the code in this class.
        return null;
    }

    /**
     * Unlike parseError, this keeps every message/code pair from every array entry. Duplicate
     * messages still collapse to the last code.
     */
    private Map<String, String> parseErrorAsMap(RestResponse response) {
        // An empty or null body leaves the map empty. createConsumer calls this only when there is
        // content.
        Map<String, String> results = new HashMap<String, String>();
        try {

            String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8") : null;

            if (content != null && content.length() > 0) {
                if (this.log.isEnabled(Level.INFO)) {
                    this.log.info("Response error message: " + content);
                }

                JSONArray entries = (JSONArray) JSON.parse(content);
                String message = null;
                String errorCode = "";

                for (int i = 0; i < entries.size(); i++) {
                    JSONObject resultItem = (JSONObject) entries.get(i);
                    for (Object key : resultItem.keySet()) {
                        message = key.toString();
                        errorCode = resultItem.get(key).toString();
                        // For example, [{"m1":"c1"},{"m2":"c2","m3":"c3"}] gives {m1=c1, m2=c2,
                        // m3=c3}.
                        results.put(message, errorCode);
                    }
                }

            }
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
        return results;
    }

    /**
     * Reads a consumer's security-provider configuration and builds it from the raw JSON text of
     * the reply. It returns null on a 200 reply with an empty body.
     */
    @Override
    public SecurityProviderConfiguration getSecurityProviderConfiguration(String consumerName) throws ApiException {
        SecurityProviderConfigurationInfo info = null;

        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/consumer/securityprovider/" + consumerName, RemoteHelpers
                    .headerMap(this.client.getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                info = new SecurityProviderConfigurationInfo(content);
            }
            return info;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Same as getSecurityProviderConfiguration, but reads from the "stored" path. The parsing and
     * null-on-empty behaviour match.
     */
    @Override
    public SecurityProviderConfiguration getStoredSecurityProviderConfiguration(String consumerName)
            throws ApiException {
        SecurityProviderConfigurationInfo info = null;

        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/consumer/securityprovider/stored/" + consumerName,
                    RemoteHelpers.headerMap(this.client.getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                info = new SecurityProviderConfigurationInfo(content);
            }
            return info;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Posts a provider configuration for a consumer, with the body produced by toJson(true).
     * Either 200 or 201 is accepted. The refusal before sending is raised as a
     * SecurityApiException and is rethrown unchanged by the ApiException catch.
     */
    @Override
    public void setSecurityProviderConfiguration(SecurityProviderConfiguration securityProviderConfiguration,
            String consumerName) throws ApiException {
        try {
            // The "ibm" consumer is refused locally before any request is sent, whatever its case.
            if ("ibm".equalsIgnoreCase(consumerName)) {
                throw new SecurityApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
            }

            RestResponse response;
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());

            header.put("Content-Type", "application/json; charset=utf-8");

            HttpController http = this.client.getHttpController();
            // A null configuration throws a NullPointerException here, which is reported as
            // UNKNOWN_ERROR.
            response = http.send(new Post("/security/consumer/securityprovider/" + consumerName, header,
                    securityProviderConfiguration.toJson(true).getBytes("UTF-8")));

            if (response.getCode() != 201 && response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null);
            }

        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Lists the provider configurations the server offers, each parsed from its own JSON text. An
     * empty body gives an empty list.
     */
    @Override
    public Collection<SecurityProviderConfiguration> getAvailableSecurityProviderConfigurations() throws ApiException {
        List<SecurityProviderConfiguration> configList = new ArrayList<SecurityProviderConfiguration>();
        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Get("/security/consumer/securityproviders/available", RemoteHelpers
                    .headerMap(this.client.getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;

            if (content != null && content.length() > 0) {
                JSONArray entry = (JSONArray) JSON.parse(content);
                for (int i = 0; i < entry.size(); i++) {
                    // Each array element is itself a JSON string holding one configuration, not a
                    // nested object.
                    final String jsonEntry = (String) entry.get(i);
                    configList.add(new SecurityProviderConfigurationInfo(jsonEntry));
                }

            }

            return configList;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Deletes a consumer's stored provider configuration. It uses the same "stored" path as
     * getStoredSecurityProviderConfiguration, and only 200 counts as success.
     */
    @Override
    public void removeSecurityProviderConfiguration(String consumerName) throws ApiException {
        try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            response = http.send(new Delete("/security/consumer/securityprovider/stored/" + consumerName, RemoteHelpers
                    .headerMap(this.client.getLocale())));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
    }

    /**
     * Posts a principal's name, kind and attribute maps as JSON. The replaceAll header tells the
     * server how to apply them. Only 200 is accepted.
     */
    @Override
    public void updatePrincipalAttributes(Principal principal, Boolean replaceAll) {
        try {
            RestResponse response;
            Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
            header.put("Content-Type", "application/json; charset=utf-8");
            // replaceAll must be non-null; it is sent as a header.
            header.put("replaceAll", replaceAll.toString());
            JsonWriter writer = new JsonWriter(true);
            String entity;

            writer.openObject();
            writer.field("name", principal.getName());
            // The kind must be non-null, because toString() is called on it. A null kind is
            // reported as UNKNOWN_ERROR.
            writer.field("kind", principal.getKind().toString());

            // A null attribute map leaves out the "attributes" field entirely. An empty map writes
            // an empty object.
            if(principal.getAttributes()!=null){
	            writer.field("attributes").openObject();
	
	           	
	            for(String key : principal.getAttributes().keySet()){
	            	try{
	            		// Keys and values are form URL-encoded before they go into the JSON. For
	            		// example, "a b" becomes "a+b". A pair that fails to encode, such as one
	            		// with a null value, is logged and left out instead of failing the update.
	            		writer.field(URLEncoder.encode(key,"UTF-8"), URLEncoder.encode(principal.getAttributes().get(key),"UTF-8"));
	            	}catch (Exception e) {
	            		if(log.isEnabled(Level.ERROR)){
	            			log.error("could not encode "+key+" = "+principal.getAttributes().get(key));
	            		}
					}
	            	
	            }
	            // Closes the nested "attributes" object before "systemAttributes" or the outer
	            // object is written.
	            writer.closeObject();
            }
            
            if(principal.getSystemAttributes() != null){
	            writer.field("systemAttributes").openObject();
	            // System attributes are encoded and skipped on failure the same way as the
	            // ordinary attributes above.
	            for(String key : principal.getSystemAttributes().keySet()){
	            	try{
	            		writer.field(URLEncoder.encode(key,"UTF-8"), URLEncoder.encode(principal.getSystemAttributes().get(key),"UTF-8"));
	            	}catch (Exception e) {
	            		if(log.isEnabled(Level.ERROR)){
	            			log.error("could not encode "+key+" = "+principal.getSystemAttributes().get(key));	
	            		}
					}
	            	
	            }
	            writer.closeObject();
            }
            
           // Closes the top-level object opened above. The nested attribute objects must already
           // be closed for the output to be balanced.
           writer.closeObject();

            entity = writer.toString();

            HttpController http = client.getHttpController();
            // The principal name is the path segment, and the name is also repeated in the body's
            // "name" field.
            response = http.send(new Post("/security/principal/attributes/" + principal.getName(),header,entity.getBytes("UTF-8")));   

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                // A non-200 reply is raised as ProjectApiException, not SecurityApiException.
                throw new ProjectApiException(msg, message, null);
            }
            
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }       
       
	}
    
	/**
	 * Reads one principal with its attribute maps. The kind is taken from the reply, where "user"
	 * in any case gives USER and anything else gives GROUP.
	 */
	public Principal getPrincipal(String principalName) {
		
    	try {
            RestResponse response;

            HttpController http = client.getHttpController();
            // No filter and no page, so only the locale headers are sent.
            Map<String, String> header = headerMap(null, null);
            
            response = http.send(new Get("/security/principal/"+principalName,header));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }
            Map<String, String> attributes = new HashMap<String, String>();
            Map<String, String> sysAttributes = new HashMap<String, String>();
            
            String princName="";
            PrincipalKind princKind=null;
            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8"): null;

            if (content != null && content.length() > 0) {
                JSONObject item = (JSONObject) JSON.parse(content);
                // The reply's own name is used, not the argument. A missing "name" throws, which
                // is reported as SECURITY_CONSUMER_CANNOT_GET_PRINCIPALS.
                princName = item.get("name").toString();
                // toString() never returns null, so this test is always true. A missing "kind"
                // field throws NullPointerException from the get(...).toString() call instead.
                String princType=(item.get("kind").toString()!= null )?item.get("kind").toString() : "";
                princKind = princType.equalsIgnoreCase("user") ? PrincipalKind.USER : PrincipalKind.GROUP;
                
                // Either attribute object may be missing. In that case the matching map stays
                // empty.
                JSONObject attrs = (JSONObject) item.get("attributes");

                if (attrs != null) {
	                for (Object key : attrs.keySet()) {
	                    // Values must be JSON strings. Any other type throws ClassCastException.
	                    String value = (String) attrs.get(key);
	                    attributes.put(key.toString(), value);
	                }
                }

                JSONObject sysAttrs = (JSONObject) item.get("systemAttributes");

                if (sysAttrs != null) {
	                for (Object key : sysAttrs.keySet()) {
	                    String value = (String) sysAttrs.get(key);
	                    sysAttributes.put(key.toString(), value);
	                }
	            }
            }
            // When the body is empty, this returns a principal with an empty name, a null kind and
            // empty attribute maps, rather than null.
            return new Principal(princName, princKind, attributes, sysAttributes);
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            // Unexpected failures here, and in findPrincipals, are reported as
            // SECURITY_CONSUMER_CANNOT_GET_PRINCIPALS instead of UNKNOWN_ERROR.
            throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_CANNOT_GET_PRINCIPALS,ex,new Object[0]);
        }
	}
   /**
    * 
    * Returns a string for query parameter based on the filter provided. We assume that the filter is valid.
    * 
    * @param princKinds comma delimited list of kinds String
    */
	
	private String constuctParamsFromFilter(String princKinds, String filterAttrs, String filterSysAttrs) throws UnsupportedEncodingException{
		
		// Builds the query string by hand. Spaces are stripped and commas become '&'. For example,
		// kinds "kind=user", attrs "a=1, b=2" and empty sysAttrs give "?kind=user&a=1&b=2". The
		// inputs are assumed non-null and already formatted as key=value pairs. If kinds is empty
		// but attrs is not, the result starts with "?&".
		String result = "?";
		// Kinds only lose their spaces, and their commas are kept. For example, "kind=user,
		// kind=group" becomes "?kind=user,kind=group", while commas in the two attribute strings
		// become '&'.
		if(!princKinds.isEmpty()){
			result += princKinds.replace(" ","");
		}
		if(!filterAttrs.isEmpty()){
			result += "&" + filterAttrs.replace(",", "&").replace(" ","");
		}
		if(!filterSysAttrs.isEmpty()){
			result += "&" +filterSysAttrs.replace(",", "&").replace(" ","");
		}
		return result;
	}

	/**
	 * Finds principals matching a kind and attribute filter through the /security/principals query
	 * string. Each result gets its name, its kind mapped from "user" or otherwise GROUP, and its
	 * two attribute maps. Parse failures are reported as SECURITY_CONSUMER_CANNOT_GET_PRINCIPALS.
	 */
	public List<Principal> findPrincipals(PrincipalByKindAndAttributes principalFilter) {
		
		List<Principal> principalList = new ArrayList<Principal>();
		try {
            RestResponse response;

            HttpController http = this.client.getHttpController();
            Map<String, String> header = RemoteHelpers.headerMap(this.client.getLocale());

            // All three filter strings must be non-null, because isEmpty() is called on each.
            String encodedParams = constuctParamsFromFilter(principalFilter.getKindString(), principalFilter.getAttrString(), principalFilter.getSysAttrString());
            
			// The response code is not checked here, so an error body is parsed as if it were a
			// result array.
			response = http.send(new Get("/security/principals", header, encodedParams));
			
            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8"): null;

            if (content != null && content.length() > 0) {
            	JSONArray entries = (JSONArray) JSON.parse(content);

                for (int i = 0; i < entries.size(); i++) {
                    Map<String, String> attributes = new HashMap<String, String>();
                    Map<String, String> sysAttributes = new HashMap<String, String>();
                    
                    // Each entry must be an object with "name" and "kind". A missing field throws
                    // a NullPointerException.
                    JSONObject item = (JSONObject) entries.get(i);

                    String principalName = item.get("name").toString();
                    String kind = item.get("kind").toString();
                    
	                JSONObject attrs = (JSONObject) item.get("attributes");
	                JSONObject sysAttrs = (JSONObject) item.get("systemAttributes");
	
	                if (attrs != null) {
		                for (Object key : attrs.keySet()) {
		                    String value = (String) attrs.get(key);
		                    attributes.put(key.toString(), value);
		                }
	                }
	
	                
	                if (sysAttrs != null) {
		                for (Object key : sysAttrs.keySet()) {
		                    String value = (String) sysAttrs.get(key);
		                    sysAttributes.put(key.toString(), value);
		                }
		            }
	                
	                // These principals carry no roles. Only the name, kind and both attribute maps
	                // are set.
	                principalList.add(new Principal(principalName, kind.equalsIgnoreCase("user") ? PrincipalKind.USER : PrincipalKind.GROUP, attributes, sysAttributes));
                }
            }
            
            return principalList;
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_CANNOT_GET_PRINCIPALS,ex,new Object[0]);
        }
	}

	/**
	 * Asks the server to test a provider configuration for a consumer and returns the reported
	 * flags. No Content-Type header is set here, unlike setSecurityProviderConfiguration, and the
	 * body comes from toJson(false).
	 */
	@Override
	public Map<String, Boolean> testSecurityProviderConfiguration(String consumerName,
			SecurityProviderConfiguration config) throws ApiException {
		
		Map<String, Boolean> results = new HashMap<String, Boolean>();

		// Built before the try block, so a failure while building the header map is not wrapped
		// into a SecurityApiException.
		Map<String, String> headerMap = RemoteHelpers.headerMap(this.client.getLocale());
		// This runs outside the try block, so an exception from toJson is not wrapped into a
		// SecurityApiException.
		String body = config.toJson(false);
		
        try {
        	RestResponse response; 
            HttpController http = this.client.getHttpController();
            
            // The consumer name is the last path segment, and the configuration travels as the
            // UTF-8 body.
            response = http.send(new Post("/security/consumer/securityprovider/test/"+consumerName,headerMap,body.getBytes("UTF-8")));

            if (response.getCode() != 200) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);

                throw new SecurityApiException(msg, message, null, new Object[0]);
            }

            final String content = (response.getContent() != null) ? new String(response.getContent(), "UTF-8")
                    : null;
            
            if (content != null && content.length() > 0) {
                JSONObject entry = (JSONObject) JSON.parse(content);

                // Only the three known flags are copied, each only when present. Absent flags are
                // missing from the map rather than false.
                if(entry.get("connectionError") != null){
                    // Boolean.valueOf returns true only for the text "true" in any case. For
                    // example, "TRUE" gives true, and "yes" or "1" give false.
                    results.put("connectionError",Boolean.valueOf(entry.get("connectionError").toString()));
                }
                if(entry.get("credentialsError") != null){
                	results.put("credentialsError",Boolean.valueOf(entry.get("credentialsError").toString()));
                }
                if(entry.get("usersNotFound") != null){
                	results.put("usersNotFound",Boolean.valueOf(entry.get("usersNotFound").toString()));
                }
            }
        } catch (ApiException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new SecurityApiException(ApplicationCode.UNKNOWN_ERROR, ex, new Object[0]);
        }
		
		// An empty reply body gives an empty map rather than three false flags.
		return results;
	}

}
