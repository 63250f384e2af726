/*
 * Names the authentication schemes; fromConfig picks the active one.
 */
package com.qualara.ae.http.security;

import com.qualara.utilities.config.Config;
import java.util.Locale;

public enum AuthType {

  BASIC, DIGEST, NEGOTIATE, TRUSTED;

  /**
   * Case-insensitive and defaults to basic; an unknown name makes valueOf throw
   * IllegalArgumentException.
   */
  public static AuthType fromConfig() {
    String scheme = Config.getString("preferred.auth.scheme", "basic");
    return valueOf(scheme.toUpperCase(Locale.ROOT));
  }

}
