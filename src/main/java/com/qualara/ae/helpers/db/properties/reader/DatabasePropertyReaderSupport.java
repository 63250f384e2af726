/*
 * Carries one discovered database type for the factory: its name, an SSO flag and a map of default
 * properties.
 */
package com.qualara.ae.helpers.db.properties.reader;

import com.qualara.ae.helpers.db.properties.DatabasePropertyReader;

import java.util.HashMap;
import java.util.Map;

class DatabasePropertyReaderSupport implements DatabasePropertyReader {

	private String name = null;
	private boolean supportSSO = false;

	/**
	 * Starts empty; the three-argument constructor replaces it with the caller's map, which
	 * getProperties returns as is.
	 */
	private Map<String,String> properties = new HashMap<String,String>();
	
	DatabasePropertyReaderSupport(String name) {
		super();
		this.name = name;
	}

	public DatabasePropertyReaderSupport(String name, boolean supportSSO) {
		this.name = name;
		this.supportSSO = supportSSO;
	}

	public DatabasePropertyReaderSupport(String name, boolean supportSSO, Map<String, String> properties) {
		this.name = name;
		this.supportSSO = supportSSO;
		this.properties = properties;
	}	

	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public boolean getSupportSSO() {
		return supportSSO;
	}

	@Override
	public boolean isConfigured() {
		// Every instance reports itself configured, whatever its fields hold.
		return true;
	}

	@Override
	public Map<String, String> getProperties() {
		return properties;
	}
}
