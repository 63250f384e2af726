/*
 * Holds four optional nested rule objects: a factor and constant pair, a map of per-key
 * UniStatByCat statistics, and two maps that each come with a seed and a bivariate statistic.
 * apply throws UnsupportedOperationException, so the object only carries this data, which is read
 * through its getters or toString. Any of the four may be null, and the no-argument constructor
 * leaves all of them null.
 */
package com.qualara.ac.descriptives.transformationrules;

import com.qualara.ac.descriptives.statistics.bivariate.Crosstabulation;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.UniStatByCat;
import com.qualara.datarecord.DataVal;

import java.util.Map;

public class MissingImputingRule extends AbstractTransformRule
		implements TransformRule {

	/**
	 * Package-private, so classes in the same package can also set these directly. Getters return
	 * them as stored, including null.
	 */
	ScaByScaRule scaByScaRule;
	ScaByCatRule scaByCatRule;
	CatByScaRule catByScaRule;
	CatByCatRule catByCatRule;

	/**
	 * Holds a factor and a constant, which are set at construction and read through getters.
	 */
	public static class ScaByScaRule {
		double factor;
		double constant;

		public ScaByScaRule(double factor, double constant) {
			this.factor = factor;
			this.constant = constant;
		}

		public double getFactor() {
			return factor;
		}

		public double getConstant() {
			return constant;
		}

		@Override
		public String toString() {
			return "ScaByScaRule [factor=" + factor + ", constant=" + constant
					+ "]";
		}

	}

	public static class ScaByCatRule {

		/**
		 * The map is stored as given, not copied, so later changes made by the caller show through
		 * the getter.
		 */
		Map<Integer, UniStatByCat> uniStatByCatMap;

		public ScaByCatRule(Map<Integer, UniStatByCat> uniStatByCatMap) {
			this.uniStatByCatMap = uniStatByCatMap;
		}

		public Map<Integer, UniStatByCat> getUniStatByCatMap() {
			return uniStatByCatMap;
		}

		@Override
		public String toString() {
			return "ScaByCatRule [uniStatByCatList=" + uniStatByCatMap + "]";
		}

	}

	public static class CatByScaRule {
		Map<Integer, Double> targetCatPredictorMeanMap;
		/**
		 * Kept alongside the map but left out of toString.
		 */
		double seed;
		ScaByCatBivStat stat;

		public CatByScaRule(Map<Integer, Double> targetCatPredictorMeanMap,
				double seed, ScaByCatBivStat stat) {
			this.targetCatPredictorMeanMap = targetCatPredictorMeanMap;
			this.seed = seed;
			this.stat = stat;
		}

		public Map<Integer, Double> geTargetCatPredictorMeanMap() {
			return targetCatPredictorMeanMap;
		}

		public double getSeed() {
			return seed;
		}

		public ScaByCatBivStat getStat() {
			return stat;
		}

		@Override
		public String toString() {
			return "CatByScaRule [targetCatPredictorMeanMap="
					+ targetCatPredictorMeanMap + "]";
		}

	}

	/**
	 * Like CatByScaRule, but its map has Integer values and it keeps a Crosstabulation. toString
	 * again shows only the map.
	 */
	public static class CatByCatRule {
		Map<Integer, Integer> targetCatPredictorCatMap;
		double seed;
		Crosstabulation stat;

		public CatByCatRule(Map<Integer, Integer> targetCatPredictorCatMap,
				double seed, Crosstabulation stat) {
			this.targetCatPredictorCatMap = targetCatPredictorCatMap;
			this.seed = seed;
			this.stat = stat;
		}

		public Map<Integer, Integer> getTargetCatPredictorCatMap() {
			return targetCatPredictorCatMap;
		}

		public double getSeed() {
			return seed;
		}

		public Crosstabulation getStat() {
			return stat;
		}

		@Override
		public String toString() {
			return "CatByCatRule [targetCatPredictorCatMap="
					+ targetCatPredictorCatMap + "]";
		}

	}

	/**
	 * Leaves all four sub-rules null.
	 */
	public MissingImputingRule() {
	}

	public MissingImputingRule(ScaByScaRule scaByScaRule,
			ScaByCatRule scaByCatRule, CatByScaRule catByScaRule,
			CatByCatRule catByCatRule) {
		this.scaByScaRule = scaByScaRule;
		this.scaByCatRule = scaByCatRule;
		this.catByScaRule = catByScaRule;
		this.catByCatRule = catByCatRule;

	}

	@Override
	public TransformType getType() {
		return TransformType.MISSING_IMPUTING;
	}

	@Override
	public DataVal apply(DataVal dataVal) {
		// This rule transforms no single value; its data is reached only through the getters
		// below.
		throw new UnsupportedOperationException();
	}

	public ScaByScaRule getScaByScaRule() {
		return scaByScaRule;
	}

	public ScaByCatRule getScaByCatRule() {
		return scaByCatRule;
	}

	public CatByScaRule getCatByScaRule() {
		return catByScaRule;
	}

	public CatByCatRule getCatByCatRule() {
		return catByCatRule;
	}

	@Override
	public String toString() {
		return "MissingImputingRule [scaByScaRule=" + scaByScaRule
				+ ", scaByCatRule=" + scaByCatRule + ", catByScaRule="
				+ catByScaRule + ", catByCatRule=" + catByCatRule + "]";
	}

}
