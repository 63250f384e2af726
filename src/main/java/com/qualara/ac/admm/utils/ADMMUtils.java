/*
 * Static helpers for an ADMM consensus solver: penalty values, the closed-form update of the
 * shared vector z, stopping tests, and in-place updates of the per-block multiplier vectors.
 * Vectors may be split into groups, each a contiguous slice given by groupStart and groupLength. A
 * null groupStart means element-by-element work. Groups listed in the ascending array
 * noPenaltyGroups are left out of the penalty and pass through the z update unshrunk. Per-block
 * data arrives as Tuple4 entries: the second element holds that block's estimate x and the fourth
 * holds its multiplier vector. The z-update methods overwrite the caller's vecZ and keep no state
 * between calls.
 */
package com.qualara.ac.admm.utils;

import com.qualara.ac.acbase.tuple.Tuple4;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.util.List;

public class ADMMUtils {

	// computing of penalties

	public static double computePenaltyNone() {
		return 0;
	}

	/**
	 * Returns lambda times either the plain L1 norm (no groups) or the sum of group norms. A group
	 * longer than one contributes its Euclidean norm and a single-element group its absolute
	 * value, which is the same number. Example: groups {3,4} and {-2} with lambda 0.1 give
	 * 0.1*(5+2)=0.7.
	 */
	public static double computePenaltyL1(double[] vecZ, double lambda,
			int[] groupStart, int[] groupLength, int[] noPenaltyGroups) {
		double groupNormSum = 0.0;

		if (groupStart == null) {
			// regular case
			for (int i = 0; i < vecZ.length; i++) {
				groupNormSum += Math.abs(vecZ[i]);
			}
			return lambda * groupNormSum;
		}

		int nGroups = groupStart.length;
		if (noPenaltyGroups == null) {
			for (int iGroup = 0; iGroup < nGroups; iGroup++) {
				int start = groupStart[iGroup];
				int length = groupLength[iGroup];
				if (length > 1) {
					double ssq = computeL2Squared(vecZ, start, length);
					groupNormSum += Math.sqrt(ssq);
				} else {
					groupNormSum += Math.abs(vecZ[start]);
				}
			}
			return lambda * groupNormSum;
		}

		// there are "noPenalty" groups
		// noPenaltyGroups must be sorted
		int nNoPenalty = noPenaltyGroups.length;
		// iCur walks noPenaltyGroups alongside iGroup, so the list must be sorted ascending and
		// non-empty, since index 0 is read before the loop. Example: groups 0..3 with noPenalty
		// {1,3}: group 1 is skipped and the cursor moves to 3, then group 3 is skipped and the
		// cursor becomes -1.
		int iCur = 0;
		int curNoPenalty = noPenaltyGroups[iCur];
		for (int iGroup = 0; iGroup < nGroups; iGroup++) {
			if (iGroup == curNoPenalty) {
				if ((++iCur) < nNoPenalty) {
					curNoPenalty = noPenaltyGroups[iCur];
				} else {
					// -1 matches no group index, so every later group is penalized.
					curNoPenalty = -1;
				}
				continue;
			}
			int start = groupStart[iGroup];
			int length = groupLength[iGroup];
			if (length > 1) {
				double ssq = computeL2Squared(vecZ, start, length);
				groupNormSum += Math.sqrt(ssq);
			} else {
				groupNormSum += Math.abs(vecZ[start]);
			}
		}
		return lambda * groupNormSum;
	}

	/**
	 * Returns lambda times the sum of squares (not square roots) over the penalized groups, so
	 * grouping only matters for which entries are skipped.
	 */
	public static double computePenaltyL2(double[] vecZ, double lambda,
			int[] groupStart, int[] groupLength, int[] noPenaltyGroups) {
		double groupNormSum = 0.0;

		if (groupStart == null) {
			// regular case
			groupNormSum = computeL2Squared(vecZ);
			return lambda * groupNormSum;
		}

		int nGroups = groupStart.length;
		if (noPenaltyGroups == null) {
			for (int iGroup = 0; iGroup < nGroups; iGroup++) {
				int start = groupStart[iGroup];
				int length = groupLength[iGroup];
				computeL2Squared(vecZ, start, length);
				groupNormSum += computeL2Squared(vecZ, start, length);
			}
			return lambda * groupNormSum;
		}

		// there are "noPenalty" groups
		// noPenaltyGroups must be sorted
		int nNoPenalty = noPenaltyGroups.length;
		int iCur = 0;
		int curNoPenalty = noPenaltyGroups[iCur];
		for (int iGroup = 0; iGroup < nGroups; iGroup++) {
			if (iGroup == curNoPenalty) {
				if ((++iCur) < nNoPenalty) {
					curNoPenalty = noPenaltyGroups[iCur];
				} else {
					curNoPenalty = -1;
				}
				continue;
			}
			int start = groupStart[iGroup];
			int length = groupLength[iGroup];
			double ssq = computeL2Squared(vecZ, start, length);
			groupNormSum += ssq;
		}
		return lambda * groupNormSum;
	}

