/*
 * Holds a username, display name, consumer and trusted source exactly as given at construction.
 * The username serves as the entity name, and the display name is available only through
 * getDisplayName.
 */
package com.qualara.ae.security.cred;

import com.qualara.ae.security.Consumer;

public class TrustedAuthenticationCredentials implements Credentials
{
    /**
     * These fields are package-visible, so other classes in this package can read or change them
     * directly.
     */
    Consumer ivConsumer;
    String ivUsername;
    String ivDisplayName;
    String ivTrustedSource;
    
    public TrustedAuthenticationCredentials(Consumer consumer, String username, String displayName, String trustedSource)
    {
    	ivConsumer      = consumer;
    	ivUsername      = username;
    	ivDisplayName   = displayName;
    	ivTrustedSource = trustedSource;
    }
    
	@Override
	public String getEntityName() 
	{
		return ivUsername;
	}

	@Override
	public Consumer getConsumer() 
	{
		return ivConsumer;
	}

	@Override
	public String getTrustedSource() 
	{
		return ivTrustedSource;
	}
	
	public String getDisplayName()
	{
		return ivDisplayName;
	}
}
