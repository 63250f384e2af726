// Stand-in for com.ibm.spss.common.licensing.LicenseManager (the maker's licence service. Stand-in that always refuses: no licence is granted, nothing updates).
package com.ibm.spss.common.licensing;

/**
 * The licence service. There is no licence server here: this stand-in grants nothing.
 */
public class LicenseManager {

    /** The buttons a licence alert may offer. */
    public enum ErrorDlgButtonOption {
        RETRY
    }

    /** How serious a licence alert is. */
    public enum AlertSeverityEnum {
        Info, Warning, Error
    }

    /** Licence updates are never fetched automatically: there is no licence server. */
    public boolean isAutoUpdateEnabled() {
        return false;
    }
}
