package com.qualara.ae.client;

/**
 * Options of a records query: records as stored or annotated, and a compressed stream.
 */
public enum QueryAttribute {
	/**
	 * Passed as a Set, so each option is either present or absent and their order carries no
	 * meaning.
	 */
	RAW_RECORDS, ANNOTATED_RECORDS, COMPRESS
}
