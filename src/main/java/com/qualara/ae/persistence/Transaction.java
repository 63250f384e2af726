package com.qualara.ae.persistence;

/**
 * Runs a scope against the stores as one transaction.
 */
public interface Transaction<T> {

	/**
	 * Returns a value of the scope's type T.
	 */
	T run(TxScope<T> scope);
}
