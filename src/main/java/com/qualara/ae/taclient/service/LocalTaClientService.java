/*
 * Contract for obtaining an ApiStub built for a given User and Locale.
 */
package com.qualara.ae.taclient.service;

import com.qualara.ae.security.User;
import com.qualara.ae.taclient.ApiStub;

import java.util.Locale;

public interface LocalTaClientService {

	public ApiStub getClient(User user, Locale locale);
}
