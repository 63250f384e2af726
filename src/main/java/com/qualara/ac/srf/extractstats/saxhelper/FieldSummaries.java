/*
 * Holds per-field summary statistics as nested value objects. Each FieldSummary carries its counts
 * plus a continuous and a discrete extension, either of which may be null; these in turn hold
 * percentiles and a distribution of categories. The top-level list is searched by field name.
 * Every class compares by value across all of its fields and streams those fields through
 * SRFStatisticsCollectionUtils in a fixed order that its readObject repeats. Integer counts are
 * read with readStringInt and Double values with readStringDouble, so each read call must match
 * the declared type of its field.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The field summaries of a StatXML data model (counts, continuous and discrete statistics, percentiles,
 * categories), as the summaries processor reads them.
 */
public class FieldSummaries implements ACSerializable {
	private static final long serialVersionUID = 6640553291405318680L;
	/**
	 * The setter stores the list as given. The list may be null, and the lookup then finds
	 * nothing.
	 */
	private List<FieldSummary> fieldSummary;

	public List<FieldSummary> getFieldSummary() {
		return fieldSummary;
	}

	public void setFieldSummary(List<FieldSummary> fieldSummary) {
		this.fieldSummary = fieldSummary;
	}

	/**
	 * @return the summary of the field of that name, or null.
	 */
	public FieldSummary getFieldSummaryByName(String name) {
		// Both a null list and a null name give null rather than an exception. The first summary
		// with an equal name wins, so if two summaries share a field name, the later one is never
		// returned.
		if (fieldSummary != null && name != null) {
			for (FieldSummary summary : fieldSummary) {
				if (name.equals(summary.getFieldName()))
					return summary;
			}
		}
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		FieldSummaries other = (FieldSummaries) obj;
		// The comparison is element by element and in order, so the same summaries in a different
		// order are not equal.
		return Objects.equals(fieldSummary, other.fieldSummary);
	}

