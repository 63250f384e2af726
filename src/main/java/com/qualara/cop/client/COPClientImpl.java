package com.qualara.cop.client;

import com.qualara.cop.Copyright;
import com.qualara.cop.schema.ClusterCriteria;
import com.qualara.cop.schema.ClusterId;
import com.qualara.cop.schema.ConfigFile;
import com.qualara.cop.schema.ConfigFileArray;
import com.qualara.cop.schema.ConfigFilesRequest;
import com.qualara.cop.schema.ManagedServer;
import com.qualara.cop.schema.PropertyValue;
import com.qualara.cop.schema.Request;
import com.qualara.cop.schema.Response;
import com.qualara.cop.schema.ServerCluster;
import com.qualara.cop.schema.ServiceCriteria;
import com.qualara.cop.schema.ServiceRequest;
import com.qualara.cop.schema.SpssService;
import com.qualara.cop.schema.StatusResponse;
import com.qualara.cop.schema.types.State;
import com.qualara.cop.util.ManagedServerHelper;
import com.qualara.cop.ws.axis.ConfigurationService;
import com.qualara.cop.ws.axis.RoutingService;
import com.qualara.cop.ws.axis.SPSSCOPLocator;
import com.qualara.cop.ws.axis.StatusService;
import com.qualara.security.ws.axis.WSSecurityUtil;
import com.qualara.util.crypto.SwordFish;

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
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.rpc.ServiceException;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.XMLContext;

