/*
 * Gathers static helpers for a descriptive-statistics run over a shared DEResults: converting
 * values between doubles and typed DataVal objects, checking that statistic lists and bivariate
 * matrices are filled wherever a flag matrix asks, parsing and building field-pair parameters, and
 * serializing ACSerializable objects through in-memory or zipped streams. The run* methods read
 * settings and store their output on DEResults, and writeContainers later reads those results
 * back. For example, writeJson2Container writes only when runTimeIntervalDetection has stored a
 * result list. The other output path turns the data model's field summaries and the pairwise
 * interestingness matrices into one binary summary object. The static state is a logger and a
 * counter used for temporary names.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.descriptive.DEBivariateSummaries;
import com.qualara.ac.acmath.descriptive.DEBivariateSummary;
import com.qualara.ac.acmath.descriptive.DECategory;
import com.qualara.ac.acmath.descriptive.DEContinuousSummary;
import com.qualara.ac.acmath.descriptive.DEDiscreteSummary;
import com.qualara.ac.acmath.descriptive.DEFeilds;
import com.qualara.ac.acmath.descriptive.DEField;
import com.qualara.ac.acmath.descriptive.DESRFResult;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.DateTimeType;
import com.qualara.ac.actimeseries.datetime.detect.SamplesProvider;
import com.qualara.ac.actimeseries.datetime.detect.TIDDataQualityInfo;
import com.qualara.ac.actimeseries.datetime.detect.TIDJsonWriter;
import com.qualara.ac.actimeseries.datetime.detect.TIDType;
import com.qualara.ac.actimeseries.datetime.detect.TIDetectorFactory;
import com.qualara.ac.actimeseries.datetime.detect.TIDetectorResult;
import com.qualara.ac.actimeseries.datetime.detect.TIDetectorSettings;
import com.qualara.ac.actimeseries.datetime.detect.TimeIntervalDetector;
import com.qualara.ac.actimeseries.datetime.detect.samples.MinNSamples;
import com.qualara.ac.actimeseries.datetime.detect.samples.SampleValueRange;
import com.qualara.ac.actimeseries.datetime.detect.samples.TimeSample;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.descriptives.bdp.BDPBuilder;
import com.qualara.ac.descriptives.datainterest.CatBivInterest;
import com.qualara.ac.descriptives.datainterest.DataInterestBuilder;
import com.qualara.ac.descriptives.datainterest.DataInterestResult;
import com.qualara.ac.descriptives.datainterest.ScaBivInterest;
import com.qualara.ac.descriptives.datainterest.ScaByCatInterest;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.ac.descriptives.output.DEPMMLWriter;
import com.qualara.ac.descriptives.output.DEStatXMLWriter;
import com.qualara.ac.descriptives.output.DataModelHelper;
import com.qualara.ac.descriptives.selectionstrategy.SelectionStrategyRedResult;
import com.qualara.ac.descriptives.settings.BDPSettings;
import com.qualara.ac.descriptives.settings.DESettings;
import com.qualara.ac.descriptives.settings.DataInterestingnessSettings;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.MRBivariateStatistics;
import com.qualara.ac.descriptives.statistics.bivariate.Crosstabulation;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.transformationrules.BinningRule;
import com.qualara.ac.descriptives.transformationrules.TransformRule;
import com.qualara.ac.descriptives.transformationrules.TransformType;
import com.qualara.ac.descriptives.udp.TrimType;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.dataSummaries.Category;
import com.qualara.datamodel.dataSummaries.ContinuousStat;
import com.qualara.datamodel.dataSummaries.DiscreteStat;
import com.qualara.datamodel.dataSummaries.FieldSummary;
import com.qualara.datamodel.dataSummaries.Percentile;
import com.qualara.datamodel.dataSummaries.Percentiles;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DataVal.DataType;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Class DEUtility.
 */
public class DEUtility {

	/**
	 * Used only by parseFieldPairList, to log at debug level the field pairs it drops as repeats.
	 */
	private static final Logger log = LogManager.getLogger(DEUtility.class);

	/**
	 * Starts at 0 and is only advanced by createTmpFileName, so each name it hands out carries the
	 * next number for the life of the loaded class.
	 */
	private static int tmpFileCount = 0;

	/**
	 * Convert to double.
	 * 
	 * @param s
	 *            the s
	 * @return the double
	 */
	public static double convertToDouble(String s) {
		// Stays missing when the string holds any character outside the allowed set, or when
		// parsing fails.
		double value = MissingValue.getMissing();
		boolean isNumeric = true;
		// The string must not be null, because its length is read before any check.
		int len = s.length();

		// The pre-scan lets through only digits, '.', 'e', 'E', '+', '-', ',', space and tab, so
		// "abc" stops at 'a' and returns missing without trying to parse. Passing the scan does
		// not make the string parseable: "1,000" passes it, but Double.parseDouble rejects the
		// comma, so that string reaches the catch and also returns missing.
		for (int i = 0; i < len; i++) {
			char c = s.charAt(i);
			if (!((c <= '9' && c >= '0') || c == '.' || c == 'e' || c == 'E'
					|| c == '-' || c == '+' || c == ',' || c == ' ' || c == '\t')) {
				isNumeric = false;
				break;
			}
		}

		if (isNumeric) {
			try {
				// Double.parseDouble trims surrounding whitespace, so " 42 " gives 42.0 and
				// "1.5e3" gives 1500.0. An empty string passes the scan but throws here, so it
				// also comes back as missing.
				value = Double.parseDouble(s);
			} catch (Exception e) {
			}
		}

		return value;
	}

	/**
	 * Creates the tmp file name.
	 * 
	 * @return the string
	 */
	// Creates a tmp file name
	public static String createTmpFileName() {
		// The post-increment uses the current count and then advances it, so the first call
		// returns "DE_TMP_FILE_0" and the second returns "DE_TMP_FILE_1".
		return "DE_TMP_FILE_" + (tmpFileCount++);
	}

	/**
	 * Copy encode info.
	 * 
	 * @param srcEncoder
	 *            the src encoder
	 * @param desEncoder
	 *            the des encoder
	 */
	public static void copyEncodeInfo(Encoder srcEncoder, Encoder desEncoder) {
		// Copies the scalar settings first: the two include flags and the valid interval.
		desEncoder.setIncludeNotValid(srcEncoder.isIncludeNotValid());
		desEncoder.setIncludeUMissing(srcEncoder.isIncludeUMissing());
		desEncoder.setValidInterval(srcEncoder.getValidInterval());

		// Each of the source's missing intervals is handed to the destination through
		// addMissingInterval. A null list adds nothing.
		List<Interval> missIntervals = srcEncoder.getMissingIntervals();
		if (missIntervals != null) {
			for (Interval interval : missIntervals) {
				desEncoder.addMissingInterval(interval);
			}
		}

		// Missing values are paired with labels by position.
		List<DataVal> missValues = srcEncoder.getMissingValues();
		List<String> missLabels = srcEncoder.getMissingValueLabels();
		if (missValues != null) {
			int i = 0;
			for (DataVal value : missValues) {

				String label = null;
				// A value whose index has no label gets a null label. This happens when the label
				// list is null or shorter. For example, with 3 values and 2 labels, the third
				// value is added with a null label.
				if (missLabels != null && i < missLabels.size()) {
					label = missLabels.get(i);
				}

				desEncoder.addMissingValue(value, label);
				i++;
			}
		}
	}

	/**
	 * Checks if is valid statistics.
	 * 
	 * @param statList
	 *            the stat list
	 * @param expectSize
	 *            the expect size
	 * @return true, if is valid statistics
	 */
	public static boolean isValidStatistics(List<?> statList, int expectSize) {
		// Valid means the list holds exactly expectSize entries and none of them is null. A null
		// list counts as valid only when expectSize is 0. For example, expectSize 3 with [a, null,
		// c] gives false, and so does expectSize 2 with [a, b, c].
		boolean result = true;

		if (statList != null) {
			if (statList.size() != expectSize) {
				result = false;
			} else {
				for (Object obj : statList) {
					if (obj == null) {
						result = false;
						break;
					}
				}
			}
		} else if (expectSize != 0) {
			result = false;
		}

		return result;
	}

	/**
	 * Checks if is valid statistics.
	 * 
	 * @param statMatrix
	 *            the stat matrix
	 * @param flagMatrix
	 *            the flag matrix
	 * @return true, if is valid statistics
	 */
	public static boolean isValidStatistics(DESymMatrix<?> statMatrix,
			DESymMatrix<Boolean> flagMatrix) {
		// Valid means every cell flagged true in flagMatrix holds a non-null statistic. Cells
		// flagged false or null may be empty. The flag matrix must not be null when statMatrix is
		// given, because its dimension is read. When statMatrix itself is null, the result is
		// valid only if no flag is true.
		boolean result = true;

		if (statMatrix != null) {
			if (statMatrix.getDim() != flagMatrix.getDim()) {
				result = false;
			} else {
				// Iterating the flag matrix yields (row, column, flag) tuples. The row and column
				// are used directly as coordinates into statMatrix, so both matrices must share
				// the same indexing.
				for (Tuple3<Integer, Integer, Boolean> tup3 : flagMatrix) {
					if (tup3.third != null && tup3.third.booleanValue() == true
							&& statMatrix.get(tup3.first, tup3.second) == null) {
						result = false;
						break;
					}
				}
			}
		} else {
			if (hasTrueValue(flagMatrix)) {
				result = false;
			}
		}

		return result;
	}

