package com.qualara.pes.util.jni;

import com.qualara.repository.Copyright;

/**
 * Helper class for calling essential native code.
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public final class NativeHelper {
    static {
        // The library is loaded once, when the class is first initialized; if it cannot be found,
        // the class fails to initialize and every native call is unusable.
        System.loadLibrary("pesutil");
    }

    /**
     * There are no instances; the class only exposes static native methods.
     */
    private NativeHelper() {
    }

    /**
     * Launches the web help window.
     * @param parentHwnd the handle of the parent window, may be 0
     * @param helpId the help identifier
     * @return success (true) or failure
     */
    public static native boolean launchWebHelp(long parentHwnd, int helpId);
}
