package com.qualara.ae.encryption.provider;

import com.qualara.ae.encryption.provider.exception.KeystoreException;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.strings.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import org.apache.commons.codec.binary.Base64;
import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.framework.api.ACLBackgroundPathAndBytesable;
import org.apache.curator.framework.state.ConnectionState;
import org.apache.curator.framework.state.ConnectionStateListener;
import org.apache.curator.retry.ExponentialBackoffRetry;
import org.apache.hadoop.conf.Configuration;
import org.apache.log4j.Level;
import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;

/**
 * Shares one keystore between nodes by keeping its base64 bytes, password and type, serialized, in
 * the ZooKeeper node at KEYSTORE_CONTEXT; the keystore bytes themselves are held in memory.
 */
public class ZookeeperKeystoreWrapper extends KeystoreWrapper {	
	private static final String PASS_CHAR_LIST = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

	public final static String KEYSTORE_CONTEXT = "/AnalyticServer/Subjects/Keystore";
	public String KEYSTORE_LOCK_PATH = KEYSTORE_CONTEXT + "/Lock";
	/**
	 * 60 * 1000 = 60000, the timeout passed to the lock while a new keystore is created.
	 */
	public static long KEY_LOCK_TIMEOUT = 60 * 1000;

    public static final String ZOOKEEPER_PATH_SEPERATOR = "/";

    private String keystoreAsBase64 = null;
    private byte[] keystoreBytes;
	private CuratorFramework curatorFramework = null;
	KeyStoreData keyStoreData = null;

    private final ConnectionStateListener listener = new ConnectionStateListener()
    {
        @Override
        public void stateChanged(CuratorFramework client, ConnectionState newState)
        {
            handleStateChange(newState);
        }
    };

	/**
	 * Constructor for a shared keystore. A keystoreAsBase64 of null will be passed to the constructor.
	 * @param keystorePassword The deobfuscated keystore password.
	 * @param keystoreType The keystore type -- JKS or PKCS12.
	 * @param zookeeperConnectionString The Zookeeper connection string.
	 */
    public ZookeeperKeystoreWrapper(char[] keystorePassword, String keystoreType, String zookeeperConnectionString)
    {
        // With no base64 content, initialize reads the keystore from ZooKeeper or creates it
        // there.
        this(keystorePassword, keystoreType, null, zookeeperConnectionString);
    }
	
    /**
     * Constructor for a shared keystore with a passed-in keystoreAsBase64 (base64 bytes).
     * @param keystorePassword The deobfuscated keystore password.
     * @param keystoreType The keystore type -- JKS or PKCS12.
     * @param keystoreAsBase64 The keystore content in base64.
     * @param zookeeperConnectionString The Zookeeper connection string.
     */
	public ZookeeperKeystoreWrapper(char[] keystorePassword, String keystoreType, String keystoreAsBase64, String zookeeperConnectionString) {
		// Connects to ZooKeeper first; the password and type given here are replaced if a keystore
		// already exists in ZooKeeper.
		this(zookeeperConnectionString);
		setShared(keystorePassword, keystoreType);
		this.keystoreAsBase64 = keystoreAsBase64;
	}
	
	/**
	 * Constructor specifying the zookeeper connection string. 
	 * @param zookeeperConnectionString The Zookeeper connection string.
	 */
	public ZookeeperKeystoreWrapper(String zookeeperConnectionString) {

        String zookeeperprincipal = Config.getString("zookeeper.server.prinicipal");
        String zookeeperKeytab = Config.getString("zookeeper.server.keytab");
        String krb5ConfPath = Config.getString("krb5.conf");

        // Kerberos login is attempted only when all three settings are non-empty; a failed login
        // is only logged, and the client is still created and started.
        if (!StringUtils.isEmpty(zookeeperprincipal) && !StringUtils.isEmpty(zookeeperKeytab) && !StringUtils.isEmpty(krb5ConfPath))
        {
            try {
                String ZOOKEEPER_SERVER_PRINCIPAL_KEY = "zookeeper.server.principal";
                Configuration hadoopConf = new Configuration();
                ZookeeperKerberosLogin.setJaasConf("Client", zookeeperprincipal, zookeeperKeytab);
                ZookeeperKerberosLogin.setZookeeperServerPrincipal(ZOOKEEPER_SERVER_PRINCIPAL_KEY, zookeeperprincipal);
                ZookeeperKerberosLogin.login(zookeeperprincipal,zookeeperKeytab,krb5ConfPath,hadoopConf);

            }catch (Exception e)
            {
                if(log.isEnabledFor(Level.WARN)) {
                    log.warn(
                            "Error on login zookeeper server", e);
                }
            }
        }

        curatorFramework = createCuratorFramework(zookeeperConnectionString);
        curatorFramework.start();
        curatorFramework.getConnectionStateListenable().addListener(listener);
	}
	
