package com.qualara.java_client.core.license;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LicenseOption;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.comp_util.OSCheck;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.SyncDataMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgCommandUsage;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgQueryDaemon;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgQueryOption;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgValidateOption;
import com.qualara.java_client.core.server.packages.BackendPkg;
import com.qualara.java_client.core.server.packages.IPackage;
import com.qualara.java_client.core.server.packages.IPackageListener;
import com.qualara.java_client.core.server.packages.IPkgMgrListener;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.java_client.licensing.SPSSLic;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.util.TraceSettings;

import java.lang.reflect.Array;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;

/**
 * 
 * This is the client License Manager. The purpose of this is to
 * detect client options on behalf of the backend and front end. The front end uses
 * this service through @link com.qualara.java_client.core.license.ILicenseManager.
 * <p>The service listens to the backend package as an IPackageListener and answers
 * its synchronous license requests, while the license model itself is built from the
 * client machine licensing interface.
 * 
 * It uses the Bill Pugh Singleton pattern but can also be bound directly to a
 * backend package.
 *
 **/
public final class LicenseManager implements ILicenseManager, IPackageListener, IPkgMgrListener {
	
	private static boolean 				sLicensed;
	private static boolean 				sInitialized;
	static  private	CommandUsage		sCommandUsage = new CommandUsage();
	
	private IPackage					mBackendPackage;
	private final Hashtable<LicenseOption, OptionInformation> mOptions;
	private static final int			MAX_OPTIONS = 32;
	
	
	
	  /**
	   * Synchronized static access to retrieve the singleton
	   * instance.
	   *  
	   */
	  public static synchronized LicenseManager getLicenseManager() {
		 return LicenseManagerHolder.LICENSE_MANAGER;	
	  }
	  
	  /**
	   * Reports whether the base license was acquired during initialization.
	   * 
	   * @return boolean 
	   */
	  public static synchronized boolean isInitialized() {
		  return sLicensed;
	  }

	 /**
	   * isConnected
	   * @return boolean true/false
	   */
	  @Override
	  public final synchronized  boolean isConnected() {
		  return mBackendPackage != null;
	  }
	  
