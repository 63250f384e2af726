/*
 * Decides whether to show a net-promoter feedback prompt and builds the survey and privacy-page
 * addresses it opens. All of its state is static, and it also tracks the timing, opt-out and
 * consent settings the prompt depends on. isTriggerFeedless chains license, first-launch,
 * auto-update, elapsed-time and connectivity checks, and returns true only if each one passes;
 * callers then notify the registered listeners and, on the user's choice, call openBrowser. Timing
 * lives in the work user preferences, while opt-out and consent live in the general UI options
 * node. The last-trigger time moves only when resetTriggerTime is called, so a caller that shows
 * the prompt must call it, or the prompt qualifies again at the next check.
 */
package com.qualara.java_client.core.nps_feedless;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LicenseOption;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.license.LicenseManager;
import com.qualara.java_client.licensing.SPSSLic;
import com.qualara.uitools.help.BrowserLaunch;
import com.qualara.uitools.util.TraceSettings;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.GregorianCalendar;
import java.util.Vector;
import java.util.prefs.Preferences;

public class UserInfoUtil {
	/**
	 * Keys under the work user preferences: the last trigger time and first-launch date are stored
	 * in milliseconds since 1970, the first-launch flag as a boolean.
	 */
	private static final String NPSTRIGGERDATE = "nps_triggerdate";
	private static final String  ISFIRSTLAUNCH= "isfirstlaunch";
	private static final String FIRSTLAUNCHDATE = "firstlaunch_date";
	// 14 days after first launch, in seconds
	private static final long firstenterval =   14 * 24 * 60 * 60;
	
	// 90 days after last trigger, in seconds
	private static final long nextenterval = 90 * 24 * 60 * 60 ;
	
	private static final String INSTALLTIME = "InstallDateTime";

	/**
	 * Picked by deployment in getFeedlessUrl: the PREM values when the application runs on
	 * premises, the SAAS values otherwise.
	 */
	private static final String OFFERINGID_SAAS = "5737B94";
	private static final String OFFERINGID_PREM = "5725A54";
	private static final int    TOUCHPOINTTYPE  =   6;
	private static final int    PRODUCTTYPE_SAAS = 1;
	private static final int    PRODUCTTYPE_PREM = 2;
	/**
	 * Keys read from the credentials JSON held by the license manager; getFeedlessUrl appends them
	 * only when not on premises.
	 */
	private static final String IBM_LOGIN_ID = "ibmLoginId";
	private static final String LAST_NAME = "last_name";
	private static final String FIRST_NAME = "first_name";
	private static final String IBM_UNIQUE_ID = "ibmUniqueId";
	
	/**
	 * Selects which address openBrowser opens.
	 */
	public static enum npsActionType {
		GIVE_FEEDBACK,IBM_POLICY_LINK;
	}
	
	/**
	 * Listeners told by notifyAllListeners; Vector makes each add and remove synchronized.
	 */
	private static Vector<INpsTriggerListener> triggerListeners = new Vector<>();
	/**
	 * Reported in the survey address as testFlag=Yes or No through getTestFlag.
	 */
	private static boolean mTestFlag = false;
	
	private static String NEWUI  = "newUI";
	private static String CLASSICUI = "classicUI";
	/**
	 * Last values read from the credentials; a read that finds no credentials keeps the previous
	 * value, which starts empty.
	 */
	private static String userEmail = "";
	private static String userFirstName = "";
	private static String userLastName = "";
	
	private static String mPolicyLinkAddressHead = "https://www.ibm.com/privacy/";
	
	/**
	 * In-memory flags for this process only; nothing here writes them to preferences, so they
	 * reset on restart.
	 */
	private static boolean onceNpsDialogShowed = false;
	
	private static boolean onceNotifiedAllListeners = false;
	
	
	/**
	 * The trial test depends on deployment: a temporary license on premises, a trial license
	 * otherwise. Feeds the trailUser parameter.
	 */
	private static boolean isTrial() {
        if ( VersionInfo.IsApplicationOnPrem() ) {
            return LicenseManager.getLicenseManager().isTemporaryLicense();
        } else {
            return SPSSLic.getLicenseManager().isTrialLicense();
        }			
	}
	
