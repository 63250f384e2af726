// Stand-in for com.ibm.spss.common.licensing.IExternalBrowser (the maker's licence service: shows licence alerts to the user).
package com.ibm.spss.common.licensing;

import com.ibm.spss.common.licensing.LicenseManager.AlertSeverityEnum;
import com.ibm.spss.common.licensing.LicenseManager.ErrorDlgButtonOption;

public interface IExternalBrowser {

    ErrorDlgButtonOption alertUserWithError(String aTitle, String aText, String title, String key,
            String[] dynamicText, AlertSeverityEnum severity, ErrorDlgButtonOption[] buttonOptions);
}
