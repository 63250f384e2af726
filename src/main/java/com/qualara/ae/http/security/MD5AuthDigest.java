/*
 * Parses digest Authorization parameters and checks a client's digest response against a candidate
 * password.
 */
package com.qualara.ae.http.security;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.utilities.strings.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MD5AuthDigest {

  private static final Logger log = Logger.getLogger(MD5AuthDigest.class);

  public static Map<String, String> getAuthorization(HTTPRequest req) {
    // The first seven characters, the length of the "Digest " scheme prefix, are dropped before
    // splitting.
    String auth = req.getHeader("Authorization");
    return split(auth.substring(7));
  }

  public static boolean matchDigest(HTTPRequest req, Map<String, String> props, String password) 
  {
    try {
      String nonce = props.get("nonce");
      String expectedResponse = props.get("response");
      String username = props.get("username");
      String realm = props.get("realm");
      String method = req.getMethod().name();
      String uri = props.get("uri");
      String nc = props.get("nc"); 
      String cnonce = props.get("cnonce");
      String qop = props.get("qop");

      // Computes the qop=auth digest: HA1 is MD5(username:realm:password), HA2 is MD5(method:uri)
      // using the request's own method, and the response is MD5(HA1:nonce:nc:cnonce:qop:HA2) in
      // lower-case hex, compared exactly with the client's value.
      String HA1 = new String(Hex.encodeHex(DigestUtils.md5((username + ":" + realm + ":" + password).getBytes("UTF-8"))));
      String HA2 = new String(Hex.encodeHex(DigestUtils.md5((method + ":" + uri).getBytes("UTF-8"))));
      String response = new String(Hex.encodeHex(DigestUtils.md5((HA1 + ":" + nonce + ":" + nc + ":" + cnonce + ":" + qop + ":" + HA2).getBytes("UTF-8"))));
      return response.equals(expectedResponse);


    } catch (UnsupportedEncodingException e) {
      if (log.isEnabledFor(Level.ERROR)) {
        log.error("ERROR", e);
      }
    } 
    // Reached only when UTF-8 encoding fails; the digest then counts as not matching.
    return false;
  }

  /**
   * Splits on commas, then each part on its first '=', trimming the name and unquoting the value;
   * parts without '=' are dropped, so username="u1", nc=00000001 gives u1 for username and
   * 00000001 for nc.
   */
  private static Map<String, String> split(String auth) {
    Map<String, String> props = new HashMap<String,String>();
    String[] attrs = auth.split(",");
    for (String part: attrs) {
      String[] nv = part.split("=", 2);
      if (nv.length > 1) {
        props.put(nv[0].trim(), StringUtils.unquote(nv[1].trim()));
      }
    }
    return props;
  }


}
