/*
 * Builds SSL contexts and wraps socket channels in SSL engines, for either client or server mode.
 * Certificate material comes from a directory taken from an environment variable, a system
 * property or a per-OS default; a keystore file there is preferred, otherwise one certificate
 * picked by index from a PEM or DER bundle goes into an in-memory keystore. The constructor writes
 * the protocol into a static field that both createSSLContext overloads read, so the latest
 * construction decides the protocol for later calls. A separate overload probes a host with a real
 * handshake to check that its server chain validates.
 */
package com.qualara.java_client.core.server.ssl;

import com.qualara.java_client.core.webapp.ServerConnectionMgr;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.uitools.winutils.WindowsPathFinder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * This factory class creates SSLChannel instances
 * It takes host and port SSL properties as the input paramaters
 *
 */
public class SSLChannelFactory {
	/**
	 * Built once in the constructor and reused for every engine that createChannel makes.
	 */
	private final SSLContext mSSLContext;
	/**
	 * Given to each engine, and also chooses at construction whether the context gets trust
	 * managers (client) or key managers (server).
	 */
	private final boolean mClientMode;
	/**
	 * default password for the TrustStore.
	 */
	public static final String TRUSTSTORE_PASSWORD = "password";
    public static final String SSL_CERT_DIR = "SSL_CERT_DIR";
    public static final String SSL_CLIENT_PEM_FILENAME = "root.pem";
    public static final String SSL_CLIENT_DER_FILENAME = "root.der";
    public static final String SSL_CLIENT_JKS_FILENAME = "root.jks";
    public static final String SSL_CLIENT_KS_FILENAME = "root.ks";
    /**
     * Static, so each constructor call overwrites it for every instance; it stays null until the
     * first construction.
     */
    private static String mSSLProtocol = null;
	
	public SSLChannelFactory(InetSocketAddress isa, boolean clientMode, String sslProt, int certIndex) throws Exception	{
		mSSLProtocol = sslProt;
		mClientMode = clientMode;
		// The protocol must be stored first because createSSLContext reads the static field;
		// failing to find any certificate surfaces here as an exception.
		mSSLContext = createSSLContext(clientMode, isa, TRUSTSTORE_PASSWORD, certIndex);
	}

