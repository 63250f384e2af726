/*
 * Static helpers shared by the SDP steps: string and number checks, one-sample chi-square and
 * variation statistics, sorting of field statistics, and parsing of field selections from function
 * parameters into target-to-inputs maps and field pairs. It builds data-detection and data-summary
 * results from settings and variable metadata, and the verify methods then check them by reading
 * the parallel index and value lists those builders fill in the same order. Partial bivariate
 * results are combined in two ways: merge folds source statistics into destination cells that
 * already exist, and join also fills empty destination cells from the source. It also serializes
 * ACSerializable objects into single-field records holding one zip entry each and reads them back,
 * and it builds output data models and channels that expand selected list and map subfields into
 * separate named fields.
 */
package com.qualara.ac.sdp.base;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.json.JsonParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.UniqueNameGenerator;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.sdp.computation.BivariateComputationRedResult;
import com.qualara.ac.sdp.datadescriptive.DataDescriptiveRedResult;
import com.qualara.ac.sdp.datadetection.DataDetectionResult;
import com.qualara.ac.sdp.datasummary.BasicUniStats;
import com.qualara.ac.sdp.datasummary.DataSummaryResult;
import com.qualara.ac.sdp.i18n.Messages;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.ac.sdp.stat.core.CatUniStat;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.CatConBivStat;
import com.qualara.ac.sdp.stat.corr.ConCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConConBivStat;
import com.qualara.ac.sdp.stat.test.ChiSquareTest;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Utility class for SDP needs
 */
public class SDPUtils {

	/**
	 * String is not null and it contains more than 0 chars
	 * @param str
	 * @return
	 */
	public static boolean isValidString(String str) {
		// True only for a non-null string with at least one character; a string of spaces counts
		// as valid, since nothing here trims.
		return str != null && !str.isEmpty() && str != "";
	}

	/**
	 * Remove null and empty strings from list
	 * @param strList
	 */
	public static void removeEmptyString(List<String> strList) {
		// Works in place through the iterator's remove, so the list must be non-null and
		// modifiable; surviving strings keep their order.
		Iterator<String> it = strList.iterator();
		while (it.hasNext()) {
			final String str = it.next();
			if (str == null || str.isEmpty() || str == "") {
				it.remove();
			}
		}
	}

