package com.qualara.ac.generalizedlinear.innerscore;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.analyticframework.api.Traversable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Iterates over all combinations of category levels of the categorical
 * predictors, returning one record per combination.
 */
public class FactorRecordIterator implements Traversable<double[]> {

	/**
	 * Indeies of factor variables.
	 */
	private List<Integer> factors = null;
	/**
	 * The var list for get the encoder from variables.
	 */
	private VarList vars = null;
	/**
	 * Initilized record size.
	 */
	private int recordSize = -1;
	/**
	 * Has next.
	 */
	private boolean hasNext = true;
	/**
	 * Values of the next record, that is, the category levels of the factors.
	 */
	private double[] nextRecord = null;

	/**
	 * Constructor with the list of indeies of all categorical predictors and var list to judge their encoder type.
	 * 
	 * @param factors
	 *            list of indeies of all categorical predictors.
	 * @param vars
	 *            the var list for get the encoder from variables.
	 */
	public FactorRecordIterator(List<Integer> factors, VarList vars) {
		this.vars = vars;
		this.factors = factors;
		// The caller's list is sorted in place, so the caller's list is modified as well. Sorted
		// order fixes the order in which the odometer advances.
		Collections.sort(this.factors);
		this.recordSize = vars.size();
		// Every position that is not a factor stays 0 in every record; the factors all begin at
		// level 0.
		this.nextRecord = new double[recordSize];
	}

	@Override
	public boolean hasNext() {
		return this.hasNext;
	}

	@Override
	public double[] next() {
		// a copy is returned, since nextRecord is advanced below.
		double[] currentRecord = Arrays.copyOfRange(nextRecord, 0, nextRecord.length);
		boolean tag = false;

		// advance the factor with the lowest index first, carrying over to the next one.
		for (int index : factors) {
			// the current category level of this factor.
			double value = currentRecord[index];
			Variable var = vars.getVar(index);
			Encoder encoder = var.getEncoder();
			// The encoder is looked up on every call, so a factor that is not categorical fails
			// only once the iterator reaches it.
			if (EncoderType.Categorical != encoder.getEncoderType()) {
				// only categorical factors are expected.
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			int count = ((CategoricalEncoder) encoder).getNumOfCategories();
			// Levels run from 0 to count-1. If no factor can be incremented, every factor has
			// wrapped back to 0 and iteration ends. With no factors at all, exactly one record is
			// returned.
			if (value < count - 1) {
				// move to next value, and stop processing.
				nextRecord[index]++;
				tag = true;
				break;
			} else if (value >= count - 1) {
				// the last level is reached, reset it and carry to the next var.
				nextRecord[index] = 0;
			}
		}
		// The record returned is built before the advance, so the last combination is still
		// returned on the call that sets hasNext to false.
		this.hasNext = tag;
		return currentRecord;

	}

}
