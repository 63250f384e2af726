package com.qualara.cop.client;

import com.qualara.cop.Copyright;
import com.qualara.cop.schema.jaxb.ClusterCriteria;
import com.qualara.cop.schema.jaxb.ClusterId;
import com.qualara.cop.schema.jaxb.ConfigFile;
import com.qualara.cop.schema.jaxb.ConfigFileArray;
import com.qualara.cop.schema.jaxb.ConfigFilesRequest;
import com.qualara.cop.schema.jaxb.ManagedServer;
import com.qualara.cop.schema.jaxb.ManagedServers;
import com.qualara.cop.schema.jaxb.PropertyValue;
import com.qualara.cop.schema.jaxb.Request;
import com.qualara.cop.schema.jaxb.Response;
import com.qualara.cop.schema.jaxb.ServerCluster;
import com.qualara.cop.schema.jaxb.ServerClusters;
import com.qualara.cop.schema.jaxb.ServiceCriteria;
import com.qualara.cop.schema.jaxb.ServiceRequest;
import com.qualara.cop.schema.jaxb.SpssService;
import com.qualara.cop.schema.jaxb.State;
import com.qualara.cop.schema.jaxb.StatusResponse;
import com.qualara.cop.util.ManagedServerHelperJAX;
import com.qualara.cop.ws.jaxws.ConfigurationService;
import com.qualara.cop.ws.jaxws.CopException;
import com.qualara.cop.ws.jaxws.RoutingService;
import com.qualara.cop.ws.jaxws.SPSSCOP;
import com.qualara.cop.ws.jaxws.StatusService;
import com.qualara.security.ws.jaxws.WSSecurityUtil;
import com.qualara.util.crypto.SwordFish;
import com.qualara.util.jaxb.JaxbHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.rpc.ServiceException;
import javax.xml.ws.BindingProvider;

/**
 * Implementation of an ICOPClient interface & a convenience class to communicate
 * with a COP Server.
 */
