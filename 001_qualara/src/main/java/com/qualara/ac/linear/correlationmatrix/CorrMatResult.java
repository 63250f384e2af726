/*
 * Holds the partial results of a correlation-matrix pass and combines them through merge. It keeps
 * training cross-products, the target's min and max, weighted and total case counts, univariate
 * stats and four record counts. Test-side data is optional: the test cross-products, an X'X
 * matrix, an X'Y vector and a Y'Y scalar. A non-null testXProducts switches the test side on. Once
 * it is set, merge folds in the other side's test block, writeObject and readObject carry that
 * block, and the total-count getters add the test counts. readObject must read fields in exactly
 * the order writeObject writes them.
 */
package com.qualara.ac.linear.correlationmatrix;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mergeable result of the correlation matrix pass: cross-products for training
 * and testing data, target range, case counts and record counts.
 */
public class CorrMatResult implements ACSerializable, Cloneable, Mergeable<CorrMatResult> {
    private static Logger log = LogManager.getLogger(CorrMatResult.class);

	/**
	 * Starts as an empty accumulator. merge merges into it in place, or takes a clone of the other
	 * side's accumulator when this one is null.
	 */
	private ProvMeans trainXProducts;
	/**
	 * Null means no test data is tracked. prepare4ASE, setTestXProducts, merge or readObject can
	 * make it non-null, which turns on the test branch everywhere.
	 */
	private ProvMeans testXProducts;
	/**
	 * Test-side X'X. It is set by setTestDataResultForASE, or summed element-wise by
	 * addToXTransWXForASE during merge.
	 */
	private DenseSymMatrix testXPrimeX;
	private double[] testXPrimeY;
	private double testYPrimeY;

	/**
	 * Starts at the infinities so that the first non-missing target value becomes both the minimum
	 * and the maximum.
	 */
	private double minTargetVal, maxTargetVal;
	/**
	 * These are the values that getTotalWeightedCaseCount adds together; nTotalCasesTrain/Test
	 * play the same part for getTotalCaseCount.
	 */
	private double nCasesTrain, nCasesTest;
	private double nTotalCasesTrain, nTotalCasesTest;

	private CorrMatUniStats uniStats;
	private long nUnweightedTotalRecords, nUnweightedValidRecords;
	private long nWeightedTotalRecords, nWeightedValidRecords;
	/**
	 * Counts merge calls into this object, not the partials it started from; getNMerged returns
	 * it.
	 */
	private int nResults;

	public CorrMatResult() {
		this.trainXProducts = new ProvMeans();
		this.testXProducts = null;
		this.testXPrimeX = null;
		// An empty array rather than null, so addToXTransWYForASE and setTestDataResultForASE can
		// read its length straight away.
		this.testXPrimeY = new double[0];
		this.testYPrimeY = 0.0;

		this.minTargetVal = Double.POSITIVE_INFINITY;
		this.maxTargetVal = Double.NEGATIVE_INFINITY;

		this.nCasesTrain = 0;
		this.nCasesTest = 0;
		this.nTotalCasesTrain = 0;
		this.nTotalCasesTest = 0;
		this.uniStats = null;
		this.nUnweightedTotalRecords = 0l;
		this.nUnweightedValidRecords = 0l;
		this.nWeightedTotalRecords = 0l;
		this.nWeightedValidRecords = 0l;
		this.nResults = 0;
	}

