/*
 * Static helpers for time-series scoring that derive output and score-input variable lists,
 * translate encoded metric values between them, and line up time points between model-built and
 * input data. The metric field's categories get derived names of the form prefix + run number +
 * '-' + metric, such as "$TS2-A". createOutputVarList picks the run number with getNewNumberStr.
 * getNewMetricEncodedValue later rebuilds the same names with getNumberStr and encodes them
 * against that output list, so both must read the same category lists. The time helpers map times
 * to grid indices through a DateTimeConvertor, and the remaining methods handle XML parsing,
 * serialization, stream buffering and missing-value filling.
 */
package com.qualara.ac.tsc.score.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.acpmml.model.timeseries.TransformationType;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertorFactory;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.MathFun;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds only static methods; the logger is the one field, and no method keeps state between calls.
 */
public class ScoreUtils {

	/**
	 * Used only by parseDataModel to log XML read and close failures before they are rethrown.
	 */
	private static Logger log = LogManager.getLogger(ScoreUtils.class);

	/**
	 * Get the VarList for output fields
	 *
	 * @param settings
	 *            TSScoreSettings
	 * @param inputDataVarList
	 *            VarList
	 * @return VarList
	 */
	public static VarList createOutputVarList(TSScoreSettings settings, VarList inputDataVarList) {
		// The input data list serves as both the model-built and the input list, and the value
		// field is sized without relative-index logic.
		return createOutputVarList(settings, inputDataVarList, inputDataVarList, false);
	}

	/**
	 * @param settings
	 * @param modelBuiltVarList
	 *            model build & score output, at this time only model build.
	 * @return
	 */
	public static VarList createOutputVarList(TSScoreSettings settings, VarList modelBuiltVarList, VarList inputDataVarList) {
		// Sizes the value field from the built element count plus the forecast span, because
		// hasRelativeIndex is false.
		return createOutputVarList(settings, modelBuiltVarList, inputDataVarList, false);
	}

