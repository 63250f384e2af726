/*
 * These are the query keys of the esri package's QueryContants, plus PAGINATION. ParamNames holds
 * the request parameter names and ParaValues holds the parameter values.
 */
package com.qualara.ae.mapservices.restclient.impl;

public interface QueryContants {
  
  String QUERYURL = "queryURL";

  /**
   * This key exists only in this copy of the constants.
   */
  String PAGINATION = "pagination";
  
  public interface ParamNames {
    String F = "f";
    /**
     * The constant name TEXt keeps its mixed case, but its value is the lowercase "text".
     */
    String TEXt = "text";
    String GEOMETRY = "geometry";
    String GEOMETRYTYPE = "geometryType";
    String INSR = "inSR";
    String SPATIALREL = "spatialRel";
    String RELATIONPARAM = "relationParam";
    String WHERE = "where";
    String OBJECTIDS = "objectIds";
    String TIME = "time";
    String OUTFIELDS = "outFields";
    String RETURNGEOMETRY = "returnGeometry";
    String MAXALLOWABLEOFFSET = "maxAllowableOffset";
    String GEOMETRYPRECISION = "geometryPrecision";
    String OUTSR = "outSR";
    String RETURNIDSONLY = "returnIdsOnly";
    String RETURNCOUNTONLY = "returnCountOnly";
    String ORDERBYFIELDS = "orderByFields";
    String GROUPBYFIELDSFORSTATISTICS = "groupByFieldsForStatistics";
    String OUTSTATISTICS = "outStatistics";
    String RETURNZ = "returnZ";
    String RETURNM = "returnM";
    String GDBVERSION = "gdbVersion";
    String RETURNDISTINCTVALUES = "returnDistinctValues";
  }
  
  /**
   * PJSON is the only value listed here.
   */
  public interface ParaValues {
    String PJSON = "pjson";
  }
  
}
