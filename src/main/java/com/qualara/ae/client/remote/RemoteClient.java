/*
 * Client-side session for the remote server. The constructor reads connection settings from the
 * context properties and builds one HttpController. Per-area API wrappers are created with a
 * reference to this client. login sends Basic or Kerberos credentials to the login path and stores
 * the request token, reply nonce, server version and relay flag taken from the reply headers.
 * logout sends the token back, and refresh clears that state. getAuthenticationHeaders rebuilds
 * credential headers for a single request without touching the session.
 */
package com.qualara.ae.client.remote;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.CoordinateSystemApi;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.HealthApi;
import com.qualara.ae.client.NativeFileApi;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.ServerManagementApi;
import com.qualara.ae.client.UserManagementApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.VersionInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.json.JArray;
import com.qualara.json.JsonDeflater;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.codec.binary.Base64;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoteClient implements ApiStub {
    private static Logger log = LogManager.getLogger(RemoteClient.class);
    
    /**
     * Header names, request paths and auth-scheme prefixes used when building requests; each
     * prefix ends in a space so the encoded credential can be appended directly.
     */
    static String REQUEST_TOKEN = "request-token";
    static String UTF_8 = "UTF-8";
    static String REPLY_NONCE = "reply-nonce";
    static String FALSE = "false";
    static String TRUE = "true";
    static String AUTHORIZATION = "Authorization";
    static String LOGOUT = "/security/logout";
    static String LOGIN = "/security/login";
    static String CONSUMER = "Consumer";
    static String KERBEROS = "KERBEROS ";
    static String BASIC = "BASIC ";
    static String KNOX_RELAY = "knox-relay";
    static String SERVER_VERSION = "server-version";
    static String REALM = "realm";

    private Properties props;
    private Locale locale;
    /**
     * Starts as the "context" property, is replaced by the request-token header of each successful
     * login, and is set to null by refresh.
     */
    private String requestToken;
    private HttpController http;
    /**
     * Overwritten only when a reply carries a non-empty reply-nonce header, so a reply without one
     * keeps the previous nonce.
     */
    private String replyNonce;
    private int uploadChunkSize;
    private String serverVersion;
    private boolean knoxRelay = false;
    private int aslChunkedThreshold;
    private boolean multiAsInstance = false;
    
    /**
     * getClientVersion joins these with a dot, giving "3.2.3.0.4".
     */
    private final static String clientVersion = "3.2.3.0";
    private final static String clientBuild = "4";
    
    /**
     * The other wrappers are created anew on each getter call, but this one lives as long as the
     * client so that logout can close its web socket client.
     */
    private RemoteAnalyticApi remoteAnalyticApi = new RemoteAnalyticApi(this);

    public RemoteClient(ApiContext context) {
        locale = context.getLocale();
        props = context.getProperties();
        // The password is masked only on a cloned copy, so the log line hides it while props keeps
        // the real value for later logins.
        Properties loggedProps = (Properties)props.clone();
        loggedProps.setProperty("password", "*****");
        if (log.isEnabled(Level.INFO))
            log.info("Init AS remote API with props: " + loggedProps);
        requestToken = props.getProperty("context");
        String server = props.getProperty("server");
        String strPort = props.getProperty("port");
        String strCount = props.getProperty("max.connect.number");
        // Each numeric setting falls back to its default when missing or empty. For example, no
        // "port" gives 8080 and "443" gives 443. A non-numeric value makes Integer.valueOf throw,
        // and the constructor fails.
        int connectCount = (strCount != null && !strCount.isEmpty()) ? Integer.valueOf(strCount) : 64;
        int port = (strPort != null && !strPort.isEmpty()) ? Integer.valueOf(strPort) : 8080;
        String strConnectionTimeout = props.getProperty("connection.timeout");
        int connectionTimeout = (strConnectionTimeout != null && !strConnectionTimeout.isEmpty()) ? Integer.valueOf(strConnectionTimeout) : 60000;
        http = new HttpController(server, port, connectCount, connectionTimeout, this);
        String strUploadChunkSize = props.getProperty("upload.chunk.size");
        uploadChunkSize = (strUploadChunkSize != null && !strUploadChunkSize.isEmpty()) ? Integer.valueOf(strUploadChunkSize) : 10;
        String strAslChunkedThreshold = props.getProperty("asl.chunked.threshold");
        aslChunkedThreshold = (strAslChunkedThreshold != null && !strAslChunkedThreshold.isEmpty()) ? Integer.valueOf(strAslChunkedThreshold) : 2048;
        String strSecure = props.getProperty("secure.connection");
        // Only a case-insensitive "true" enables a secure connection; a missing value or "yes"
        // leaves it off.
        Boolean secure = strSecure != null ? strSecure.equalsIgnoreCase(TRUE) : false ;
        http.useSecureConnection(secure);
        String strRootContext = props.getProperty("root.context");
        if (strRootContext != null)
            http.setRootContext(strRootContext);
        // Boolean.parseBoolean yields false when the property is missing.
        multiAsInstance = Boolean.parseBoolean(props.getProperty("as.multi.instances"));
    }
    
    public Locale getLocale() {
        return locale;
    }

    public HttpController getHttpController() {
        return http;
    }

    public AnalyticApi getAnalyticApi() {
        return remoteAnalyticApi;
    }

    public FileApi getFileApi() {
        return new RemoteFileApi(this);
    }

    @Override
    public NativeFileApi getNativeFileApi()
    {
        return new RemoteNativeFileApi(this);
    }

    
    public DataSourceApi getDataSourceApi() {
        return new RemoteDataSourceApi(this);
    }

    public HealthApi getHealthApi() {
        return new RemoteHealthApi(this);
    }

    public ProjectApi getProjectApi() {
        return new RemoteProjectApi(this);
    }
    
    public SecurityApi getSecurityApi() {
        return new RemoteSecurityApi(this);
    }
    
    public ContainerApi getContainerApi() {
        return new RemoteContainerApi(this);
    }
    
    public ConsumerApi getConsumerApi() {
        return new RemoteConsumerApi(this);
    }

    public CoordinateSystemApi getCoordinateSystemApi() {
        return new RemoteCoordinateSystemApi(this);
    }

	 public ServerManagementApi getServerManagementApi() {
        return new RemoteServerManagementApi(this);
    }

	 public UserManagementApi getUserManagementApi() {
		return new RemoteUserManagementApi(this);
	 }
    
    public String getRequestToken() {
        return requestToken;
    }
    
    public boolean knoxEnable() {
        return knoxRelay;
    }
    
    /**
     * Delegates to connect and returns the permission strings from the login reply.
     */
    public Collection<String> login() throws ApiException {
         return connect(); 
    }
    
    public void logout() throws ApiException {
        try {
            // The request token is sent so the server can end that session. refresh runs only when
            // the send succeeds, but the web socket client is closed in finally even if sending
            // fails.
            Map<String, String> header = RemoteHelpers.headerMap(getLocale());
            header.put(REQUEST_TOKEN, getRequestToken());
            http.sendWithRetry(new Get(LOGOUT, header));
            refresh();
        } catch(ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new ApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }finally{
        	if(remoteAnalyticApi!=null)
        		remoteAnalyticApi.closeWebSocketClient();        		
        }
    }

    /**
     * Same value as getRequestToken.
     */
    public String getContext() {
        return requestToken;
    }

    public String getReplyNonce() {
        return replyNonce;
    }

    public int getUploadChunkSize() {
        return uploadChunkSize;
    }

    public VersionInfo getServerVersion() {
        return new VersionInfo(serverVersion);
    }
    
    public VersionInfo getClientVersion() {
        return new VersionInfo(clientVersion+"."+clientBuild);
    }

    /**
     * Drops the token, nonce, relay flag and the controller's cookies, so no session is held until
     * login runs again.
     */
    void refresh() {
        requestToken = null;
        replyNonce = null;
        knoxRelay = false;
        http.cookieStore.clear();
    }

    /**
     * Sends one login request. On HTTP 200 it parses the body as a JSON array of permission
     * strings and records session values from the reply headers; any other status throws before
     * state changes.
     */
    private Collection<String> connect() throws ApiException {
        String userName = props.getProperty("user.name");
        String password = props.getProperty("password");
        String consumer = props.getProperty("consumer");
        String realmValue= props.getProperty("realm");
        Map<String, String> header = RemoteHelpers.headerMap(getLocale());
        if (consumer != null)
            header.put(CONSUMER, consumer);
        if (realmValue != null)
            header.put(REALM, realmValue);

        try {
            // Kerberos is chosen only when use-kerberos-auth is "true", ignoring case; any other
            // value falls back to Basic.
            String kerbAuth = props.getProperty("use-kerberos-auth", FALSE);
            if (kerbAuth != null && kerbAuth.equalsIgnoreCase(TRUE)) {
                String debugFlag  = FALSE;
                String debug = props.getProperty("enable-kerberos-debug", FALSE);
                // Any debug value other than "false" turns debugging on; for example, "yes" passes
                // "true" to the Kerberos client.
                if (!debug.equalsIgnoreCase(FALSE)) {
                    debugFlag  = TRUE;
                }
                KerberosClient krb5Client = new KerberosClient(props, debugFlag);
                byte [] sendToken = krb5Client.login();
                // If there is no token, the request goes out without an Authorization header.
                if ( (sendToken != null) && (sendToken.length > 0)  ){
                    // A line length of 0 keeps the encoded token on one line. That text is then
                    // Base64-encoded once more before the KERBEROS prefix is added.
                    Base64 base64 = new Base64(0);
                    String realm = KERBEROS + new String(Base64.encodeBase64(base64.encodeToString(sendToken).getBytes(UTF_8)));
                    header.put(AUTHORIZATION, realm);
                }
            }
            else {
                // Credentials are user:password in UTF-8, Base64-encoded; for example, "u:p"
                // becomes "BASIC dTpw".
                String realm = BASIC + new String(Base64.encodeBase64(new String(userName + ":" + password).getBytes(UTF_8)));
                header.put(AUTHORIZATION, realm);
            }
            RestResponse result = http.sendWithRetry(new Get(LOGIN, header));
            if (result.getCode() != 200) {
                String code = RemoteHelpers.getApplicationCode(result);
                String message = RemoteHelpers.getResponseMsg(result);
                Object[] params = RemoteHelpers.getParameters(result);
                // A server code the enum knows is rethrown with the server's message and
                // parameters; otherwise the failure is reported as SECURITY_AUTHENTICATION_FAIL
                // with the HTTP status.
                ApplicationCode appCode = ApplicationCode.fromCode(code);
                if (appCode != null)
                    throw new ApiException(appCode, message, null, params);
                else
                    throw new ApiException(ApplicationCode.SECURITY_AUTHENTICATION_FAIL, result.getCode());

            }
            String content = result.getContent() != null ? new String(result.getContent(), UTF_8) : null;
            // An empty or missing body yields an empty permission collection rather than null.
            Collection<String> perms = new ArrayList<String>();
            if (content != null && content.length() > 0) {
                JsonDeflater deflater = new JsonDeflater();
                JArray permissions = deflater.deflateArray(new StringReader(content));
                if (permissions != null) {
                    for (int i = 0; i < permissions.getSize(); ++i) {
                        perms.add(permissions.getString(i));
                    }
                }
            }
            
            // Session values are recorded only after the body has parsed, so a malformed body
            // leaves the previous token and nonce in place.
            extractRequestToken(result);
            extractReplyNonce(result);
            extractServerVersion(result);
            extractKnoxRelay(result);
            return perms;
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw new ApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
    }

    public String getConsumerName() {
        // Equivalent to returning the property directly; null when "consumer" is unset.
        return props.getProperty("consumer") != null ? props.getProperty("consumer") : null;
    }

    public String getUserName() {
        return props.getProperty("user.name") != null ? props.getProperty("user.name") : null;
    }
    
    /**
     * Builds credential headers for one request without sending anything or changing session
     * state. ba-sso-user and ba-scx-subscription take precedence; only when ba-sso-user is missing
     * or empty are the Consumer, realm and Basic or Kerberos headers used.
     */
    Map<String, String> getAuthenticationHeaders() {
        try {
            String userName = props.getProperty("user.name");
            String password = props.getProperty("password");
            String consumer = props.getProperty("consumer");
            String trusted_auth_consumer = props.getProperty("ba-scx-subscription");
            String trusted_auth_user = props.getProperty("ba-sso-user");
            String realmValue= props.getProperty("realm");
            Map<String, String> header = RemoteHelpers.headerMap(getLocale());
            if (trusted_auth_user != null && !trusted_auth_user.isEmpty()) {
                header.put("ba-scx-subscription", trusted_auth_consumer);
                header.put("ba-sso-user", trusted_auth_user); 
            }else{
                if (consumer != null)
                    header.put(CONSUMER, consumer);
                if (realmValue != null)
                    header.put(REALM, realmValue);
  
                String kerbAuth = props.getProperty("use-kerberos-auth", FALSE);
                if (kerbAuth != null && kerbAuth.equalsIgnoreCase(TRUE)) {
                    String debugFlag  = FALSE;
                    String debug = props.getProperty("enable-kerberos-debug", FALSE);
                    if (!debug.equalsIgnoreCase(FALSE)) {
                        debugFlag  = TRUE;
                    }
                    KerberosClient krb5Client = new KerberosClient(props, debugFlag);
                    // KerberosClient.login runs on every call rather than reusing the token
                    // obtained by connect.
                    byte [] sendToken = krb5Client.login();
                    if ( (sendToken != null) && (sendToken.length > 0)  ){
                        Base64 base64 = new Base64(0);
                        String realm = KERBEROS + new String(Base64.encodeBase64(base64.encodeToString(sendToken).getBytes(UTF_8)));
                        header.put(AUTHORIZATION, realm);
                    }
                }
                else {
                    String realm = BASIC + new String(Base64.encodeBase64(new String(userName + ":" + password).getBytes(UTF_8)));
                    header.put(AUTHORIZATION, realm);
                }		
            }
			return header;
		} catch (Exception e) {
			throw new ApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
    
    
    Map<String, String> getSupplementaryHeaders() {
        // Read with get rather than getProperty because the value is a Map object, not a string; a
        // value of any other type, or none, yields null.
        Object obj = props.get("supplementary-message-headers");
        if (obj instanceof Map)
            return (Map<String, String>)obj;
        return null;
    }
    
    void extractRequestToken(RestResponse response) {
        // Overwritten even when the header is missing, so a reply without it clears the token.
        requestToken = response.getHeader(REQUEST_TOKEN);
    }

    void extractReplyNonce(RestResponse response) {
        String replyNonce = response.getHeader(REPLY_NONCE);
        this.replyNonce = (replyNonce != null && !replyNonce.isEmpty()) ? replyNonce : this.replyNonce;
    }

    void extractKnoxRelay(RestResponse response) {
        String knoxRelay = response.getHeader(KNOX_RELAY);
        // A missing or empty header resets the flag to false; otherwise only "true", ignoring
        // case, sets it.
        this.knoxRelay = (knoxRelay != null && !knoxRelay.isEmpty()) ? Boolean.parseBoolean(knoxRelay) : false;
    }

    void extractServerVersion(RestResponse response) {
        // A server that sends no server-version header is treated as version 1.0.0.0.
        serverVersion = ((response.getHeader(SERVER_VERSION)) != null) ? response.getHeader(SERVER_VERSION) : "1.0.0.0";
    }

    /**
     * A null or empty map is ignored here; clearing goes through clearExtHeaders, which passes
     * null. Both act on RemoteHelpers statically rather than on one client.
     */
    public static void feedExtHeaders(Map<String, String> headers){
    	if (headers != null && !headers.isEmpty())
    		RemoteHelpers.feedExtHeaders(headers);
    }
    
    public static void clearExtHeaders(){
    	RemoteHelpers.feedExtHeaders(null);
    }

	boolean isMutliAsInstance() {
		return multiAsInstance;
	}

	int getAslChunkedThreshold() {
		return aslChunkedThreshold;
	}
}