	  /**
	   * Synchronized Message Processing for incoming request messages from the 
	   * backend. Only synchronous call messages are handled; the call message
	   * signature selects the license request that is answered.
	   * 
	   * @param message to be processed
	   * @return boolean success/failed.
	   * 
	   */
	  @Override
	  public final synchronized  boolean processMessage(DataMsgWrapper message) {
		  boolean result = false;
		  
		  // Only synchronous messages of type 2 are answered. Anything else returns false without
		  // a reply, and so do unmatched signatures.
		  if (true == message.isSynchronous() && 2 == message.getMessageType()) {
			  
			  SyncDataMsg sm = (SyncDataMsg) message.getDataMsg();
			  String signature = sm.getCallMessage().signature();
			  
			  // The signature string picks the request. The call message under this signature is
			  // cast to SpsswMsgValidateOption, so the sender must put that type under it.
			  if (signature.equals("VSerializable::SpsswMsgClientTaskStatus")) {
				   
				   SpsswMsgValidateOption m = (SpsswMsgValidateOption) sm.getCallMessage();
			       
				   SpsswMsgValidateOption r = new SpsswMsgValidateOption();
			       
			       r.initialize();
			       LicenseOption opt = LicenseOption.getOption(m.getOption());
			       byte[] challenge  = m.getChallenge();
			       int    secret     = m.getSecret();
			       // The challenge and secret are passed to the licensing library and echoed back
			       // unchanged, so the backend can match the response to its request.
			       Token  token      = acquireToken(opt, challenge, secret);
			       
			       r.setOption(opt.getValue());
			       r.setErrorCode(token.mErrorcode);
			       r.setSubCode(token.mSubcode);
			       r.setChallenge(challenge);
			       r.setSecret(secret);
			       r.setResponse(token.mResp);
			       
			       result = mBackendPackage.sendSynchronousResponse(r);     
			       
			       ComponentState.trace1("Send SYNC SpsswMsgValidateOption response to backend success="+result + " bytes="+r.messageContentSize() , 0xF00);
			       
			  } else if (signature.equals("VSerializable::SpsswMsgServerTaskStatus")) {
				   
				  SpsswMsgQueryOption m = (SpsswMsgQueryOption) sm.getCallMessage();
			      SpsswMsgQueryOption r = new SpsswMsgQueryOption();
			      r.initialize();
			      LicenseOption opt = LicenseOption.getOption(m.getOption());
			      OptionInformation i = queryClientOption(opt);		
			      r.setMaximumRelease(i.mProduct);
			      r.setOption(opt.getValue());
			      r.setLicenseType(i.mLicensetype);
			      r.setExpirationType(i.mExpirationtype);
			      r.setExpirationDay(i.mExpirationday);
			      r.setGraceDays(i.mGracedays);
			      r.setSimultaneous(i.mSimultaneous);
			      r.setMaximumVariables(i.mVariables);
			      r.setMaximumCases(i.mCases);
			      r.setOemCode(i.mOemcode);
			      r.setSubExpirationDay(i.mSubExpiryDays);
			      r.setFeature(VersionInfo.getFeatureCode().getValue());
			      r.setLicense(i.mLicensed);
			      r.setNetwork(i.mNetwork);
			      result = mBackendPackage.sendSynchronousResponse(r);
			      
			  } else if (signature.equals("VSerializable::SpsswMsgClientWorkingDirectory")) {
				  
				  // This answers with the daemon host name and the licence directory, plus whether
				  // a network daemon is in use.
				  SpsswMsgQueryDaemon sm2 = new SpsswMsgQueryDaemon();
				  sm2.initialize();
				  OptionInformation i = queryClientOption(LicenseOption.BASE);
				  String name = VersionInfo.getLicenseDaemonHostName();
				  if (OSCheck.getOSType() == OSInfo.OSType.MAC )
				  {
					  // we have a daemon if:
					  // the name is NOT "no-net" or an environment variable exists
					  boolean flag = ((name.contentEquals("no-net") == false) || 
							           System.getenv("LSHOST")!=null ||
							           System.getenv("LSFORCEHOST")!= null);
					  // On MAC the daemon flag comes from the host name and the LSHOST or
					  // LSFORCEHOST environment variables. Elsewhere it comes from the BASE
					  // option's network flag.
					  sm2.setHasDaemon(flag);
				  }
				  else
					  sm2.setHasDaemon(i.mNetwork);
				  sm2.setStrDaemonName(name);
				  sm2.setStrLicDir(VersionInfo.getStatisticsHome());
				  result = mBackendPackage.sendSynchronousResponse(sm2);
				  
			  } else if (signature.equals("VSerializable::SpsswMsgCommandUsage")) {
				  
				  // The message is acknowledged as handled, but no response is sent.
				  result = true;
			  }
		  }
		  return result;
		  
	  }
	  
	  
	  /**
	   * 
	   * This is the primary interface for querying options. It inspects <code>mOptions</code>
	   * to determine if the option has already been queried. The first reference to the 
	   * mOptions collection triggers an acquisition.
	   * 
	   * @param type Option type to be  inspected
	   * @return the licensing status of the option.
	   * 
	   * 
	   */
	  public final synchronized Status getStatus(LicenseOption type) {
		  	Status stat;
		  	// MAPX is always reported as NONE, before any licence query runs.
		  	if (type == LicenseOption.MAPX)
		  		return Status.NONE;
		  	
		    // Under the SMARTREADER feature code, only BASE and PES are VALID and every other
		    // option is NONE. The licensing library is never consulted on this path.
		    if (VersionInfo.getFeatureCode() == VersionInfo.FeatureCode.SMARTREADER)
		    { 
		    	if (type == LicenseOption.BASE || type == LicenseOption.PES )
			  		return Status.VALID;
		    	else
		    		return Status.NONE;		    	
		    }

		    if (type == LicenseOption.INVALID) {
		    	ComponentState.trace1("LM - Ignored license check requested for "+LicenseOption.INVALID, 0x20);
				return Status.NONE;
		    }
		    // The result may be null when the base licence was not acquired. Null ends up as NONE
		    // below.
		    OptionInformation option = queryOption(type);
		    stat = Status.VALID;
            
            if (isPlayingUriahHeep()) {
                return stat;
            }

            // An option expires only after its grace period. For example, with expiration day 100
            // and 30 grace days it is still VALID on day 130 and EXPIRED from day 131. Perpetual
            // options never expire here.
            if (option != null && option.mLicensed) {
                if (option.mExpirationtype != ExpirationType.SPSSLV_EXP_PERPETUAL.getValue() &&
                        option.mExpirationday +
                        option.mGracedays < daysSince1970())
                    stat = Status.EXPIRED;
            } else
                stat = Status.NONE;
		    return stat;
	  }

