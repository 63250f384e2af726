/*
 * Holds per-pair bivariate summaries as plain containers: a list of summaries, each with two field
 * names, a dependent field, named statistics and a list of model test groups holding t, F and
 * chi-square results. Lookups scan their lists from the start and return the first match, or null.
 * Every class here compares by value over all of its fields. Every class also streams its fields
 * through SRFStatisticsCollectionUtils in a fixed order that its readObject reads back in the same
 * order, and nested objects and lists are passed to the helper together with their class.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * The bivariate summaries of a StatXML descriptive model: per pair of fields, its statistics and model tests,
 * as the summaries processor reads them.
 */
public class BivariateSummaries implements ACSerializable {
	private static final long serialVersionUID = -7708207930932380140L;
	/**
	 * The setter stores the list as given, without copying it. The list may be null, and the
	 * lookup treats a null list as holding no summaries.
	 */
	private List<BivariateSummary> bivariateSummary;

	public List<BivariateSummary> getBivariateSummary() {
		return bivariateSummary;
	}

	public void setBivariateSummary(List<BivariateSummary> bivariateSummary) {
		this.bivariateSummary = bivariateSummary;
	}

	/**
	 * @return the summary of the pair of fields, in either order, or null.
	 */
	public BivariateSummary getBivariateSummaryByName(String field, String otherField) {
		// A null list gives null. Otherwise field and otherField must be non-null, because equals
		// is called on them. The pair order does not matter: looking up ("age", "income") also
		// matches a summary whose fieldA is "income" and fieldB is "age". When several summaries
		// match, the first one in the list wins.
		if (bivariateSummary != null) {
			for (BivariateSummary summary : bivariateSummary) {
				if ((field.equals(summary.getFieldA()) && otherField.equals(summary.getFieldB()))
						|| (otherField.equals(summary.getFieldA()) && field.equals(summary.getFieldB())))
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
		BivariateSummaries other = (BivariateSummaries) obj;
		// List equality compares the summaries element by element and in order, so the same
		// summaries in a different order are not equal.
		return Objects.equals(bivariateSummary, other.bivariateSummary);
	}

	@Override
	public int hashCode() {
		return Objects.hash(bivariateSummary);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The list is written together with its element class, so that readObjectArrayList can
		// rebuild BivariateSummary items when it is read back.
		SRFStatisticsCollectionUtils.writeObjectList(BivariateSummary.class, bivariateSummary, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Replaces any list set earlier with the list read from the stream.
		bivariateSummary = SRFStatisticsCollectionUtils.readObjectArrayList(BivariateSummary.class, dataInput);
		return this;
	}

	/**
	 * One named statistic value for a field pair. The name is the key that getStatisticByName
	 * matches on, and the value may be null.
	 */
	public static class Statistic implements ACSerializable {
		private static final long serialVersionUID = -1601790306932829390L;
		private String name;
		private Double value;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Double getValue() {
			return value;
		}

		public void setValue(Double value) {
			this.value = value;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			Statistic other = (Statistic) obj;
			// Both the name and the value must match, and a null matches only null.
			return Objects.equals(name, other.name)
					&& Objects.equals(value, other.value);
		}

		@Override
		public int hashCode() {
			return Objects.hash(name, value);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			SRFStatisticsCollectionUtils.writeStringObject(name, dataOutput);
			// The name goes out first, then the value as a Double. readObject must read them in
			// the same order and with the same types.
			SRFStatisticsCollectionUtils.writeConvertedString(value, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			name = SRFStatisticsCollectionUtils.readStringObject(dataInput);
			value = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			return this;
		}
	}

	/**
	 * A t-test result: the statistic, its degrees of freedom and its p-value, each of which may be
	 * null.
	 */
	public static class TTest implements ACSerializable {
		private static final long serialVersionUID = 8863107787124117830L;
		private Double statistic;
		private Double df;
		private Double pValue;

		public Double getStatistic() {
			return statistic;
		}

		public void setStatistic(Double statistic) {
			this.statistic = statistic;
		}

		public Double getDf() {
			return df;
		}

		public void setDf(Double df) {
			this.df = df;
		}

		public Double getPValue() {
			return pValue;
		}

		public void setPValue(Double pValue) {
			this.pValue = pValue;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			TTest other = (TTest) obj;
			return Objects.equals(statistic, other.statistic)
					&& Objects.equals(df, other.df)
					&& Objects.equals(pValue, other.pValue);
		}

		@Override
		public int hashCode() {
			return Objects.hash(statistic, df, pValue);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			// The three values are written in the order statistic, df, pValue, and readObject
			// reads them in that order. Reordering one side only would mix the values up.
			SRFStatisticsCollectionUtils.writeConvertedString(statistic, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(df, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(pValue, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			statistic = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			df = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			pValue = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			return this;
		}
	}

	/**
	 * An F-test result. It differs from TTest only in carrying two separate degree-of-freedom
	 * values, df1 and df2.
	 */
	public static class FTest implements ACSerializable {
		private static final long serialVersionUID = 2227813212370853520L;
		private Double statistic;
		private Double df1;
		private Double df2;
		private Double pValue;

		public Double getStatistic() {
			return statistic;
		}

		public void setStatistic(Double statistic) {
			this.statistic = statistic;
		}

		public Double getDf1() {
			return df1;
		}

		public void setDf1(Double df1) {
			this.df1 = df1;
		}

		public Double getDf2() {
			return df2;
		}

		public void setDf2(Double df2) {
			this.df2 = df2;
		}

		public Double getPValue() {
			return pValue;
		}

		public void setPValue(Double pValue) {
			this.pValue = pValue;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			FTest other = (FTest) obj;
			return Objects.equals(statistic, other.statistic)
					&& Objects.equals(df1, other.df1)
					&& Objects.equals(df2, other.df2)
					&& Objects.equals(pValue, other.pValue);
		}

		@Override
		public int hashCode() {
			return Objects.hash(statistic, df1, df2, pValue);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			// Four values are written in the order statistic, df1, df2, pValue, and readObject
			// below reads exactly this sequence.
			SRFStatisticsCollectionUtils.writeConvertedString(statistic, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(df1, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(df2, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(pValue, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			statistic = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			df1 = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			df2 = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			pValue = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			return this;
		}
	}

	/**
	 * A chi-square result. It has the same three fields and stream layout as TTest but is a
	 * separate class, so because equals compares classes, a ChiTest never equals a TTest that
	 * holds the same numbers.
	 */
	public static class ChiTest implements ACSerializable {
		private static final long serialVersionUID = -6526035541466702730L;
		private Double statistic;
		private Double df;
		private Double pValue;

		public Double getStatistic() {
			return statistic;
		}

		public void setStatistic(Double statistic) {
			this.statistic = statistic;
		}

		public Double getDf() {
			return df;
		}

		public void setDf(Double df) {
			this.df = df;
		}

		public Double getPValue() {
			return pValue;
		}

		public void setPValue(Double pValue) {
			this.pValue = pValue;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			ChiTest other = (ChiTest) obj;
			return Objects.equals(statistic, other.statistic)
					&& Objects.equals(df, other.df)
					&& Objects.equals(pValue, other.pValue);
		}

		@Override
		public int hashCode() {
			return Objects.hash(statistic, df, pValue);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			SRFStatisticsCollectionUtils.writeConvertedString(statistic, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(df, dataOutput);
			SRFStatisticsCollectionUtils.writeConvertedString(pValue, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			statistic = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			df = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			pValue = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
			return this;
		}
	}

	/**
	 * Groups at most one t-test, one F-test and one chi-square test, and any of the three may be
	 * null. The summary keeps a list of these groups.
	 */
	public static class ModelTestStats implements ACSerializable {
		private static final long serialVersionUID = 3873016271905542280L;
		private TTest tTest;
		private FTest fTest;
		private ChiTest chiTest;

		public TTest gettTest() {
			return tTest;
		}

		public void settTest(TTest tTest) {
			this.tTest = tTest;
		}

		public FTest getfTest() {
			return fTest;
		}

		public void setfTest(FTest fTest) {
			this.fTest = fTest;
		}

		public ChiTest getChiTest() {
			return chiTest;
		}

		public void setChiTest(ChiTest chiTest) {
			this.chiTest = chiTest;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass())
				return false;
			ModelTestStats other = (ModelTestStats) obj;
			// Each nested test is compared through its own equals, so all of the numbers inside
			// each test must match.
			return Objects.equals(tTest, other.tTest)
					&& Objects.equals(fTest, other.fTest)
					&& Objects.equals(chiTest, other.chiTest);
		}

		@Override
		public int hashCode() {
			return Objects.hash(tTest, fTest, chiTest);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			// Each test is written with its class so that the matching readObject call can rebuild
			// it. The order t, F, chi-square must stay the same in both methods.
			SRFStatisticsCollectionUtils.writeObject(TTest.class, tTest, dataOutput);
			SRFStatisticsCollectionUtils.writeObject(FTest.class, fTest, dataOutput);
			SRFStatisticsCollectionUtils.writeObject(ChiTest.class, chiTest, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			tTest = SRFStatisticsCollectionUtils.readObject(TTest.class, dataInput);
			fTest = SRFStatisticsCollectionUtils.readObject(FTest.class, dataInput);
			chiTest = SRFStatisticsCollectionUtils.readObject(ChiTest.class, dataInput);
			return this;
		}
	}

	/**
	 * The summary for one pair of fields. fieldA and fieldB are stored in the order they were set,
	 * but the outer lookup matches them in either order.
	 */
	public static class BivariateSummary implements ACSerializable {
		private static final long serialVersionUID = 1185503046321367470L;
		private String fieldA;
		private String fieldB;
		private String dependentField;
		private List<Statistic> statistic;
		/**
		 * Each element may hold its own t, F and chi-square results. The list may be null.
		 */
		private List<ModelTestStats> modelTestStats;

		public String getFieldA() {
			return fieldA;
		}

		public void setFieldA(String fieldA) {
			this.fieldA = fieldA;
		}

		public String getFieldB() {
			return fieldB;
		}

		public void setFieldB(String fieldB) {
			this.fieldB = fieldB;
		}

		public String getDependentField() {
			return dependentField;
		}

		public void setDependentField(String dependentField) {
			this.dependentField = dependentField;
		}

		public List<Statistic> getStatistic() {
			return statistic;
		}

		public void setStatistic(List<Statistic> statistic) {
			this.statistic = statistic;
		}

		public List<ModelTestStats> getModelTestStats() {
			return modelTestStats;
		}

		public void setModelTestStats(List<ModelTestStats> modelTestStats) {
			this.modelTestStats = modelTestStats;
		}

		/**
		 * @return the value of the statistic of that name, or null.
		 */
		public Double getStatisticByName(String name) {
			// A null statistic list gives null. Otherwise name must be non-null, because equals is
			// called on it. The first statistic with that name wins, and its value may itself be
			// null, so a null result does not show whether the name was found.
			if (statistic != null) {
				for (Statistic s : statistic) {
					if (name.equals(s.getName()))
						return s.getValue();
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
			BivariateSummary other = (BivariateSummary) obj;
			// Field names are compared in their stored order here, so a summary for (A, B) does
			// not equal one for (B, A), even though getBivariateSummaryByName treats them as the
			// same pair.
			return Objects.equals(fieldA, other.fieldA)
					&& Objects.equals(fieldB, other.fieldB)
					&& Objects.equals(dependentField, other.dependentField)
					&& Objects.equals(statistic, other.statistic)
					&& Objects.equals(modelTestStats, other.modelTestStats);
		}

		@Override
		public int hashCode() {
			return Objects.hash(fieldA, fieldB, dependentField, statistic, modelTestStats);
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			// Writes three strings, then the statistics list, then the model test list. readObject
			// below reads exactly this sequence, so a new field has to be added at the same
			// position in both methods.
			SRFStatisticsCollectionUtils.writeStringObject(fieldA, dataOutput);
			SRFStatisticsCollectionUtils.writeStringObject(fieldB, dataOutput);
			SRFStatisticsCollectionUtils.writeStringObject(dependentField, dataOutput);
			SRFStatisticsCollectionUtils.writeObjectList(Statistic.class, statistic, dataOutput);
			SRFStatisticsCollectionUtils.writeObjectList(ModelTestStats.class, modelTestStats, dataOutput);
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			fieldA = SRFStatisticsCollectionUtils.readStringObject(dataInput);
			fieldB = SRFStatisticsCollectionUtils.readStringObject(dataInput);
			dependentField = SRFStatisticsCollectionUtils.readStringObject(dataInput);
			// The lists read from the stream replace any lists set earlier.
			statistic = SRFStatisticsCollectionUtils.readObjectArrayList(Statistic.class, dataInput);
			modelTestStats = SRFStatisticsCollectionUtils.readObjectArrayList(ModelTestStats.class, dataInput);
			return this;
		}
	}
}
