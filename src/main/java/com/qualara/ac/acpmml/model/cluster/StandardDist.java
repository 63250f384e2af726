/*
 * Computes the distance or similarity between a case vector and a cluster mean. The weighted
 * measures apply each field's compare function from StandardCompFuncAlg, weight the term and
 * multiply the total by adjustM. The binary measures instead count matching and mismatching 0/1
 * positions. Every loop runs over center.length, so scorecase and all per-field arrays must be at
 * least that long.
 */
package com.qualara.ac.acpmml.model.cluster;

public class StandardDist {
	private StandardCompFuncAlg compFuncAlg = new StandardCompFuncAlg();

		public void setTableMatrix(double[][] matrix) {
			compFuncAlg.setTableMatrix(matrix);
		}
		
		/**
		 * Square root of the weighted squared sum; with weights 1, terms 3 and 4 and adjustM 1 the
		 * result is 5.
		 */
		public double eDistance(double[] center, double[] scorecase,
				CompareFunctionType[] compFuncs, double[] filedWeights,
				double[] similarityScale, double adjustM) {
			return Math.sqrt(squaredEDistance(center, scorecase, compFuncs,
					filedWeights, similarityScale, adjustM));
		}

		/**
		 * Each field adds its weight times its compare term squared, and the total is scaled by
		 * adjustM; a compare type matching no case adds nothing. Terms 3 and 4 with weights 1 and
		 * 2 and adjustM 1 give 9 + 32 = 41.
		 */
		public double squaredEDistance(double[] center, double[] scorecase,
				CompareFunctionType[] compFuncs, double[] filedWeights,
				double[] similarityScale, double adjustM) {
			double sum = 0.0D;
			for (int i = 0; i < center.length; i++) {
				switch (compFuncs[i]) {
				case absDiff:
					sum += filedWeights[i]
							* (compFuncAlg.absdiff(center[i], scorecase[i]) * compFuncAlg
									.absdiff(center[i], scorecase[i]));
					break;
				case gaussSim:
					sum += filedWeights[i]
							* (compFuncAlg.gaussSim(center[i], scorecase[i],
									similarityScale[i]) * compFuncAlg.gaussSim(
									center[i], scorecase[i], similarityScale[i]));
					break;
				case delta:
					sum += filedWeights[i]
							* (compFuncAlg.delta(center[i], scorecase[i]) * compFuncAlg
									.delta(center[i], scorecase[i]));
					break;
				case equal:
					sum += filedWeights[i]
							* (compFuncAlg.equal(center[i], scorecase[i]) * compFuncAlg
									.equal(center[i], scorecase[i]));
					break;
				// Field values are truncated to int and used as the table's row and column.
				case table:
					sum += filedWeights[i]
							* (compFuncAlg.table((int) center[i],
									(int) scorecase[i]) * compFuncAlg.table(
											(int) center[i], (int) scorecase[i]));
					break;
				default:
					break;
				}
			}
			sum *= adjustM;
			return sum;
		}

		/**
		 * Takes the largest weighted term, starting from 0, so terms at or below 0, such as a -1.0
		 * table miss, never become the maximum; terms 3 and 8 give 8 before scaling.
		 */
		public double chebychev(double[] center, double[] scorecase,
				CompareFunctionType[] compFuncs, double[] filedWeights,
				double[] similarityScale, double adjustM) {
			double max = 0.0D;
			double tmp = 0.0D;
			for (int i = 0; i < center.length; i++) {
				switch (compFuncs[i]) {
				case absDiff:
					tmp = filedWeights[i]
							* compFuncAlg.absdiff(center[i], scorecase[i]);
					break;
				case gaussSim:
					tmp = filedWeights[i]
							* compFuncAlg.gaussSim(center[i], scorecase[i],
									similarityScale[i]);
					break;
				case delta:
					tmp = filedWeights[i]
							* compFuncAlg.delta(center[i], scorecase[i]);
					break;
				case equal:
					tmp = filedWeights[i]
							* compFuncAlg.equal(center[i], scorecase[i]);
					break;
				case table:
					tmp = filedWeights[i]
							* compFuncAlg.table((int) center[i],
									(int) scorecase[i]);
					break;
				default:
					break;
				}
				if (tmp > max) {
					max = tmp;
				}
			}
			max *= adjustM;
			return max;
		}

		/**
		 * Sums the weighted terms unsquared, then scales by adjustM; terms 3 and 4 with weight 1
		 * and adjustM 1 give 7.
		 */
		public double cityBlock(double[] center, double[] scorecase,
				CompareFunctionType[] compFuncs, double[] filedWeights,
				double[] similarityScale, double adjustM) {
			double sum = 0.0D;
			for (int i = 0; i < center.length; i++) {
				switch (compFuncs[i]) {
				case absDiff:
					sum += filedWeights[i]
							* compFuncAlg.absdiff(center[i], scorecase[i]);
					break;
				case gaussSim:
					sum += filedWeights[i]
							* compFuncAlg.gaussSim(center[i], scorecase[i],
									similarityScale[i]);
					break;
				case delta:
					sum += filedWeights[i]
							* compFuncAlg.delta(center[i], scorecase[i]);
					break;
				case equal:
					sum += filedWeights[i]
							* compFuncAlg.equal(center[i], scorecase[i]);
					break;
				case table:
					sum += filedWeights[i]
							* compFuncAlg.table((int) center[i],
									(int) scorecase[i]);
					break;
				default:
					break;
				}
			}
			sum *= adjustM;
			return sum;
		}

