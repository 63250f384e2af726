package com.qualara.ac.association.contract;

/**
 * Checks the contract conditions of the association dictionaries and item sets. Callers check the
 * enforce flags of AssociationContractConst first; a condition that does not hold throws.
 */
public class ContractAssert
{
	/**
	 * Throws an IllegalArgumentException naming the condition when it does not hold.
	 */
	public static void PreCondition(boolean condition, String description)
	{
		// The message is the prefix plus the description as given; a null description reads as
		// "null".
		if (!condition) {
			throw new IllegalArgumentException("Precondition failed: " + description);
		}
	}

	/**
	 * Throws an IllegalStateException naming the condition when it does not hold.
	 */
	public static void PostCondition(boolean condition, String description)
	{
		// Unlike PreCondition, a failure here is an IllegalStateException.
		if (!condition) {
			throw new IllegalStateException("Postcondition failed: " + description);
		}
	}
}