	/**
	 * On premises the base option's license type must equal 4; elsewhere any non-trial license
	 * counts as paid.
	 */
	public static boolean isPaid() {
        if ( VersionInfo.IsApplicationOnPrem() ) {
            return   LicenseManager.getLicenseManager().getClientOptionLicenseType( LicenseOption.BASE ) == 4L;
        } else {
            return   !SPSSLic.getLicenseManager().isTrialLicense();
        }
	}
	
	/**
	 * Opt-out and consent share the general options node under the UI user preferences, and both
	 * read as false when unset.
	 */
	private static boolean isOptionOut() {
        Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("general");
        return prefs.getBoolean("nps_feedless_option_out", false);
	}

	public static void setFeedlessOptionOut( boolean optButtonPressed ) {
        PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("general").putBoolean("nps_feedless_option_out", optButtonPressed);
	}
	
	/**
	 * Returns -1 when there are no work preferences, the key is absent, the node was removed or
	 * the stored value is not a number, so callers treat -1 as never triggered.
	 */
	private static long getLastTriggerTime() {
        Preferences workUserPrefs = PrefsMgr.getPrefsMgr().getWorkUserPrefs();
        if ( workUserPrefs == null )
                return -1;
        try {
            return workUserPrefs.getLong(NPSTRIGGERDATE, -1);
        } catch ( IllegalStateException ise ) {
            ComponentState.trace("Warning: key \"" + NPSTRIGGERDATE + "\" has been removed from Preferences: " + workUserPrefs.absolutePath());
            return -1;
        } catch (NumberFormatException nfe) {
    		ComponentState.trace("Warning: key \"" + NPSTRIGGERDATE + "\" has improper number format in Preferences: " + workUserPrefs.absolutePath());
    		return -1;
        }
	}
	
	/** Whether the user consented to the collection of usage data (kept in the general options). */
	public static boolean isConsented() {
        return PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("general").getBoolean("usage_data_consent", false);
	}

	public static void setConsented( boolean consented ) {
        PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("general").putBoolean("usage_data_consent", consented);
	}

	/** When the consent dialog was last answered (milliseconds since 1970); -1 if never. */
	public static long getConsentPopDate() {
        return PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("general").getLong("usage_data_consent_date", -1);
	}

	/** Notes that the consent dialog was answered now. */
	public static void setConsentpopdate() {
        PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("general").putLong("usage_data_consent_date", System.currentTimeMillis());
	}

	/**
	 * Stamps the current time as the last trigger, starting a new 90-day wait in isTriggerTime;
	 * write failures are traced and otherwise ignored.
	 */
	public static void resetTriggerTime() {
        long time = new GregorianCalendar().getTimeInMillis();
        Preferences workUserPrefs = PrefsMgr.getPrefsMgr().getWorkUserPrefs();
        if ( workUserPrefs == null )
                return;
        try {
            workUserPrefs.putLong(NPSTRIGGERDATE, time);
        } catch ( IllegalStateException ise ) {
            ComponentState.trace("Warning: write key \"" + NPSTRIGGERDATE + "\" failed: " + workUserPrefs.absolutePath());
        } catch (NumberFormatException nfe) {
            ComponentState.trace("Warning: write key \"" + NPSTRIGGERDATE + "\" failed with number format: " + workUserPrefs.absolutePath());
        }
	}
	
