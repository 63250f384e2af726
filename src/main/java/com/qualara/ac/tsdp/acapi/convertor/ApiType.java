/*
 * Names the two ways of choosing a time window, and lists those names as strings for parameter
 * validation.
 */
package com.qualara.ac.tsdp.acapi.convertor;

public enum ApiType {
   TIME, NEWEST;

  public static String[] allStringValues() {
    ApiType[] values = values();
    String[] result = new String[values.length];
    int i = 0;
    for (ApiType v : values) {
      result[i] = v.toString();
      i++;
    }
    return result;
  }
}