	/**
	 * Create the variable list for the output fields of TS Score model.
	 *
	 * @param settings
	 *            Score settings
	 * @param modelBuiltVarList
	 *            Model built field variable list
	 * @param inputDataVarList
	 *            Score input data field variable list
	 * @param hasRelativeIndex
	 *            whether get relative index
	 * @return
	 */
	public static VarList createOutputVarList(TSScoreSettings settings, VarList modelBuiltVarList, VarList inputDataVarList,
			boolean hasRelativeIndex) {
		// A null intervalType gets only the "$TSLCI"/"$TSUCI" pair, "BOTH" gets that pair and the
		// "TWO" pair, and "ACCURATE" gets only the "TWO" pair.
		String intervalType = settings.getIntervalType();
		VarList outputVarList = new VarList();
		// Each model-built variable is cloned in order; the metric field gets a new categorical
		// encoder, the value field gets a resized list encoder, and all others are copied
		// unchanged.
		for (Variable var : modelBuiltVarList) {
			if (var.getName().equals(settings.getMetricField())) {
				// The run number comes from the input data's metric categories; for example, input
				// categories "A" and "$TS1-A" give "2", so this run writes "$TS2-A".
				String numStr = getNewNumberStr(inputDataVarList.getVar(var.getName()));
				Variable newVar = var.clone();
				int numOfCates = var.getEncoder().getNumOfCategories();
				List<DataVal> categoricalVals = new ArrayList<>();

				// The order of additions fixes each name's encoded index in the new encoder; for
				// metric "A", numStr "" and forecast plus interval with a null intervalType, this
				// gives "$TS-A", "$TSLCI-A", "$TSUCI-A".
				for (int i = 0; i < numOfCates; i++) {
					// With no metric value list, every category of the built metric gets its
					// derived names.
					if (settings.getMetricValueList() == null) { // No metric value filter
						DataVal metric = var.getEncoder().decode(i);
						if (settings.isOutUsedData() || settings.isOutputInputData()
								|| settings.isOutputPredictorForecastedVal()) {
							categoricalVals.add(metric);
						}
						if (settings.isForecast() || settings.isFit()) {
							StringVal metricPredicted = new StringVal("$TS" + numStr + '-' + metric.toString());
							categoricalVals.add(metricPredicted);
						}

						if (settings.isFitInterval() || settings.isForecastInterval()) {
							if (intervalType == null || intervalType.equals("BOTH") || intervalType.equals("ORIGINAL")) {
								categoricalVals.add(new StringVal("$TSLCI" + numStr + '-' + metric.toString()));
								categoricalVals.add(new StringVal("$TSUCI" + numStr + '-' + metric.toString()));
							}
							if (intervalType != null && (intervalType.equals("BOTH") || intervalType.equals("ACCURATE"))) {
								categoricalVals.add(new StringVal("$TSLCITWO" + numStr + '-' + metric.toString()));
								categoricalVals.add(new StringVal("$TSUCITWO" + numStr + '-' + metric.toString()));
							}
						}

						if (settings.isFitResidual()) {
							categoricalVals.add(new StringVal("$TSResidual" + numStr + '-' + metric.toString()));
						}
						// Others Output
						if (settings.isOutputOthers() && settings.getTargetModelMap() == null) {
							categoricalVals.add(new StringVal("$TSNoise" + numStr + '-' + metric.toString()));
							categoricalVals.add(new StringVal("$TSVariance" + numStr + '-' + metric.toString()));
							categoricalVals.add(new StringVal("$TSTF" + numStr + '-' + metric.toString()));
							categoricalVals.add(new StringVal("$TSpredictedValueofOutlier" + numStr + '-' + metric.toString()));
						}

						// Volatility Output
						if (settings.isOutputVolatility()) {
							categoricalVals.add(new StringVal("$TSVariance" + numStr + '-' + metric.toString()));
						}

					} else { // Only metrics in the metric value list are scored
						DataVal metric = var.getEncoder().decode(i);
						if (settings.isOutputInputData() || settings.isOutputPredictorForecastedVal()) {
							categoricalVals.add(metric);
						}

						if (settings.getMetricValueList().contains(metric.toString())) {
							// The contains check stops the metric from being added twice when it
							// was already added just above for input-data output.
							if (settings.isOutUsedData() && !categoricalVals.contains(metric)) {
								categoricalVals.add(metric);
							}
							if (settings.isForecast() || settings.isFit()) {
								StringVal metricPredicted = new StringVal("$TS" + numStr + '-' + metric.toString());
								categoricalVals.add(metricPredicted);
							}

							if (settings.isFitInterval() || settings.isForecastInterval()) {
								if (intervalType == null || intervalType.equals("BOTH") || intervalType.equals("ORIGINAL")) {
									categoricalVals.add(new StringVal("$TSLCI" + numStr + '-' + metric.toString()));
									categoricalVals.add(new StringVal("$TSUCI" + numStr + '-' + metric.toString()));
								}
								if (intervalType != null && (intervalType.equals("BOTH") || intervalType.equals("ACCURATE"))) {
									categoricalVals.add(new StringVal("$TSLCITWO" + numStr + '-' + metric.toString()));
									categoricalVals.add(new StringVal("$TSUCITWO" + numStr + '-' + metric.toString()));
								}
							}

							if (settings.isFitResidual()) {
								categoricalVals.add(new StringVal("$TSResidual" + numStr + '-' + metric.toString()));
							}
							// Others Output
							if (settings.isOutputOthers() && settings.getTargetModelMap() == null) {
								categoricalVals.add(new StringVal("$TSNoise" + numStr + '-' + metric.toString()));
								categoricalVals.add(new StringVal("$TSVariance" + numStr + '-' + metric.toString()));
								categoricalVals.add(new StringVal("$TSTF" + numStr + '-' + metric.toString()));
								categoricalVals.add(new StringVal("$TSpredictedValueofOutlier" + numStr + '-' + metric.toString()));
							}

							// Volatility Output
							if (settings.isOutputVolatility()) {
								categoricalVals.add(new StringVal("$TSVariance" + numStr + '-' + metric.toString()));
							}

							// Mining Model Result
							if (settings.isOutputMiningMOdelsResult()) {
								Map<String, Integer> metricNum = settings.getMetricNum();
								if (metricNum != null && metricNum.size() > 0 && metricNum.get(metric.toString()) != null
										&& metricNum.get(metric.toString()) > 0) {
									int num = metricNum.get(metric.toString());
									for (int j = 1; j <= num; j++) {
										if (settings.isForecast() || settings.isFit()) {
											StringVal metricPredicted_N = new StringVal(
													"$TS" + numStr + '-' + metric.toString() + '-' + j);
											categoricalVals.add(metricPredicted_N);
										}

										if (settings.isFitInterval() || settings.isForecastInterval()) {
											categoricalVals.add(new StringVal("$TSLCI" + numStr + '-' + metric.toString() + '-' + j));
											categoricalVals.add(new StringVal("$TSUCI" + numStr + '-' + metric.toString() + '-' + j));
										}

										if (settings.isFitResidual()) {
											categoricalVals
													.add(new StringVal("$TSResidual" + numStr + '-' + metric.toString() + '-' + j));
										}
									}
								}
							}
						}
					}
				}

				// Input-data metric values missing from the built categories are appended at the
				// end, so earlier encoded indices stay stable and values unseen at build time
				// still encode.
				if ((settings.isOutputPredictorForecastedVal() || settings.isOutputInputData()) && (inputDataVarList != null)) {
					Variable metricVar = inputDataVarList.getVar(var.getName());
					numOfCates = metricVar.getEncoder().getNumOfCategories();
					for (int i = 0; i < numOfCates; i++) {
						DataVal metric = metricVar.getEncoder().decode(i);
						if (!categoricalVals.contains(metric)) {
							categoricalVals.add(metric);
						}
					}
				}

				// A value's encoded index is its position in categoricalVals.
				Encoder newEncoder = new CategoricalEncoder(categoricalVals);
				newVar.setEncoder(newEncoder);
				outputVarList.addVar(newVar);
			} else if (var.getName().equals(settings.getValueField())) {
				Variable newVar = var.clone();
				// The value field's encoder must be a ListEncoder, or the cast throws.
				ListEncoder orgEncoder = (ListEncoder) var.getEncoder();
				int newEleCount = 0;
				// Example for the relative-index count with 10 time points and span 5: a last
				// valid position of 7 gives 7+5=12, which is more than 10, so 12. Position 3 gives
				// 8, so 10. Position -1 gives 15.
				if (hasRelativeIndex) {
					int inputDataLen = settings.getNumOfTimePoints();
					int forecastSpan = 0;
					if (settings.isForecastRequired() || settings.isForecastInterval()) {
						forecastSpan = settings.getForecastSpan();
					}
					int firstPredictPosIndex = settings.getLastTargetValidPos();
					if (firstPredictPosIndex < 0) { // All is missing value
						newEleCount = forecastSpan + inputDataLen;
					} else {
						if (firstPredictPosIndex + forecastSpan <= inputDataLen) {
							newEleCount = inputDataLen;
						} else {
							newEleCount = firstPredictPosIndex + forecastSpan;
						}
					}
				} else {
					// Without relative indexing the built element count is only extended when a
					// forecast is required; an interval request alone does not extend it.
					newEleCount = orgEncoder.getElementCount();
					if (settings.isForecastRequired()) {
						newEleCount += settings.getForecastSpan();
					}
				}
				// The list elements are continuous; only the element count changes.
				newVar.setEncoder(new ListEncoder(new ContinuousEncoder(), newEleCount));
				outputVarList.addVar(newVar);
			} else {
				outputVarList.addVar(var.clone());
			}
		}
		return outputVarList;
	}