	/**
	 * Counts as connected unless opening the survey host or fetching its content throws; a failure
	 * on the later input-stream read is only traced, not treated as offline. The 3000 ms limit
	 * covers only the connect phase.
	 */
	private static boolean hasInternetConnection(){
        boolean connected = true;
		
        try {
            URL urlConnect = new URL("https://survey.medallia.eu");
            HttpURLConnection urlCon = (HttpURLConnection)urlConnect.openConnection();
            urlCon.setConnectTimeout(3000);
            urlCon.getContent();
            try {
                urlCon.getInputStream();
            } catch (IOException e) {
                if (urlCon instanceof HttpURLConnection) {
                    HttpURLConnection httpConn = (HttpURLConnection) urlCon;
                    int statusCode = httpConn.getResponseCode();
                    TraceSettings.trace1("No internet connection : urlConnect.getInputStream() failed : CODE = " + statusCode, Integer.MAX_VALUE);
                    if (statusCode != HttpURLConnection.HTTP_OK) {
                        InputStream errorStream = httpConn.getErrorStream();
                        TraceSettings.trace1("No internet connection : ErrorStream Contents" + statusCode, Integer.MAX_VALUE);
                        for (int ii = 0; ii < errorStream.available(); ii++) {
                            TraceSettings.trace1("    " + errorStream.read(), Integer.MAX_VALUE);
                        }
                    }
                }
            }
        } catch (Exception exUrlCon) {
            connected = false;
            TraceSettings.trace1("No internet connection : urlConnect.getContent() failed", Integer.MAX_VALUE);
        }
        return connected;
	}
	
	/**
	 * Returns true only off premises with auto-update disabled; on premises it is always false.
	 */
	private static boolean isSecurityUser(){
		boolean NOautoupdate = false;
        if (!VersionInfo.IsApplicationOnPrem()) 
            NOautoupdate = !SPSSLic.getLicenseManager().isAutoUpdateEnabled();
        
		return NOautoupdate;
	}	
	
	/**
	 * Reading has a side effect: the first call against a given work preferences store records the
	 * launch date and clears the flag, so it returns true once and false afterwards. Without work
	 * preferences it returns true every time, which keeps isTriggerFeedless false.
	 */
	private static boolean isFirstLaunch() {
    	boolean isfirst = true;
        Preferences workUserPrefs = PrefsMgr.getPrefsMgr().getWorkUserPrefs();
        if ( workUserPrefs != null ) {
        	isfirst = workUserPrefs.getBoolean(ISFIRSTLAUNCH, true);
        	if( isfirst) {
                long time = new GregorianCalendar().getTimeInMillis();
                workUserPrefs.putLong(FIRSTLAUNCHDATE, time);
            	workUserPrefs.putBoolean(ISFIRSTLAUNCH, false);
        	}
            
        }
		return isfirst;
	}
	
	/**
	 * Both branches compare whole seconds. Example: first launch at t ms and a check at t +
	 * 1,209,600,000 ms gives 1,209,600 s, equal to the 14-day threshold, so it triggers; after a
	 * trigger the threshold is 7,776,000 s (90 days).
	 */
	private static boolean isTriggerTime() {
        boolean isTriggerTime = false;
        long lastTriggerTime = getLastTriggerTime();
        long currTime = new GregorianCalendar().getTimeInMillis();
        if ( lastTriggerTime < 0 ) {
                       Preferences workUserPrefs = PrefsMgr.getPrefsMgr().getWorkUserPrefs();
                        if ( workUserPrefs != null ) {
                            long firstTime = workUserPrefs.getLong(FIRSTLAUNCHDATE, -1);
                            // If the first-launch date is missing, firstTime is -1 and -1/1000 is
                            // 0 in integer division, so the elapsed value is the whole time since
                            // 1970 and passes. With no work preferences the result stays false.
                            if ( (currTime / 1000L - (firstTime / 1000L)) >= firstenterval )
                                    isTriggerTime = true;
                            else
                                    isTriggerTime = false;
                    }
        } else {
                if ( (currTime / 1000L - ( lastTriggerTime / 1000L)) >= nextenterval )
                        isTriggerTime = true;
                else
                       isTriggerTime = false;
        } 
        
        return isTriggerTime;
	}

	/**
	 * Chooses newUI or classicUI from whether the React UI is running; sent as accountType.
	 */
	public static String getAccountType() {
        String accType = "";
        if ( VersionInfo.IsApplicationReactUI() ) {
            accType = NEWUI;
        } else {
            accType = CLASSICUI;
        }
        return accType;
	}
	
	/**
	 * Reads one field from the stored credentials; the result is empty when no credentials are
	 * stored.
	 */
	private static String getIbmUniqueId(){
		String ibmUniqueId = "";
        JSONObject jsCredentails = SPSSLic.getLicenseManager().getCredentialsJSONFromRegistry();
        if (jsCredentails != null) {
        	ibmUniqueId = (String)jsCredentails.get(IBM_UNIQUE_ID);
        }
        return ibmUniqueId;
	}
	