       /**
        * Returns today's date in local calendar time as a day count where 1970-01-01 is 0. January
        * and February are counted as months 10 and 11 of the previous year, so the leap day falls
        * at the end of the counting year.
        */
       public static long daysSince1970(){
		   int u_day, u_month, u_year;
       	   // considering the 1970-01-01
		   GregorianCalendar calendar = new GregorianCalendar();

		   u_day = calendar.get(Calendar.DAY_OF_MONTH);
		   u_month = 1 + calendar.get(Calendar.MONTH);
		   u_year = calendar.get(Calendar.YEAR);

		   long ul;
		   if (u_month > 2) {
			   ul = u_month - 3;
		   } else {
			   ul = u_month + 9;
			   u_year--;
		   }
		   int century = u_year / 100;
		   // Worked example for 1970-01-01: year 1969, ul 10, century 19 gives 693960 + 25202 +
		   // 306 + 1 - 719469 = 0. All divisions are integer divisions and must stay truncating.
		   return 146097 * century / 4 + 1461 * (u_year - 100 * century) / 4 + (153 * ul + 2) / 5 + u_day - 719469;

	   }
	
	  /**
	   * Initialize the licensing framework.
	   * The license daemon host names come from the version info.
       * @return sucess / failed
	   */
	  public static synchronized boolean initialize() {
		  TraceSettings.trace1("Checking license initialization.", 32);
          if(isPlayingUriahHeep()){
              sInitialized = true;
              sLicensed = true;
          }
		  // Initialization runs once until terminate() resets the flags. sInitialized becomes true
		  // even when no daemon grants the base licence, so a failure is not retried
		  // automatically.
		  if (sInitialized == false) {
			  SPSSLic.OCmn(VersionInfo.getStatisticsHome());
			  SPSSLic.MCmn(VersionInfo.getFeatureCode().getValue(),  VersionInfo.getMajorMinorVersion());
			  if(VersionInfo.IsApplicationOnPrem()) {
				  String[] panzersaurousNames  = VersionInfo.getLicenseDaemonHostNames();

				  // An empty host list with neither LSHOST nor LSFORCEHOST set falls back to the
				  // single name "no-net".
				  if (Array.getLength(panzersaurousNames) == 0 &&
						  System.getenv("LSHOST") == null && System.getenv("LSFORCEHOST") == null)
					  panzersaurousNames = new String[]{"no-net"};

				  // When the list is still empty, "no-net" is used anyway, so the loop below
				  // always runs at least once.
				  if (Array.getLength(panzersaurousNames) == 0)
					  panzersaurousNames = new String[]{"no-net"};

				  // Hosts are tried in order. The first one that grants the BASE licence is
				  // recorded as the daemon host, and the remaining hosts are not tried.
				  for(String panzersaurous : panzersaurousNames) {
					  SPSSLic.P(panzersaurous);

					  if(locateDaemon()) {
						  VersionInfo.setLicenseDaemonHostName(panzersaurous);
						  break;
					  }
				  }
			  } else{
				  // Installations that are not on-premises use the fixed name "ibmid" through
				  // SPSSLic.PP instead of the host list.
				  String trex = "ibmid";
				  SPSSLic.PP(trex);
				  if(locateDaemon()) {
					  VersionInfo.setLicenseDaemonHostName(trex);
				  }
			  }

			  sInitialized = true;

			  if (sLicensed)
				  TraceSettings.trace1("license initialization completed and initialization succeeded.", 32);
			  else
				  TraceSettings.trace1("license initialization completed but initialization failed.", 32);
		  }
		  return sInitialized;
	  }
	  
