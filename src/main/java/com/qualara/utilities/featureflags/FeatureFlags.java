package com.qualara.utilities.featureflags;

import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple2;

import java.util.Collection;

/** Feature flags: the configuration properties named "feature." followed by the flag's name. */
public class FeatureFlags {

  public static final String PREFIX = "feature.";

  private FeatureFlags() {
  }

  /** True when the flag is set to "true". */
  public static boolean isOn(String name) {
    // A flag that is not set is off. For example, name "x" reads the property "feature.x".
    return Config.getBoolean(PREFIX + name, Boolean.FALSE);
  }

  /** All flags as (property name, value), the names still carrying the "feature." prefix. */
  public static Collection<Tuple2<String, String>> getAllFeatureFlags() {
    return Config.filter(
        new Function1<Tuple2<String, String>, Boolean>() {

          @Override
          public Boolean apply(Tuple2<String, String> arg) {
            // The prefix test is case-sensitive: "Feature.x" is left out.
            return arg._1().startsWith(PREFIX);
          }
        });
  }
}