	@Override
	public int hashCode() {
		return Objects.hash(fieldSummary);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The list is written together with its element class, so that readObjectArrayList can
		// rebuild FieldSummary items.
		SRFStatisticsCollectionUtils.writeObjectList(FieldSummary.class, fieldSummary, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		fieldSummary = SRFStatisticsCollectionUtils.readObjectArrayList(FieldSummary.class, dataInput);
		return this;
	}

	/**
	 * A rank and score pair, both boxed so that either may be null.
	 */
	public static class Percentile implements ACSerializable {
		private static final long serialVersionUID = 7440437286112381840L;
		private Double rank;
		private Double score;

		public Double getRank() {
			return rank;
		}

		public void setRank(Double rank) {
			this.rank = rank;
		}

		public Double getScore() {
			return score;
		}

		public void setScore(Double score) {
			this.score = score;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			Percentile other = (Percentile) obj;
			return Objects.equals(rank, other.rank)
					&& Objects.equals(score, other.score);
		}

		@Override
		public int hashCode() {
			return Objects.hash(rank, score);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			// The rank is written before the score, and readObject reads them back in the same
			// order as Doubles.
			SRFStatisticsCollectionUtils.writeConvertedString(rank, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(score, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			rank = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			score = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			return this;
		}
	}

	/**
	 * Wraps the percentile list so that it can be written and read as one nested object inside
	 * ContinuousStatisticsExt.
	 */
	public static class Percentiles implements ACSerializable {
		private static final long serialVersionUID = -183706431785547000L;
		private List<Percentile> percentile;

		public List<Percentile> getPercentile() {
			return percentile;
		}

		public void setPercentile(List<Percentile> percentile) {
			this.percentile = percentile;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			Percentiles other = (Percentiles) obj;
			// Percentiles are compared in list order, so the same entries in a different order are
			// not equal.
			return Objects.equals(percentile, other.percentile);
		}

		@Override
		public int hashCode() {
			return Objects.hash(percentile);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			SRFStatisticsCollectionUtils.writeObjectList(Percentile.class, percentile, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			percentile = SRFStatisticsCollectionUtils.readObjectArrayList(Percentile.class, dataInput);
			return this;
		}
	}

	/**
	 * One category of a field's distribution: its value as a string, its count as an Integer and
	 * its percentage as a Double.
	 */
	public static class Category implements ACSerializable {
		private static final long serialVersionUID = 5282893734112345310L;
		private String value;
		private Integer count;
		private Double percentage;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public Integer getCount() {
			return count;
		}

		public void setCount(Integer count) {
			this.count = count;
		}

		public Double getPercentage() {
			return percentage;
		}

		public void setPercentage(Double percentage) {
			this.percentage = percentage;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			Category other = (Category) obj;
			return Objects.equals(value, other.value)
					&& Objects.equals(count, other.count)
					&& Objects.equals(percentage, other.percentage);
		}

		@Override
		public int hashCode() {
			return Objects.hash(value, count, percentage);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			SRFStatisticsCollectionUtils.writeStringObject(value, dataOutput);
			// The count goes out through the same helper that writes Doubles, but it is read back
			// with readStringInt. The field must therefore stay an Integer for the value to keep
			// its type on the way back.
			SRFStatisticsCollectionUtils.writeConvertedString(count, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(percentage, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			// Reads in the order value, count, percentage, matching writeObject.
			value = SRFStatisticsCollectionUtils.readStringObject(dataInput);
			count = SRFStatisticsCollectionUtils.readStringInt(dataInput);
			percentage = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			return this;
		}
	}

	public static class DistributionSummary implements ACSerializable {
		private static final long serialVersionUID = -4212245911803290570L;
		private List<Category> category;

		public List<Category> getCategory() {
			return category;
		}

		public void setCategory(List<Category> category) {
			this.category = category;
		}

		/**
		 * Creates the list on first use, so categories can be added without calling setCategory
		 * first. If a list was set earlier, the category is appended to that same list object,
		 * because setCategory stores the reference without copying it.
		 */
		public void addCategory(Category cat) {
			if (category == null)
				category = new ArrayList<Category>();
			category.add(cat);
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			DistributionSummary other = (DistributionSummary) obj;
			// The categories are compared in order, so the same categories in a different order
			// are not equal.
			return Objects.equals(category, other.category);
		}

		@Override
		public int hashCode() {
			return Objects.hash(category);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			// An empty or null category list is passed straight to the helper with its element
			// class; whatever the helper writes for it, readObject reads back through the matching
			// call.
			SRFStatisticsCollectionUtils.writeObjectList(Category.class, category, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			category = SRFStatisticsCollectionUtils.readObjectArrayList(Category.class, dataInput);
			return this;
		}
	}

	/**
	 * Continuous statistics of a field: five Double figures plus a nested percentiles object and a
	 * nested distribution summary, any of which may be null.
	 */
	public static class ContinuousStatisticsExt implements ACSerializable {
		private static final long serialVersionUID = 2004126590331126870L;
		private Double mean;
		private Double stdDev;
		private Double min;
		private Double max;
		private Double coefficientVariation;
		private Percentiles percentiles;
		private DistributionSummary distributionSummary;

		public Double getMean() {
			return mean;
		}

		public void setMean(Double mean) {
			this.mean = mean;
		}

		public Double getStdDev() {
			return stdDev;
		}

		public void setStdDev(Double stdDev) {
			this.stdDev = stdDev;
		}

		public Double getMin() {
			return min;
		}

		public void setMin(Double min) {
			this.min = min;
		}

		public Double getMax() {
			return max;
		}

		public void setMax(Double max) {
			this.max = max;
		}

		public Double getCoefficientVariation() {
			return coefficientVariation;
		}

		public void setCoefficientVariation(Double coefficientVariation) {
			this.coefficientVariation = coefficientVariation;
		}

		public Percentiles getPercentiles() {
			return percentiles;
		}

		public void setPercentiles(Percentiles percentiles) {
			this.percentiles = percentiles;
		}

		public DistributionSummary getDistributionSummary() {
			return distributionSummary;
		}

		public void setDistributionSummary(DistributionSummary distributionSummary) {
			this.distributionSummary = distributionSummary;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			ContinuousStatisticsExt other = (ContinuousStatisticsExt) obj;
			// All seven fields take part, including both nested objects, which are compared
			// through their own equals.
			return Objects.equals(mean, other.mean)
					&& Objects.equals(stdDev, other.stdDev)
					&& Objects.equals(min, other.min)
					&& Objects.equals(max, other.max)
					&& Objects.equals(coefficientVariation, other.coefficientVariation)
					&& Objects.equals(percentiles, other.percentiles)
					&& Objects.equals(distributionSummary, other.distributionSummary);
		}

		@Override
		public int hashCode() {
			return Objects.hash(mean, stdDev, min, max, coefficientVariation, percentiles, distributionSummary);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			// Writes five Doubles in the order mean, stdDev, min, max, coefficientVariation, then
			// the percentiles and the distribution summary. readObject follows the same sequence,
			// so a new field has to be added at the same position in both methods.
			SRFStatisticsCollectionUtils.writeConvertedString(mean, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(stdDev, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(min, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(max, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(coefficientVariation, dataOutput);
			SRFStatisticsCollectionUtils.writeObject(Percentiles.class, percentiles, dataOutput);
			SRFStatisticsCollectionUtils.writeObject(DistributionSummary.class, distributionSummary, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			mean = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			stdDev = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			min = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			max = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			coefficientVariation = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			percentiles = SRFStatisticsCollectionUtils.readObject(Percentiles.class, dataInput);
			distributionSummary = SRFStatisticsCollectionUtils.readObject(DistributionSummary.class, dataInput);
			return this;
		}
	}

	/**
	 * Discrete statistics of a field: its mode as a string and a nested distribution summary,
	 * either of which may be null.
	 */
	public static class DiscreteStatisticsExt implements ACSerializable {
		private static final long serialVersionUID = -880612730522416440L;
		private String mode;
		private DistributionSummary distributionSummary;

		public String getMode() {
			return mode;
		}

		public void setMode(String mode) {
			this.mode = mode;
		}

		public DistributionSummary getDistributionSummary() {
			return distributionSummary;
		}

		public void setDistributionSummary(DistributionSummary distributionSummary) {
			this.distributionSummary = distributionSummary;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			DiscreteStatisticsExt other = (DiscreteStatisticsExt) obj;
			return Objects.equals(mode, other.mode)
					&& Objects.equals(distributionSummary, other.distributionSummary);
		}

		@Override
		public int hashCode() {
			return Objects.hash(mode, distributionSummary);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			// The mode string is written before the nested distribution summary, and readObject
			// reads them back in the same order.
			SRFStatisticsCollectionUtils.writeStringObject(mode, dataOutput);
			SRFStatisticsCollectionUtils.writeObject(DistributionSummary.class, distributionSummary, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			mode = SRFStatisticsCollectionUtils.readStringObject(dataInput);
			distributionSummary = SRFStatisticsCollectionUtils.readObject(DistributionSummary.class, dataInput);
			return this;
		}
	}

	/**
	 * The summary record of one field. fieldName is the key that getFieldSummaryByName matches on,
	 * and the continuous and discrete extensions are separate fields that may each be null.
	 */
	public static class FieldSummary implements ACSerializable {
		private static final long serialVersionUID = -3719082663390460640L;
		private String fieldName;
		/**
		 * The four counts are boxed Integers, so any of them may be absent, that is null.
		 */
		private Integer validCount;
		private Integer unweightedValid;
		private Integer missingCount;
		private Integer invalidCount;
		private ContinuousStatisticsExt continuousStatisticsExt;
		private DiscreteStatisticsExt discreteStatisticsExt;

		public String getFieldName() {
			return fieldName;
		}

		public void setFieldName(String fieldName) {
			this.fieldName = fieldName;
		}

		public Integer getValidCount() {
			return validCount;
		}

		public void setValidCount(Integer validCount) {
			this.validCount = validCount;
		}

		public Integer getUnweightedValid() {
			return unweightedValid;
		}

		public void setUnweightedValid(Integer unweightedValid) {
			this.unweightedValid = unweightedValid;
		}

		public Integer getMissingCount() {
			return missingCount;
		}

		public void setMissingCount(Integer missingCount) {
			this.missingCount = missingCount;
		}

		public Integer getInvalidCount() {
			return invalidCount;
		}

		public void setInvalidCount(Integer invalidCount) {
			this.invalidCount = invalidCount;
		}

		public ContinuousStatisticsExt getContinuousStatisticsExt() {
			return continuousStatisticsExt;
		}

		public void setContinuousStatisticsExt(ContinuousStatisticsExt continuousStatisticsExt) {
			this.continuousStatisticsExt = continuousStatisticsExt;
		}

		public DiscreteStatisticsExt getDiscreteStatisticsExt() {
			return discreteStatisticsExt;
		}

		public void setDiscreteStatisticsExt(DiscreteStatisticsExt discreteStatisticsExt) {
			this.discreteStatisticsExt = discreteStatisticsExt;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			FieldSummary other = (FieldSummary) obj;
			// All seven fields take part, so two summaries with the same field name but different
			// counts or extensions are not equal.
			return Objects.equals(fieldName, other.fieldName)
					&& Objects.equals(validCount, other.validCount)
					&& Objects.equals(unweightedValid, other.unweightedValid)
					&& Objects.equals(missingCount, other.missingCount)
					&& Objects.equals(invalidCount, other.invalidCount)
					&& Objects.equals(continuousStatisticsExt, other.continuousStatisticsExt)
					&& Objects.equals(discreteStatisticsExt, other.discreteStatisticsExt);
		}

		@Override
		public int hashCode() {
			return Objects.hash(fieldName, validCount, unweightedValid, missingCount, invalidCount, continuousStatisticsExt, discreteStatisticsExt);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			// Writes the name, the four Integer counts in the order valid, unweighted valid,
			// missing, invalid, then the continuous extension and the discrete extension.
			// readObject below reads this exact sequence and uses readStringInt for the counts.
			SRFStatisticsCollectionUtils.writeStringObject(fieldName, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(validCount, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(unweightedValid, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(missingCount, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(invalidCount, dataOutput);
			SRFStatisticsCollectionUtils.writeObject(ContinuousStatisticsExt.class, continuousStatisticsExt, dataOutput);
			SRFStatisticsCollectionUtils.writeObject(DiscreteStatisticsExt.class, discreteStatisticsExt, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			fieldName = SRFStatisticsCollectionUtils.readStringObject(dataInput);
			validCount = SRFStatisticsCollectionUtils.readStringInt(dataInput);
			unweightedValid = SRFStatisticsCollectionUtils.readStringInt(dataInput);
			missingCount = SRFStatisticsCollectionUtils.readStringInt(dataInput);
			invalidCount = SRFStatisticsCollectionUtils.readStringInt(dataInput);
			// Each extension is read through its own class, so each one consumes its own fields
			// from the stream before the next item is read.
			continuousStatisticsExt = SRFStatisticsCollectionUtils.readObject(ContinuousStatisticsExt.class, dataInput);
			discreteStatisticsExt = SRFStatisticsCollectionUtils.readObject(DiscreteStatisticsExt.class, dataInput);
			return this;
		}
	}
}
