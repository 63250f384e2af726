package com.qualara.ac.pi.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * This class is used to generate the FA supported parameters.
 *
 */
public class PISupportedParameters {
  private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();

  static {
    // Default -1, allowed range -1 to 10000; PISettings itself starts at 1 until parsing replaces
    // it.
    supportParams.addIntParam("NumberOfMappers",
        Integer.valueOf(-1),
        Integer.valueOf(-1),
        Integer.valueOf(10000));
    supportParams.addBoolParam("IsSortData", true);
    // Seed accepts 1 to 60000 with default 12345, matching the default in PISettings.
    supportParams.addIntParam("RandomSeed",
        Integer.valueOf(12345),
        Integer.valueOf(1),
        Integer.valueOf(60000));
    supportParams.addStringParam("FacetType", "Mapper");
  }
  
  /**
   * get all supported parameters in this PI engine
   * @return parameters
   */
  public static Parameters getSupportedParameters() {
    return supportParams.getParameters();
  }
}
