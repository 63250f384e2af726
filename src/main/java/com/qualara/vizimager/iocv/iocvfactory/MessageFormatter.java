/*
 * Formats messages by loading a named resource bundle once and filling the pattern stored under a
 * code with MessageFormat.
 */
package com.qualara.vizimager.iocv.iocvfactory;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageFormatter {

  private ResourceBundle bundle;

  public MessageFormatter(String bundleName) {
    bundle = ResourceBundle.getBundle(bundleName);
  }

  public String getMessage(String code) throws
      MissingResourceException {
    return bundle.getString(code);
  }

  public String formatMessage(String code, Object[] args) {
    String message = null;

    // With null args the result is null. If the code has no entry in the bundle, the code itself
    // is used as the pattern, so "worker_not_found" comes back as that same text.
    if (args != null) {
      try {
        message = MessageFormat.format(getMessage(code), args);
      }
      catch (MissingResourceException ex) {
        // fall back to using the code itself as the pattern
        message = MessageFormat.format(code, args);
      }
    }

    return message;
  }

}