	@Override
	public void merge(CorrMatResult rhs) {
		// The field can be null after setTrainXProducts(null) or after readObject reads a null
		// object. In that case a clone is stored rather than the other side's object itself.
		if (this.trainXProducts == null) {
			this.trainXProducts = rhs.getTrainXProducts().clone();
		} else if (!this.trainXProducts.merge(rhs.getTrainXProducts())) {
			log.error("Error occured on merging cross-products for training data");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		// Training counts are added whether or not either side has test data.
		updateTrainCaseCount(rhs.getFreqCountForTrainData());
		updateTrainCaseTotalCount(rhs.getTotalCountForTrainData());

		// A side without test cross-products adds nothing to the test matrices or to the test
		// counts.
		if (rhs.getTestXProducts() != null) {
			if (this.testXProducts == null) {
				this.testXProducts = rhs.getTestXProducts().clone();
			} else if (!this.testXProducts.merge(rhs.getTestXProducts())) {
				log.error("Error occured on merging cross-products for testing data");
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			// These add element-wise and resize when the sizes differ; a result without a test
			// matrix gets an empty one first.
			addToXTransWXForASE(rhs.getXTransWXForASE());
			addToXTransWYForASE(rhs.getXTransWYForASE());
			addToYTransWYForASE(rhs.getYTransWYForASE());
			updateTestCaseCount(rhs.getFreqCountForTestData());
			updateTestCaseTotalCount(rhs.getTotalCountForTestData());
		}

		// The range is widened by the other side's extremes; an empty side still holds the
		// infinities, which never win either comparison.
		this.minTargetVal = Math.min(this.minTargetVal, rhs.getMinTargetValue());
		this.maxTargetVal = Math.max(this.maxTargetVal, rhs.getMaxTargetValue());
		this.uniStats.merge(rhs.getUniStats()); // Caution: This doesn't respect whether we are in validation mode or not
		// Record counts are plain sums, e.g. 100 valid records here and 250 on the other side give
		// 350.
		this.nUnweightedTotalRecords += rhs.getUnweightedTotalRecords();
		this.nUnweightedValidRecords += rhs.getUnweightedValidRecords();
		this.nWeightedTotalRecords += rhs.getWeightedTotalRecords();
		this.nWeightedValidRecords += rhs.getWeightedValidRecords();
		// Merging two partials into a freshly constructed result leaves nResults at 2.
		nResults++;
	}

	@Override
	public int getNMerged() {
		return nResults;
	}

	@Override
	public Object readObject(DataInput input) throws IOException {
		// The test matrices appear in the stream only when a non-null testXProducts was written.
		// Otherwise testXPrimeX is reset to null, while testXPrimeY and testYPrimeY keep the
		// values they already held.
		trainXProducts = ACSerializationUtils.readObject(ProvMeans.class, input);
		testXProducts = ACSerializationUtils.readObject(ProvMeans.class, input);
        testXPrimeX = null;
        if (testXProducts != null) {
            testXPrimeX = ACSerializationUtils.readDenseSymMatrix(input);
            testXPrimeY = ACSerializationUtils.readDoubleArray(input);
            testYPrimeY = input.readDouble();
        }
		minTargetVal = input.readDouble();
		maxTargetVal = input.readDouble();
		nCasesTrain = input.readDouble();
		nCasesTest = input.readDouble();
		nTotalCasesTrain = input.readDouble();
		nTotalCasesTest = input.readDouble();
		uniStats = ACSerializationUtils.readObject(CorrMatUniStats.class, input);
		nUnweightedTotalRecords = input.readLong();
		nUnweightedValidRecords = input.readLong();
		nWeightedTotalRecords = input.readLong();
		nWeightedValidRecords = input.readLong();
		return this;
	}

	@Override
	public void writeObject(DataOutput output) throws IOException {
		// Field order here is the wire format and must match readObject step for step.
		ACSerializationUtils.writeObject(ProvMeans.class, trainXProducts, output);
		ACSerializationUtils.writeObject(ProvMeans.class, testXProducts, output);
		if (testXProducts != null) {
			ACSerializationUtils.writeDenseSymMatrix(testXPrimeX, output);
			ACSerializationUtils.writeDoubleArray(testXPrimeY, output);
			output.writeDouble(testYPrimeY);
		}
		output.writeDouble(minTargetVal);
		output.writeDouble(maxTargetVal);
		output.writeDouble(nCasesTrain);
		output.writeDouble(nCasesTest);
		output.writeDouble(nTotalCasesTrain);
		output.writeDouble(nTotalCasesTest);
		ACSerializationUtils.writeObject(CorrMatUniStats.class, uniStats, output);
		output.writeLong(nUnweightedTotalRecords);
		output.writeLong(nUnweightedValidRecords);
		output.writeLong(nWeightedTotalRecords);
		output.writeLong(nWeightedValidRecords);
	}

	/**
	 * Turns on test tracking with empty accumulators. From here on, merge, serialization and the
	 * total-count getters include the test side.
	 */
	public void prepare4ASE() {
		testXProducts = new ProvMeans();
		testXPrimeX = new DenseSymMatrix();
	}

	/**
	 * mat is an augmented symmetric matrix whose last row and column hold the target. For a 4x4
	 * mat, nParams is 3: entries 0..2 of row 3 go into testXPrimeY and element (3,3) goes into
	 * testYPrimeY. An existing array at least nParams long is reused, so only its first nParams
	 * entries are overwritten.
	 */
	public void setTestDataResultForASE(DenseSymMatrix mat) {
		int nParams = mat.getNRows() - 1;
		testXPrimeX = mat.extractFirstNRows();
		if (testXPrimeY.length < nParams) {
			testXPrimeY = new double[nParams];
		}
		mat.extractPartOfLastRow(0, nParams, testXPrimeY);
		testYPrimeY = mat.getElem(nParams, nParams);
	}

	/**
	 * An input with zero rows is ignored. A row count that differs from this matrix's resizes and
	 * clears this matrix before adding. For example, if this has 3 rows and the input has 4, the
	 * earlier 3-row sums are dropped and the result equals the input.
	 */
	public void addToXTransWXForASE(DenseSymMatrix partOfTestMat) {
		int nRows = partOfTestMat.getNRows();
		if (nRows > 0) {
			if (testXPrimeX == null) {
				testXPrimeX = new DenseSymMatrix();
			}
			if (nRows != testXPrimeX.getNRows()) {
				testXPrimeX.resize(nRows);
				testXPrimeX.clear();
			}
			testXPrimeX.computeAXpY(1.0, partOfTestMat);
		}
	}

	/**
	 * A length that differs from the stored array replaces it with a zeroed array before adding.
	 * For example, the constructor's empty array plus [1.5, 2.0] gives [1.5, 2.0].
	 */
	public void addToXTransWYForASE(double[] testXPrimeY) {
		int nElems = testXPrimeY.length;
		if (nElems > 0) {
			if (nElems != this.testXPrimeY.length) {
				this.testXPrimeY = new double[nElems];
				Arrays.fill(this.testXPrimeY, 0.0);
			}
			for (int i = 0; i < nElems; i++) {
				this.testXPrimeY[i] += testXPrimeY[i];
			}
		}
	}

	public void addToYTransWYForASE(double testYPrimeY) {
		this.testYPrimeY += testYPrimeY;
	}

	public ProvMeans getTrainXProducts() {
		return trainXProducts;
	}

	public void setTrainXProducts(ProvMeans trainXProducts) {
		this.trainXProducts = trainXProducts;
	}

	public ProvMeans getTestXProducts() {
		return testXProducts;
	}

	public void setTestXProducts(ProvMeans testXProducts) {
		this.testXProducts = testXProducts;
	}

	public DenseSymMatrix getXTransWXForASE() {
		return testXPrimeX;
	}

	public double[] getXTransWYForASE() {
		return testXPrimeY;
	}

	public double getYTransWYForASE() {
		return testYPrimeY;
	}

	/**
	 * Test counts are included only when testXProducts is non-null. With 80 training and 20 test,
	 * the result is 100 when test tracking is on and 80 when it is off, even if nCasesTest is
	 * nonzero.
	 */
	public double getTotalWeightedCaseCount() {
		double casesTotal;
		if (testXProducts != null) {
			casesTotal = nCasesTest + nCasesTrain;
		} else {
			casesTotal = nCasesTrain;
		}
		return casesTotal;
	}

	public double getTotalCaseCount() {
		double casesTotal;
		if (testXProducts != null) {
			casesTotal = nTotalCasesTest + nTotalCasesTrain;
		} else {
			casesTotal = nTotalCasesTrain;
		}
		return casesTotal;
	}

	public double getFreqCountForTestData() {
		return nCasesTest;
	}

    public double getTotalCountForTestData() {
        return nTotalCasesTest;
    }
    
	public double getFreqCountForTrainData() {
		return nCasesTrain;
	}

    public double getTotalCountForTrainData() {
        return nTotalCasesTrain;
    }

    /**
     * Missing target values leave the range unchanged. Values 5 then 2 give min 2 and max 5.
     */
    public void updateTargetRange(double targetValue) {
		if (!MissingValue.isMissing(targetValue)) {
			if (targetValue < minTargetVal) minTargetVal = targetValue;
			if (targetValue > maxTargetVal) maxTargetVal = targetValue;
		}
	}

	public double getMaxTargetValue() {
		return maxTargetVal;
	}

	public double getMinTargetValue() {
		return minTargetVal;
	}

	public void updateTrainCaseCount(double by) {
		nCasesTrain += by;
	}

    public void updateTrainCaseTotalCount(double by) {
        nTotalCasesTrain += by;
    }

	public void updateTestCaseCount(double by) {
		nCasesTest += by;
	}

    public void updateTestCaseTotalCount(double by) {
        nTotalCasesTest += by;
    }
    
	public void setUniStats(CorrMatUniStats uniStats) {
		this.uniStats = uniStats;
	}

	public CorrMatUniStats getUniStats() {
		return uniStats;
	}

	public void setUnweightedTotalRecords(long n) {
		nUnweightedTotalRecords = n;
	}

	public void setUnweightedValidRecords(long n) {
		nUnweightedValidRecords = n;
	}

	public void setWeightedTotalRecords(long n) {
		nWeightedTotalRecords = n;
	}

	public void setWeightedValidRecords(long n) {
		nWeightedValidRecords = n;
	}

	public long getUnweightedTotalRecords() {
		return nUnweightedTotalRecords;
	}

	public long getUnweightedValidRecords() {
		return nUnweightedValidRecords;
	}

	public long getWeightedTotalRecords() {
		return nWeightedTotalRecords;
	}

	public long getWeightedValidRecords() {
		return nWeightedValidRecords;
	}

	/**
	 * super.clone copies primitives and references. Each non-null object member is then replaced
	 * by its own clone, so merges on the copy don't go through objects shared with this one. The
	 * class implements Cloneable, so the catch branch does not run.
	 */
	@Override
	public CorrMatResult clone() {
		try {
			CorrMatResult copy = (CorrMatResult) super.clone();
			if (trainXProducts != null) {
				copy.trainXProducts = trainXProducts.clone();
			}
			if (testXProducts != null) {
			    copy.testXProducts = testXProducts.clone();
			}
			if (testXPrimeX != null) {
			    copy.testXPrimeX = testXPrimeX.clone();
			}
			if (testXPrimeY != null) {
			    copy.testXPrimeY = testXPrimeY.clone();
			}
			if (uniStats != null) {
				copy.uniStats = uniStats.clone();
			}
			return copy;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

    @Override
    public String toString() {
        return "CorrMatResult [trainXProducts=" + trainXProducts + ", testXProducts=" + testXProducts + ", testXPrimeX="
                + testXPrimeX + ", testXPrimeY=" + Arrays.toString(testXPrimeY) + ", testYPrimeY=" + testYPrimeY
                + ", minTargetVal=" + minTargetVal + ", maxTargetVal=" + maxTargetVal + ", nCasesTrain=" + nCasesTrain
                + ", nCasesTest=" + nCasesTest + ", uniStats=" + uniStats + ", nUnweightedTotalRecords="
                + nUnweightedTotalRecords + ", nUnweightedValidRecords=" + nUnweightedValidRecords
                + ", nWeightedTotalRecords=" + nWeightedTotalRecords + ", nWeightedValidRecords="
                + nWeightedValidRecords + ", nResults=" + nResults + "]";
    }

}
