package com.qualara.math.random;

/**
 * A source of uniform random numbers with derived draws; implementations supply nextDouble.
 */
public abstract class RandomExt implements Random {

	/**
	 * Returns true with probability probTrue.
	 */
	public boolean nextBoolean(float probTrue) {
		// probTrue <= 0 never gives true.
		return nextFloat() < probTrue;
	}

	/**
	 * Returns the next uniform value in [0, 1) as a float.
	 */
	public float nextFloat() {
		return (float) nextDouble();
	}

	/**
	 * Returns a uniform integer in 0..upper-1.
	 */
	public int nextInt(int upper) {
		// Truncation maps [0, 1) onto 0..upper-1 in equal shares: upper = 3 and u = 0.7 give 2.
		return (int) (nextDouble() * upper);
	}
}
