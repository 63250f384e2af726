package com.qualara.ae.security.provider;

import java.io.IOException;

/**
 * Implementations must round-trip: fromJson applied to toJson output should give an equivalent
 * configuration, and copy must not share mutable state.
 */
public interface SecurityProviderConfiguration
{
	/**
	 * Get the name of the SecurityProvider that the configuration is for
	 * @return the name
	 */
	public String getName();
	/**
	 * Get the name of the class for the SecurityProvider
	 * @return the name
	 */
	public String getProviderClass();
	/**
	 * Get the JSON representation for the SecurityProviderConfiguration
	 * @param compact - true if you want the representation compacted (no white space)
	 * @return the JSON
	 */
	public String toJson(boolean compact);
	/**
	 * Parse the JSON form of a SecurityProvider to configure an instance
	 * @param json - the JSON to parse
	 * @throws IOException if errors when parsing the JSON ;
	 */
	public void fromJson(String json) throws IOException;
	/**
	 * Get a clone of this SecurityProviderConfiguration
	 * @return the clone
	 */
	public SecurityProviderConfiguration copy();
}