	public static double computePenaltyL1PlusL2(double[] vecZ, double lambda1,
			double lambda2, int[] groupStart, int[] groupEnd,
			int[] noPenaltyGroups) {
		// Both parts share the same group arrays; the fifth argument is used as the group lengths
		// inside each callee.
		double penaltyL1 = computePenaltyL1(vecZ, lambda1, groupStart,
				groupEnd, noPenaltyGroups);
		double penaltyL2 = computePenaltyL2(vecZ, lambda2, groupStart,
				groupEnd, noPenaltyGroups);
		double result = penaltyL1 + penaltyL2;
		return result;
	}

	// computing of z

	public static void computeCommonZNone(double[] vecZ, double[] vecXHat,
			double[] vecUHat) {
		// No penalty: z is just the element-wise sum xHat + uHat.
		int vLen = vecZ.length;
		for (int i = 0; i < vLen; i++) {
			vecZ[i] = vecXHat[i] + vecUHat[i];
		}
	}

	public static void computeCommonZL1(double[] vecZ, double[] vecXHat,
			double[] vecUHat, double lambda, int paramN, double rho,
			int[] groupStart, int[] groupLength, int[] noPenaltyGroups) {
		// Shrinkage threshold lambda/(N*rho). Example: lambda 2, paramN 4, rho 1 give paramK 0.5.
		double paramK = lambda / (paramN * rho);

		if (groupStart == null) {
			// regular case
			for (int i = 0; i < vecZ.length; i++) {
				double arg = vecXHat[i] + vecUHat[i];
				vecZ[i] = computeSoftThesholding(paramK, arg);
			}
		} else {
			int nGroups = groupStart.length;
			if (noPenaltyGroups == null) {
				for (int iGroup = 0; iGroup < nGroups; iGroup++) {
					int start = groupStart[iGroup];
					int length = groupLength[iGroup];
					// Group shrinkage with coef 1.0, so the argument is xHat+uHat unscaled.
					computeSoftThesholding(vecZ, start, length, paramK,
							vecXHat, vecUHat, 1.0);
				}
			} else {
				// there are "noPenalty" groups
				// noPenaltyGroups must be sorted
				int nNoPenalty = noPenaltyGroups.length;
				int iCur = 0;
				int curNoPenalty = noPenaltyGroups[iCur];
				for (int iGroup = 0; iGroup < nGroups; iGroup++) {
					int start = groupStart[iGroup];
					int length = groupLength[iGroup];
					if (iGroup == curNoPenalty) {
						if ((++iCur) < nNoPenalty) {
							curNoPenalty = noPenaltyGroups[iCur];
						} else {
							curNoPenalty = -1;
						}
						// Unpenalized group: z is copied straight from xHat+uHat with no
						// shrinkage.
						for (int i = start; i < start + length; i++) {
							vecZ[i] = vecXHat[i] + vecUHat[i];
						}
					} else {
						computeSoftThesholding(vecZ, start, length, paramK,
								vecXHat, vecUHat, 1.0);
					}
				}
			}
		}
	}

	public static void computeCommonZL2(double[] vecZ, double[] vecXHat,
			double[] vecUHat, double lambda, int paramN, double rho,
			int[] groupStart, int[] groupLength, int[] noPenaltyGroups) {
		int vLen = vecZ.length;
		// Ridge shrink factor N*rho/(N*rho+2*lambda). Example: paramN 4, rho 1, lambda 2 give 4/8
		// = 0.5, halving every penalized entry.
		double coef = (paramN * rho) / (paramN * rho + 2 * lambda);

		// Without a no-penalty list, grouping changes nothing for L2, so every entry gets the same
		// factor.
		if (groupStart == null || noPenaltyGroups == null) {
			// regular case
			for (int i = 0; i < vLen; i++) {
				vecZ[i] = coef * (vecXHat[i] + vecUHat[i]);
			}
			return;
		}

		int nGroups = groupStart.length;
		// noPenaltyGroups must be sorted
		int nNoPenalty = noPenaltyGroups.length;
		int iCur = 0;
		int curNoPenalty = noPenaltyGroups[iCur];
		for (int iGroup = 0; iGroup < nGroups; iGroup++) {
			int start = groupStart[iGroup];
			int length = groupLength[iGroup];
			if (iGroup == curNoPenalty) {
				if ((++iCur) < nNoPenalty) {
					curNoPenalty = noPenaltyGroups[iCur];
				} else {
					curNoPenalty = -1;
				}
				for (int i = start; i < start + length; i++) {
					vecZ[i] = vecXHat[i] + vecUHat[i];
				}
			} else {
				// penalty group
				for (int i = start; i < start + length; i++) {
					vecZ[i] = coef * (vecXHat[i] + vecUHat[i]);
				}
			}
		}
	}

