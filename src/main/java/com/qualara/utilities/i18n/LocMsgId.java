package com.qualara.utilities.i18n;

/**
 * Identifies a localized message: its code (the key in the resource bundle), an optional sub code
 * (for example an HTTP status) and the name of the bundle that holds its text.
 */
public interface LocMsgId {

  /**
   * The bundle key, and also the fallback text when no text is found.
   */
  String getCode();

  String getSubCode();

  String getBundleName();
}