	/**
	 * Each of these getters also stores what it read in the matching static field, which
	 * getFeedlessUrl then appends.
	 */
	private static String getUserEmail() {
        JSONObject jsCredentails = SPSSLic.getLicenseManager().getCredentialsJSONFromRegistry();
        if (jsCredentails != null) {
        	userEmail = (String)jsCredentails.get(IBM_LOGIN_ID);
        }
        return userEmail;
	}

	private static String getUserFirstName() {
        JSONObject jsCredentails = SPSSLic.getLicenseManager().getCredentialsJSONFromRegistry();
        if (jsCredentails != null) {
        	userFirstName = (String)jsCredentails.get(FIRST_NAME);
        }
        return userFirstName;
	}
	
	private static String getUserLastName() {
        JSONObject jsCredentails = SPSSLic.getLicenseManager().getCredentialsJSONFromRegistry();
        if (jsCredentails != null) {
        	userLastName = (String)jsCredentails.get(LAST_NAME);
        }
        return userLastName;
	}
	
	/**
	 * Only zh_CN and pt_BR are shortened to their two-letter language, e.g. "zh_CN" becomes "zh";
	 * other locales such as "zh_TW" or "en_US" keep their full form.
	 */
	private static String getLanguage() {
        String strLanguage = ComponentState.getILangLocale().toString();
        if (strLanguage.startsWith("zh_CN") || strLanguage.startsWith("pt_BR")) {
            strLanguage = strLanguage.substring(0, 2);
        }
        return strLanguage;
	}
	
	private static String getCountry(){
        return ComponentState.getSystemLocale().getCountry();
	}

	//"https://www.ibm.com/privacy/" + <region code>/<language code>
    public static String getPrivacyPolicyLinkUrl() {
        String strIbmFeedbackLinkUrlContent = "us/en";
        // Matching is on the lowercased locale, so "zh_TW" hits "zh_tw", while "en_US" becomes
        // "en_us", matches no case and falls to the "us/en" default, as does any unlisted
        // language.
        switch (getLanguage().toLowerCase())
        {
            case "en":
                strIbmFeedbackLinkUrlContent = "us/en";
                break;
            case "zh":
                strIbmFeedbackLinkUrlContent = "cn/zh";
                break;
            case "zh_tw":
            	strIbmFeedbackLinkUrlContent = "tw/zh";
                break;
            case "fr":
                strIbmFeedbackLinkUrlContent = "fr/fr";
                break;
            case "de":
                strIbmFeedbackLinkUrlContent = "de/de";
                break;
            case "it":
                strIbmFeedbackLinkUrlContent = "it/it";
                break;
            case "ja":
                strIbmFeedbackLinkUrlContent = "jp/ja";
                break;
            case "ko":
                strIbmFeedbackLinkUrlContent = "kr/ko";
                break;
            case "pt":
                strIbmFeedbackLinkUrlContent = "br/pt";
                break;
            case "ru":
                strIbmFeedbackLinkUrlContent = "ru/ru";
                break;
            case "es":
                strIbmFeedbackLinkUrlContent = "es/es";
                break;
            case "pl":
                strIbmFeedbackLinkUrlContent = "pl/pl";
                break;
            default:
                strIbmFeedbackLinkUrlContent = "us/en";
                break;
        }
        // Joins the fixed head with the region/language pair; for example, a Japanese locale gives
        // the head plus "jp/ja".
        return (mPolicyLinkAddressHead + strIbmFeedbackLinkUrlContent);
    }
	