	public static void computeCommonZL1PlusL2(double[] vecZ,
			double[] vecXHat, double[] vecUHat, double lambda1, double lambda2,
			int paramN, double rho, int[] groupStart, int[] groupLength,
			int[] noPenaltyGroups) {
		// The L2 term rescales the argument by coef and divides the threshold by the same
		// denominator. With lambda2 = 0 this reduces to computeCommonZL1.
		double denom = 2 * lambda2 + paramN * rho;
		double paramK = lambda1 / denom;
		double coef = (paramN * rho) / denom;

		if (groupStart == null) {
			// regular case
			for (int i = 0; i < vecZ.length; i++) {
				double arg = coef * (vecXHat[i] + vecUHat[i]);
				vecZ[i] = computeSoftThesholding(paramK, arg);
			}
		} else {
			int nGroups = groupStart.length;
			if (noPenaltyGroups == null) {
				for (int iGroup = 0; iGroup < nGroups; iGroup++) {
					int start = groupStart[iGroup];
					int length = groupLength[iGroup];
					computeSoftThesholding(vecZ, start, length, paramK,
							vecXHat, vecUHat, coef);
				}
			} else {
				// there are "noPenalty" groups
				// noPenaltyGroups must be sorted
				int nNoPenalty = noPenaltyGroups.length;
				int iCur = 0;
				int curNoPenalty = noPenaltyGroups[iCur];
				for (int iGroup = 0; iGroup < nGroups; iGroup++) {
					int start = groupStart[iGroup];
					int length = groupLength[iGroup];
					if (iGroup == curNoPenalty) {
						if ((++iCur) < nNoPenalty) {
							curNoPenalty = noPenaltyGroups[iCur];
						} else {
							curNoPenalty = -1;
						}
						// Unpenalized groups get neither the L1 shrinkage nor the coef scaling.
						for (int i = start; i < start + length; i++) {
							vecZ[i] = vecXHat[i] + vecUHat[i];
						}
					} else {
						computeSoftThesholding(vecZ, start, length, paramK,
								vecXHat, vecUHat, coef);
					}
				}
			}
		}
	}

	//per element
	private static double computeSoftThesholding(double paramK, double argA) {
		// Zero input returns 0 directly, which keeps paramK/absA from dividing by zero.
		double result = 0;
		double absA = Math.abs(argA);
		if (absA > 0) {
			// Equals sign(a)*max(|a|-K,0). Example: K 0.5, a 2 gives (1-0.25)*2 = 1.5, and a -0.3
			// gives max(0, 1-1.67) = 0.
			result = Math.max(0, 1 - paramK / absA);
			result *= argA;
		}
		return result;
	}

	// per sub-vector
	private static void computeSoftThesholding(double[] vecZ, int subStart,
			int subLength, double paramK, double[] vecXHat, double[] vecUHat,
			double coef) {
		// First pass computes the Euclidean norm of the scaled slice; the second pass multiplies
		// every entry by one shared factor. This shrinks the whole group toward zero and sets it
		// exactly to zero when the norm is at most paramK. Example: scaled slice (3,4), norm 5, K
		// 1 gives mult 0.8, so z = (2.4, 3.2).
		double norm = 0;
		for (int i = subStart; i < subStart + subLength; i++) {
			double xu = coef * (vecXHat[i] + vecUHat[i]);
			norm += xu * xu;
		}
		norm = Math.sqrt(norm);
		double mult = 0;
		if (norm > 0) {
			mult = 1 - paramK / norm;
			mult = Math.max(0, mult);
		}
		for (int i = subStart; i < subStart + subLength; i++) {
			double xu = coef * (vecXHat[i] + vecUHat[i]);
			vecZ[i] = mult * xu;
		}
	}

	// test for convergence