	  /**
	   * Checks the base license against the currently selected daemon.
	   * @return whether the base license was acquired
	   */
	  private static boolean locateDaemon() {
	      if(isPlayingUriahHeep()){
            sLicensed= true;
            return sLicensed;
          }

	      // scTest must run before QCmn, which reports the error code of that check. GCmn supplies
	      // the subcode only for the failure trace.
	      SPSSLic.scTest(LicenseOption.BASE.getValue());
		  long initErr = SPSSLic.QCmn();
		  if (initErr == 0) {
			  TraceSettings.trace1("Base client license initialization succeeded.", 32);
			  sLicensed = true;
		  } else {
			  long extErr = SPSSLic.GCmn();
			  TraceSettings.trace1("Base client license initialization failed. Error: " + String.valueOf(initErr) +
					               "; Subcode: " + String.valueOf(extErr), 32);
			  sLicensed = false;
		  }
		  return sLicensed;
	  }
	  
	  /**
	   * Terminate calls the SPSSLIC interface and notifies it to attempt to release the
	   * token.
	   */
	  public static void terminate() {
        // Releasing the token is skipped when isPlayingUriahHeep is true, but both flags are
        // always reset. The next query therefore initializes again.
        if(!isPlayingUriahHeep())
		SPSSLic.KCmn();
		sLicensed = false;		
		sInitialized = false;
		
	  }
	  
	  /**
	   * Add ourselves to this @link IPackage and bind to callbacks as we add to package.
	   * @param pkg package name  to be used
	   */
	  @Override
	  public final synchronized void initializePackage(String pkg) {
			
			  // Only "SpsswPackage" is bound. Binding clears the option cache so options are
			  // queried again for the new backend.
			  if (pkg.equals("SpsswPackage")) {
				  mBackendPackage = PackageMgr.getPkgMgr().getPackage(null, "SpsswPackage");
				  mBackendPackage.addPackageListener(this);
			  	  mOptions.clear();
				  return;	  
			  }

	  }
	  
	  /**
	   * Close the Licensing hookup. Deregister ourselves as a listener and
	   * nullify mBackendPackage;
	   */
	  @Override
	  public final synchronized void closePackage(String pkg) {
		  // Nothing happens if the package is not bound. The option cache is kept here and is
		  // cleared only on the next bind.
		  if (pkg.equals("SpsswPackage") && mBackendPackage != null) {
				mBackendPackage.removePackageListener(this);
				mBackendPackage = null;  
		  }
		 
	}
	  
	  
	  /**
	   * The number of cases allowed on the client appear on the option (SPSSLV_OPTION_BASE),
	   * Use the <code>queryClientOption<code> to retrieve this.
	   * @return 0 = unknown, -1 unlimited otherwise is applied as a cap.
	   */
	  public final synchronized long getCaseLimit() {
		  // The BASE option carries the client limits. In the option block 0 means unlimited, so
		  // it is mapped to -1, and 0 is returned only when base is unlicensed.
		  OptionInformation i = queryOption(LicenseOption.BASE);
		  
		  if (i == null) {
			  return 0;
		  } else if (i.mCases == 0) {
			  return -1;
		  } else {
			  return i.mCases;
		  }
	  }
	  
	  /**
	   * The number of variables allowed on the client appear on the option (SPSSLV_OPTION_BASE),
	   * Use the <code>queryClientOption<code> to retrieve this.
	   * @return 0 = unknown, -1 Unlimited Otherwise is applied as a cap.
	   */
	  public final synchronized long getVariableLimit() {
		  // Same mapping as getCaseLimit: null gives 0, a stored 0 gives -1, and any other value
		  // is the cap.
		  OptionInformation i = queryOption(LicenseOption.BASE);
		  
		  if (i == null) {
			  return 0;
		  } else if (i.mVariables == 0) {
			  return -1;
		  } else {
			  return i.mVariables;
		  }
	  }
	  
      /**
       * Retrieves the command usage structure.
       * @return the command usage, or null when not connected
       */
	  public final synchronized CommandUsage getCommandUsage() {
		  CommandUsage result = null;
			   result = queryCommandUsage();
		   return result;
	  }
     
      /**
       * Update the has loaded indicator
       * @param data
       */
		public void setCommandUsageHasLoaded(boolean data) {
			sCommandUsage.setHasLoaded(data);
		}

		/**
		 * Adds command data to the command usage.
		 * @param data
		 */
		public void addCommandData(CommandUsage.CommandData data) {
			sCommandUsage.addCommandData(data);	
		}
		
