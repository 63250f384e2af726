package com.qualara.ae.security.tokens;

/**
 * Marker interface to provide typesafe return values for Kerberos and other authentication tokens.
 * <p>
 * You can determine the class of the token by calling instanceof
 * <tt>
 * if (tkt instanceof KerberosAuthenticationToken) {<br>
 *     KerberosAuthenticationToken kerbToken =  (KerberosAuthenticationToken)tkt; ...<br>
 * } else if (tkt instanceof PasswordToken){<br>
 *     PasswordToken pwToken = (PasswordToken)tkt;...<br>
 * }<br>
 * </tt>
 * </p><p>
 * See com.qualara.ae.security.tokens.KerberosAuthenticationToken and com.qualara.ae.security.tokens.PasswordToken
 * </p>
 */
public interface AuthenticationToken {

}
