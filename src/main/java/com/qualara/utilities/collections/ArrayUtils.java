package com.qualara.utilities.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Array helpers. */
public class ArrayUtils {

  private ArrayUtils() {
  }

  /** A modifiable list of the items. */
  @SafeVarargs
  public static <T> List<T> asList(T... items) {
    return new ArrayList<T>(Arrays.asList(items));
  }
}
