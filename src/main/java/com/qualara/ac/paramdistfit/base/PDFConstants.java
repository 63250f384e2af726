/*
 * Holds the IDs and descriptions the module's components register under, the output channel name,
 * and two precomputed normal-density constants.
 */
package com.qualara.ac.paramdistfit.base;

public interface PDFConstants {

	// Module ID.
	String MODULE_ID = "lta";

    String SINGLE_COMPONENT_ID = "paramdistfit_";

    String SINGLE_COMPONENT_DESCRIPTION = "Parametric Distribution Fitting engine";
    String DIRECTOR_COMPONENT_ID = "pdf";
    String DIRECTOR_COMPONENT_DESCRIPTION = "Director component of Parametric Distribution Fitting engine";
	
    String MAP_COMPONENT_ID = "pdf_map";
    String MAP_COMPONENT_DESCRIPTION = "PDF mapper";

    String REDUCE_COMPONENT_ID = "pdf_reduce";
    String REDUCE_COMPONENT_DESCRIPTION = "PDF reducer";

	// The container channel name for output.
	String OUTPUT_CONTAINERCHANNEL_NAME = "pdfOutputContainerChannel";	

	/**
	 * Equals 1/√(2π), about 0.3989, the leading factor of the standard normal density.
	 */
	public static final double oneOverSqrt2Pi = 1.0 / Math.sqrt(2 * Math.PI);
	/**
	 * Equals ½·ln(2π), about 0.9189, the constant term of a normal log-density.
	 */
	public static final double halfLn2Pi = 0.5 * Math.log(2 * Math.PI);
}
