package com.qualara.java_client.core.script;

import java.util.prefs.Preferences;

/**
 * State the scripting framework shares with the client: how the client's start went (scripts
 * may wait for it), whether the client runs under a script, the port of the client's scripting
 * RPC server, and the scripting user preferences.
 */
public class ScriptingUtil
{
    /** The state of the client's start as scripts see it. */
    public enum JCStartupStatus
    {
        NOT_STARTED, STARTED, FAILED
    }

    /**
     * Volatile, so a status set on one thread is seen by other threads that poll it, such as
     * scripts waiting for the start.
     */
    private static volatile JCStartupStatus sJCStartupStatus = JCStartupStatus.NOT_STARTED;
    private static volatile boolean sRunViaScripting = false;
    /**
     * Starts true, so where no password has been checked it reads as accepted.
     */
    private static volatile boolean sIsValidPassword = true;
    /**
     * Stays 0 until a port is set. Callers treat 0 as no server running.
     */
    private static volatile int sJCRpcId = 0;

    private static final String SCRIPTING_PREFS_NODE = "com/qualara/java_client/scripting";

    public static JCStartupStatus getJCStartupStatus()
    {
        return sJCStartupStatus;
    }

    public static void setJCStartupStatus(JCStartupStatus status)
    {
        sJCStartupStatus = status;
    }

    /** Whether the client was started by a script (an external caller) rather than a user. */
    public static boolean isRunViaScripting()
    {
        return sRunViaScripting;
    }

    public static void setRunViaScripting(boolean viaScripting)
    {
        sRunViaScripting = viaScripting;
    }

    /** Whether the password a script gave for a document was accepted. */
    public static boolean isValidPassword()
    {
        return sIsValidPassword;
    }

    public static void setIsValidPassword(boolean valid)
    {
        sIsValidPassword = valid;
    }

    /** The port of the client's scripting RPC server; 0 while it isn't running. */
    public static int getJCRpcId()
    {
        return sJCRpcId;
    }

    public static void setJCRpcId(int port)
    {
        sJCRpcId = port;
    }

    /** The user preferences node of the scripting framework. */
    public static Preferences getScriptingUserPrefs()
    {
        // node creates the path under the user root where it does not exist yet. Repeated calls
        // reach the same stored node.
        return Preferences.userRoot().node(SCRIPTING_PREFS_NODE);
    }
}