	/**
	 * Check if there is any true value in a matrix
	 * @param flagMatrix
	 * @return true if matrix has any true, otherwise false
	 */
	public static boolean hasTrueValue(SDPMatrix<Boolean> flagMatrix) {
		boolean result = false;
		if(flagMatrix != null) {
			// The matrix iterates as (row, column, value) tuples; null values count as false, the
			// loop stops at the first true cell, and a null matrix gives false.
			for(Tuple3<Integer, Integer, Boolean> tup3: flagMatrix) {
				if(tup3.third != null && tup3.third.booleanValue()) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Check if there is any true value in a list
	 * @param list
	 * @return true if list has any true, otherwise false
	 */
	public static boolean hasTrueValue(List<Boolean> list) {
		boolean result = false;
		if (list != null) {
			// Stops at the first true element; an empty or null list gives false.
			for(Boolean b : list) {
				if (b) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
	/**
	 * Check if there is any list in a varlist
	 * @param varList
	 * @return true if varlist has any list
	 */
	public static boolean hasStructuredData(VarList varList){
		boolean result = false;
		int numOfFields = varList.size();
		// Returns true as soon as one variable is a list; an empty var list or one with only
		// scalar variables gives false.
		for(int i = 0; i < numOfFields; i++){
			Variable var = varList.getVar(i);
			if(var.isList()){
				result = true;
				break;
			}
		}
		return result;
	}
	/**
	 * get chi-square test result for one sample from category stat, which applies to nominal and ordinal. 
	 * @param distributions
	 * @param totalWeight
	 * @return
	 */
	public static ChiSquareTest getOneSampleChiSquareTest(List<Double> distributions, double totalWeight) {
		ChiSquareTest chiTest = null;
		final int size = distributions.size();
		// Needs at least two categories and a positive total; otherwise null is returned, and
		// getEffectSize checks for that null.
		if(size > 1 && totalWeight > 0) {
			double chiValue = 0.0;
			for (double dist: distributions) {
				// The expected count per category is totalWeight / size, so this sums squared
				// deviations from a uniform split, and multiplying by size / totalWeight then
				// divides by that expected count. Example: counts 30 and 10 with total 40 give
				// expected 20, squared deviations 100 + 100 = 200, and chi = 200 * 2 / 40 = 10
				// with 1 degree of freedom.
				chiValue += Math.pow(dist - totalWeight/size, 2);
			}
			chiValue = chiValue * size / totalWeight;
			final double freedom = size - 1.0;
			// The p-value stays missing when the chi distribution function returns a missing
			// value; otherwise it is the upper tail, 1 - cdf.
			double pval = MissingValue.getMissing();
			final double cdf = DistributionFunctions.cdfChi(chiValue, freedom);
			if(!MissingValue.isMissing(cdf)) {
				pval = 1 - cdf;
			}
			chiTest = new ChiSquareTest(chiValue, freedom, pval);
		}
		return chiTest;
	}
	
	/**
	 * compute coefficient of variation
	 * @param variance
	 * @param mean
	 * @return
	 */
	public static double getAbsoluteCoefVariation(double variance, double mean) {
		double result = MissingValue.getMissing();
		// eps keeps the division away from a mean at or near zero, which yields missing instead of
		// a huge or infinite ratio; either input missing also yields missing. Example: variance 4
		// and mean -2 give |2 / -2| = 1.
		final double eps = 1.0e-14;
		if( !MissingValue.isMissing(variance) && !MissingValue.isMissing(mean) ) {
			if(Math.abs(mean) > eps) {
				result = Math.abs(Math.sqrt(variance) / mean);
			}
		}
		return result;
	}
	
	/**
	 * Effect size from a one-sample chi-square over the category counts, computed as sqrt(chi /
	 * freedom / totalWeight). With counts 30 and 10 and total 40, chi is 10 with 1 degree of
	 * freedom, giving sqrt(10 / 1 / 40) = 0.5. It stays missing when there are fewer than two
	 * categories or totalWeight is not positive.
	 */
	public static double getEffectSize(CatUniStat uniStat, double totalWeight) {
		double effectSize = MissingValue.getMissing();
		// Copies the category counts in category index order, so position i in the list is
		// category i.
		final List<Double> distribution = new ArrayList<Double>();
		for (int i = 0; i < uniStat.getNumOfCats(); i++) {
			distribution.add(uniStat.get(i));
		}
		ChiSquareTest chiTest = getOneSampleChiSquareTest(distribution, totalWeight);
		if (chiTest != null && totalWeight > 0.0) {
			effectSize = Math.sqrt(chiTest.getChiValue() / chiTest.getFreedom() / totalWeight);
		}
		return effectSize;
	}
	/**
	 * sort fields according to their rho values
	 * @param fieldCorrStat
	 * @return
	 */
	public static List<Tuple2<String, Double>> sort(List<Tuple2<String, Double>> fieldCorrStat, final VarList varList, final boolean isAscend) {
		// Sorts the given list in place and returns that same list. The direction applies only to
		// the value; equal values are ordered by the fields' positions in varList, earlier first,
		// in both directions. If either name is absent from varList, the pair compares equal and
		// keeps its input order, since Collections.sort is stable. Example: descending with (a,
		// 0.3) and (b, 0.8) puts b first.
		Collections.sort(fieldCorrStat, new Comparator<Tuple2<String, Double>>(){
            @Override
			public int compare(Tuple2<String, Double> o1, Tuple2<String, Double> o2) {
				// Double.compare orders NaN above every other value, so NaN entries sort last
				// ascending and first descending.
				final int diff = Double.compare(o1.second, o2.second);
				if(isAscend) {
					if(diff != 0) {
						return diff;
					} else {
						final int fIndex1 = varList.indexOf(o1.first);
						final int fIndex2 = varList.indexOf(o2.first);
						if(fIndex1 != -1 && fIndex2 != -1) {
							return Integer.valueOf(fIndex1).compareTo(Integer.valueOf(fIndex2));
						} else {
							return 0;
						}
					}
				} else {
					if(diff != 0) {
						// Negating the value comparison reverses the order for descending sorts,
						// but the tie-break below is deliberately the same as in the ascending
						// branch.
						return -diff;
					} else {
						final int fIndex1 = varList.indexOf(o1.first);
						final int fIndex2 = varList.indexOf(o2.first);
						if(fIndex1 != -1 && fIndex2 != -1) {
							return Integer.valueOf(fIndex1).compareTo(Integer.valueOf(fIndex2));
						} else {
							return 0;
						}
					}
				}
			}
		});
		return fieldCorrStat;
	}
	/**
	 * sort field pairs according to their rho values
	 * @param fieldCorrStat
	 * @return
	 */
	public static List<Tuple3<String, String, Double>> sort3(List<Tuple3<String, String, Double>> fieldCorrStat) {
		// Sorts in place by the third element, ascending only; pairs with equal values keep their
		// input order because Collections.sort is stable.
		Collections.sort(fieldCorrStat, new Comparator<Tuple3<String, String, Double>>(){
            @Override
			public int compare(Tuple3<String, String, Double> o1, Tuple3<String, String, Double> o2) {
				return Double.compare(o1.third, o2.third);
			}
		});
		return fieldCorrStat;
	}

	/**
	 * Parses a string into a double and returns missing instead of throwing when it is not a
	 * number. A quick character scan admits only digits, sign, decimal point, exponent letters,
	 * commas, spaces and tabs. Words such as NaN or Infinity are rejected there.
	 */
	public static double convertToDouble(String s) {
		double value = MissingValue.getMissing();
		boolean isNumeric = true;

		// simple validation of a valid number chars, not strict
		int len = s.length();
		for (int i = 0; i < len; ++i) {
			char c = s.charAt(i);
			if ((c != '.') &&
				(c != 'e') &&
				(c != 'E') &&
				(c != '-') &&
				(c != '+') &&
				(c != ',') &&
				(c != ' ') &&
				(c != '\t') &&
				((c > '9') || (c < '0'))) {
				isNumeric = false;
				break;
			}
		}
		if (isNumeric) {	
			try {
				// Double.parseDouble trims surrounding whitespace, so " 12.5 " gives 12.5 and
				// "1e3" gives 1000; strings that pass the loose scan but are not numbers, such as
				// "1,5" or "--1", throw here and leave the result missing.
				value = Double.parseDouble(s);
			} catch (Exception ex) {
				// do nothing
			}
		}
 		return value;
	}

	/**
	 * A null list is valid only when no statistics are expected (expectSize 0); a non-null list
	 * must have exactly expectSize entries, none of them null. Example: expectSize 3 with [s1,
	 * null, s2] gives false, as does any list of 2 entries.
	 */
	public static boolean isValidStatistics(List<?> statList, int expectSize) {
		boolean result = true;
		if (statList != null) {
			if (statList.size() == expectSize) {
				for (Object obj : statList) {
					if (obj == null) {
						result = false;
						break;
					}
				}
			} else {
				result = false;
			}
		} else if (expectSize != 0) {
			result = false;
		}
		return result;
	}

	/**
	 * Every cell flagged true in flagMatrix must hold a non-null statistic in statMatrix, and both
	 * must have the same dimension; unflagged cells are not checked. A null statMatrix is valid
	 * only when no flag is set. flagMatrix is dereferenced whenever statMatrix is non-null, so it
	 * must be supplied in that case.
	 */
	public static boolean isValidStatistics(SDPSymMatrix<?> statMatrix, SDPSymMatrix<Boolean> flagMatrix) {
		boolean result = true;
		if (statMatrix != null) {
			if (statMatrix.getDim() == flagMatrix.getDim()){
				for (Tuple3<Integer, Integer, Boolean> tup3 : flagMatrix) {
					if (tup3.third != null && tup3.third.booleanValue()) {
						if ((statMatrix.get(tup3.first.intValue(), tup3.second.intValue()) == null)) {
							result = false;
							break;
						}
					}
				}
			} else {
				result = false;
			}
		} else if (hasTrueValue(flagMatrix)) {
			result = false;
		}
		return result;
	}

	/**
	 * Same rule as the symmetric version, with row and column counts compared separately.
	 */
	public static boolean isValidStatistics(SDPRectMatrix<?> statMatrix, SDPRectMatrix<Boolean> flagMatrix) {
		boolean result = true;
		if (statMatrix != null) {
			if (statMatrix.getNumRows() == flagMatrix.getNumRows() &&
			    statMatrix.getNumCols() == flagMatrix.getNumCols()) {
				for (Tuple3<Integer, Integer, Boolean> tup3 : flagMatrix) {
					if (tup3.third != null && tup3.third.booleanValue()) {
						if ((statMatrix.get(tup3.first.intValue(), tup3.second.intValue()) == null)) {
							result = false;
							break;
						}
					}
				}
			} else {
				result = false;
			}
		} else if (hasTrueValue(flagMatrix)) {
			result = false;
		}
		return result;
	}

	/**
	 * Converts a data value to a double. INT and REAL are read directly, the date, time and
	 * timestamp types are read through RealVal, strings go through convertToDouble, and null or
	 * null-valued input gives missing. Any other data type raises an internal error.
	 */
	public static double parseNumericValue(DataVal dataVal) {
		double result = MissingValue.getMissing();
		if (dataVal != null && ! dataVal.isNull()) {
			DataVal.DataType type = dataVal.getDataType();
			if (type == DataVal.DataType.INT) {
				result = ((IntVal)dataVal).getVal();
			} else if (type == DataVal.DataType.REAL || type == DataVal.DataType.DATE ||
					   type == DataVal.DataType.TIME || type == DataVal.DataType.TIMESTAMP) {
				result = ((RealVal)dataVal).getVal();
			} else if (type == DataVal.DataType.STRING) {
				result = convertToDouble(((StringVal)dataVal).getVal());
			} else {
				throw new ACException("Invalid storage of Data Value", ACMessages.INTERNAL_ERROR);
			}
		}
		return result;
	}
	
	/**
	 * check if a pair is in a list of fields pairs or not
	 * 
	 * @param list
	 *            : array list of field pairs
	 * @param object
	 *            : field pair to be tested
	 * @return true if object is in the list; otherwise, false
	 */
	public static boolean contains(List<Tuple2<String, String>> list, Tuple2<String, String> object) {
		boolean result = false;
		for(Tuple2<String, String> tup2 : list) {
			// The match ignores order within the pair, so (a, b) is found when the list holds (b,
			// a); names in the list must be non-null because equals is called on them.
			if(tup2.first.equals(object.first) && tup2.second.equals(object.second) || 
				tup2.first.equals(object.second) && tup2.second.equals(object.first)) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Builds the list-field description used by later steps. Each value list it fills is parallel
	 * to its index list from dsSettings: maxLenPerConList[i] belongs to scaListIndexList[i],
	 * maxLenPerCatList[i] and valuesPerCatList[i] belong to catListIndexList[i], and
	 * subFieldsPerMapField[i] belongs to mapIndexList[i]. verifyDataDetectionResult and the output
	 * model builders read these lists by those positions.
	 */
	public static DataDetectionResult getDataDetectionResult(DataSummarySettings dsSettings, VarList varList, JSONObject DCOutputJSONObject) {
		DataDetectionResult dtResult = new DataDetectionResult();
		List<Integer> scaListIndexList = dsSettings.getScaListIndexList();
		List<Integer> catListIndexList = dsSettings.getCatListIndexList();
		List<Integer> mapIndexList = dsSettings.getMapIndexList();
		List<Integer> maxLenPerConList = new ArrayList<Integer>();
		List<Integer> maxLenPerCatList = new ArrayList<Integer>();
		List<CategoricalEncoder> valuesPerCatList = new ArrayList<CategoricalEncoder>();
		List<List<String>> subFieldsPerMapField = new ArrayList<List<String>>();
		Map<String, List<String>> subFieldsPerListField = new HashMap<String, List<String>>();
		// parse max length of each variable in the scalar list field
		// and get the subfields of scalar list field from json file. 
		for (int index: scaListIndexList) {
			ListEncoder listEncoder = (ListEncoder) varList.getVar(index).getEncoder();
			// The list encoder's element count is taken as the list's maximum length; a count of
			// zero is rejected later by verifyDataDetectionResult.
			int elemCount = listEncoder.getElementCount();
			maxLenPerConList.add(elemCount);
			if (DCOutputJSONObject != null) {
				String fieldName = varList.getVar(index).getName();
				JsonParser jsonParser = new JsonParser(DCOutputJSONObject);
				// Subfield names can come from the JSON object, keyed by the field name. When
				// present, they must number exactly elemCount or INVALID_JSON_FILE is raised.
				// Fields without a JSON entry get no names here and fall back to generated names
				// elsewhere.
				List<String> subFields = jsonParser.getStringList(fieldName);
				if (subFields != null) {
					if (subFields.size() != elemCount) {
						throw new ACException(Messages.INVALID_JSON_FILE, fieldName);	
					}
					subFieldsPerListField.put(fieldName, subFields);
				}
			}
		}
		
		// parse all the categories per variable in the categorical list field and get the subfields of categorical list field from json file. 
		for (int index: catListIndexList) {
			ListEncoder listEncoder = (ListEncoder) varList.getVar(index).getEncoder();
			// Categorical lists also record their element encoder, which holds the categories
			// shared by every element of the list.
			CategoricalEncoder subEncoder = (CategoricalEncoder) listEncoder.getSubEncoder();
			int elemCount = listEncoder.getElementCount();
			maxLenPerCatList.add(elemCount);
			valuesPerCatList.add(subEncoder);
			if (DCOutputJSONObject != null) {
				String fieldName = varList.getVar(index).getName();
				JsonParser jsonParser = new JsonParser(DCOutputJSONObject);
				List<String> subFields = jsonParser.getStringList(fieldName);
				if (subFields != null) {
					if (subFields.size() != elemCount) {
						throw new ACException(Messages.INVALID_JSON_FILE, fieldName);	
					}
					subFieldsPerListField.put(fieldName, subFields);
				}
			}
		}
		
		// parse sub-fields per variable in the map list field and get sub-fieldList
		for (int index : mapIndexList) {
			ListEncoder listEncoder = (ListEncoder) varList.getVar(index).getEncoder();
			CategoricalEncoder subEncoder = (CategoricalEncoder) listEncoder.getSubEncoder();
			// A map field's subfield names are the decoded categories of its element encoder in
			// category index order, so subfield position i corresponds to category code i.
			List<String> subFields = new ArrayList<String>(subEncoder.getNumOfCategories());
			for(int i = 0; i < subEncoder.getNumOfCategories(); i++) {
				String fieldName = subEncoder.decode(i).toString();
				subFields.add(fieldName);
			}
			subFieldsPerMapField.add(subFields);
		}
		
		dtResult.setScaListIndexList(scaListIndexList);
		dtResult.setMaxLenPerConList(maxLenPerConList);
		dtResult.setCatListIndexList(catListIndexList);
		dtResult.setMaxLenPerCatList(maxLenPerCatList);
		dtResult.setValuesPerCatList(valuesPerCatList);
		dtResult.setMapIndexList(mapIndexList);
		dtResult.setSubFieldsPerMapField(subFieldsPerMapField);
		dtResult.setSubFieldsPerListField(subFieldsPerListField);
		dtResult.setVarList(varList);
		return dtResult;
	}
	
	/**
	 * Collects mean and standard deviation for each continuous field in scaIndexList, storing them
	 * in a list parallel to that index list; the cast requires those variables to carry
	 * ContinuousStats.
	 */
	public static DataSummaryResult getDataSummaryResult(DataSummarySettings dsSettings, VarList varList) {
		DataSummaryResult dsResult = new DataSummaryResult();
		List<Integer> scaIndexList = dsSettings.getScaIndexList();
		List<BasicUniStats> scaUniStatList = new ArrayList<BasicUniStats>();
		for (int index: scaIndexList) {
			ContinuousStats stats = (ContinuousStats) varList.getVar(index).getStats();
			double mean = stats.getMean();
			double stdDev = stats.getStdDev();
			BasicUniStats uniStat = new BasicUniStats(mean, stdDev);
			scaUniStatList.add(uniStat);
		}
		dsResult.setScaIndexList(scaIndexList);
		dsResult.setScaUniStatList(scaUniStatList);
		dsResult.setVarList(varList);
		return dsResult;
	}
	
	/**
	 * Raises METADATA_VAR_IS_MISSING instead of returning a negative index, so every index this
	 * returns refers to an existing field.
	 */
	public static Integer getFieldIndex(String fieldName, VarList varList) {
		int index = varList.indexOf(fieldName);
		if (index < 0) {
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, fieldName);
		}
		return index;
	}
	
	/**
	 * get subfield's parent list field name and index based on its list definition in platform
	 * @param field
	 * @param dtResult
	 * @param varList
	 * @return
	 */
	public static Tuple2<String, Integer> getPNameSIndex(String field, DataDetectionResult dtResult, VarList varList) {
		Map<String, List<String>> subFieldsPerListField = dtResult.getSubFieldsPerListField();
		List<String> subFields; 
		String fieldName = null;
		int index = -1;
		// First searches the JSON-provided subfield names; the parent is the map key and the index
		// is the field's position in that parent's list. HashMap iteration order is unspecified,
		// so if a name appears under two parents, either parent may be returned.
		if (subFieldsPerListField != null) {
			Set<String> keySet = subFieldsPerListField.keySet();
			for (String key : keySet) {
				subFields = subFieldsPerListField.get(key);
				if (subFields.contains(field)) {  // get parent list field name and subfield index of field
					fieldName = key;
					index = subFields.indexOf(field); 
					break;
				}
			}
		}
		// if the DD output json has no information, use platform's definition to get parse the subfield's information
		if (index == -1) {
			for (int i = 0; i < varList.size(); i++){
				Variable var = varList.getVar(i);
				if(var.isList()) {
					// Fallback: for each list variable, builds the default names #name_0, #name_1
					// and so on, each passed through a UniqueNameGenerator seeded with varList.
					// Example: for a list field scores with 3 elements, a field matching the
					// generated name for element 2 resolves to (scores, 2).
					UniqueNameGenerator uniqueNameGenerator = new UniqueNameGenerator(varList);
					String varName = var.getName();
					ListEncoder listEncoder = (ListEncoder) var.getEncoder();
					int len = listEncoder.getElementCount();
					subFields = new ArrayList<String>(len);
					for (int j = 0; j < listEncoder.getElementCount(); j++) {
						String mName = uniqueNameGenerator.getUniqueName("#"+varName + "_" + j);
						subFields.add(mName);
					}
					if(subFields.contains(field)) {
						fieldName = varName;
						index = subFields.indexOf(field);
						break;
					}
				}
			}
		}
		
		// Null means the field is neither a JSON-named subfield nor a generated subfield of any
		// list variable.
		if(index == -1) {
			return null;
		}
		return new Tuple2<String, Integer> (fieldName, index);
	}
	
	
	/**
	 * parse meta-data specified in the "input & target" mapping.
	 * Target can't be a list field
	 *
	 * @param params
	 *            function parameters
	 * @param varList
	 *            node's metadata
     * @return
	 *         the <target, selected inputs> map, or null if none
     */
	public static Map<String, List<String>> parseInputForTargetList(Parameters params, VarList varList, List<Integer> mapIndexList) {
	    // Stays null until at least one target produces an entry, so callers must handle null when
	    // the parameter holds no usable target.
	    Map<String, List<String>> inputForTargetList = null;

	    // Each element of inputFieldListByTarget is a struct with a targetName string and an
	    // inputFieldList list of field names.
	    ListParamValue inputFieldsList = (ListParamValue) params.getParameter("inputFieldListByTarget").getValue();

	    Iterator<ParamValue> iter = inputFieldsList.iterator();
	    while (iter.hasNext()) {
	        StructParamValue fieldsForTarget = (StructParamValue) iter.next();
	        StringParamValue targetNameParam = (StringParamValue) fieldsForTarget.get("targetName").getValue();
	        String targetName = (String) targetNameParam.getValue();
	        int tIndex = -1;
	        // Empty target names are skipped; a non-empty name not in varList raises
	        // METADATA_VAR_IS_MISSING through getFieldIndex.
	        if (isValidString(targetName)) {
	        	tIndex = getFieldIndex(targetName, varList);
	        } else
	        	continue;
	
	        if (tIndex == -1)
	        	continue;
	        else {
	        	Variable var = varList.getVar(tIndex);
	        	// A list field as target is an error, while a typeless target only produces a
	        	// warning and its whole entry is skipped.
	        	if (var.isList()) {
	        		throw new ACException(Messages.LIST_FIELD_CANNOT_BE_TARGET, targetName);
	        	}
	        	if (var.getMeasureLevel() == MeasureLevel.Typeless) {		        	
	        		SDPMessageService.getIntance().sendWarningMessage(Messages.TYPELESS_VAR, var.getName());
	        		continue;
	        	}
	        }
	        
	        ListParamValue inputs = (ListParamValue) fieldsForTarget.get("inputFieldList").getValue();
	        Iterator<ParamValue> inputFieldsIter = inputs.iterator();
	
	        List<String> inputsList = new ArrayList<String>();
	        while (inputFieldsIter.hasNext()) {
	            ParamValue fieldName = inputFieldsIter.next();
	            // A null raw value ends reading of this target's inputs, so any inputs listed
	            // after it are ignored.
	            if (fieldName.getRawValue() == null)
	            	break;  // no input field has been selected
	            final String field = fieldName.getRawValue().toString();
	            if (isValidString(field)) {
	            	// Using the target as one of its own inputs raises METADATA_VAR_WRONG_ROLE.
	            	if (field.equals(targetName)) {
				    	throw new ACException(ACMessages.METADATA_VAR_WRONG_ROLE, field);
				    }
	            	
	            	int fIndex = getFieldIndex(field, varList);
	            	if(fIndex == -1) {
	            		continue;
	            	} 
	            	else {    // for each field in input fields
					    // Duplicate input names are kept once, in first-seen order, and typeless
					    // inputs are dropped with a warning instead of failing the target.
					    if (!inputsList.contains(field)) {   // have not been added, then add into array list
							 Variable inputVar = varList.getVar(fIndex);
							if (inputVar.getMeasureLevel() == MeasureLevel.Typeless) {		        	
								SDPMessageService.getIntance().sendWarningMessage(Messages.TYPELESS_VAR, inputVar.getName());
								continue;
							} 	
						    inputsList.add(field);
					    }
	            	}
	            }
	        }
	        if (inputForTargetList == null)
	        	inputForTargetList = new HashMap<String, List<String>>();
	        // The entry is stored even when no input survived, as an empty list; a repeated target
	        // name replaces the earlier entry.
	        inputForTargetList.put(targetName, inputsList);
	    }
	    return inputForTargetList;
	}
	
	
    /**
     * parse metadata specified in the parameter paramName which is associated
     * to field pairs.
     * 
     * @param parameters
     * @param paramName
     *            name of the field pair parameter
     * @return
     */
    public static List<Tuple2<String, String>> parseFieldPairList(Parameters parameters, String paramName) {
        List<Tuple2<String, String>> fieldPairList = new ArrayList<Tuple2<String, String>>();
        Parameter param = parameters.getParameter(paramName);
        ListParamValue listValues = (ListParamValue) param.getValue();
        for (ParamValue paramValue : listValues) {
            StructParamValue structValue = (StructParamValue) paramValue;
            Parameter firstVarParam = structValue.get("0");
            String firstVarName = (String) ((StringParamValue) firstVarParam.getValue())
                    .getValue();

            Parameter secondVarParam = structValue.get("1");
            String secondVarName = (String) ((StringParamValue) secondVarParam.getValue())
                    .getValue();
            // Each struct holds the two field names under keys 0 and 1; pairs with a null or empty
            // name, or with both names equal, are dropped without a warning.
            if (firstVarName != null && !firstVarName.isEmpty() && secondVarName != null && !secondVarName.isEmpty()){
	            if (!firstVarName.equals(secondVarName)) { // field name is not same
	            	Tuple2<String, String> pair1 = new Tuple2<String, String>(firstVarName, secondVarName);
	            	Tuple2<String, String> pair2 = new Tuple2<String, String>(secondVarName, firstVarName);
	                // Duplicates are detected regardless of order, so after (a, b) the pair (b, a)
	                // is rejected with a DUPLICATE_FIELD_PAIRS warning; the first occurrence is
	                // kept, and kept pairs stay in input order.
	                if (!contains(fieldPairList, pair1) && !contains(fieldPairList, pair2)) {
	                	fieldPairList.add(pair1);
	                } else {
	                	SDPMessageService.getIntance().sendWarningMessage(Messages.DUPLICATE_FIELD_PAIRS);
	                }
	            }
            }
        }
        return fieldPairList;
    }

	/**
	 * create container channel based on container list
	 * @param containerList
	 * @param channelName
	 * @return
	 */
	public static ContainerChannel createContainerChannel(final List<ReadableContainer> containerList, final String channelName) {
		// Each getContainerIterator call returns a new iterator over containerList, so the channel
		// can be read more than once; progress is always reported as 1.
		return new ContainerChannel() {
			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {
					final Iterator<ReadableContainer> itc = containerList.iterator();

					public float getProgress() {
						return 1;
					}
					
					@Override
					public ReadableContainer next() {
						return itc.next();
					}
					
					@Override
					public boolean hasNext() {
						return itc.hasNext();
					}
				};
			}
			
			@Override
			public String getName() {
				return channelName;
			}
		};
	}



	/**
	 * Creates an instance through the class's no-argument constructor, then lets it read its own
	 * state from dataInput. I/O and reflection failures are wrapped in an ACException with
	 * SERIALIZATION_ERROR.
	 */
	public static <T extends ACSerializable> T readObject(Class<T> clazz, DataInput dataInput) {
		T result = null;
		try {
			result = clazz.newInstance();
			result.readObject(dataInput);
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		} catch (InstantiationException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		} catch (IllegalAccessException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}
		return result;
	}

	/**
	 * Reads back an object from the opaque first field of a record built by
	 * generateZipCustomRecordChannel; any other data type in that field raises
	 * SERIALIZATION_ERROR.
	 */
	public static <T extends ACSerializable> T readZipObject(Class<T> clazz, Record record) {
		T result = null;
		DataVal val = record.getField(0);
		if (DataVal.DataType.OPAQUE == val.getDataType()) {
			ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
			ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
			ZipInputStream zis = new ZipInputStream(inStream);
			try {
				// Moves the zip stream to its first entry, so the reads that follow return that
				// entry's decompressed bytes; only that single entry is read.
				zis.getNextEntry();
			} catch (IOException e) {
				throw new ACException(ACMessages.SERIALIZATION_ERROR);
			}
			DataInput dataInput = new DataInputStream(zis);
			result = readObject(clazz, dataInput);
		} else {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		return result;
	}

	/**
	 * Returns the value only when the map has exactly one entry; an empty map or a map with
	 * several entries gives null.
	 */
	public static ACSerializable getKeyedResult(Map<String, ACSerializable> map) {
		ACSerializable result = null;
		if (map.size() == 1) {
			for (Map.Entry<String, ACSerializable> entry : map.entrySet()) {
				result = entry.getValue();
			}
		}
		return result;
	}

	/**
	 * Exposes each map entry as one keyed record whose single opaque field is the value serialized
	 * into a zip entry, which readZipObject reverses. The data model declares no fields.
	 */
	public static CustomRecordChannel generateZipCustomRecordChannel(final String channelName, final Map<String, ACSerializable> vals) {
		return new CustomRecordChannel() {
			@Override
			public DataModel getDataModel() {
				return new DataModel() {
					{
				        this.fields = new Fields(); 
                    };
				};
			}

			@Override
			public String getName() {
				return channelName;
			}

			@Override
			public KeyedRecordIterator getRecordIterator() {
				return new KeyedRecordIterator() {
					// The entry iterator and key are shared across this iterator's calls; key
					// holds the key of the entry most recently serialized by buildValue.
					private Iterator<Map.Entry<String, ACSerializable>> it = vals.entrySet().iterator();
					private String key = null;
					// One buffer is reused for every record and reset before each write;
					// toByteArray returns a new array, so earlier records keep their own bytes.
					private ByteArrayOutputStream outStream = new ByteArrayOutputStream(10240);

					@Override
					public boolean hasNext() {
						return it.hasNext();
					}

					// Advances the entry iterator, so it must run exactly once per record; calling
					// it when hasNext is false throws from the underlying iterator.
					final OpaqueVal buildValue() {
						Map.Entry<String, ACSerializable> entry = it.next();
						key = entry.getKey();
						ACSerializable val = entry.getValue();
						outStream.reset();
						// write the serialization of result to the file
						try {
							ZipOutputStream zos = new ZipOutputStream(outStream);
							// Each value goes into a single zip entry; closing the zip stream
							// writes the compressed data and the zip trailer into outStream before
							// its bytes are taken.
							zos.putNextEntry(new ZipEntry("a"));
							DataOutput dataOutput = new DataOutputStream(zos);
							val.writeObject(dataOutput);
							zos.close();
						} catch (IOException e) {
							throw new ACException(ACMessages.SERIALIZATION_ERROR);
						}
						ByteBuffer buffer = ByteBuffer.wrap(outStream.toByteArray());
						return new OpaqueVal(buffer);
					}

					@Override
					public KeyedRecord next() {
						// The anonymous record's field initializer calls buildValue while the
						// record is built, so key is already updated when the KeyedRecord below
						// reads it; reversing these two steps would pair each record with the
						// previous key.
						Record inRec = new Record() {
							OpaqueVal v = buildValue();

							@Override
							public DataVal getField(int pos) {
								// Every position returns the same value, because the record has a
								// single field.
								return v;
							}

							@Override
							public int getNumFields() {
								return 1;
							}
						};
						return new KeyedRecord(key, inRec) {
							// dummy
						};
					}

					@Override
					public float getProgress() {
						return 0;
					}
				};
			}
		};
	}

	/**
	 * Serializes the object into memory and returns a DataInput over those bytes, so a reader can
	 * rebuild a copy through readObject; a null object gives null.
	 */
	public static DataInput prepareSharedData(ACSerializable object) {
		DataInput result = null;
		if (object != null) {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			DataOutput dataOutput = new DataOutputStream(os);
			try {
				object.writeObject(dataOutput);
			} catch (IOException e) {
				throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
			}
			InputStream is = new ByteArrayInputStream(os.toByteArray());
			result = new DataInputStream(is);
		}
		return result;
	}

	/**
	 * Folds statistics from srcMatrix into the existing cells of desMatrix in place. Dense
	 * matrices visit only the strict lower triangle (i greater than j), so the diagonal is never
	 * merged. Sparse ones visit only the entries desMatrix stores. Cells empty in desMatrix stay
	 * empty, a null matrix on either side makes this a no-op, and other matrix types are left
	 * unchanged.
	 */
	public static <T extends SDPBivStat> void mergeSymMatrix(SDPSymMatrix<T> desMatrix, SDPSymMatrix<T> srcMatrix) {
		if(desMatrix == null || srcMatrix == null) {
            return;
        }
		MatrixType matrixType = desMatrix.getMatrixType();
        if (matrixType == MatrixType.DENSE) {
            int dim = desMatrix.getDim();
            for (int i = 0; i < dim; ++i) {
                for (int j = 0; j < i; ++j) {
                    SDPBivStat bivStat = desMatrix.get(i, j);
                    if (bivStat != null) {
                        bivStat.merge(srcMatrix.get(i, j));
                    }
                }
            }
        } else if (matrixType == MatrixType.SPARSE) {
            // The sparse walk is driven by the destination's stored entries, and each position is
            // looked up in the source.
            SDPSparseSymMatrix<T> sparseMatrix = (SDPSparseSymMatrix<T>) desMatrix;
            for (Map.Entry<IndexPair, T> entry : sparseMatrix.getContainer().entrySet()) {
                entry.getValue().merge(srcMatrix.get(entry.getKey().getRowIdx(), entry.getKey().getColIdx()));
            }
        }
	}

	/**
	 * Rectangular counterpart of mergeSymMatrix: a dense matrix has every row and column visited,
	 * and a sparse one is visited only at its stored entries.
	 */
	public static <T extends SDPBivStat> void mergeRectMatrix(SDPRectMatrix<T> desMatrix, SDPRectMatrix<T> srcMatrix) {
		if(desMatrix == null || srcMatrix == null) {
            return;
        }
		MatrixType matrixType = desMatrix.getMatrixType();
        if (matrixType == MatrixType.DENSE) {
            int numRows = desMatrix.getNumRows();
            int numCols = desMatrix.getNumCols();
            for (int i = 0; i < numRows; ++i) {
                for (int j = 0; j < numCols; ++j) {
                    SDPBivStat bivStat = desMatrix.get(i, j);
                    if (bivStat != null) {
                        bivStat.merge(srcMatrix.get(i, j));
                    }
                }
            }
        } else if (matrixType == MatrixType.SPARSE) {
            SDPSparseRectMatrix<T> sparseMatrix = (SDPSparseRectMatrix<T>) desMatrix;
            for (Map.Entry<IndexPair, T> entry : sparseMatrix.getContainer().entrySet()) {
                entry.getValue().merge(srcMatrix.get(entry.getKey().getRowIdx(), entry.getKey().getColIdx()));
            }
        }
	}

	/**
	 * Merges nested lists position by position. The outer lists must have the same length,
	 * otherwise an internal error is raised. Each inner destination list drives the inner index,
	 * so its source counterpart must be at least as long. Null inner destination lists and null
	 * destination cells are skipped.
	 */
	public static <T extends SDPBivStat> void mergeBivStatNestList(List<List<T>> desList, List<List<T>> srcList) {
		if(desList == null || srcList == null) {
			return;
		}
		
		if (desList.size() != srcList.size()) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		for (int i = 0; i < desList.size(); i++) {
			List<T> subList = desList.get(i);
			if (subList != null) {
				for (int j = 0; j < subList.size(); j++) {
					SDPBivStat bivStat = subList.get(j);
					if (bivStat != null) {
						bivStat.merge(srcList.get(i).get(j));
					}
				}
			
			}

		}
	}
	
	/**
	 * Like mergeSymMatrix, but also fills empty destination cells. Where the source holds a
	 * statistic and the destination does not, the source's object is stored in the destination;
	 * where both hold one, the two are merged. Dense matrices use the strict lower triangle.
	 */
	public static <T extends SDPBivStat> void joinSymMatrix(SDPSymMatrix<T> desMatrix, SDPSymMatrix<T> srcMatrix) {
		if(desMatrix == null || srcMatrix == null) {
            return;
        }
		MatrixType matrixType = desMatrix.getMatrixType();
        if (matrixType == MatrixType.DENSE) {
            int dim = desMatrix.getDim();
            for (int i = 0; i < dim; ++i) {
                for (int j = 0; j < i; ++j) {
                    SDPBivStat bivStat = desMatrix.get(i, j);
                    if (srcMatrix.get(i, j) != null ) {
                        if(bivStat != null) {
                        	bivStat.merge(srcMatrix.get(i, j));
                    	}
                        else {
                        	desMatrix.set(i, j, srcMatrix.get(i, j));
                        }
                    }
                }
            }
        } else if (matrixType == MatrixType.SPARSE) {
            // The sparse walk is driven by the source's stored entries, with the source cast to
            // the sparse type, so a sparse destination expects a sparse source.
            SDPSparseSymMatrix<T> sparseMatrix = (SDPSparseSymMatrix<T>) srcMatrix;
            for (Map.Entry<IndexPair, T> entry : sparseMatrix.getContainer().entrySet()) {
            	int row = entry.getKey().getRowIdx();
                int col = entry.getKey().getColIdx();
                if(srcMatrix.get(row, col) != null) {
                	if(desMatrix.get(row, col) != null) 
                		desMatrix.get(row, col).merge(srcMatrix.get(row, col));
                	else 
                		desMatrix.set(row, col, srcMatrix.get(row, col));
                }
            }
        }
	}

	/**
	 * Rectangular counterpart of joinSymMatrix, covering every row and column in the dense case.
	 */
	public static <T extends SDPBivStat> void joinRectMatrix(SDPRectMatrix<T> desMatrix, SDPRectMatrix<T> srcMatrix) {
		if(desMatrix == null || srcMatrix == null) {
            return;
        }
		MatrixType matrixType = desMatrix.getMatrixType();
        if (matrixType == MatrixType.DENSE) {
            int numRows = desMatrix.getNumRows();
            int numCols = desMatrix.getNumCols();
            for (int i = 0; i < numRows; ++i) {
                for (int j = 0; j < numCols; ++j) {
                    SDPBivStat bivStat = desMatrix.get(i, j);
                    if (srcMatrix.get(i, j) != null) {
                        if(bivStat != null) {
                        	bivStat.merge(srcMatrix.get(i, j));
                    	}
                        else {
                        	desMatrix.set(i, j, srcMatrix.get(i, j));
                        }
                    }
                }
            }
        } else if (matrixType == MatrixType.SPARSE) {
            SDPSparseRectMatrix<T> sparseMatrix = (SDPSparseRectMatrix<T>) srcMatrix;
            for (Map.Entry<IndexPair, T> entry : sparseMatrix.getContainer().entrySet()) {
            	int row = entry.getKey().getRowIdx();
                int col = entry.getKey().getColIdx();
                if(srcMatrix.get(row, col) != null) {
                	if(desMatrix.get(row, col) != null) 
                		desMatrix.get(row, col).merge(srcMatrix.get(row, col));
                	else 
                		desMatrix.set(row, col, srcMatrix.get(row, col));
                }
            }
        }
	}

	/**
	 * Joins nested lists position by position: a non-null source cell is merged into the
	 * destination cell, or stored there when the destination cell is null. Outer lengths must
	 * match, null inner destination lists are skipped, and inner destination lists must support
	 * set.
	 */
	public static <T extends SDPBivStat> void joinBivStatNestList(List<List<T>> desList, List<List<T>> srcList) {
		if(desList == null || srcList == null) {
			return;
		}
		
		if (desList.size() != srcList.size()) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		for (int i = 0; i < desList.size(); i++) {
			List<T> subList = desList.get(i);
			if (subList != null) {
				for (int j = 0; j < subList.size(); j++) {
					SDPBivStat bivStat = srcList.get(i).get(j);
					if (bivStat != null) {
						SDPBivStat desBivStat = subList.get(j);
						if(desBivStat != null) {
							desBivStat.merge(bivStat);
						}
						else {
							subList.set(j, srcList.get(i).get(j));
						}
					}
				}
			
			}

		}
	}

	/**
	 * Rejects duplicate keys with an internal error; by the time it throws, the new value has
	 * already replaced the old one in the map, as Map.put does.
	 */
	public static void addToMap(Map<String, ACSerializable> map, String key, ACSerializable value) {
		ACSerializable prevValue = map.put(key, value); 
		if (prevValue != null) {
			throw new ACException(ACMessages.INTERNAL_ERROR, "Duplicated key is found");
		}
	}
	
    /**
	 * @param finalResult
	 * @param result
	 * @return
     */
	public static BivariateComputationRedResult mergeFinalResult(BivariateComputationRedResult finalResult, BivariateComputationRedResult result) {
	    // With no accumulated result yet, the incoming result itself becomes the accumulator, so
	    // callers can fold partial results as acc = mergeFinalResult(acc, r). Later calls merge
	    // into finalResult in place and return it. A component that is null on either side is
	    // skipped by the merge helpers.
	    if (finalResult == null) {
	        finalResult = result;
	    } else {
	        SDPUtils.mergeSymMatrix(finalResult.getScaBivStatMatrix(), result.getScaBivStatMatrix());
	        SDPUtils.mergeRectMatrix(finalResult.getScaByCatBivStatMatrix(), result.getScaByCatBivStatMatrix());
	        SDPUtils.mergeSymMatrix(finalResult.getCatBivStatMatrix(), result.getCatBivStatMatrix());
	        SDPUtils.mergeBivStatNestList(finalResult.getScaListByScaBivStatList(), result.getScaListByScaBivStatList());
	        SDPUtils.mergeBivStatNestList(finalResult.getScaListByCatBivStatList(), result.getScaListByCatBivStatList());
	        SDPUtils.mergeBivStatNestList(finalResult.getCatListByScaBivStatList(), result.getCatListByScaBivStatList());
	        SDPUtils.mergeBivStatNestList(finalResult.getCatListByCatBivStatList(), result.getCatListByCatBivStatList());
	        SDPUtils.mergeBivStatNestList(finalResult.getMapCatByScaBivStatList(), result.getMapCatByScaBivStatList());
	        SDPUtils.mergeBivStatNestList(finalResult.getMapCatByCatBivStatList(), result.getMapCatByCatBivStatList());
	    }
	    return finalResult;
    }

	/**
	 * Maps a field name to its metadata index through the parallel name and index lists in
	 * settings. Inputs are searched before targets, so a name in both lists returns its input
	 * index; a name in neither raises an internal error.
	 */
	public static int getFieldIndex(SDPSettings settings, String FieldName) {
		List<String> inputFieldsList = settings.getInputFieldList();
		List<String> targetFieldsList = settings.getTargetFieldList();
		int fieldIndex = -1; // returned variable
		if (inputFieldsList.contains(FieldName)) {
			int fIndex = inputFieldsList.indexOf(FieldName);
			fieldIndex = settings.getInputIndexList().get(fIndex);
		} else if (targetFieldsList.contains(FieldName)) {
			int fIndex = targetFieldsList.indexOf(FieldName);
			fieldIndex = settings.getTargetIndexList().get(fIndex);
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		return fieldIndex;
	}

    /**
	 * Update red result
	 * @param red1
	 * @param red2
     */
	public static void updateRedResult(BivariateComputationRedResult red1, BivariateComputationRedResult red2) {
	    // Both results must be non-null. For each component, red1 takes red2's object as it is
	    // when red1 has none; otherwise the two are joined into red1. Components that are null in
	    // red2 leave red1 unchanged.
	    if (red1 != null && red2 != null) {
	    	// update matrix results
	        if (red2.getCatBivStatMatrix() != null) {
	            if (red1.getCatBivStatMatrix() == null) {
	                red1.setCatBivStatMatrix(red2.getCatBivStatMatrix());
	            } else {
	                SDPUtils.joinSymMatrix(red1.getCatBivStatMatrix(), red2.getCatBivStatMatrix());
	            }
	        }
	        if (red2.getScaBivStatMatrix() != null) {
	            if (red1.getScaBivStatMatrix() == null) {
	                red1.setScaBivStatMatrix(red2.getScaBivStatMatrix());
	            } else {
	                SDPUtils.joinSymMatrix(red1.getScaBivStatMatrix(), red2.getScaBivStatMatrix());
	            }
	        }
	        if (red2.getScaByCatBivStatMatrix() != null) {
	            if(red1.getScaByCatBivStatMatrix() == null) {
	                red1.setScaByCatBivStatMatrix(red2.getScaByCatBivStatMatrix());
	            } else {
	                SDPUtils.joinRectMatrix(red1.getScaByCatBivStatMatrix(), red2.getScaByCatBivStatMatrix());
	            }
	        }

	        // update list by list result  -- List<List<BivStat>>
	        if (red2.getScaListByScaBivStatList() != null) {
	            List<List<ConConBivStat>> scaListByScaBivStatList = red1.getScaListByScaBivStatList();
	            if(scaListByScaBivStatList == null) {
	                red1.setScaListByScaBivStatList(red2.getScaListByScaBivStatList());
	            } else {
	                SDPUtils.joinBivStatNestList(scaListByScaBivStatList, red2.getScaListByScaBivStatList());
	            }
	        }
	        if (red2.getScaListByCatBivStatList() != null) {
	            List<List<ConCatBivStat>> scaListByCatBivStatList = red1.getScaListByCatBivStatList();
	            if(scaListByCatBivStatList == null) {
	                red1.setScaListByCatBivStatList(red2.getScaListByCatBivStatList());
	            } else {
	                SDPUtils.joinBivStatNestList(scaListByCatBivStatList, red2.getScaListByCatBivStatList());
	            }
	        }
	        if (red2.getCatListByScaBivStatList() != null) {
	            List<List<CatConBivStat>> catListByScaBivStatList = red1.getCatListByScaBivStatList();
	            if(catListByScaBivStatList == null) {
	                red1.setCatListByScaBivStatList(red2.getCatListByScaBivStatList());
	            } else {
	                SDPUtils.joinBivStatNestList(catListByScaBivStatList, red2.getCatListByScaBivStatList());
	            }
	        }

	        if (red2.getCatListByCatBivStatList() != null) {
	            List<List<CatCatBivStat>> catListByCatBivStatList = red1.getCatListByCatBivStatList(); 
	            if(catListByCatBivStatList == null) {
	                red1.setCatListByCatBivStatList(red2.getCatListByCatBivStatList());
	            } else {
	                SDPUtils.joinBivStatNestList(catListByCatBivStatList, red2.getCatListByCatBivStatList());
	            }
	        }

	        if (red2.getMapCatByScaBivStatList() != null) {
	            List<List<CatConBivStat>> mapCatByScaBivStatList = red1.getMapCatByScaBivStatList();
	            if (mapCatByScaBivStatList == null) {
	                red1.setMapScaByScaBivStatList(red2.getMapCatByScaBivStatList());
	            } else {
	                SDPUtils.joinBivStatNestList(mapCatByScaBivStatList, red2.getMapCatByScaBivStatList());
	            }
	        }

	        if (red2.getMapCatByCatBivStatList() != null) {
	            List<List<CatCatBivStat>> mapCatByCatBivStatList = red1.getMapCatByCatBivStatList();
	            if (mapCatByCatBivStatList == null) {
	                red1.setMapScaByCatBivStatList(red2.getMapCatByCatBivStatList());
	            } else {
	                SDPUtils.joinBivStatNestList(mapCatByCatBivStatList, red2.getMapCatByCatBivStatList());
	            }
	        }

	    } else {
	        throw new ACException(ACMessages.INTERNAL_ERROR);
	    }
    }

	/**
	 * Same update rule as updateRedResult, limited to the three bivariate matrices a descriptive
	 * result carries.
	 */
	public static void updateDDRedResult(DataDescriptiveRedResult red1, DataDescriptiveRedResult red2) {
	    if (red1 != null && red2 != null) {
	    	// update matrix results
	        if (red2.getCatBivStatMatrix() != null) {
	            if (red1.getCatBivStatMatrix() == null) {
	                red1.setCatBivStatMatrix(red2.getCatBivStatMatrix());
	            } else {
	                SDPUtils.joinSymMatrix(red1.getCatBivStatMatrix(), red2.getCatBivStatMatrix());
	            }
	        }
	        if (red2.getScaBivStatMatrix() != null) {
	            if (red1.getScaBivStatMatrix() == null) {
	                red1.setScaBivStatMatrix(red2.getScaBivStatMatrix());
	            } else {
	                SDPUtils.joinSymMatrix(red1.getScaBivStatMatrix(), red2.getScaBivStatMatrix());
	            }
	        }
	        if (red2.getScaByCatBivStatMatrix() != null) {
	            if(red1.getScaByCatBivStatMatrix() == null) {
	                red1.setScaByCatBivStatMatrix(red2.getScaByCatBivStatMatrix());
	            } else {
	                SDPUtils.joinRectMatrix(red1.getScaByCatBivStatMatrix(), red2.getScaByCatBivStatMatrix());
	            }
	        }
	    } else {
	        throw new ACException(ACMessages.INTERNAL_ERROR);
	    }
    }

    /**
	 * Creates output model for map list. the Fields uses a special nomenclature, so we can keep the same index for 'list' fields
	 * @param settings
     * @return
     */
	public static DataModel createMapOutputDataModel(final SDPSettings settings, final VarList varList, final DataDetectionResult ddResult,
												     final List<Integer> allFieldIndexList, 
												     final Map<Integer, List<Integer>> subIndexList) {
		// One name generator, seeded with varList, is shared by all fields of the model, so
		// generated names are made unique in the order the fields are added.
		final UniqueNameGenerator nameGenerator = new UniqueNameGenerator(varList);
		return new DataModel() {
			{ // Output Data Model Initializer
				this.fields = new Fields() { // Field Initializer
					{		
						// The entries of allFieldIndexList are used as varList indices, in
						// list order.
						for(int index : allFieldIndexList) {
						    Variable var = varList.getVar(index);
						    // A list field contributes only the subfields chosen for it in
						    // subIndexList, and a list field with no entry there produces no
						    // output field; every non-list field is copied through VarListHelper.
						    if(var.isList()) {  
						    	List<Integer> mapIndexList = ddResult.getMapIndexList();
						    	List<List<String>> subFieldsPerMap = ddResult.getSubFieldsPerMapField();
						    	if (subIndexList != null && subIndexList.containsKey(index)) {
						    		List<Integer> subList = subIndexList.get(index);
						    		String varName = var.getName();
						    		
						    		// Map subfields become integer flag fields named after the
						    		// map's decoded subfield names; subIndex selects from the
						    		// map's entry in subFieldsPerMapField, which is found through
						    		// the map's position in mapIndexList.
						    		if (mapIndexList.contains(index)) {// check if it is a map field
						    			List<String> subFields = subFieldsPerMap.get(mapIndexList.indexOf(index));
						    			for (int i = 0; i < subList.size(); i++) {
						    				int subIndex = subList.get(i);
						    				String subName = subFields.get(subIndex);
									    	addField(new Field(nameGenerator.getUniqueName(subName), Measure.FLAG, Storage.INT, Role.NONE));
									    	
						    			}
						    		} else {
						    			for (int i = 0; i < subList.size(); i++) {
								    		// Other lists use the generated name #name_index, for
								    		// example #scores_2 for element 2 of scores. These
								    		// fields are typed nominal string for categorical
								    		// lists and continuous real otherwise.
								    		String subName = "#" + varName + "_" + subList.get(i);
								    		if(var.isCategorical()) {
								    			addField(new Field(nameGenerator.getUniqueName(subName), Measure.NOMINAL, Storage.STRING, Role.NONE));
								    		} else {
								    			addField(new Field(nameGenerator.getUniqueName(subName), Measure.CONTINUOUS, Storage.REAL, Role.NONE));
									    	}
							    		
						    			}
						    		}
						    		
						    	}
						    } else {
						    	addField(VarListHelper.createField(var));
						    }
						}
					}
				};
			}			
		};		
	}
		
	/**
	 * Create output data model for node who has Scalar list/Category list/Map
	 * @param settings
	 * @param varList
	 * @param ddResult
	 * @param allFieldIndexList
	 * @param subIndexList
	 * @return
	 */
	public static DataModel createOutputDataModel(final SDPSettings settings, final VarList varList, final DataDetectionResult ddResult,
											      final List<Integer> allFieldIndexList, 
											      final Map<Integer, List<Integer>> subIndexList) {
		// Builds the output model through a new VarList, keeping fields in allFieldIndexList order
		// and expanding list fields into the subfields chosen in subIndexList. Unlike
		// createMapOutputDataModel, scalar and categorical list subfields take JSON names when
		// available, copy the parent's role, storage and measure level, and carry categories.
		final UniqueNameGenerator nameGenerator = new UniqueNameGenerator(varList);
		VarList newVarList = new VarList();
		for(int index : allFieldIndexList) {
		    Variable var = varList.getVar(index);
		    if(var.isList()) {  
		    	List<Integer> mapIndexList = ddResult.getMapIndexList();
		    	List<List<String>> subFieldsPerMap = ddResult.getSubFieldsPerMapField();
		    	Map<String, List<String>> subFieldsPerList = ddResult.getSubFieldsPerListField();
		    	if (subIndexList != null && subIndexList.containsKey(index)) {
		    		List<Integer> subList = subIndexList.get(index);
		    		String varName = var.getName();
		    		
		    		if (mapIndexList.contains(index)) {// check if it is a map field
		    			List<String> subFields = subFieldsPerMap.get(mapIndexList.indexOf(index));
		    			for (int i = 0; i < subList.size(); i++) {
		    				int subIndex = subList.get(i);
		    				String subName = subFields.get(subIndex);
		    				subName = nameGenerator.getUniqueName(subName);
		    				// Map subfields become flag variables stored as integers, with an
		    				// encoder holding the categories 0 and 1 in that order.
		    				Variable newVar = new Variable(subName, subName, MeasureLevel.Flag);
					    	newVar.setRole(var.getRole());
					    	newVar.setStorage(VariableStorage.Integer);   // set flag values as 0 and 1
			                CategoricalEncoder encoder = new CategoricalEncoder();
			                encoder.encode(new StringVal("0"));
			                encoder.encode(new StringVal("1"));
			                newVar.setEncoder(encoder);
					    	newVarList.addVar(newVar);
		    			}
		    		} else { //for Scalar list field and Categorical list field
		    			List<Integer> catListIndexList = ddResult.getCatListIndexList();
			    		List<CategoricalEncoder> encoderList = ddResult.getValuesPerCatList();    // get packaged categories including list from json / platform via DCI
		    			for (int i = 0; i < subList.size(); i++) {
		    				int subIndex = subList.get(i);
		    				String subName = null;
		    				
		    				//By default the subfield name is from DC json, otherwise subfield name defined in platform is used. 
				    		if(subFieldsPerList != null && subFieldsPerList.containsKey(varName)) {    // get subfieldName from json file not from platform
								List<String> subFieldsList = subFieldsPerList.get(varName);
								// JSON subfield lists were checked in getDataDetectionResult to
								// hold exactly the list's element count, so a subIndex below that
								// count is in range.
								subName = subFieldsList.get(subIndex);		
				    		}
				    		if(subName == null)                                                        // if no subfieldName, use default
					    		subName = "#" + varName + "_" + subIndex; 
				    		
				    		subName = nameGenerator.getUniqueName(subName);
				    		Variable newVar = new Variable(subName, subName, var.getMeasureLevel());  
					    	newVar.setRole(var.getRole());
					    	newVar.setStorage(var.getStorage());
					    	if(var.isCategorical()) {
					    		// The element encoder is found by the list's position in
					    		// catListIndexList, the same position getDataDetectionResult used
					    		// when filling valuesPerCatList; every subfield of one list shares
					    		// that encoder.
					    		int curIndex = catListIndexList.indexOf(index);
					    		CategoricalEncoder subEncoder = encoderList.get(curIndex);
					    		newVar.setEncoder(subEncoder);	
					    	}
						    newVarList.addVar(newVar);		
			    		}
		    		}
		    	}
		    } else {
		    	// Non-list variables are added unchanged.
		    	newVarList.addVar(var);
		    }
		}
		
		return VarListHelper.createDataModel(newVarList);
	}
	
	/**
	 * get index of subfield in map fields, or -1 if it is not included in the map-type
	 * @param subField
	 * @param subFieldsPerMap
	 * @param varList
	 * @return
	 */
	public static Tuple2<Integer, Integer> getIndexOfSubFieldInMap(String subField, List<List<String>> subFieldsPerMap, VarList varList) {
		// Returns (map position, subfield position), or (-1, -1) when no map has the name. Each
		// map's subfield names pass through a fresh generator seeded with varList, so subField is
		// compared with the generated unique names rather than the raw decoded names.
		Tuple2<Integer, Integer> tup = new Tuple2<Integer, Integer>(-1,-1);
		if (subFieldsPerMap != null) {
			for (int i = 0; i < subFieldsPerMap.size(); i++){
				UniqueNameGenerator uniqueNameGenerator = new UniqueNameGenerator(varList);
	        	List<String> uniNameList = new ArrayList<String>();
				List<String> subFieldsList = subFieldsPerMap.get(i);
				for (String name: subFieldsList) {
					uniNameList.add(uniqueNameGenerator.getUniqueName(name));
				}
				if (uniNameList.contains(subField)) {
					tup.first = i;
					tup.second = uniNameList.indexOf(subField);
					break;
				}
			}
		}
		return tup;
	}

	/**
	 * Create a channel without records.
	 * @param varList
	 * @return
	 */
	public static CustomRecordChannel createNullCustomRecordChannel(final SDPSettings settings, final VarList varList, final String channelName) {
		// The record iterator is empty from the start: hasMore begins false and is never set to
		// true, and next returns null. The data model still lists every variable in varList.
		return new CustomRecordChannel() {
			@Override
			public DataModel getDataModel() {
				return createMapOutputNullDataModel(settings, varList);
			}
			
			@Override
			public String getName() {
				return channelName;
			}
			
			@Override
			public KeyedRecordIterator getRecordIterator() {
				return new KeyedRecordIterator() {
					private boolean hasMore = false;
					
					@Override
					public boolean hasNext() {
						return hasMore;
					}
					
					@Override
					public KeyedRecord next() {
						hasMore = false;
						return null;
					}

					@Override
					public float getProgress() {
						return 0;
					}
					
				};
			}
		};
	}
	
	/**
	 * Declares one field per variable in varList, in order, each built from that variable's
	 * metadata.
	 */
	public static DataModel createMapOutputNullDataModel(SDPSettings settings, final VarList varList) {
		return new DataModel() {
			{
			    this.fields = new Fields() { 
                    {
                    	for(int index = 0; index < varList.size(); index++) {
						    Variable var = varList.getVar(index);
					    	addField(VarListHelper.createField(var));
                    	}
                    }
                }; 
			}
		};
	}
	
	/**
	 * verify DCI results and raise error message to user if empty and less than
	 * required information
	 * 
	 * @param dsSettings
	 * @param varList
	 * @param dtResult
	 */
	public static void verifyDataDetectionResult(DataSummarySettings dsSettings, VarList varList, DataDetectionResult dtResult) {
		// Checks the lists built by getDataDetectionResult, reading each value list at the same
		// position as its index list. It raises the first problem found: a categorical field with
		// no categories, a scalar or categorical list with maximum length 0, a categorical list
		// with no element categories, or a map with no subfields.
		List<Integer> catIndexList = dsSettings.getCatIndexList();
		List<Integer> scaListIndexList = dtResult.getScaListIndexList();
		List<Integer> catListIndexList = dtResult.getCatListIndexList();
		List<Integer> mapIndexList = dtResult.getMapIndexList();
		List<Integer> maxLenPerConList = dtResult.getMaxLenPerConList();
		List<Integer> maxLenPerCatList = dtResult.getMaxLenPerCatList();
		List<CategoricalEncoder> valuesPerCatList = dtResult.getValuesPerCatList();
		List<List<String>> subFieldsPerMapField = dtResult.getSubFieldsPerMapField();
		
		// verify that all categorical fields have category values
		for(int i = 0; i < catIndexList.size(); i++) {
			Variable var = varList.getVar(catIndexList.get(i));
			CategoricalEncoder encoder = (CategoricalEncoder) var.getEncoder();
			if (encoder == null || encoder.getNumOfCategories() == 0) {
				throw new ACException(Messages.FIELD_VALUE_NOT_AVAILABLE, var.getName());
			}
		}
		
		// verify that all scalar list field have max length
		for(int i = 0;  i < scaListIndexList.size(); i++) {
			if (maxLenPerConList.get(i) == 0) {
				int index = scaListIndexList.get(i);
				String fieldName = varList.getVar(index).getName();
				throw new ACException(Messages.LIST_LENGTH_NOT_AVAILABLE, fieldName);
			}
		}
		
		// verify that all list field have max length and category values
		for(int  i = 0; i < catListIndexList.size(); i++) {
			int index = catListIndexList.get(i);
			String fieldName = varList.getVar(index).getName();
			if(maxLenPerCatList.get(i) == 0) {
				throw new ACException(Messages.LIST_LENGTH_NOT_AVAILABLE, fieldName);
			}
			CategoricalEncoder encoder = valuesPerCatList.get(i);
			if (encoder == null || encoder.getNumOfCategories() == 0) {
				throw new ACException(Messages.FIELD_VALUE_NOT_AVAILABLE, fieldName);
			}
		}
		
		// verify that all map fields have subfields
		for (int i = 0; i < mapIndexList.size(); i++) {
			int index = mapIndexList.get(i);
			String fieldName = varList.getVar(index).getName();
			List<String> subFieldsList = subFieldsPerMapField.get(i);
			if (subFieldsList.size() == 0) {
				throw new ACException(Messages.SUBFIELD_NOT_AVAILABLE, fieldName);	
			}
		}	
	}
	
	/**
	 * Every categorical field in settings must have categories. Continuous fields are checked only
	 * when they are also inputs: the statistic at the same position as the field in scaIndexList
	 * must exist and have both mean and standard deviation present.
	 */
	public static void verifyDataSummaryResult(DataSummarySettings dsSettings, VarList varList, DataSummaryResult dsResult) {
		List<Integer> catIndexList = dsSettings.getCatIndexList();
		List<Integer> scaIndexList = dsSettings.getScaIndexList();
		List<Integer> inputIndexList = dsSettings.getInputIndexList();
		List<BasicUniStats> uniStats = dsResult.getScaUniStatList();
		// verify that all categorical fields have category values
		for(int i = 0; i < catIndexList.size(); i++) {
			Variable var = varList.getVar(catIndexList.get(i));
			CategoricalEncoder encoder = (CategoricalEncoder) var.getEncoder();
			if (encoder == null || encoder.getNumOfCategories() == 0) {
				throw new ACException(Messages.FIELD_VALUE_NOT_AVAILABLE, var.getName());
			}
		}
		// verify that all continuous fields have both mean and standard deviation values
		for (int i = 0; i < scaIndexList.size(); i++) {
			int index = scaIndexList.get(i);
			if (inputIndexList.contains(index)){
				BasicUniStats stat = uniStats.get(i);
				String fieldName = varList.getVar(index).getName();
				if (stat == null) {
					throw new ACException(Messages.MEAN_OR_STDDEV_MISSING, fieldName);
				}
				double mean = stat.getMean();
				double stdDev = stat.getStdDev();
				if (MissingValue.isMissing(mean)|| MissingValue.isMissing(stdDev)) {
					throw new ACException(Messages.MEAN_OR_STDDEV_MISSING, fieldName);
				}
			}
		}
	}
}
