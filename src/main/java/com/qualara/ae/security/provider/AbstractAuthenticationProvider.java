/*
 * Abstract base that redeclares seven of the interface's operations as abstract, so concrete
 * providers must supply each one.
 */
package com.qualara.ae.security.provider;

import com.qualara.ae.security.User;
import com.qualara.ae.security.cred.Credentials;

import java.util.Iterator;

public abstract class AbstractAuthenticationProvider implements AuthenticationProvider
{

	@Override
	public abstract void init(SecurityProviderConfiguration config);

	@Override
	public abstract SecurityProviderConfiguration getConfiguration();

	@Override
	public abstract User login(Credentials credentials);

	@Override
	public abstract User login(Credentials credentials, Matcher matcher);

	/**
	 * Searches with an attribute list, user and group searches, and configuration validation stay
	 * abstract through the interface.
	 */
	@Override
	public abstract Iterator<User> search(String pattern);

	@Override
	public abstract void logout(User user);

	@Override
	public abstract void close();

}
