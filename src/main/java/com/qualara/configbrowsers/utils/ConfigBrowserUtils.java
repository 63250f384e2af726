package com.qualara.configbrowsers.utils;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.UICommandFactory;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class ConfigBrowserUtils {

    /**
     * get the repository
     * the repository of the browser is used if there is one,
     * otherwise the one obtained from the UICommandFactory
     */
    public static Repository getRepository() {
    	Repository rep;
    	PESBrowser browser = PESBrowser.getInstance();
    	// The static browser repository takes priority; the factory lookup runs only when it is
    	// null, and may itself return null.
    	rep = PESBrowser.getRepository();
    	if (rep == null)
    		rep = UICommandFactory.getInstance().getRepository(browser);
    	return(rep);
    }
}
