package com.qualara.ae.client.remote;

/**
 *
 * Collect the specific elements of an Call Context/Configuration
 * Provide a single point of integration between configuration and usage.
 *

 *
 */
public interface ClientProperties
{

    /**
     * Keys looked up in the client Properties; each value is the literal property name.
     */
    public static final String USER_NAME          = "user.name"; //$NON-NLS-1$

    public static final String PASSWORD           = "password"; //$NON-NLS-1$

    public static final String CONSUMER           = "consumer"; //$NON-NLS-1$

    public static final String SERVER             = "server"; //$NON-NLS-1$

    public static final String PORT               = "port"; //$NON-NLS-1$

    public static final String CONTEXT            = "context"; //$NON-NLS-1$

    /**
     * Property names for the trusted-user and subscription values of trusted authentication.
     */
    public static final String TRUSTED_AUTH_USER  = "ba-sso-user"; //$NON-NLS-1$

    public static final String TRUSTED_AUTH_CONSUMER  = "ba-scx-subscription"; //$NON-NLS-1$

    /**
     * The value is read from Properties, so it arrives as text.
     */
    public static final String CONNECT_COUNT      = "max.connect.number"; //$NON-NLS-1$

    public static final String SECURE_CONNECTION  = "secure.connection"; //$NON-NLS-1$

    public static final String ROOT_CONTEXT       = "root.context"; //$NON-NLS-1$

    public static final String CONNECTION_TIMEOUT = "connection.timeout"; //$NON-NLS-1$

    /**
     * Chunk size for uploads, kept as a property string like the other keys.
     */
    public static final String UPLOAD_CHUNK_SIZE  = "upload.chunk.size"; //$NON-NLS-1$

    /**
     * The Kerberos keys below are used together when Kerberos authentication is enabled.
     */
    public static final String AS_KERBEROS_AUTH_MODE  = "use-kerberos-auth"; //$NON-NLS-1$

    public static final String AS_KERBEROS_REALM  = "realm";          //$NON-NLS-1$

    public static final String AS_KRB5_CONFIG_FILE = "kerberos-krb5-conf"; //$NON-NLS-1$

    public static final String AS_KRB5_SPN  = "kerberos-krb5-spn";    //$NON-NLS-1$

    public static final String AS_JAAS_CONFIG_FILE = "kerberos-jaas-conf"; //$NON-NLS-1$

    public static final String AS_KERBEROS_DEBUG = "enable-kerberos-debug"; //$NON-NLS-1$

    /**
     * Extra message headers supplied through configuration.
     */
    public static final String SUPPLEMENTARY_MESSAGE_HEADERS = "supplementary-message-headers";//$NON-NLS-1$

    /**
     * Size threshold for switching to chunked transfer.
     */
    public static final String ASL_CHUNKED_THRESHOLD = "asl.chunked.threshold";  //$NON-NLS-1$


    // for analytical service routing to multiple instances
    public static final String AS_MULTI_INSTANCES = "as.multi.instances";  //$NON-NLS-1$

}
