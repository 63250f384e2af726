/*
 * Supplies the framework application for CFTool. It builds the properties from the root paths,
 * reports fixed branding strings, and prints framework exception callbacks to standard error while
 * passing other callbacks to the default handling.
 */
package com.qualara.cftool;

import com.pasw.framework.common.FrameworkFactory;
import com.pasw.framework.common.VersionInfo;
import com.pasw.framework.common.application.ApplicationBranding;
import com.pasw.framework.common.application.ApplicationCallbackRequest;
import com.pasw.framework.common.application.ApplicationCallbackResponse;
import com.pasw.framework.common.application.ApplicationCallbackType;
import com.pasw.framework.common.application.ApplicationProperties;
import com.pasw.framework.common.application.DefaultApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ToolApplication extends DefaultApplication {

	static String copyright() { return "\n\n(C) Copyright Acme Inc. 2010.\n\n"; }

	public ToolApplication(ApplicationProperties props)
	{
		super("statistics", new ToolApplicationBranding(), props);
	}

	/**
	 * Each semicolon-separated root is used both as a module path and as an extension path: "a;b"
	 * gives [a, b] for both lists. Returns null if the framework factory cannot be obtained.
	 */
	static ApplicationProperties createApplicationProperties(String rootPaths)
	{
		FrameworkFactory ff = null;
		try {
			ff = FrameworkFactory.getInstance();
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}

		ApplicationProperties props = ff.newApplicationProperties();
		props.setProperty("showErrors", false);
		props.setProperty("useApplicationFileSystemChoosers", true);
		// The framework's major version is stored as a double, for example 3 becomes 3.0.
		props.setProperty("applicationCFVersion", (double)VersionInfo.getMajorVersion());

		String[] paths = rootPaths.split(";");
		List<String> modulesPath = new ArrayList<String>();
		modulesPath.addAll(Arrays.asList(paths));
		props.setProperty("modulesPath", modulesPath);

		List<String>extensionsPath = new ArrayList<String>(1);
		extensionsPath.addAll(Arrays.asList(paths));
		props.setProperty("extensionsPath", extensionsPath);

		return props;
	}

	public boolean handleCallback(ApplicationCallbackRequest request, ApplicationCallbackResponse response)
	{
	    // Exception callbacks are printed, both message and trace, and then reported as handled by
	    // returning true.
	    if (request.getCallbackType() == ApplicationCallbackType.exception) {
	    	Throwable exception = (Throwable)request.getRequest();
	    	System.err.println(exception.getMessage());
	    	exception.printStackTrace();
	    	return true;
	    }
	    // just pass the original to super
	    return super.handleCallback(request, response);
	}

	public static class ToolApplicationBranding implements ApplicationBranding {
		public ToolApplicationBranding() {}
		public String getApplicationName() {
			return "Statistics";
		}
		public String getApplicationVersion() {
			return "20.0";
		}
		public String getVendorName() {
			return "Acme Inc.";
		}
		public String getCopyright()
		{
			return ToolApplication.copyright();
		}
	}
}
