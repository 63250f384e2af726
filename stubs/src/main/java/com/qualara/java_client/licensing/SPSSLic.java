// Stand-in for the client machine's native licensing library, which these machines lack: it grants no licence.
package com.qualara.java_client.licensing;

import com.ibm.json.java.JSONObject;

/**
 * The client's interface to the licensing library of the machine. The library itself (a native
 * one, with its licence daemons and sign-in service) is absent here, so this stand-in refuses
 * every check: each check reports an error, no option is licensed, no response token is made and
 * no sign-in answer ever arrives.
 */
public class SPSSLic
{
    /** The error every check reports: no licence was found. */
    public static final int ERR_NO_LICENSE = 1;
    /** The subcode of the error: the licensing library is not installed. */
    public static final int SUB_NO_LIBRARY = 1;

    private static String sStatisticsHome = "";
    private static String sDaemonHost = "";
    private static int sLastError = 0;

    /** The licence state of a signed-in (subscription) user. */
    public static class LicenseMgr
    {
        public boolean isTrialLicense()
        {
            return false;
        }

        public boolean isAutoUpdateEnabled()
        {
            return false;
        }

        /** The stored sign-in credentials; null as there are none. */
        public JSONObject getCredentialsJSONFromRegistry()
        {
            return null;
        }
    }

    private static final LicenseMgr sLicenseMgr = new LicenseMgr();

    /** Opens the library on the product's home directory. */
    public static void OCmn(String statisticsHome)
    {
        sStatisticsHome = statisticsHome;
    }

    /** Names the product's feature code and version to the library. */
    public static void MCmn(int featureCode, double version)
    {
    }

    /** Names the licence daemon host to ask. */
    public static void P(String host)
    {
        sDaemonHost = host;
    }

    /** Names the sign-in service to ask. */
    public static void PP(String service)
    {
        sDaemonHost = service;
    }

    /** Checks out the licence of an option; QCmn and GCmn then tell how it went. */
    public static void scTest(int option)
    {
        sLastError = ERR_NO_LICENSE;
    }

    /** Checks out the licence of an option for the back end's challenge; S gives the response. */
    public static void scTestExt(int option, int secret, byte[] challenge)
    {
        sLastError = ERR_NO_LICENSE;
    }

    /** The error of the last check; 0 would mean licensed. */
    public static int QCmn()
    {
        return sLastError;
    }

    /** The subcode of the last check's error. */
    public static int GCmn()
    {
        return (sLastError == 0) ? 0 : SUB_NO_LIBRARY;
    }

    /** The response token of the last check; empty, as none was granted. */
    public static byte[] S()
    {
        return new byte[0];
    }

    /** Starts a query of the licence information. */
    public static void UCmn()
    {
        sLastError = ERR_NO_LICENSE;
    }

    /** Whether the option is licensed: never (0). */
    public static int LCmn(int option)
    {
        return 0;
    }

    /** A value of the queried licence (type, expiry day, limits ...); 0 as there is none. */
    public static int ICmn(int status)
    {
        return 0;
    }

    /** The expiration type of the queried licence; 0 as there is none. */
    public static int JCmn()
    {
        return 0;
    }

    /** Releases the licence token held; there is none. */
    public static void KCmn()
    {
        sLastError = 0;
    }

    public static boolean getAuthenticateResponseReady()
    {
        return false;
    }

    public static String getAuthenticateResponse()
    {
        return null;
    }

    public static boolean getCachedIsTrialLicense()
    {
        return false;
    }

    public static LicenseMgr getLicenseManager()
    {
        return sLicenseMgr;
    }
}
