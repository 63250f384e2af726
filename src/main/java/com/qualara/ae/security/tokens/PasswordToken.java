package com.qualara.ae.security.tokens;

/**
 * Objects of this class encapsulate the password associated with a user.
 * This class is used for credentials that are username and password.
 */
public class PasswordToken implements AuthenticationToken {

	/**
	 * Held as plain String for the object's lifetime; null is accepted and returned unchanged.
	 */
	private String password = null;
	
	/**
	 * Constructor  
	 * 
	 * @param password the password of the user
	 */
	public PasswordToken(String password) {
		this.password = password;
	}
	
	/*
	 * Returns the password associated with this token.   
	 */
	public String getPassword() {
		return password;
	}
	
}