	/**
	 * Pass in the cert dir (not the cert file).
	 * @param certDir
	 * @return true if one of the certificate files exist in the specified directory.
	 */
	public static boolean certFileExists(String certDir) {
		// Tries pem, der, jks and ks in that order, so any one of the four being present gives
		// true.
		File certFile = new File(certDir + File.separatorChar + SSL_CLIENT_PEM_FILENAME);
		if (!certFile.exists()) {
			certFile = new File(certDir + File.separatorChar + SSL_CLIENT_DER_FILENAME);
		}
		if (!certFile.exists()) { 
			certFile = new File(certDir + File.separatorChar + SSL_CLIENT_JKS_FILENAME);
		}
		if (!certFile.exists()) {
			certFile = new File(certDir + File.separatorChar + SSL_CLIENT_KS_FILENAME);
		}
		
		if (certFile.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
	public static String getSSLCertDir()	{
		String certDir = System.getenv(SSL_CERT_DIR);
		if (certDir == null) {
			certDir = System.getProperty(SSL_CERT_DIR);
		}
		// Falls back to a per-OS default when nothing is configured or the configured directory
		// holds none of the four files; the default itself is not checked, and on another OS type
		// the configured value, possibly null, is returned unchanged.
		if (certDir== null || !certFileExists(certDir)) {
			if (com.qualara.shared.core_tools.system.OSInfo.getOSType() == OSInfo.OSType.WIN) {
				WindowsPathFinder wpf = com.qualara.uitools.winutils.WindowsPathFinder.getWindowsPathFinder();
				String wdir = wpf.getCommonApplicationPath();
				certDir = wdir + "\\IBM\\SPSS\\certificates";
			} else if (com.qualara.shared.core_tools.system.OSInfo.getOSType() == OSInfo.OSType.LINUX){
				certDir = "/opt" + "/IBM" + "/SPSS" + "/certificates";
			} else if (com.qualara.shared.core_tools.system.OSInfo.getOSType() == OSInfo.OSType.MAC)	{
				certDir = "/Library/Application Support/IBM/SPSS/certificates";
			}
		}
		return certDir;
	}

	/**
	 * get number of certificates in the pem/der certificate bundle on the client machine
	 * @return 1 if no pem/der file is found.
	 */
	public static int getSSLCertificateCount() throws Exception	{
		Certificate certificate = null;
		String certDir = getSSLCertDir();
		int count = 0;

		if (certDir == null)	{
			return count;
		}

		File certFile = new File(certDir + File.separatorChar + SSL_CLIENT_PEM_FILENAME);
		if (!certFile.exists()) {
			certFile = new File(certDir + File.separatorChar + SSL_CLIENT_DER_FILENAME);
		}
		// Only the pem or der bundle is counted here; keystore files are ignored.
		if (certFile.exists()) {
			// read and count the certificates in the bundle
			InputStream fis = new FileInputStream(certFile);
			BufferedInputStream bis = new BufferedInputStream(fis);
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			
			// Certificates are parsed one after another from the same stream until no bytes
			// remain; each successful parse adds one and a failed parse adds nothing.
			while (bis.available() > 0) {
				try {
					Certificate cert = cf.generateCertificate(bis);
					count++;
				} catch(Exception e) {
				}
			}
		} else {
			// With no bundle one certificate is assumed, matching getSSLCertificate, which then
			// takes it from ServerConnectionMgr.
			count = 1;
		}
		return count;
	}

	public static Certificate getSSLCertificate(int certIndex) throws Exception	{
		Certificate certificate = null;
		String certDir = getSSLCertDir();
		if (certDir == null)	{
			return certificate;
		}

		File certFile = new File(certDir + File.separatorChar + SSL_CLIENT_PEM_FILENAME);
		if (!certFile.exists()) {
			certFile = new File(certDir + File.separatorChar + SSL_CLIENT_DER_FILENAME);
		}

		if (certFile.exists()) {
			// read the certificate at the given index of the bundle
			InputStream fis = new FileInputStream(certFile);
			BufferedInputStream bis = new BufferedInputStream(fis);
			CertificateFactory cf = CertificateFactory.getInstance("X.509");

			int count = 0;
			
			// A negative index leaves the result null. Example: index 2 reads up to three
			// certificates; a bundle of two ends with count 2, count-1 is 1, not 2, so null is
			// returned.
			if (certIndex >= 0) {
				while (count <= certIndex && bis.available() > 0) {
					try {
						Certificate cert = cf.generateCertificate(bis);
						certificate = cert;
						count++;
					} catch(Exception e) {
					}
				}
				if ( (count-1) != certIndex) {
					certificate = null;
				}
			}
		} else {
			// Without a pem or der file the index is ignored.
			certificate = ServerConnectionMgr.getCert();
		}
		return certificate;
	}
	
	/**
	 * This is a private utility class that collects any X509Certificates
	 * that have been trusted by the security infrastructure.
	 * <p>
	 * By intercepting the request to TrustManager it is able to gather
	 * all of the X509Certificates that have been trusted.
	 * <p>
	 * While it is possible that the chain can be null this will only be 
	 * the case is there was an error in the validation of the CertPath.
	 * If this occurs the SSLSocket would not be instantiated and the 
	 * caller would get a null instead of this object.
	 */
	private static class SSLCertTrustManager implements X509TrustManager {
		/**
		 * Delegate that does the real chain validation.
		 */
		private final X509TrustManager tm;
		/**
		 * Holds the last chain seen by checkServerTrusted; stays null if the handshake never
		 * reached server validation.
		 */
		private X509Certificate[] chain;
		SSLCertTrustManager(X509TrustManager tm) {
			this.tm = tm; 
		}
		public X509Certificate[] getAcceptedIssuers() {
			/**
			 * This will not be used
			 * If the path can not be validated with the certificate store
			 * then the validation fails during checkServerTrusted and the
			 * instantiation of the SSL socket does not occur.
			 */
			throw new UnsupportedOperationException();
		}
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			/**
			 * Not used for the client side
			 */
			throw new UnsupportedOperationException();
		}
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			// Recorded before delegating, so the chain is kept even when the delegate rejects it
			// and the handshake fails.
			this.chain = chain;
			tm.checkServerTrusted(chain, authType);
		}
	}
	
