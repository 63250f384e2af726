package com.qualara.utilities.i18n;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * A message id with its arguments. The text is looked up in the id's resource bundle when it is
 * asked for in a locale; when the bundle or the key is missing, the code and the arguments are
 * given instead.
 */
public class LocMsg implements LocMsgId, Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger log = Logger.getLogger(LocMsg.class);

  private final LocMsgId msgId;

  private final String code;

  private final String subCode;

  private final String bundleName;

  private final Object[] params;

  /**
   * Transient, so a deserialized message has null here and looks its text up through the thread's
   * context class loader, or else this class's loader.
   */
  private transient ClassLoader classLoader;

  public LocMsg(LocMsgId msgId, Object... params) {
    this.msgId = msgId;
    this.code = msgId != null ? msgId.getCode() : null;
    this.subCode = msgId != null ? msgId.getSubCode() : null;
    this.bundleName = msgId != null ? msgId.getBundleName() : null;
    // Never null, so getAllParams and getLocalizedMessage can index it without checks.
    this.params = params != null ? params : new Object[0];
    // The id's own class loader, so the bundle is searched where the id class was loaded from,
    // whatever the calling thread's loader is.
    this.classLoader = msgId != null ? msgId.getClass().getClassLoader() : null;
  }

  /**
   * A message whose code is looked up in the named bundle through the given class loader.
   */
  public LocMsg(String code, String bundleName, ClassLoader classLoader, Object... params) {
    this.msgId = null;
    this.code = code;
    this.subCode = null;
    this.bundleName = bundleName;
    this.params = params != null ? params : new Object[0];
    this.classLoader = classLoader;
  }

  public LocMsgId getLocMsgId() {
    return msgId;
  }

  public String getCode() {
    return code;
  }

  public String getSubCode() {
    return subCode;
  }

  public String getBundleName() {
    return bundleName;
  }

  public Object[] getParams() {
    return params;
  }

  /**
   * The arguments, with those that are messages themselves replaced by their own arguments'
   * expansion (in the default locale), as handed to listeners.
   */
  public Object[] getAllParams() {
    final Object[] all = new Object[params.length];
    for (int i = 0; i < params.length; i++) {
      // Nested messages are always rendered in the default locale, even when the outer one is
      // asked for in another.
      all[i] =
          params[i] instanceof LocMsg
              ? ((LocMsg) params[i]).getLocalizedMessage(Locale.getDefault())
              : params[i];
    }
    return all;
  }

  public String getLocalizedMessage(Locale locale) {
    return getLocalizedMessage(locale, classLoader);
  }

  /**
   * The message in the locale, its text looked up through the given class loader (null for the
   * thread's).
   */
  public String getLocalizedMessage(Locale locale, ClassLoader classLoader) {
    // A null locale means the default locale, both for the lookup and for MessageFormat's number
    // and date formatting.
    final String pattern = findPattern(locale != null ? locale : Locale.getDefault(), classLoader);
    final Object[] args = getAllParams();
    if (pattern == null) {
      // With no text found: code "E1" and arguments 3 and "x" give "E1: [3, x]"; without arguments
      // just "E1".
      if (args.length == 0) {
        return code;
      }
      return code + ": " + Arrays.toString(args);
    }
    // A pattern that MessageFormat cannot parse throws IllegalArgumentException; the raw pattern
    // is then given unformatted.
    try {
      return new MessageFormat(pattern, locale != null ? locale : Locale.getDefault()).format(args);
    } catch (final IllegalArgumentException e) {
      return pattern;
    }
  }

  private String findPattern(Locale locale, ClassLoader classLoader) {
    // Without a bundle name or a code there is nothing to look up, so the caller falls back to the
    // code and arguments.
    if (bundleName == null || code == null) {
      return null;
    }
    // Order: the given loader, then the thread's context loader, then the loader of this class.
    final ClassLoader cl =
        classLoader != null
            ? classLoader
            : Thread.currentThread().getContextClassLoader() != null
                ? Thread.currentThread().getContextClassLoader()
                : LocMsg.class.getClassLoader();
    ResourceBundle bundle;
    try {
      bundle = ResourceBundle.getBundle(bundleName, locale, cl);
    } catch (final MissingResourceException | ClassCastException e) {
      // The id enums carry their own class name as bundle name, so only the properties file of
      // that name can hold the texts.
      try {
        bundle =
            ResourceBundle.getBundle(
                bundleName,
                locale,
                cl,
                ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES));
      } catch (final MissingResourceException e2) {
        // The guard saves building the string when debug is off; a missing bundle is not an error
        // here.
        if (log.isEnabledFor(Level.DEBUG)) {
          log.debug("No resource bundle " + bundleName + " for message " + code);
        }
        return null;
      }
    }
    try {
      // A missing key is treated like a missing bundle: null, so the code and arguments are shown
      // instead.
      return bundle.getString(code);
    } catch (final MissingResourceException e) {
      return null;
    }
  }

  @Override
  public String toString() {
    // Each call does a bundle lookup and formats in the default locale.
    return getLocalizedMessage(Locale.getDefault());
  }
}
