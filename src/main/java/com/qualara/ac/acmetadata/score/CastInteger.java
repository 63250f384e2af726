/*
 * Names the three ways a continuous prediction can be turned into a whole number, with a display
 * form and a parser.
 */
package com.qualara.ac.acmetadata.score;

/**
 * Round expression
 */
public enum CastInteger {
  
  /**
   * Round
   */
  Round,
  /**
   * Ceiling
   */
  Ceiling,
  /**
   * Floor
   */
  Floor;
  
  @Override
  public String toString() {
    switch ( this ) {
      case Round:
        return "Round";
      case Ceiling:
        return "Ceiling";
      case Floor:
        return "Floor";
      default:
        return "";
    }
  }

  /**
   * Matches only lowercase text, so the capitalised form from toString parses to null.
   */
  public static CastInteger fromString(String value) {
    CastInteger result = null;
    if (value.equals("round")) {
      result = Round;
    } else if (value.equals("ceiling")) {
      result = Ceiling;
    } else if (value.equals("floor")) {
      result = Floor;
    }

    return result;
  }

}