	/**
	 * Get the new number string for score calculation.
	 *
	 * @param orgMetricVar
	 *            original metric variable.
	 */
	public static String getNewNumberStr(Variable orgMetricVar) {
		// With forTSMC false, names starting "$TSLCITWO" or "$TSUCITWO" are handled by the plain
		// "$TSLCI"/"$TSUCI" branches.
		return getNewNumberStr(orgMetricVar, false);
	}

	/**
	 * @param orgMetricVar
	 * @param forTSMC
	 *            for single scoring of TSMC
	 * @return
	 */
	public static String getNewNumberStr(Variable orgMetricVar, boolean forTSMC) {
		// Scans every metric category for the largest number between a "$TS…" prefix and the first
		// '-'. For "A", "$TS-A" and "$TSLCI2-A" the numbers are empty and 2, so "3" is returned;
		// for "A" and "B" alone it returns "".
		int num = 0;
		boolean hasScoredField = false;
		int numOfCates = orgMetricVar.getEncoder().getNumOfCategories();
		for (int i = 0; i < numOfCates; i++) {
			String metricValue = orgMetricVar.getEncoder().decode(i).toString();
			String strNum = null;
			// The "TWO" checks must come before "$TSLCI"/"$TSUCI", which are prefixes of them;
			// otherwise "$TSLCITWO3-A" yields "TWO3", which fails to parse and is skipped.
			if (forTSMC && metricValue.startsWith("$TSLCITWO")) {
				strNum = metricValue.substring("$TSLCITWO".length(), metricValue.indexOf("-"));
				hasScoredField = true;
			} else if (forTSMC && metricValue.startsWith("$TSUCITWO")) {
				strNum = metricValue.substring("$TSUCITWO".length(), metricValue.indexOf("-"));
				hasScoredField = true;
			} else if (metricValue.startsWith("$TSLCI")) {
				strNum = metricValue.substring("$TSLCI".length(), metricValue.indexOf("-"));
				hasScoredField = true;
			} else if (metricValue.startsWith("$TSUCI")) {
				strNum = metricValue.substring("$TSUCI".length(), metricValue.indexOf("-"));
				hasScoredField = true;
			} else if (metricValue.startsWith("$TSResidual")) {
				strNum = metricValue.substring("$TSResidual".length(), metricValue.indexOf("-"));
				hasScoredField = true;
			} else if (metricValue.startsWith("$TS")) {
				strNum = metricValue.substring("$TS".length(), metricValue.indexOf("-"));
				hasScoredField = true;
			}
			// A name such as "$TS-A" has an empty number, so it marks a scored field without
			// raising num; a later run then gets "1".
			if (strNum == null || strNum.isEmpty()) {
				continue;
			}
			// Segments that are not integers are ignored, so only purely numeric run numbers
			// affect the maximum.
			try {
				int tmpNum = Integer.valueOf(strNum);
				if (tmpNum > num) {
					num = tmpNum;
				}
			} catch (Exception e) {
			}
		}
		// Adding one makes the new run number larger than any parsed one, so new names do not
		// collide with earlier runs.
		if (hasScoredField) {
			num += 1;
			return Integer.toString(num);
		} else {
			return "";
		}

	}

