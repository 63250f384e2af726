package com.qualara.ac.svm.output;

import com.qualara.ac.acjson.annotation.Persistence;

import java.util.List;

/**
 * Only the listed properties are persisted.
 */
@Persistence(props = { "w0", "randomSeed", "randomVector" })
public class SVMInternalOutput {

	// Fields stay null until set; the persisted form holds whatever the setters were given.
	private List<Double>	w0;

	private Long			randomSeed;

	private List<Double>	randomVector;

	/**
	 * @return the w0
	 */
	public List<Double> getW0() {
		return this.w0;
	}

	/**
	 * @param w0 the w0 to set
	 */
	public void setW0(List<Double> w0) {
		this.w0 = w0;
	}

	/**
	 * @return the randomSeed
	 */
	public Long getRandomSeed() {
		return this.randomSeed;
	}

	/**
	 * @param randomSeed the randomSeed to set
	 */
	public void setRandomSeed(Long randomSeed) {
		this.randomSeed = randomSeed;
	}

	/**
	 * @return the randomVector
	 */
	public List<Double> getRandomVector() {
		return this.randomVector;
	}

	/**
	 * @param randomVector the randomVector to set
	 */
	public void setRandomVector(List<Double> randomVector) {
		this.randomVector = randomVector;
	}

}
