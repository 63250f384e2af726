/*
 * Holds the log-rank U vector and V matrix for nGroup groups and turns them into a chi-square test
 * with nGroup - 1 degrees of freedom. Subclasses either pass U and V in, pass lists that are
 * summed into one U and V, or build them lazily in computeUAndV. computeLogRankTest invokes
 * computeUAndV only when either U or V is still null. The getters return test results only after
 * computeLogRankTest has run.
 */
package com.qualara.ac.km.interval;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.km.base.Utils;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.List;

public abstract class LeftIntervalLogRank
{

	protected  double tol;
	
	protected double logRankTest;
	
	protected double logRankDF;
	
	protected double logRankSig;
	
	protected DenseSymMatrix vLogRank;
	
	protected double[] uLogRank;
	
	protected int nGroup;
	
	public LeftIntervalLogRank()
	{
		tol = 1E-12d;
	}
	
	public LeftIntervalLogRank(
			DenseSymMatrix vLogRank, 
			double[] uLogRank)
	{
		
		tol = 1E-12d;
		
		if (uLogRank == null || vLogRank == null) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		
		if (uLogRank.length != vLogRank.getNRows())
		{
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		
		this.uLogRank = uLogRank;
		this.vLogRank = vLogRank;
		// U has one entry fewer than there are groups, so a two-element U means three groups.
		this.nGroup = uLogRank.length + 1;	
		
	}

	public LeftIntervalLogRank(
			List<DenseSymMatrix> vLogRanks, 
			List<double[]> uLogRanks)
	{
		
		tol = 1E-12d;
		
		if (uLogRanks == null || vLogRanks == null) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		
		if (uLogRanks.size() != vLogRanks.size())
		{
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		
		// Element-wise sums of the lists give a single U and V; the two lists must match in size.
		uLogRank =  Utils.sumDoubleArray(uLogRanks); 
		
		vLogRank =  Utils.sumDenseSymMatrix(vLogRanks);
		
		this.nGroup = uLogRank.length + 1;	
		
	}

	
	public abstract void computeUAndV();
	
	public TestStats computeLogRankTest()
	{
		if (uLogRank == null || vLogRank == null)
		{
			computeUAndV();
		}

		computeTest();
		
		TestStats ret = new TestStats();
		
		ret.setSig(getLogRankSig());
		ret.setDF(getLogRankDF());
		ret.setWald(getLogRankTest());
		
		return ret;
	}
	
	private void computeTest()
	{
		
		if (vLogRank == null || uLogRank == null || nGroup < 2)
		{
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		
		// V is inverted by Cholesky with tolerance tol, using its diagonal; a -1 result from
		// cholInverse raises an error.
		double[] vDiag = new double[nGroup - 1];
		DenseSymMatrix vInv = new DenseSymMatrix(nGroup - 1);	
		boolean result = false;
		int iResult = -1;
		
		result = vLogRank.getDiagonal(vDiag);
		if (!result) {throw new ACException(ACMessages.INTERNAL_ERROR); }

		iResult = vLogRank.cholInverse(vDiag, tol, vInv);	
		if (iResult == -1) {throw new ACException(ACMessages.INTERNAL_ERROR); }
		
		logRankTest = vInv.computeVSV(uLogRank);
		logRankDF = nGroup - 1;
		
		double temp = DistributionFunctions.cdfChi(logRankTest, logRankDF);
		
		// Significance stays missing when the chi-square CDF returns missing; otherwise it is the
		// upper tail, 1 - CDF.
		logRankSig = MissingValue.getMissing();
		
		if (!MissingValue.isMissing(temp))
		{
		
			logRankSig = 1 - temp;
			
		}
		
	}
	
	public double getLogRankTest()
	{
		return logRankTest;
	}
	
	public double getLogRankDF()
	{
		return logRankDF;
	}
	
	public double getLogRankSig()
	{
		return logRankSig;
	}
	
	public double[] getUMatrix()
	{
		return uLogRank;
	}
	
	public DenseSymMatrix getVMatrix()
	{
		return vLogRank;
	}
}
