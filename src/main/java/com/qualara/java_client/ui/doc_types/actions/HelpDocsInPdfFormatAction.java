/*
 * Opens one of two fixed documentation pages in the browser, picking the page by whether the
 * application runs on premises.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.uitools.help.BrowserLaunch;

import java.awt.event.ActionEvent;

public class HelpDocsInPdfFormatAction extends SpssAction {
	public HelpDocsInPdfFormatAction() {
		super("help_docs_in_pdf_format");
        configureAction(false);
	}

    public void actionPerformed(ActionEvent e) {
    	BrowserLaunch bl = BrowserLaunch.getBrowserLaunch();
    	if (VersionInfo.IsApplicationOnPrem()) {
    		bl.openURL("http://www-01.ibm.com/support/docview.wss?uid=swg27049428");
    	} else {
    		bl.openURL("http://www-01.ibm.com/support/docview.wss?uid=swg27049541");
		}
    }
}
