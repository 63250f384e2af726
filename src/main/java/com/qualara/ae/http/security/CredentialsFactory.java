/*
 * Turns a request into credentials by asking an ordered list of parsers and returning the first
 * non-null result, or null when none recognise the request.
 */
package com.qualara.ae.http.security;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.security.impl.BasicCredentialsParser;
import com.qualara.ae.http.security.impl.DigestCredentialsParser;
import com.qualara.ae.http.security.impl.KerberosCredentialsParser;
import com.qualara.ae.http.security.impl.TrustedAuthenticationCredentialsParser;
import com.qualara.ae.security.cred.Credentials;

import java.util.ArrayList;
import java.util.List;

public class CredentialsFactory {

  private static List<CredentialsParser> parsers = new ArrayList<CredentialsParser>();

  static {
    // Order matters: trusted headers win over any Authorization header, and the Kerberos parser,
    // which accepts any two-part Authorization header, runs last.
    parsers.add(new TrustedAuthenticationCredentialsParser());
    parsers.add(new BasicCredentialsParser());
    parsers.add(new DigestCredentialsParser());
    parsers.add(new KerberosCredentialsParser());
  }

  private CredentialsFactory() {

  }

  public static Credentials makeCredentials(HTTPRequest state) {

    for (CredentialsParser parser : parsers) {
      Credentials creds = parser.parse(state);
      if (creds != null) {
        return creds;
      }
    }
    return null;
  }




}