		/**
		 * create contents of command data
		 * @param name command name
		 * @param usage useage name
		 * @param symbol symbol name
		 * @param data data
		 * @param status status code
		 * @return package of sections
		 */
		public CommandUsage.CommandData createCommandData(String name, String usage, String symbol, int data, CommandUsage.CommandUsageStatus status) {
	    	return sCommandUsage.createCommandData(name, usage, symbol, data, status);
	    }
		
	  /**
	   * Inspect the expiration type of the option. Return true if the option 
	   * is perpetual. False otherwise...
	   * @return the expiration type for the option.
	   */
	  public boolean isClientOptionPerpetual(LicenseOption option) {
          if (isPlayingUriahHeep()) {
              return true;
          }

          // This queries the licensing library directly on every call, bypassing the mOptions
          // cache.
          int perpetual   = queryClientOption(option).getmExpirationtype();
		  int definition  = ExpirationType.SPSSLV_EXP_PERPETUAL.getValue();
		  return (perpetual == definition);
	  }
	  
	  /**
	   * Accessor to retrieve the expiration day. the expiration day is expressed
	   * as a number of days since January 1st 1970.
	   * @return long date reference.
	   */
	  public long getClientOptionExpirationday(LicenseOption option) {
		  OptionInformation i = queryClientOption(option);
		  return i.mExpirationday;
	  }
	  
	  
	  /**
	   * Accessor to retrieve the license type of the option.
	   * @return the license type.
	   */
	  public long getClientOptionLicenseType(LicenseOption option) {
		  OptionInformation i = queryClientOption(option);
		  return i.mLicensetype;
	  }


	/**
	 * Inspect the licensed type and check to see if it is a valid value.
	 * @return true/false
	 */
	public boolean isBaseLicensed() {

		long  type =  LicenseManager.getLicenseManager().getClientOptionLicenseType(LicenseOption.BASE);
		// Values 1 to 4 are exactly the LicenseType codes from TEMPORARY to NORMAL. Anything
		// outside that range counts as not licensed.
		boolean value = (type >= 1 && type <= 4);
		return value;
	}


		public boolean isTemporaryLicense() {
		long  type = LicenseManager.getLicenseManager().getClientOptionLicenseType(LicenseOption.BASE);
		// Type 1 is SPSSLV_TYPE_TEMPORARY.
		boolean value = (type == 1);
		return value;
	}

	// returns the number of days left or -1 if it is not a temporary license
	public long getTemporaryLicenseDaysLeft() {
		long day = -1;
		if (isTemporaryLicense()) {
			long n1970 = daysSince1970();
			// Both values are days since 1970. For example, expiration day 20010 on day 20000
			// leaves 10.
			day = LicenseManager.getLicenseManager().getClientOptionExpirationday(LicenseOption.BASE) - n1970;
		}
		return day;
	}

	public boolean hasTemporaryLicenseExpired() {
		// A temporary licence counts as expired once fewer than 1 day is left, so it already
		// counts as expired on the expiration day itself.
		return (isTemporaryLicense() && getTemporaryLicenseDaysLeft() < 1);
	}

	/**
	 * Accessor to retrieve the grace days of the option.
	 * @return the number of grace days.
	 */
	public long getClientOptionGracedays(LicenseOption option) {
		OptionInformation i = queryClientOption(option);
		return i.mGracedays;
	}
	  
	  /**
	   * Creates the singleton with an empty option cache and registers it
	   * with the package manager.
	   */
	  private LicenseManager() {
		  ComponentState.trace1("LM - constructor.", 0x20);
		  mBackendPackage = null;
		  // The cache is sized for MAX_OPTIONS entries, one per queried option.
		  mOptions = new Hashtable<>(MAX_OPTIONS);
		  PackageMgr.getPkgMgr().addPkgMgrListener(this);
	  }	  	  
	  
	  /**
	   * This binds directly to the given backend package without registering with the package
	   * manager. pkg must not be null.
	   */
	  public LicenseManager(BackendPkg pkg) {
		  mBackendPackage = pkg;
		  mBackendPackage.addPackageListener(this);
		  mOptions = new Hashtable<>(MAX_OPTIONS);
	  }

