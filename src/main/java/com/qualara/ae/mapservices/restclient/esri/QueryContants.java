/*
 * Holds the string keys used to build map-service query requests. QUERYURL names the query URL
 * setting, ParamNames lists the request parameter names, and ParaValues lists the parameter
 * values.
 */
package com.qualara.ae.mapservices.restclient.esri;

public interface QueryContants {
	
	String QUERYURL = "queryURL";
	
	public interface ParamNames {
		String F = "f";
		/**
		 * The constant's name is spelled TEXt in mixed case, and callers must use it that way, but
		 * its value is the lowercase "text".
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
	 * This holds the known parameter values, and PJSON is the only one.
	 */
	public interface ParaValues {
		String PJSON = "pjson";
	}
	
}
