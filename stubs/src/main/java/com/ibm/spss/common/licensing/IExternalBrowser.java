// Stand-in for com.ibm.spss.common.licensing.IExternalBrowser (the maker's licence service: shows licence alerts to the user).
package com.ibm.spss.common.licensing;

import com.ibm.spss.common.licensing.LicenseManager.AlertSeverityEnum;
import com.ibm.spss.common.licensing.LicenseManager.ErrorDlgButtonOption;
import com.qualara.java_client.licensing.HttpMsgResponse;

import java.util.List;

public interface IExternalBrowser {

    ErrorDlgButtonOption alertUserWithError(String aTitle, String aText, String title, String key,
            String[] dynamicText, AlertSeverityEnum severity, ErrorDlgButtonOption[] buttonOptions);

    /**
     * Has the user sign in through the browser (the client's own user interface) and gives the
     * sign-in answer.
     */
    HttpMsgResponse authenticate(String aURL, List<String> dynamicStrings);
}