	  /**
	   * Call back to the licensing library to acquire the token
	   */	  
	  private static Token acquireToken(LicenseOption op, byte[] challenge, int size) {
		  Token t = new Token();
		  
		  // The size argument is the secret received from the backend. QCmn, GCmn and S are read
		  // right after scTestExt and describe that check.
		  SPSSLic.scTestExt(op.getValue(), size, challenge);
		  
		  t.mErrorcode = SPSSLic.QCmn();
		  t.mSubcode   = SPSSLic.GCmn();
		  t.mResp      = SPSSLic.S(); 
		  
		  return t;
	  }
	  
	  
	  /**
	   * inspect the cache for the current option. If it is not present then query it.
	   * Return the queried option...
	   * @param o
	   * @return OptionInformation
	   */
	  private synchronized  OptionInformation queryOption(LicenseOption o) {
		 
              // Any option query triggers initialization first, so callers need not call
              // initialize() themselves.
              if (sInitialized == false) {
		  	    ComponentState.trace1("Waiting for initialization to complete...", 32);
		  	    initialize();
	  	      }
		  	     
		  	 // Without a base licence no option is cached, and every query keeps returning null.
		  	 if(sLicensed == false) {
		  		ComponentState.trace1("Base is not licensed. Returned null.", 32);
		  		return null;
		  	 }
		  	    
		     OptionInformation result;
		  	 if (mOptions.containsKey(o)) {
		  		result = mOptions.get(o); 
		  	 } else {
		  		ComponentState.trace1("Option "+o+" was not previously queried. Call queryClientOption.", 32);
		  		result = queryClientOption(o);
		  		// On a remote connection an option counts as licensed only if both the client and
		  		// the backend report it licensed. When not connected, the backend block is
		  		// unlicensed, so the option is cached as not licensed.
		  		if (!CommandLine.isExternalCaller() && DataServerProxy.getDataProxy().isRemoteConnection()) {
		  			OptionInformation fromPkgMgr = queryBackendOption(o);
		  			result.mLicensed &= fromPkgMgr.mLicensed;
                }
				ComponentState.trace1("Option "+o+" is" + (result.mLicensed ? " " : " not ") + "licensed.", 32);
		  		// Results are cached per option, including negative ones, until the cache is
		  		// cleared on the next package bind.
		  		mOptions.put(o,result);
		  	 }
		  	 return result;
 	  }
	  
	  /**
	   * Query and return the client options information block. At this point we do not
	   * attempt to apply listener.
	   * @return the client option information block
	   */
	  private synchronized  OptionInformation queryClientOption(LicenseOption option) {
		    // UCmn is called before each query. The ICmn and JCmn reads below follow the LCmn
		    // check for this same option.
		    SPSSLic.UCmn();

	  		OptionInformation result = new OptionInformation(option,
                                                       LicenseType.SPSSLV_TYPE_NORMAL.getValue(),
                                                       ExpirationType.SPSSLV_EXP_FIXED.getValue()
	  		                                                );
            if (isPlayingUriahHeep()) {
                buildOptionInfo(result);
                result.mOption = option;

                // On this path the feature code is 1200 plus the option value.
                result.mFeature += option.getValue();
                return result;
            }

	  		boolean licensed = (0 != SPSSLic.LCmn(result.mOption.getValue()));
	  		
	  		result.mProduct         = VersionInfo.getMajorMinorVersion();
	  		result.mLicensetype     = SPSSLic.ICmn(StatusValue.LS_LIC_TYPE.getValue());
	  		result.mExpirationtype  = SPSSLic.JCmn();
	  		result.mExpirationday   = SPSSLic.ICmn(StatusValue.LS_EXP_DAY.getValue());
	  		result.mGracedays       = SPSSLic.ICmn(StatusValue.LS_GRACE_DAYS.getValue()); 
	  		result.mSimultaneous    = SPSSLic.ICmn(StatusValue.LS_MAX_SIM_US.getValue());
	  		result.mVariables       = SPSSLic.ICmn(StatusValue.LS_MAX_VARS.getValue());
	  		result.mCases           = SPSSLic.ICmn(StatusValue.LS_MAX_CASES.getValue());
	  		result.mOemcode         = SPSSLic.ICmn(StatusValue.LS_OEM_CODE.getValue());
	  		
			result.mFeature         = SPSSLic.ICmn(StatusValue.LS_FEATURE.getValue());
			result.mLicensed        = licensed;
			result.mSubExpiryDays   = SPSSLic.ICmn(StatusValue.LS_SUB_EXP_DAYS.getValue());
			// A licence location of 2 is treated as a network licence.
			result.mNetwork         = (2 == SPSSLic.ICmn(StatusValue.LS_LIC_LOC.getValue()));

	  		
		   return result;
	  }
	  
