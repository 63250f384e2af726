/*
 * Keeps the K smallest distances seen so far, with their case ids, in ascending order.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.util.ArrayList;
import java.util.List;

public class KNNMinKValues {
	private int K = 0;
	private int n = 0;
	List<KNNMinKValue> minKList = new ArrayList<KNNMinKValue>();
	public KNNMinKValues(int K) {
		this.K = K;
	}

	/**
	 * The list is padded to K+1 slots, and slot K receives whatever is pushed past the top K.
	 * Example with K=2: inserting 5, 3 and 4 leaves [3, 4] in front and 5 in slot 2.
	 */
	public void insert(double distance, int caseId) {
		while(minKList.size()<=K){
			KNNMinKValue value = new KNNMinKValue();
			minKList.add(value);
		}
		int i=0;
		for (i = n; i > 0; i--) {
			if (minKList.get(i - 1).getDistance() > distance) {
				minKList.get(i).setDistance(minKList.get(i - 1).getDistance());
				minKList.get(i).setCaseId(minKList.get(i - 1).getCaseId());
				minKList.get(i - 1).setDistance(distance);
				minKList.get(i - 1).setCaseId(caseId);
			}else{
				break;
			}
		}
		minKList.get(i).setDistance(distance);
		minKList.get(i).setCaseId(caseId);
		
		if (n < this.K){
			n++;
		}

	}

	public List<KNNMinKValue> getMinKValues() {
		return minKList;
	}
	

	public void clear() {
		K = 0;
		n = 0;
		minKList.clear();
	}

}
