/*
 * Gathers the parameter keys and visualization type suffixes shared by the settings classes.
 * SupportedParameters registers the locale, time zone and format keys and the artifacts list, and
 * ParameterNamesHelper matches the type names against the end of a visualization name.
 */
package com.qualara.ac.outputdeprecated.common.settings;

/**
 * Offers the String names of parameters.
 */
public class ParameterNames {
  /**
   * In SupportedParameters this key holds a list of structs, each of which may carry a VisName
   * entry.
   */
  public final static String RequestVis = "artifacts";
  public final static String VisName = "name";
  public final static String Locale = "locale";
  public final static String TimeFormat = "timeFormat";
  public final static String DateFormat = "dateFormat";
  public final static String TimeStampFormat = "timestampFormat";
  public final static String TimeZone = "timeZone";

  public static final String isGeoKey = "isGeoKey";
  public final static String isRequiredAllLocation = "isRequiredAllLocation";
  public final static String maxClusterCount = "maxClusterCount";
  public final static String maximalLocations = "maximalLocations";

  public static final String Field = "field";

  // json VisName
  public final static String TableType = "Table";
  public final static String MapType = "Map";
  public final static String BubbleType = "Bubble";
  public final static String WordleType = "Wordle";
  public final static String BarType = "Bar";
  public final static String CurveType = "Curve";
  public final static String GeoMapType = "GeoMap";
  public final static String LayoutMapType = "LayoutMap";
  public final static String HexBinMapType = "HexBinMap";
  public final static String HistogramType = "Histogram";
  public final static String DotplotType = "Dotplot";
  public final static String CausesType = "Causes";
  public final static String EffectsType = "Effects";
  /**
   * From here on, only Graph, WordCloud and Box are among the suffixes that ParameterNamesHelper
   * tests.
   */
  public final static String ForecastedTimePoint = "forecasted";
  public final static String IsEncoded = "isEncoded";
  public final static String TopModel = "topModel";
  public final static String TopModelPercent = "topModelPercent";
  public final static String TopModelQuality = "topModelQuality";
  public final static String AutoScenarioTargetDetection = "autoScenarioTargetDetection";
  public final static String Graph = "Graph";
  public final static String WordCloud = "WordCloud";
  public final static String Box = "Box";
}