	  /**
	   *  query the option from the backend.
	   *  @param option Specified Option for the query. 
	   *  @return the queried options information block
	   */
	  private OptionInformation queryBackendOption(LicenseOption option) {
		  // Default block: INVALID option, unlicensed and zero limits. It is returned unchanged
		  // when not connected or when the response is missing or of another type.
		  OptionInformation result = new OptionInformation(LicenseOption.INVALID,0,0);

          if (isPlayingUriahHeep()) {
              buildOptionInfo(result);
			  result.mFeature = option.getValue();
			  return result;
		  }
		  if (isConnected()) {
			  SpsswMsgQueryOption request = new SpsswMsgQueryOption();
			  request.initialize();
			  request.setOption(option.getValue());
			  DataMsgWrapper response = mBackendPackage.sendSynchronousMessage(request, "VSerializable::SpsswMsgServerTaskStatus");
			  if (null != response && (response.getDataMsg() instanceof SpsswMsgQueryOption)) {
				  SpsswMsgQueryOption r = (SpsswMsgQueryOption) response.getDataMsg();
				  result.mProduct         = r.getMaximumRelease();
				  result.mLicensetype     = r.getLicenseType();
				  result.mExpirationtype  = r.getExpirationType();
				  result.mExpirationday   = r.getExpirationDay();
				  result.mGracedays       = r.getGraceDays(); 
				  result.mSimultaneous    = r.getSimultaneous();
				  result.mVariables       = r.getMaximumVariables();
				  result.mCases           = r.getMaximumCases();
				  result.mOemcode         = r.getOemCode();
				  result.mSubExpiryDays   = r.getSubExpirationDay();
				  // The feature field combines the backend feature code and the option value. This
				  // matches the sum used on the isPlayingUriahHeep path.
				  result.mFeature         = r.getFeature() + r.getOption();
				  result.mLicensed        = r.getLicense();
				  result.mNetwork         = r.getNetwork();
			  }
		  } 
		  return result;
	  }

    /**
	 *  This performs the query in order to fetch the command usage from the backend.
	 *  @return the command usage instance
	 */
	private CommandUsage queryCommandUsage() {
		  
		  // The backend is asked only while the usage is not loaded. The response content is not
		  // copied, and the shared sCommandUsage is returned as it stands.
		  if (isConnected() && (!sCommandUsage.hasLoaded())) {
		  
			  SpsswMsgCommandUsage request = new SpsswMsgCommandUsage();
			  request.initialize();
			  
			  DataMsgWrapper response = mBackendPackage.sendSynchronousMessage(request, "VSerializable::SpsswMsgCommandUsage");			  
			  if (null != response && (response.getDataMsg() instanceof SpsswMsgCommandUsage)) {
				  SpsswMsgCommandUsage r = (SpsswMsgCommandUsage) response.getDataMsg();
				  
				  return sCommandUsage;
			  }
		  } else if (isConnected() && (sCommandUsage.hasLoaded())) {
		      return sCommandUsage;		      
		  }
		  // Null means not connected, or the backend gave no usable response.
		  return null;
	  }
	/**
	 * These constants are the status codes passed to SPSSLic.ICmn. Their numbers must stay as
	 * listed.
	 */
	private static enum StatusValue {
		LS_SIZE(0),
		LS_LIC_VER(1),
		LS_LIC_LOC(2), 
		LS_LIC_TYPE(3),
		LS_FEATURE(4),
		LS_OPT_INCLUDED(5),
		LS_PROD_VER_MAJOR(6),
		LS_PROD_VER_MINOR(7), 
		LS_EXP_TYPE(8),
		LS_LOCK_TYPE(9),
		LS_TERM_SRV_OK(10),
		LS_DONGLED(11),
		LS_TODAY(12),
		LS_EXP_DAY(13),
		LS_GRACE_DAYS(14),
		LS_EXP_IMMINENT(15),
		LS_EXPIRED(16),
		LS_MAX_VARS(17),
		LS_MAX_CASES(18),
		LS_OEM_CODE(19),
		LS_MAX_SIM_US(20),
		LS_MAX_CPUS(21),
		LS_WEB_CONNECTS(22),
		LS_SUB_EXP_DAYS(23);
		private final int value;
		StatusValue(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
	}

