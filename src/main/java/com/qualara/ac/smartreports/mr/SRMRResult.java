/*
 * Holds the accumulators for one-way and two-way tests of input factors against a target, and
 * serializes them so map results can travel to the reduce step. The init methods add the
 * accumulators: one per factor with a positive level count for one-way tests, and one per chosen
 * factor pair for two-way tests. A continuous target uses the ANOVA and interaction classes, and a
 * categorical target uses the LR classes. Each init call also sets isForContTarget, and
 * writeObject and readObject pick the accumulator class from that single flag. So every
 * accumulator in both lists must match the target kind of the last init call.
 */
package com.qualara.ac.smartreports.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmath.accumstats.InteractTwoFactorsForContTarget;
import com.qualara.ac.acmath.accumstats.OnewayAnovaTestForContTarget;
import com.qualara.ac.acmath.accumstats.OnewayLRTestForCategTarget;
import com.qualara.ac.acmath.accumstats.TwowayLRTestForCategTarget;
import com.qualara.utilities.functional.Tuple2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SRMRResult implements ACSerializable {

	private static final long serialVersionUID = -7036088095842620274L;
	/**
	 * Only readObject changes this value, so it stays "0" on any instance that was not read back.
	 */
	String key = "0";
	List<AccumStats4InteractTests> accumStatsForOneWay = new ArrayList<AccumStats4InteractTests>();
	List<AccumStats4InteractTests> accumStatsForTwoWay = new ArrayList<AccumStats4InteractTests>();
	boolean isForContTarget = true;
	
	public SRMRResult() {
		
	}
	
	/**
	 * Factors with zero levels get no accumulator, so list positions need not match factorInds
	 * positions.
	 */
	public void initOneWayTestResultForCatTarget(int targetInd, int targetLevel,
			List<Integer> factorInds, List<Integer> factorLevels,
			int weightInd) {
		isForContTarget = false;
		for (int i = 0; i < factorInds.size(); i++) {
			if (factorLevels.get(i) > 0) {
				accumStatsForOneWay.add(new OnewayLRTestForCategTarget(targetLevel,
						factorLevels.get(i), targetInd, factorInds.get(i), weightInd));
			}
		}
	}

	public void initOneWayTestResultForContTarget(int targetInd,
			double targetMin, double targetMax, List<Integer> factorInds,
			List<Integer> factorLevels, int weightInd) {
		isForContTarget = true;
		for (int i = 0; i < factorInds.size(); i++) {
			if (factorLevels.get(i) > 0) {
				accumStatsForOneWay.add(new OnewayAnovaTestForContTarget(factorLevels.get(i), targetInd,
						targetMin, targetMax, factorInds.get(i),
						weightInd, true));
			}
		}
	}

	/**
	 * With explicit pairs, every given pair gets an accumulator with no level check. Otherwise
	 * each pair (i, j) has j < i, limited to j < thresholdL when there are more factors than
	 * thresholdL. For example, 4 factors with thresholdL 2 give (1,0), (2,0), (2,1), (3,0) and
	 * (3,1), five pairs, leaving out (3,2).
	 */
	public void initTwoWayTestResultForCatTarget(int targetInd,
			int targetLevel, List<Integer> factorKInds,
			List<Integer> factorKLevels, int thresholdL, int weightInd, PredictorPairs predictorPairs) {
		isForContTarget = false;
		if (predictorPairs.isUsed()) {
			ArrayList<Tuple2<Integer, Integer>> indPair = predictorPairs.getPredictorInds();
			ArrayList<Tuple2<Integer, Integer>> levelPair = predictorPairs.getPredictorLevels();
			for (int i = 0; i < indPair.size(); i++) {
				// The argument order differs from the continuous class: here both levels come
				// after the target level and before the target index.
				accumStatsForTwoWay.add(new TwowayLRTestForCategTarget(targetLevel, levelPair.get(i)._1(), levelPair.get(i)._2(), 
						targetInd, indPair.get(i)._1(), indPair.get(i)._2(), weightInd));
			}
		} else if (factorKInds.size() > thresholdL) { 
			for (int i = 0; i < factorKInds.size(); i++) {
				for (int j = 0; j < i && j < thresholdL; j++) {
					if (factorKLevels.get(i) > 0 && factorKLevels.get(j) > 0) {
						accumStatsForTwoWay.add(new TwowayLRTestForCategTarget(targetLevel,
								factorKLevels.get(i), factorKLevels.get(j), targetInd,
								factorKInds.get(i), factorKInds.get(j), weightInd));
					}
				}
			}
		} else { //do not consider thresholdL in this case
			// Here j < i < size <= thresholdL, so the limit would change nothing; for example, 3
			// factors give all 3 pairs.
			for (int i = 0; i < factorKInds.size(); i++) {
				for (int j = 0; j < i; j++) {
					if (factorKLevels.get(i) > 0 && factorKLevels.get(j) > 0) {
						accumStatsForTwoWay.add(new TwowayLRTestForCategTarget(targetLevel,
								factorKLevels.get(i), factorKLevels.get(j), targetInd,
								factorKInds.get(i), factorKInds.get(j), weightInd));
					}
				}
			}
		}
	}

	public void initTwoWayTestResultForContTarget(int targetInd,
			double targetMin, double targetMax, List<Integer> factorKInds,
			List<Integer> factorKLevels, int thresholdL, int weightInd, PredictorPairs predictorPairs) {
		isForContTarget = true;
		if (predictorPairs.isUsed()) {
			ArrayList<Tuple2<Integer, Integer>> indPair = predictorPairs.getPredictorInds();
			ArrayList<Tuple2<Integer, Integer>> levelPair = predictorPairs.getPredictorLevels();
			for (int i = 0; i < indPair.size(); i++) {
				// The argument order is both levels, both factor indexes, then the target index
				// and range, unlike the categorical class.
				accumStatsForTwoWay.add(new InteractTwoFactorsForContTarget(levelPair.get(i)._1(), levelPair.get(i)._2(), 
						indPair.get(i)._1(), indPair.get(i)._2(), targetInd, targetMin, targetMax, weightInd, true));
			}
		} else if (factorKInds.size() > thresholdL) { 
			for (int i = 0; i < factorKInds.size(); i++) {
				for (int j = 0; j < i && j < thresholdL; j++) {
					if (factorKLevels.get(i) > 0 && factorKLevels.get(j) > 0) {
						accumStatsForTwoWay.add(new InteractTwoFactorsForContTarget(
								factorKLevels.get(i), factorKLevels.get(j),
								factorKInds.get(i), factorKInds.get(j), targetInd,
								targetMin, targetMax, weightInd, true));
					}
				}
			}
		} else { //do not consider thresholdL in this case
			for (int i = 0; i < factorKInds.size(); i++) {
				for (int j = 0; j < i; j++) {
					if (factorKLevels.get(i) > 0 && factorKLevels.get(j) > 0) {
						accumStatsForTwoWay.add(new InteractTwoFactorsForContTarget(
								factorKLevels.get(i), factorKLevels.get(j),
								factorKInds.get(i), factorKInds.get(j), targetInd,
								targetMin, targetMax, weightInd, true));
					}
				}
			}
		}
	}

	public List<AccumStats4InteractTests> getAccumStatsForOneWay() {
		return accumStatsForOneWay;
	}
	
	public List<AccumStats4InteractTests> getAccumStatsForTwoWay() {
		return accumStatsForTwoWay;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeUTF(key);
		dataOutput.writeBoolean(isForContTarget);
		dataOutput.writeInt(accumStatsForOneWay.size());
		if (isForContTarget) {
			for(AccumStats4InteractTests obj : accumStatsForOneWay) {
				((OnewayAnovaTestForContTarget) obj).writeObject(dataOutput);
			}
		} else {
			for(AccumStats4InteractTests obj : accumStatsForOneWay) {
				((OnewayLRTestForCategTarget) obj).writeObject(dataOutput);
			}
		}
		
		dataOutput.writeInt(accumStatsForTwoWay.size());
		if (isForContTarget) {
			for(AccumStats4InteractTests obj : accumStatsForTwoWay) {
				((InteractTwoFactorsForContTarget) obj).writeObject(dataOutput);
			}
		} else {
			for(AccumStats4InteractTests obj : accumStatsForTwoWay) {
				((TwowayLRTestForCategTarget) obj).writeObject(dataOutput);
			}
		}
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		key = dataInput.readUTF();
		isForContTarget = dataInput.readBoolean();
		int numOneWay = dataInput.readInt();
		accumStatsForOneWay = new ArrayList<AccumStats4InteractTests>(numOneWay);
		if (isForContTarget) {
			for (int i = 0; i < numOneWay; i++) {
				OnewayAnovaTestForContTarget report = new OnewayAnovaTestForContTarget();
				report.readObject(dataInput);
				accumStatsForOneWay.add(report);
			}
		} else {
			for (int i = 0; i < numOneWay; i++) {
				OnewayLRTestForCategTarget report = new OnewayLRTestForCategTarget();
				report.readObject(dataInput);
				accumStatsForOneWay.add(report);
			}
		}
		
		int numTwoWay = dataInput.readInt();
		accumStatsForTwoWay = new ArrayList<AccumStats4InteractTests>(numTwoWay);
		if (isForContTarget) {
			for (int i =0; i < numTwoWay; i++) {
				InteractTwoFactorsForContTarget report = new InteractTwoFactorsForContTarget();
				report.readObject(dataInput);
				accumStatsForTwoWay.add(report);
			}
		} else {
			for (int i =0; i < numTwoWay; i++) {
				TwowayLRTestForCategTarget report = new TwowayLRTestForCategTarget();
				report.readObject(dataInput);
				accumStatsForTwoWay.add(report);
			}
		}
		
		return this;
	}

	public String getKey() {
		return key;
	}
}