	public static boolean checkForHessianConvergence(double[] gradient,
			DenseSymMatrix invH, double objFun, double denomIncr,
			double converCrit, boolean absChange) {
		// The test value is whatever invH.computeVSV returns for the gradient, taken in absolute
		// value.
		double compare = invH.computeVSV(gradient);
		compare = Math.abs(compare);
		if (!absChange) { // relative change
			// Relative mode divides by |objFun| + denomIncr. The increment keeps the denominator
			// positive when the objective is near zero.
			compare /= (Math.abs(objFun) + denomIncr);
		}
		return compare < converCrit;
	}

	// numerical functions

	public static double computeL2Squared(double[] vector) {
		double norm = 0;
		for (int i = 0; i < vector.length; i++) {
			norm += vector[i] * vector[i];
		}
		return norm;
	}

	public static double computeL2Squared(double[] vector, int start, int length) {
		double norm = 0;
		for (int i = start; i < start + length; i++) {
			norm += vector[i] * vector[i];
		}
		return norm;
	}

	/**
	 * Loops over vector1's length, so vector2 must be at least as long.
	 */
	public static double computeL2SquaredDiff(double[] vector1, double[] vector2) {
		double normL2SqDiff = 0.0;
		for (int i = 0; i < vector1.length; i++) {
			double diff = vector1[i] - vector2[i];
			normL2SqDiff += diff * diff;
		}
		return normL2SqDiff;
	}

	// primal convergence

	public static double lhsPrimalConv(int nBlocks, int nParams,
			List<Tuple4<Integer, double[], CCBitSet, double[]>> dataList,
			double[] globalParams) {
		// Primal residual norm: the square root of the sum over blocks of ||x_i - z||^2, using the
		// first nBlocks entries of dataList.
		double sumSqXZDiffNorm = 0.0;
		for (int i = 0; i < nBlocks; i++) {
			double[] estParams = dataList.get(i).second;
			sumSqXZDiffNorm += ADMMUtils.computeL2SquaredDiff(
					estParams, globalParams);
		}
		return Math.sqrt(sumSqXZDiffNorm);
	}

	// dual convergence

	public static double lhsDualConv(int nBlocks, int nParams, double rho,
			double[] globalParams, double[] globalParamsPrev) {
		double sqZDiffNorm = 0;
		sqZDiffNorm += computeL2SquaredDiff(globalParams, globalParamsPrev);
		// Dual residual norm: rho*sqrt(nBlocks)*||z - zPrev||, since every block sees the same z
		// change. Example: rho 2, nBlocks 4, ||z-zPrev||^2 = 0.25 gives 2*sqrt(1) = 2.
		return rho * Math.sqrt(nBlocks * sqZDiffNorm);
	}

	// primal convergence

	public static boolean checkPrimalConv(int nBlocks, int nParams,
			double epsilonAbsolute, double epsilonRelative,
			List<Tuple4<Integer, double[], CCBitSet, double[]>> dataList,
			double[] globalParams, double[] globalParamsPrev) {
		double lhs = lhsPrimalConv(nBlocks, nParams, dataList, globalParams);

		double sumSqXNorm = 0.0;
		for (int i = 0; i < nBlocks; i++) {
			double[] estParams = dataList.get(i).second;
			sumSqXNorm += ADMMUtils.computeL2Squared(estParams);
		}

		double sqZNorm = 0.0;
		sqZNorm += ADMMUtils.computeL2Squared(globalParams);

		// Relative tolerance scales with the larger of the stacked x norm and sqrt(nBlocks)*||z||,
		// the norm z would have if copied once per block.
		double max = Math.max(Math.sqrt(sumSqXNorm), Math.sqrt(nBlocks)
				* Math.sqrt(sqZNorm));
		// The absolute part scales with sqrt(nParams*nBlocks), the square root of the stacked
		// vector's length. Example: nParams 10, nBlocks 4, epsAbs 1e-3 give about 0.0063.
		double rhs = Math.sqrt(nParams * nBlocks) * epsilonAbsolute
				+ epsilonRelative * max;

		return lhs < rhs;
	}

	public static boolean checkPrimalConv(int nBlocks, int nParams,
			double epsilonAbsolute, double epsilonRelative,
			List<Tuple4<Integer, double[], CCBitSet, double[]>> dataList,
			double[] globalParams, double[] globalParamsPrev, double[] lhsV1) {
		// Same test as the overload above, but the left-hand side is also written to lhsV1[0], so
		// lhsV1 needs at least one slot.
		lhsV1[0] = lhsPrimalConv(nBlocks, nParams, dataList, globalParams);

		double sumSqXNorm = 0.0;
		for (int i = 0; i < nBlocks; i++) {
			double[] estParams = dataList.get(i).second;
			sumSqXNorm += ADMMUtils.computeL2Squared(estParams);
		}

		double sqZNorm = 0.0;
		sqZNorm += ADMMUtils.computeL2Squared(globalParams);

		double max = Math.max(Math.sqrt(sumSqXNorm), Math.sqrt(nBlocks)
				* Math.sqrt(sqZNorm));
		double rhs = Math.sqrt(nParams * nBlocks) * epsilonAbsolute
				+ epsilonRelative * max;

		return lhsV1[0] < rhs;
	}

