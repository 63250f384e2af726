package com.qualara.ac.acpmml.model.nearestneighbor;

/**
 * One of the K nearest cases kept while scoring: the case id and its distance to the scored
 * record.
 */
public class KNNMinKValue {
	/**
	 * Starts at Double.MAX_VALUE, so an unfilled slot lies farther than any finite distance.
	 */
	private double distance = Double.MAX_VALUE;
	private int caseId = 0;

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public int getCaseId() {
		return caseId;
	}

	public void setCaseId(int caseId) {
		this.caseId = caseId;
	}
}
