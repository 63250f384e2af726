package com.qualara.ae.security;

/**
 * Grants an authenticated user its consumer and permissions.
 */
public interface SecurityService {

	User secure(User user);
}
