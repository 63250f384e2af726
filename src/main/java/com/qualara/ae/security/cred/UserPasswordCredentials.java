/*
 * Holds a user name and password for a consumer, with the user name serving as the entity name.
 */
package com.qualara.ae.security.cred;

import com.qualara.ae.security.Consumer;

public class UserPasswordCredentials implements Credentials
{
	private Consumer consumer;
	private String 	 userName;
	private String	 password;
	/**
	 * Stays null unless the four-argument constructor is used.
	 */
	private String   trustedSource = null;
	
	public UserPasswordCredentials( Consumer consumer, String userName, String password ) 
	{
		this.consumer = consumer;
		this.userName = userName;
		this.password = password;
	}
	
	public UserPasswordCredentials( Consumer consumer, String userName, String password, String trustedSource ) 
	{
		this.consumer = consumer;
		this.userName = userName;
		this.password = password;
		this.trustedSource = trustedSource;
	}
	
	public String getEntityName() 
	{
		return userName;
	}
	
	/**
	 * Returns the stored password as is, with no masking.
	 */
	public String getPassword() 
	{
		return password;
	}

	@Override
	public Consumer getConsumer() 
	{
		return consumer;
	}

	@Override
	public String getTrustedSource() 
	{
		return trustedSource;
	}

}