	// dual convergence

	public static boolean checkDualConv(int nBlocks, int nParams,
			double epsilonAbsolute, double epsilonRelative, double rho,
			List<Tuple4<Integer, double[], CCBitSet, double[]>> dataList,
			double[] globalParams, double[] globalParamsPrev) {
		double lhs = lhsDualConv(nBlocks, nParams, rho, globalParams,
				globalParamsPrev);

		// Dual tolerance scales with rho times the stacked norm of all blocks' multiplier vectors.
		double sumSqUNorm = 0.0;
		for (int i = 0; i < nBlocks; i++) {
			double[] lagMuls = dataList.get(i).fourth;
			sumSqUNorm += ADMMUtils.computeL2Squared(lagMuls);
		}

		double rhs = Math.sqrt(nParams * nBlocks) * epsilonAbsolute
				+ epsilonRelative * rho * Math.sqrt(sumSqUNorm);

		return lhs < rhs;
	}

	public static boolean checkDualConv(int nBlocks, int nParams,
			double epsilonAbsolute, double epsilonRelative, double rho,
			List<Tuple4<Integer, double[], CCBitSet, double[]>> dataList,
			double[] globalParams, double[] globalParamsPrev, double[] lhsV1) {
		// Also stores the dual residual in lhsV1[0] for the caller.
		lhsV1[0] = lhsDualConv(nBlocks, nParams, rho, globalParams,
				globalParamsPrev);

		double sumSqUNorm = 0.0;
		for (int i = 0; i < nBlocks; i++) {
			double[] lagMuls = dataList.get(i).fourth;
			sumSqUNorm += ADMMUtils.computeL2Squared(lagMuls);
		}

		double rhs = Math.sqrt(nParams * nBlocks) * epsilonAbsolute
				+ epsilonRelative * rho * Math.sqrt(sumSqUNorm);

		return lhsV1[0] < rhs;
	}

	// convergence acceleration

	public static void incrByDiff(double[] vecY, double[] vecX, double alpha) {
		// Extrapolates y away from x: y + alpha*(y - x). Example: y 2, x 1, alpha 0.5 give 2.5.
		// Entries are updated in place, so vecY and vecX should not be the same array.
		for (int i = 0; i < vecY.length; i++) {
			vecY[i] += alpha * (vecY[i] - vecX[i]);
		}
	}

	/**
	 * Copies each block's fourth vector into the matching entry of vectorList, which must already
	 * hold arrays of the right length in the same order.
	 */
	public static void copy4FromTuple4(
			List<Tuple4<Integer, double[], CCBitSet, double[]>> tuple4List,
			List<double[]> vectorList) {
		for (int i = 0; i < tuple4List.size(); i++) {
			double[] from = tuple4List.get(i).fourth;
			double[] to = vectorList.get(i);
			MathFun.dCopy(from, to);
		}
	}

	/**
	 * Extrapolates each block's fourth vector against the vector at the same index in vectorList,
	 * which may be a snapshot taken with copy4FromTuple4.
	 */
	public static void incr4Tuple4ByDiff(
			List<Tuple4<Integer, double[], CCBitSet, double[]>> tuple4List,
			List<double[]> vectorList, double alpha) {
		for (int i = 0; i < tuple4List.size(); i++) {
			double[] vecY = tuple4List.get(i).fourth;
			double[] vecX = vectorList.get(i);
			incrByDiff(vecY, vecX, alpha);
		}
	}

	/**
	 * Multiplies every block's fourth vector in place by coef; the vectors are shared with the
	 * tuples, so callers see the change.
	 */
	public static void scaleU(double coef,
			List<Tuple4<Integer, double[], CCBitSet, double[]>> dataList) {
		for (int i = 0; i < dataList.size(); i++) {
			double[] lagMuls = dataList.get(i).fourth;
			scaleVec(lagMuls, coef);
		}
	}

	private static void scaleVec(double[] vec, double coef) {
		for (int i = 0; i < vec.length; i++) {
			vec[i] *= coef;
		}
	}

}
