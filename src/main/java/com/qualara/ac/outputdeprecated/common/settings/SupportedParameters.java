/*
 * Declares the parameters the output accepts. A static block registers locale, time zone and the
 * time, date and timestamp formats with their defaults. getSupportedParameters then adds the
 * artifacts list parameter before returning the generator's parameter set. The artifacts entry is
 * added only while it is absent, so the contents of artifactsList at that first addition decide
 * its shape.
 */
package com.qualara.ac.outputdeprecated.common.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

import java.util.ArrayList;
import java.util.List;

/**
 * The supported parameters.
 */
public class SupportedParameters {
  public static String EDSPATH_DEFAULT_VAL = "";
  protected static final ExpectParamGenerator supportParams = new ExpectParamGenerator();

  /**
   * Names for the artifact name entry; this list can be filled only by package code or subclasses,
   * and must be filled before the first call to addOtherSettingsParams to take effect.
   */
  protected static final List<String> artifactsList = new ArrayList<String>();

  static {
    supportParams.addStringParam(ParameterNames.Locale, "en_US");
    supportParams.addStringParam(ParameterNames.TimeZone, "GMT");
    supportParams.addStringParam(ParameterNames.TimeFormat, "HH:mm:ss");
    supportParams.addStringParam(ParameterNames.DateFormat, "yyyy-MM-dd");
    supportParams.addStringParam(ParameterNames.TimeStampFormat, "yyyy-MM-dd HH:mm:ss");
  }

  /**
   * Get all supported parameters.
   * 
   * @return all supported parameters
   */
  public static Parameters getSupportedParameters() {
    addOtherSettingsParams();
    return supportParams.getParameters();
  }

  /**
   * Adds the artifacts parameter if it is not present yet.
   */
  public static void addOtherSettingsParams() {
    if (supportParams.getParameters().getParameter(ParameterNames.RequestVis) == null) {
      ExpectParam artifacts = null;
      // With no names listed, the artifact struct declares no members. Otherwise it declares a
      // VisName string parameter built from an empty string and artifactsList.
      if (artifactsList.size() == 0) {
        artifacts = new ExpectParam(ParameterNames.RequestVis, new ExpectListParam(
            new ParamValue[] { new ExpectStructParam(new Parameter[] {}) }), false);
      } else {
        artifacts = new ExpectParam(ParameterNames.RequestVis, new ExpectListParam(
            new ParamValue[] { new ExpectStructParam(new Parameter[] { new ExpectParam(
                ParameterNames.VisName, new ExpectStringParam("", artifactsList)) }) }), false);
      }

      supportParams.addParam(artifacts);
    }
  }
}
