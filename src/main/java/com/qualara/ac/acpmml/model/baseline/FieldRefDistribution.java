/*
 * Computes Pearson's chi-square statistic for a two-way table of counts keyed by (A value, B
 * value) pairs, and reports itself as the discrete FieldRef type. The map evaluate collects the
 * distinct A and B values in first-seen order, builds a count matrix with row, column and grand
 * totals, then sums (observed minus expected) squared over expected across every cell. Both
 * numeric evaluate overloads return NaN.
 */
package com.qualara.ac.acpmml.model.baseline;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acpmml.transformations.FieldRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FieldRefDistribution implements Distribution{

	private FieldRef fieldRefA;
	private FieldRef fieldRefB;
	
	public boolean isContinuousDistribution() {
		return false;
	}
	
	public DistributionTypes type(){
		return DistributionTypes.FieldRef;
	}

	/**
	 * Computes the chi-square statistic of the contingency table keyed by (A, B) value pairs.
	 */
	public double evaluate(Map<Tuple2<String, String>, Double> table) {
		double ret = Double.NaN;
		
		List<String> namesA = new ArrayList<String>();
		List<String> namesB = new ArrayList<String>();

		// A value's row or column index is its position in these lists; an empty table leaves both
		// lists empty, so the loops below never run and 0.0 is returned.
		for (Tuple2<String, String> key : table.keySet()) {
			if (!namesA.contains(key.first)) namesA.add(key.first);
			if(!namesB.contains(key.second)) namesB.add(key.second);
		}
		
		if (namesA.size() >= 1 && namesB.size() < 1) {
		}
		
		double[][] values = new double[namesA.size()][namesB.size()];
		double[] totalA = new double[namesA.size()];
		double[] totalB = new double[namesB.size()];
		
		double total = 0.0d;
		for (Map.Entry<Tuple2<String, String>, Double> entry : table.entrySet()) {
			Tuple2<String, String> key = entry.getKey();
			int indexA = namesA.indexOf(key.first);
			int indexB = namesB.indexOf(key.second);
			double value = entry.getValue();
			values[indexA][indexB] = value;
			totalA[indexA] += value;
			totalB[indexB] += value;
			total += value;
		}
		
		double chiSquare = 0.0;
		for (int row=0; row<namesA.size(); row++) {
			for (int col=0; col<namesB.size(); col++) {
				// Pairs absent from the map keep count 0 but still add their expected value.
				// Example: row total 30, column total 50, grand total 100 gives expected 15.
				double expected = totalA[row]*totalB[col]/total;
				double err = values[row][col] - expected;
				chiSquare += err*err/expected;
			}
		}
		
		return chiSquare;
	}

	public double evaluate(double record) {
		return Double.NaN;
	}

	public double evaluate(double[] records) {
		return Double.NaN;
	}

	public void setFieldRefA(FieldRef fieldRefA) {
		this.fieldRefA = fieldRefA;
	}

	public void setFieldRefB(FieldRef fieldRefB) {
		this.fieldRefB = fieldRefB;
	}

	public FieldRef getFieldRefA() {
		return fieldRefA;
	}

	public FieldRef getFieldRefB() {
		return fieldRefB;
	}

}