	private static CuratorFramework createCuratorFramework(String connectionString) {
		// Curator retries failed operations up to 5 times, starting with a 1000 ms sleep that
		// grows exponentially.
		ExponentialBackoffRetry retryPolicy = new ExponentialBackoffRetry(1000,5);
	    return CuratorFrameworkFactory.newClient(connectionString, retryPolicy);
	}

	@Override
	public void initialize() throws KeystoreException {
		try {
			// Passed-in content is decoded, loaded and then published to ZooKeeper through the
			// loadKeystore override, overwriting any shared data.
			if (keystoreAsBase64 != null) {
				keystore = KeyStore.getInstance(getKeystoreType());
				try {
					keystoreBytes = Base64.decodeBase64(keystoreAsBase64);
				} catch (Exception e) {
					if (log.isEnabledFor(Level.ERROR)) {
						log.error("An error occurred while decoding the keystore.", e);
					}
					throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE), e);
				}
				loadKeystore();
			} else {
				KeyStoreData storeData = getKeyStoreData();
				if (storeData != null) {
					loadFromZookeeper(storeData);
				}
				else {
					createKeyStoreData();
				}
			}
			
			// ensure that the AES key exists in the keystore
			if (keystore.containsAlias("com.qualara.ae.encryption.provider.EncryptionProviderImpl.AES")) {
				// Any failure to read the key surfaces as KeystoreException through the catch
				// below.
				getSecretKey("com.qualara.ae.encryption.provider.EncryptionProviderImpl.AES", password);
			}
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("An error occurred while initializing the keystore.", e);
			}
			throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE), e);
		}
	}

	/**
	 * Calls super.loadKeystore directly so data just read from ZooKeeper is not written back.
	 */
	private void loadFromZookeeper(KeyStoreData storeData) throws UnsupportedEncodingException, KeyStoreException,
		IOException, NoSuchAlgorithmException, CertificateException, FileNotFoundException
	{
		char[] plainPass = storeData.getKeyStorePassword();
		setShared(plainPass, storeData.getKeystoreType());
	
		keystore = KeyStore.getInstance(getKeystoreType());
		try {
			keystoreBytes = Base64.decodeBase64(storeData.getKeyStore());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("An error occurred while decoding the keystore.", e);
			}
			throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE), e);
		}
		super.loadKeystore();
	}

	/**
	 * Creates the shared keystore under a ZooKeeper lock, re-reading the node once the lock is
	 * held so that only one node generates it.
	 */
	private KeyStoreData createKeyStoreData() throws UnsupportedEncodingException, KeyStoreException,
			NoSuchAlgorithmException, CertificateException, FileNotFoundException, IOException
	{
		createKeyStoreZookeeperNode();
		
		KeyMutexLock lock = new KeyMutexLock(curatorFramework, KEYSTORE_LOCK_PATH);
		KeyStoreData storeData = null;
		try {
			 lock.acquire(KEY_LOCK_TIMEOUT);
	
			 // check for an existing keystore (if we're in cluster and another node already grabbed the lock (and created a shared keystore)
			 storeData = getKeyStoreData();
			 // Data lacking the keystore or its password counts as absent and is overwritten with
			 // a new keystore.
			 if (storeData != null && storeData.getKeyStore() != null && storeData.getKeyStorePassword() != null)
			 {
				loadFromZookeeper(storeData);
			 }
			 else {
				 // A password from the constructor is reused; otherwise a random one is generated
				 // with the default type.
				 char[] keyStorePass = getKeystorePassword();
				 if (keyStorePass == null) {
					// Setup a new password and the keystore
					String plainPass = generateRandomPassword();
					keyStorePass = plainPass.toCharArray();
					setShared(keyStorePass, KeystoreWrapper.DEFAULT_TYPE);
				 }

				// Initialize the keystore from scratch as a new instance (the double arguement initializes a new store in-memory
				keystore = KeyStore.getInstance(getKeystoreType());
				// Loading from a null stream creates an empty keystore.
				keystore.load(null, keyStorePass);

				// generate the AES key and store it in the keystore
				try {
					EncryptionProviderModule.generateAndStoreKey(new String(keyStorePass), this);
				} catch (NoSuchAlgorithmException e) {
					if (log.isEnabledFor(Level.DEBUG))
						log.debug("Unexpected encryption failure ", e);
					throw new KeystoreException(
							new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE), e);
				}

				// The bytes must be set before getBase64Keystore can encode them.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// save the keystore to bytes
				keystore.store(baos, keyStorePass);
				keystoreBytes = baos.toByteArray();
				
				// Surrounding whitespace and line breaks are removed so the stored base64 is a
				// single line.
				String keyStore = getBase64Keystore().trim().replaceAll("[\n\r]", "");
				storeData = new KeyStoreData(keyStore, keyStorePass, getKeystoreType());

				updateKeyStore(storeData);
			 }
		}
		finally {
			// Released on every path, including failures while generating or storing.
			lock.release();
		}
		return storeData;
	}

	// returns a ByteArrayOutputStream in which the keystore data is stored to be saved as needed
	@Override
	protected OutputStream getKeystoreOutputStream() throws Exception {
		return new ByteArrayOutputStream();
	}

	// returns an input stream that has the raw bytes of the keystore (to be parsed by the base class)
	@Override
	protected InputStream getKeystoreInputStream() throws Exception {
		// Without bytes, an empty stream is returned rather than null.
		byte[] bytes = (keystoreBytes == null) ?  new byte[] {} : keystoreBytes;
		return new ByteArrayInputStream(bytes);
	}

	// called by base class after storing the keystore - this method flushes the stream
	@Override
	protected void releaseKeystoreOutputStream(OutputStream os) throws Exception {
		// Only accepts the ByteArrayOutputStream made by getKeystoreOutputStream; any other stream
		// type throws ClassCastException.
		ByteArrayOutputStream baos = (ByteArrayOutputStream)os;
		baos.flush();

		// update the stored keystore bytes
		keystoreBytes = baos.toByteArray();
	}

	/**
	 * After every load, the current bytes and password are published to ZooKeeper.
	 */
	@Override
	protected void loadKeystore() throws IOException, NoSuchAlgorithmException, CertificateException,
		FileNotFoundException {

		super.loadKeystore();

		String keyStore = getBase64Keystore().trim().replaceAll("[\n\r]", "");

		KeyStoreData storeData = new KeyStoreData(keyStore, getKeystorePassword(),
				keystore.getType());

		updateKeyStore(storeData);
	}
	
	/**
	 * Returns null until keystore bytes have been set.
	 */
	public String getBase64Keystore() {
		if (keystoreBytes == null)
			return null;

		return org.apache.commons.codec.binary.Base64.encodeBase64String(keystoreBytes);
	}

	/**
	 * Creates KEYSTORE_CONTEXT and its parents as persistent nodes. An existing node is ignored,
	 * and other errors are only logged, so they surface in the later getData or setData.
	 */
	private void createKeyStoreZookeeperNode() {
        try
		{
			((ACLBackgroundPathAndBytesable<?>)curatorFramework.create().creatingParentsIfNeeded().withMode(CreateMode.PERSISTENT)).forPath(KEYSTORE_CONTEXT);
		} catch (KeeperException.NodeExistsException ignore) {
		}
		catch (Exception e)
		{
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Unexpected exception creating subject ", e);
		}
	}
    
    /**
     * Returns a value from 0 to max - 1.
     */
    private int generateRandonNumber(int max)
    {
        final SecureRandom random = new SecureRandom();
        return random.nextInt(max);
    }
    
    /**
     * 8 characters from the 62-character list give 62^8 = 218,340,105,584,896 possible passwords.
     */
    private String generateRandomPassword()
	{
		StringBuffer randStr = new StringBuffer();
		for(int i=0; i<8; i++)
		{
			char ch = PASS_CHAR_LIST.charAt( generateRandonNumber(PASS_CHAR_LIST.length()));
			randStr.append(ch);
		}
		return randStr.toString();
	}

	/**
	 * Returns null when the node is missing or the read or deserialization fails for a
	 * non-ZooKeeper reason; any other KeeperException is thrown.
	 */
	private KeyStoreData getKeyStoreData()
	{
		try
		{
			byte [] serializedData = (byte[]) curatorFramework.getData().forPath(KEYSTORE_CONTEXT);
			KeyStoreData keyData = KeyStoreDataSerializer.deserialize(serializedData);
			return keyData;
		} catch (KeeperException.NoNodeException e)
		{
			// no keystore data available
		} catch (KeeperException e)
		{
			throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE), e);
		} catch (Exception e)
		{
			// no keystore data available
		}
		return null;
	}

	/**
	 * Recreates the node before writing, since it may have been removed; any failure is thrown to
	 * the caller.
	 */
	private void updateKeyStore(KeyStoreData keyData)
	{
		byte [] serializedData = KeyStoreDataSerializer.serialize(keyData);
		try
		{
			// set the data - first make sure the node exists (its possible that the node has been removed from the cluster)
			createKeyStoreZookeeperNode();
			curatorFramework.setData().forPath(KEYSTORE_CONTEXT, serializedData);
		} catch (Exception e)
		{
			// failures to update the shared keystore are reported to the caller
			throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE), e);
		}
	}

    /**
     * Only LOST is acted on; every other state is ignored.
     */
    private void handleStateChange(ConnectionState newState)
    {
        switch ( newState )
        {
            case LOST:
                // lost connection with ZooKeeper
				if (log.isEnabledFor(Level.DEBUG))
					log.debug("Keystore communication failure with Zookeeper.");
				throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE));
        }
    }
}
