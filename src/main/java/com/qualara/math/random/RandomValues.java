package com.qualara.math.random;

import org.apache.commons.math3.random.MersenneTwister;

/**
 * Normal random values from the Mersenne Twister. Generators with the same seed and parameters
 * give the same sequence; without a seed a fixed default seed is used.
 */
public class RandomValues {

	/**
	 * Fixed so that runs without a seed are reproducible.
	 */
	private static final long DEFAULT_SEED = 2000000L;

	private MersenneTwister twister;

	private double mean = 0.0;

	private double stdDev = 1.0;

	private int dimension = 1;

	public RandomValues() {
		this(DEFAULT_SEED);
	}

	public RandomValues(long seed) {
		twister = new MersenneTwister(seed);
	}

	/**
	 * Restarts the sequence from the given seed.
	 */
	public void setSeed(long seed) {
		// A new generator, so the draws restart from the seed's first value.
		twister = new MersenneTwister(seed);
	}

	/**
	 * Draws from the standard normal distribution.
	 */
	public void setParamNormal() {
		setParamNormal(0.0, 1.0);
	}

	/**
	 * Draws from the normal distribution with the given mean and standard deviation.
	 */
	public void setParamNormal(double mean, double stdDev) {
		this.mean = mean;
		this.stdDev = stdDev;
		// Scalar draws; this undoes any earlier vector dimension.
		this.dimension = 1;
	}

	/**
	 * Draws vectors of n independent standard normal values.
	 */
	public void setParamNormal(int n) {
		setParamNormal(0.0, 1.0);
		// Set after the call above, which resets the dimension to 1.
		this.dimension = n;
	}

	/**
	 * Returns the next value.
	 */
	public double getRandom() {
		// Each value consumes one Gaussian draw from the generator.
		return mean + stdDev * twister.nextGaussian();
	}

	/**
	 * Fills values with the next vector; false if values is shorter than the dimension set.
	 */
	public boolean getRandom(double[] values) {
		if (values == null || values.length < dimension) {
			return false;
		}
		// Fills the whole array, so an array longer than the dimension consumes more draws.
		for (int i = 0; i < values.length; i++) {
			values[i] = getRandom();
		}
		return true;
	}
}
