package com.qualara.ae.persistence;

/**
 * The work of a transaction.
 */
public interface TxScope<T> {

	/**
	 * Gets the stores of the running transaction and returns a value of type T.
	 */
	T wrap(Store store);
}