/**
 * This class provides the implementation of COP client SDK's ICOPClient
 * interface.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
@Deprecated
public class COPClientImpl implements ICOPClientForServer, ICOPClientForRequester, ICOPServerCluster {

    // the default service config XML filename
    public static final String DEFAULT_SERVICE_CONFIG_FILENAME = "spssservice.xml";

    /**
     * Returns an instance of the SPSS COP client.
     * 
     * @return an instance of the SPSS COP client.
     */
    public static ICOPClient instance() {
    	// This lazy creation is not synchronized, so concurrent first calls can build two
    	// instances. Either way the state lives in static fields and is shared.
    	if(mSPSSCOPClient == null){
    		mSPSSCOPClient = new COPClientImpl();
        }
    	return mSPSSCOPClient;
    }
    
   /*
    * Sets the COP Requester Type. 
    * 
    * @param requesterType: Type of the requester.
    */
    public static void setRequesterType(int requesterType) {
    	mRequesterType = requesterType;
    }

   /*
    * If Web Services of COP is available returns true,  otherwise returns false.
    */
    @Override
    public boolean getCOPWSStatus() {
    	return mCOPWSStatus;
    }

    /**
     * Sets the CDS security tokens. 
     * 
     * @param copUsername the CDS username.
     * @param copPassword the CDS password.
     */
    @Override
    public void setSecurityTokens(String copUsername, String copPassword) {
    	try {
    		// if the username is in the <providerId>/(domain/)username format, parse it here to get
    		// the provider ID and save it into the config too.
    		Matcher matcher = SECURITY_TOKEN_PATTERN.matcher(copUsername);
    		// Only a username with two slashes carries a provider ID. A blank provider part, as in
    		// "//u", keeps the provider ID already stored.
    		if (matcher.matches()) {
    			String providerId = matcher.group(1).trim();
    			if (providerId.length() > 0) {
    				mSpssService.setProviderId(providerId);
    			}
    		}
          mSpssService.setUsername(copUsername);
          // The password is kept only in encrypted form in the config; getCOPPassword decrypts it
          // whenever a service proxy is built.
          mSpssService.setPassword(SwordFish.encrypt(copPassword));
          saveServiceXMLFile();
    	} catch (Exception e) {
         mLogger.warning(e.getLocalizedMessage());
      }
    }
    
    /**
     * Sets the CDS security tokens. 
     * 
     * @param copUsername the CDS username.
     * @param copPassword the CDS password.
     * @param providerId the security provider ID.
     */
    @Override
    public void setSecurityTokens(String copUsername, String copPassword, String providerId) {
       try {
          mSpssService.setUsername(copUsername);
          mSpssService.setPassword(SwordFish.encrypt(copPassword));
          mSpssService.setProviderId(providerId);
          saveServiceXMLFile();
       } catch (Exception e) {
          e.printStackTrace();
       }
    }

    /*
     * Sets the cached ssoToken string.
     * 
     * @param ssoToken: the ssoToken string.
     * 
     * @return void.
     */
    @Override
    public void setSsoToken(Object ssoToken) {
       mLogger.fine("Set SSO Token:" + ssoToken);
       mSSOToken = ssoToken;
    }

    /*
     * Sets the COP HostName and PortNumber.
     * 
     * @param hostName: Name of the server where COP is running.
     * @param portNumber: Port Number of the COP service.
     * 
     * @return void.
     */
    @Override
    public void setCOPHostAndPort(String hostName, int portNumber) {
      mLogger.fine("Set COP HostName:" + hostName + " PortNumber:" + portNumber);

      mSpssService.setHost(hostName);
      mSpssService.setPort(Integer.toString(portNumber));
      // This overload always turns SSL off and drops any stored context root from the URL, which
      // ends in "/".
      mSpssService.setSsl(Boolean.FALSE.toString());
      try {
		mCopURL = "http://"+hostName+":"+portNumber+"/";
	    saveServiceXMLFile();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /*
    * Sets the COP HostName and PortNumber.
    * 
    * @param hostName: Name of the server where COP is running.
    * @param portNumber: Port Number of the COP service.
    * @param copSSLOn: flag enabling SSL on COP server.
    * 
    * @return void.
    */
   @Override
   public void setCOPHostAndPort(String hostName, int portNumber, boolean copSSLOn) {
      mLogger.fine("Set COP HostName:" + hostName + " PortNumber:" + portNumber + " SSLFlag:" + copSSLOn);

      mSpssService.setHost(hostName);
      mSpssService.setPort(Integer.toString(portNumber));
      mSpssService.setSsl(Boolean.toString(copSSLOn));
      if (copSSLOn == false) {
        mCopURL = "http://" + hostName + ":" + portNumber + "/";
      } else {
          mCopURL = "https://" + hostName + ":" + portNumber + "/";
      }
      try {
          saveServiceXMLFile();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /*
    * Sets the COP HostName and PortNumber.
    * 
    * @param hostName: Name of the server where COP is running.
    * @param portNumber: Port Number of the COP service.
    * @param copSSLOn: flag enabling SSL on COP server.
    * @param contextRoot: The context root of the application server to which
    * SIT0 is deployed. e.g. "spss" for tomcat server
    * 
    * @return void.
    */
   @Override
   public void setCOPHostAndPortContextRoot(String hostName, int portNumber,
                boolean copSSLOn, String contextRoot)
   {
      mLogger.fine("Set COP HostName:" + hostName + " PortNumber:" + portNumber
             + " SSLFlag:" + copSSLOn + "Context Root:" + contextRoot);

      mSpssService.setHost(hostName);
      mSpssService.setPort(Integer.toString(portNumber));
      mSpssService.setSsl(Boolean.toString(copSSLOn));
      // The context root is normalized before it is stored, so the saved value and the URL always
      // start and end with "/".
      contextRoot = normalizeContextRoot(contextRoot);
      mSpssService.setContextRoot(contextRoot);
      if (copSSLOn == false)
         mCopURL = "http://" + hostName + ":" + portNumber + contextRoot;
      else
         mCopURL = "https://" + hostName + ":" + portNumber + contextRoot;

      try {
          saveServiceXMLFile();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /*
    * Normalize the context root of the web application.
    *
    * @param contextRoot The context root of the web application
    *
    * @return The context root of the web application
    */
   private String normalizeContextRoot(String contextRoot) {
      String normalizedRoot = contextRoot;

      if (normalizedRoot != null) {
          // Remove white spaces from both ends
          normalizedRoot = normalizedRoot.trim();
          // Blank and null roots both become "/"; "spss" becomes "/spss/", and "/spss/" is left
          // unchanged.
          if (normalizedRoot.length() == 0)
              normalizedRoot = "/";
          else {
              // Make sure the root starts and ends with a slash
              if (normalizedRoot.charAt(0) != '/')
                  normalizedRoot = "/" + normalizedRoot;

              if (normalizedRoot.charAt(normalizedRoot.length()-1) != '/')
                  normalizedRoot = normalizedRoot + "/";
          }
      } else
          normalizedRoot = "/";

      return normalizedRoot;
   }

    /**
     * Sends a service sanity check request to the ACS.
     * 
     * @return true if the ACS web services are available, else false.
     */   
    @Override
    public boolean sendCOPSanityRequest() {
    	mLogger.fine("Sending COP Sanity Request");
    	try {    		
    		Request request = new com.qualara.cop.schema.Request();
    		com.qualara.cop.schema.Response resp = getRountingService().sanityCheck(request);
    		String respString = resp.getResp();
    		// mCOPWSStatus is set to true only on "success" and to false only on an exception. Any
    		// other reply leaves the previous value in place, so a stale true can persist.
    		if (respString.equals("success"))
    			mCOPWSStatus = true;
    	} catch (Exception e) {
    		mCOPWSStatus = false;
    	}
    	return mCOPWSStatus;
    }

    /*
     * Return SpssServiceInstance for Service Information
     *  
     * @return SPSSService instance.
     */
    @Override
    public SpssService getSpssServiceInstance() {
    	return mSpssService;
    }

    /*
     * Enables system load average.
     * 
     * @param interval: Optional,  interval in seconds to monitor system load average.
     * 
     * @return true if successfully enabled.
     */
    @Override
    public boolean enableSystemLoadAverage(int interval)  {
    	mEnableSystemLoad = true;
 	    // A non-positive interval falls back to 5 seconds. The new interval takes effect only when
 	    // the load timer is next created.
 	    if (interval > 0) {
 		  mSystemLoadMonitorInterval = interval;
 	    } else {
     	  mSystemLoadMonitorInterval = DEFAULT_SYSTEMLOAD_MONINTERVAL;
 	    }
 	    if (OperatingSystemMonitorUtil.getOSType() == OperatingSystemMonitorUtil.OSType.WIN) {
 		  OperatingSystemMonitorUtil.startPerformanceCounters();
 	    }
    	return mEnableSystemLoad;
    }

    /**
     * Disables the system load average reporting to ACS.
     * 
     * @return true if successfully disabled.
     */
    @Override
    public boolean disableSystemLoadAverage() {
    	mEnableSystemLoad = false;
 	    if (OperatingSystemMonitorUtil.getOSType() == OperatingSystemMonitorUtil.OSType.WIN) {
 		  OperatingSystemMonitorUtil.stopPerformanceCounters();
 	    }
 	    // Clearing the field allows startSystemLoadReportingToCOP to create a fresh timer later.
 	    if (mSystemLoadTimer != null) {
 		  mSystemLoadTimer.cancel();
 		  mSystemLoadTimer = null;
 	    }
    	return mEnableSystemLoad;
    }

    /*
     * Registers the service to the ACS with existing configuration data.
     * 
     * @return true if the registration was successful, or false if it was unsuccessful.
     */
    @Override
    public boolean registerService() {
    	boolean resp = false;
    	
		try {
			sendRegisterRequest();
			resp = true;
		} catch (Exception e) {
			resp = false;
		}
    	return resp;
    }

    /*
     * Registers the service to the ACS with the provided parameters. 
     * 
     * @param serviceType: The service type.
     * @param serviceName: The service name.
     * @param serviceState: The service state.
     * @param serviceDescription:  The service description.
     * @param servicePropertyValues: The collection of property/value pairs for
     * this service.
     * 
     * @return true if the registration was successful, or false if it was unsuccessful.
     */
    @Override
    public boolean registerService(String serviceType, String serviceName,
             String serviceState,
             String serviceDescription,
             Vector<PropertyValue> servicePropertyValues)  {
    	boolean resp = false;

        if (initializeCOPClient(serviceType, serviceName, serviceState,
                 serviceDescription, servicePropertyValues)) {
			try {
				sendRegisterRequest();
				resp = true;
			} catch (Exception e) {
				resp = false;
			}
		}
		
    	return resp;
    }

    /*
     * Updates the ACS with changes to the service state, a property, or a property value.
     * 
     * @param serviceState: The updated state of the service; null can be used if the state has not changed.
     * @param servicePropertyValues: The collection shared property/value pairs
     * whose value has changed; simple properties that are considered "dirty" will
     * also be sent in the request. The collection may be null if no property/value
     * pairs are to be sent in the update.
     * @param sync: A true value sends the update synchronously. A false value
     * schedules the update to be sent asynchronously.
     * 
     * @return true if the response was sent successfully (synchronous), or the
     * request has been submitted successfully (in asynchronous mode).
     */
    @Override
    public boolean updateService(String serviceState,
             Vector<PropertyValue> servicePropertyValues,
             boolean sync) {
    	return updateService(null, serviceState, null, servicePropertyValues, sync);
    }

    
    /*
     * Updates the ACS with changes to the service state, a property, or a property value.
     * 
     * @param serviceName: If non null,  this string updates the name of this service in ACS DB.
     * @param serviceState:  The updated state of the service; null can be used if the state has not changed.
     * @param serviceDescription: If non null,  this string updates the description of this service in ACS DB.  
     * @param servicePropertyValues:  The collection shared property/value pairs
     * whose value has changed; simple properties that are considered "dirty" will
     * also be sent in the request. The collection may be null if no property/value
     * pairs are to be sent in the update.
     * @param sync: A true value sends the update synchronously. A false value
     * schedules the update to be sent asynchronously.
     * 
     * @return true if the response was sent successfully (synchronous), or the
     * request has been submitted successfully (in asynchronous mode).
     */
    @Override
    public boolean updateService(String serviceName,
             String serviceState,
             String serviceDescription,
             Vector<PropertyValue> servicePropertyValues,
             boolean sync) {
    	
    	boolean resp = false;

        if (initializeCOPClient(null, serviceName, serviceState, serviceDescription, servicePropertyValues)) {
			if(!sync){
				if(mUpdateRequestTimer!=null){
					mUpdateRequestTimer.cancel();
				}
				// DEFAULT_UPDATE_REQUEST_TIMEOUT is 2, so the asynchronous send runs 2000 ms
				// later. Scheduling again inside that window cancels the pending send, so bursts
				// of updates collapse into one send of the latest managed server state.
				int delay = DEFAULT_UPDATE_REQUEST_TIMEOUT * 1000;
				mUpdateRequestTimer = new Timer();
				mUpdateRequestTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						// Errors from the asynchronous send are swallowed; the caller has already
						// been told true and gets no signal if it fails.
						try{
							sendUpdateRequest();
						}catch (Exception e) {
						}
					}
				}, delay);
				resp = true;
			}else{
				try {
					sendUpdateRequest();
					resp = true;
				} catch (Exception e) {
					resp = false;
				} 
			}
		}
		
    	return resp;
     }
     
    /*
     * Updates the ACS with changes to the service name,  state, description or
     * service properties/values this is done synchronously.
     * 
     * @param serviceName: If non null,  this string updates the name of this service in ACS DB. 
     * @param serviceState: The updated state of the service; null can be used if the state has not changed. 
     * @param serviceDescription: If non null,  this string updates the description of this service in ACS DB. 
     * @param servicePropertyValues: The collection shared property/value pairs whose
     * value has changed; simple properties that are considered "dirty" will
     * also be sent in the request. The collection may be null if no property/value
     * pairs are to be sent in the update.
     * 
     * @return true if the update was sent successfully.
     * @throws IOException 
     * @throws ServiceException 
     */
    @Override
    public boolean updateServiceSynchronously(String serviceName, String serviceState,
             String serviceDescription, Vector<PropertyValue> servicePropertyValues) throws ServiceException, IOException  {
    	
    	boolean resp = false;
        if (initializeCOPClient(null, serviceName, serviceState, serviceDescription, servicePropertyValues)) {
			 // Unlike the other update paths, network and IO failures propagate to the caller here
			 // instead of being turned into false.
			 sendUpdateRequest();
			 resp = true;
		}
    	return resp;
    }
    
    
    /*
     * Sets the path to indicate an alternative location for the 
     * required COP configuration file (spssservice.xml) and loads
     * the configuration file from there.
     * 
     * @param dirPath: The path to the directory that will contain the
     * spssservice.xml file when it gets re-created.
     */
    @Override
    public void setConfigFileDirPath(String dirPath) {
    	// Null, empty and non-directory paths are ignored, and the previous config location stays
    	// in use.
    	if (dirPath == null || dirPath.equals(""))
    		return;
    	
    	// we want only valid directory paths.
    	File dir = new File(dirPath);
    	if (dir != null && dir.exists() && dir.isDirectory()) {
    		mUseExtConfigFile = true;
    		mServerConfigFileName = dirPath + File.separatorChar + DEFAULT_SERVICE_CONFIG_FILENAME;
    		try {
    			loadServiceXMLFile();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    }

    /**
     * Similar to startCOPClient( ), but may be called multiple times to update the initial configuration information.
     * 
     * @param serviceType: If non null, this string updates the service type.
     * @param serviceName: If non null, this string updates the service name.
     * @param serviceState: If non-null, this string updates the service state.
     * @param serviceDescription: If non-null, this string updates the service description, if any.
     * @param servicePropValues: The collection property/value pairs for the service; the collection
     * may be null if no property/value pairs are to be sent in the update.
     * 
     * @return true if the request has been successfully initialized.
     */
    @Override
    public boolean initializeCOPClient(String serviceType,
	             String serviceName, String serviceState,
	             String serviceDescription,
	             Vector<PropertyValue> servicePropValues) {

    	boolean resp = false;
		try {
			// update the service config file
			// so make sure we are not over-writing an existing config
			try {
				// A missing or unreadable config file gives an IOException; in that case the
				// current in-memory configuration is written out to create the file, while parse
				// errors are only logged.
				loadServiceXMLFile();
			} catch (java.io.IOException ioe) {
				try {
					saveServiceXMLFile();
				} catch (Exception e) {
					mLogger.warning(e.getLocalizedMessage());
				}
			} catch (Exception ex) {
				mLogger.warning(ex.getLocalizedMessage());
			}

			// If this is the first time, create a new managed server
			if (mSpssService.getManagedServer() == null) {
				mManagedServer = new ManagedServer();
				mManagedServer.setIdentifier("-1");
				mManagedServer.setServiceType("UNKNOWNSERVICE");
				mManagedServer.setState(State.UNKNOWN);
				mSpssService.setManagedServer(mManagedServer);
			}

			if (serviceType != null)
				mManagedServer.setServiceType(serviceType);

			if (serviceName != null && serviceName.equals("") == false)
				mManagedServer.setName(serviceName);

			if (serviceDescription != null
					&& serviceDescription.equals("") == false)
				mManagedServer.setDescription(serviceDescription);

			if (serviceState != null && serviceState.equals("") == false)
				mManagedServer.setState(ManagedServerHelper.getState(serviceState));

			if (servicePropValues != null && servicePropValues.size() > 0)
				ManagedServerHelper.addPropertyValues(mManagedServer, servicePropValues);

			// Add number of processors, and system load
			int nocpus = OperatingSystemMonitorUtil.getTotalNumberOfCores();
			ManagedServerHelper.addPropertyValue(mManagedServer, ManagedServerHelper.getNumCpuCoresPropertyValue(nocpus));			
			ManagedServerHelper.addPropertyValue(mManagedServer, ManagedServerHelper.getSystemLoadPropertyValue(1.0));
			saveServiceXMLFile();
			resp = true;
    	} catch (Exception e) {
    		e.printStackTrace();
    		resp = false;
    	}
    	return resp;
    }
    
    /**
     * Enables the COP client.
     * 
     * @return true if the periodic registration has been scheduled.
     */
    @Override
    public boolean startCOPClient() {
    	try {
			loadServiceXMLFile();
		}catch (IOException ioe) { 
    		try {
    			saveServiceXMLFile();
    		}catch(Exception e) {
    			mLogger.warning(e.getLocalizedMessage());
    		}
    	} catch (Exception ex) {
    		mLogger.warning(ex.getLocalizedMessage());
    	}
    	startSanityCheckTimer();
    	sendCOPSanityRequest();
    	// Load failures only log, so startup continues with whatever state is in memory. A null
    	// mManagedServer means nothing can be registered, but the sanity timer has already been
    	// started by then.
    	if (mManagedServer == null)
    		return false;
    	// set the managed server runtime state
    	mManagedServer.setState(State.RUNNING);
    	
    	// Add number of processors, and system load
    	int nocpus = OperatingSystemMonitorUtil.getTotalNumberOfCores();
    	ManagedServerHelper.addPropertyValue(mManagedServer, ManagedServerHelper.getNumCpuCoresPropertyValue(nocpus));			
    	ManagedServerHelper.addPropertyValue(mManagedServer, ManagedServerHelper.getSystemLoadPropertyValue(1.0));
    	
    	if (mEnableSystemLoad)
    		startSystemLoadReportingToCOP(); 

    	try {
			saveServiceXMLFile();
		} catch (Exception e) {
			mLogger.warning(e.getLocalizedMessage());
		}
    	
    	int delay = 1*1000;
        // The registration period comes from the managed server's properties in seconds; 0 falls
        // back to 120 s. The first registration runs 1 s after start.
        int period = ManagedServerHelper.getRegisterTimeout(mManagedServer)*1000;
        // set to default timeout value if it doesn't look valid
        if (period == 0) 
           period = DEFAULT_REGISTER_TIMEOUT*1000;
        
    	if(mCOPClientTimer!=null){
			mCOPClientTimer.cancel();
		}
    	mCOPClientTimer = new Timer();
    	
		mCOPClientTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				try {

					// Each tick reloads the file, so edits to spssservice.xml made on disk are
					// picked up before the next registration.
					loadServiceXMLFile();

					if (mManagedServer != null) {
						
						sendRegisterRequest();
						
						// Seeing a STOPPED state cancels the periodic registration, including a
						// state written to the file by another process.
						if (mManagedServer.getState().equals(State.STOPPED)) {
							cancel();
							// Cancelling the timer from inside its own task stops any later runs;
							// the current run completes normally.
							mCOPClientTimer.cancel();
						}
					} else {
						cancel();
						mCOPClientTimer.cancel();
					}
				} catch (Exception e) {
					mLogger.warning(e.getLocalizedMessage());
				}
			}
		}, delay, period);
		
		return true;
    }

	/**
     * Disables the COP client
     * 
     * @return always true.
     */
    @Override
    public boolean stopCOPClient()  {
		try {
			loadServiceXMLFile();
		} catch (Exception e) {
			mLogger.warning(e.getLocalizedMessage());
		}
    	if(mCOPClientTimer!=null) {
            mCOPClientTimer.cancel();
        }
    	if(mSanityCheckTimer != null) {
    		mSanityCheckTimer.cancel();
    	}
    	try {
    		// we are stopping this service
    		mManagedServer.setState(State.STOPPED);

    		// up date our status accordingly
    		sendRegisterRequest();
    	} catch (Exception e) {
			mLogger.warning(e.getLocalizedMessage());
		}
		return true;
    }

	/**
     * Retrieves the configuration files for the registered service instance from 
     * the configuration repository managed by ACS.
     * 
     * @param outputLoc: The location to write the configuration file.  If this is
     * null the configuration files are only returned and not written to 
     * disk.  The configuration file objects will still be accessible even if this 
     * is null.
     * @return An array of ConfigFile objects,  each containing all the information
     * for one configuration file stored in the repository.  If this is null, an
     * error has occurred.
     * @throws RemoteException 
     * @throws ServiceException 
     * @throws MalformedURLException 
     */
    @Override
    public ConfigFile[] getSPSSServiceConfigFiles(String outputLoc) throws ServiceException, RemoteException, MalformedURLException {
    	ConfigFile[] files = null;
		try {
			loadServiceXMLFile();
		} catch (Exception e) {
			mLogger.warning(e.getLocalizedMessage());
			return null;
		}
		try {
	    	ConfigFilesRequest request = new ConfigFilesRequest();

	    	request.setId(getIdentifiactionNumber());
	    	request.setServiceType(mManagedServer.getServiceType());

	    	files = getConfigurationService().getServiceConfigFiles(request);

	    	if (files != null && outputLoc != null) {
	    		for (int i = 0; i < files.length; i++) {
	    			byte[] bytes = files[i].getContent();
	    			String filename = outputLoc + File.separatorChar + files[i].getFileName();
	    			try {
	    				// Server-supplied file names such as "../x" are rejected after
	    				// canonicalization, so every write stays strictly inside outputLoc.
	    				if (!isInsideDirectory(outputLoc + File.separatorChar, filename)) {
	    					throw new IOException("Config file name resolves outside the output location: " + files[i].getFileName());
	    				}
	    				OutputStreamWriter oWriter = new OutputStreamWriter(new FileOutputStream(filename), "UTF-8");
	    				// The content is decoded with the platform default charset and then
	    				// written as UTF-8, so non-ASCII content can change between server and
	    				// disk.
	    				oWriter.write(new String(bytes));
	    				oWriter.close();
	    			} catch (Exception e) {
	    				mLogger.warning(e.getLocalizedMessage());
	    				files = null;
	    			}
	    		}
	    	}
		}catch (IOException e) {
			files = null;
		}
    	return files;
    }

    private static boolean isInsideDirectory(String dirPath, String filePath) throws IOException {
    	String base = new File(dirPath).getCanonicalPath();
    	if (!base.endsWith(File.separator)) {
    		base = base + File.separator;
    	}
    	String target = new File(filePath).getCanonicalPath();
    	// The length check rejects a target equal to the directory itself. The trailing separator
    	// prevents "/out" from matching a sibling such as "/outside".
    	return target.startsWith(base) && target.length() > base.length();
    }

	/**
     * Stores the configuration files for this service instance with 
     * ACS's configuration repository.
     * 
     * @param files: The fully qualified filenames of all the files to be
     * stored in the ACS configuration repository.
     * 
     * @return true if the configuration files have been successfully sent to the
     * ACS configuration repository.
     */
    @Override
    public boolean storeSPSSServiceConfigFiles(String[] files) {
    	try {
			loadServiceXMLFile();
		} catch (Exception e) {
			mLogger.warning(e.getLocalizedMessage());
			return false;
		}

    	ConfigFileArray configFileArray = new ConfigFileArray();

    	try {    		
    		for (int i = 0; i < files.length; i++) {
    			// A "-s" argument, which may come from a command line, is skipped instead of being
    			// treated as a file name.
    			if(files[i].equals("-s")){
    				continue;
    			}
    			File file = new File(files[i]);
    			if (file == null || file.isFile() == false) 
    				continue;

    			ConfigFile configFile = new ConfigFile();
    			configFile.setIdentifier(mManagedServer.getIdentifier());
    			// Only the last path segment after the platform separator is stored as the file
    			// name.
    			configFile.setFileName(files[i].substring(files[i].lastIndexOf(File.separatorChar)+1));
    			configFile.setTimestamp(Long.toString(System.currentTimeMillis()));
    			configFile.setDescription("Test file");
    			File binaryFile = new File(files[i]);
    			FileInputStream fileInputStream = new FileInputStream(binaryFile);
    			long fileSize = binaryFile.length();
    			// The buffer is sized to the whole file, and the full buffer is written on every
    			// read. This relies on the first read filling it; files over 2 GB overflow the int
    			// cast.
    			byte[] byteArray = new byte[(int) fileSize];
    			try {
    				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    				while (fileInputStream.read(byteArray) > 0) {
    					outputStream.write(byteArray);
    				}
    				fileInputStream.close();
    				configFile.setContent(outputStream.toByteArray());
    			} catch (IOException e) {
    				return false;
    			}
    			configFileArray.addConfigFile(configFile);
    		}
    		// Every eligible file is sent in a single call; an empty array is still sent when no
    		// argument names a readable file.
    		getConfigurationService().storeServiceConfigFiles(configFileArray.getConfigFile());
    	} catch (Exception e) {
    		return false;
    	}                  

    	return true;
    }
    
    /**
     * Return a list of the services known to ACS
     * this can be an expensive call but is a good way to check
     * if the ACS web services are up and running
     * @return the known services, or null if the request failed.
     */
    @Override
    public ManagedServer[] getServices() {
    	ManagedServer[] managedServerList = null;
        try {
			 ServiceCriteria serviceCriteria = new ServiceCriteria();
			 PropertyValue[] pValue = new PropertyValue[0];
			 serviceCriteria.setPropertyValue(pValue);
			 managedServerList = getRountingService().getServices(serviceCriteria);
		} catch (Exception e) {
			managedServerList = null;
		}
    	return managedServerList;
    }
    
    /**
     * Returns an array of all services that provide the type of service identified 
     * by the serviceType parameter.
     * 
     * @param serviceType: The type of the managed services.
     * @return An array of ManagedServer objects for services that provide the type
     * of service identified by the serviceType parameter.
     */
    @Override
    public ManagedServer[] getServicesByType(String serviceType) {
    	ManagedServer[] serviceList = null;
    	try {
    		ServiceRequest request = new ServiceRequest();
    		request.setType(serviceType);
    		serviceList = getRountingService().getServicesByType(request, null);
    	}catch (Exception e) {
    		serviceList = null;
    	}
    	
    	return serviceList;
    }

    /**
     * Returns the best service instance (least load) that satisfies the specified service type and criteria. 
     * 
     * @param serviceType: The type of the managed service.
     * @return A ManagedServer object that is the best available match of the specified criteria;
     * a null value indicates that no matching service was found.
     */
    @Override
    public ManagedServer getService(String serviceType) {
    	ManagedServer service = null;
    	
    	try {
    		ServiceRequest request = new ServiceRequest();
    		request.setType(serviceType);
    		ServiceCriteria serviceCriteria = new ServiceCriteria();
    		PropertyValue[] pValue = new PropertyValue[0];
    		serviceCriteria.setPropertyValue(pValue);
    		service = getRountingService().getService(request, serviceCriteria);
    	}catch (Exception e) {
    		service = null;
    	}
    	
    	return service;
    }

    @Override
    public ManagedServer getServiceById(String Id) {
    	ManagedServer service = null;
    	
    	try {
    		ServiceRequest request = new ServiceRequest();
    		request.setId(Id);
    		service = getRountingService().getServiceById(request);
    	}catch (Exception e) {
    		service = null;
    	}
    	
    	return service;
    }

    @Override
    public ServerCluster[] getServerClusters() {
    	ServerCluster[] clusterList = null;
    	
    	try {
    		Request request = new Request();
    		clusterList = getRountingService().getServerClusters(request);
    	}catch (Exception e) {
    		clusterList = null;
    	}
    	
    	return clusterList;
    }

    @Override
    public ServerCluster getServerCluster(String clusterId) {
    	ServerCluster cluster = null;
    	
    	try {
    		ClusterId cId = new ClusterId();
    		cId.setId(clusterId);
    		cluster = getRountingService().getServerCluster(cId);
    	}catch (Exception e) {
    		cluster = null;
    	}
    	return cluster;
    }

    @Override
    public ManagedServer[] getServicesFromCluster(String clusterId) {
    	ManagedServer[] serviceList = null;
    	
    	try {
    		ClusterId cId = new ClusterId();
    		cId.setId(clusterId);
    		serviceList = getRountingService().getServicesFromServerCluster(cId);
    	}catch (Exception e) {
    		serviceList = null;
    	}
    	return serviceList;
    }

    @Override
    public ManagedServer getServiceFromCluster(ClusterCriteria inClusterCriteria) {
    	ManagedServer service = null;
    	
    	try {
    		service = getRountingService().getServiceFromServerCluster(inClusterCriteria);
    	}catch (Exception e) {
    		service = null;
    	}
    	
    	return service;
    }

    @Override
    public String createClusterServer(ServerCluster inServerCluster) {
    	String id = null;
    	
    	try {
    		ClusterId clusterId = getRountingService().createServerCluster(inServerCluster);
    		if (clusterId!=null)
    		   id = clusterId.getId();
    	}catch (Exception e) {
    		id = null;
    	}
    	
    	return id;
    }
    
    @Override
    public boolean deleteClusterServer(ClusterId inClusterId) {
    	boolean result = false;
    	
    	try {
    		com.qualara.cop.schema.Response resp = getRountingService().deleteServerCluster(inClusterId);
    		// The server signals success with the reply "0". Any other reply, or a null reply,
    		// counts as failure.
    		if (resp.getResp().equals("0"))
    			result = true;
    	}catch (Exception e) {
    		result = false;
    	}
    	
    	return result;
    }
    
    @Override
    public boolean updateClusterServer(ServerCluster inServerCluster) {
    	boolean result = false;
    	
    	try {
    		com.qualara.cop.schema.Response resp = getRountingService().updateServerCluster(inServerCluster);
    		if (resp.getResp().equals("0"))
    			result = true;
    	}catch (Exception e) {
    		result = false;
    	}
    	
    	return result;
    }

    /**
     * Initialize the ACS client class.
     */
    private  COPClientImpl() {
       // Force the use of the Xerces SAX parser to parse the XML.
       System.setProperty("org.xml.sax.parser", "org.apache.xerces.parsers.SAXParser");
       
       // Castor mapping logging is limited to warnings, which keeps every load, and the periodic
       // reloads, from filling the log.
       Logger.getLogger(org.exolab.castor.mapping.Mapping.class.getName()).setLevel(Level.WARNING);
       // read configuration file
       File configFile = new File(getServerConfigFile());
       // The file is loaded here only if it already exists; otherwise the built-in defaults stay
       // until a later load or save.
       if (configFile.canRead())
       try {
    	   loadServiceXMLFile();
       } catch (Exception e) {
           mLogger.warning(e.getLocalizedMessage());
    	   
       }
    }
    /**
     * This routine reads in the Service xml configuration file
     * @throws MappingException 
     * @throws java.net.MalformedURLException 
     * @throws IOException 
     * @throws ValidationException 
     * @throws MarshalException 
     */
    private synchronized void loadServiceXMLFile() throws MappingException, 
    MalformedURLException, IOException, ValidationException, MarshalException{
    	Mapping mapping = new Mapping();
 		// The Castor mapping is read from the same URL as the config file itself and is added to
 		// the shared static XMLContext on every load, so mappings accumulate across calls.
 		mapping.loadMapping(getServerConfigFileURL());
 		mXMLContext.addMapping(mapping);
 		// The reader is closed only on the success path; an unmarshal exception leaves the file
 		// handle open.
 		Reader xmlReader = new InputStreamReader(new FileInputStream(getServerConfigFile()), "UTF-8");
 		Unmarshaller unmarshaller = mXMLContext.createUnmarshaller();
 		unmarshaller.setClass(SpssService.class);
 		// Loading replaces the whole static SpssService, so host, credentials and managed server
 		// set in memory but not saved (for example by a requester-type client) are discarded here.
 		mSpssService = (SpssService) unmarshaller.unmarshal(xmlReader);
 		mManagedServer = mSpssService.getManagedServer();
        // If this is the first time, create a new managed server
        if (mManagedServer == null) {
			mManagedServer = new ManagedServer();
			mManagedServer.setIdentifier("-1");
			mManagedServer.setServiceType("UNKNOWNSERVICE");
			mManagedServer.setState(State.UNKNOWN);
			mSpssService.setManagedServer(mManagedServer);
        }
       xmlReader.close();
       //
       // Now set the CopURL based on the contents of the spssservice.xml file.
       //
       if (Boolean.parseBoolean(mSpssService.getSsl()) == false) {
           mCopURL = "http://" + mSpssService.getHost() + ":" +
                     mSpssService.getPort() + normalizeContextRoot(mSpssService.getContextRoot());
       } else {
           mCopURL = "https://" + mSpssService.getHost() + ":" +
                     mSpssService.getPort() + normalizeContextRoot(mSpssService.getContextRoot());
       }
    }
    /**
     * This writes a new xml configuration file (only for the server requester type)
     * @throws IOException 
     * @throws ValidationException 
     * @throws MarshalException 
     */
    private synchronized void saveServiceXMLFile() throws IOException, MarshalException, ValidationException {
    	// Only the server interface type ever writes the file. For the default requester type
    	// every save is a silent no-op, so the credentials and host set here live only in memory
    	// until the next load replaces them.
    	if(mRequesterType == COPClientFactory.SERVER_INTERFACE_TYPE ) {
    		// The file is opened and truncated before marshalling, so a marshalling failure leaves
    		// an empty or partial spssservice.xml, and the writer is not closed on that path.
    		OutputStreamWriter oWriter = new OutputStreamWriter(new FileOutputStream(getServerConfigFile()), "UTF-8");
            if(mSpssService!=null && mSpssService.getPassword()!=null) {
                // The stored password is decrypted and then encrypted again before every write.
                // This expects getPassword to hold a value SwordFish can decrypt; a plain-text
                // value there makes decrypt throw and aborts the save.
                mSpssService.setPassword(SwordFish.encrypt(SwordFish.decrypt(mSpssService.getPassword())));
            }
    		Marshaller marshaller = mXMLContext.createMarshaller();
    		marshaller.setWriter(oWriter);
    		// If there is no managed server info yet, create a default one
    		if (mSpssService.getManagedServer() == null) {
    			mManagedServer = new ManagedServer();
    			mManagedServer.setIdentifier("-1");
    			mManagedServer.setServiceType("UNKNOWNSERVICE");
    			mManagedServer.setState(State.UNKNOWN);
    			mSpssService.setManagedServer(mManagedServer);
    		}
    		marshaller.marshal(mSpssService);
    		oWriter.close();
    	}
    }

    private StatusResponse sendRegisterRequest() throws Exception {
    	// if there is no managed server instance, we can't do anything here
    	if (mManagedServer == null)
    		return null;
    	// A fresh registration timestamp is added before every register call, so each periodic or
    	// load-triggered registration carries the time it was sent.
    	ManagedServerHelper.addPropertyValue(mManagedServer,
    			ManagedServerHelper.getRegisterTimestampPropertyValue(System.currentTimeMillis()));

    	StatusResponse resp = getStatusService().registerService(mManagedServer);
    	
    	if(resp!=null){
    		updateIdentifiactionNumber(resp);
    	}
    	
    	// The file is rewritten after every registration so the identifier assigned by the server
    	// survives a restart; the periodic timer reloads this file before each send.
    	saveServiceXMLFile();
    	
    	return resp;
    }

    private StatusResponse sendUpdateRequest() throws ServiceException, RemoteException, MalformedURLException, IOException {
    	return getStatusService().updateService(mManagedServer);
    }

    private String getIdentifiactionNumber(){
    	return mManagedServer.getIdentifier();
    }

    private void updateIdentifiactionNumber(StatusResponse resp){
    	String identifier = mManagedServer.getIdentifier();
    	// The server-assigned id replaces the local one whenever they differ, so the "-1"
    	// placeholder is overwritten on the first successful registration. The server's name
    	// always overwrites the local name, even when it is null.
    	if(identifier==null || (identifier!=null && !identifier.equals(resp.getId()))){
    		mManagedServer.setIdentifier(resp.getId());
    	}

    	mManagedServer.setName(resp.getName());
    }

    /**
     * Helper to set the user's credentials on the specified Java proxy object.
     * Supports authentication using either a binary security token (ssoToken),
     * or username+password, or providerId+username+password. The order of preference is
     * ssoToken, username+password when the username carries the full security token format,
     * providerId+username+password, and finally username+password.
     * 
     * @param serviceProxy The Java object representing the service, to which
     * credentials are added.
     * @param ssoToken A binary security token.
     * @param providerId the security provider ID
     * @param copUsername the CDS username
     * @param copPassword the CDS password
     */
    private void setCredentials(Remote serviceProxy, Object ssoToken, String providerId, String copUsername, String copPassword) {
       // The pattern needs exactly two slashes, so "JohnDoe" and "JohnDoe/johndoe" do not match
       // and fall to the providerId or plain-username branches, while "p/d/u" and "p//u" match.
       // copUsername must be non-null or this line throws before the ssoToken check.
       Matcher matcher = SECURITY_TOKEN_PATTERN.matcher(copUsername);
       if (ssoToken != null) {
    	   // ssoToken must be a byte[] here; any other object set through setSsoToken throws a
    	   // ClassCastException when a service proxy is built. The bytes are turned into a String
    	   // with the platform default charset.
    	   String token = new String((byte[])ssoToken);
           WSSecurityUtil.addBinarySecurityToken(serviceProxy, token);    	   
       }
       else {
           if (matcher.matches()) {
               // the username already contains the provider ID and domain
               WSSecurityUtil.addUsernameToken(serviceProxy, copUsername, copPassword);
           } else {
               if (providerId != null) {
            	   // Parse the username to extract domain and username
            	   int index = copUsername.indexOf('\\');
            	   if (index == -1)
            		   index = copUsername.indexOf('/');
            	   String domain = null;
            	   String username = copUsername;
            	   if (index != -1) {
            		   domain = copUsername.substring(0, index);
            		   username = copUsername.substring(index + 1);
            	   }
            	   
                   WSSecurityUtil.addUsernameToken(serviceProxy, providerId, domain, username, copPassword);            	   
               }
               else {
                   WSSecurityUtil.addUsernameToken(serviceProxy, copUsername, copPassword);
               }
           }
       }
    }

    private RoutingService getRountingService() throws ServiceException,
             MalformedURLException, IOException {
    	SPSSCOPLocator locator = new SPSSCOPLocator();
    	// A fresh proxy with current credentials is built on every call, so changes to the host,
    	// token or password take effect on the next request.
    	RoutingService rountingService = locator.getRouting(new URL(mCopURL+ROUTING_WEBSERVICE_URL));
    	setCredentials(rountingService, mSSOToken, getProviderId(), getCOPUserName(), getCOPPassword());
    	return rountingService;
    }

    private StatusService getStatusService() throws ServiceException,
             MalformedURLException, IOException {
    	SPSSCOPLocator locator = new SPSSCOPLocator();
    	StatusService statusService = locator.getStatus(new URL(mCopURL+STATUS_WEBSERVICE_URL));
		setCredentials(statusService, mSSOToken, getProviderId(), getCOPUserName(), getCOPPassword());
		return statusService;
    }

    private ConfigurationService getConfigurationService() throws ServiceException,
             MalformedURLException, IOException {
    	SPSSCOPLocator locator = new SPSSCOPLocator();
    	ConfigurationService configurationService = locator.getConfiguration(new URL(mCopURL+CONFIGURATION_WEBSERVICE_URL));
		setCredentials(configurationService, mSSOToken, getProviderId(), getCOPUserName(), getCOPPassword());
		return configurationService;
    }

    private String getCOPUserName() {
        return mSpssService.getUsername();
    }

    private String getCOPPassword() throws IOException {
        return SwordFish.decrypt(mSpssService.getPassword());
    }
    
    private String getProviderId() throws IOException {
        return mSpssService.getProviderId();
    }


    private void startSanityCheckTimer() {
    	if(mSanityCheckTimer != null) {
    		mSanityCheckTimer.cancel();
    	}	
    	 // 10 * 10 is 100 ms before the first check; checks then repeat every 120 s and refresh
    	 // mCOPWSStatus.
    	 int delay = 10 * 10;          // start after 100 milliseconds
         int period = 120 * 1000;     // repeat every 120 second.

    	mSanityCheckTimer = new Timer();

        // Schedule to run after every X second
        mSanityCheckTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
            		try {
            			sendCOPSanityRequest();
            		} catch (Exception e) {
            			mLogger.warning(e.getLocalizedMessage());
            		}
            }
         }, delay, period);
    }
    
    
    private URL getServerConfigFileURL() throws MalformedURLException {
      File file = new File(getServerConfigFile());
       return file.toURL();
   }

   //
   // This method returns the full path to spssservice.xml on the local filesystem.
   //
   private String getServerConfigFile() {
     // Once setConfigFileDirPath has accepted a directory, that path is used as-is and the
     // application.home lookup is skipped.
     if (mUseExtConfigFile)
    	 return mServerConfigFileName;

     String fileName = mServerConfigFileName;
     // The lookup order is the application.home system property, then the canonical working
     // directory. If that directory does not exist, the bare file name is returned and resolves
     // against the working directory.
     String dirName = System.getProperty("application.home");

      try {
          if (dirName == null) {
              dirName = new File(".").getCanonicalPath();
      }

      File fileDir = new File(dirName);
      if (fileDir != null && fileDir.exists() && fileDir.isDirectory()) {
         fileName = dirName + File.separatorChar + mServerConfigFileName;
      }
   } catch (Exception e) {
      mLogger.warning(e.getLocalizedMessage());
   }
      return fileName;
    }
    
   private void startSystemLoadReportingToCOP() {
	   int delay = 1 * 1000; // start after 1 second
	   int period = mSystemLoadMonitorInterval * 1000;
	   if (period <= 0 )  // We allow for default value of 5 seconds if not specified
	       period = DEFAULT_SYSTEMLOAD_MONINTERVAL * 1000;
	   
	   // Only one load timer runs at a time. A later call with a changed interval does not
	   // reschedule it until disableSystemLoadAverage clears the timer.
	   if(mSystemLoadTimer != null) {
		   // Timer thread is already running
		   return;
	   }
	   mLogger.info("Start System Load Reporting Timer thread.");

	   mSystemLoadTimer = new Timer();

	   // Schedule to run after every X second
	   mSystemLoadTimer.scheduleAtFixedRate(new TimerTask() {
		   @Override
		   public void run() {
			   try {
				   mLogger.fine("Calculate System Load Average.");
				   if (mManagedServer != null && mEnableSystemLoad){
   					   double systemLoadAvg = OperatingSystemMonitorUtil.getSystemLoadAverage();
   					   mLogger.fine("SystemLoadAvg :" + systemLoadAvg + "; PreviousSystemLoadAvg:"+ mPreviousSystemLoadAvg);
   					   // A report is sent only when the load moves by at least 9 from the last
   					   // value sent, in either direction; e.g. with a previous value of 0, a load
   					   // of 8.5 is not sent but 9.0 is. The previous value is updated only after a
   					   // send succeeds.
   					   if((systemLoadAvg >= mPreviousSystemLoadAvg + PERCENTAGE_CHANGE_SYSTEMLOAD)
   							   || (systemLoadAvg <= mPreviousSystemLoadAvg -PERCENTAGE_CHANGE_SYSTEMLOAD)){   							   
   						   mLogger.info("Sending system load Average : " + systemLoadAvg);							
   						   ManagedServerHelper.addPropertyValue(mManagedServer, ManagedServerHelper.getSystemLoadPropertyValue(systemLoadAvg));
   						   sendRegisterRequest();
   						   mPreviousSystemLoadAvg = systemLoadAvg;
   					   }						   
   					   // A STOPPED state ends both the task and its timer. The static field still
   					   // holds the cancelled timer, so a restart through startCOPClient returns
   					   // early without rescheduling it.
   					   if (mManagedServer.getState().equals(State.STOPPED)) {
   						   mLogger.warning("Managed server stated is STOPPED, so stop the System Load Reporting Timer thread.");
   						   cancel();
   						   mSystemLoadTimer.cancel();
   					   }
				   } else {
					   mLogger.warning("Managed server instance not available, so stop the System Load Reporting Timer thread.");
					   cancel();
					   mSystemLoadTimer.cancel();
				   }
			   } catch (Exception e) {
				   mLogger.warning(e.getLocalizedMessage());
			   }
		   }
	   }, delay, period);    	
   }
   
    /**
     * All state is static and shared by every caller and timer thread. Only load and save are
     * synchronized; the timers read and write these fields without locking.
     */
    private static Logger mLogger = Logger.getLogger(COPClientImpl.class.getName());
    private static COPClientImpl mSPSSCOPClient = null;
    private static int mRequesterType = COPClientFactory.REQUESTER_INTERFACE_TYPE;
    private static Timer mCOPClientTimer = null;
    private static Timer mSanityCheckTimer = null;
    private static Timer mUpdateRequestTimer = null;
    private static ManagedServer mManagedServer = null;
    private static boolean mCOPWSStatus = false;
    private static boolean mEnableSystemLoad = false;
    private static Timer mSystemLoadTimer = null;
    private static double mPreviousSystemLoadAvg = 0;
    private static int DEFAULT_SYSTEMLOAD_MONINTERVAL = 5;
    private static int mSystemLoadMonitorInterval = DEFAULT_SYSTEMLOAD_MONINTERVAL;
    private static int PERCENTAGE_CHANGE_SYSTEMLOAD = 9;
    /**
     * This is the URL used until a config file is loaded or host and port are set.
     */
    private static String mCopURL = "http://spsscop:80/";
    private static final String STATUS_WEBSERVICE_URL = "spsscop-ws/services/Status";
    private static final String ROUTING_WEBSERVICE_URL = "spsscop-ws/services/Routing";
    private static final String CONFIGURATION_WEBSERVICE_URL = "spsscop-ws/services/Configuration";
    private static XMLContext mXMLContext = new XMLContext();
    private static SpssService mSpssService = new SpssService();
    private static String mServerConfigFileName = DEFAULT_SERVICE_CONFIG_FILENAME;
    private static boolean mUseExtConfigFile = false;
    private static final int DEFAULT_REGISTER_TIMEOUT = 120; // 120 seconds
    private static final int DEFAULT_UPDATE_REQUEST_TIMEOUT = 2; // 2 seconds
    
     /**
     * This pattern is used to extract the username, domain and providerId components from a username.
     * 
     * A full username may take the following format : <providerId>/<domain>/<username>
     * 
     * A summary of the required format for each individual component is given below.
     * 
     * providerId - [ptcs-int:]<authentication mechanism>[:<unique host name>][:<port number>] e.g. (exa:az)
     * domain - domain-name (i.e. NT Domain, NIS domain, etc)
     * username - depends on which authentication mechanism is being used
     *   Windows Authentication - username
     *   Anonymous Authentication - anyusername
     *   CDS Authentication - Name
     *   AD - User or machine name (e.g. \\\\<machine name>\\<username>)
     *   LDAP - depends on the LDAP server (e.g. for IBM Directory Server, cn=<username>  )
     * 
     * Examples of valid security tokens:
     * 
     * - JohnDoe
     * - JohnDoe/johndoe
     * - ptcs-int:as:HOST-PC:9081/D2/sysUser
     * - ptcs-int:as:mp1.host.example:9081//SysUser
     * - ptcs-int:as:mp1:9081/D2/sysUser
     * 
     */
    private static final Pattern SECURITY_TOKEN_PATTERN = Pattern.compile("([^/]*)/([^/]*)/([^/]+)");
    
    private static Object mSSOToken = null;
}