	/**
	 * Returns the highest run number already present, used on the output list to rebuild the names
	 * that createOutputVarList produced. It has no "TWO" branches and returns "" when the maximum
	 * is 0, which matches a first run written with an empty number.
	 */
	public static String getNumberStr(Variable updatedmetricVar) {
		int num = 0;
		int numOfCates = updatedmetricVar.getEncoder().getNumOfCategories();
		for (int i = 0; i < numOfCates; i++) {
			String metricValue = updatedmetricVar.getEncoder().decode(i).toString();
			String strNum = null;
			if (metricValue.startsWith("$TSLCI")) {
				strNum = metricValue.substring("$TSLCI".length(), metricValue.indexOf('-'));
			} else if (metricValue.startsWith("$TSUCI")) {
				strNum = metricValue.substring("$TSUCI".length(), metricValue.indexOf('-'));
			} else if (metricValue.startsWith("$TSResidual")) {
				strNum = metricValue.substring("$TSResidual".length(), metricValue.indexOf('-'));
			} else if (metricValue.startsWith("$TS")) {
				strNum = metricValue.substring("$TS".length(), metricValue.indexOf('-'));
			}

			if (strNum == null || strNum.isEmpty()) {
				continue;
			}
			try {
				int tmpNum = Integer.valueOf(strNum);
				if (tmpNum > num) {
					num = tmpNum;
				}
			} catch (Exception e) {
			}
		}
		// A maximum of 0 maps to "" so that names such as "$TS-A" from a first run are rebuilt
		// exactly.
		if (num != 0) {
			return Integer.toString(num);
		} else {
			return "";
		}
	}

	/**
	 * Update the DataModel according to the input data for DataView
	 *
	 * @param settings
	 *            Score settings
	 * @param modelBuiltVarList
	 *            Model built field variable list
	 * @param inputDataVarList
	 *            Score input data field variable list
	 * @return
	 */
	public static VarList updateDataModel(TSScoreSettings settings, VarList modelBuiltVarList, VarList inputDataVarList) {
		// Built categories come first so their encoded indices are kept, and input values not yet
		// present are appended; for example, built A, B plus input B, C gives A, B, C.
		VarList updatedVarList = new VarList();
		for (Variable var : modelBuiltVarList) {
			if (var.getName().equals(settings.getMetricField())) {
				Variable newVar = var.clone();
				int numOfCates = var.getEncoder().getNumOfCategories();
				List<DataVal> categoricalVals = new ArrayList<>();
				for (int i = 0; i < numOfCates; i++) {
					DataVal metric = var.getEncoder().decode(i);
					categoricalVals.add(metric);
				}
				// The input list must contain a variable with the metric field's name, because its
				// encoder is read directly.
				Variable metricVar = inputDataVarList.getVar(var.getName());
				numOfCates = metricVar.getEncoder().getNumOfCategories();
				for (int i = 0; i < numOfCates; i++) {
					DataVal metric = metricVar.getEncoder().decode(i);
					if (!categoricalVals.contains(metric)) {
						categoricalVals.add(metric);
					}
				}
				Encoder newEncoder = new CategoricalEncoder(categoricalVals);
				newVar.setEncoder(newEncoder);
				updatedVarList.addVar(newVar);
			} else {
				updatedVarList.addVar(var.clone());
			}
		}
		return updatedVarList;
	}

	/**
	 * Create the VarList for the TS Score calculation.
	 *
	 * @param settings
	 *            Score settings
	 * @param varList
	 *            DataModel var list
	 * @param inputMetricValueList
	 *            Input metric field values
	 * @return
	 */
	public static VarList createScoreInputVarList(TSScoreSettings settings, VarList varList, List<Integer> inputMetricValueList) {
		// The metric categories are reduced to the given encoded indices in list order, decoded
		// with varList's encoder; for example, indices [2, 0] over A, B, C give C, A, now encoded
		// as 0 and 1.
		VarList scoreInputVarList = new VarList();

		for (Variable var : varList) {
			if (var.getName().equals(settings.getMetricField())) {
				Variable newVar = var.clone();
				List<DataVal> categoricalVals = new ArrayList<>();

				for (int i = 0; i < inputMetricValueList.size(); i++) {
					DataVal metric = var.getEncoder().decode(inputMetricValueList.get(i));
					categoricalVals.add(metric);
				}
				Encoder newEncoder = new CategoricalEncoder(categoricalVals);
				newVar.setEncoder(newEncoder);
				scoreInputVarList.addVar(newVar);

			} else if (var.getName().equals(settings.getValueField())) {
				Variable newVar = var.clone();
				ListEncoder orgEncoder = (ListEncoder) var.getEncoder();
				// The forecast span is always added here, while createOutputVarList adds it only
				// when a forecast is required.
				int newEleCount = orgEncoder.getElementCount() + settings.getForecastSpan();
				newVar.setEncoder(new ListEncoder(new ContinuousEncoder(), newEleCount));
				scoreInputVarList.addVar(newVar);
			} else {
				scoreInputVarList.addVar(var.clone());
			}
		}
		return scoreInputVarList;
	}