		/**
		 * Field weights are not used: each term is raised to param, the sum is scaled by adjustM,
		 * and then the param-th root is taken. With param 2, terms 3 and 4 give (9 + 16)^(1/2) =
		 * 5.
		 */
		public double minkowski(double[] center, double[] scorecase,
				CompareFunctionType[] compFuncs, double[] similarityScale,
				double param, double adjustM) {
			double sum = 0.0D;
			for (int i = 0; i < center.length; i++) {
				switch (compFuncs[i]) {
				case absDiff:
					sum += Math.pow(
							compFuncAlg.absdiff(center[i], scorecase[i]), param);
					break;
				case gaussSim:
					sum += Math.pow(
							compFuncAlg.gaussSim(center[i], scorecase[i],
									similarityScale[i]), param);
					break;
				case delta:
					sum += Math.pow(
							compFuncAlg.delta(center[i], scorecase[i]), param);
					break;
				case equal:
					sum += Math.pow(
							compFuncAlg.equal(center[i], scorecase[i]), param);
					break;
				case table:
					sum += Math.pow(
							compFuncAlg.table((int) center[i],
									(int) scorecase[i]), param);
					break;
				default:
					break;
				}
			}
			sum *= adjustM;
			return Math.pow(sum, 1.0D / param);
		}

		/**
		 * Counts positions by their (center, case) pair, and values other than exactly 0 or 1 fall
		 * into no count. Returns the share of agreeing positions: center 1,0,1,0 against case
		 * 1,0,0,1 gives (1 + 1) / 4 = 0.5, and with no countable positions the result is 0.
		 */
		public double simpleMatching(double[] center, double[] scorecase) {
			int a00 = 0;
			int a01 = 0;
			int a10 = 0;
			int a11 = 0;
			for (int i = 0; i < center.length; i++) {
				if ((0.0D == center[i]) && (0.0D == scorecase[i])) {
					a00++;
				} else if ((0.0D == center[i]) && (1.0D == scorecase[i])) {
					a01++;
				} else if ((1.0D == center[i]) && (0.0D == scorecase[i])) {
					a10++;
				} else if ((1.0D == center[i]) && (1.0D == scorecase[i])) {
					a11++;
				}
			}
			if ((0 == a11 + a10 + a01 + a00)) {
				return 0.0D;
			}
			return ((double) (a11 + a00) / (a11 + a10 + a01 + a00));
		}

		/**
		 * Like simpleMatching but ignoring 0-0 pairs, so the same example gives 1/3; the result is
		 * 0 when only 0-0 pairs or none are found.
		 */
		public double jaccard(double[] center, double[] scorecase) {
			int a01 = 0;
			int a10 = 0;
			int a11 = 0;
			for (int i = 0; i < center.length; i++) {
				if ((0.0D == center[i]) && (1.0D == scorecase[i])) {
					a01++;
				} else if ((1.0D == center[i]) && (0.0D == scorecase[i])) {
					a10++;
				} else if ((1.0D == center[i]) && (1.0D == scorecase[i])) {
					a11++;
				}
			}
			if ((0 == a11 + a10 + a01)) {
				return 0.0D;
			}
			return ((double) a11 / (a11 + a10 + a01));
		}

		/**
		 * Mismatches count twice in the denominator, so the same example gives 2 / (1 + 4 + 1) =
		 * 1/3.
		 */
		public double tanimoto(double[] center, double[] scorecase) {
			int a00 = 0;
			int a01 = 0;
			int a10 = 0;
			int a11 = 0;
			for (int i = 0; i < center.length; i++) {
				if ((0.0D == center[i]) && (0.0D == scorecase[i])) {
					a00++;
				} else if ((0.0D == center[i]) && (1.0D == scorecase[i])) {
					a01++;
				} else if ((1.0D == center[i]) && (0.0D == scorecase[i])) {
					a10++;
				} else if ((1.0D == center[i]) && (1.0D == scorecase[i])) {
					a11++;
				}
			}
			if ((0 == a11 + 2 * (a10 + a01) + a00)) {
				return 0.0D;
			}
			return ((double) (a11 + a00) / (a11 + 2 * (a10 + a01) + a00));
		}

		/**
		 * Weights the four counts by the matching [center][case] entries of paramC for the
		 * numerator and of paramD for the denominator; both tables need at least 2x2 entries, and
		 * a zero denominator returns 0. With paramC[0][1] and paramC[1][0] set to 0 and all other
		 * entries 1, the result equals simpleMatching.
		 */
		public double binarySimilarity(double[] center, double[] scorecase,
				double[][] paramC, double[][] paramD) {
			int a00 = 0;
			int a01 = 0;
			int a10 = 0;
			int a11 = 0;
			for (int i = 0; i < center.length; i++) {
				if ((0.0D == center[i]) && (0.0D == scorecase[i])) {
					a00++;
				} else if ((0.0D == center[i]) && (1.0D == scorecase[i])) {
					a01++;
				} else if ((1.0D == center[i]) && (0.0D == scorecase[i])) {
					a10++;
				} else if ((1.0D == center[i]) && (1.0D == scorecase[i])) {
					a11++;
				}
			}
			double divisor = paramC[1][1] * a11 + paramC[1][0] * a10 + paramC[0][1]
					* a01 + paramC[0][0] * a00;
			double dividend = paramD[1][1] * a11 + paramD[1][0] * a10 + paramD[0][1]
					* a01 + paramD[0][0] * a00;
			if (0.0D == dividend) {
				return 0.0D;
			}
			return divisor / dividend;
		}
}
