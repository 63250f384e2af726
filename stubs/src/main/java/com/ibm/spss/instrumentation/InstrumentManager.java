// Stand-in for com.ibm.spss.instrumentation.InstrumentManager (the maker's usage-data service. Plain stand-in: no consent is recorded and nothing is sent).
package com.ibm.spss.instrumentation;

import com.ibm.spss.instrumentation.util.CredentialsInfo;

/**
 * The usage-data service. This stand-in has no consent store and no collector: the user has not
 * consented, there are no signed-in credentials, and segment data is not sent anywhere.
 */
public class InstrumentManager {

    private static final InstrumentManager INSTANCE = new InstrumentManager();

    private InstrumentManager() {
    }

    public static InstrumentManager getInstance() {
        return INSTANCE;
    }

    public boolean isConsent() {
        return false;
    }

    /** The credentials of the signed-in user; null, as no one is signed in to the service. */
    public CredentialsInfo getCredentialsInfo() {
        return null;
    }

    /** Takes an event for the usage-data collector; without consent nothing is sent. */
    public void addSegmentData(String eventName, String[] values) {
    }
}
