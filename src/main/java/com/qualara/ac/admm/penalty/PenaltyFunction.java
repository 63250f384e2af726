/*
 * Evaluates a penalty on a coefficient vector and computes the common z vector, choosing the
 * matching ADMMUtils routine by penalty type. The constructor reads the parameter count, the
 * no-penalty groups, the group starting indices and the lambda and rho values from OptimSettings.
 * It throws ACException when a penalty is set and either the no-penalty indices or the group
 * layout are invalid. Both public methods first check vector lengths against the parameter count.
 */
package com.qualara.ac.admm.penalty;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.admm.setting.OptimSettings;
import com.qualara.ac.admm.setting.OptimSettings.PenaltyType;
import com.qualara.ac.admm.utils.ADMMUtils;
import com.qualara.math.MissingValue;

import java.util.List;

/**
 * admm的惩罚函数
*/

public class PenaltyFunction {
	private OptimSettings optimSettings = null;
	/**
	 * Passed on to the common-z routines together with rho.
	 */
	private int nBlocks = 0;
	private int nParams = 0;

	// Penalty type
	PenaltyType penaltyType = PenaltyType.NoPenalty;
	/**
	 * Stays 1 when settings give no group start list, so groupStart and groupLength then remain
	 * null.
	 */
	private int nGroups = 1;
	List<Tuple2<PenaltyType, Integer>> startParams = null;

	private int[] noPenaltyGroups = null;
	/**
	 * Start index and length of each penalty group; filled only when a penalty is set and there is
	 * more than one group, and passed as null otherwise.
	 */
	int[] groupStart = null;
	int[] groupLength = null;

	/**
	 * Missing until the constructor copies the values from settings.
	 */
	double lambda = MissingValue.getMissing();
	double lambda1 = MissingValue.getMissing();
	double lambda2 = MissingValue.getMissing();
	double rho = MissingValue.getMissing();

	/**
	 * Constructor.
	 * @param optimSettings
	 * @param nBlocks
	 */
	public PenaltyFunction(OptimSettings optimSettings, int nBlocks){
		this.optimSettings = optimSettings;
		this.nBlocks = nBlocks;

		this.nParams = this.optimSettings.getNumberOfParameters();

		// Obtain Penalty Type
		penaltyType = this.optimSettings.getPenaltyType();

		// NoPenalty params
		noPenaltyGroups = this.optimSettings.getNoPenaltyGroups();

		// Penalty params
		startParams = this.optimSettings.getPenaltyGroupStartingParams(); // get penalty array
		if(startParams != null){
			nGroups = startParams.size();
		}

		{// declare variable scope
			// The no-penalty indices must be non-negative and strictly increasing: for example {0,
			// 2, 5} passes, while {2, 2} or {-1, 3} throws.
			if(penaltyType != PenaltyType.NoPenalty && noPenaltyGroups != null){
				int nNoPenalty = noPenaltyGroups.length;
				boolean partialValid = (noPenaltyGroups[0] >= 0) ? true : false;
				if(nNoPenalty > 1){
					for(int i = 1; i < nNoPenalty; i++){
						partialValid = partialValid && (noPenaltyGroups[i] > noPenaltyGroups[i - 1]);
					}
				}

				if(!partialValid){
					throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
				}
			}
		}

		{// declare variable scope
			// Each group runs from its start to the next group's start, and the last group runs to
			// nParams. For example, nParams 10 with starts 0, 3, 7 gives starts {0, 3, 7} and
			// lengths {3, 4, 3}.
			if(penaltyType != PenaltyType.NoPenalty && nGroups > 1){
				groupStart = new int[nGroups];
				groupLength = new int[nGroups];
				Tuple2<PenaltyType, Integer> curTuple = startParams.get(0);
				for(int iGroup = 0; iGroup < nGroups - 1; iGroup++){
					Tuple2<PenaltyType, Integer> nextTuple = startParams.get(iGroup + 1);
					groupStart[iGroup] = curTuple.second;
					groupLength[iGroup] = nextTuple.second - curTuple.second;
					curTuple = nextTuple;
				}
				groupStart[nGroups - 1] = curTuple.second;
				groupLength[nGroups - 1] = nParams - curTuple.second;

				// Only the first group's length is checked, not its start. Each later group must
				// start after the previous one and be non-empty, so starts 0, 3, 3 fail because
				// the second group has length 0.
				boolean groupValid = (groupLength[0] > 0) ? true : false;
				for(int iGroup = 1; iGroup < nGroups; iGroup++){
					groupValid = groupValid && (groupStart[iGroup] > groupStart[iGroup-1]);
					groupValid = groupValid && (groupLength[iGroup] > 0);
				}

				if(!groupValid){
					throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
				}
			}
		}

		{// declare variable scope
			lambda = this.optimSettings.getLambda();
			lambda1 = this.optimSettings.getLambda1();
			lambda2 = this.optimSettings.getLambda2();
			rho = this.optimSettings.getRho();
		}
	}

	
	
	
	
	/**
	 * Compute the value of penalty based on penalty type and given coefficients vector
	 * @param z   vector of coefficients
	 * @return    value of penalty function
	 */
	public double computePenalty(double[] z){
		// Returns the missing value when z's length differs from nParams or the type matches none
		// of the four branches.
		double result = MissingValue.getMissing();

		if(nParams == z.length){
			if(penaltyType == PenaltyType.NoPenalty){
				result = ADMMUtils.computePenaltyNone();
			} else if(penaltyType == PenaltyType.L1Regularization){
				result = ADMMUtils.computePenaltyL1(z, lambda, groupStart, groupLength, noPenaltyGroups);
			} else if(penaltyType == PenaltyType.L2Regularization){
				result = ADMMUtils.computePenaltyL2(z, lambda, groupStart, groupLength, noPenaltyGroups);
			} else if(penaltyType == PenaltyType.L1PlusL2Regularization){
				result = ADMMUtils.computePenaltyL1PlusL2(z, lambda1, lambda2, groupStart, groupLength, noPenaltyGroups);
			}
		}

		return result;
	}
	
	
	
	
	
	/**
	 * Compute common z based on penalty type and given parameters
	 * @param z
	 * @param xHat
	 * @param uHat
	 * @return  indicating true or false
	 */
	public boolean computeZ(double[] z, double[] xHat, double[] uHat){
		// Returns false and leaves z untouched if any vector's length differs from nParams.
		// Otherwise the chosen routine fills z in place and true is returned, even when no branch
		// matched the type.
		boolean result = ((nParams == z.length) && (nParams == xHat.length)
						&& (nParams == uHat.length));
		if(result){
			if(penaltyType == PenaltyType.NoPenalty){
				ADMMUtils.computeCommonZNone(z, xHat, uHat);
			}else if(penaltyType == PenaltyType.L1Regularization){
				ADMMUtils.computeCommonZL1(z, xHat, uHat, lambda, nBlocks, rho, groupStart, groupLength, noPenaltyGroups);
			}else if(penaltyType == PenaltyType.L2Regularization){
				ADMMUtils.computeCommonZL2(z, xHat, uHat, lambda, nBlocks, rho, groupStart, groupLength, noPenaltyGroups);
			}else if(penaltyType == PenaltyType.L1PlusL2Regularization){
				ADMMUtils.computeCommonZL1PlusL2(z, xHat, uHat, lambda1, lambda2, nBlocks, rho, groupStart, groupLength, noPenaltyGroups);
			}
		}

		return result;
	}

}
