package com.qualara.ac.association.util;

/**
 * Error codes for AC Association
 */
public interface AssociationErrorCodes {
	/**
	 * offset that MUST be added to these values
	 */
	int ASSOCIATION_OFFSET = 40000;
	
	/**
	 * failure retrieving an element from the Dictionary
	 */	
	int DICTIONARY_FAILURE = ASSOCIATION_OFFSET + 1;
}
