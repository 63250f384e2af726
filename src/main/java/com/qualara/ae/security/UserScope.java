package com.qualara.ae.security;

import com.qualara.utilities.thread.ThreadScope;

/**
 * The user the current thread works for.
 */
public class UserScope extends ThreadScope<User> {

	/**
	 * One instance for the whole process; get always returns it.
	 */
	private static final UserScope REF = new UserScope();

	private UserScope() {
	}

	public static UserScope get() {
		return REF;
	}
}
