package com.qualara.ae.sparkmlshell.missingvalues;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Select handler for missing value. 
 */
public class MissingValuesHandlersSelector {

	static final Logger		log = LogManager.getLogger(MissingValuesHandlersSelector.class);
	/**
	 * Delete handling is the default and is also selectable by the name "delete".
	 */
	private static final MissingValuesHandler defaultHandler = new DeleteHandler();
	private static MissingValuesHandler[] handlers = new MissingValuesHandler[] { defaultHandler, new NoopHandler() };  
	
	
	
	/**
	 * Selects missing values handler based on the handler name.
	 * @param name handler name. 
	 * @return missing values handler or null 
	 */
	public static MissingValuesHandler select(final String name) {
		// A null or blank name returns null without a warning. Other names must match exactly;
		// surrounding spaces are not trimmed here.
		if(name == null || name.trim().length() == 0)
			return null;
		for (int i = 0; i < handlers.length; ++i) {
			if (handlers[i].getName().equals(name)) {
				return handlers[i];
			}
		}
		if (log.isEnabled(Level.WARN)) {
			log.warn("Cannot find missing values handler " + name);
		}
		return null;
	}
	
	/**
	 * Get default handler
	 * @return return default handler.
	 */
	public static MissingValuesHandler getDefaultHandler() {
		return defaultHandler;
	}
}
