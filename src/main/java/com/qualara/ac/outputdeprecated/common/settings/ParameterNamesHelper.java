/*
 * Splits a visualization name that ends in a type word. parserVisJsonTypeName finds that trailing
 * word among the ParameterNames types, and parserVisJsonType lowercases it. parserVizClass takes
 * the text between the first dot and that word and capitalizes its first character.
 */
package com.qualara.ac.outputdeprecated.common.settings;

/**
 * Parameter Name Helper
 */
public class ParameterNamesHelper {

  /**
   * Parser visualization class from vizName.
   * 
   * @param vizName the visualization name
   * @return parsed visualization class
   */
  public static String parserVizClass(String vizName) {

    // For example, a.myGeoMap has type GeoMap, and the slice from after the dot to that word gives
    // my, which becomes My. With no dot, indexOf gives -1, so the slice starts at 0. With no type
    // match, the empty suffix makes lastIndexOf return the full length.
    String visClazz =
        vizName.substring(vizName.indexOf(".") + 1, vizName.lastIndexOf(parserVisJsonTypeName(vizName)));
    // An empty slice, as from a.Bar, makes substring(0, 1) throw StringIndexOutOfBoundsException.
    String firstCharString = visClazz.substring(0, 1);
    visClazz = visClazz.replaceFirst(firstCharString, firstCharString.toUpperCase());

    return visClazz;
  }

  /**
   * Parser visualization json type from vizName.
   * 
   * @param vizName the visualization name
   * @return parsed visualization json type
   */
  public static String parserVisJsonType(String vizName) {

    return parserVisJsonTypeName(vizName).toLowerCase();
  }

  private static String parserVisJsonTypeName(String vizName) {

    // GeoMap, LayoutMap and HexBinMap are tested before MapType, which they also end with. The
    // first match is returned, and no match gives the empty string.
    if (vizName.endsWith(ParameterNames.TableType)) {
      return ParameterNames.TableType;
    }

    if (vizName.endsWith(ParameterNames.BarType)) {
      return ParameterNames.BarType;
    }

    if (vizName.endsWith(ParameterNames.BubbleType)) {
      return ParameterNames.BubbleType;
    }

    if (vizName.endsWith(ParameterNames.GeoMapType)) {
      return ParameterNames.GeoMapType;
    }

    if (vizName.endsWith(ParameterNames.LayoutMapType)) {
      return ParameterNames.LayoutMapType;
    }

    if (vizName.endsWith(ParameterNames.HexBinMapType)) {
      return ParameterNames.HexBinMapType;
    }

    if (vizName.endsWith(ParameterNames.MapType)) {
      return ParameterNames.MapType;
    }

    if (vizName.endsWith(ParameterNames.WordleType)) {
      return ParameterNames.WordleType;
    }

    if (vizName.endsWith(ParameterNames.CurveType)) {
      return ParameterNames.CurveType;
    }

    if (vizName.endsWith(ParameterNames.HistogramType)) {
      return ParameterNames.HistogramType;
    }

    if (vizName.endsWith(ParameterNames.DotplotType)) {
      return ParameterNames.DotplotType;
    }

    if (vizName.endsWith(ParameterNames.Graph)) {
      return ParameterNames.Graph;
    }

    if (vizName.endsWith(ParameterNames.WordCloud)) {
      return ParameterNames.WordCloud;
    }

    if (vizName.endsWith(ParameterNames.Box)) {
      return ParameterNames.Box;
    }

    if (vizName.endsWith(ParameterNames.CausesType)) {
      return ParameterNames.CausesType;
    }

    if (vizName.endsWith(ParameterNames.EffectsType)) {
      return ParameterNames.EffectsType;
    }

    return "";
  }

}