	/**
	 * Loads the trust store of the JRE under application.home, wraps its trust manager, opens a
	 * socket to the host and completes a handshake, returning the context only when a server chain
	 * was seen; any failure gives null and the password argument is not read.
	 */
	public static SSLContext createSSLContext(String host, int port, char[] exportServerCertPassword) { 
		java.security.KeyStore mStore = null;
		SSLCertTrustManager mSSLCertTrustManager = null;
		TraceSettings.trace1(" SSLChannelFactory.createSSLContext createSSLContext called host=" + host, 15);
		if ((host == null) || (host.length() < 1) || (port < 1)) {
			return null;
		}
		try {
			String fileSep = String.valueOf(File.separatorChar);
			File lsDir = null;
			File javaHome = null;
			// On macOS the JRE is looked up in the plug-in directory beside the application home,
			// elsewhere under JRE/lib/security inside it.
			if ( OSInfo.getOSType() == OSInfo.OSType.MAC) {
				String appHome = System.getProperty("application.home");
				lsDir = new File(appHome + fileSep + ".." + fileSep + "PlugIns" + fileSep + "jre1.7.0_67.jre"
						+ fileSep + "Contents" + fileSep + "Home" + fileSep + "lib" + fileSep + "security");
			} else {
				String appHome = System.getProperty("application.home");
				lsDir = new File(appHome + fileSep + "JRE" + fileSep + "lib" + fileSep + "security");
			}

			File file = new File(lsDir, "jssecacerts");
			// jssecacerts wins over cacerts when both exist.
			if (!file.isFile()) {
				file = new File(lsDir, "cacerts");
			}
			TraceSettings.trace1(" SSLChannelFactory.createSSLContext createSSLContext file=" + file.getAbsolutePath(), 15);
			InputStream in = new FileInputStream(file);
			java.security.KeyStore cacerts = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType());
			String password = "changeit"; 
			char[] pass = password.toCharArray();
	
			cacerts.load(in, pass);
			in.close();
	
			// Create SSLContext
			SSLContext sc = SSLContext.getInstance(mSSLProtocol);
			TrustManagerFactory tmf = TrustManagerFactory.getInstance("IBMX509");
			tmf.init(cacerts);

			// Only the first trust manager from the factory is wrapped.
			X509TrustManager tm = (X509TrustManager) tmf.getTrustManagers()[0];

			mSSLCertTrustManager = new SSLCertTrustManager(tm);
			TrustManager[]	mTrustManagers = {mSSLCertTrustManager};

			sc.init(null, mTrustManagers, null);
		
			// Create SSLSocket factory
			SSLSocketFactory factory = (SSLSocketFactory)sc.getSocketFactory();
			SSLSocket sock = (SSLSocket)factory.createSocket(host, port);
			// Reads, including those during the handshake, give up after 10000 ms, so an
			// unresponsive host cannot block the probe indefinitely.
			sock.setSoTimeout(10000);
		
			// Start handshake
			sock.startHandshake();
			TraceSettings.trace1(" SSLChannelFactory.createSSLContext createSSLContext startHandshake", 15);
			// The socket only serves the probe; the caller receives the context, not the
			// connection.
			sock.close();
		
			// Unable to retrieve certificate
			if (mSSLCertTrustManager.chain == null) {
				// Reached when the handshake returned without server validation having recorded a
				// chain.
				return null;
			}
		
			return sc;
	
		} catch (Exception e) {
			return null;
		}	
	}

	/**
	 * root.ks is preferred over root.jks; null when neither exists.
	 */
	public static String getJKSCertificateLocation() throws Exception	{
		String retVal = null;

		String certDir = getSSLCertDir();
		File certFile = new File(certDir + File.separatorChar + SSL_CLIENT_KS_FILENAME);
		File certFile2 = new File(certDir + File.separatorChar + SSL_CLIENT_JKS_FILENAME);
		
		if (certFile.exists()) {
			retVal = certFile.getAbsolutePath();
		} else if (certFile2.exists()) {
			retVal = certFile2.getAbsolutePath();
		}
		return retVal;
	}
								 
	/**
	 * Fills a JKS keystore from a keystore file or a single indexed certificate, then initializes
	 * the context with trust managers for client mode or key managers for server mode, using the
	 * same password to open the file and to unlock keys.
	 */
	public static SSLContext createSSLContext(boolean isClient, InetSocketAddress isa, String password, int certIndex) throws Exception	{
		TraceSettings.trace1(" SSLChannelFactory.createSSLContext called host=" + isa.getHostName() + " port:" + isa.getPort(), 15);

		char[] passwd = password.toCharArray();
		KeyStore ks = null;

		TraceSettings.trace1(" SSLChannelFactory.createSSLContext called host=" + isa.getHostName() + " port:" + isa.getPort(), 15);

		SSLContext sslContext = null;

		// create SSLContext if necessary
		if (sslContext == null) {
			TraceSettings.trace1(" SSLChannelFactory.createSSLContext create ssl context here", 15);

			ks = KeyStore.getInstance("JKS");
			String jksCertLocation = getJKSCertificateLocation();
			if (jksCertLocation != null) {
				// Loaded as JKS whatever the file extension.
				ks.load(new FileInputStream(jksCertLocation), passwd);
				TraceSettings.trace1(" SSLChannelFactory.createSSLContext load cert file", 15);
			} else {
				// The certificate index matters only when no keystore file exists.
				Certificate cert = getSSLCertificate(certIndex);
				if (cert == null) {
					TraceSettings.trace1(" SSLChannelFactory.createSSLContext Certificate not found", 15);
					throw new Exception("Certificate not found.");
				}
				// Loading with a null stream creates an empty keystore, which must happen before
				// an entry can be set.
				ks.load(null, passwd);
				// A single fixed alias, so the keystore trusts exactly this one certificate.
				ks.setCertificateEntry("cert", cert);
				TraceSettings.trace1(" SSLChannelFactory.createSSLContext cert file loaded", 15);
			}

			sslContext = SSLContext.getInstance(mSSLProtocol);

			TraceSettings.trace1(" SSLChannelFactory.createSSLContext clientMode=" + isClient, 15);

			if (isClient) {
				TraceSettings.trace1(" SSLChannelFactory.createSSLContext yes clientMode", 15);
				TrustManagerFactory tmf = TrustManagerFactory.getInstance("IBMX509");
				tmf.init(ks);
				// No key managers, so the client presents no certificate of its own.
				sslContext.init(null, tmf.getTrustManagers(), null);
			} else {
				TraceSettings.trace1(" SSLChannelFactory.createSSLContext no clientMode", 15);
				KeyManagerFactory kmf = KeyManagerFactory.getInstance("IBMX509");
				kmf.init(ks, passwd);
				// No trust managers are passed, so the platform defaults apply for peer checks.
				sslContext.init(kmf.getKeyManagers(), null, null);
			}
		} else {
			TraceSettings.trace1(" SSLChannelFactory.createSSLContext ssl context already defined", 15);
		}

		return sslContext;
  }
	
	public SSLSocketChannel createChannel(SocketChannel sc, SSLHandlerThread handler) throws Exception {
		// Each channel gets its own engine from the shared context.
		SSLEngine sslEngine = mSSLContext.createSSLEngine();
		sslEngine.setUseClientMode(mClientMode);

		// The supported protocols are only traced; the enabled set is left unchanged.
		String[] supportedProtocols = sslEngine.getSupportedProtocols();
		if(supportedProtocols.length>0) {
			for(int i=0;i<supportedProtocols.length;i++) {
				TraceSettings.trace1(" SSLChannelFactory.createChannel supportedProtocols["+i+"]=" + supportedProtocols[i], 15);
			}
		} else {
			TraceSettings.trace1(" SSLChannelFactory.createChannel supportedProtocols=null", 15);
		}

		return new SSLSocketChannel(handler, sc, sslEngine);
	}
}
