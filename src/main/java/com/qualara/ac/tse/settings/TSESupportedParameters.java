/*
 * Builds one shared table of the parameters that time series exploration accepts and hands it out
 * through getSupportedParameters. The static block first adds the common time series parameters,
 * then registers each exploration setting by name with a default and either numeric bounds, an
 * allowed set of enum strings, or a boolean default. String settings backed by an enum take their
 * allowed values from that enum's allStringValues, so the accepted set follows the enum's
 * constants. The registrations run during class initialization, so they are complete before any
 * caller can reach the table.
 */
package com.qualara.ac.tse.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.actimeseries.meta.TSSupportedParams;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;

/**
 * Supported parameters for time series exploration
 */
@SuppressWarnings("deprecation")
public class TSESupportedParameters {

  /**
   * Single generator filled by the static block below; getSupportedParameters reads its parameters
   * from this same instance.
   */
  private static final ExpectParamGenerator parameter = new ExpectParamGenerator();

  static {
      // The common time series parameters go in first, and the exploration-specific names are
      // appended after them.
      parameter.addExpectParamList(TSSupportedParams.getSupportedParams());
      // The numbers after the name read as default, lower bound and upper bound, so
      // numOfTimeSeries starts at its floor of 0.
      parameter.addIntParam("numOfTimeSeries", new Integer(0), new Integer(0), Integer.MAX_VALUE);
      parameter.addStringParam("mrJob",
              MRJobType.SERIES_COLLECT.toString(), MRJobType.allStringValues());
      // seasonalPeriod here and seasonPeriod further down are two separate entries with different
      // defaults and floors (1 and 0).
      parameter.addIntParam("seasonalPeriod", new Integer(1), new Integer(1), Integer.MAX_VALUE);
      parameter.addBoolParam("autoExploration", true);
      parameter.addBoolParam("clustering", false);
      parameter.addBoolParam("URT", false);
      parameter.addBoolParam("ACF", false);
      parameter.addBoolParam("PACF", false);
      parameter.addBoolParam("CCF", false);
      // The default significance level of 0.05 sits inside the 0 to 1 range given after it.
      parameter.addRealParam("sigLevel", new Double(0.05), new Double(0), new Double(1), false, false);
      parameter.addIntParam("movingSize", new Integer(0), new Integer(0), Integer.MAX_VALUE);
      parameter.addRealParam("tpThreshold", new Double(0.2), new Double(0), new Double(1), false, false);
      parameter.addIntParam("dcThresholdK1", new Integer(5), new Integer(0), Integer.MAX_VALUE, false, true);
      parameter.addIntParam("dcThresholdK2", new Integer(5), new Integer(0), Integer.MAX_VALUE, false, true);
      parameter.addIntParam("windowLen", new Integer(3), new Integer(3), Integer.MAX_VALUE);
      parameter.addIntParam("maxLag", new Integer(0), new Integer(0), Integer.MAX_VALUE);
      parameter.addIntParam("levelShiftWindowSize", new Integer(5), new Integer(0),
             Integer.MAX_VALUE, false, true);
      parameter.addIntParam("seasonPeriod", new Integer(0), new Integer(0), Integer.MAX_VALUE);
      parameter.addRealParam("zScoreThreshold", new Double(3), new Double(0), Double.MAX_VALUE, false, false);
      parameter.addStringParam("determineClustersNumMethod",
              DetermineNumMethod.DETERMINE_AUTO.toString(),
              DetermineNumMethod.allStringValues());
      // This table does not relate the two cluster-count limits to each other; each only has its
      // own floor of 2, and the defaults are 15 and 2.
      parameter.addIntParam("maxAutoClustersNum", new Integer(15), new Integer(2),
             Integer.MAX_VALUE);
      parameter.addIntParam("minAutoClustersNum", new Integer(2), new Integer(2),
             Integer.MAX_VALUE);
      parameter.addIntParam("SFClusterNum", new Integer(10), new Integer(2),
             Integer.MAX_VALUE);
      parameter.addStringParam("distMeasureMethod",
              DistMeasureMethod.LOG_LIKELIHOOD.toString(),
              DistMeasureMethod.allStringValues());
      parameter.addStringParam("clusterCriterion",
              ClusterCriterion.BIC.toString(),
              ClusterCriterion.allStringValues());
      // numInACluster is the one cluster setting whose floor is 1 rather than 2.
      parameter.addIntParam("numInACluster", new Integer(2), new Integer(1), Integer.MAX_VALUE);
      parameter.addStringParam("urtModelType", URTModelType.WINT.toString(), URTModelType.allStringValues());
      parameter.addStringParam("urtTestStatistics",
              URTTestStatistic.NORMALIZED.toString(),
              URTTestStatistic.allStringValues());
      // ACF and CCF lag limits have different defaults (16 and 8) but the same floor of 1.
      parameter.addIntParam("maxACFLag", new Integer(16), new Integer(1), Integer.MAX_VALUE);
      parameter.addIntParam("maxCCFLag", new Integer(8), new Integer(1), Integer.MAX_VALUE);
      parameter.addStringParam("stdErrorMethod",
              StdErrorMethod.INDEPENDENCE_MODEL.toString(),
              StdErrorMethod.allStringValues());
      parameter.addIntParam("maxTSNumForCCF", new Integer(30), new Integer(1), Integer.MAX_VALUE);
      parameter.addRealParam("missingThreshold", new Double(0.7), new Double(0), new Double(1));
      parameter.addRealParam("coefVarThreshold", new Double(0.05), new Double(0), Double.MAX_VALUE);
      parameter.addStringParam("source",
          TSEValueSource.INPUT_CONTAINER.toString(), TSEValueSource.allStringValues());
      parameter.addBoolParam("encodeSeriesID", false);
      // Each series ID list is declared as a list that wraps one inner list, whose single element
      // is a string parameter with an empty default and an empty allowed-value array.
      ExpectListParam[] parameters = new ExpectListParam[1];
      parameters[0] = new ExpectListParam(new ParamValue[] {new ExpectStringParam("", new String[0])});
      parameter.addExpectParam(
          new ExpectParam("seriesIDList", new ExpectListParam(parameters)));
      // The CCF list is built from its own arrays, so it shares no objects with seriesIDList
      // although the shape is the same.
      ExpectListParam[] parameters2 = new ExpectListParam[1];
      parameters2[0] = new ExpectListParam(new ParamValue[] {new ExpectStringParam("", new String[0])});
      parameter.addExpectParam(
          new ExpectParam("seriesIDListForCCF", new ExpectListParam(parameters2)));
      // Six weights, each bounded by 0 and 1, default to 1/6 apiece, so the defaults add up to 1.
      parameter.addRealListParam("interestingnessWeight", 0D, 1D,
          1d / 6d, 1d / 6d, 1d / 6d, 1d / 6d, 1d / 6d, 1d / 6d);
  }

  /**
   * Get supported parameters
   * @return supported parameters
   */
  public static Parameters getSupportedParameters() {
    // Every call returns what the shared generator holds after the static block has run.
    return parameter.getParameters();
  }

}