	/**
	 * Order matters: isFirstLaunch runs only for paid licenses, so its first-launch stamp is
	 * written on the first check made under a paid license, and the network probe runs only after
	 * every cheaper test passes.
	 */
	public static boolean isTriggerFeedless() {
		// paid license
		if(!isPaid()) return false;
		
		// First Launch
		if(isFirstLaunch()) return false;
		
		// IBM Security user
		if(isSecurityUser()) return false;

		// trigger time
		if(!isTriggerTime()) return false;
		
		// no internet connection
		if(!hasInternetConnection()) return false;
		
		// In the React UI a true result is delayed by 30 seconds, blocking the calling thread; an
		// interrupt only prints the stack trace and still returns true.
		if (VersionInfo.IsApplicationReactUI()) {
			try {
				Thread.sleep(30000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	/**
	 * Gives the same value as mTestFlag, as the Yes/No text placed in the survey address.
	 */
	public static String getTestFlag() {
		String testFlag = "No";
		if(mTestFlag == true)
		{
			testFlag = "Yes";
		}
		return testFlag;
	}
	
	public static void setmTestFlag(boolean testFlag) {
		mTestFlag= testFlag;
	}
	
	public static void addTriggerListener(INpsTriggerListener listener) {
		triggerListeners.add(listener);
	}
	
	public static void removeTriggerListerner(INpsTriggerListener listener) {
		triggerListeners.remove(listener);
	}

	/**
	 * Shared query parameters come first; language comes from the interface locale and country
	 * from the system locale, so the two can disagree.
	 */
	public static String getFeedlessUrl() {
		String feedlessUrl = 
				"https://survey.medallia.eu/?" 
				+ "ibm-onprem-offering"
				+ "&offeringId=" + ((VersionInfo.IsApplicationOnPrem()) ? OFFERINGID_PREM : OFFERINGID_SAAS)
				+ "&lang=" + getLanguage()
				+ "&productType=" + ((VersionInfo.IsApplicationOnPrem()) ? PRODUCTTYPE_PREM : PRODUCTTYPE_SAAS)
				+ "&testFlag=" + getTestFlag()
				+ "&trailUser=" + (isTrial() ? "Yes" : "No")
				+ "&accountType=" + getAccountType()
				+ "&country=" + getCountry()
				+ "&touchpointType=" + TOUCHPOINTTYPE
				;

		// On-premises addresses stop here, so no credential fields are sent.
		if (VersionInfo.IsApplicationOnPrem()) return feedlessUrl;
		if (getIbmUniqueId().length() > 0) feedlessUrl += "&iuid=" + getIbmUniqueId();
		// The getter call in the condition refreshes userEmail before it is appended; the same
		// holds for the name fields below, and getIbmUniqueId is read twice.
		if (getUserEmail().length() > 0) feedlessUrl += "&userEmail=" + userEmail;
		if (getUserFirstName().length() > 0) feedlessUrl += "&userFirstName=" + userFirstName;
		if (getUserLastName().length() > 0) feedlessUrl += "&userLastName=" + userLastName;
		
		return feedlessUrl;
	}
	
	/**
	 * The notified flag is set before any listener runs, so isOnceNotified is true even if a
	 * listener throws. Listeners are called in the order they were added.
	 */
	public static void notifyAllListeners() {
		onceNotifiedAllListeners = true;
		for(INpsTriggerListener  listener : triggerListeners) {
			listener.notifyTriggerPopUp();
		}
	}
	
	/**
	 * Any other value, including null, leaves url null, so nothing is opened.
	 */
	public static void openBrowser(npsActionType actionType) {
		String url = null;
		if(actionType == npsActionType.GIVE_FEEDBACK) {
			url = UserInfoUtil.getFeedlessUrl();
		}
		else if(actionType == npsActionType.IBM_POLICY_LINK) {
			url = UserInfoUtil.getPrivacyPolicyLinkUrl();
		}
		if(url == null) {
			return;
		}
		BrowserLaunch.getBrowserLaunch().openURL(url);
		
	}

	/**
	 * Report in-process flags that callers can check before notifying or showing the dialog again.
	 */
	public static boolean isOnceNotified() {
		return onceNotifiedAllListeners;
	}

	public static boolean isOnceNpsDialogShowed() {
		return onceNpsDialogShowed;
	}

	public static void setOnceNpsDialogShowed(boolean onceNpsDialogShowed) {
		UserInfoUtil.onceNpsDialogShowed = onceNpsDialogShowed;
	}
	
}
