package com.qualara.configbrowsers.resources;

import com.qualara.repository.Copyright;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

@Copyright (
	"\r\n" +
	"\r\n" +
	"Licensed Materials - Property of IBM\r\n" +
	"\r\n" +
	"IBM SPSS Products: Collaboration and Deployment Services\r\n" +
	"\r\n" +
	"© Copyright IBM Corp. 2000, 2016\r\n" +
	"\r\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
	"Schedule Contract with IBM Corp.\r\n" +
	"\r\n" +
	""
)
public class AddCredentialDefinitionResources extends AbstractConfigDefinitionResource {
	// Built once on the first getInstance call and then shared; there is no synchronization, so
	// the first call is expected on one thread.
	private static AddCredentialDefinitionResources instance=null;

	private AddCredentialDefinitionResources(ResourceBundle bundle) {
		super(bundle);
	}

	/**
	 * Returns the shared instance, loading its resource bundle on the first call.
	 *
	 *@param locale Locale used on the first call; if null, the system default locale is used.
	 *@return	The shared instance.
	 *@throws	MissingResourceException if no data is found, even in default.
	 */
	public static AddCredentialDefinitionResources getInstance(Locale locale) throws MissingResourceException {
		// The locale only matters on the first call; later calls return the same instance whatever
		// locale they pass.
		if (instance==null) {
			if (locale==null)
				locale= Locale.getDefault();
			AddCredentialDefinitionResources sdr=new AddCredentialDefinitionResources(
				ResourceBundle.getBundle("com.qualara.configbrowsers.resources.AddCredentialDefinitionResources",locale));
			instance=sdr;
		}
		return instance;
	}

}
