package com.qualara.util;

/** Unique identifiers. */
public class UUID {

  private UUID() {
  }

  /** A new random unique identifier, as text. */
  public static String createUUID() {
    // The random (version 4) form: 36 characters with hyphens.
    return java.util.UUID.randomUUID().toString();
  }
}
