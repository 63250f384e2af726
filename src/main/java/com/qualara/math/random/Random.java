package com.qualara.math.random;

/**
 * A source of uniform random numbers.
 */
public interface Random {

	/**
	 * Returns the next uniform value in [0, 1).
	 */
	double nextDouble();
}