	/**
	 * Checks if is valid statistics.
	 * 
	 * @param statMatrix
	 *            the stat matrix
	 * @param flagMatrix
	 *            the flag matrix
	 * @return true, if is valid statistics
	 */
	public static boolean isValidStatistics(DERectMatrix<?> statMatrix,
			DERectMatrix<Boolean> flagMatrix) {
		// Works like the symmetric overload, except the shape check compares both the row count
		// and the column count. A 2x3 statistics matrix against a 3x2 flag matrix is invalid
		// before any cell is looked at.
		boolean result = true;

		if (statMatrix != null) {
			if (statMatrix.getNumRows() != flagMatrix.getNumRows()
					|| statMatrix.getNumCols() != flagMatrix.getNumCols()) {
				result = false;
			} else {
				for (Tuple3<Integer, Integer, Boolean> tup3 : flagMatrix) {
					if (tup3.third != null && tup3.third.booleanValue() == true
							&& statMatrix.get(tup3.first, tup3.second) == null) {
						result = false;
						break;
					}
				}
			}
		} else {
			if (hasTrueValue(flagMatrix)) {
				result = false;
			}
		}

		return result;
	}

	/**
	 * Checks if is numeric storage.
	 * 
	 * @param storage
	 *            the storage
	 * @return true, if is numeric storage
	 */
	public static boolean isNumericStorage(VariableStorage storage) {
		// Date, Time and Timestamp count as numeric alongside Integer and Real. String and any
		// other storage count as non-numeric.
		switch (storage) {
		case Integer:
		case Real:
		case Date:
		case Time:
		case Timestamp:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Checks if is string storage.
	 * 
	 * @param storage
	 *            the storage
	 * @return true, if is string storage
	 */
	public static boolean isStringStorage(VariableStorage storage) {
		return (storage == VariableStorage.String);
	}

	/**
	 * Make null.
	 * 
	 * @param storage
	 *            the storage
	 * @return the data val
	 */
	public static DataVal makeNull(VariableStorage storage) {
		DataVal result = null;

		// Maps each storage to the null value of the matching DataVal class. A storage with no
		// case, such as any storage other than the six listed, throws an internal-error
		// ACException.
		switch (storage) {
		case Integer:
			result = IntVal.makeNull();
			break;
		case Real:
			result = RealVal.makeNull();
			break;
		case Date:
			result = DateVal.makeNull();
			break;
		case Time:
			result = TimeVal.makeNull();
			break;
		case Timestamp:
			result = TimestampVal.makeNull();
			break;
		case String:
			result = StringVal.makeNull();
			break;
		default:
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		return result;
	}

	/**
	 * Make data val.
	 * 
	 * @param val
	 *            the val
	 * @param type
	 *            the type
	 * @return the data val
	 */
	public static DataVal makeDataVal(double val, DataType type) {
		DataVal result = null;

		if (MissingValue.isMissing(val)) {
			result = makeNull(type);
		} else {
			switch (type) {
			case INT:
				// The cast to long truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
				result = new IntVal((long) val);
				break;
			case REAL:
				result = new RealVal(val);
				break;
			case DATE:
				result = new DateVal(val);
				break;
			case TIME:
				result = new TimeVal(val);
				break;
			case TIMESTAMP:
				result = new TimestampVal(val);
				break;
			case STRING:
				// String output uses Double.toString, so 3.0 becomes "3.0" and not "3".
				result = new StringVal(Double.toString(val));
				break;
			default:
				// Types with no case here, such as opaque values, throw an internal-error
				// ACException.
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}

		return result;
	}

	/**
	 * Make null.
	 * 
	 * @param type
	 *            the type
	 * @return the data val
	 */
	public static DataVal makeNull(DataType type) {
		DataVal result = null;

		// Accepts both the plain type and its NULL_ variant, so a type taken from a null value
		// maps back to the same null value class.
		switch (type) {
		case INT:
		case NULL_INT:
			result = IntVal.makeNull();
			break;
		case REAL:
		case NULL_REAL:
			result = RealVal.makeNull();
			break;
		case DATE:
		case NULL_DATE:
			result = DateVal.makeNull();
			break;
		case TIME:
		case NULL_TIME:
			result = TimeVal.makeNull();
			break;
		case TIMESTAMP:
		case NULL_TIMESTAMP:
			result = TimestampVal.makeNull();
			break;
		case STRING:
		case NULL_STRING:
			result = StringVal.makeNull();
			break;
		default:
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		return result;
	}

	/**
	 * Parses the numeric value.
	 * 
	 * @param dataVal
	 *            the data val
	 * @return the double
	 */
	public static double parseNumericValue(DataVal dataVal) {
		double result = MissingValue.getMissing();

		// A null reference and a null value both give the missing double.
		if (dataVal != null && dataVal.isNull() == false) {
			DataType type = dataVal.getDataType();
			if (type == DataType.INT) {
				result = ((IntVal) dataVal).getVal();
			} else if (type == DataType.REAL || type == DataType.DATE
					|| type == DataType.TIME || type == DataType.TIMESTAMP) {
				// Date, time and timestamp values are read through a RealVal cast. That cast
				// succeeds only if those value classes are RealVal instances.
				result = ((RealVal) dataVal).getVal();
			} else if (type == DataType.STRING) {
				// String values go through convertToDouble, so "12" gives 12.0 and "n/a" gives
				// missing instead of an exception.
				result = convertToDouble(((StringVal) dataVal).getVal());
			} else {
				// Any other data type is rejected with an internal-error ACException.
				throw new ACException("Invalid storage of Data Value",
						ACMessages.INTERNAL_ERROR);
			}
		}

		return result;
	}

	/**
	 * Checks for true value.
	 * 
	 * @param flagMatrix
	 *            the flag matrix
	 * @return true, if successful
	 */
	public static boolean hasTrueValue(DEMatrix<Boolean> flagMatrix) {
		// A null matrix gives false. Otherwise the scan stops at the first cell whose flag is
		// non-null and true.
		boolean result = false;

		if (flagMatrix != null) {
			for (Tuple3<Integer, Integer, Boolean> tup3 : flagMatrix) {
				if (tup3.third != null && tup3.third.booleanValue() == true) {
					result = true;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * PMML data model.
	 * 
	 * @param measure
	 *            the measure
	 * @param storage
	 *            the storage
	 * @return the string
	 */
	public static String toPMMLString(MeasureLevel measure,
			VariableStorage storage) {
		// Starts from "continuous". Measure level is checked first: Continuous, Ordinal, Nominal
		// and Flag decide the result alone. Only when the measure is none of these does storage
		// decide: numeric storage gives "continuous", string storage gives "categorical", and any
		// other storage keeps the default.
		String pmmlStr = "continuous";
		if (measure == MeasureLevel.Continuous) {
			pmmlStr = "continuous";
		} else if (measure == MeasureLevel.Ordinal) {
			pmmlStr = "ordinal";
		} else if (measure == MeasureLevel.Nominal
				|| measure == MeasureLevel.Flag) {
			pmmlStr = "categorical";
		} else {
			if (isNumericStorage(storage)) {
				pmmlStr = "continuous";
			} else if (isStringStorage(storage)) {
				pmmlStr = "categorical";
			}
		}

		return pmmlStr;
	}

	/**
	 * PMML data type.
	 * 
	 * @param vstorage
	 *            the vstorage
	 * @param dttime
	 *            the dttime
	 * @return the string
	 */
	public static String toPMMLString(VariableStorage vstorage,
			DateTimeType dttime) {
		// The default is "integer". For Date, Time and Timestamp storage, the DateTimeType picks
		// the exact string, and Unknown falls back to the 1970-based form or to timeSeconds. A
		// DateTimeType that belongs to another storage keeps the default. For example, Date
		// storage with DateTimeType.Time gives "integer".
		String sdataType = "integer";

		if (vstorage == VariableStorage.String) {
			sdataType = "string";
		} else if (vstorage == VariableStorage.Integer) {
			sdataType = "integer";
		} else if (vstorage == VariableStorage.Real) {
			sdataType = "double";
		} else if (vstorage == VariableStorage.Date) {
			if (dttime == DateTimeType.Unknown) {
				sdataType = "dateDaysSince[1970]";
			} else if (dttime == DateTimeType.Date) {
				sdataType = "date";
			} else if (dttime == DateTimeType.DateDaysSince_0) {
				sdataType = "dateDaysSince[0]";

			} else if (dttime == DateTimeType.DateDaysSince_1960) {
				sdataType = "dateDaysSince[1960]";

			} else if (dttime == DateTimeType.DateDaysSince_1970) {
				sdataType = "dateDaysSince[1970]";

			} else if (dttime == DateTimeType.DateDaysSince_1980) {
				sdataType = "dateDaysSince[1980]";
			}
		} else if (vstorage == VariableStorage.Time) {
			if (dttime == DateTimeType.Unknown) {
				sdataType = "timeSeconds";
			} else if (dttime == DateTimeType.Time) {

				sdataType = "time";
			} else if (dttime == DateTimeType.TimeSeconds) {
				sdataType = "timeSeconds";
			}

		} else if (vstorage == VariableStorage.Timestamp) {
			if (dttime == DateTimeType.Unknown) {
				sdataType = "dateTimeSecondsSince[1970]";
			} else if (dttime == DateTimeType.Datetime) {
				sdataType = "dateTime";
			} else if (dttime == DateTimeType.DateTimeSecondsSince_0) {
				sdataType = "dateTimeSecondsSince[0]";
			} else if (dttime == DateTimeType.DateTimeSecondsSince_1960) {
				sdataType = "dateTimeSecondsSince[1960]";
			} else if (dttime == DateTimeType.DateTimeSecondsSince_1970) {
				sdataType = "dateTimeSecondsSince[1970]";
			} else if (dttime == DateTimeType.DateTimeSecondsSince_1980) {
				sdataType = "dateTimeSecondsSince[1980]";
			}
		}

		return sdataType;
	}

	/**
	 * Gets the recommend fields.
	 * 
	 * @param fieldSettings
	 *            the field settings
	 * @param varList
	 *            the var list
	 * @return the recommend fields
	 */
	public static Map<String, List<String>> getRecommendFields(
			FieldSettings fieldSettings, DEVarList varList) {
		// Builds one entry per target index, keyed by the target's name. Each entry lists the
		// inputs not excluded for that target, named as they appear after BDP for that target. A
		// target with every input excluded maps to an empty list. Because the result is a HashMap,
		// target order is not kept.
		Map<String, List<String>> recommendFields = new HashMap<String, List<String>>();
		for (Integer targetIndex : fieldSettings.getTargetIndexList()) {
			String targetName = varList.getVar(targetIndex).getName();
			List<String> inputNames = new ArrayList<String>();
			for (Integer inputIndex : fieldSettings.getInputIndexList()) {
				DEVariable var = varList.getVar(inputIndex);
				if (var.isExcludedForBDP(targetIndex) == false) {
					inputNames.add(var.getFieldNameAfterBdp(targetIndex));
				}
			}
			recommendFields.put(targetName, inputNames);
		}

		return recommendFields;
	}

	/**
	 * Generate shared data.
	 * 
	 * @param name
	 *            the name
	 * @param data
	 *            the data
	 * @return the tuple2
	 */
	public static Tuple2<String, InputStream> generateSharedData(String name,
			ACSerializable data) {
		// Serializes the whole object into memory first and then exposes the bytes as a fresh
		// input stream paired with the given name. A write failure is wrapped as a
		// SERIALIZATION_ERROR ACException, and no partial stream is returned.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		DataOutput dataOutput = new DataOutputStream(outStream);
		try {
			data.writeObject(dataOutput);
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}

		ByteArrayInputStream inStream = new ByteArrayInputStream(outStream
				.toByteArray());
		return new Tuple2<String, InputStream>(name, inStream);
	}

	/**
	 * Gets the name suffix.
	 * 
	 * @param type
	 *            the type
	 * @return the name suffix
	 */
	public static String getNameSuffix(TransformType type) {
		// A transform type with no case keeps "_?". FEATURE_SELECTION maps to an empty suffix.
		String result = "_?";
		switch (type) {
		case DATE_TIME:
			result = "_DateTimeTrans";
			break;
		case OUTLIER:
			result = "_OutlierTrans";
			break;
		case TRIM:
			result = "_TrimTrans";
			break;
		case TREAT_MISSING_AS_CATEGORY:
			result = "_MissAsCatTrans";
			break;
		case ZERO_INFLATION:
			result = "_ZeroInflationTrans";
			break;
		case EQUAL_FREQUENCY_BINNING:
			result = "_BinningTrans";
			break;
		case FEATURE_SELECTION:
			result = "";
			break;
		case MISSING_IMPUTING:
			result = "_MissImputeTrans";
			break;
		case SUPERVISED_MERGE:
			result = "_SupMergeTrans";
			break;
		}
		return result;
	}

	/**
	 * To double array.
	 * 
	 * @param arr
	 *            the arr
	 * @return the double[]
	 */
	public static double[] toDoubleArray(List<Double> arr) {
		// A null list gives a null array and an empty list gives an empty array. Each Double is
		// unboxed, so a null element throws a NullPointerException.
		double[] result = null;

		if (arr != null) {
			result = new double[arr.size()];
			int i = 0;
			for (Double d : arr) {
				result[i] = d;
				i++;
			}
		}

		return result;
	}

	/**
	 * To int array.
	 * 
	 * @param arr
	 *            the arr
	 * @return the int[]
	 */
	public static int[] toIntArray(List<Integer> arr) {
		int[] result = null;

		if (arr != null) {
			result = new int[arr.size()];
			int i = 0;
			for (Integer d : arr) {
				result[i] = d;
				i++;
			}
		}

		return result;
	}

	/**
	 * To long array.
	 * 
	 * @param arr
	 *            the arr
	 * @return the long[]
	 */
	public static long[] toLongArray(List<Long> arr) {
		long[] result = null;

		if (arr != null) {
			result = new long[arr.size()];
			int i = 0;
			for (Long d : arr) {
				result[i] = d;
				i++;
			}
		}

		return result;
	}

	/**
	 * Contains.
	 * 
	 * @param list
	 *            the list
	 * @param object
	 *            the object
	 * @return true, if successful
	 */
	public static boolean contains(
			List<com.qualara.ac.acbase.tuple.Tuple2<String, String>> list,
			com.qualara.ac.acbase.tuple.Tuple2<String, String> object) {
		// Matching ignores order within the pair: ("a","b") matches ("b","a") as well as
		// ("a","b"). Neither the list nor the names inside the tuples may be null, because equals
		// is called on them.
		boolean result = false;

		for (com.qualara.ac.acbase.tuple.Tuple2<String, String> tup2 : list) {
			if ((tup2.first.equals(object.first) && tup2.second
					.equals(object.second))
					|| (tup2.first.equals(object.second) && tup2.second
							.equals(object.first))) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Parses the field pair list.
	 * 
	 * @param parameters
	 *            the parameters
	 * @param paramName
	 *            the param name
	 * @return the list
	 */
	public static List<com.qualara.ac.acbase.tuple.Tuple2<String, String>> parseFieldPairList(
			Parameters parameters, String paramName) {
		// Each element of the list parameter is a struct whose two string members sit under the
		// keys "0" and "1". This is the same layout that createFieldPairListParam produces.
		List<com.qualara.ac.acbase.tuple.Tuple2<String, String>> fieldPairList = new ArrayList<com.qualara.ac.acbase.tuple.Tuple2<String, String>>();

		Parameter param = parameters.getParameter(paramName);
		ListParamValue listValues = (ListParamValue) param.getValue();
		for (ParamValue paramValue : listValues) {
			StructParamValue structValue = (StructParamValue) paramValue;

			Parameter firstVarParam = structValue.get("0");
			String firstVarName = ((StringParamValue) firstVarParam.getValue())
					.getValue();

			Parameter secondVarParam = structValue.get("1");
			String secondVarName = ((StringParamValue) secondVarParam
					.getValue()).getValue();

			// Pairs with a null or empty name, and pairs naming the same field twice, are skipped
			// without notice.
			if (firstVarName != null && !firstVarName.isEmpty()
					&& secondVarName != null && !secondVarName.isEmpty()
					&& !firstVarName.equals(secondVarName)) {
				com.qualara.ac.acbase.tuple.Tuple2<String, String> pair = new com.qualara.ac.acbase.tuple.Tuple2<String, String>(
						firstVarName, secondVarName);
				// Repeats are detected without regard to order, so ("x","y") followed by ("y","x")
				// keeps only the first. Because contains scans the whole list, the work grows with
				// the square of the number of pairs.
				if (!contains(fieldPairList, pair)) {
					fieldPairList.add(pair);
				} else {
					log.debug("[Replicated]" + pair.first + " : " + pair.second);
				}
			}
		}

		return fieldPairList;
	}

	/**
	 * Creates the container channel.
	 * 
	 * @param containerList
	 *            the container list
	 * @param channelName
	 *            the channel name
	 * @return the container channel
	 */
	public static ContainerChannel createContainerChannel(
			final List<ReadableContainer> containerList, final String channelName) {
		// Each call to getContainerIterator starts a new iterator over the same list, so the
		// channel can be walked more than once. Changes made to the list afterwards are seen by
		// later walks.
		return new ContainerChannel() {
			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {
					final Iterator<ReadableContainer> itc = containerList
							.iterator();

					public float getProgress() {
						// Progress is reported as complete at all times, because the containers
						// are already in memory.
						return 1.0f;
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
	 * Simulate serializtion.
	 * 
	 * @param obj
	 *            the obj
	 * @return the object
	 */
	public static Object simulateSerializtion(ACSerializable obj) {
		// Builds a copy by writing the object's serialized form and reading it back into a new
		// instance of the same runtime class. The copy therefore holds only what writeObject
		// writes. The class needs an accessible no-argument constructor, or the reflection failure
		// surfaces as a SERIALIZATION_ERROR. A null input returns null.
		ACSerializable result = null;

		if (obj != null) {
			Class<? extends ACSerializable> clazz = obj.getClass();
			try {
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				DataOutput dataOutput = new DataOutputStream(os);
				obj.writeObject(dataOutput);

				InputStream is = new ByteArrayInputStream(os.toByteArray());
				DataInput dataInput = new DataInputStream(is);
				result = clazz.newInstance();
				result.readObject(dataInput);
			} catch (IOException e) {
				throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
			} catch (InstantiationException e) {
				throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
			} catch (IllegalAccessException e) {
				throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
			}
		}

		return result;
	}

	/**
	 * Gets the derive distributions from crosstabulation.
	 * 
	 * @param crossTable
	 *            the cross table
	 * @param cat1Dist
	 *            the cat1 dist
	 * @param cat2Dist
	 *            the cat2 dist
	 */
	public static void getDeriveDistributionsFromCrosstabulation(
			Crosstabulation crossTable, double[] cat1Dist, double[] cat2Dist) {

		// Adds each cell weight to both its row total and its column total. The arrays are added
		// to, not reset, so they should start at zero and be at least as long as the row and
		// column counts. For example, the table [[1,2],[3,4]] adds [3,7] to cat1Dist and [4,6] to
		// cat2Dist.
		for (int i = 0; i < crossTable.getNumRows(); i++) {
			for (int j = 0; j < crossTable.getNumCols(); j++) {
				double w = crossTable.get(i, j);
				cat1Dist[i] += w;
				cat2Dist[j] += w;
			}
		}

	}

	/**
	 * Have same categories.
	 * 
	 * @param varA
	 *            the var a
	 * @param varB
	 *            the var b
	 * @return true, if successful
	 */
	public static boolean haveSameCategories(Variable varA, Variable varB) {
		// Two variables have the same categories when their counts match and every category of A,
		// decoded by index and re-encoded by B, gives a non-missing code. Order does not matter: A
		// {x,y} and B {y,x} give true. If A has 2 categories and B has 3, the result is false
		// without any encoding.
		boolean result = false;

		Encoder varAEncoder = varA.getEncoder();
		Encoder varBEncoder = varB.getEncoder();
		int numOfA = varAEncoder.getNumOfCategories();
		int numOfB = varBEncoder.getNumOfCategories();

		if (numOfA == numOfB) {
			result = true;

			for (int i = 0; i < numOfA; i++) {
				double encVal = varBEncoder
						.encodeConst(varAEncoder.decode(i));

				if (MissingValue.isMissing(encVal)) {
					result = false;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Trim blanks.
	 * 
	 * @param str
	 *            the str
	 * @param trimType
	 *            the trim type
	 * @return the string
	 */
	public static String trimBlanks(String str, TrimType trimType) {
		// With NONE, the input comes back untouched, including null.
		if (trimType == TrimType.NONE) {
			return str;
		}

		String result = null;
		if (str != null) {
			// For an empty string, end starts at -1, below start, so the result is "".
			int len = str.length();
			int start = 0;
			int end = len - 1;

			if (trimType == TrimType.TRIM_LEAD || trimType == TrimType.TRIM_BOTH) {
				// The leading pass moves start past spaces and tabs. The trailing pass below never
				// moves end below start, so an all-blank string leaves end less than start.
				for (; start <= end; start++) {
					if (isBlank(str.charAt(start)) == false) {
						break;
					}
				}
			}

			if (trimType == TrimType.TRIM_END || trimType == TrimType.TRIM_BOTH) {
				for (; end >= start; end--) {
					if (isBlank(str.charAt(end)) == false) {
						break;
					}
				}
			}

			// For example, "  ab\t" with TRIM_BOTH ends with start 2 and end 3, giving "ab", while
			// "   " gives "". Only space and tab count as blank, so a newline is kept.
			if (end < start) {
				return "";
			} else {
				return str.substring(start, end + 1);
			}
		}

		// Reached only when str is null, so a null input gives null for every trim type except
		// NONE.
		return result;
	}

	/**
	 * Checks for blanks.
	 * 
	 * @param str
	 *            the str
	 * @param trimType
	 *            the trim type
	 * @return true, if successful
	 */
	public static boolean hasBlanks(String str, TrimType trimType) {
		// Looks only at the end characters that the trim type would remove, so true means
		// trimBlanks would change the string. Inner blanks do not count: "a b" is false with
		// TRIM_BOTH. Null, empty and NONE all give false.
		boolean result = false;
		if (str != null && !str.isEmpty()) {
			int len = str.length();

			switch (trimType) {
			case TRIM_END:
				result = isBlank(str.charAt(len - 1));
				break;
			case TRIM_LEAD:
				result = isBlank(str.charAt(0));
				break;
			case TRIM_BOTH:
				result = isBlank(str.charAt(0))
						|| isBlank(str.charAt(len - 1));
				break;
			default:
				result = false;
				break;
			}
		}

		return result;
	}

	/**
	 * Checks if is blank.
	 * 
	 * @param ch
	 *            the ch
	 * @return true, if is blank
	 */
	private static boolean isBlank(char ch) {
		return ch == ' ' || ch == '\t';
	}

	/**
	 * Write stat xml2 container.
	 * 
	 * @param settings
	 *            the settings
	 * @param service
	 *            the service
	 * @param dataModel
	 *            the data model
	 * @param deResults
	 *            the de results
	 * @param parameters
	 *            the parameters
	 * @param outputContainers
	 *            the output containers
	 */
	public static void writeStatXML2Container(DESettings settings,
			ContainerService service, DataModel dataModel, DEResults deResults,
			MutableParameters parameters, List<ReadableContainer> outputContainers) {
		// The order is: build the container with its mime type, open it, create its single entry,
		// write, close the XML writer and entry stream, close the container, and only then add its
		// readable form to the output list. Any exception while writing becomes a
		// STATXML_EXPORT_ERROR, and no container is added.
		MetaData meta = new MetaData(new Tuple2<String, String>("mime-type",
				MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType()));
		WritableContainer writableContainer = service.buildContainer(
				"StatXML", meta);
		writableContainer.open();

		OutputStream os = writableContainer
				.createEntry(new ContainerEntry("StatXML.xml", meta));

		XMLStreamWriter xmlWriter = null;

		try {
			xmlWriter = XMLHelper.newXMLStreamWriter(os);
			DEStatXMLWriter statXMLWriter = new DEStatXMLWriter(xmlWriter,
					dataModel, deResults.getVarList(), parameters,
					settings.getFieldSettings());

			// The results must be set before buildStatXML, because the writer produces the
			// document from them.
			statXMLWriter.setDEResults(deResults);

			// Here, to generate and wrote the statxml
			statXMLWriter.buildStatXML();

			// The writer is flushed and closed before the entry stream and container are closed,
			// so buffered XML reaches the entry.
			xmlWriter.flush();

			xmlWriter.close();
			os.close();

			writableContainer.close();
		} catch (Exception e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}

		outputContainers.add(writableContainer.asReadableContainer());
	}

	/**
	 * Write pmml2 container.
	 * 
	 * @param settings
	 *            the settings
	 * @param service
	 *            the service
	 * @param appInfo
	 *            the app info
	 * @param deResults
	 *            the de results
	 * @param outputContainers
	 *            the output containers
	 */
	public static void writePMML2Container(DESettings settings,
			ContainerService service, ApplicationInfo appInfo,
			DEResults deResults, List<ReadableContainer> outputContainers) {
		// Follows the same build, open, write, close and add sequence as writeStatXML2Container.
		// Here an ACException raised while writing is rethrown as it is, to keep its own message.
		// Every other exception, including one from entry creation, becomes a PMML_EXPORT_ERROR.
		MetaData meta = new MetaData(new Tuple2<String, String>("mime-type",
				MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType()));
		WritableContainer writableContainer = service.buildContainer(
				"PMML", meta);
		writableContainer.open();

		try {
			OutputStream os = writableContainer
					.createEntry(new ContainerEntry("PMML.xml", meta));
			XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(os);

			DEPMMLWriter pmmlWriter = new DEPMMLWriter(xmlWriter,
					settings.getFieldSettings(), deResults.getVarList());

			pmmlWriter.setAppInfo(appInfo);

			// The application info must be set before build is called.
			pmmlWriter.build();

			xmlWriter.flush();
			xmlWriter.close();
			os.close();

			writableContainer.close();
		} catch (ACException e) {
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}

		outputContainers.add(writableContainer.asReadableContainer());
	}

	/**
	 * Write stream container.
	 * 
	 * @param outputContainers
	 *            the output containers
	 * @param service
	 *            the service
	 * @param mimeType
	 *            the mime type
	 * @param cotainerName
	 *            the cotainer name
	 * @param entryName
	 *            the entry name
	 * @param tidWriter
	 *            the tid writer
	 */
	public static void writeStreamContainer(
			List<ReadableContainer> outputContainers, ContainerService service,
			String mimeType, String cotainerName, String entryName,
			TIDJsonWriter tidWriter) {
		// Writes a single entry whose bytes come from tidWriter.export. The readable container is
		// added to the output list inside the try, so nothing is added when export fails. Non-AC
		// failures become INTERNAL_ERROR.
		MetaData meta = new MetaData(new Tuple2<String, String>("mime-type",
				mimeType));
		WritableContainer writableContainer = service.buildContainer(
				cotainerName, meta);
		writableContainer.open();

		OutputStream os = null;
		try {
			os = writableContainer.createEntry(new ContainerEntry(entryName,
					meta));
			tidWriter.export(os);

			os.flush();
			os.close();

			writableContainer.close();

			outputContainers.add(writableContainer.asReadableContainer());
		} catch (ACException e) {
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}

	/**
	 * Write json2 container.
	 * 
	 * @param settings
	 *            the settings
	 * @param service
	 *            the service
	 * @param params
	 *            the params
	 * @param deResults
	 *            the de results
	 * @param outputContainers
	 *            the output containers
	 */
	public static void writeJson2Container(DESettings settings,
			ContainerService service, Parameters params,
			DEResults deResults, List<ReadableContainer> outputContainers) {
		// runTimeIntervalDetection stores a result list only when time samples exist, so without
		// them no JSON container is produced.
		if (deResults.getTiDetectedResultList() != null) {
			TIDJsonWriter tidWriter = new TIDJsonWriter(
					deResults.getTimeVarSortTypeList(),
					deResults.getTiDetectedResultList(),
					deResults.getTiDataQualityInfo(),
					settings.getTidSettings(), params,
					deResults.getVarList());

			// The JSON goes into a container named "JSON" as the entry "TIME_INTERVAL.json".
			writeStreamContainer(outputContainers, service,
					MimeType.APPLICATION_JSON.getMimeType(), "JSON",
					"TIME_INTERVAL.json", tidWriter);
		}
	}
	
	private static void writeWAContainer(DESettings settings,
			ContainerService service, Parameters params,
			DEResults deResults, List<ReadableContainer> outputContainers) {
		// Input and target names are collected in variable-list order. Variables with any other
		// role are left out.
		List<String> inputFieldList = new ArrayList<String>();
		for(Variable var : deResults.getVarList().asList()){
			if(var.getRole().equals(VariableRole.Input)){
				inputFieldList.add(var.getName());
			}
		}
		
		List<String> targetFieldList = new ArrayList<String>();
		for(Variable var : deResults.getVarList().asList()){
			if(var.getRole().equals(VariableRole.Target)){
				targetFieldList.add(var.getName());
			}
		}
		
		MetaData meta = new MetaData(new Tuple2<String, String>("mime-type",
				MimeType.APPLICATION_VND_SPSS_DATASTREAM_BIN.getMimeType()));
		WritableContainer writableContainer = service.buildContainer(
				"Descriptive", meta);
		writableContainer.open();

		OutputStream os = null;
		try {
			os = writableContainer.createEntry(new ContainerEntry("Descriptive",
					meta));
			
			DataOutputStream dos = new DataOutputStream(os);
			// The input list is written first and the target list second, so a reader of this
			// entry must read them in the same order.
			ACSerializationUtils.writeStringList(inputFieldList, dos);
			ACSerializationUtils.writeStringList(targetFieldList, dos);
			
			os.flush();
			os.close();

			writableContainer.close();

			outputContainers.add(writableContainer.asReadableContainer());
		} catch (Exception e) {
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}
	
	/**
	 * write descriptive data Object to bin file
	 * @param settings
	 * @param service
	 * @param dataModel
	 * @param params
	 * @param deResults
	 * @param outputContainers
	 */
	
	public static void writeDESRFContainer(DESettings settings,
			ContainerService service, DataModel dataModel, Parameters params,
			DEResults deResults, List<ReadableContainer> outputContainers) {
		// The univariate statistics are pushed into the helper before createDataModel, because
		// generateSRFResult reads each field's counts and summaries from the resulting data model.
		// The model passed in is replaced by the one the helper returns.
		DataModelHelper dataModelHelper = new DataModelHelper(params,
				settings.getFieldSettings(), deResults.getVarList());
		dataModelHelper.setUnivariateStatistics(deResults.getScaCountStatList(),
				deResults.getScaUniStatList(), deResults.getScaOrdStatList(),
				deResults.getCatCountStatList(), deResults.getCatUniStatList());
		dataModel = dataModelHelper.createDataModel(dataModel);
		
		MetaData meta = new MetaData(new Tuple2<String, String>("mime-type",
				MimeType.APPLICATION_VND_SPSS_DATASTREAM_BIN.getMimeType()));
		WritableContainer writableContainer = service.buildContainer(
				"Descriptive", meta);
		writableContainer.open();

		OutputStream os = null;
		try {
			os = writableContainer.createEntry(new ContainerEntry("Descriptive",
					meta));
			// The summary object is built only after the entry is open. A failure in either step
			// is reported through the same catch handlers.
			DESRFResult result = DEUtility.generateSRFResult(deResults, dataModel, settings);
			
			result.writeObject(new DataOutputStream(os));
			
			os.flush();
			os.close();

			writableContainer.close();
			
			System.out.println("here");
		} catch (ACException e) {
			throw e;
		}catch (Exception e) {
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}

		outputContainers.add(writableContainer.asReadableContainer());
	}
	
	/**
	 * Builds one DEField per field that has a role other than NONE and has a field summary, taking
	 * its counts, median, first-target cut points and continuous or discrete summary from the data
	 * model. It then adds one bivariate summary per flagged categorical-categorical, scale-scale
	 * and scale-by-categorical pair that has an interest object with an association sign.
	 */
	public static DESRFResult generateSRFResult(DEResults deResults, DataModel dataModel, DESettings settings){
		
		DEFeilds deFields = null;
		Fields fileds = dataModel.getFields();
		Map<String, DEField> fields = new LinkedHashMap<String, DEField>();
		Map<String,Integer> fieldPos = new LinkedHashMap<String,Integer>();
		Map<Integer,String> posField = new LinkedHashMap<Integer,String>();	
		VarList varList = deResults.getVarList();
		for(Field field: fileds){
			String name = field.getName();
			String measure = field.getMeasure().toString();
			String role = field.getRole().toString();
			// Fields with role NONE, and fields without a summary in the data model, get no entry.
			if(field.getRole() == Role.NONE){
				continue;
			}
			if(dataModel.getDataSummaries().getFieldSummaries().getFieldSummary(name) == null){
				continue;
			}
			// The variable is looked up by the data model field's name, so every kept field needs
			// a matching variable in the results.
			DEVariable deVar = deResults.getVarList().getVar(name);
			// A derived variable is reported under the name of the variable it refers to. The
			// summary lookup, the position lookup and the map keys below all use that name. If two
			// fields resolve to the same name, the later one replaces the earlier entry in fields
			// and fieldPos.
			if(deVar.isDerived()){
				String referVarName = deVar.getReferVarName();
				name = referVarName;
			}
			//get the binning list 
			List<Double> cutPoints = null;
			// Only the first target's binning rules are used; an empty target list gives no cut
			// points.
			List<Integer> targetIndexList = settings.getFieldSettings().getTargetIndexList();
			List<TransformRule> bdpRules = targetIndexList.isEmpty() ? null
					: deVar.getTransformRules().getBDPRules(targetIndexList.get(0));
			if(bdpRules != null){
				// If several equal-frequency binning rules are present, the cut points of the last
				// one are kept.
				for(TransformRule  rule:bdpRules){
					if(rule.getType().equals(TransformType.EQUAL_FREQUENCY_BINNING)){
						cutPoints = ((BinningRule)rule).getCutPoints();
					}
				}
			}
			
			DEDiscreteSummary discreteSummary = null;
			DEContinuousSummary continuousSummary = null;
			FieldSummary originalSummary = dataModel.getDataSummaries().getFieldSummaries().getFieldSummary(name);
			
			double validCount = originalSummary.getValidCount();
			double unweightedValid = originalSummary.getUnweightedValid();
			double invalidCount = originalSummary.getInvalidCount();
			double missingCount = originalSummary.getMissingCount();
			
			// Stays NaN unless there are continuous statistics and one of the percentiles has a
			// rank exactly equal to 0.5. The first such percentile supplies the score.
			double halfRankScore = Double.NaN;
			if(originalSummary.getContinuousStatisticsExt()!=null){
				Percentiles percList = originalSummary.getContinuousStatisticsExt().getPercentiles();
				Iterator<Percentile> iter = percList.iterator();
				while(iter.hasNext()){
					Percentile perct = iter.next();
					if(perct.getRank()==0.5){
						halfRankScore = perct.getScore();
						break;
					}
				}
			}
			
			if(originalSummary != null && originalSummary.getContinuousStatisticsExt()!= null){
				ContinuousStat stat = originalSummary.getContinuousStatisticsExt();
				// Each statistic that the summary leaves null becomes NaN, so the summary always
				// receives eight doubles.
				double min = stat.getMinimum() == null ? Double.NaN : stat.getMinimum();
				double max = stat.getMaximum() ==null ? Double.NaN : stat.getMaximum();
				double range = stat.getRange() == null ? Double.NaN : stat.getRange();
				double mean = stat.getMean() ==null ? Double.NaN : stat.getMean();
				double variance = stat.getVariance() ==null ? Double.NaN :stat.getVariance();
				double stdDev = stat.getStdDev() ==null ? Double.NaN : stat.getStdDev();
				double stdErrMean = stat.getStdErrMean() ==null ? Double.NaN : stat.getStdErrMean();
				double cv = stat.getCoefficientVariation() ==null ? Double.NaN : stat.getCoefficientVariation();
				continuousSummary =  new DEContinuousSummary(min, max, range, 
						mean, variance, stdDev, stdErrMean, cv );
			}
			
			if(originalSummary != null && originalSummary.getDiscreteStatisticsExt() != null){
				DiscreteStat stat = originalSummary.getDiscreteStatisticsExt();
				Iterable<Category> list = stat.getDistributionSummary().getCategories();
				List<DECategory> deCatList = new ArrayList<DECategory>();
				for(Category cate: list){
					// A category's count is narrowed with intValue, which drops any fraction, so a
					// weighted count of 12.7 is stored as 12. A null count stays null.
					deCatList.add(new DECategory(cate.getValue(), cate.getCount() == null ? null : cate.getCount().intValue(), cate.getPercentage()));
				}
				discreteSummary = new DEDiscreteSummary(deCatList,stat.getDistributionSummary().isDiscrete(),
						stat.getDistributionSummary().isMaxCatsExceeded());
			}
			
			
			DEField deField = new DEField(name, measure, role, validCount, unweightedValid, 
					invalidCount, missingCount, halfRankScore, cutPoints, discreteSummary, continuousSummary);
			// The position comes from the data model by name. fieldPos and posField are kept as
			// inverse maps of each other.
			int pos =dataModel.getFields().getFieldPos(name);
			fields.put(name, deField);
			fieldPos.put(name, pos);
			posField.put(pos, name);
		}
		deFields = new DEFeilds(fields, fieldPos, posField);	
		
		//the bivariate summaries
		DEBivariateSummaries bivSummaries = null;
		List<DEBivariateSummary> deBivSumList = new ArrayList<DEBivariateSummary>();	
		FieldSettings fieldSettings = settings.getFieldSettings();
		List<Integer> catIndexList= fieldSettings.getCatIndexList();
		List<Integer> scaIndexList = fieldSettings.getScaIndexList();
		
		// the interestingness between categorical and categorical 
		for (Tuple3<Integer, Integer, Boolean> tuple3 : fieldSettings.getCatBivFlagMatrix()) {
			if (tuple3.third != null && tuple3.third.booleanValue() == true) {
				int i = tuple3.first, j = tuple3.second;
				String fieldA =varList.getVar(catIndexList.get(i)).getName();
				String fieldB =varList.getVar(catIndexList.get(j)).getName();

				CatBivInterest bivInterest = null;
				if (deResults.getCatBivInterestMatrix() != null
						&& deResults.getCatBivInterestMatrix().get(i, j) != null) {
					bivInterest = (CatBivInterest) deResults.getCatBivInterestMatrix()
							.get(i, j);
					if (bivInterest.getAssociationsign() != null) {
						Double asso_Inte = bivInterest.getAssociationsign().getBaseInterest().getInterestingness();
						deBivSumList.add(new DEBivariateSummary(fieldA, fieldB,asso_Inte));
					}
				}
			}
		}
		
		//the interestingness between scale and scale 
		for (Tuple3<Integer, Integer, Boolean> tuple3 : fieldSettings.getScaBivFlagMatrix()){
			if (tuple3.third != null && tuple3.third.booleanValue() == true) {
				int i = tuple3.first, j = tuple3.second;
				String fieldA =varList.getVar(scaIndexList.get(i)).getName();
				String fieldB =varList.getVar(scaIndexList.get(j)).getName();
				ScaBivInterest scaBivInterest = null;
				if(deResults.getScaBivInterestMatrix() != null && deResults.getScaBivInterestMatrix().get(i, j) != null){
					scaBivInterest = (ScaBivInterest) deResults.getScaBivInterestMatrix().get(i, j);
					if (scaBivInterest.getAssociationsign() != null) {
						Double asso_Inte = scaBivInterest.getAssociationsign().getBaseInterest().getInterestingness();
						deBivSumList.add(new DEBivariateSummary(fieldA, fieldB,asso_Inte));
					}
				}
				
			}
		}
		
		//the interestingness between scale and categorical 
		for(Tuple3<Integer, Integer, Boolean> tuple3 : fieldSettings.getScaByCatFlagMatrix()){
			
			// Rows index scaIndexList and columns index catIndexList, so fieldA is always the
			// scale field and fieldB the categorical one.
			if (tuple3.third != null && tuple3.third.booleanValue() == true) {
				int i = tuple3.first, j = tuple3.second;
				String fieldA =varList.getVar(scaIndexList.get(i)).getName();
				String fieldB =varList.getVar(catIndexList.get(j)).getName();
				ScaByCatInterest mixedBivInt = null;
				if(deResults.getScaByCatInterestMatrix() != null&& deResults.getScaByCatInterestMatrix().get(i, j) != null){
					mixedBivInt = (ScaByCatInterest )deResults.getScaByCatInterestMatrix().get(i, j);
					if (mixedBivInt.getAssociationsign()!= null) {
						Double asso_Inte =mixedBivInt.getAssociationsign().getBaseInterest().getInterestingness();
						deBivSumList.add(new DEBivariateSummary(fieldA, fieldB,asso_Inte));
					}
				}
				
			}
		}
		// Pairs appear in this order: categorical pairs first, then scale pairs, then
		// scale-by-categorical pairs, each in the flag matrix's iteration order.
		bivSummaries = new DEBivariateSummaries(deBivSumList);
		DESRFResult res = new DESRFResult(deFields, bivSummaries);
		return res;
	}

	/**
	 * generate the output containers
	 * 
	 * @param settings
	 *            the settings
	 * @param service
	 *            the service
	 * @param appInfo
	 *            the app info
	 * @param dataModel
	 *            the data model
	 * @param deResults
	 *            the de results
	 * @param parameters
	 *            the parameters
	 * @param outputContainers
	 *            the output containers
	 */
	public static void writeContainers(DESettings settings,
			ContainerService service, ApplicationInfo appInfo,
			DataModel dataModel, DEResults deResults,
			MutableParameters parameters, List<ReadableContainer> outputContainers) {
		// The flag chooses between two output sets. One is PMML, StatXML, the time-interval JSON
		// when present, and the field-role container, written in that order. The other is the
		// single binary summary container.
		if (!settings.getFieldSettings().isOutputSRFBin()) {
			writePMML2Container(settings, service, appInfo, deResults,
					outputContainers);
			writeStatXML2Container(settings, service, dataModel, deResults,
					parameters, outputContainers);
			writeJson2Container(settings, service, parameters, deResults,
					outputContainers);
			writeWAContainer(settings, service, parameters, deResults, outputContainers);
		} else {
			writeDESRFContainer(settings, service, dataModel, parameters,
					deResults, outputContainers);
		}
	}

	/**
	 * Read object.
	 * 
	 * @param clazz
	 *            the clazz
	 * @param dataInput
	 *            the data input
	 * @return the ac serializable
	 */
	public static <T extends ACSerializable> T readObject(
			Class<T> clazz, DataInput dataInput) {
		T result = null;
		try {
			// The class needs an accessible no-argument constructor. Reflection and read failures
			// are both reported as SERIALIZATION_ERROR.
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
	 * Read zip object.
	 * 
	 * @param clazz
	 *            the clazz
	 * @param record
	 *            the record
	 * @return the ac serializable
	 */
	public static <T extends ACSerializable> T readZipObject(
			Class<T> clazz, Record record) {
		T result = null;
		// Field 0 must be an opaque value holding a zip archive. Reading is positioned at the
		// archive's first entry, and the object is deserialized from that entry. The buffer's
		// whole backing array is read. Any other value type gives a SERIALIZATION_ERROR.
		DataVal val = record.getField(0);
		if (DataType.OPAQUE == val.getDataType()) {
			ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
			ByteArrayInputStream inStream = new ByteArrayInputStream(
					byteBuff.array());
			ZipInputStream zis = new ZipInputStream(inStream);
			try {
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
	 * Creates the string list param.
	 * 
	 * @param paramName
	 *            the param name
	 * @param paramValues
	 *            the param values
	 * @return the parameter
	 */
	public static Parameter createStringListParam(String paramName,
			List<String> paramValues) {
		// A null list gives a parameter holding an empty list, not a missing value.
		List<ParamValue> strValues = new ArrayList<ParamValue>();
		if (paramValues != null) {
			for (String value : paramValues) {
				strValues.add(new StringParamValue(value));
			}
		}
		ListParamValue value = new ListParamValue(strValues);
		return new Parameter(paramName, value);
	}

	/**
	 * Creates the field pair list param.
	 * 
	 * @param paramName
	 *            the param name
	 * @param pairs
	 *            the pairs
	 * @return the parameter
	 */
	public static Parameter createFieldPairListParam(String paramName,
			List<Tuple2<String, String>> pairs) {
		List<ParamValue> listValues = new ArrayList<ParamValue>();

		if (pairs != null) {
			for (Tuple2<String, String> pair : pairs) {
				// Each pair is written as a struct with keys "0" and "1", the layout that
				// parseFieldPairList expects when reading it back.
				listValues.add(new StructParamValue(new Parameter[] {
						Parameter.makeStringParam("0", pair._1()),
						Parameter.makeStringParam("1", pair._2()) }));
			}
		}

		return new Parameter(paramName, new ListParamValue(listValues));
	}

	/**
	 * Gets the keyed result.
	 * 
	 * @param map
	 *            the map
	 * @return the keyed result
	 */
	@SuppressWarnings("unchecked")
	public static <T extends ACSerializable> T getKeyedResult(Map<String, ACSerializable> map) {
		// Returns the single value only when the map holds exactly one entry. Both an empty map
		// and a map with several entries give null. The cast is unchecked, so a wrong type
		// argument fails only where the caller uses the result.
		T result = null;
		if (map.size() == 1) {
			for (Map.Entry<String, ACSerializable> entry : map.entrySet()) {
				result = (T) entry.getValue();
			}
		}

		return result;
	}

	/**
	 * Generate zip custom record channel.
	 * 
	 * @param channelName
	 *            the channel name
	 * @param vals
	 *            the vals
	 * @return the custom record channel
	 */
	public static CustomRecordChannel generateZipCustomRecordChannel(
			String channelName, Map<String, ACSerializable> vals) {
		return new ZipCustomRecordChannel(channelName, vals);
	}

	/**
	 * Creates the keyed result.
	 * 
	 * @param key
	 *            the key
	 * @param object
	 *            the object
	 * @return the map
	 */
	public static Map<String, ACSerializable> createKeyedResult(String key,
			ACSerializable object) {
		// Builds a one-entry map, the shape that getKeyedResult accepts.
		Map<String, ACSerializable> results = new HashMap<String, ACSerializable>();
		results.put(key, object);

		return results;
	}

	/**
	 * Prepare shared data.
	 * 
	 * @param object
	 *            the object
	 * @return the data input
	 */
	public static DataInput prepareSharedData(ACSerializable object) {
		// Serializes fully before returning, so the caller gets a reader positioned at the first
		// byte of the object's data. A null object gives null, and a write failure becomes a
		// SERIALIZATION_ERROR.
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
	 * Verfify field index list.
	 * 
	 * @param list1
	 *            the list1
	 * @param list2
	 *            the list2
	 * @return true, if successful
	 */
	public static boolean verfifyFieldIndexList(List<Integer> list1,
			List<Integer> list2) {
		// A null list and an empty list are treated as equal. Two non-null lists must hold the
		// same indexes in the same order. For example, null against [] gives true, and [1,2]
		// against [2,1] gives false.
		boolean result = false;

		if (list1 == null && list2 == null) {
			result = true;
		} else if (list1 == null && list2 != null) {
			result = list2.isEmpty();
		} else if (list1 != null && list2 == null) {
			result = list1.isEmpty();
		} else {
			result = list1.equals(list2);
		}

		return result;
	}

	/**
	 * Run bdp.
	 * 
	 * @param settings
	 *            the settings
	 * @param deResults
	 *            the de results
	 */
	public static void runBDP(DESettings settings, DEResults deResults) {
		BDPSettings bdpSettings = settings.getBdpSettings();
		// BDP runs only when the settings ask for it, and the builder is handed deResults to work
		// on.
		if (bdpSettings.isNeedBDP()) {
			BDPBuilder bdpBuilder = new BDPBuilder(bdpSettings, settings.getFieldSettings(),deResults.getVarList());
			bdpBuilder.executeBDPAlgorithms(deResults);
		}
	}

	/**
	 * Run data interestingness.
	 * 
	 * @param settings
	 *            the settings
	 * @param deResults
	 *            the de results
	 */
	public static void runDataInterestingness(DESettings settings,
			DEResults deResults) {
		DataInterestingnessSettings diSettings = settings.getDISettings();
		// The interestingness result is stored on deResults only when the step runs. Otherwise
		// whatever was set before stays.
		if (diSettings.isNeedDI()) {
			DataInterestBuilder diBuilder = new DataInterestBuilder(diSettings,
					settings.getFieldSettings(), deResults.getVarList());
			DataInterestResult result = diBuilder
					.executeDIAlgorithms(deResults);
			deResults.setDataInterestingnessResult(result);
		}
	}

	/**
	 * Run time interval detection.
	 * 
	 * @param settings
	 *            the settings
	 * @param deResults
	 *            the de results
	 */
	public static void runTimeIntervalDetection(DESettings settings,
			DEResults deResults) {
		List<MinNSamples> sampleList = deResults.getTimeMinNSamplesList();
		// Without samples, nothing is detected and no result list is stored, so
		// writeJson2Container later writes no JSON.
		if (sampleList != null) {
			DEVarList varList = deResults.getVarList();
			TIDetectorSettings tidSettings = settings.getTidSettings();
			// Each derived variable is traced back through its reference chain to the variable it
			// ultimately comes from. If that variable is a time field, the derived index is
			// registered as a derived time field. The loop runs from the last variable to the
			// first.
			for (int i = varList.size() - 1; i >= 0; i--) {
				DEVariable var = varList.getVar(i);
				if (var.isDerivedField()) {
					DEVariable orgVar = var;
					while (orgVar.isDerivedField()) {
						orgVar = varList.getVar(orgVar.getReferVarIndex());
					}
					if (tidSettings.isTimeField(varList.indexOf(orgVar
							.getName()))) {
						tidSettings.addDerivedTimeField(i);
					}
				}
			}
			// The list gets one slot per time field, in field order. A field that cannot be
			// analysed gets null, so positions stay aligned with the sample list.
			List<TIDetectorResult> tiDetectedResultList = new ArrayList<TIDetectorResult>(
					sampleList.size());

			// The first getNumOfStdTimeFields fields are standard date, time or timestamp fields.
			// The rest are cyclic combinations built from several non-standard fields. sampleList
			// must hold an entry for every time field index.
			for (int i = 0; i < tidSettings.getNumOfTimeFields(); i++) {
				final MinNSamples samples = sampleList.get(i);
				TIDType dtType = null;
				if (i >= tidSettings.getNumOfStdTimeFields()) {
					dtType = TIDType.CYCLICS;
				} else {
					VariableStorage storage = varList.getVar(
							tidSettings.getStdTimeIndexList().get(i))
							.getStorage();
					// The variable's storage decides the detector type. A standard time field with
					// any other storage throws an internal-error ACException.
					switch (storage) {
					case Date:
						dtType = TIDType.DATE;
						break;
					case Time:
						dtType = TIDType.TIME;
						break;
					case Timestamp:
						dtType = TIDType.TIMESTAMP;
						break;
					default:
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
				}

				// Final copies are needed because the anonymous SamplesProvider below captures
				// them.
				final TIDType finalType = dtType;
				final List<TimeSample> finalSampleList = samples.getSamples();
				if (finalSampleList.size() > 0) {
					// Fields with only 1 or 2 samples are skipped with a warning and given a null
					// result. For a cyclic field, the warning name joins its sub-field names with
					// "_", so the fields year and month give "year_month".
					if (finalSampleList.size() < 3) {
						String name = "";
						if (dtType == TIDType.CYCLICS) {
							List<Integer> nonStdTimeIndexList = tidSettings
									.getNonStdTimeIndexList().get(i);
							int subLen = nonStdTimeIndexList.size();
							for (int j = 0; j < subLen - 1; j++) {
								String subName = varList.getVar(
										nonStdTimeIndexList.get(j)).getName();
								name += subName + "_";
							}
							String subName = varList.getVar(
									nonStdTimeIndexList.get(subLen - 1))
									.getName();
							name += subName;
						} else {
							name = varList.getVar(
									tidSettings.getStdTimeIndexList().get(i))
									.getName();
						}
						DEMessageService.getIntance().sendWarningMessage(
								ACMessages.SKIP_TIME_FIELD_INFO, name);
						tiDetectedResultList.add(null);
					} else {
						// The detector is created for this field's type and reads the samples, the
						// type and the value range through the provider.
						TimeIntervalDetector tiDetector = TIDetectorFactory
								.createTIDetector(dtType, tidSettings,
										DEMessageService.getIntance());
						TIDetectorResult detectedResult = tiDetector.detect(
								new SamplesProvider() {
									@Override
									public List<TimeSample> getTimeSamples() {
										return finalSampleList;
									}

									@Override
									public TIDType getDateTimeType() {
										return finalType;
									}

									@Override
									public SampleValueRange getSampleValueRange() {
										return samples
												.getSampleValueRange();
									}
								}, varList);
						tiDetectedResultList.add(detectedResult);
					}
				} else {
					// With no samples at all, a different warning is sent. Here a cyclic name
					// joins the sub-field names with a space after each one, so year and month
					// give "year month ".
					String name = "";
					if (dtType == TIDType.CYCLICS) {
						StringBuilder strBuilder = new StringBuilder();
						for (Integer index : tidSettings
								.getNonStdTimeIndexList().get(i)) {
							strBuilder.append(varList.getVar(index).getName()
									+ " ");
						}
						name = strBuilder.toString();
					} else {
						name = varList
								.getVar(tidSettings.getStdTimeIndexList().get(
										i)).getName();
					}
					DEMessageService.getIntance().sendWarningMessage(
							Messages.NO_VALID_VALUE_FIELD, name);
					tiDetectedResultList.add(null);
				}
			}

			// The result list is stored even when every entry is null.
			deResults.setTiDetectedResultList(tiDetectedResultList);
		}

	}

	/**
	 * Run tid data quality checking.
	 * 
	 * @param settings
	 *            the settings
	 * @param deResults
	 *            the de results
	 */
	public static void runTIDDataQualityChecking(DESettings settings,
			DEResults deResults) {
		List<String> unusedTimeVariables = new ArrayList<String>();
		List<String> unusedStringFields = new ArrayList<String>();
		List<String> recordIDFields = new ArrayList<String>();
		List<String> fieldsWithTooFewDiffValues = new ArrayList<String>();
		List<String> fieldsWithTooManyMissValues = new ArrayList<String>();
		List<String> excludedFields = new ArrayList<String>();
		DEVarList varList = deResults.getVarList();
		TIDetectorSettings tidSettings = settings.getTidSettings();

		// One pass over all variables classifies them by storage and by role. A variable can
		// appear in both a storage-based list and a role-based list.
		for (int i = 0; i < varList.size(); i++) {
			DEVariable var = varList.getVar(i);
			String fieldName = var.getName();
			VariableStorage storage = var.getStorage();
			VariableRole role = var.getRole();

			if (storage == VariableStorage.Date
					|| storage == VariableStorage.Time
					|| storage == VariableStorage.Timestamp) {
				// A date, time or timestamp variable counts as unused when it is not among the
				// standard time indexes. When that index list is null, no time variable is
				// reported.
				if (tidSettings.getStdTimeIndexList() != null
						&& !tidSettings.getStdTimeIndexList().contains(i)) {
					unusedTimeVariables.add(fieldName);
				}
			} else if (storage == VariableStorage.String) {
				// A string field counts as unused only when it is in neither the used-field list
				// nor the target list. A null list counts as not containing it.
				boolean isContain = false;
				if (settings.getFieldSettings().getUsedFieldIndexList() != null
						&& settings.getFieldSettings().getUsedFieldIndexList()
								.contains(i)) {
					isContain = true;
				}

				if (!isContain) {
					if (settings.getFieldSettings().getTargetIndexList() != null
							&& settings.getFieldSettings().getTargetIndexList()
									.contains(i)) {
						isContain = true;
					}
				}

				if (!isContain) {
					unusedStringFields.add(fieldName);
				}
			}

			if (role == VariableRole.RecordId) {
				recordIDFields.add(fieldName);
			} else if (role == VariableRole.None) {
				excludedFields.add(fieldName);
			}
		}

		List<Integer> scaIndexList = settings.getFieldSettings()
				.getScaIndexList();
		List<Integer> catIndexList = settings.getFieldSettings()
				.getCatIndexList();
		List<ScaOrdStat> scaOrdStatList = deResults.getScaOrdStatList();
		List<CatUniStat> catUniStatList = deResults.getCatUniStatList();
		if (scaOrdStatList != null) {
			// Position i in scaOrdStatList is assumed to line up with position i in scaIndexList.
			// A scale field is flagged when its bins are discrete and fewer than the threshold.
			// For example, with a threshold of 5, 3 discrete bins are flagged.
			for (int i = 0; i < scaOrdStatList.size(); i++) {
				ScaBinList binList = scaOrdStatList.get(i).getBinList();
				if (binList != null && binList.isDiscrete()
						&& binList.size() < tidSettings
								.getDiffNumValueThreshold()) {
					int scaIndex = scaIndexList.get(i);
					DEVariable var = varList.getVar(scaIndex);
					fieldsWithTooFewDiffValues.add(var.getName());
				}
			}
		}

		if (catUniStatList != null) {
			for (int i = 0; i < catIndexList.size(); i++) {
				int catIndex = catIndexList.get(i);
				DEVariable var = varList.getVar(catIndex);
				// Only numeric categorical fields that are not time-transformed are checked. The
				// comparison counts the entries in the distribution list, not the sum of those
				// entries.
				if (!var.isNumeric()) {
					continue;
				}
				if(var.isTimeVarTransed()){
					continue;
				}

				List<Double> distributions = catUniStatList.get(i)
						.getDistributions();
				if (distributions != null
						&& distributions.size() < tidSettings
								.getDiffNumValueThreshold()) {
					fieldsWithTooFewDiffValues.add(var.getName());
				}
			}
		}

		List<CountStat> catCountStatList = deResults.getCatCountStatList();
		List<CountStat> scaCountStatList = deResults.getScaCountStatList();
		if (catCountStatList != null) {
			for (int i = 0; i < catCountStatList.size(); i++) {
				CountStat countStat = catCountStatList.get(i);
				if (countStat != null) {
					double missingPercentage = countStat
							.getWeightedMissingPercentage();
					// Fields are flagged only when the weighted missing percentage is strictly
					// above the threshold, so a value equal to the threshold is not flagged. Null
					// count statistics are skipped.
					if (missingPercentage > tidSettings.getMissingValueThreshold()) {
						int catIndex = catIndexList.get(i);
						DEVariable var = varList.getVar(catIndex);
						fieldsWithTooManyMissValues.add(var.getName());
					}
				}
			}
		}

		if (scaCountStatList != null) {
			for (int i = 0; i < scaCountStatList.size(); i++) {
				CountStat countStat = scaCountStatList.get(i);
				if (countStat != null) {
					double missingPercentage = countStat
							.getWeightedMissingPercentage();
					if (missingPercentage > tidSettings.getMissingValueThreshold()) {
						int scaIndex = scaIndexList.get(i);
						DEVariable var = varList.getVar(scaIndex);
						fieldsWithTooManyMissValues.add(var.getName());
					}
				}
			}
		}

		// The six lists are stored together on deResults, where writeJson2Container passes them to
		// the JSON writer.
		TIDDataQualityInfo dataQualityInfo = new TIDDataQualityInfo();
		dataQualityInfo.setUnusedTimeVariables(unusedTimeVariables);
		dataQualityInfo.setUnusedStringFields(unusedStringFields);
		dataQualityInfo.setRecordIDFields(recordIDFields);
		dataQualityInfo.setFieldsWithTooFewDiffValues(fieldsWithTooFewDiffValues);
		dataQualityInfo
				.setFieldsWithTooManyMissValues(fieldsWithTooManyMissValues);
		dataQualityInfo.setExcludedFields(excludedFields);
		deResults.setTiDataQualityInfo(dataQualityInfo);
	}

	/**
	 * Creates a statistics list, each initialized with a <size> objects of type
	 * T.
	 * 
	 * @param <T>
	 *            the generic type
	 * @param clazz
	 *            Class object of type T.
	 * @param size
	 *            Number of elements in statistics list.
	 * @return List of type T
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> createStatisticsList(Class<T> clazz, int size) {
		// Each element is a separate instance made through the class's no-argument constructor. A
		// size of 0 gives an empty list. Reflection failures are reported as INTERNAL_ERROR.
		List<T> result = new ArrayList<T>(size);
		for (int i = 0; i < size; i++) {
			T t = null;
			try {
				t = clazz.newInstance();
			} catch (IllegalAccessException e) {
				throw new ACException(e, ACMessages.INTERNAL_ERROR);
			} catch (InstantiationException e) {
				throw new ACException(e, ACMessages.INTERNAL_ERROR);
			}
			result.add(t);
		}

		return result;
	}

	/**
	 * Merge sym matrix.
	 * 
	 * @param <T>
	 *            the generic type
	 * @param desMatrix
	 *            the des matrix
	 * @param srcMatrix
	 *            the src matrix
	 */
	public static <T extends MRBivariateStatistics> void mergeSymMatrix(
			DESymMatrix<T> desMatrix, DESymMatrix<T> srcMatrix) {
		// Merges each source cell into the destination cell at the same coordinates. The dense
		// form visits only cells with j < i, which excludes the diagonal, and skips null
		// destination cells. The sparse form visits only the stored entries. A null destination
		// does nothing. The source must use the same indexing.
		if (desMatrix != null) {
			MatrixType matrixType = desMatrix.getMatrixType();
			if (matrixType == MatrixType.DENSE) {
				int dim = desMatrix.getDim();
				for (int i = 0; i < dim; i++) {
					for (int j = 0; j < i; j++) {
						MRBivariateStatistics bivStat = desMatrix.get(i, j);
						if (bivStat != null) {
							bivStat.merge(srcMatrix.get(i, j));
						}
					}
				}
			} else if (matrixType == MatrixType.SPARSE) {
				@SuppressWarnings("unchecked")
				DESparseSymMatrix<T> sparseMatrix = (DESparseSymMatrix<T>) desMatrix;
				for (Map.Entry<IndexPair, T> entry : sparseMatrix.getContainer()
						.entrySet()) {
					entry.getValue().merge(
							srcMatrix.get(entry.getKey().getRowIdx(), entry
									.getKey().getColIdx()));
				}
			}
		}
	}

	/**
	 * Merge rect matrix.
	 * 
	 * @param <T>
	 *            the generic type
	 * @param desMatrix
	 *            the des matrix
	 * @param srcMatrix
	 *            the src matrix
	 */
	public static <T extends MRBivariateStatistics> void mergeRectMatrix(
			DERectMatrix<T> desMatrix, DERectMatrix<T> srcMatrix) {
		// Like mergeSymMatrix, but the dense form visits every row and column of the rectangle.
		if (desMatrix != null) {
			MatrixType matrixType = desMatrix.getMatrixType();
			if (matrixType == MatrixType.DENSE) {
				int numRows = desMatrix.getNumRows();
				int numCols = desMatrix.getNumCols();
				for (int i = 0; i < numRows; i++) {
					for (int j = 0; j < numCols; j++) {
						MRBivariateStatistics bivStat = desMatrix.get(i, j);
						if (bivStat != null) {
							bivStat.merge(srcMatrix.get(i, j));
						}
					}
				}
			} else if (matrixType == MatrixType.SPARSE) {
				@SuppressWarnings("unchecked")
				DESparseRectMatrix<T> sparseMatrix = (DESparseRectMatrix<T>) desMatrix;
				for (Map.Entry<IndexPair, T> entry : sparseMatrix.getContainer()
						.entrySet()) {
					entry.getValue().merge(
							srcMatrix.get(entry.getKey().getRowIdx(), entry
									.getKey().getColIdx()));
				}
			}
		}
	}

	/**
	 * Creates the top n keeper.
	 * 
	 * @param size
	 *            the size
	 * @return the top n keeper
	 */
	public static TopNKeeper<com.qualara.ac.acbase.tuple.Tuple2<Double, com.qualara.ac.acbase.tuple.Tuple2<String, String>>> createTopNKeeper(
			int size) {
		// Orders pairs by score, highest first, treating a missing score as negative infinity so
		// that such pairs sort last.
		@SuppressWarnings("serial")
		TopNKeeper<com.qualara.ac.acbase.tuple.Tuple2<Double, com.qualara.ac.acbase.tuple.Tuple2<String, String>>> topNKeeper = 
				new TopNKeeper<com.qualara.ac.acbase.tuple.Tuple2<Double, com.qualara.ac.acbase.tuple.Tuple2<String, String>>>(
				size,
				new Comparator<com.qualara.ac.acbase.tuple.Tuple2<Double, com.qualara.ac.acbase.tuple.Tuple2<String, String>>>() {
					@Override
					public int compare(
							com.qualara.ac.acbase.tuple.Tuple2<Double, com.qualara.ac.acbase.tuple.Tuple2<String, String>> o1,
							com.qualara.ac.acbase.tuple.Tuple2<Double, com.qualara.ac.acbase.tuple.Tuple2<String, String>> o2) {

						if (MissingValue
								.isMissing(o1.first.doubleValue())) {
							// The missing score is replaced in the tuple itself, so after a
							// comparison the stored tuple holds negative infinity instead of the
							// missing value.
							o1.first = Double.NEGATIVE_INFINITY;
						}

						if (MissingValue
								.isMissing(o2.first.doubleValue())) {
							o2.first = Double.NEGATIVE_INFINITY;
						}

						int result = (Double.compare(o1.first.doubleValue(),
								o2.first.doubleValue()));
						
						// Negating the comparison gives descending order, so 0.9 sorts before 0.4.
						return -result;
					}
				});
		return topNKeeper;
	}

	/**
	 * Update top n keeper.
	 * 
	 * @param topNKeeper
	 *            the top n keeper
	 * @param redResult
	 *            the red result
	 */
	public static void updateTopNKeeper(
			TopNKeeper<com.qualara.ac.acbase.tuple.Tuple2<Double, com.qualara.ac.acbase.tuple.Tuple2<String, String>>> topNKeeper,
			SelectionStrategyRedResult redResult) {
		// Feeds each pair kept by the partial result into the shared keeper, which decides whether
		// to keep it. A result without a keeper adds nothing.
		if (redResult.getTopNPairKeeper() != null) {
			for (com.qualara.ac.acbase.tuple.Tuple2<Double, com.qualara.ac.acbase.tuple.Tuple2<String, String>> tup2 : redResult
					.getTopNPairKeeper().getAll()) {
				topNKeeper.update(tup2);
			}
		}
	}

	public static void addToMap(Map<String, ACSerializable> map, String key,
			ACSerializable value) {
		// put replaces the value before the check, so when a duplicate key throws, the map already
		// holds the new value.
		ACSerializable prevValue = map.put(key, value);
		if (prevValue != null) {
			throw new ACException(ACMessages.INTERNAL_ERROR,
					"Duplicated key is found");
		}
	}

	/**
	 * Counts the digits after the decimal point in the value's string form.
	 */
	public static int getDecimalNum(double value) {
		// Counts the characters after the first '.' in Java's default double text, so 2.5 gives 1
		// and 3.0 also gives 1, because it prints as "3.0".
		String str = value + "";
		if (str.contains(".")) {
			return str.substring(str.indexOf(".") + 1).length();
		}

		return 0;
	}

	public static double alignCutPoints(double cutPoint, int maxDecimalNum) {
		double result = cutPoint;
		int orgDecimalNum = getDecimalNum(cutPoint);
		// Only values with more decimal places than the limit are rounded. The BigDecimal is built
		// from the printed text, so 0.125 with a limit of 2 rounds half up to 0.13, and 1.23456
		// with a limit of 2 gives 1.23.
		if (orgDecimalNum > maxDecimalNum) {
			String str = cutPoint + "";
			BigDecimal b = new BigDecimal(str);
			result = b
					.setScale(maxDecimalNum, RoundingMode.HALF_UP)
					.doubleValue();
		}

		return result;
	}

}