@Copyright(
"\r\n" + 
"\r\n" + 
"Licensed Materials - Property of Example\r\n" + 
"\r\n" + 
"Example SPSS Products: Collaboration and Deployment Services\r\n" + 
"\r\n" + 
"\u00a9 Copyright Example Corp. 2000, 2016\r\n" + 
"\r\n" + 
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
"Schedule Contract with Example Corp.\r\n" + 
"\r\n")
public class COPClientImplJAX implements ICOPClientForServerJAX, ICOPClientForRequesterJAX,
		ICOPServerClusterJAX
{
	/** support for username tokens on the ws-security header */
    private static final Pattern SECURITY_TOKEN_PATTERN = Pattern.compile("([^/]*)/([^/]*)/([^/]+)");

    public static final String DEFAULT_SERVICE_CONFIG_FILENAME = "spssservice.xml";
    
    /**
	 * Static method to return the singleton instance of this COPClient. Usage:
	 * <code> com.qualara.cop.client.COPClientImplJAX.instance();</code>
	 * 
	 * @return COPClientImplJAX object
	 */
	public static ICOPClient instance()
	{
		// Lazy singleton with no synchronization. All state lives in static fields, so every
		// instance shares the same configuration.
		if (mSPSSCOPClient == null)
		{
			mSPSSCOPClient = new COPClientImplJAX();
		}
		return mSPSSCOPClient;
	}

	/**
     * sets the COPClient interface type
     * @param intProperty
     */
    public static void setRequesterType(int intProperty)
    {
        // The type decides whether the service xml file is ever written; see saveServiceXMLFile.
        COPClientImplJAX.mRequesterType = intProperty;
    }

    /**
	 * Returns the last known status of the COP Server.
	 * 
	 * @return boolean True if COP Web service is available
	 */
	@Override
	public boolean getCOPWSStatus()
	{
		return mCOPWSStatus;
	}

	/**
	 * Set login credentials used to connect to the COP server
	 * 
	 * @param userId "homedomain/user/security-domain"
	 * @param password
	 * 
	 */
	@Override
	public void setSecurityTokens(String userId, String password)
	{
		try
		{
	        // check if we need to interpret a ws-security tuple format
	        final Matcher matcher = SECURITY_TOKEN_PATTERN.matcher(userId);
	        // The pattern needs exactly three slash-separated parts with a non-empty last part.
	        // For example, "prov/alice/dom" sets the provider to "prov", while a plain "alice"
	        // leaves the provider unchanged.
	        if (matcher.matches())
	        {
	            final String sd = matcher.group(1).trim();
	          	if(sd.length() > 0)
            	{
            		mSpssService.setProviderId(sd);
            	}
	        }

			// The full userId, including any prefix parts, is stored as the username; only the
			// provider part is copied out separately.
			mSpssService.setUsername(userId);
			// Only the encrypted form is kept in memory and in the file; getCOPPassword decrypts
			// it for each web service call.
			mSpssService.setPassword(SwordFish.encrypt(password));

			saveServiceXMLFile();
		}
		catch (Exception e)
		{
	        mLogger.warning(e.getLocalizedMessage());	
		}
	}
	
	/**
	 * Set login credentials used to connect to the COP server
	 * 
	 * @param userId "homedomain/user/security-domain"
	 * @param password
	 * @param providerId
	 * 
	 */
	@Override
	public void setSecurityTokens(String userId, String password, String providerId)
	{
		try
		{
            mSpssService.setUsername(userId);
            mSpssService.setPassword(SwordFish.encrypt(password));
            mSpssService.setProviderId(providerId);
			
			saveServiceXMLFile();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}			
	}

    /**
     * Set SSO Token.
     *
     * @param obj SSO Token in byte[] format.
     */
    @Override
    public void setSsoToken(Object obj)
    {
    		mLogger.fine("Set SSO Token");
        mSSOToken = obj;
    }

	/**
	 * Sets the COP host and port using an un-encrypted connection.
	 * 
	 * @param hostName
	 * @param portNumber
	 */
	@Override
	public void setCOPHostAndPort(String hostName, int portNumber)
	{    
		mLogger.fine("Set COP HostName:"+ hostName +" PortNumber:" + portNumber);
		mSpssService.setHost(hostName);
		mSpssService.setPort(Integer.toString(portNumber));
		mSpssService.setSsl(Boolean.FALSE.toString());

		try
		{
			// Always plain http with the root context; any stored context root is not cleared
			// here, so the next file load rebuilds the URL with it.
			mCopURL = "http://" + hostName + ":" + portNumber + "/";

			saveServiceXMLFile();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}					
	}

	/**
	 * Sets the COP host and port.
	 * 
	 * @param hostName
	 * @param portNumber
	 * @param sslFlag
	 */
	@Override
	public void setCOPHostAndPort(String hostName, int portNumber, boolean sslFlag)
	{
		mLogger.fine("Set COP HostName:"+ hostName +" PortNumber:" + portNumber + " SSLFlag:"+ sslFlag);
		mSpssService.setHost(hostName);
		mSpssService.setPort(Integer.toString(portNumber));
		mSpssService.setSsl(Boolean.toString(sslFlag));

		// Set the endpoint URL.
		if (!sslFlag)
		{
			mCopURL = "http://" + hostName + ":" + portNumber + "/";			
		}
		else
		{
			mCopURL = "https://" + hostName + ":" + portNumber + "/";	
		}
		try
		{
			saveServiceXMLFile();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}				
	}

	/**
	 * Sets the COP Host, Port, SSL Flag and context root.
	 * 
	 * @param hostName
	 * @param portNumber
	 * @param sslFlag
	 * @param context
	 */
	@Override
	public void setCOPHostAndPortContextRoot(String hostName, int portNumber, boolean sslFlag, String context)
	{
		mLogger.fine("Set COP HostName:"+ hostName +" PortNumber:" + portNumber + " SSLFlag:"+ sslFlag + "Context Root:" +  context);
		mSpssService.setHost(hostName);
		mSpssService.setPort(Integer.toString(portNumber));
		mSpssService.setSsl(Boolean.toString(sslFlag));
		
		// For example, "cop" becomes "/cop/", and null or blank becomes "/".
		context = normalizeContextRoot(context);
		
		mSpssService.setContextRoot(context);

		// Set the endpoint URL.
		if (!sslFlag)
		{
			mCopURL = "http://" + hostName + ":" + portNumber + context;
		}
		else
		{
			mCopURL = "https://" + hostName + ":" + portNumber + context;
		}
		try
		{
			saveServiceXMLFile();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}				
	}
	
	/**
	 * @param context
	 * @return
	 * 
	 * Canonicalize the context root, to be a forward-slash followed by the 
	 * context.  With a trailing forward-slash.
	 */
	private String normalizeContextRoot(String context)
	{
		// Null or blank gives "/". Otherwise a single leading and trailing slash is added when
		// missing, so "a" becomes "/a/" and "/a/" stays as it is.
		String canonicalContextRoot = context;
		if (canonicalContextRoot != null)
		{
			canonicalContextRoot = canonicalContextRoot.trim();									
			if(canonicalContextRoot.length() == 0)
			{
				canonicalContextRoot = "/";
			}
			else
			{
				if (canonicalContextRoot.charAt(0) != '/')
				{
					canonicalContextRoot = "/" + canonicalContextRoot;
				}
				if (canonicalContextRoot.charAt(canonicalContextRoot.length()-1) != '/')
				{
					canonicalContextRoot = canonicalContextRoot + "/";
				}
			}
		}
		else
		{
			canonicalContextRoot = "/";
		}
		return canonicalContextRoot;
	}

	/**
	 * Sends COP Sanity request. Returns status of the COP Server.
	 * 
	 */
	@Override
	public boolean sendCOPSanityRequest()
	{
		mLogger.fine("Sending COP Sanity Request");
		try
		{
			Request request = new Request();
			Response resp = getRountingService().sanityCheck(request);
			String respString = resp.getResp();			
			// A failed check only sets the status to false through an exception. A reply other
			// than "success" leaves the previous status unchanged.
			if (respString.equals("success"))
			{
				mCOPWSStatus = true;
			}					
		}
		catch (Exception e)
		{
			mCOPWSStatus = false;
		}
		return mCOPWSStatus;
	}
	
	/**
	 * Returns the SpssService instance if available
	 * 
	 * @return mSpssService The SpssService instance if available
	 * 
	 */
	@Override
	public SpssService getSpssServiceInstance(){
		return mSpssService;
	}
	
	/**
	 * Enable the system load average for the particular service. 
	 * 
	 * @param systemLoadMonitorInterval number of seconds the monitor interval should be set to.
	 * @return was system load life signs turned on correctly.
	 * 
	 */
	@Override
	public boolean enableSystemLoadAverage(int systemLoadMonitorInterval){
		mEnableSystemLoad = true;
		// Zero or negative intervals fall back to 5 seconds.
		if (systemLoadMonitorInterval > 0){
			mSystemLoadMonitorInterval = systemLoadMonitorInterval;
		}
		else 
		{
			mSystemLoadMonitorInterval = DEFAULT_SYSTEMLOAD_MONINTERVAL;
		}
		
		// Windows performance counters are started here and stopped in disableSystemLoadAverage.
		if (OperatingSystemMonitorUtil.OSType.WIN == OperatingSystemMonitorUtil.getOSType()) 
		{
			OperatingSystemMonitorUtil.startPerformanceCounters();
		}
		
		return mEnableSystemLoad;
	}
	
	/**
	 * Diable the system load average for the particular service. 
	 * 
	 * @return was system load life signs turned off correctly.
	 * 
	 */
	@Override
	public boolean disableSystemLoadAverage(){
		mEnableSystemLoad = false;
		
		if (OperatingSystemMonitorUtil.OSType.WIN == OperatingSystemMonitorUtil.getOSType()) 
		{
			OperatingSystemMonitorUtil.stopPerformanceCounters();
		}
		
		// Cancelling and clearing the field allows startSystemLoadReportingToCOP to create a new
		// timer later.
		if (mSystemLoadTimer != null)
		{
			mSystemLoadTimer.cancel();
			mSystemLoadTimer = null;
		}
		
		return mEnableSystemLoad;
	}
	
	/**
	 * Register the service instance with the COP Server.
	 * 
	 * @return boolean True if the register request was sent
	 */
	@Override
	public boolean registerService()
	{
		boolean resp = false;
		try
		{
			sendRegisterRequest();
			resp = true;
		}
		catch (Exception e)
		{
			resp = false;
		}
		return resp;
	}
	
	/**
	 * Register the service instance with the COP Server.
	 * 
	 * @param type
	 * @param name
	 * @param state
	 * @param desc
	 * @param propertyValues
	 * 
	 * @return boolean True if the register request was sent
	 * 
	 */
	@Override
	public boolean registerService(String type, String name, String state, 
									String desc, Vector<PropertyValue> propertyValues)
	{
		boolean resp = false;
		
		if (initializeCOPClient(type, name, state, desc, propertyValues))
		{			
			try
			{
				sendRegisterRequest();
				resp = true;
			}
			catch (Exception e)
			{
				resp = false;
			}			
		}
		return resp;		
	}
	
	/**
	 * update the service instance with the COP Server.
	 * 
	 * @param state
	 * @param propertyValues
	 * @param sync
	 * 
	 */
	@Override
	public boolean updateService(String state, Vector<PropertyValue> propertyValues, boolean sync)
	{
		return updateService(null, state, null, propertyValues, sync);		
	}
	
	/**
	 * update the service instance with the COP Server. 
	 * 
	 * @param name
	 * @param state
	 * @param desc
	 * @param propertyValues
	 * @param sync Whether to set updateService synchronously/asynchronously
	 * 
	 */
	@Override
	public boolean updateService(String name, String state, 
								String desc, Vector<PropertyValue> propertyValues, boolean sync)
	{
		boolean resp = false;
			
		if (initializeCOPClient(null, name, state, desc, propertyValues))
		{			
			if (sync)
			{
				try
				{
				
					sendUpdateRequest();	
					resp = true;
				}
				catch (Exception e)
				{
					resp = false;
				}			
			}
			else
			{
				// Wait a couple of seconds in case more update to the same service are coming.
				// Cancel the previous update request.
				if (mUpdateRequestTimer != null)
				{
					mUpdateRequestTimer.cancel();		
				}
				
				// 1000 * 2 = 2000 ms delay before the update is sent.
				int UPDATE_REQUEST_TIMEOUT = 1000 * DEFAULT_UPDATE_REQUEST_TIMEOUT;
				// Start a timer to handle the update request.
				mUpdateRequestTimer = new Timer();		
				// Send failures in the background are swallowed. The method still returns true
				// once the update is scheduled.
				mUpdateRequestTimer.schedule(new TimerTask(){
					@Override
					public void run(){
						try
						{
							sendUpdateRequest();							
						}
						catch (Exception e)
						{
						}										
					}}, UPDATE_REQUEST_TIMEOUT);
				resp = true;
			}
		}
	
		return resp;
	}
	
	/**
	 * update the service instance with the COP Server synchronously. 
	 * Initiate the service from the supplied details.
	 * 
	 * @param name
	 * @param state
	 * @param desc
	 * @param propertyValues
	 * 
	 * @return boolean
	 * @throws IOException 
	 * @throws RemoteException 
	 * @throws MalformedURLException 
	 * 
	 */
	@Override
	public boolean updateServiceSynchronously(String name, String state, 
											String desc, Vector<PropertyValue> propertyValues)
			throws ServiceException, MalformedURLException, RemoteException, IOException, CopException
	{
		boolean resp = false;
		
		if (initializeCOPClient(null, name, state, desc, propertyValues))
		{
			sendUpdateRequest();
			resp = true;
		}
		
		return resp;
	}
	
	/**
	 * Set the configuration file directory for SPSS Service. When set, the spssservice.xml file is read 
	 * from the external location to initialize the configuration.
	 * @param configDirPath
	 */
	@Override
	public void setConfigFileDirPath(String configDirPath)
	{
		if (configDirPath != null && !configDirPath.equals("")){
			File configDir = new File(configDirPath);
			if (configDir != null && configDir.exists() && configDir.isDirectory())
			{
				mUseExtConfigFile = true;
				mServerConfigFileName = configDirPath + File.separatorChar + COPClientImplJAX.DEFAULT_SERVICE_CONFIG_FILENAME; 
				try
				{
					loadServiceXMLFile();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Initialize the service from the supplied details.
	 * 
	 * @param type
	 * @param name
	 * @param state
	 * @param desc
	 * @param propertyValues
	 * @return boolean. 
	 * 
	 */
	@Override
	public boolean initializeCOPClient(String type, String name,
			String state, String desc, Vector<PropertyValue> propertyValues)
	{
		boolean resp = false;
		
		try
		{
			try
			{
				loadServiceXMLFile();				
			}
			catch (IOException ioEx)
			{
				try
				{
					saveServiceXMLFile();						
				}
				catch (Exception ex)
				{
			        mLogger.warning(ex.getLocalizedMessage());														
				}		
			}
			catch (Exception e){
		        mLogger.warning(e.getLocalizedMessage());								
			}

			// The managed server is recreated here only if the loaded service has none. Otherwise
			// the instance from the load is updated in place.
			if (mSpssService.getManagedServer() == null)
			{
				// Create default managed server instance.
				mManagedServer = new ManagedServer();
				mManagedServer.setIdentifier("-1");
				mManagedServer.setServiceType("UNKNOWNSERVICE");
				mManagedServer.setState(State.UNKNOWN);
				mSpssService.setManagedServer(mManagedServer);
			}
			
			// Null or empty name, description and state leave the stored values as they are, so
			// updateService(null, ...) changes only what is supplied. The type is applied whenever
			// it is non-null, even when empty.
			if (type != null)
			{
				mManagedServer.setServiceType(type);	
			}
			if (name != null && !name.equals(""))
			{
				mManagedServer.setName(name);	
			}
			if (desc != null && !desc.equals(""))
			{
				mManagedServer.setDescription(desc);	
			}
			if (state != null && !state.equals(""))
			{
				mManagedServer.setState(ManagedServerHelperJAX.getState(state));
			}			
			if (propertyValues != null && propertyValues.size() > 0)
			{
				ManagedServerHelperJAX.addPropertyValues(mManagedServer, propertyValues);
			}
			// The core count is added again and the load is reset to 1.0 on each call, so earlier
			// load readings are overwritten here.
			int nocpus = OperatingSystemMonitorUtil.getTotalNumberOfCores();
			ManagedServerHelperJAX.addPropertyValue(mManagedServer, ManagedServerHelperJAX.getNumCpuCoresPropertyValue(nocpus));
			ManagedServerHelperJAX.addPropertyValue(mManagedServer, ManagedServerHelperJAX.getSystemLoadPropertyValue(1.0));

			saveServiceXMLFile();
			resp = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			resp = false;
		}			
		
		return resp;		
	}		
	
	/**
	 * Reloads the service xml file and pulls in the requested service details.
	 * Starts system monitor time if enabled and then start up the Health monitor and 
	 * register health with the COP server.
	 * 
	 * Start service/timer and periodically update the COP Server with the current service state
	 * rather then wait for updates.
	 * 
	 * @return boolean (false if no managed server instance is available)
	 * 
	 */
	@Override
	public boolean startCOPClient()
	{		
		// Re-Load the XML file.
		try
		{
			loadServiceXMLFile();
		}
		catch (IOException ioEx)
		{
			try
			{
				saveServiceXMLFile();						
			}
			catch (Exception ex)
			{
		        mLogger.warning(ex.getLocalizedMessage());														
			}		
		}		
		catch (Exception e) 
		{
	        mLogger.warning(e.getLocalizedMessage());								
		}
		
		// Start up health monitor
		startSanityCheckTimer();
		
		// Send health check
		sendCOPSanityRequest();
		
		// Grab the ManagedServer defined in the Spss service xml instance.
		if (mManagedServer == null)
		{
			return false;
		}
		
		// Set State to running.
		mManagedServer.setState(State.RUNNING);
		int nocpus = OperatingSystemMonitorUtil.getTotalNumberOfCores();

		ManagedServerHelperJAX.addPropertyValue(mManagedServer, ManagedServerHelperJAX.getNumCpuCoresPropertyValue(nocpus));
		ManagedServerHelperJAX.addPropertyValue(mManagedServer, ManagedServerHelperJAX.getSystemLoadPropertyValue(1.0));

		if (mEnableSystemLoad){			
			startSystemLoadReportingToCOP();			
		}

		try
		{
			saveServiceXMLFile();				
		}
		catch (Exception e) 
		{
	        mLogger.warning(e.getLocalizedMessage());								
		}
		
		// Start COP Client timer. Send register request to COP based on defined 
		// interval. Timeout time can be passed to the SPSSCOPClient as part of
		// the PropertyValues argument.

		// Initial delay before the first register request (1 second).
		int INITIAL_HEALTH_CHECK_TIMEOUT = 1000;
		// Set the period between health check in milliseconds.
		int HEALTH_CHECK_TIMEOUT = ManagedServerHelperJAX.getRegisterTimeout(
				mManagedServer) * 1000;
		if (HEALTH_CHECK_TIMEOUT == 0)
		{
			HEALTH_CHECK_TIMEOUT = DEFAULT_REGISTER_TIMEOUT * 1000;
		}
		
		// Cancel the previous timer.
		if (mCOPClientTimer != null)
		{
			mCOPClientTimer.cancel();
		}

		// Start a new timer for the sending register request.
		mCOPClientTimer = new Timer();			
		mCOPClientTimer.scheduleAtFixedRate(new TimerTask(){
			@Override
			public void run(){
				try
				{
					// The file is reloaded on every tick, so state written by another process,
					// such as STOPPED, takes effect here.
					loadServiceXMLFile();
					if (mManagedServer != null)
					{						
						// Send register request.
						sendRegisterRequest();

						// Stop sending the register request when the service is 
						// stopped/destroyed.
						if (mManagedServer.getState().equals(State.STOPPED))
						{
							this.cancel();
							mCOPClientTimer.cancel();							
						}												
					}
					else
					{
						this.cancel();
						mCOPClientTimer.cancel();							
					}					
				}
				catch (Exception e)
				{
			        mLogger.warning(e.getLocalizedMessage());					
				}					
			}}, INITIAL_HEALTH_CHECK_TIMEOUT, HEALTH_CHECK_TIMEOUT);		

		return true;
	}

	/**
	 * Stop service/timer
	 * 
	 * @return boolean
	 * 
	 */
	@Override
	public boolean stopCOPClient()
	{
		try
		{
			loadServiceXMLFile();
		}
		catch (Exception e)
		{
	        mLogger.warning(e.getLocalizedMessage());			
		}		
		
		if (mCOPClientTimer != null)
			mCOPClientTimer.cancel();

		if (mSanityCheckTimer != null)
			mSanityCheckTimer.cancel();
		
		try
		{
			// A managed server is expected to exist after the load. If mManagedServer is null,
			// this line throws a NullPointerException that is only logged.
			mManagedServer.setState(State.STOPPED);
			sendRegisterRequest();
		}
		catch (Exception e) 
		{
	        mLogger.warning(e.getLocalizedMessage());								
		}

		return true;
	}

	/**
	 * Utility method to copy SPSS configuration file(s) from the COP Server and 
	 * store the files to outputLoc.
	 * 
	 * @param outputLoc
	 * @throws RemoteException 
	 * @throws ServiceException 
	 * @throws MalformedURLException 
	 * 
	 */
	@Override
	public ConfigFileArray getSPSSServiceConfigFiles(String outputLoc) 
					throws ServiceException, RemoteException, MalformedURLException, CopException 
	{
		ConfigFileArray files = null;
		try
		{
			loadServiceXMLFile();	
		}
		catch (Exception e)
		{
	        mLogger.warning(e.getLocalizedMessage());			
			
			return files;
		}
		
		try
		{								
			ConfigFilesRequest request = new ConfigFilesRequest();
			request.setId(getIdentifiactionNumber());
			request.setServiceType(mManagedServer.getServiceType());
			files = getConfigurationService().getServiceConfigFiles(request);
			if (files != null && outputLoc != null)
			{
				for (ConfigFile file : files.getConfigFile()) 
				{					
					byte[] bytes = file.getContent();	
						
					try
					{
						File outputFile = resolveConfigFile(outputLoc, file.getFileName());
						// Write the content to the output file
						OutputStreamWriter oWriter = new OutputStreamWriter(new FileOutputStream(outputFile),"UTF-8");
						// The bytes are decoded with the platform default charset and then written
						// as UTF-8. Content that is not in the platform encoding can change in
						// this step.
						oWriter.write(new String(bytes));
						oWriter.close();
					}
					catch (Exception ex)
					{
				        mLogger.warning(ex.getLocalizedMessage());						
						// If any file fails to write, the whole result becomes null, but the
						// remaining files are still attempted.
						files = null;
					}
				}			
			}		
		}
		catch (IOException ioEx)
		{
			files = null;
		}
		return files;
	}

	/**
	 * Resolves a configuration file name below the output location.
	 * 
	 * @param outputLoc
	 * @param fileName
	 * @return the file inside the output location
	 * @throws IOException if the name resolves outside the output location
	 */
	private static File resolveConfigFile(String outputLoc, String fileName) throws IOException
	{
		// Both paths are canonicalized before comparing, so ".." segments and symbolic links
		// resolve first; a name like "../x" then lands outside baseDir and is rejected.
		File baseDir = new File(outputLoc + File.separatorChar).getCanonicalFile();
		File target = new File(outputLoc + File.separatorChar + fileName).getCanonicalFile();
		// Path.startsWith compares whole name elements, so a sibling directory whose name merely
		// begins with the base name does not pass. A name that resolves to the base directory
		// itself is also rejected, since it cannot be written as a file.
		if (fileName == null || !target.toPath().startsWith(baseDir.toPath()) || target.equals(baseDir))
		{
			throw new IOException("Invalid configuration file name: " + fileName);
		}
		return target;
	}

	/**
	 * Utility method to copy SPSS configuration file(s) from a location to the COP Server.
	 * 
	 * @param files
	 * 
	 */
	@Override
	public boolean storeSPSSServiceConfigFiles(String[] files)
	{
		try
		{
			loadServiceXMLFile();
		}
		catch (Exception e)
		{
	        mLogger.warning(e.getLocalizedMessage());			
			
			return false;
		}
		
		try
		{
			ConfigFileArray configFileArray = new ConfigFileArray();
			for(int i=0; i<files.length; i++)
			{			
				// Arguments equal to "-s" are skipped, and paths that are not regular files are
				// ignored without error.
				if (!files[i].equals("-s"))
				{
					File file = new File(files[i]);
					if (file !=null && file.isFile())
					{
						ConfigFile configFile = new ConfigFile();
						configFile.setIdentifier(mManagedServer.getIdentifier());
						// Only the part after the last separator is sent as the file name.
						configFile.setFileName(files[i].substring(files[i].lastIndexOf(File.separatorChar)+1));
						configFile.setTimestamp(Long.toString(System.currentTimeMillis()));
						configFile.setDescription("Test file");
						
						// Retrieve the binary contents of the file.
						File binaryFile = new File(files[i]);
						FileInputStream fileInputStream = new FileInputStream(binaryFile);
						long fileSize = binaryFile.length();
						// The buffer is sized to the file length, so files larger than
						// Integer.MAX_VALUE bytes overflow this int cast. Every read writes the
						// entire buffer to the output.
						byte[] byteArray = new byte[(int)fileSize];
						try
						{ 
							ByteArrayOutputStream outputStream = new ByteArrayOutputStream(); 
							while(fileInputStream.read(byteArray)> 0)
							{
								outputStream.write(byteArray);
							} 
							fileInputStream.close(); 
							
							configFile.setContent(outputStream.toByteArray());	
						}
						catch(IOException e) 
						{ 
							return false;
						}				
						configFileArray.getConfigFile().add(configFile);

					}
				}			
			}
			getConfigurationService().storeServiceConfigFiles(configFileArray);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	/**
	 * Retrieve the list of all ManagedServers from the COP server.
	 * 
	 * @return ManagedServers
	 * 
	 */
	@Override
	public ManagedServers getServices()
	{
		ManagedServers managedServerList = null;
		try
		{
			// No PropertyValues are selected so return all services
			ServiceCriteria pValue = new ServiceCriteria();
			managedServerList = getRountingService().getServices(pValue);		
		}
		catch (Exception e)
		{
			managedServerList = null;
		}

					
		return managedServerList;
	}

	/**
	 * Retrieve the list of ManagedServers of the given type from the COP server.
	 * 
	 * @return ManagedServers
	 * 
	 */
	@Override
	public ManagedServers getServicesByType(String serviceType) 
	{
		ManagedServers managedServer = null;
		try
		{
			// Service type is defined by the application.
			ServiceRequest request = new ServiceRequest();
			request.setType(serviceType);				
			// A null list gives a null result; an empty list gives an empty ManagedServers.
			List<ManagedServer> serviceList = getRountingService().getServicesByType(request, null);
			if (serviceList != null)
			{
				managedServer = new ManagedServers();
				managedServer.getManagedServer().addAll(serviceList);
			}
		}
		catch (Exception e)
		{
			managedServer = null;
		}	
			
		return managedServer;
	}
	
	/**
	 * Retrieve a service with the provided type. When there are multiple 
	 * services with the same type, the COP Server will return 
	 * one of the applicable services.
	 * 
	 * @param serviceType
	 * 
	 * @return ManagedServer
	 * 
	 */
	@Override
	public ManagedServer getService(String serviceType)
	{
		ManagedServer service = null;
		try
		{
			// Service type is defined by the application.
			ServiceRequest request = new ServiceRequest();
			request.setType(serviceType);				
			// No PropertyValues are selected
			ServiceCriteria pValue = new ServiceCriteria();			
			service = getRountingService().getService(request, pValue);
		}
		catch (Exception e)
		{
			service = null;
		}
		
		return service;
	}

	/**
	 * Retrieve the service with the provided id.
	 * 
	 * @param Id
	 * 
	 * @return ManagedServer
	 * 
	 */
	@Override
	public ManagedServer getServiceById(String Id)
	{
		ManagedServer service = null;
		try
		{
			ServiceRequest request = new ServiceRequest();
			request.setId(Id);				
			service = getRountingService().getServiceById(request);
		}
		catch (Exception e)
		{
			service = null;
		}	
			
		return service;
	}
		
	/**
	 * Retrieve the list of ServerClusters from the COP server.
	 * 
	 * @return ServerClusters
	 * 
	 */
	@Override
	public ServerClusters getServerClusters()
	{
		ServerClusters clusterList = null;
		try
		{
			Request request = new Request();
			clusterList = getRountingService().getServerClusters(request);		
		}
		catch (Exception e)
		{
			clusterList = null;
		}
					
		return clusterList;
	}

	/**
	 * Get a ServerCluster by the given id.
	 * 
	 * @param clusterId
	 * @return ServerCluster
	 * 
	 */
	@Override
	public ServerCluster getServerCluster(String clusterId) 
	{
		ServerCluster cluster = null;
		try
		{
			ClusterId cId = new ClusterId();
			cId.setId(clusterId);
			cluster = getRountingService().getServerCluster(cId);
		}
		catch (Exception e)
		{
			cluster = null;
		}	
		
		return cluster;
	}
		
	/**
	 * Get a list of ManagedServer instances associated with the given ServerCluster 
	 * id
	 * 
	 * @param clusterId
	 * @return ManagedServers
	 * 
	 */
	@Override
	public ManagedServers getServicesFromCluster(String clusterId)
	{
		ManagedServers serviceList = null;
		try
		{
			ClusterId cId = new ClusterId();
			cId.setId(clusterId);			
			serviceList = getRountingService().getServicesFromServerCluster(cId);	
		}
		catch (Exception e)
		{
			serviceList = null;
		}
	
		return serviceList;
	}

	/**
	 * Attempts to find the first instance of ManagedServer associated with the 
	 * given ClusterCriteria.
	 * 
	 * @param inClusterCriteria
	 * @return ManagedServer
	 * 
	 */
	@Override
	public ManagedServer getServiceFromCluster(ClusterCriteria inClusterCriteria)
	{
		ManagedServer service = null;
		try
		{
			service = getRountingService().getServiceFromServerCluster(inClusterCriteria);
		}
		catch (Exception e)
		{
			service = null;
		}
			
		return service;
	}
		
	/**
	 * Attempts to create a server cluster from the given ServerCluster. If successfully
	 * created, return the identifier of the cluster instance that has been created.
	 * Note: unsuccessful creation will return null as the identifier.
	 * 
	 * @param inServerCluster
	 * @return identifier of the cluster instance 
	 * 
	 */
	@Override
	public String createClusterServer(ServerCluster inServerCluster) 
	{
		String id = null;
		try
		{
			ClusterId clusterId = getRountingService().createServerCluster(inServerCluster);		
			if (clusterId != null)
			{
				id = clusterId.getId();
			}
		}
		catch (Exception e)
		{
			id = null;
		}
			
		return id;
	}

	/**
	 * Delete a server cluster with the given id.
	 * 
	 * @param inClusterId
	 * @return true if successful, false if unsuccessful
	 * 
	 */
	@Override
	public boolean deleteClusterServer(ClusterId inClusterId) 
	{
		boolean result = false;
		try
		{
			Response resp = getRountingService().deleteServerCluster(inClusterId);
			// The server reports success as the string "0". A null response or null response text
			// ends up as false through the exception path.
			if (resp.getResp().equals("0"))
			{
				result = true;			
			}		
		}
		catch (Exception e)
		{
			result = false;
		}
		
		return result;
	}

	/**
	 * Attempts to update a server cluster. If successful udpate 
	 * the COP server with the given ServerCluster, return true, false if unsuccessful
	 * 
	 * @param inServerCluster
	 * @return true if successful, false if unsuccessful
	 * 
	 */
	@Override
	public boolean updateClusterServer(ServerCluster inServerCluster)
	{
		boolean result = false;
		try
		{
			Response resp = getRountingService().updateServerCluster(inServerCluster);
			if (resp.getResp().equals("0"))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			result = false;
		}
		
		return result;		
	}

	static private Logger mLogger = java.util.logging.Logger.getLogger(
	COPClientImpl.class.getName());
	
	/**
	 * COPClient instance
	 */
	static private COPClientImplJAX mSPSSCOPClient = null;
	
	/**
	 * Type of the COPClient ( i.e server or requester)
	 */
	static private int mRequesterType = COPClientFactoryJAX.REQUESTER_INTERFACE_TYPE;
	
	/**
	 * Timer to send updates to COP Server about the status
	 */
	static private Timer mCOPClientTimer = null;
	
	/**
	 * Timer to monitor the web service url
	 */
	static private Timer mSanityCheckTimer = null;

	/**
	 * Timer to handle asynchronous update.
	 */
	static private Timer mUpdateRequestTimer = null;

	/**
	 * Managed server instance registered with the COP Server
	 */
	static private ManagedServer mManagedServer = null;
	
	/**
	 * Status of the COP WebService
	 */
	static private boolean mCOPWSStatus = false;

	/**
	 * OS System load average monitor enabled
	 */
	static private boolean mEnableSystemLoad = false;
	
	/**
	 * Timer to update the system load average
	 */
	static private Timer mSystemLoadTimer = null;

	/**
	 * Cache the previous System Load Avg when reporting to the COP Server.  
	 * And if there is 9% change then update the system load average and send
	 * register request.
	 */
	static private double mPreviousSystemLoadAvg = 0.0;
	
	/**
	 * Default by 5 seconds to monitor system load average.
	 */
	static private int DEFAULT_SYSTEMLOAD_MONINTERVAL = 5;
	/**
	 * System Load monitor interval in seconds. Default by 5 seconds to monitor system load average. 
	 */
	static private int mSystemLoadMonitorInterval = DEFAULT_SYSTEMLOAD_MONINTERVAL;
	
	/**
	 * Percentage change in the System Load, after that updates are sent
	 * to the COP.
	 */
	static private int PERCENTAGE_CHANGE_SYSTEMLOAD = 9;	
	
	/**
	 * Web service paths
	 */
	private static String mCopURL = "http://spsscop:80/";
	private static final String STATUS_WEBSERVICE_URL = "spsscop-ws/services/Status";
	private static final String ROUTING_WEBSERVICE_URL = "spsscop-ws/services/Routing";
	private static final String CONFIGURATION_WEBSERVICE_URL = "spsscop-ws/services/Configuration";
	
	/**
	 * SPSS COP Service xml
	 */
	private static SpssService mSpssService = new SpssService();
	/**
	 * Default configuration file name -- spssservice.xml. This XML
	 * file has COP Server details and ManagedServer object (Service properties)
	 * that this service(currently running)instance wants to register with
	 * the COP Server
	 */
	static private String mServerConfigFileName = COPClientImplJAX.DEFAULT_SERVICE_CONFIG_FILENAME;
	
	/**
	 * Flag to indicate if we are using external directory location of the service xml file
	 * instead of the default one.
	 */
	static private boolean mUseExtConfigFile = false;
	
	/**
	 * RegisterTimeout. Default by 2 minutes to send COP service register message.
	 */
	static private final int DEFAULT_REGISTER_TIMEOUT = 120; //2 minutes
	
    /**
     * Timeout to send an update request to COP Server
     */
	static private final int DEFAULT_UPDATE_REQUEST_TIMEOUT = 2; //2 seconds	
	
    /**
     * SSO Token.
     */
	static private Object mSSOToken = null;

    /**
     * Hide constructor
     */
    private COPClientImplJAX()
    {
		// XML Reader implementation to use
		System.setProperty("org.xml.sax.parser","org.apache.xerces.parsers.SAXParser");
		// The file is loaded at construction only if it is readable, so a first run without the
		// file keeps the default in-memory settings.
		File configFile = new File(this.getServerConfigFile());
		if (configFile.canRead())
		{
			try
			{
				loadServiceXMLFile();
			}
			catch (Exception e) 
			{
		        mLogger.warning(e.getLocalizedMessage());					
			}
		}
    }

	/**
	 * Update the mSpssService instance state from the XML file.
	 * 
	 * @throws JAXBException 
	 * @throws IOException 
	 * @throws MalformedURLException 
	 * 
	 */
	synchronized private void loadServiceXMLFile() throws MalformedURLException, 
											IOException, JAXBException
	{
		// Force the input stream to read in UTF-8, regardless of the
		// platform default encoding.
		Reader xmlReader = new InputStreamReader(new FileInputStream(getServerConfigFile()), "UTF-8");
		// Loading replaces both mSpssService and mManagedServer with fresh objects. Any in-memory
		// change to the managed server that was not saved first is lost.
		mSpssService = (SpssService) JaxbHelper.unmarshal(SpssService.class, xmlReader);
		mManagedServer = mSpssService.getManagedServer();
		if (mManagedServer==null){
			// Create default managed server instance.
			mManagedServer = new ManagedServer();
			mManagedServer.setIdentifier("-1");
			mManagedServer.setServiceType("UNKNOWNSERVICE");
			mManagedServer.setState(State.UNKNOWN);
			mSpssService.setManagedServer(mManagedServer);
		}

		// Close InputStream
		xmlReader.close();
		
		// The endpoint base is rebuilt on every load from host, port, ssl and context root, so a
		// URL set directly by a setter lasts only until the next load. Any ssl text other than
		// "true" (case-insensitive) gives http.
		if (!Boolean.parseBoolean(mSpssService.getSsl()))
		{
			mCopURL = "http://" + mSpssService.getHost() + ":" + 
									mSpssService.getPort() + 
									normalizeContextRoot(mSpssService.getContextRoot());
		}
		else
		{
			mCopURL = "https://" + mSpssService.getHost() + ":" + 
									mSpssService.getPort() +
									normalizeContextRoot(mSpssService.getContextRoot());
		}
	}

	/**
	 * Update the mSpssService instance state to the XML file.
	 * 
	 * @throws JAXBException 
	 * @throws IOException 
	 * 
	 */
	synchronized private void saveServiceXMLFile() throws IOException, JAXBException
	{
		// Only the server interface type writes the service xml file.
		if (mRequesterType == COPClientFactoryJAX.SERVER_INTERFACE_TYPE) 
		{
			// Force the output stream to write in UTF-8, regardless of the
			// platform default encoding.
			OutputStreamWriter oWriter = new OutputStreamWriter(new FileOutputStream(getServerConfigFile()),"UTF-8");
			// Re-encrypt the stored password
			if ( mSpssService != null && mSpssService.getPassword() != null ) 
			{
				// The password is decrypted and then encrypted again before each write. This
				// assumes the stored value is already in SwordFish form; a plain value here would
				// make decrypt throw and abort the save.
				mSpssService.setPassword( SwordFish.encrypt( SwordFish.decrypt( mSpssService.getPassword() ) ) );
			}
			// The file is always written with a managed server element, so later loads find one.
			// The default uses identifier "-1" and state UNKNOWN.
			if (mSpssService.getManagedServer()==null)
			{
				// Create default managed server instance.
				mManagedServer = new ManagedServer();
				mManagedServer.setIdentifier("-1");
				mManagedServer.setServiceType("UNKNOWNSERVICE");
				mManagedServer.setState(State.UNKNOWN);
				mSpssService.setManagedServer(mManagedServer);
			}	
			
	        Marshaller marshaller = JaxbHelper.getJaxbContext( SpssService.class ).createMarshaller();
	        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
	        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );
	        marshaller.marshal(mSpssService, oWriter);
					
			// Close the stream.
			oWriter.close();		
		}
	}
	
	/**
	 * Sends Register request. Returns the status response of the COP server.
	 * 
	 * @return StatusResponse with the identifier assigned by the COP server
	 * @throws Exception 
	 * 
	 */
	private StatusResponse sendRegisterRequest() throws Exception 
	{
		// A null managed server makes this return null without contacting the server. Callers that
		// only check for exceptions still treat this as a sent request.
		if (mManagedServer == null)
		{
			return null;
		}
		// Update Register time stamp.
		ManagedServerHelperJAX.addPropertyValue(mManagedServer, ManagedServerHelperJAX.getRegisterTimestampPropertyValue(System.currentTimeMillis()));			
		
		// Update the managed server instance to the COP Server and gets updated
		// status id.
		StatusResponse resp = getStatusService().registerService(mManagedServer);						
		
		// Update the identification number received from the COP Server 
		// for this particular service.
		if (resp != null)
		{
			updateIdentifiactionNumber(resp);
		}
		
		// Update service xml file.
		saveServiceXMLFile();
				
		return resp;
	}
	
	/**
	 * Sends update request. Returns status response.
	 * 
	 * @return StatusResponse 
	 * @throws RemoteException 
     * @throws IOException 
     * @throws MalformedURLException 
	 * @throws CopException 
	 * @throws ServiceException 
	 * 
	 */
	private StatusResponse sendUpdateRequest() throws ServiceException, RemoteException, MalformedURLException, IOException, CopException 
	{
		return getStatusService().updateService(mManagedServer);
	}
	
	/**
	 * Return the identifier that was originally assigned 
	 * to this service. This will be -1 for the default
	 * managed server instance.
	 * 
	 * @return String
	 */
	private String getIdentifiactionNumber()
	{
		return mManagedServer.getIdentifier();
	}
	
	/**
	 * Update the identifier number returned by the COP Server.
	 * 
	 * @param resp
	 */
	private void updateIdentifiactionNumber(StatusResponse resp)
	{
		String identifier = mManagedServer.getIdentifier();
		// The identifier assigned by the server is taken whenever it differs, so the default "-1"
		// is replaced on the first successful register. The name is always overwritten, even when
		// the response name is null.
		if ((identifier == null) || (identifier != null && !identifier.equals(resp.getId())))
		{
			mManagedServer.setIdentifier(resp.getId());	
		}			
		mManagedServer.setName(resp.getName());			
	}
	
    private void setCredentials(Object service, Object ssoToken, String providerId, String userId, String password) {
        // The matcher is built before the null check on the SSO token, so a null userId throws
        // here even when an SSO token would be used.
        Matcher matcher = SECURITY_TOKEN_PATTERN.matcher(userId);
        if ( ssoToken != null ) {
            // The SSO token is expected to be a byte[]. Any other type makes this cast throw a
            // ClassCastException.
            String token = new String( ( byte[] ) ssoToken );
            WSSecurityUtil.addBinarySecurityToken( service, token );

        // create header with a userid/password & optional provider
        } else if ( matcher.matches() ) {
            WSSecurityUtil.addUsernameToken(service, userId, password);
        } else if ( providerId != null ) {
            // A backslash is tried before a forward slash. For example, "dom\a/b" splits into
            // domain "dom" and user "a/b".
            int index = userId.indexOf( '\\' );
            if ( index == -1 ) {
                index = userId.indexOf( '/' );
            }

            String domain = null;
            String user = userId;
            if ( index != -1 )
            {
                domain = userId.substring( 0, index );
                user = userId.substring( index + 1 );
            }

            String compositeUsername = WSSecurityUtil.buildUserName( providerId, domain, user );
            WSSecurityUtil.addUsernameToken( service, compositeUsername, password );
        } else {
            // set password and username from the parameters
            WSSecurityUtil.addUsernameToken(service, userId, password);
        }
    }
    
	/**
	 * Return the Routing web service instance from the COP Server. Use this object to
	 * Invoke getServices, getServicesByType, getService methods to retrieve the
	 * list of services/ServiceTypes managed by the COP server.
	 * 
	 * @throws MalformedURLException 
	 * @throws ServiceException 
	 * @throws IOException 
	 * 
	 */
	private RoutingService getRountingService() throws ServiceException, 
	MalformedURLException, IOException 
	{
		// A new service proxy is built on every call, so changes to the URL and credentials apply
		// to the next request.
		SPSSCOP service = new SPSSCOP();
		RoutingService rs = service.getRouting();

		// Set the service endpoint address.
		BindingProvider bindingProvider = (BindingProvider) rs;
		Map<String, Object> requestContextMap = bindingProvider.getRequestContext(); 
		requestContextMap.put(javax.xml.ws.BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
				mCopURL + ROUTING_WEBSERVICE_URL);

		// Add the WS-Security credentials.
		setCredentials( rs, mSSOToken, getProviderId(), getCOPUserName(), getCOPPassword() );
	    return rs;
	}
	
	/**
	 * Return the Status web service instance. Use this object to Invoke 
	 * registerService and updateService methods to register and update 
	 * current status of the service with the ManagedServer instance as a 
	 * method argument.
	 * 
	 * @throws MalformedURLException 
	 * @throws ServiceException 
	 * 
	 */
	private StatusService getStatusService() 
				throws ServiceException, MalformedURLException, IOException
	{
		SPSSCOP service = new SPSSCOP();
		StatusService ss = service.getStatus();

		// Set the service endpoint address.
		BindingProvider bindingProvider = (BindingProvider) ss;
		Map<String, Object> requestContextMap = bindingProvider.getRequestContext(); 
		requestContextMap.put(javax.xml.ws.BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
				mCopURL + STATUS_WEBSERVICE_URL);
		
		setCredentials( ss, mSSOToken, getProviderId(), getCOPUserName(), getCOPPassword() );
		return ss;
	}

	/**
	 * Return the Configuration web service instance from the COP Server. Use this object to
	 * Invoke getServiceConfigFiles, and storeServiceConfigFiles methods 
	 * to retrieve or store configuration files to the COP server.
	 * 
	 * @throws MalformedURLException 
	 * @throws ServiceException 
	 * 
	 */
	private ConfigurationService getConfigurationService() throws ServiceException,
														MalformedURLException, IOException
	{
		
		SPSSCOP service = new SPSSCOP();
		ConfigurationService cs = service.getConfiguration();

		// Set the service endpoint address.
		BindingProvider bindingProvider = (BindingProvider) cs;
		Map<String, Object> requestContextMap = bindingProvider.getRequestContext(); 
		requestContextMap.put(javax.xml.ws.BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
				mCopURL + CONFIGURATION_WEBSERVICE_URL);

		// Add the WS-Security credentials.
		setCredentials( cs, mSSOToken, getProviderId(), getCOPUserName(), getCOPPassword() );
		return cs;

	}
			
	/**
	 * 
	 * @return String UserName
	 */
	private String getCOPUserName()
	{
		String userId = mSpssService.getUsername();	
		return userId;
    }
	
	private String getCOPPassword() throws IOException
	{
		String password = mSpssService.getPassword();	
		password = SwordFish.decrypt(password);
		return password;
    }

	private String getProviderId() throws IOException
	{
		String providerId = mSpssService.getProviderId();	
		return providerId;
    }
	
	/**
	 * Start Sanity Check timer, start after 100 milli seconds and checks over
	 * every 2 minutes.
	 * 
	 */
	private void startSanityCheckTimer() 
	{
		// Cancel the previous timer.
		if (mSanityCheckTimer != null)
		{
			mSanityCheckTimer.cancel();
		}
		
		// Initial delay is set to 100 milli second.
		int delay = 100;
		// Period is set to 2 minutes.
		int period = DEFAULT_REGISTER_TIMEOUT * 1000;
		// Start a new timer for the sending sanity request.
		mSanityCheckTimer = new Timer();		
		mSanityCheckTimer.scheduleAtFixedRate(new TimerTask(){
			@Override
			public void run(){
				try
				{
					sendCOPSanityRequest();
				}
				catch (Exception e)
				{
			        mLogger.warning(e.getLocalizedMessage());					
				}											
			}}, delay, period);
	}
	
    /**
	 * @return service xml file URL
	 * @throws MalformedURLException 
	 * 
     */
    private URL getServerConfigFileURL() throws MalformedURLException
    {
    	File file = new File(this.getServerConfigFile());
    	return file.toURL();
    }
 
    /**
     * @return The fully qualified path of the service xml file
     * 
     */
    private String getServerConfigFile()
    {
    	// An external directory set through setConfigFileDirPath takes precedence. Otherwise the
    	// file is looked up under the "application.home" system property, or under the current
    	// directory when that is unset, and the bare file name is used if neither is a directory.
    	if (mUseExtConfigFile){
    		// Use external configuration file location settings.
    		return mServerConfigFileName;
    	}
    	
    	// Find location of the service xml file.
    	String filePath = mServerConfigFileName;
    	String homePath = System.getProperty("application.home");
		try
		{
			// Fall back to the current directory.
			if (homePath == null) {
				homePath = (new File(".")).getCanonicalPath();
			}
			File homePathDir = new File(homePath);
	    	if (homePathDir != null && homePathDir.exists() && homePathDir.isDirectory())
	    	{
	    		filePath = homePath + File.separatorChar + mServerConfigFileName;
	    	}    			
		}
		catch (Exception e){
	        mLogger.warning(e.getLocalizedMessage());			   		
		}
    	return filePath;
    }
    
    /**
     * Start the system load reporting timer. At every monitor interval, get the system
     * load and if the system load has changed by 9 percent, update the
     * system load and send an register to COP server.
     */
    private void startSystemLoadReportingToCOP()
    {
    	// Initial delay is set to 1 second.
    	int delay = 1000;

		//System Load Monitor interval in milliseconds.
		int SYSTEMLOAD_MONINTERVAL_TIMEOUT = mSystemLoadMonitorInterval * 1000;
		// A zero or negative interval falls back to 5000 ms. An int overflow from a very large
		// interval turns negative and ends up here too.
		if (SYSTEMLOAD_MONINTERVAL_TIMEOUT <= 0)
		{
			SYSTEMLOAD_MONINTERVAL_TIMEOUT = DEFAULT_SYSTEMLOAD_MONINTERVAL * 1000;
		}
		
		// Only one load timer ever runs. A second startCOPClient keeps the existing timer, and its
		// period is not changed, even if the monitor interval has changed since.
		if (mSystemLoadTimer != null){
			// A system load timer already exists, so just return.
			return ;
		}
		
		mLogger.info("Start System Load Reporting Timer thread.");

		// Start a new timer for the system load average.
		mSystemLoadTimer = new Timer();			
		mSystemLoadTimer.scheduleAtFixedRate(new TimerTask(){
			@Override
			public void run(){
				try
				{
					mLogger.fine("Calculate System Load Average.");
					
					// The task stops itself once reporting is disabled or no managed server
					// exists. disableSystemLoadAverage also cancels the timer directly, and either
					// path leaves the next start to create a new timer.
					if (mManagedServer == null || !mEnableSystemLoad)
					{
						mLogger.warning("Managed server instance not available, so stop " +
								"the System Load Reporting Timer thread.");
						this.cancel();
						mSystemLoadTimer.cancel();							
						return;
					}

					// Retrieve system load average.
					double systemLoadAvg = OperatingSystemMonitorUtil.getSystemLoadAverage();
					mLogger.fine("SystemLoadAvg :" + systemLoadAvg + 
							"; PreviousSystemLoadAvg:" + mPreviousSystemLoadAvg);					

					// The threshold is an absolute difference of PERCENTAGE_CHANGE_SYSTEMLOAD (9)
					// load units from the last reported value, not a relative percentage. For
					// example, with a previous value of 20.0, only readings of at least 29.0 or at
					// most 11.0 trigger a register request.
					if (systemLoadAvg >= (mPreviousSystemLoadAvg + PERCENTAGE_CHANGE_SYSTEMLOAD) ||
							systemLoadAvg <= (mPreviousSystemLoadAvg - PERCENTAGE_CHANGE_SYSTEMLOAD))
					{
						mLogger.info("Sending system load Average : " + systemLoadAvg);
						
						// Update system load property.
						ManagedServerHelperJAX.addPropertyValue(mManagedServer, ManagedServerHelperJAX.getSystemLoadPropertyValue(systemLoadAvg));
						
						// Send register request.
						sendRegisterRequest();
						
						// The baseline moves only after a successful send. If sendRegisterRequest
						// throws, the old baseline is kept and the same change is reported again
						// on the next tick.
						mPreviousSystemLoadAvg = systemLoadAvg;
					}
					
					// Stop sending the register request when the service is 
					// stopped/destroyed.
					if (mManagedServer.getState().equals(State.STOPPED))
					{
						mLogger.warning("Managed server stated is STOPPED, so stop " +
								"the System Load Reporting Timer thread.");

						this.cancel();
						mSystemLoadTimer.cancel();							
					}												
				}
				catch (Exception e)
				{
			        mLogger.warning(e.getLocalizedMessage());					
				}					
			}}, delay, SYSTEMLOAD_MONINTERVAL_TIMEOUT);		    	
    }            
}