	/**
	 * Get the output field index for score calculation.
	 *
	 * @param builtModelVarList
	 *            Model build field variable list
	 * @param outputDataVarList
	 *            Score output field variable list
	 * @param dimMetricFieldIndex
	 *            metric field index in score input
	 * @param dimMetricValue
	 *            metric field values in score input
	 * @return
	 */
	public static int[] createOutputFieldIndex(VarList builtModelVarList, VarList outputDataVarList, int[] dimMetricFieldIndex,
			int[] dimMetricValue) {
		// Each value is decoded with the built encoder and re-encoded with the output encoder at
		// the same field index; for example, built A, B and output A, $TS-A, B, $TS-B map value 1
		// to "B" and then to 2.
		int[] outputIndex = new int[dimMetricFieldIndex.length];
		for (int i = 0; i < dimMetricFieldIndex.length; i++) {
			DataVal dataVal = builtModelVarList.getVar(dimMetricFieldIndex[i]).getEncoder().decode(dimMetricValue[i]);
			outputIndex[i] = (int) outputDataVarList.getVar(dimMetricFieldIndex[i]).getEncoder().encode(dataVal);
		}
		return outputIndex;
	}

	/**
	 * Converts a built metric value to the output index of a derived name: a null type keeps the
	 * plain name, otherwise type + numStr + '-' + metric, plus '-' + modelID when one is given.
	 * For example, "$TSLCI", run "2", metric "A" and model "1" give "$TSLCI2-A-1".
	 */
	public static int getNewMetricEncodedValue(VarList builtModelVarList, VarList outputDataVarList, int metricFieldIndex,
			int metricValue, String newMetricType, String modelID) {
		DataVal dataVal = builtModelVarList.getVar(metricFieldIndex).getEncoder().decode(metricValue);
		StringVal predictedVal = null;
		if (newMetricType == null) {
			predictedVal = new StringVal(dataVal.toString());
		} else {
			String numStr = getNumberStr(outputDataVarList.getVar(metricFieldIndex));
			if (modelID == null) {
				predictedVal = new StringVal(newMetricType + numStr + '-' + dataVal.toString());
			} else {
				predictedVal = new StringVal(newMetricType + numStr + '-' + dataVal.toString() + '-' + modelID);
			}
		}
		return (int) outputDataVarList.getVar(metricFieldIndex).getEncoder().encode(predictedVal);
	}

	/**
	 * Get the count of ListVariable elements.
	 *
	 * @param varList
	 *            VarList
	 * @param index
	 *            Varibale index
	 * @return
	 */
	public static int getListVariableElementCount(VarList varList, int index) {
		// The variable at index must use a ListEncoder, or the cast throws.
		Encoder e = varList.getVar(index).getEncoder();
		return ((ListEncoder) e).getElementCount();
	}

	/**
	 * Reads a DataModel from the stream as UTF-8 XML, turning any XMLStreamException from reading
	 * or closing into an ACException with XML_PARSE_ERROR. Only the reader is closed; the caller
	 * still owns inputStream.
	 */
	public static DataModel parseDataModel(InputStream inputStream) {
		DataModel dataModel = null;
		XMLStreamReader xmlReader = null;
		try {
			XMLInputFactory factory = javax.xml.stream.XMLInputFactory.newInstance();
			// External entities are turned off, so the parser does not resolve entity references
			// to outside content.
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			xmlReader = factory.createXMLStreamReader(inputStream, "UTF-8");
			dataModel = new DataModel();
			dataModel.read(xmlReader);
		} catch (XMLStreamException e) {
			log.error("Failed to parse datamodel.");
			throw new ACException(ACMessages.XML_PARSE_ERROR);
		} finally {
			if (xmlReader != null) {
				try {
					xmlReader.close();
				} catch (XMLStreamException e) {
					log.error("Failed to close the XML reader.");
					throw new ACException(ACMessages.XML_PARSE_ERROR);
				}
			}
		}
		return dataModel;
	}

	/**
	 * Get predicted start relative index
	 *
	 * @param modelTsdp
	 *            model built of time series dp
	 * @param inDataTsdp
	 *            inputdata of time series dp
	 * @return predicted start relative index
	 */
	public static int getStartPointRelativeIndex(TSDPOutput modelTsdp, TSDPOutput inDataTsdp) {
		int index = Integer.MIN_VALUE;
		int tRelativeIndex = getRelativeIndex(modelTsdp, inDataTsdp);
		// Steps back from the model's last point to its first: if the model has 10 points and its
		// last one sits at input index 4, the result is 4+1-10 = -5, so the model starts five
		// steps before the input.
		index = tRelativeIndex + 1 - modelTsdp.getTimeVariable().length;

		return index;
	}

	public static int getStartPointRelativeIndex(String split, String modelSplit, TSDPOutput modelTsdp,
			TSDPOutput inDataTsdp) {
		int index = Integer.MIN_VALUE;
		int tRelativeIndex = getRelativeIndex(split, modelSplit, modelTsdp, inDataTsdp);
		// Same calculation as the unsplit version, using the time arrays and convertor selected by
		// split and modelSplit.
		index = tRelativeIndex + 1 - modelTsdp.getTimeVariable(modelSplit).length;

		return index;
	}

