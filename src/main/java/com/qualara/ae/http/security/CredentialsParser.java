/*
 * Contract for pulling credentials from a request, returning null when the request carries none of
 * its kind.
 */
package com.qualara.ae.http.security;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.security.cred.Credentials;

public interface CredentialsParser {

  public Credentials parse(HTTPRequest request); 

}