	private static enum ExpirationType {
		SPSSLV_EXP_PERPETUAL(1),
		SPSSLV_EXP_FIXED(2),
		SPSSLV_EXP_INTERVAL(3);
		
		private final int value;
		ExpirationType(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return this.value;
		}
	}
	
	
	private static enum LicenseType {
		SPSSLV_TYPE_TEMPORARY(1),
		SPSSLV_TYPE_DEMO(2),
		SPSSLV_TYPE_GRADPAK(3),
		SPSSLV_TYPE_NORMAL(4);
		
		private final int value;
		LicenseType(int value) {
			this.value = value; 
		}
		
		public int getValue() {
			return this.value;
		}
	}
	
	/**
	 * The information block holds the licensing data of an option:
     * version, license type, license expiration and limits.
	 */
	private static final class OptionInformation {
		
		double mProduct;     // this is the Product version
		LicenseOption mOption;     // Option requested
		int mLicensetype;    // License type 
		int mExpirationtype; // Expiration type
		int mExpirationday;  // Expiration day
		int mGracedays;      // Grace days
		int mSimultaneous;   // Maximum simultaneous users
		int mVariables;      // # of variables allowed
		int mCases;          // number of cases
		int mOemcode;        // OemCode
		int mSubExpiryDays;  // Sub expiry days
		int mFeature;        // Feature attached to option
		boolean mLicensed;   // is this option licensed
		boolean mNetwork;
 		
		
		public int getmExpirationtype() {
			return mExpirationtype;
		}

		/**
		 * Every field is zeroed, then option, licence type and expiration type are set from the
		 * arguments.
		 */
		OptionInformation(LicenseOption option, int ltype, int exptype) {
			mProduct         = 0.0;
			mOption          = LicenseOption.INVALID;
			mLicensetype     = 0;
			mExpirationtype  = 0;
			mExpirationday   = 0;
			mGracedays       = 0;
			mSimultaneous    = 0;
			mVariables       = 0;
			mCases           = 0;
			mOemcode         = 0;
			mSubExpiryDays   = 0;
			mFeature         = 0;
			
			mLicensed        = false;
			mNetwork         = false;

			mOption          = option;
			mLicensetype     = ltype;
			mExpirationtype  = exptype;
 		}
	}
	
	/**
	 * Class to represent the result of a token acquisition that is sent
	 * back to the backend.
	 *
	 */
	private static final class Token {
		int mErrorcode;
		int mSubcode;
		byte[] mResp;
		
		Token() {
			mErrorcode = 0;
			mSubcode = 0;
			mResp = null;
		}
	}
	  
	/**
	 * BillPugh Singleton.
	 *
	 */
	private static final class LicenseManagerHolder {
		  static final LicenseManager LICENSE_MANAGER = new LicenseManager();
	  }
    /**
     * Enumeration to address the licensing status.
     *
     */
	public static enum Status {
		VALID(0),
		NONE(1),
		EXPIRED(2);
		
		private final int value;
		Status(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
		
		
 	}

    public static boolean isPlayingUriahHeep() {
        return false;
    }

    private static void buildOptionInfo(OptionInformation info) {
        info.mCases = 0;
        // Expiry is 60 days from today, with 30 grace days and unlimited cases and variables,
        // since 0 means unlimited.
        info.mExpirationday = (int)(daysSince1970() + 60);
        info.mExpirationtype = ExpirationType.SPSSLV_EXP_FIXED.getValue();
        info.mFeature = 1200;
        info.mGracedays = 30;
        info.mLicensed = true;
        info.mLicensetype = LicenseType.SPSSLV_TYPE_NORMAL.getValue();
        info.mNetwork = false;
        info.mOemcode =  0;
        info.mProduct =  VersionInfo.getMajorMinorVersion();
        info.mSimultaneous = 1;
        info.mVariables =  0;
    }

}
