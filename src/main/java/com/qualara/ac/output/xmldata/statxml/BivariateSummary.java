/*
 * Holds the statistics parsed for one pair of fields. @Path annotations route matching XML
 * elements to the setters. Named scalar statistics go into a map keyed by StatisticName. Two
 * multivariate setters fill a shared per-category map: one adds frequency, mean and variance, the
 * other adds quartiles. Both reuse an existing entry, so whichever setter runs second adds its
 * values without losing the first one's. The nested key treats the two field names as unordered,
 * and DescriptiveModel relies on that for lookups.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.common.BivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.output.xmldata.statxml.common.CoordinatesGroup;
import com.qualara.ac.output.xmldata.statxml.common.Matrix;
import com.qualara.ac.output.xmldata.statxml.common.ModelTestStats;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Statistic;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.output.xmldata.statxml.common.UnivariateData;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public class BivariateSummary {

	/**
	 * Map key for a field pair in which (x, y) and (y, x) are the same key.
	 */
	public static class BivariateSummaryKey {
		final String field1;
		final String field2;

		public String toString() {
			return " [" + field1 + ", " + field2 + "]";
		}

		BivariateSummaryKey(String field1, String field2) {
			this.field1 = field1;
			this.field2 = field2;
		}

		@Override
		public int hashCode() {
			// Both field hashes are added without weighting, so the order does not matter. For
			// ("a", "b") and ("b", "a") the result is 31 + 97 + 98 = 226 in each case.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((field1 == null) ? 0 : field1.hashCode())
					+ ((field2 == null) ? 0 : field2.hashCode());

			return result;
		}

		/* unordered equals */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			BivariateSummaryKey other = (BivariateSummaryKey) obj;
			// When field1 matches, field2 must match too. Otherwise the fields must match
			// crosswise.
			if (field1.equals(other.field1)) {
				if (!field2.equals(other.field2))
					return false;
			} else {
				if (!field1.equals(other.field2))
					return false;
				if (!field2.equals(other.field1))
					return false;
			}
			return true;
		}

	}

	// attributes and elements
	private String fieldA;
	private String fieldB;
	private String dependentField;
	/**
	 * Filled only by setStatistic. A repeated name overwrites the earlier value.
	 */
	private Map<StatisticName, Double> bivariateStats = new HashMap<StatisticName, Double>();
	private List<Matrix> matrixList;
	private List<ModelTestStats> modelTestStatsList;
	private List<UnivariateData> univariateDataList;
	private List<BivariateData> bivariateDataList;
	private List<MultivariateData> multivariateDataList;
	/**
	 * Keyed by category label and shared by both multivariate setters.
	 */
	private Map<String, StatisticWithinEachCategory> categoryStatistics = new HashMap<String, StatisticWithinEachCategory>();

	public void setFieldA(String filedA) {
		this.fieldA = filedA;
	}

	public void setFieldB(String fieldB) {
		this.fieldB = fieldB;
	}

	public String getFieldA() {
		return fieldA;
	}

	public String getFieldB() {
		return fieldB;
	}

	public String getDependentField() {
		return dependentField;
	}

	public void setDependentField(String dependentField) {
		this.dependentField = dependentField;
	}

	public void setStatistic(List<Statistic> statistics) {
		for (Statistic stat : statistics) {
			// Statistics whose names newValueOf does not map to a StatisticName are dropped
			// silently.
			final StatisticName statName = StatisticName.newValueOf(stat.getName());
			if (statName != null) {
				bivariateStats.put(statName, stat.getValue());
			}
		}
	}

	public Double getStatistic(StatisticName name) {
		return bivariateStats.get(name);
	}

	public Double getStatistic(String name) {
		// Looks up with valueOf, not the newValueOf used when storing.
		return bivariateStats.get(StatisticName.valueOf(name));
	}

	public List<UnivariateData> getUnivariateDataList() {
		return univariateDataList;
	}

	public void setUnivariateDataList(List<UnivariateData> univariateDataList) {
		this.univariateDataList = univariateDataList;
	}

	public void setBivariateDataList(List<BivariateData> bivariateDataList) {
		this.bivariateDataList = bivariateDataList;
	}

	public List<BivariateData> getBivariateDataList() {
		return bivariateDataList;
	}

	public MultivariateData getMultivariateDataByDescription(String des) {
		if (null == multivariateDataList) {
			return null;
		}

		for (MultivariateData md : multivariateDataList) {
			if (md.getDescription().equals(des)) {
				return md;
			}
		}
		return null;
	}

	public List<MultivariateData> getMultivariateDataList() {
		return multivariateDataList;
	}

	public void setMultivariateDataList(List<MultivariateData> multivariateDataList) {
		this.multivariateDataList = multivariateDataList;
	}

	@Path(xpath = "MultivariateData[@description=\"statisticWithinEachCategory\"]")
	public void setMultivariateData4BasicStatistic(MultivariateData multivariateData) {
		// Category labels and frequencies come from the first coordinates with each feature. Means
		// and variances come from the statistic coordinates. All four are read as arrays that line
		// up by index. Nothing is stored unless all four are present.
		final List<Coordinates> categoryCoords = multivariateData.getCoordinateByFeature("observed");
		final List<Coordinates> freqCoords = multivariateData.getCoordinateByFeature("frequency");
		final Coordinates meanCoords = multivariateData.getCoordsByFeatureStatistic("statistic", StatisticName.mean);
		final Coordinates varianceCoords = multivariateData.getCoordsByFeatureStatistic("statistic",
				StatisticName.variance);
		if (categoryCoords.size() > 0 && freqCoords.size() > 0 && meanCoords != null && varianceCoords != null) {
			final String[] categories = categoryCoords.get(0).getArray().asStringArray();
			final Integer[] freqs = freqCoords.get(0).getArray().asIntArray();
			final Double[] means = meanCoords.getArray().asDoubleArray();
			final Double[] variances = varianceCoords.getArray().asDoubleArray();

			for (int i = 0; i < categories.length; i++) {
				// Only indexes present in every array are kept. For example, with 3 categories and
				// 2 frequencies, only the first two categories are stored.
				if (i < freqs.length && i < means.length && i < variances.length) {
					String category = categories[i];
					// Reusing the existing entry keeps any quartiles already set for this
					// category.
					StatisticWithinEachCategory statistic = categoryStatistics.containsKey(category) ? categoryStatistics
							.get(category) : new StatisticWithinEachCategory();
					statistic.setFreq(freqs[i]);
					statistic.setMean(means[i]);
					statistic.setVariance(variances[i]);
					categoryStatistics.put(category, statistic);
				}
			}
		}
	}

	@Path(xpath = "MultivariateData[@description=\"apprOrderStatsByCategories\"]")
	public void setMultivariateData4Quartiles(MultivariateData multivariateData) {
		// Reads only the first coordinates group, which must exist.
		final List<Coordinates> statCoordsList = multivariateData.getGroupedCoordinateByFeature(
				(CoordinatesGroup) multivariateData.getCoordinatesGroup().get(0), "statistic");
		for (Coordinates coordinates : statCoordsList) {
			// Here the statistic attribute carries the category label, and the array holds that
			// category's quartiles.
			final String category = coordinates.getStatistic();
			final Double[] quartiles = coordinates.getArray().asDoubleArray();
			StatisticWithinEachCategory statistic = categoryStatistics.containsKey(category) ? categoryStatistics
					.get(category) : new StatisticWithinEachCategory();
			statistic.setQuartiles(quartiles);
			categoryStatistics.put(category, statistic);
		}
	}

	public List<Matrix> getMatrixList() {
		return matrixList;
	}

	public void setMatrix(List<Matrix> matrixList) {
		this.matrixList = matrixList;
	}

	public Matrix getMatrix() {
		// Returns the first matrix. setMatrix must have supplied a non-empty list.
		return matrixList.get(0);
	}

	public List<ModelTestStats> getModelTestStatsList(ModelTestStats.TestType testType) {
		List<ModelTestStats> subTest = new ArrayList<ModelTestStats>();
		// Matches the test type by identity. The result is a new list, which is empty when nothing
		// matches.
		for (ModelTestStats modelTestStats : modelTestStatsList) {
			if (modelTestStats.getTestType() == testType) {
				subTest.add(modelTestStats);
			}
		}

		return subTest;
	}

	public ModelTestStats getModelTestByDescription(String description) {
		// Returns the first entry with a matching description, or null.
		for (ModelTestStats modelTestStats : modelTestStatsList) {
			if (modelTestStats.getDescription().equals(description)) {
				return modelTestStats;
			}
		}

		return null;
	}

	@Path(xpath = "ModelTestStats")
	public void setModelTestStatsList(List<ModelTestStats> modelTestStatsList) {
		this.modelTestStatsList = modelTestStatsList;
	}

	public Double getMeanOfFieldCategory(String category) {
		StatisticWithinEachCategory stat = categoryStatistics.get(category);
		// Each of these category lookups returns null for a category that neither multivariate
		// setter has seen.
		return stat == null ? null : stat.getMean();
	}

	public Double getVarianceOfFieldCategory(String category) {
		StatisticWithinEachCategory stat = categoryStatistics.get(category);
		return stat == null ? null : stat.getVariance();
	}

	public Integer getFreqOfFieldCategory(String category) {
		StatisticWithinEachCategory stat = categoryStatistics.get(category);
		return stat == null ? null : stat.getFreq();
	}

	public Double[] getQuartilesOfFieldCategory(String category) {
		StatisticWithinEachCategory stat = categoryStatistics.get(category);
		return stat == null ? null : stat.getQuartiles();
	}

	/*
	 * Prioritize pearson correlation (for numeric fields) before eta (mix
	 * fileds) before cramersV (categorical fileds)
	 */
	public Double getAssociation() {
		//TODO: by numeric/categorical fields & model, find out more appropriate statistic
		if (getStatistic(StatisticName.pearsonCorr) != null) {
			return getStatistic(StatisticName.pearsonCorr);
		} else if (getStatistic(StatisticName.eta) != null) {
			return getStatistic(StatisticName.eta);
		} else {
			// Returns null when none of the three statistics is present.
			return getStatistic(StatisticName.cramersV);
		}
	}

	/**
	 * A mutable holder whose fields stay null until a setter fills them.
	 */
	class StatisticWithinEachCategory {
		private Double mean;
		private Double variance;
		private Integer freq;
		private Double[] quartiles;

		public Double getMean() {
			return mean;
		}

		public void setMean(Double mean) {
			this.mean = mean;
		}

		public Double getVariance() {
			return variance;
		}

		public void setVariance(Double variance) {
			this.variance = variance;
		}

		public Integer getFreq() {
			return freq;
		}

		public void setFreq(Integer freq) {
			this.freq = freq;
		}

		public Double[] getQuartiles() {
			return quartiles;
		}

		public void setQuartiles(Double[] quartiles) {
			this.quartiles = quartiles;
		}
	}
}
