/*
 * String constants for time-series output: template folder, archive entry names, component ids and
 * diagnostic statistic names.
 */
package com.qualara.ac.output.timeseries.output.data;

public class TSConstants {

	public static final String VM_PATH = "com/qualara/ac/output/timeseries/vm/";

	// xml dataModel entry
	public final static String PMML_ENTRY = "PMML.xml";
	
	public final static String STATXML_ENTRY = "StatXML.xml";


	public final static String OUTPUT_COMPONENT_ID = "TSOutputComponent";

	public final static String MODULE_ID = "timeseries";

	// model diagnostics
	public final static String ACF = "ACF";
	/**
	 * With ACF, these name the coordinates TSResidualsPlot reads for residual values and their
	 * lower and upper confidence bounds.
	 */
	public final static String PACF = "PACF";	
	public final static String STDERR = "StdErr";
	public final static String CONFINTERVALLOWER = "ConfIntervalLower";
	public final static String CONFINTERVALUPPER = "ConfIntervalUpper";
}
