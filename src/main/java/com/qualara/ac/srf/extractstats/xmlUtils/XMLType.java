package com.qualara.ac.srf.extractstats.xmlUtils;

/**
 * ENUM-Like design to distinguish between different kind of SRF-supported XML-Models, i.e. StatXML or PMML
 */
public enum XMLType {
	/**
	 * Kinds of XML model handled here.
	 */
	STATXML, PMML;
}
