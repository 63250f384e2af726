/*
 * Builds a weighted contingency table of two nominal factors against a nominal target, then tests
 * their two-way interaction with a likelihood-ratio chi-square. Records are added one by one
 * through update. computeStatistics then runs initData, which drops target categories that have no
 * records, and builds the full-model and reduced-model log-likelihood helpers. Twice their
 * difference is compared with a chi-square distribution whose degrees of freedom are corrected for
 * empty cells and unused factor levels. writeObject and readObject save and restore the counts and
 * results, and both must keep the same field order.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.nominal;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.TwoWayInteractionDetection;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLFullForPesudoAndNominal;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLReduceForPesudoAndNominal;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/*
 * This class computes the Pseudo chisq for Nominal targets.
 */
public class TwoWayInteractionNomialTargetImpl extends TwoWayInteractionDetection
{

	private static final long serialVersionUID = 6595376280607056500L;

	private int nFactor1Categs = 0; // Number of categories in factor 1
	private int nFactor2Categs = 0; // Number of categories in factor 2
	private int nTargetCategs = 0; // Number of categories in target

	// Data locations
	private int targetX = -1; // Location of target field
	private int factor1X = -1; // Location of factor 1 field
	private int factor2X = -1; // Location of factor 2 field
	private int weightX = -1; // Location of weight field

	// Statistics
	private DenseRectMatrix mNRecs = null; // Number of records in each cell and target
	/**
	 * Sized to nCells, one entry per factor cell, and indexed as cat1 * nFactor2Categs + cat2 in
	 * computeStatistics.
	 */
	private double nRecsFactorCateg[] = null; // Number of records in each factor category
	private int nCells = 0; // Number of cells
	private double dfEffect = MissingValue.getMissing(); // DF for effect
	private double pValue = MissingValue.getMissing(); // P value
	private double lFull;
	private double lReduce;
	private double chiSquare;
	private ComputeLFullForPesudoAndNominal computeLFull;
	private ComputeLReduceForPesudoAndNominal computeLReduce;
	private double nRecsTargetCateg[];
	/**
	 * Flat backing array of mNRecs that update writes into, so it must be refreshed whenever
	 * mNRecs is replaced.
	 */
	private double arrNRecs[];
	/**
	 * Ascending indexes of the target categories whose weighted total is above zero.
	 */
	private int validTargetCateg[];
	private int nTargetCategsAdjusted;
	private DenseRectMatrix mNRecsAdjusted;
	private double arrNRecsAdjusted[]; // matrix without column and row:
										// columns with target categories in which number of
										// record equals zero are eliminated
	private GLESettings gleSetting;
	// keep for easy access
	protected LinkFunctionType linkFunction = null;
	protected double linkParam = Double.NaN;

	/**
	 * Default constructor for deserialization
	 */
	public TwoWayInteractionNomialTargetImpl()
	{
	}

	/**
	 * gleSetting must not be null, since its link function and parameter are read here;
	 * writeObject later calls toString on that link function.
	 */
	public TwoWayInteractionNomialTargetImpl(int nTargetCategs,
												int nFactor1Categs,
												int nFactor2Categs,
												int targetX,
												int factor1X,
												int factor2X,
												int weightX,
												DistributionType distributionType, GLESettings gleSetting)
	{
		this.nTargetCategs = nTargetCategs;
		this.nFactor1Categs = nFactor1Categs;
		this.nFactor2Categs = nFactor2Categs;
		this.targetX = targetX;
		this.factor1X = factor1X;
		this.factor2X = factor2X;
		this.weightX = weightX;
		this.gleSetting = gleSetting;

		// Each factor pair gets one row, so 3 and 4 levels give 12 rows of target counts.
		nCells = nFactor1Categs * nFactor2Categs;
		mNRecs = new DenseRectMatrix(nCells, this.nTargetCategs);
		arrNRecs = mNRecs.getMatrix();

		linkFunction = this.gleSetting.getLinkFunctionType();
		linkParam = this.gleSetting.getLinkParam();
		
	}



