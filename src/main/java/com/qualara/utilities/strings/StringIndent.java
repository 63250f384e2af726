package com.qualara.utilities.strings;

/** Prints itself as text indented by a given prefix. */
public interface StringIndent {

  String asString(String tab);
}