	/**
	 * Only the first time points are compared, through MathFun.compareDoubles, so both arrays must
	 * be non-empty.
	 */
	public static boolean isSameBeginTime(TSDPOutput modelTsdp, TSDPOutput inDataTsdp) {
		double[] inputDatatimeVars = inDataTsdp.getTimeVariable();
		double[] modelbuiltTimeVars = modelTsdp.getTimeVariable();
		if (MathFun.compareDoubles(inputDatatimeVars[0], modelbuiltTimeVars[0]) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Same check as the unsplit version, on the time arrays selected by split and modelSplit.
	 */
	public static boolean isSameBeginTime(String split, String modelSplit, TSDPOutput modelTsdp, TSDPOutput inDataTsdp) {
		double[] inputDatatimeVars = inDataTsdp.getTimeVariable(split);
		double[] modelbuiltTimeVars = modelTsdp.getTimeVariable(modelSplit);
		if (MathFun.compareDoubles(inputDatatimeVars[0], modelbuiltTimeVars[0]) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Judge whether use initial state to calculate fit value.
	 *
	 * @param modelTsdp
	 *            model built of time series dp
	 * @param inDataTsdp
	 *            inputdata of time series dp
	 * @return whether use initial state
	 */
	public static boolean isUseInitStatus4Fit(TSDPOutput modelTsdp, TSDPOutput inDataTsdp) {
		// Looks up the input's first time exactly among the model times. If it is absent, the
		// result is true only when the input starts before the model. If it is present, the index
		// must be at most half the model length: with 10 model points, index 5 gives true and
		// index 6 gives false.
		boolean isUsedInitStatus = false;
		double[] inputDatatimeVars = inDataTsdp.getTimeVariable();
		double[] modelbuiltTimeVars = modelTsdp.getTimeVariable();
		double startPointValue = inputDatatimeVars[0];
		int index = getRelativeIndex(modelbuiltTimeVars, startPointValue);
		if (index < 0) {
			// inputdata starts before the model built data
			if (startPointValue < modelbuiltTimeVars[0]) {
				isUsedInitStatus = true;
			}
		} else if (index <= modelbuiltTimeVars.length / 2.0) {
			isUsedInitStatus = true;
		}

		return isUsedInitStatus;
	}

	/**
	 * Same rule as the unsplit version, on the time arrays selected by split and modelSplit.
	 */
	public static boolean isUseInitStatus4Fit(String split, String modelSplit, TSDPOutput modelTsdp, TSDPOutput inDataTsdp) {
		boolean isUsedInitStatus = false;
		double[] inputDatatimeVars = inDataTsdp.getTimeVariable(split);
		double[] modelbuiltTimeVars = modelTsdp.getTimeVariable(modelSplit);
		double startPointValue = inputDatatimeVars[0];
		int index = getRelativeIndex(modelbuiltTimeVars, startPointValue);
		if (index < 0) {
			// inputdata starts before the model built data
			if (startPointValue < modelbuiltTimeVars[0]) {
				isUsedInitStatus = true;
			}
		} else if (index <= modelbuiltTimeVars.length / 2.0) {
			isUsedInitStatus = true;
		}

		return isUsedInitStatus;
	}

	/***
	 * get predict relative index
	 *
	 * @param modelTsdp
	 *            model built of time series dp
	 * @param inDataTsdp
	 *            inputdata of time series dp
	 * @return predict relative index
	 */
	public static int getRelativeIndex(TSDPOutput modelTsdp, TSDPOutput inDataTsdp) {
		// get the latest one
		int index = Integer.MIN_VALUE;
		// Finds the model's last time point in the input's indexing. An exact match returns its
		// array index; otherwise a DateTimeConvertor maps the time onto the grid of whichever
		// series holds it.
		double[] inputDatatimeVars = inDataTsdp.getTimeVariable();
		double[] modelbuiltTimeVars = modelTsdp.getTimeVariable();
		double modelbuiltPoints = modelbuiltTimeVars[modelbuiltTimeVars.length - 1];
		index = getRelativeIndex(inputDatatimeVars, modelbuiltPoints);
		if (index < 0) {
			// last model built time point is not among the input data time points
			int constVal = 1;
			double predictVal = 0;

			// If the input starts after the model ends, the input's first time is placed on the
			// model grid and the result is (len-1) minus that index. A start three steps past the
			// model's end gives -3, the model end's position counted from the input start.
			if (inputDatatimeVars[0] > modelbuiltPoints) { // predicting
				predictVal = inputDatatimeVars[0];

				// Date storage holds days, so both grid ends and the probe time are scaled to
				// seconds; this branch checks the model's storage, and the other branch checks the
				// input's.
				if (modelTsdp.getDateTimeStorage().equals(VariableStorage.Date)) {
					constVal = 86400;
					predictVal = predictVal * 24 * 3600;
				}

				DateTimeConvertor dataConvert = DateTimeConvertorFactory.create(modelbuiltTimeVars[0] * constVal,
						modelbuiltTimeVars[modelbuiltTimeVars.length - 1] * constVal,
						modelTsdp.getDateTimeConvertor().getConvertorSettings());
				index = -(dataConvert.mapTime2Index(predictVal) - (modelbuiltTimeVars.length - 1));
			} else {
				predictVal = modelbuiltPoints;
				if (inDataTsdp.getDateTimeStorage().equals(VariableStorage.Date)) {
					constVal = 86400;
					predictVal = predictVal * 24 * 3600;
				}

				DateTimeConvertor dataConvert = DateTimeConvertorFactory.create(inputDatatimeVars[0] * constVal,
						inputDatatimeVars[inputDatatimeVars.length - 1] * constVal,
						inDataTsdp.getDateTimeConvertor().getConvertorSettings());
				// Here the model's last time falls inside or before the input span, so its grid
				// index counted from the input's first time is returned directly.
				index = dataConvert.mapTime2Index(predictVal);
			}

		}

		return index;
	}

	/***
	 * get predict relative index
	 *
	 * @param split
	 * @param modelSplit
	 * @param modelTsdp
	 * @param inDataTsdp
	 * @return
	 */
	public static int getRelativeIndex(String split, String modelSplit, TSDPOutput modelTsdp, TSDPOutput inDataTsdp) {
		// get the latest one
		int index = Integer.MIN_VALUE;
		double[] inputDatatimeVars = inDataTsdp.getTimeVariable(split);
		double[] modelbuiltTimeVars = modelTsdp.getTimeVariable(modelSplit);
		double modelbuiltPoints = modelbuiltTimeVars[modelbuiltTimeVars.length - 1];
		index = getRelativeIndex(inputDatatimeVars, modelbuiltPoints);
		if (index < 0) {
			// last model built time point is not among the input data time points
			int constVal = 1;
			double predictVal = 0;

			if (inputDatatimeVars[0] > modelbuiltPoints) { // predicting
				predictVal = inputDatatimeVars[0];
				if (modelTsdp.getDateTimeStorage().equals(VariableStorage.Date)) {
					constVal = 86400;
					predictVal = predictVal * 24 * 3600;
				}

				DateTimeConvertor dataConvert = DateTimeConvertorFactory.create(modelbuiltTimeVars[0] * constVal,
						modelbuiltTimeVars[modelbuiltTimeVars.length - 1] * constVal,
						modelTsdp.getDateTimeConvertor(modelSplit).getConvertorSettings());
				index = -(dataConvert.mapTime2Index(predictVal) - (modelbuiltTimeVars.length - 1));
			} else {
				predictVal = modelbuiltPoints;
				if (inDataTsdp.getDateTimeStorage().equals(VariableStorage.Date)) {
					constVal = 86400;
					predictVal = predictVal * 24 * 3600;
				}

				DateTimeConvertor dataConvert = DateTimeConvertorFactory.create(inputDatatimeVars[0] * constVal,
						inputDatatimeVars[inputDatatimeVars.length - 1] * constVal,
						inDataTsdp.getDateTimeConvertor(split).getConvertorSettings());
				index = dataConvert.mapTime2Index(predictVal);
			}

		}

		return index;
	}

	/**
	 * Get the relative index of inputdata.
	 *
	 * @param inputTimeVars
	 *            input data time variable
	 * @param tsPoints
	 *            The latest tsPoints of model built data
	 * @return relative index
	 */
	private static int getRelativeIndex(double[] inputTimeVars, double tsPoints) {
		// Returns the first exact match by Double.compare, or -1 when the time is absent or the
		// array is empty.
		int index = -1;
		for (int idx = 0; idx < inputTimeVars.length; idx++) {
			if (Double.compare(inputTimeVars[idx], tsPoints) == 0) {
				index = idx;
				break;
			}
		}
		return index;
	}

	/**
	 * Builds a convertor over the input's first-to-last time span, scaled by 86400 for Date
	 * storage, and maps the grid index back to a time on that scale.
	 */
	public static double getTimefromIndex(TSDPOutput inDataTsdp, int index) {
		double time = -1;
		int constVal = 1;
		double predictVal = 0;
		double[] inputDatatimeVars = inDataTsdp.getTimeVariable();
		if (inDataTsdp.getDateTimeStorage().equals(VariableStorage.Date)) {
			constVal = 86400;
			predictVal = predictVal * 24 * 3600;
		}

		DateTimeConvertor dataConvert = DateTimeConvertorFactory.create(inputDatatimeVars[0] * constVal,
				inputDatatimeVars[inputDatatimeVars.length - 1] * constVal,
				inDataTsdp.getDateTimeConvertor().getConvertorSettings());
		time = dataConvert.mapIndex2Time(index);

		return time;
	}

	/**
	 * Same mapping as the unsplit version, using the time array and convertor for split.
	 */
	public static double getTimefromIndex(String split, TSDPOutput inDataTsdp, int index) {
		double time = -1;
		int constVal = 1;
		double predictVal = 0;
		double[] inputDatatimeVars = inDataTsdp.getTimeVariable(split);
		if (inDataTsdp.getDateTimeStorage().equals(VariableStorage.Date)) {
			constVal = 86400;
			predictVal = predictVal * 24 * 3600;
		}

		DateTimeConvertor dataConvert = DateTimeConvertorFactory.create(inputDatatimeVars[0] * constVal,
				inputDatatimeVars[inputDatatimeVars.length - 1] * constVal,
				inDataTsdp.getDateTimeConvertor(split).getConvertorSettings());
		time = dataConvert.mapIndex2Time(index);

		return time;
	}

	/**
	 * Gives the grid index of the input's last time counted from its first, so the result depends
	 * on the convertor settings rather than on the array length.
	 */
	public static int getLastIndexFromTimes(TSDPOutput inputTsdpOutput) {
		int constVal = 1;
		double[] inputDatatimeVars = inputTsdpOutput.getTimeVariable();
		double lastPredictVal = inputDatatimeVars[inputDatatimeVars.length - 1];
		if (inputTsdpOutput.getDateTimeStorage().equals(VariableStorage.Date)) {
			constVal = 86400;
			lastPredictVal = lastPredictVal * 24 * 3600;
		}

		DateTimeConvertor dataConvert = DateTimeConvertorFactory.create(inputDatatimeVars[0] * constVal,
				inputDatatimeVars[inputDatatimeVars.length - 1] * constVal,
				inputTsdpOutput.getDateTimeConvertor().getConvertorSettings());

		return dataConvert.mapTime2Index(lastPredictVal);
	}

	/**
	 * Same as the unsplit version, using the time array and convertor for split.
	 */
	public static int getLastIndexFromTimes(String split, TSDPOutput inputTsdpOutput) {
		int constVal = 1;
		double[] inputDatatimeVars = inputTsdpOutput.getTimeVariable(split);
		double lastPredictVal = inputDatatimeVars[inputDatatimeVars.length - 1];
		if (inputTsdpOutput.getDateTimeStorage().equals(VariableStorage.Date)) {
			constVal = 86400;
			lastPredictVal = lastPredictVal * 24 * 3600;
		}
		DateTimeConvertor dataConvert = DateTimeConvertorFactory.create(inputDatatimeVars[0] * constVal,
				inputDatatimeVars[inputDatatimeVars.length - 1] * constVal,
				inputTsdpOutput.getDateTimeConvertor(split).getConvertorSettings());

		return dataConvert.mapTime2Index(lastPredictVal);
	}

	/**
	 * Get first missing value position
	 *
	 * @param data
	 *            original data
	 * @param startPos
	 * @return
	 */
	public static int getFirstMissingValuePos(double[] data, int startPos) {
		// A negative startPos is treated as 0; the result is -1 when nothing is missing from there
		// on. For example, with missing values at 2 and 5, startPos 3 gives 5.
		int firstMissingValPos = -1;
		if (startPos < 0) {
			startPos = 0;
		}
		for (int i = startPos; i < data.length; i++) {
			if (MissingValue.isMissing(data[i])) {
				firstMissingValPos = i;
				break;
			}
		}
		return firstMissingValPos;
	}

	/**
	 * Generate model shared data
	 *
	 * @param name
	 *            Shared data key
	 * @param data
	 *            Model data to be shared
	 * @return
	 */
	public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data) {
		// Serializes data into memory and wraps the bytes as a fresh InputStream paired with name;
		// an IOException becomes an ACException with SERIALIZATION_ERROR.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		DataOutput dataOutput = new DataOutputStream(outStream);
		try {
			data.writeObject(dataOutput);
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}

		ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
		return new Tuple2<>(name, (InputStream) inStream);
	}

	/**
	 * Only LOGARITHMIC and SQUARE_ROOT get their own function type; every other transformation
	 * maps to "none". type must be non-null because equals is called on it.
	 */
	public static BFSharedConst.TSFunctionType createTSFunctionType(TransformationType type) {
		BFSharedConst.TSFunctionType tsFunctionType = null;
		if (type.equals(TransformationType.LOGARITHMIC)) {
			tsFunctionType = BFSharedConst.TSFunctionType.fromString("logarithmic");
		} else if (type.equals(TransformationType.SQUARE_ROOT)) {
			tsFunctionType = BFSharedConst.TSFunctionType.fromString("squareroot");
		} else {
			tsFunctionType = BFSharedConst.TSFunctionType.fromString("none");
		}

		return tsFunctionType;
	}

	/***
	 * Create internal stream for multiple parsing.
	 *
	 * @param modelStream
	 * @return
	 */
	public static ByteArrayInputStream createInternalStream(InputStream modelStream) {
		// Reads the whole stream into memory in 1024-byte chunks so the bytes can be parsed more
		// than once. A null stream or an IOException gives null, and modelStream is left open.
		ByteArrayInputStream inStream = null;

		if (modelStream != null) {
			ByteArrayOutputStream outStream = null;
			try {
				outStream = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int nLen = 0;
				while ((nLen = modelStream.read(buffer)) > -1) {
					outStream.write(buffer, 0, nLen);
				}
				outStream.close();
			} catch (IOException e) {
				outStream = null;
			}

			if (outStream != null) {
				inStream = new ByteArrayInputStream(outStream.toByteArray());
			}
		}
		return inStream;
	}

	/**
	 * Replace missing values of orgData, starting at startPos, with the values of fillData.
	 */
	public static void fileMissingValue(double[] orgData, int startPos, double[] fillData) {
		// The end index is limited by both arrays; for example, orgData of length 10, startPos 8
		// and fillData of length 5 give end 10, so only fillData[0] and fillData[1] can be used.
		// Values that are not missing are left unchanged.
		int endIndx = (orgData.length < (startPos + fillData.length)) ? orgData.length : (startPos + fillData.length);
		for (int i = startPos; i < endIndx; i++) {
			if (MissingValue.isMissing(orgData[i])) {
				orgData[i] = fillData[i - startPos];
			}
		}
	}
}
