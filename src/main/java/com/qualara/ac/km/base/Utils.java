/*
 * Static helpers for survival computations over strata and groups, where an IIPair key holds a
 * stratum index in first and a group index in second, and -1 in either marks that index as absent.
 * They read job and algorithm choices from parameters, do element-wise arithmetic on double
 * arrays, and locate values among sorted timepoints. They also pick which groups have data in each
 * stratum, merge and re-map index maps, serialize keys and index maps, and turn missing field
 * values into strings. No state is kept; every method works only on its arguments and on the
 * DPSharedData, Settings or translator passed in.
 */
package com.qualara.ac.km.base;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.aclifetime.LTDataStoreImpl;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.interval.IntervalCensoredUtils;
import com.qualara.ac.km.interval.LeftIntervalKMSampleVariance;
import com.qualara.ac.km.interval.LeftIntervalSampleVariance;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.slice.SliceTranslator;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.datarecord.DataVal;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Utils {

	/**
	 * Falls back to LIFE_TABLE when the "jobType" parameter or its value is absent; a non-string
	 * value fails the cast with ClassCastException.
	 */
	public static MapReduceJob getJobType(Parameters parameters) {
		MapReduceJob jobType = MapReduceJob.LIFE_TABLE;
		String jobName = "";
		Parameter parameter = parameters.getParameter("jobType");
		if (parameter != null && parameter.getValue() != null) {
			jobName = ((StringParamValue) parameter.getValue()).getValue();
			jobType = MapReduceJob.fromString(jobName);
		}

		return jobType;
	}

	/**
	 * Same lookup as getJobType but for "algorithm", defaulting to KM.
	 */
	public static AlgorithmType getAlgorithmType(Parameters parameters) {
		AlgorithmType algType = AlgorithmType.KM;
		String algName = "";
		Parameter parameter = parameters.getParameter("algorithm");
		if (parameter != null && parameter.getValue() != null) {
			algName = ((StringParamValue) parameter.getValue()).getValue();
			algType = AlgorithmType.fromString(algName);
		}
		return algType;
	}

	/**
	 * Each element is followed by a space, so the text ends with one; an empty array gives "" and
	 * null gives "null".
	 */
	public static String toString(double[] array) {
		if (array == null) {
			return "null";
		}
		String result = new String();
		for (double item : array) {
			result += item + " ";
		}
		return result;
	}

	/**
	 * Each row is rendered with the array toString and ended with CRLF, iterating by column count
	 * on the symmetric matrix.
	 */
	public static String toString(DenseSymMatrix map) {
		if (map == null) {
			return "null";
		}
		String result = new String();
		for (int column = 0; column < map.getNCols(); column++) {
			result += toString(map.getRow(column)) + "\r\n";
		}
		return result;
	}

	public static String toString(ArrayList<DataVal> array) {
		String result = new String();
		for (DataVal item : array) {
			result += item + " ";
		}
		return result;
	}

	/**
	 * Null counts as an empty array, so the sum is 0.0.
	 */
	public static double total(double[] array) {
		double result = 0.0;
		if (array == null) {
			return result;
		}

		for (double item : array) {
			result += item;
		}
		return result;
	}

	/**
	 * Entries that are zero, negative or NaN stay 0.0 rather than becoming NaN; for example {4,
	 * -1, 0} gives {2, 0, 0}.
	 */
	public static double[] sqrt(double[] array) {
		if (array == null) {
			return null;
		}

		double[] result = new double[array.length];
		Arrays.fill(result, 0.0);
		for (int i = 0; i < array.length; i++) {
			if (array[i] > 0)
				result[i] = Math.sqrt(array[i]);
		}
		return result;
	}

	/**
	 * Null or empty input gives null, not an empty array; for example minus(1, {0.2, 0.5}) gives
	 * {0.8, 0.5}.
	 */
	public static double[] minus(double minuend, double[] subtrahends) {
		if (subtrahends == null) {
			return null;
		}

		if (subtrahends.length <= 0) {
			return null;
		}

		double[] result = new double[subtrahends.length];

		for (int i = 0; i < subtrahends.length; i++) {
			result[i] += minuend - subtrahends[i];
		}

		return result;
	}

	/**
	 * Null inputs, different lengths or empty arrays give null; a zero denominator follows IEEE
	 * rules, giving Infinity or NaN.
	 */
	public static double[] divide(double[] numerators, double[] denominators) {
		if (denominators == null || numerators == null) {
			return null;
		}
		if (denominators.length != numerators.length) {
			return null;
		}

		if (denominators.length <= 0) {
			return null;
		}

		double[] result = new double[denominators.length];

		for (int i = 0; i < numerators.length; i++) {
			result[i] += numerators[i] / denominators[i];
		}

		return result;
	}

	/**
	 * If one side is null the other array itself is returned, not a copy; otherwise the longer
	 * array is cloned and the shorter one added into its leading slots, so {1, 2, 3} plus {10, 20}
	 * gives {11, 22, 3} and neither input changes.
	 */
	public static double[] sum(double[] left, double[] right) {
		if (left == null) {
			return right;
		}

		if (right == null) {
			return left;
		}

		double[] result;
		double[] adding;
		if (left.length >= right.length) {
			result = left.clone();
			adding = right;
		} else {
			result = right.clone();
			adding = left;
		}

		int i = 0;
		for (double item : adding) {
			result[i++] += item;
		}

		return result;
	}

	/**
	 * Timepoints must be sorted ascending for binarySearch. An exact hit moves to the next slot
	 * and a miss takes the insertion point; anything past the last slot becomes -1. With {1, 3,
	 * 5}: 0 gives 0, 3 gives 2, 4 gives 2, and 5 or 6 gives -1.
	 */
	public static int indexOfInterval(double value, double[] timepoints) {
		int index = Arrays.binarySearch(timepoints, value);
		if (index >= 0) {
			index++;
		} else {
			index = -index - 1;
		}
		if (index > timepoints.length - 1) {
			index = -1;
		}
		return index;
	}

	/**
	 * Unlike indexOfInterval, an exact hit keeps its own index and a value above all timepoints
	 * returns timepoints.length; with {1, 3, 5}, 3 gives 1, 4 gives 2 and 6 gives 3.
	 */
	public static int indexOfIntervalNoIncr(double value, double[] timepoints) {
		int index = Arrays.binarySearch(timepoints, value);
		if (index < 0) {
			index = -index - 1;
		}
		return index;
	}

	public static int[] getAllEncodedIndex(
			Map<ArrayList<DataVal>, Integer> array2Index) {
		// Entries whose value is -1 are skipped, and the array is trimmed to the values kept.
		return DPUtils.getAllEncodedIndex(array2Index);
	}

	/**
	 * Keeps the groups that have a non-null entry in events under (stratum, group). It returns
	 * null when fewer than two encoded groups exist, and an empty array when none match. The
	 * single key object is reused for every lookup and never stored.
	 */
	public static <T> int[] getValidGroupForStratum(
			Map<IIPair, T> events, DPSharedData dpSharedData,
			int stratum) {
		List<Integer> validGroup = new ArrayList<Integer>();
		IIPair key = new IIPair();

		// filter empty group
		int[] group = Utils
				.getAllEncodedIndex(dpSharedData.getGroup2Index());
		if (group.length < 2) {
			return null;
		}

		key.first = stratum;
		for (int j = 0; j < group.length; j++) {
			key.second = group[j];
			if (events.get(key) != null) {
				validGroup.add(group[j]);
			}
		}

		// The copy keeps the order in which getAllEncodedIndex returned the groups.
		int[] result = new int[validGroup.size()];
		int i = 0;
		for (Integer value : validGroup) {
			result[i] = value;
			i++;
		}

		return result;
	}

	/**
	 * Same selection as the events-based overload, but a group counts only when isEmptyGroup says
	 * its statistics exist with total weight of at least 1.
	 */
	public static int[] getValidGroupForStratum(
			DPSharedData dpSharedData, int stratum) {
		List<Integer> validGroup = new ArrayList<Integer>();
		IIPair key = new IIPair();

		// filter empty group
		int[] group = Utils
				.getAllEncodedIndex(dpSharedData.getGroup2Index());
		if (group.length < 2) {
			return null;
		}

		key.first = stratum;
		for (int j = 0; j < group.length; j++) {
			key.second = group[j];
			if (!Utils.isEmptyGroup(dpSharedData, key)) {
				validGroup.add(group[j]);
			}
		}

		int[] result = new int[validGroup.size()];
		int i = 0;
		for (Integer value : validGroup) {
			result[i] = value;
			i++;
		}

		return result;
	}

	/**
	 * A group is kept only if it is non-empty in every listed stratum; with an empty stratum array
	 * the count 0 equals the length 0, so every group is kept.
	 */
	public static int[] getValidGroupForOverStratum(
			DPSharedData dpSharedData, int[] stratum) {
		List<Integer> validGroup = new ArrayList<Integer>();
		IIPair key = new IIPair();

		// filter empty group
		int[] group = Utils
				.getAllEncodedIndex(dpSharedData.getGroup2Index());
		if (group.length < 2) {
			return null;
		}

		for (int j = 0; j < group.length; j++) {
			key.second = group[j];
			int count = 0;
			for (int i = 0; i < stratum.length; i++) {
				key.first = stratum[i];
				if (!Utils.isEmptyGroup(dpSharedData, key)) {
					count++;
				}
			}
			// For strata {0, 1}, a group with data in stratum 0 only gets count 1 and is dropped.
			if (count == stratum.length) {
				validGroup.add(group[j]);
			}
		}

		int[] result = new int[validGroup.size()];
		int i = 0;
		for (Integer value : validGroup) {
			result[i] = value;
			i++;
		}

		return result;
	}

	/**
	 * A full (stratum, group) key always qualifies. (-1, g) qualifies only without strataFields,
	 * (s, -1) only without groupFields, and (-1, -1) only when neither list is set.
	 */
	public static boolean isComputeDistribution(ParamParser paramParser,
			IIPair key) {
		if (key.first != -1 && key.second != -1) {
			return true;
		}

		if (paramParser.getStringList("strataFields") == null
				&& paramParser.getStringList("groupFields") == null) {
			return true;
		}

		if (key.first == -1
				&& paramParser.getStringList("strataFields") == null
				&& key.second != -1) {
			return true;
		} else if (key.second == -1
				&& paramParser.getStringList("groupFields") == null
				&& key.first != -1) {
			return true;
		}

		return false;
	}

	/**
	 * Converts survival S to cumulative hazard -log(S); for example 0.5 gives about 0.693.
	 */
	public static double[] computeCumulativeHazard(double[] survival) {
		if (survival == null) {
			return null;
		}

		double[] ret = new double[survival.length];
		for (int i = 0; i < survival.length; i++) {
			// Double.MAX_VALUE stands in for infinity (-log(0)).
			if (survival[i] == 0.0) {
				ret[i] = Double.MAX_VALUE;
			} else if (survival[i] == 1.0) {
				ret[i] = 0.0;
			} else {
				ret[i] = -Math.log(survival[i]);
			}
		}
		return ret;
	}

	/**
	 * Yields each unordered pair once, n(n-1)/2 in all, with the later element first: {a, b, c}
	 * gives (b, a), (c, a), (c, b). Fewer than two groups gives null.
	 */
	public static List<IIPair> generateGroupPair(int[] group) {
		int length = group.length;
		if (length < 2) {
			return null;
		}

		List<IIPair> result = new ArrayList<IIPair>();
		for (int i = 0; i < length; i++) {
			for (int j = i + 1; j < length; j++) {
				IIPair key = new IIPair();
				key.first = group[j];
				key.second = group[i];
				result.add(key);
			}
		}
		return result;
	}

	/**
	 * A null pair gives an empty list, so callers never get null.
	 */
	public static List<Integer> IIPair2List(IIPair pair) {
		List<Integer> result = new ArrayList<Integer>();
		if (pair == null) {
			return result;
		}
		result.add(pair.first);
		result.add(pair.second);
		return result;
	}

	/**
	 * The first matrix is cloned and must be non-null; later matrices that are null or whose
	 * storage length differs from it are skipped silently.
	 */
	public static DenseSymMatrix sumDenseSymMatrix(
			List<DenseSymMatrix> matrixList) {
		if (matrixList == null || matrixList.size() < 1) {
			return null;
		}

		DenseSymMatrix sum = matrixList.get(0).clone();
		double[] sumValue = sum.getMatrix();
		for (int i = 1; i < matrixList.size(); i++) {
			DenseSymMatrix tempMatrix = matrixList.get(i);
			if (tempMatrix != null && tempMatrix.getMatrix() != null
					&& tempMatrix.getMatrix().length == sumValue.length) {
				for (int j = 0; j < sumValue.length; j++) {
					sumValue[j] += tempMatrix.getMatrix()[j];
				}
			}
		}
		return sum;
	}

	/**
	 * Entries that are null or of a different length from the first are skipped, and an empty
	 * first array is returned as a copy without adding.
	 */
	public static double[] sumDoubleArray(List<double[]> valueList) {
		if (valueList == null || valueList.isEmpty()) {
			return null;
		}

		double[] sumValue = valueList.get(0).clone();
		if (sumValue == null || sumValue.length < 1) {
			return sumValue;
		}

		for (int i = 1; i < valueList.size(); i++) {
			double[] tempValue = valueList.get(i);
			if (tempValue != null && tempValue.length == sumValue.length) {
				for (int j = 0; j < sumValue.length; j++) {
					sumValue[j] += tempValue[j];
				}
			}
		}
		return sumValue;
	}

	/**
	 * Null on one side returns the other list itself. When sizes differ, only one list is kept:
	 * the non-empty one, or listA if both have elements. Equal sizes are added pairwise with
	 * sum(double[], double[]), so each pair follows its padding and null rules.
	 */
	public static List<double[]> sum(List<double[]> listA, List<double[]> listB) {
		if (listA == null) {
			return listB;
		}

		if (listB == null) {
			return listA;
		}

		if (listA.size() != listB.size()) {
			if (listA.isEmpty())
				return listB;
			return listA;
		}

		List<double[]> ret = new ArrayList<double[]>(listA.size());
		for (int i = 0; i < listA.size(); i++) {
			ret.add(Utils.sum(listA.get(i), listB.get(i)));
		}
		return ret;
	}

	/**
	 * Element order follows the set's own iteration order.
	 */
	public static int[] set2Array(Set<Integer> values) {
		Integer[] temp = new Integer[values.size()];
		temp = values.toArray(temp);

		if (temp != null) {
			int[] ret = new int[temp.length];
			for (int i = 0; i < temp.length; i++) {
				ret[i] = temp[i];
			}
			return ret;
		}

		return null;
	}

	/**
	 * Stratum -1 sums over all keys, otherwise only keys whose first equals stratum. Because the
	 * running total starts empty, the first matching list is taken as is, and later lists of
	 * another size are ignored.
	 */
	public static List<double[]> sumList(int stratum,
			Map<IIPair, List<double[]>> value) {

		List<double[]> totalTemp = new ArrayList<double[]>();
		for (Map.Entry<IIPair, List<double[]>> entry : value.entrySet()) {
			if (stratum == -1 || entry.getKey().first == stratum) {
				totalTemp = Utils.sum(totalTemp, entry.getValue());
			}
		}

		return totalTemp;
	}

	/**
	 * A pair is empty when it has no statistics or its total weight is below 1, so a weight of 0.5
	 * counts as empty.
	 */
	public static boolean isEmptyGroup(DPSharedData dpSharedData,
			IIPair stratumGroup) {
		DPFinalStatistics timeStatistic = dpSharedData
				.getStatisticTimepoints().get(stratumGroup);

		if (timeStatistic == null) {
			return true;
		}

		if (timeStatistic.getTotalWeight() < 1) {
			return true;
		}

		return false;
	}

	public static boolean isComputeDistribution(Settings settings, IIPair key) {
		if (key.first != -1 && key.second != -1) {
			return true;
		}

		if (settings.getGroupFieldIndexes() == null
				&& settings.getStrataFieldIndexes() == null) {
			return true;
		}

		if (key.first == -1 && settings.getStrataFieldIndexes() == null
				&& key.second != -1) {
			return true;
		} else if (key.second == -1 && settings.getGroupFieldIndexes() == null
				&& key.first != -1) {
			return true;
		}

		return false;
	}

	/**
	 * Adds two resampling variance estimates element-wise; the result length comes from the right
	 * Turnbull ends, so both estimates need at least that many entries. M goes only to the
	 * KM-based estimate.
	 */
	public static double[] computeVarianceBasedOnResampling(
			LTDataStoreImpl theSamplingStore, double[] allTurnBullInterval,
			double[] distribution, IntervalCensoredUtils utils, int M) {

		LeftIntervalSampleVariance sample = new LeftIntervalSampleVariance(
				theSamplingStore, allTurnBullInterval, distribution, utils);
		sample.compute();
		double[] firstSmapleVariance = sample.getSampleVariance();

		LeftIntervalKMSampleVariance kmSample = new LeftIntervalKMSampleVariance(
				theSamplingStore, allTurnBullInterval, distribution, M);
		kmSample.compute();
		double[] kmSampleVariance = kmSample.getSampleVariance();

		double[] sampleVariance = new double[utils.getRightTurnbullEnds().length];
		for (int i = 0; i < sampleVariance.length; i++) {
			sampleVariance[i] = firstSmapleVariance[i] + kmSampleVariance[i];
		}

		return sampleVariance;
	}

	/**
	 * Unboxing compares by value, and a null stratum throws NullPointerException.
	 */
	public static boolean isStratumEqual(Integer stratum, IIPair key) {
		if (key.first == stratum) {
			return true;
		}

		return false;
	}

	public static boolean isGroupEqual(Integer group, IIPair key) {
		if (key.second == group) {
			return true;
		}

		return false;
	}

	public static boolean isEqual(IIPair first, IIPair key) {
		if (first.first != key.first) {
			return false;
		}

		if (first.second != key.second) {
			return false;
		}

		return true;
	}

	/**
	 * Compares the second parts with equals, so a null left.second throws.
	 */
	public static <T> boolean isGroupEqual(Tuple2<T, T> left,
			Tuple2<T, T> right) {
		if (left.second.equals(right.second)) {
			return true;
		}

		return false;
	}

	public static boolean isStratumEqual(IIPair sum, IIPair sg) {
		if (sum.first == sg.first) {
			return true;
		}

		return false;
	}

	public static boolean isGroupEqual(IIPair sum, IIPair sg) {
		if (sum.second == sg.second) {
			return true;
		}

		return false;
	}

	public static <T> boolean isStratumEqual(Tuple2<T, T> left,
			Tuple2<T, T> right) {
		if (left.first.equals(right.first)) {
			return true;
		}

		return false;
	}

	/**
	 * Integer keys are written as two ints, and any other key as two DataVal lists. No type tag is
	 * written, so the reader must know which form to expect. Key parts of other types fail the
	 * cast.
	 */
	public static void writeKey(Tuple2<?, ?> key, DataOutput dataOutput)
			throws IOException {
		if (key.first instanceof Integer) {
			dataOutput.writeInt((Integer) key.first);
			dataOutput.writeInt((Integer) key.second);
		} else {
			writeKey((ArrayList<DataVal>) key.first, dataOutput);
			writeKey((ArrayList<DataVal>) key.second, dataOutput);
		}
	}

	/**
	 * The count comes first so a reader knows how many DataVal entries follow.
	 */
	public static void writeKey(ArrayList<DataVal> value, DataOutput dataOutput)
			throws IOException {
		dataOutput.writeInt(value.size());
		for (DataVal its : value) {
			ACSerializationUtils.writeDataVal(its, dataOutput);
		}
	}

	/**
	 * Writes first then second, the order readIIPair reads them back.
	 */
	public static void writeIIPair(IIPair key, DataOutput dataOutput)
			throws IOException {
		dataOutput.writeInt(key.first);
		dataOutput.writeInt(key.second);
	}

	public static IIPair readIIPair(DataInput dataInput) throws IOException {
		IIPair key = new IIPair();
		key.first = dataInput.readInt();
		key.second = dataInput.readInt();
		return key;
	}

	/**
	 * Null is written as count 0, the same as an empty map, and readIndexMap returns null for 0.
	 * Entries follow the map's iteration order.
	 */
	public static void writeIndexMap(
			Map<Integer, ArrayList<DataVal>> indexMap, DataOutput dataOutput)
			throws IOException {
		if (indexMap == null) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(indexMap.size());
			for (Iterator<Map.Entry<Integer, ArrayList<DataVal>>> it = indexMap
					.entrySet().iterator(); it.hasNext();) {
				Map.Entry<Integer, ArrayList<DataVal>> entry = it.next();
				dataOutput.writeInt(entry.getKey());
				ACSerializationUtils.writeDataValList(entry.getValue(),
						dataOutput);
			}
		}
	}

	/*
	 * Merge right map into left map. New values get appended to left, and
	 * translateMap receives the right-to-left index of every value whose
	 * index changes. Returns whether an existing value had a different index.
	 */
	public static <T> boolean mergeIndexMap(Map<Integer, T> left,
			Map<Integer, T> right, Map<Integer, Integer> translateMap) {
		boolean isDifferent = false;
		if (left == null || right == null) {
			return isDifferent;
		}

		// The reversed lookup is built from left and updated as values are added, so a value
		// repeated in right maps to one new index.
		Map<T, Integer> swapped = DPUtils.swapKeyAndValue(left);
		for (Iterator<Map.Entry<Integer, T>> it = right.entrySet().iterator(); it
				.hasNext();) {
			Map.Entry<Integer, T> entry = it.next();
			Integer index = swapped.get(entry.getValue());
			if (index != null) {
				if (!index.equals(entry.getKey())) {
					isDifferent = true;
					translateMap.put(entry.getKey(), index);
				}
			} else {
				// Appending at left.size() assumes left's keys are exactly 0..size-1; otherwise an
				// existing entry would be overwritten. Left {0:A, 1:B} merged with right {0:B,
				// 1:C} gives translate {0→1, 1→2}, adds 2:C and returns true.
				index = left.size();
				left.put(index, entry.getValue());
				swapped.put(entry.getValue(), index);
				// New values are always recorded even when the index matches, and they never set
				// isDifferent.
				translateMap.put(entry.getKey(), index);
			}
		}
		return isDifferent;
	}

	/*
	 * Merge right map into left map. New keys get appended to left, and
	 * translateMap receives the right-to-left index of every key whose index
	 * changes. Returns whether an existing key had a different index.
	 */
	public static <T> boolean mergeReverseIndexMap(Map<T, Integer> left,
			Map<T, Integer> right, Map<Integer, Integer> translateMap) {
		// No null check here, unlike mergeIndexMap. With left {A:0} and right {B:0, A:1}, B gets
		// 1, A maps 1→0, and the result is true.
		boolean isDifferent = false;

		for (Iterator<Map.Entry<T, Integer>> it = right.entrySet().iterator(); it
				.hasNext();) {
			Map.Entry<T, Integer> entry = it.next();
			Integer index = left.get(entry.getKey());
			if (index != null) {
				if (!index.equals(entry.getValue())) {
					isDifferent = true;
					translateMap.put(entry.getValue(), index);
				}
			} else {
				// New indexes assume left's values run 0..size-1 without gaps, so left.size() is
				// the next free index.
				index = left.size();
				left.put(entry.getKey(), index);
				translateMap.put(entry.getValue(), index);
			}
		}
		return isDifferent;
	}

	/*
	 * Translate stratum, group index of the map into a new map.
	 */
	public static <T> Map<IIPair, T> translateIndexOfMap(
			Map<IIPair, T> map, SliceTranslator translator) {
		if (map == null) {
			return null;
		}
		// If two old keys translate to the same new key, the later one in iteration order wins.
		// The input map is left unchanged.
		Map<IIPair, T> result = new HashMap<IIPair, T>();
		for (Iterator<Map.Entry<IIPair, T>> it = map
				.entrySet().iterator(); it.hasNext();) {
			Map.Entry<IIPair, T> entry = it
					.next();
			IIPair oldKey = entry.getKey();
			IIPair newKey = translator.translateIIPair(oldKey);
			result.put(newKey, entry.getValue());
		}
		return result;
	}

	/*
	 * Translate stratum, group index of each map, replacing the maps in the
	 * input list.
	 */
	public static <T> ArrayList<Map<IIPair, T>> translateIntervalCountsMap(
			ArrayList<Map<IIPair, T>> intervalCounts,
			SliceTranslator translator) {
		// Null maps stay null because translateIndexOfMap returns null for them; the same list
		// object is returned.
		for (int i = 0; i < intervalCounts.size(); i++) {
			Map<IIPair, T> map = intervalCounts.get(i);
			map = translateIndexOfMap(map, translator);
			intervalCounts.set(i, map);
		}
		return intervalCounts;
	}

	/**
	 * Only the IIPair part of each key is translated; the second part and the value are carried
	 * over unchanged.
	 */
	public static <T> Map<Tuple2<IIPair, T>, T> translateIndexOfCountsMap(
			Map<Tuple2<IIPair, T>, T> map, SliceTranslator translator) {
		Map<Tuple2<IIPair, T>, T> result = new HashMap<Tuple2<IIPair, T>, T>();
		for (Iterator<Map.Entry<Tuple2<IIPair, T>, T>> it = map.entrySet()
				.iterator(); it.hasNext();) {
			Map.Entry<Tuple2<IIPair, T>, T> entry = it.next();
			IIPair oldKey = entry.getKey().first;
			IIPair newKey = translator.translateIIPair(oldKey);
			result.put(new Tuple2<IIPair, T>(newKey, entry.getKey().second),
					entry.getValue());
		}
		return result;
	}

	public static Map<Integer, ArrayList<DataVal>> readIndexMap(
			DataInput dataInput) throws IOException {
		// A count of zero or less gives null rather than an empty map.
		int len = dataInput.readInt();
		if (len > 0) {
			HashMap<Integer, ArrayList<DataVal>> map = new HashMap<Integer, ArrayList<DataVal>>();
			for (int i = 0; i < len; i++) {
				int key = dataInput.readInt();
				ArrayList<DataVal> value = ACSerializationUtils
						.readDataValArrayList(dataInput);
				map.put(key, value);
			}
			return map;
		} else
			return null;
	}

	/**
	 * Gives the number at risk at each interval start: the grand total, then minus the censored
	 * and uncensored counts of the previous interval. Censored {1, 0, 2} and uncensored {2, 1, 0}
	 * give {6, 3, 2}.
	 */
	public static double[] calculateCountOfSubjects(double[] censored,
			double[] uncensored) {
		double[] temp = Utils.sum(censored, uncensored);
		if (temp == null || temp.length == 0) {
			return null;
		}
		double[] ret = new double[temp.length];
		ret[0] = Utils.total(temp);
		for (int i = 1; i < temp.length; i++) {
			ret[i] = ret[i - 1] - temp[i - 1];
		}
		return ret;
	}

	/**
	 * Rejects resampling when 2 × intervalCensoredCount + sampleSize × turnbullIntervalCount
	 * exceeds the limit; 2 × 100 + 50 × 20 = 1200 against 1000 gives false.
	 */
	public static boolean isComputeResampleTest(int sampleSize,
			int intervalCensoredCount, int turnbullIntervalCount, int limited) {
		int sample = 2 * intervalCensoredCount
				+ sampleSize * turnbullIntervalCount;
		if (sample > limited) {
			return false;
		}

		return true;
	}

	/**
	 * Builds "name:value" parts joined by commas, pairing the i-th stratum value with the i-th
	 * strata field index. The whole map is reversed on each call, and stratumIndex must be present
	 * in it.
	 */
	public static String index2StratumString(int stratumIndex,
			Map<ArrayList<DataVal>, Integer> stratum2Index, VarList varList,
			Settings settings) {
		String result = new String();
		Map<Integer, ArrayList<DataVal>> index2Strata = DPUtils
				.swapKeyAndValue(stratum2Index);
		ArrayList<DataVal> strata = index2Strata.get(stratumIndex);
		int i = 0;
		for (DataVal stratum : strata) {
			if (i != 0) {
				result += ",";
			}
			result += varList.getVar(settings.getStrataFieldIndexes()[i])
					.getName();
			result += ":";
			result += stratum.toString();
			i++;
		}
		return result;
	}

	/**
	 * Under DISCARD every value is written with toString, nulls included. Otherwise null values
	 * are replaced by treatMissingValueAsNew for the variable at fieldIndex[i]. vars, fieldIndex
	 * and replacementValue are aligned by position.
	 */
	public static void handleVarValueToString(MissingTreatment treatment,
			int[] fieldIndex, VarList varList, List<DataVal> vars,
			List<String> varsStringValue, String[] replacementValue) {
		if (treatment.equals(MissingTreatment.DISCARD)) {
			for (DataVal var : vars) {
				varsStringValue.add(var.toString());
			}
		} else {
			for (int i = 0; i < vars.size(); i++) {
				String value;
				if (vars.get(i).isNull()) {
					value = treatMissingValueAsNew(varList.getVar(fieldIndex[i]));
					// record the replacement if none is set yet
					if (replacementValue != null && replacementValue[i] == null) {
						replacementValue[i] = value;
					}
				} else {
					value = vars.get(i).toString();
				}
				varsStringValue.add(value);
			}
		}
	}

	/**
	 * For a numeric categorical variable, takes the category at the last index after sort and adds
	 * 1, so an INT 7 becomes "8" and a REAL or DATE 2.5 becomes "3.5". Other numeric cases give
	 * "": no encoder, a non-categorical encoder, zero categories, or another data type.
	 */
	public static String treatMissingValueAsNew(Variable var) {
		String ret = "";
		if (var.isNumeric() && var.getEncoder() != null) {
			Number temp = null;
			DataVal data = null;
			if (var.getEncoder().getEncoderType()
					.equals(EncoderType.Categorical)) {
				CategoricalEncoder encoder = (CategoricalEncoder) var
						.getEncoder();
				if (encoder.getNumOfCategories() > 0) {
					encoder.sort();
					data = var.getEncoder().decode(
							encoder.getNumOfCategories() - 1);
					if (data.getDataType().equals(DataVal.DataType.INT)) {
						temp = Integer.parseInt(data.toString()) + 1;
					} else if (data.getDataType().equals(DataVal.DataType.REAL)
							|| data.getDataType().equals(DataVal.DataType.DATE)) {
						temp = Double.parseDouble(data.toString()) + 1;
					}
				}
			}
			if (temp != null) {
				ret = temp.toString();
			}
		} else {
			// Non-numeric variables always get this fixed marker string, whatever their encoder.
			ret = "(@#$MISSING$#@)";
		}
		return ret;
	}

}
