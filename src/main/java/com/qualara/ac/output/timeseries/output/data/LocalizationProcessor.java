/*
 * Switches the shared ResUtil message bundle to the client locale, then resolves each message key
 * through that bundle.
 */
package com.qualara.ac.output.timeseries.output.data;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.Locale;

public class LocalizationProcessor extends LocalizationProcessorBase{
	public LocalizationProcessor(String locale)
    {
    	// An empty locale string keeps whatever bundle is already loaded.
    	if(locale.length() > 0){
    		// Turns a tag like en_US into en-US, the hyphenated form forLanguageTag parses.
    		String newLocale = locale.replace('_', '-');
    		ResUtil.setLocale(Locale.forLanguageTag(newLocale));
    	}
    }
	
	public String process(String pKey){
		return ResUtil.getString(pKey);
	}
}
