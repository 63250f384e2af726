package com.qualara.ac.acpmml.model.baseline;

/**
 * Represents the analytical distribution of the data instances that were used to train
 * the baseline model. If a baseline model is used to detect change in the data then a set of
 * instances from the time period to be tested must be scored by the baseline model. A test
 * statistic is needed to test for a significant difference between the two sets of scores.
 * TestDistributions specifies the distribution type and test statistic used.
 * 
 */
public class TestDistributions {

	/**
	 * Both distributions stay null until set, so callers must check before evaluating.
	 */
	private Distribution baselineDistribution =  null;
	private Distribution alternateDistribution = null;
	private String field;

	private TestStatistic testStatisticType;
	/**
	 * Only meaningful when the test statistic is CUSUM; all other tests ignore it.
	 */
	private double resetValue = 0.0;					// for CUSUM test
	/**
	 * Only meaningful for a sliding window test; zero means no window has been set.
	 */
	private int windowSize = 0;							// for sliding window test
	private String weightField;
	/**
	 * Defaults to an empty string rather than null, so callers can compare it without a null
	 * check.
	 */
	private String normalizationScheme = "";

	public Distribution getBaselineDistribution() {
		return baselineDistribution;
	}

	public void setBaselineDistribution(Distribution baselineDistribution) {
		this.baselineDistribution = baselineDistribution;
	}

	public Distribution getAlternateDistribution() {
		return alternateDistribution;
	}

	public void setAlternateDistribution(Distribution alternateDistribution) {
		this.alternateDistribution = alternateDistribution;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public TestStatistic getTestStatisticType() {
		return testStatisticType;
	}

	public void setTestStatisticType(TestStatistic testStatisticType) {
		this.testStatisticType = testStatisticType;
	}

	public double getResetValue() {
		return resetValue;
	}

	public void setResetValue(double resetValue) {
		this.resetValue = resetValue;
	}

	public int getWindowSize() {
		return windowSize;
	}

	public void setWindowSize(int windowSize) {
		this.windowSize = windowSize;
	}

	public String getWeightField() {
		return weightField;
	}

	public void setWeightField(String weightField) {
		this.weightField = weightField;
	}

	public String getNormalizationScheme() {
		return normalizationScheme;
	}

	public void setNormalizationScheme(String normalizationScheme) {
		this.normalizationScheme = normalizationScheme;
	}
	
}
