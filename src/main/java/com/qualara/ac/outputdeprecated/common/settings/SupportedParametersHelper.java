/*
 * Builds the artifacts list parameter from caller-supplied struct shapes, in the same form and
 * with the same false flag that SupportedParameters uses.
 */
package com.qualara.ac.outputdeprecated.common.settings;

import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class SupportedParametersHelper {
  public static ExpectParam genOutputArtifacts(ExpectStructParam... params) {
    return new ExpectParam(ParameterNames.RequestVis, new ExpectListParam(params), false);
  }
}
