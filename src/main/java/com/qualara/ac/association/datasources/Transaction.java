package com.qualara.ac.association.datasources;

/**
 * Generic interface of transaction
 *
 */
public interface Transaction {

	/**
	 * This is an identifier for the transaction's customer.
	 */
	public int getCID();

	public int getTID();

	public int getItemAt(int index);

	/**
	 * This is the number of items held by the transaction.
	 */
	public int size();
	
	/**
	 * Retrieves frequency
	 * @return
	 */
	public int getFreq();
	
}  // Transaction
