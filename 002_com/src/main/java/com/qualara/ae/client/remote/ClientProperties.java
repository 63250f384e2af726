/*
 * Holds the string keys under which the remote client's settings are looked up, covering
 * credentials, server address, context paths, connection limits and timeouts, upload chunking,
 * Kerberos options, extra message headers and multi-instance mode.
 */
package com.qualara.ae.client.remote;

/**
 * client properties.
 */
public interface ClientProperties
{
    public static final String USER_NAME = "user.name";

    public static final String PASSWORD = "password";

    public static final String CONSUMER = "consumer";

    public static final String SERVER = "server";

    public static final String PORT = "port";

    public static final String CONTEXT = "context";

    /**
     * These keys and the Kerberos and header keys below use hyphenated names, unlike the dotted
     * keys above, so a lookup must use the exact spelling given here.
     */
    public static final String TRUSTED_AUTH_USER = "ba-sso-user";

    public static final String TRUSTED_AUTH_CONSUMER = "ba-scx-subscription";

    public static final String CONNECT_COUNT = "max.connect.number";

    public static final String SECURE_CONNECTION = "secure.connection";

    public static final String ROOT_CONTEXT = "root.context";

    public static final String CONNECTION_TIMEOUT = "connection.timeout";

    public static final String UPLOAD_CHUNK_SIZE = "upload.chunk.size";

    public static final String AS_KERBEROS_AUTH_MODE = "use-kerberos-auth";

    public static final String AS_KRB5_CONFIG_FILE = "kerberos-krb5-conf";

    public static final String AS_KRB5_SPN = "kerberos-krb5-spn";

    public static final String AS_JAAS_CONFIG_FILE = "kerberos-jaas-conf";

    public static final String AS_KERBEROS_DEBUG = "enable-kerberos-debug";

    public static final String SUPPLEMENTARY_MESSAGE_HEADERS = "supplementary-message-headers";

    public static final String ASL_CHUNKED_THRESHOLD = "asl.chunked.threshold";

    public static final String AS_MULTI_INSTANCES = "as.multi.instances";
}
