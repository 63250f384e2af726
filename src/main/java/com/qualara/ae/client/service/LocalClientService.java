package com.qualara.ae.client.service;

import com.qualara.ae.client.ApiStub;
import com.qualara.ae.security.User;

import java.util.Locale;

/**
 * Hands out the in-process client API for a user; registered as a service by the local client
 * module.
 */
public interface LocalClientService {

	/**
	 * Called by Boot once all modules have started.
	 */
	void bootComplete();

	/**
	 * Gives the in-process API stub that acts for this user with this locale.
	 */
	ApiStub getClient(User user, Locale locale);
}
