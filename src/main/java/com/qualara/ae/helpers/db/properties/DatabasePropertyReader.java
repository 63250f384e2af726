package com.qualara.ae.helpers.db.properties;

import java.util.Map;

/**
 * Interface for database property reader.
 */
public interface DatabasePropertyReader {
    /**
     * Get the database name.
     * 
     * @return the name of the database represented by this {@link DatabasePropertyReader}
     */
    public String getName();

    /**
     * Check whether the database is configured.
     * 
     * @return true if the database is configured
     */
    public boolean isConfigured();

    /**
     * Get the properties associated with the database.
     * 
     * @return the {@link Map<String, String>}
     */
    public Map<String, String> getProperties();

    /**
     * Get whether single sign-on is supported
     * 
     * @return true if single-sign on is supported
     */
	public boolean getSupportSSO();
}
