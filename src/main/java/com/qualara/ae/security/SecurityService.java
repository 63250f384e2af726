package com.qualara.ae.security;

/**
 * Grants an authenticated user its consumer and permissions.
 */
public interface SecurityService {

	/**
	 * The result is what callers keep; User's with-methods return new copies and leave the given
	 * user unchanged.
	 */
	User secure(User user);

	/**
	 * The permissions the user holds, through its roles, its groups and its own.
	 */
	Permissions getUserPermissions(User user);
}
