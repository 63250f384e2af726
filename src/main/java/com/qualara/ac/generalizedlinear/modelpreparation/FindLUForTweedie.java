package com.qualara.ac.generalizedlinear.modelpreparation;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeTweedieHelper;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.Traversable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Map-reduce partial result that feeds each record's target and regression weight to a Tweedie
 * log-likelihood helper; the helper exists only for a Tweedie distribution, otherwise every record
 * is read and dropped.
 */
public class FindLUForTweedie implements GLEMRResult {

	private static final long serialVersionUID = -8925005134427246319L;
	
	//The tweediehelper to calculate Tweedie log likelihood
	private LogLikeTweedieHelper tweedieHelper = null;
	
	//number of merged result
	private int nMerged = 1;
	//indicate whether a regression weight is applied, value -1 mean no weight applied
	private int regWgtInd = -1;
	//index of target value in the record
	private int targetInd;

	public FindLUForTweedie() {
		
	}

	public FindLUForTweedie(GLESettings settings, DataInput emrResultSharedData) {
		// Initialize parameters and variables for computing L&U bounds for Tweedie scale parameter
		this.regWgtInd = settings.getRegrWeightVar();
		this.targetInd = settings.getDependent();
		try {
			FindLUForTweedieSharedData findLUForTweedieSharedData = new FindLUForTweedieSharedData();
			if (emrResultSharedData != null) {
				// Load shared data into the SharedData object
				findLUForTweedieSharedData.readObject(emrResultSharedData);
				// Initialize the helper only for Tweedie distribution
				if (settings.getDistributionType() == DistributionType.TWEEDIE) {
					// The helper is built only when shared data was supplied, so a null input
					// leaves it null even for a Tweedie distribution.
					tweedieHelper = new LogLikeTweedieHelper(settings.getDistParam(), findLUForTweedieSharedData.getAdjPhiByDP());
				}
			}
		} catch (IOException e) {
			// Any read failure of the shared data surfaces as an unchecked serialization error
			// instead of an IOException.
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
	}

	/**
	 * Leaves regWgtInd at -1 and targetInd at 0, so records passed to updateForIterator on an
	 * object built this way are read at column 0 with unit regression weight.
	 */
	public FindLUForTweedie(GLESettings settings, FindLUForTweedieSharedData findLUForTweedieSharedData) {
		// Initialize parameters and variables for computing L&U bounds for Tweedie scale parameter
		if(settings.getDistributionType() == DistributionType.TWEEDIE) {
			tweedieHelper = new LogLikeTweedieHelper(settings.getDistParam(), findLUForTweedieSharedData.getAdjPhiByDP());
		}
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The flag written by writeObject says whether helper state follows; only the helper is
		// serialized, so the indices and nMerged keep their constructor defaults after reading.
		boolean notNullHelper = dataInput.readBoolean();
		if (notNullHelper) {
			tweedieHelper = new LogLikeTweedieHelper();
			tweedieHelper.readObject(dataInput);
		}
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		if (tweedieHelper == null) {
			dataOutput.writeBoolean(false);
		} else {
			dataOutput.writeBoolean(true);
			tweedieHelper.writeObject(dataOutput);
		}
	}
	
	@Override
	public void updateForIterator(Traversable<double[]> iterator) {
		
		while (iterator.hasNext()) {
			double[] record = iterator.next();
			double y = record[targetInd];
			double reg = 1.0;
			// Without a regression weight (index -1) each record has unit weight.
			if (regWgtInd >= 0) {
				reg = record[regWgtInd];
			}
			
			if (tweedieHelper != null) {
				tweedieHelper.update(y, reg);
			}
		}
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	@Override
	public void merge(GLEMRResult result) {
		// The argument must be a FindLUForTweedie; any other GLEMRResult throws
		// ClassCastException.
		FindLUForTweedie obj = (FindLUForTweedie) result;
		if (tweedieHelper != null) {
			tweedieHelper.merge(obj.getTweedieHelper());
		}
		
		// Counts merged partials even when there is no helper to merge.
		nMerged++;
	}

	@Override
	public void computeAfterMR() {
		// Empty since all computation are completed in updateForIterator
	}

	//Only for Tweedie distribution, null otherwise
	public LogLikeTweedieHelper getTweedieHelper() {
		return tweedieHelper;
	}
	
}