	@Override
	public void writeObject(DataOutput dataOutput) throws IOException
	{
		dataOutput.writeInt(nTargetCategs);
		dataOutput.writeInt(nFactor1Categs);
		dataOutput.writeInt(nFactor2Categs);
		dataOutput.writeInt(targetX);
		dataOutput.writeInt(factor1X);
		dataOutput.writeInt(factor2X);
		dataOutput.writeInt(weightX);
		dataOutput.writeInt(nCells);
		dataOutput.writeInt(nTargetCategsAdjusted);
		// nTargetCategs and mNRecs are written after any reduction done in initData, so a restored
		// object keeps the reduced column count.
		mNRecs.writeObject(dataOutput);
		ACSerializationUtils.writeDoubleArray(arrNRecsAdjusted, dataOutput);
		ACSerializationUtils.writeDoubleArray(nRecsTargetCateg, dataOutput);
		ACSerializationUtils.writeIntArray(validTargetCateg, dataOutput);
		ACSerializationUtils.writeDoubleArray(nRecsFactorCateg, dataOutput);
		dataOutput.writeDouble(lFull);
		dataOutput.writeDouble(lReduce);
		dataOutput.writeDouble(chiSquare);
		dataOutput.writeDouble(dfEffect);
		dataOutput.writeDouble(pValue);
		ACSerializationUtils.writeString(linkFunction.toString(), dataOutput);
		dataOutput.writeDouble(linkParam);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException
	{
		nTargetCategs = dataInput.readInt();
		nFactor1Categs = dataInput.readInt();
		nFactor2Categs = dataInput.readInt();
		// This product is replaced a few lines down by the stored cell count, which readObject
		// needs to keep the stream in step.
		nCells = nFactor1Categs * nFactor2Categs;
		targetX = dataInput.readInt();
		factor1X = dataInput.readInt();
		factor2X = dataInput.readInt();
		weightX = dataInput.readInt();
		nCells = dataInput.readInt();
		nTargetCategsAdjusted = dataInput.readInt();
		// The matrix is created with the restored dimensions before its contents are read into it.
		mNRecs = new DenseRectMatrix(nCells, nTargetCategs);
		mNRecs.readObject(dataInput);
		arrNRecs = mNRecs.getMatrix();
		arrNRecsAdjusted = ACSerializationUtils.readDoubleArray(dataInput);
		nRecsTargetCateg = ACSerializationUtils.readDoubleArray(dataInput);
		validTargetCateg = ACSerializationUtils.readIntArray(dataInput);
		nRecsFactorCateg = ACSerializationUtils.readDoubleArray(dataInput);
		lFull = dataInput.readDouble();
		lReduce = dataInput.readDouble();
		chiSquare = dataInput.readDouble();
		dfEffect = dataInput.readDouble();
		pValue = dataInput.readDouble();
		linkFunction = LinkFunctionType.fromString(ACSerializationUtils.readString(dataInput));
		linkParam = dataInput.readDouble();

		return this;
	}

	@Override
	public boolean update(double[] record, boolean validateFactorVal)
	{
		// Target and factor values are stored as category indexes, and casting to int truncates
		// any fraction.
		double targetValue = record[targetX]; // Get data values
		double factor1Value = record[factor1X];
		double factor2Value = record[factor2X];
		double weight = weightX >= 0 ? record[weightX] : 1.0;
		boolean result = true;

		if (validateFactorVal)
		{
			// Missing factors are rejected only when the caller asks; otherwise they fall to the
			// range check below.
			result = !MissingValue.isMissing(factor1Value) && !MissingValue.isMissing(factor2Value);
		}

		int targetCateg = 0;
		int factor1Categ = 0;
		int factor2Categ = 0;
		if (result)
		{
			targetCateg = (int) targetValue;
			factor1Categ = (int) factor1Value;
			factor2Categ = (int) factor2Value;
			// Out-of-range categories and weights of zero or less are refused without being
			// counted.
			result = targetCateg >= 0
					&& targetCateg < nTargetCategs
					&& factor1Categ >= 0
					&& factor1Categ < nFactor1Categs
					&& factor2Categ >= 0
					&& factor2Categ < nFactor2Categs
					&& weight > 0;

		}
		if (result)
		{
			// Row-major position: with nFactor2Categs = 3 and nTargetCategs = 4, factors (1, 2)
			// give cell 5, and target 3 lands at 5 * 4 + 3 = 23.
			int cellX = factor1Categ * nFactor2Categs + factor2Categ;
			int elemX = cellX * nTargetCategs + targetCateg;
			arrNRecs[elemX] += weight;
		}
		return result;
	}

	@Override
	public double getChiSquare()
	{
		// Recomputed from the stored log-likelihoods, so it gives 0 before computeStatistics has
		// filled them.
		chiSquare = 2 * (lFull - lReduce);
		return chiSquare;
	}

	@Override
	public double computeStatistics()
	{
		// Has to run first, because it may shrink mNRecs and nTargetCategs before the helpers are
		// built from them.
		initComuptation();
		lFull = computeLFull.computedLFull();
		lReduce = computeLReduce.computeLReduced(DistributionType.NOMINAL);
		chiSquare = 2 * (lFull - lReduce);
		// No. of empty cells
		int nEmpty = 0;
		// Counts factor cells with no weighted records.
		for (int c = 0; c < nRecsFactorCateg.length; c++)
		{
			if (nRecsFactorCateg[c] == 0.0)
			{
				nEmpty++;
			}
		}

		// Find missing factor levels to adjust for in the degrees of
		// freedom
		double sum1[] = new double[nFactor1Categs];
		double sum2[] = new double[nFactor2Categs];
		// Row and column totals of the cell counts show factor levels that never occur.
		for (int cat1 = 0; cat1 < nFactor1Categs; cat1++)
		{
			for (int cat2 = 0; cat2 < nFactor2Categs; cat2++)
			{
				double nRec = nRecsFactorCateg[cat1 * nFactor2Categs + cat2];
				sum1[cat1] += nRec;
				sum2[cat2] += nRec;
			}
		}

		int nMissingFactor1Categ = 0;
		for (int cat = 0; cat < nFactor1Categs; cat++)
		{
			if (sum1[cat] == 0.0)
			{
				nMissingFactor1Categ++;
			}
		}

		int nMissingFactor2Categ = 0;
		for (int cat = 0; cat < nFactor2Categs; cat++)
		{
			if (sum2[cat] == 0.0)
			{
				nMissingFactor2Categ++;
			}
		}

		// Inclusion-exclusion: empty cells that belong to an unused level do not count against df,
		// and cells where an unused factor1 level meets an unused factor2 level are removed twice,
		// so they are added back once.
		if (nMissingFactor1Categ > 0 || nMissingFactor2Categ > 0)
		{
			nEmpty -= nMissingFactor1Categ * nFactor2Categs;
			nEmpty -= nMissingFactor2Categ * nFactor1Categs;
			nEmpty += nMissingFactor1Categ * nMissingFactor2Categ;
		}
		// Example: 3 usable target categories, 3 by 2 factor levels, one factor1 level unused, and
		// its 2 cells as the only empty ones. nEmpty is 2 - 2 = 0, so df = (3 - 1) * (2 * 2 - 0) =
		// 4.
		dfEffect = (double) (nTargetCategsAdjusted - 1)
				* ((nFactor1Categs - nMissingFactor1Categ)
						* (nFactor2Categs - nMissingFactor2Categ) - nEmpty);
		// Missing DF should occur only if one of the factors has fewer than 2
		// valid members
		if (dfEffect <= 0)
		{
			// The pValue field is not updated on this path.
			return MissingValue.getMissing();
		}

		// Compute p value for effect
		pValue = MissingValue.getMissing();
		if (dfEffect > 0.0)
		{
			double cdf = DistributionFunctions.cdfChi(chiSquare, dfEffect);
			if (!MissingValue.isMissing(cdf))
			{
				// Upper tail of the chi-square distribution.
				pValue = 1 - cdf;
			}
		}

		return pValue;
	}

	@Override
	public double getPValue()
	{
		return 0;
	}

	@Override
	public double getLFull()
	{
		return lFull;
	}

	@Override
	public double getLReduced()
	{
		return lReduce;
	}

	@Override
	public double getDFEffect()
	{
		return dfEffect;
	}

	private void initComuptation()
	{
		initData();
		// The full model gets the possibly reduced count matrix and the per-target and per-cell
		// totals through its fields. The reduced model gets only the target totals and the link
		// settings.
		computeLFull = new ComputeNominalTargetLFull(mNRecs, nTargetCategs, nFactor1Categs, nFactor2Categs);
		computeLReduce = new ComputeNominalTargetLReduce(mNRecsAdjusted, nTargetCategs, nFactor1Categs,
				nFactor2Categs);
		computeLFull.arrNRecsAdjusted = arrNRecsAdjusted;
		computeLFull.nTargetCategsAdjusted = nTargetCategsAdjusted;
		computeLFull.nRecsFactorCateg = nRecsFactorCateg;
		computeLFull.nRecsTargetCateg = nRecsTargetCateg;
		computeLReduce.nRecsTargetCateg = nRecsTargetCateg;
		computeLReduce.setGLESetting(linkFunction, linkParam);

	}

	private Double initData()
	{
		// Compute number of records for each target
		nRecsTargetCateg = new double[nTargetCategs];
		nRecsFactorCateg = new double[nCells];

		int nMissingTargetCateg = 0;

		// Sums one target column by stepping nTargetCategs through the flat array, one row per
		// cell.
		for (int iTar = 0; iTar < nTargetCategs; iTar++)
		{
			double sum = 0.0;
			int elemX = iTar;
			for (int iFac = 0; iFac < nCells; iFac++)
			{
				sum += arrNRecs[elemX];
				elemX += nTargetCategs;
			}
			nRecsTargetCateg[iTar] = sum;
			if (sum == 0)
			{
				nMissingTargetCateg++;
			}
		}

		// get the index of valid targetCategs which have number of records
		// greater than zero
		validTargetCateg = new int[nTargetCategs - nMissingTargetCateg];
		// Fills validTargetCateg in ascending category order.
		int i = 0;
		for (int ind = 0; ind < nRecsTargetCateg.length; ind++)
		{
			if (nRecsTargetCateg[ind] > 0)
			{
				validTargetCateg[i] = ind;
				i++;
			}
		}

		// With zero-total targets present, the table is rebuilt without those columns and becomes
		// the working table. A later call then sees no missing targets, and only the else branch
		// runs.
		if (nMissingTargetCateg > 0)
		{
			nTargetCategsAdjusted = nTargetCategs - nMissingTargetCateg;
			// Eliminate missing target categories from the total record
			// data
			mNRecsAdjusted = new DenseRectMatrix(nCells,
					nTargetCategsAdjusted);
			mNRecs.extractColumns(validTargetCateg, mNRecsAdjusted);
			arrNRecsAdjusted = mNRecsAdjusted.getMatrix();

			// Replace initial sample records with reduced version
			mNRecs = mNRecsAdjusted;
			arrNRecs = mNRecs.getMatrix();
			nTargetCategs = nTargetCategsAdjusted;
		}
		else
		{
			// With nothing to drop, the adjusted names share the original matrix and array instead
			// of copying them.
			nTargetCategsAdjusted = nTargetCategs;
			mNRecsAdjusted = mNRecs;
			arrNRecsAdjusted = arrNRecs;

		}
		// If all targets have the same value, return the missing value
		if (nTargetCategsAdjusted <= 1)
			return MissingValue.getMissing();
		return null;
	}

	@Override
	public double[] getTotalRecordInCell()
	{
		// Returns the working count array, which is the reduced one after computeStatistics has
		// dropped empty target categories.
		return arrNRecs;
	}

	@Override
	public double[] getRecordCountInCell()
	{
		return null;
	}

	@Override
	public double[] getTargetMeans()
	{
		return null;
	}

	@Override
	public double[] getSSqTarget()
	{
		return null;
	}
}
