/*
 * Reads PMML model documents with a StAX XMLStreamReader and turns their elements into scoring
 * objects: header data, mining schema fields, targets, predicates, transformation expressions,
 * output fields and a neural propensity adjustment. Almost every handler first checks that the
 * reader sits on the expected start tag, then loops with XMLHelper.nextTag until the matching end
 * tag, so it leaves the reader on that end tag and the caller's own loop can go on. Parsed values
 * are written straight into the shared ScoreModel, its Variables and their Encoders, and most data
 * values become encoded doubles through those encoders as they are read. Order matters: a variable
 * must be in the model's dictionary before a MiningField, predicate or expression names it, and
 * parseTransformations must install a Transformations object before DefineFunction handling adds
 * local functions to it. XMLStreamException is logged and rethrown as ACException with a
 * parse-error message.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.DoubleArray;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acmetadata.score.CastInteger;
import com.qualara.ac.acmetadata.score.CatTargetStats;
import com.qualara.ac.acmetadata.score.ContTargetStats;
import com.qualara.ac.acmetadata.score.DateTimeType;
import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
import com.qualara.ac.acmetadata.score.OutlierTreatmentMethod;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.AdjustedPropensityByNN;
import com.qualara.ac.acpmml.common.Algorithm;
import com.qualara.ac.acpmml.common.Header;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.common.RankBasis;
import com.qualara.ac.acpmml.common.RankOrder;
import com.qualara.ac.acpmml.common.ResultFeature;
import com.qualara.ac.acpmml.common.ResultField;
import com.qualara.ac.acpmml.common.function.AggregateFunctionType;
import com.qualara.ac.acpmml.common.function.DefineFunction;
import com.qualara.ac.acpmml.common.function.Function;
import com.qualara.ac.acpmml.common.function.ParameterField;
import com.qualara.ac.acpmml.common.predicate.CompoundBooleanOperator;
import com.qualara.ac.acpmml.common.predicate.CompoundPredicate;
import com.qualara.ac.acpmml.common.predicate.FalsePredicate;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.common.predicate.SetBooleanOperator;
import com.qualara.ac.acpmml.common.predicate.SimplePredicate;
import com.qualara.ac.acpmml.common.predicate.SimplePredicateOperator;
import com.qualara.ac.acpmml.common.predicate.SimpleSetPredicate;
import com.qualara.ac.acpmml.common.predicate.TruePredicate;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreClsDistribution;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.associationmodel.RuleFeature;
import com.qualara.ac.acpmml.transformations.Aggregate;
import com.qualara.ac.acpmml.transformations.Apply;
import com.qualara.ac.acpmml.transformations.ClosureType;
import com.qualara.ac.acpmml.transformations.Constant;
import com.qualara.ac.acpmml.transformations.DeExtension;
import com.qualara.ac.acpmml.transformations.DeExtension.DeExtensionType;
import com.qualara.ac.acpmml.transformations.DiscretizeBin;
import com.qualara.ac.acpmml.transformations.Discretizer;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.ExpressionType;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.ac.acpmml.transformations.InlineTable;
import com.qualara.ac.acpmml.transformations.Lag;
import com.qualara.ac.acpmml.transformations.MapValues;
import com.qualara.ac.acpmml.transformations.NormContinuous;
import com.qualara.ac.acpmml.transformations.NormDiscrete;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Every method here is static except handleModelAttributes, so the element handlers can be called
 * from other translators and helpers without an instance.
 */
public abstract class PMMLTranslator extends BaseTranslator implements
		ScoreTranslator {
	/**
	 * Shared logger; the error paths write the cause here before throwing ACException, and the
	 * schema and target handlers log debug counts.
	 */
	private static final Logger pmmlTranslatorLog = LogManager
			.getLogger(PMMLTranslator.class);

	/**
	 * Parse the information inside the xml file related to the xml:Header
	 * element.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @return the information related to Header
	 */
	public static Header parseHeader(XMLStreamReader xmlReader) {
		// Stays null unless the reader is on a Header start tag; after a successful parse the
		// reader sits on the Header end tag.
		Header result = null;

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Header")) {

			result = new Header();

			try {

				// Attributes must be read while the reader is still on the Header start tag, since
				// nextTag moves it away and they can no longer be reached.
				result.setCopyright(getAttribute(xmlReader, "copyright"));
				result.setDescription(getAttribute(xmlReader, "description"));

				boolean done = false;

				// Walks child start tags until the Header end tag; only Application and Timestamp
				// are used, and other tags and their end tags are passed over.
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);

					String tag = xmlReader.getLocalName();

					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("Header")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						if (tag.equals("Application")) {
							// Application's name goes through getAttributeForced while version
							// uses getAttribute, so the version may be absent and is then stored
							// as null.
							result.setAppName(getAttributeForced(xmlReader,
									"name"));
							result.setAppVersion(getAttribute(xmlReader,
									"version"));
						} else if (tag.equals("Timestamp")) {
							// Steps onto the Timestamp content; only this one event is taken as
							// the timestamp text, and an empty Timestamp element leaves the
							// header's timestamp unset.
							xmlReader.next();

							if (xmlReader.hasText()) {
								result.setTimestamp(xmlReader.getText());
							}
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				// Callers only ever see ACException; the original XMLStreamException is kept as
				// its cause.
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}

		return result;
	}

	/**
	 * Handle model attributes
	 * 
	 * @param xmlReader
	 * @param model
	 */
	public void handleModelAttributes(XMLStreamReader xmlReader,
			ScoreModel model) {
		// Reads the common attributes of a model element, so the reader must still be on that
		// model's start tag.
		model.setModelName(getAttribute(xmlReader, "modelName"));
		// Later handlers such as handleTarget, handleTargetValue, handleResultField and the Target
		// defaults branch on this function name, so it has to be set before they run.
		model.setFunctionName(MiningFunction.fromString(getAttributeForced(
				xmlReader, "functionName")));
		model.setAlgorithmName(getAttribute(xmlReader, "algorithmName"));

		// Only the literal strings false or FALSE, after trimming, reject the model; a missing
		// attribute or values like False, 0 or true let parsing go on.
		String isScoreableStr = getAttribute(xmlReader, "isScorable");
		if ((null != isScoreableStr)
				&& (("false".equals(isScoreableStr.trim())) || ("FALSE"
						.equals(isScoreableStr.trim())))) {
			pmmlTranslatorLog.error(getClass().getName()
					+ "isScorable is false");
			throw new ACException(Messages.NOT_SCORABLE);
		}
	}

	/**
	 * Handle the model id
	 * 
	 * @param xmlReader
	 * @param model
	 */
	public static void handleModelId(XMLStreamReader xmlReader, ScoreModel model) {
		// Acts only on an Extension start tag whose name attribute is modelID, copying its value
		// attribute into the model; any other tag is left alone and the reader is not advanced.
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Extension")
				&& "modelID".equals(getAttribute(xmlReader, "name"))) {
			model.setModelId(getAttributeForced(xmlReader, "value"));
		}
	}

	/**
	 * Parses xml:MiningSchema.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @param model
	 *            The model which the mining schema belongs to
	 */
	public static void handleMiningSchema(XMLStreamReader xmlReader,
			ScoreModel model) {
		// MiningField children go to handleMiningField, which fills the model's predictors and
		// targets; Extension children go to the two-argument handleExtension. Other children are
		// passed over.
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("MiningSchema")) {
			try {
				boolean done = false;

				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);

					String tag = xmlReader.getLocalName();

					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("MiningSchema")) {

						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						if (tag.equals("Extension")) {
							handleExtension(xmlReader, model);
						} else if (tag.equals("MiningField")) {
							handleMiningField(xmlReader, model);
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}

			// Logged after the schema end tag is reached, so the count covers all active fields of
			// this schema.
			pmmlTranslatorLog.debug("Score parses MiningSchema(predictors): "
					+ model.getPredictors().size());
		}
	}

	/**
	 * Handle extension under interval.
	 * 
	 * @param xmlReader
	 * @param model
	 * @param var
	 * @return
	 */
	public static boolean handleExtension(XMLStreamReader xmlReader,
			ScoreModel model, Variable var) {
		// Collects Interval children of an Extension and, at the Extension end tag, stores them on
		// var through PMMLHelper.saveDataInterval. The result tells whether any Interval was seen;
		// with none, nothing is stored and false is returned.
		try {

			ArrayList<Interval> validIntervals = null;
			boolean hasInterval = false;

			boolean done = false;
			while (!done) {
				int event = XMLHelper.nextTag(xmlReader);

				String tag = xmlReader.getLocalName();

				if (event == XMLStreamReader.END_ELEMENT
						&& tag.equals("Extension")) {
					done = true;
					if (hasInterval) {
						PMMLHelper.saveDataInterval(validIntervals, var);
					}
				} else if (event == XMLStreamReader.START_ELEMENT
						&& tag.equals("Interval")) {
					// The list is created only when the first Interval appears, and each Interval
					// is appended by PMMLHelper.handleDataInterval in document order.
					if (validIntervals == null) {
						validIntervals = new ArrayList<Interval>();
					}
					PMMLHelper.handleDataInterval(xmlReader, validIntervals);
					hasInterval = true;
				}
			}
			return hasInterval;
		} catch (XMLStreamException e) {
			pmmlTranslatorLog.error("Score error: A XML stream exception thrown { "
					+ e + "}");
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	/**
	 * Parses xml:Extension.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @param model
	 *            The model which the mining schema belongs to
	 */
	public static void handleExtension(XMLStreamReader xmlReader,
			ScoreModel model) {
		// Handles an Extension found in a schema or transformation section; the reader must be on
		// its start tag and ends on the Extension end tag or wherever PMMLHelper.skipExtensions
		// leaves it.
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Extension")) {
			try {

				String name = getAttribute(xmlReader, "name");
				String extender = getAttribute(xmlReader, "extender");

				// Only the DerivedFields extension from the expected extender is interpreted; any
				// other Extension goes to PMMLHelper.skipExtensions.
				if ("DerivedFields".equals(name)
						&& "qualara.com".equals(extender)) {

					boolean done = false;
					while (!done) {
						int event = XMLHelper.nextTag(xmlReader);
						String tag = xmlReader.getLocalName();
						if (event == XMLStreamReader.END_ELEMENT
								&& tag.equals("Extension")) {
							done = true;
						} else if (event == XMLStreamReader.START_ELEMENT
								&& tag.equals("MiningField")) {
							// Each MiningField inside the extension names a field already known to
							// the model.
							String fieldName = getAttributeForced(xmlReader,
									"name");
							// A derived variable named here becomes an input so that it is
							// evaluated for scoring.
							Variable var = model.getVar(fieldName);
							if ((var != null) && (var.isDerived())) {
								var.setRole(VariableRole.Input);
							}

							// The replacement text is parsed by storage: Real and any unlisted
							// storage parse as double, Integer as int, String stays text. For
							// example '3' on an Integer field gives IntVal 3 and on a Real field
							// RealVal 3.0; a non-numeric text on a numeric field makes valueOf
							// throw NumberFormatException.
							String missingValReplacement = getAttribute(xmlReader, "missingValueReplacement");
							if (null != missingValReplacement) {
								// With no encoder on the variable the replacement is dropped.
								Encoder encoder = var.getEncoder();
								if(null != encoder){
									if (var.getStorage() == VariableStorage.Real) {
										encoder.setMissingValueReplacement(new RealVal(
												Double.valueOf(missingValReplacement)
														.doubleValue()));
									} else if (var.getStorage() == VariableStorage.Integer) {
										encoder.setMissingValueReplacement(new IntVal(
												Integer.valueOf(missingValReplacement)
														.intValue()));
									} else if (var.getStorage() == VariableStorage.String) {
										encoder.setMissingValueReplacement(new StringVal(
												missingValReplacement));
									} else {
										encoder.setMissingValueReplacement(new RealVal(
												Double.valueOf(missingValReplacement)
														.doubleValue()));
									}
								}
							}
						}
					}
				} else {
					PMMLHelper.skipExtensions(xmlReader);
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}

	/**
	 * Parses xml:DefineFunction.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @param model
	 *            The model which the mining schema belongs to
	 */
	public static void handleDefineFunction(XMLStreamReader xmlReader,
			ScoreModel model) {

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("DefineFunction")) {
			try {

				// The name serves both to find a built-in implementation and, when none exists, as
				// the name under which the parsed function is registered.
				String name = getAttributeForced(xmlReader, "name");

				// SPSS defined functions use the built-in implementation.
				Function extFunction = Transformations.getExtFunction(name);
				// A built-in extension function with this name is registered as a local function,
				// and skipTag passes over the whole DefineFunction body, so its PMML definition is
				// never parsed.
				if (extFunction != null) {
					model.getParsingTransformations().addLocalFunction(
							extFunction);
					XMLHelper.skipTag(xmlReader);
					return;
				} else {
					// Names that merely contain one of the imputation names from getDeExtFunction
					// are mapped to that base name; for example a name ending in
					// imputeConInputMiss_X_CatTarget_Y registers the built-in found under
					// imputeConInputMiss_X_CatTarget_Y.
					if (isDeExtFunction(name)) {
						extFunction = Transformations
								.getExtFunction(getDeExtFunction(name));
						model.getParsingTransformations().addLocalFunction(
								extFunction);
						XMLHelper.skipTag(xmlReader);
						return;
					}
				}

				// The function's optype becomes the measure level of the DefineFunction built
				// below.
				MeasureLevel mLevel = PMMLHelper
						.toVariableMeasure(getAttributeForced(xmlReader,
								"optype"));

				// Ignore user redefined PMML functions.
				if (Transformations.getFunction(name) == null) {
					// Reached only when no standard function has this name; a name that matches a
					// standard function keeps the standard implementation and the body is skipped
					// in the else branch.
					DefineFunction result = new DefineFunction(name, mLevel);

					getAttribute(xmlReader, "dataType");

					// Children are either ParameterField, which add named parameters in document
					// order, or an expression parsed against result.functionScopeModel() with
					// result as the owning variable; when several expressions appear, the last
					// non-null one is kept.
					boolean done = false;
					while (!done) {
						int event = XMLHelper.nextTag(xmlReader);
						String tag = xmlReader.getLocalName();

						if (event == XMLStreamReader.END_ELEMENT
								&& tag.equals("DefineFunction")) {
							done = true;
						} else if (event == XMLStreamReader.START_ELEMENT) {
							if (tag.equals("ParameterField")) {
								String parmName = getAttributeForced(
										xmlReader, "name");
								result.addParameterField(new ParameterField(
										parmName));
							} else {
								Expression express = handleExpression(xmlReader,
										result.functionScopeModel(), result,
										null);
								if (express != null) {
									result.setExpression(express);
								}
							}
						}
					}
					// Registered only after the end tag, so the function is complete before any
					// later Apply looks it up by name.
					model.getParsingTransformations().addLocalFunction(result);
				} else {
					XMLHelper.skipTag(xmlReader);
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}

	/**
	 * check whether extension functions of de
	 * 
	 * @param functionName
	 * @return
	 */
	private static boolean isDeExtFunction(String functionName) {
		// True when the name contains any imputation name; this relies on getDeExtFunction
		// returning the empty string when nothing matches.
		if (!"".equals(getDeExtFunction(functionName))) {
			return true;
		}
		return false;
	}

	/**
	 * Get the de extension function
	 * 
	 * @param functionName
	 * @return
	 */
	private static String getDeExtFunction(String functionName) {
		// Tests by substring in array order and returns the first listed name that functionName
		// contains; with no match the empty string comes back, which callers read as 'not an
		// extension function'.
		String[] extFunctionNames = {
				"imputeCatFieldMissingAgainstConTarget",
				"imputeConInputMiss_X_CatTarget_Y",
				"imputeCatInputMiss_X_CatTarget_Y" };
		for (String extFunctionName : extFunctionNames) {
			if (functionName.contains(extFunctionName)) {
				return extFunctionName;
			}
		}
		return "";
	}

	/**
	 * Parses xml:MiningField.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @param model
	 *            The model which the mining schema belongs to
	 */
	public static void handleMiningField(XMLStreamReader xmlReader,
			ScoreModel model) {
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("MiningField")) {
			// The field must already be in the model's dictionary; an unknown name is logged and
			// fails with VAR_NOT_FOUND_ERROR.
			String name = getAttributeForced(xmlReader, "name");
			String usageType = getAttribute(xmlReader, "usageType");
			Variable var = model.getVar(name);

			if (var == null) {
				pmmlTranslatorLog.error("Score error: " + name
						+ " is NOT in the dictionary");
				throw new ACException(Messages.VAR_NOT_FOUND_ERROR, name);
			}
			// A missing usageType counts as active, so the field becomes an input predictor;
			// predicted and target fields become targets, and any other usage type only reaches
			// the debug log.
			if (usageType == null || usageType.equals("active")) {
				var.setRole(VariableRole.Input);
				model.addPredictor(var);

				// missing value replacement
				String missingValueReplacement = getAttribute(xmlReader,
						"missingValueReplacement");
				// The replacement is converted for this variable by toDataVal and stored on its
				// encoder, so an active field given this attribute needs an encoder.
				if (missingValueReplacement != null){
					var.getEncoder().setMissingValueReplacement(toDataVal(var, missingValueReplacement));
				}

				// importance
				String strImportance = getAttribute(xmlReader, "importance");
				// Only a non-empty importance is passed on, as a double checked by verifyDouble.
				if (strImportance != null && !strImportance.equals("")) {
					double importance = verifyDouble(strImportance);
					model.addImportance(importance);
				}

				String invalidValueTreatment = getAttribute(xmlReader,
						"invalidValueTreatment");
				// Treatment is set only when model settings exist and do not ask to treat invalid
				// values as missing; then a missing attribute defaults to returnInvalid. With no
				// settings the encoder's treatment is left untouched.
				if (model.getSettings() != null
						&& !model.getSettings().isTreatInvalidValueAsMissing()) {
					InvalidValueTreatmentMethod treatment = InvalidValueTreatmentMethod.returnInvalid;
					if (invalidValueTreatment != null) {
						treatment = InvalidValueTreatmentMethod
								.fromString(invalidValueTreatment);
					}
					var.getEncoder().setInvalidValueTreatment(treatment);
				}

				// Outlier handling and the value bounds below apply only to continuous fields.
				if (var.isContinuous()) {
					String outlier = getAttribute(xmlReader, "outliers");

					if (outlier != null) {
						var.setOutlierTreatmentMethod(OutlierTreatmentMethod
								.fromString(outlier));
					}
					
					// Existing stats are reused; new ContinuousStats are created only when a bound
					// is actually given. The cast requires a continuous variable's stats to be
					// ContinuousStats.
					ContinuousStats contStats = (ContinuousStats) var.getStats();

					// low value and high value
					double maxValue = Double.POSITIVE_INFINITY;
					// Bounds start unbounded; only those given in the document reach the stats.
					double minValue = Double.NEGATIVE_INFINITY;
					String lowValue = getAttribute(xmlReader, "lowValue");
					if (lowValue != null) {
						minValue = verifyDouble(lowValue);
						if (contStats == null) {
							contStats = new ContinuousStats();
						}
						contStats.setMin(minValue);
					}

					String highValue = getAttribute(xmlReader, "highValue");
					if (highValue != null) {
						maxValue = verifyDouble(highValue);
						if (contStats == null) {
							contStats = new ContinuousStats();
						}
						contStats.setMax(maxValue);
					}

					// asExtremeValues needs both bounds: without lowValue the field fails on
					// lowValue, and with lowValue but no highValue it fails on highValue. The
					// throw happens before the stats are written back, so a failing field's bounds
					// never reach the variable.
					if ((lowValue == null)
							&& (OutlierTreatmentMethod.asExtremeValues == var
									.getOutlierTreatmentMethod())) {
						pmmlTranslatorLog
								.error("Score error: " + name
										+ " have no lowValue");
						throw new ACException(
								Messages.ATTRIBUTE_NOT_FOUND_ERROR, name,
								"lowValue");
					} else if ((null == highValue)
							&& (OutlierTreatmentMethod.asExtremeValues == var
									.getOutlierTreatmentMethod())) {
						pmmlTranslatorLog
								.error("Score error: " + name
										+ " have no highValue");
						throw new ACException(
								Messages.ATTRIBUTE_NOT_FOUND_ERROR, name,
								"highValue");
					}

					// Written back so that newly created stats reach the variable; untouched
					// existing stats stay as they were.
					if (contStats != null){
						var.setStats(contStats);
					}
				}
			} else if (usageType.equals("predicted")
					|| usageType.equals("target")) {
				// Predicted and target fields are recorded as model targets and get the Target
				// role, but skip the predictor-only settings above.
				var.setRole(VariableRole.Target);
				model.addTarget(var);
			}

			pmmlTranslatorLog.debug("Score parses MiningField: " + name + " "
					+ usageType);
		}
	}

	/**
	 * handle priors, scores, displayvalue
	 * 
	 * @param xmlReader
	 * @param model
	 * @param target
	 */
	public static void handleTargetValue(XMLStreamReader xmlReader,
			ScoreModel model, Variable target) {

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("TargetValue")) {

			// The value is read first but is required only on the classification path.
			String svalue = XMLHelper.getAttributeValue(xmlReader, "value");

			// Classification adds each TargetValue to the target's category encoder with its
			// display label and optional prior; regression uses only defaultValue; other function
			// names ignore the element.
			if (MiningFunction.classification == model.getFunctionName()) {
				if (svalue == null) {
					throw new ACException(ACMessages.PMML_VALUE_MISSED_VALUE);
				}
				String sdisplayValue = XMLHelper.getAttributeValue(xmlReader,
						"displayValue");

				// An encoder is created on demand from the target's measure level, because targets
				// are not always given one when the dictionary is read.
				if (target.getEncoder() == null) {
					createEncoder(target);
				}
				Encoder encoder = target.getEncoder();

				// The value's code from encode is truncated to int and keys the display label; the
				// label is null when displayValue is absent.
				double code = encoder.encode(toDataVal(target, svalue));
				encoder.setLabelOfValue((int) code, sdisplayValue);
				// Flags that the target's categories come from an explicit value list.
				encoder.setHasValueListTag(true);

				String priorProbability = XMLHelper.getAttributeValue(
						xmlReader, "priorProbability");
				if (priorProbability != null) {
					// Priors live in CatTargetStats, created and attached the first time a prior
					// appears; the cast requires any existing score stats on a classification
					// target to be categorical.
					CatTargetStats targetStats = (CatTargetStats) target
							.getScoreTargetStats();
					if (targetStats == null) {
						targetStats = new CatTargetStats(target.getName());
						target.setScoreTargetStats(targetStats);
					}
					targetStats.addPriorProbability(target.toDataVal(svalue),
							verifyDouble(priorProbability));
				}
			} else if (MiningFunction.regression == model.getFunctionName()) {
				// If handleTarget already attached ContTargetStats for castInteger, min, max or
				// rescaling, the default value is added to those same stats; otherwise new stats
				// are created.
				String defaultValue = XMLHelper.getAttributeValue(xmlReader,
						"defaultValue");
				if (defaultValue != null) {
					ContTargetStats targetStats = (ContTargetStats) target
							.getScoreTargetStats();
					if (targetStats == null) {
						targetStats = new ContTargetStats(target.getName());
						target.setScoreTargetStats(targetStats);
					}
					targetStats.setDefaultValue(target.toDataVal(defaultValue));
				}
			}
		}
	}

	/**
	 * handle value range, castInteger , min ,max, target displayname(categorial
	 * type)
	 * 
	 * @param xmlReader
	 * @param model
	 * @return
	 */
	public static Variable handleTarget(XMLStreamReader xmlReader,
			ScoreModel model) {
		Variable target = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Target")) {

			// The model must have a parent; a Target without a field attribute is accepted only
			// when that parent is a MiningModel, otherwise it is a parse error.
			final boolean isChildModelOfMining = model.getParent().getType() == ModelType.MiningModel;
			String fieldName = getAttribute(xmlReader, "field");

			if (!isChildModelOfMining && fieldName == null) {
				throw new ACException(ACMessages.PMML_PARSE_ERROR);
			}

			// A given optype overrides the dictionary's measure level for a named target.
			String opTypeStr = getAttribute(xmlReader, "optype");
			MeasureLevel level = null;
			if (null != opTypeStr) {
				level = PMMLHelper.toVariableMeasure(opTypeStr);
			}

			// A named target must already be in the dictionary; an unknown name is reported as an
			// internal error.
			if (fieldName != null) {
				target = model.getVar(fieldName);
				if (target == null) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}

				if ((level != null) && (target.getMeasureLevel() != level)) {
					target.setMeasureLevel(level);
				}
			} else {
				// Without a 'field' attribute the target is an anonymous
				// field; its measure level and storage are deduced from the
				// model's function when no optype is given.
				Encoder encoder = null;
				// Storage stays Unknown and the encoder null whenever optype is given, and storage
				// also stays Unknown when the function is neither classification nor regression.
				VariableStorage storage = VariableStorage.Unknown;
				if (level == null) {
					if (model.getFunctionName() == MiningFunction.classification) {
						level = MeasureLevel.Nominal;
						encoder = EncoderFactory.newCatEncoder();
						storage = VariableStorage.String;
					} else if (model.getFunctionName() == MiningFunction.regression) {
						level = MeasureLevel.Continuous;
						encoder = EncoderFactory.newContEncoder();
						storage = VariableStorage.Real;
					} else {
						level = MeasureLevel.Unknown;
						encoder = EncoderFactory.newUnknownEncoder();
					}
				}
				// Every anonymous target is named anonymous and is added through addTarget only,
				// not to the dictionary.
				target = new Variable("anonymous", "", level);
				target.setEncoder(encoder);
				target.setStorage(storage);
				model.addTarget(target);
			}

			// Continuous targets get ContTargetStats only when at least one of castInteger, min,
			// max, rescaleConstant or rescaleFactor is present, and these new stats replace any
			// the target had.
			if (target.isContinuous()) {
				String castInteger = getAttribute(xmlReader, "castInteger");
				String min = getAttribute(xmlReader, "min");
				String max = getAttribute(xmlReader, "max");
				String rescaleConstant = getAttribute(xmlReader,
						"rescaleConstant");
				String rescaleFactor = getAttribute(xmlReader, "rescaleFactor");

				// For example a Target with only min='0' gets stats holding min 0 and nothing else
				// set here.
				if (castInteger != null || min != null || max != null
						|| rescaleConstant != null || rescaleFactor != null) {

					ContTargetStats contTargetStats = new ContTargetStats(
							target.getName());
					if (castInteger != null) {
						contTargetStats.setCastInteger(CastInteger
								.fromString(castInteger));
					}
					if (min != null) {
						contTargetStats.setMin(verifyDouble(min));
					}
					if (max != null) {
						contTargetStats.setMax(verifyDouble(max));
					}
					if (rescaleConstant != null) {
						contTargetStats.setRescaleConstant(verifyDouble(rescaleConstant));
					}
					if (rescaleFactor != null) {
						contTargetStats.setRescaleFactor(verifyDouble(rescaleFactor));
					}
					target.setScoreTargetStats(contTargetStats);
				}
			}

			// TargetValue children are read after the stats above are attached, so the regression
			// branch of handleTargetValue finds and extends them.
			try {
				boolean done = false;

				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);

					String tag = xmlReader.getLocalName();

					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("Target")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {

						if (tag.equals("TargetValue")) {
							handleTargetValue(xmlReader, model, target);
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		// Null when the reader was not on a Target tag; handleTargets does not use the result.
		return target;
	}

	/**
	 * Parses xml:Targets.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @param model
	 *            The model which the targets belong to
	 */
	public static void handleTargets(XMLStreamReader xmlReader,
			ScoreModel model) {
		// Each Target child goes to handleTarget; the reader ends on the Targets end tag.
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Targets")) {

			try {
				boolean done = false;

				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);

					String tag = xmlReader.getLocalName();

					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("Targets")) {

						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {

						if (tag.equals("Target")) {
							handleTarget(xmlReader, model);
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}

			// Logged after the Targets end tag, counting all targets the model holds by then,
			// including any anonymous ones.
			pmmlTranslatorLog.debug("Score parses Targets: "
					+ model.getTargets().size());
		}
	}

	/**
	 * Parses xml:SimplePredicate.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @param model
	 * @return This Function returns 'null' when the 'xmlReader' does not points
	 *         to xml:SimplePredicate.
	 */
	public static SimplePredicate parseSimplePredicate(
			XMLStreamReader xmlReader, ScoreModel model) {

		SimplePredicate result = null;

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("SimplePredicate")) {

			// The split field must be in the dictionary; an unknown name is logged and fails.
			String field = getAttributeForced(xmlReader, "field");
			Variable splitVar = model.getVar(field);

			if (splitVar == null) {
				pmmlTranslatorLog.error("Score error: " + field
						+ " is not found in dictionary.");
				throw new ACException(Messages.VAR_NOT_FOUND_ERROR, field);
			}

			/*
			 * Set input role to derived variables, that is, the derived
			 * variables are used in predictions
			 */
			if (splitVar.isDerived()) {
				// Derived fields used in a predicate become inputs so their values are computed
				// before the predicate is tested.
				splitVar.setRole(VariableRole.Input);
			}

			result = new SimplePredicate(splitVar);

			// Set operator
			String operator = getAttributeForced(xmlReader, "operator");
			// Unrecognised operator names map to SimplePredicateOperator.unknown and are rejected
			// with a semantic error naming the element.
			SimplePredicateOperator op = SimplePredicateOperator
					.fromString(operator);

			if (op == SimplePredicateOperator.unknown) {
				pmmlTranslatorLog.error("Score error: " + operator
						+ " is an invalid operator for SimplePredicate.");
				throw new ACException(Messages.SEMANTIC_ERROR,
						xmlReader.getLocalName());
			}

			result.setOperator(op);

			// Set value
			String value = null;

			// isMissing and isNotMissing carry no value, so the predicate's value stays unset for
			// them.
			if (op == SimplePredicateOperator.isMissing
					|| op == SimplePredicateOperator.isNotMissing) {
				// The attribute 'value' must not appear, that is, the string
				// 'value' must be null.

				value = getAttribute(xmlReader, "value");
				if (value != null) {
					pmmlTranslatorLog
							.error("Score error: The attribute value must not appear for SimplePredicate, if the operator is isMissing or isNotMissing.");
					throw new ACException(Messages.SEMANTIC_ERROR,
							xmlReader.getLocalName());
				}

			} else {
				// For comparison operators the value is encoded through the field's encoder, so
				// the predicate compares encoded doubles, not raw text.
				value = getAttributeForced(xmlReader, "value");
				// encode the value and cast it as double
				if ((value != null) && (value.isEmpty())) {
					// An empty value is only allowed with equal; for example lessThan with
					// value='' fails with a semantic error.
					if (!(op == SimplePredicateOperator.equal)) {
						pmmlTranslatorLog
								.error("Score error: Only equal operator is allowed for null string value.");
						throw new ACException(Messages.SEMANTIC_ERROR,
								xmlReader.getLocalName());
					}
					// an empty string value is only kept for string fields
					// that accept it; otherwise -1 is used
					if(splitVar.isString()){
						DataVal emptyVal = toDataVal(splitVar, value);
						if (splitVar.getEncoder().isValidValue(emptyVal)) {
							// The empty string is encoded like any other category only when the
							// string field's encoder accepts it as valid.
							result.setValue(encode(splitVar, emptyVal));
						} else {
							// -1.0 is the value an empty string comparison gets whenever the empty
							// value is not a valid category, and also for non-string fields below.
							result.setValue(-1.0);
						}
					}else{
						result.setValue(-1.0);
					}
				}
				else{
					// The inherited encode helper turns the raw text into the field's code; that
					// code is what the predicate compares with.
					result.setValue(encode(splitVar, value));
				}
			}
		}
		return result;
	}

	/**
	 * Parses xml:CompoundPredicate.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @param model
	 * @return This Function returns 'null' when the 'xmlReader' does not points
	 *         to xml:CompoundPredicate.
	 */
	public static CompoundPredicate parseCompoundPredicate(
			XMLStreamReader xmlReader, ScoreModel model) {

		CompoundPredicate result = null;

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("CompoundPredicate")) {

			try {
				// The operator is read before any child so an unknown operator fails at once.
				String booleanOperator = getAttributeForced(xmlReader,
						"booleanOperator");

				// Set boolean operator
				CompoundBooleanOperator boolOp = CompoundBooleanOperator
						.fromString(booleanOperator);
				// Unrecognised names map to CompoundBooleanOperator.unknown and are rejected with
				// a semantic error.
				if (boolOp == CompoundBooleanOperator.unknown) {
					pmmlTranslatorLog.error("Score error: " + booleanOperator
							+ " is an invalid boolean operator for CompoundPredicate.");
					throw new ACException(Messages.SEMANTIC_ERROR,
							xmlReader.getLocalName());
				}
				result = new CompoundPredicate(boolOp);

				// Parse the child predicates.
				boolean done = false;

				// Children are parsed recursively on the same reader; a nested CompoundPredicate
				// consumes its own end tag, so this loop stops only at the end tag of its own
				// level.
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);

					String tag = xmlReader.getLocalName();

					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("CompoundPredicate")) {

						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {

						ScorePredicate scorePredicate = null;

						// Extensions are skipped and unknown child tags add nothing; True and
						// False reuse the shared predicate instances. Children are added in
						// document order.
						if (tag.equals("Extension")) {
							PMMLHelper.skipExtension(xmlReader);
						} else if (tag.equals("SimplePredicate")) {
							scorePredicate = parseSimplePredicate(xmlReader,
									model);
						} else if (tag.equals("CompoundPredicate")) {
							scorePredicate = parseCompoundPredicate(xmlReader,
									model);
						} else if (tag.equals("SimpleSetPredicate")) {
							scorePredicate = parseSimpleSetPredicate(xmlReader,
									model);
						} else if (tag.equals("True")) {
							scorePredicate = TruePredicate.TRUE;
						} else if (tag.equals("False")) {
							scorePredicate = FalsePredicate.FALSE;
						}

						if (scorePredicate != null) {
							result.addPredicate(scorePredicate);
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return result;
	}

	/**
	 * Parses xml:SimpleSetPredicate.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @param model
	 * @return This Function returns 'null' when the 'xmlReader' does not points
	 *         to xml:SimpleSetPredicate.
	 */
	public static SimpleSetPredicate parseSimpleSetPredicate(
			XMLStreamReader xmlReader, ScoreModel model) {

		SimpleSetPredicate result = null;

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("SimpleSetPredicate")) {

			// Variable name
			String field = getAttributeForced(xmlReader, "field");
			// The field must be in the dictionary; an unknown name is logged and fails.
			Variable splitVar = model.getVar(field);
			if (splitVar == null) {
				pmmlTranslatorLog.error("Score error: " + field
						+ " is not found in dictionary.");
				throw new ACException(Messages.VAR_NOT_FOUND_ERROR, field);
			}

			/*
			 * Set input role to derived variables, that is, the derived
			 * variables are used in predictions
			 */
			if (splitVar.isDerived()) {
				// A derived field used in a set predicate becomes an input, as in
				// parseSimplePredicate.
				splitVar.setRole(VariableRole.Input);
			}
			result = new SimpleSetPredicate(splitVar);

			// booleanOperator is read with getAttributeForced and must map to a known
			// SetBooleanOperator.
			String operator = getAttributeForced(xmlReader, "booleanOperator");
			SetBooleanOperator op = SetBooleanOperator.fromString(operator);

			if (op == SetBooleanOperator.unknown) {
				pmmlTranslatorLog.error("Score error: " + operator
						+ " is an invalid operator for SimpleSetPredicate.");
				throw new ACException(Messages.SEMANTIC_ERROR,
						xmlReader.getLocalName());
			}
			result.setBooleanOperator(op);

			// hasArray records that an Array child appeared; reaching the end tag without one
			// fails with NODE_NOT_FOUND_ERROR.
			boolean hasArray = false;
			boolean done = false;

			try {
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();

					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("SimpleSetPredicate")) {

						if (hasArray == false) {
							pmmlTranslatorLog
									.error("Score error: Array Node is required.");
							throw new ACException(
									Messages.NODE_NOT_FOUND_ERROR,
									"SimpleSetPredicate", "Array");
						}

						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						if (tag.equals("Extension")) {
							PMMLHelper.skipExtension(xmlReader);
						} else if (tag.equals("Array")) {
							hasArray = true;
							// Each array item is encoded through the split field's encoder, so
							// membership is tested on codes; items A B C give three codes in that
							// order. A second Array replaces the first.
							String[] array = parseArray(xmlReader);
							double[] encodedArray = new double[array.length];
							for (int i = 0; i < array.length; i++) {
								encodedArray[i] = encode(splitVar, array[i]);
							}
							result.setArray(encodedArray);
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return result;
	}

	/**
	 * Parses xml:Array.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @return This Function returns 'null' when the 'xmlReader' does not points
	 *         to xml:Array.
	 */
	public static String[] parseArray(XMLStreamReader xmlReader) {
		String[] result = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Array")) {

			// n is optional; when it is absent or '0' the count check below is skipped.
			String strCount = getAttribute(xmlReader, "n");
			int count = 0;
			if (strCount != null) {
				count = verifyInt(strCount);
			}
			ArrayList<String> arrayValues = new ArrayList<String>();

			try {
				// Text is gathered with next() rather than nextTag, because the values are in
				// character events that nextTag would pass over.
				String allValues = "";

				boolean done = false;

				// the text of an Array may arrive in several CHARACTERS events
				while (!done) {
					// Only CHARACTERS events add text; any other event before the Array end tag is
					// passed over.
					int event = xmlReader.next();

					if ((event == XMLStreamReader.END_ELEMENT)
							&& (xmlReader.getLocalName().equals("Array"))) {

						done = true;
					} else if (event == XMLStreamReader.CHARACTERS) {
						allValues += xmlReader.getText();
					}
				}

				// Splits on spaces, tabs and newlines, treating a double-quoted run as one value
				// with the quotes dropped; a backslash-escaped quote inside stays in the value
				// with its backslash. For example the text 1 "a b" 3 gives the three values 1, a b
				// and 3.
				if (!allValues.isEmpty()) {
					int iter = 0;
					int startIndex = -1;
					int endIndex = -1;
					for (int i = 0; i < allValues.length(); i++) {
						if (allValues.charAt(i) == '\n') {
							// A newline ends the current token at the previous character, so a
							// value is never joined across lines.
							if (startIndex >= 0) {
								endIndex = i - 1;
								String val = allValues.substring(startIndex,
										endIndex + 1);
								arrayValues.add(val);
								iter++;
								startIndex = -1;
								endIndex = -1;
							}
						} else if (allValues.charAt(i) == '\\'
								&& allValues.charAt(i + 1) == '"') {
							i++;
						} else if (allValues.charAt(i) == '"') {
							// The search skips quotes preceded by a backslash; i moves to the
							// closing quote, so the loop resumes after it.
							startIndex = i + 1;
							endIndex = startIndex;
							while (true) {
								endIndex = allValues.indexOf('"', endIndex);
								if (allValues.charAt(endIndex - 1) != '\\') {
									endIndex--;
									i = endIndex + 1;
									break;
								} else
									endIndex++;
							}
						} else if (allValues.charAt(i) == ' '
								|| allValues.charAt(i) == '\t') {
							// A separator marks the end of an unquoted token, and the token is
							// emitted just below.
							if (startIndex >= 0) {
								endIndex = i - 1;
							}
						} else {
							if (startIndex < 0)
								startIndex = i;
							// A token running to the end of the text is closed here, since no
							// separator follows it.
							if (i == allValues.length() - 1) {
								endIndex = i;
							}
						}

						// Once both ends are known the value is stored and both indexes reset for
						// the next token.
						if ((startIndex >= 0) && (endIndex >= 0)) {
							String val = allValues.substring(startIndex,
									endIndex + 1);
							arrayValues.add(val);
							iter++;
							startIndex = -1;
							endIndex = -1;
						}
					}
					// With a count given, the number of values must match it exactly; n='3' with
					// text '1 2' fails with a semantic error.
					if ((count != 0) && (iter != count)) {
						pmmlTranslatorLog
								.error("Score error: Number of Elements doesn't match with array size.");
						throw new ACException(Messages.SEMANTIC_ERROR, "Array");
					}
					result = arrayValues.toArray(new String[arrayValues.size()]);
				} else {
					// Empty text yields an empty array, accepted only when n is absent or 0.
					if (count != 0) {
						pmmlTranslatorLog
								.error("Score error: CHARACTERS of Array node is required.");
						throw new ACException(Messages.SEMANTIC_ERROR,
								xmlReader.getLocalName());
					}
					result = new String[0];
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return result;
	}

	/**
	 * Parses xml:ScoreDistribution.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @param clsDistribution
	 *            to hold the collected information.
	 */
	public static void handleScoreDistribution(XMLStreamReader xmlReader,
			ScoreClsDistribution clsDistribution, String pmmlVersion) {

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("ScoreDistribution")) {

			// The distribution's target decides how the value text is typed and checked.
			Variable target = clsDistribution.getTarget();

			// When the target has no valid values yet, this value is added to them; otherwise it
			// must already be valid or parsing fails with VALUE_OUT_OF_DOMAIN.
			String value = getAttributeForced(xmlReader, "value");
			DataVal dataVal = toDataVal(target, value);

			if(ScoreUtils.isValidValuesEmpty(target)){
				addValue(target, dataVal);
			}else if (!isValidValue(target, dataVal)) {
				pmmlTranslatorLog.error("Score error: " + value
						+ " is invalid value in ScoreDistribution.");
				throw new ACException(Messages.VALUE_OUT_OF_DOMAIN,
						target.getName(), dataVal);
			}

			// recordCount is required and is keyed by the converted data value.
			clsDistribution.addRecordCount(dataVal,
					getDoubleAttributeForced(xmlReader, "recordCount"));

			// confidence is optional and checked by verifyDouble before being stored under the
			// same value.
			String confidence = getAttribute(xmlReader, "confidence");
			if (confidence != null) {
				clsDistribution
						.addConfidence(dataVal, verifyDouble(confidence));
			}

			// The probability attribute is read only when pmmlVersion parses above 4.09, so '4.1'
			// and '4.2' read it, '4.0' does not, and a null version counts as -1. A non-numeric
			// version makes Double.valueOf throw.
			double ver = -1;
			if (pmmlVersion != null) {
				ver = Double.valueOf(pmmlVersion);
			}

			if (ver > 4.09) {
				String probability = getAttribute(xmlReader, "probability");
				if (probability != null) {
					clsDistribution.addProbability(dataVal,
							verifyDouble(probability));
				}
			}

			try {
				boolean done = false;

				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);

					String tag = xmlReader.getLocalName();

					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("ScoreDistribution")) {

						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {

						// An Extension named probability supplies a probability from its value
						// attribute as well; when both the attribute and the extension are
						// present, both reach addProbability.
						if (tag.equals("Extension")) {
							String name = getAttribute(xmlReader, "name");
							if ("probability".equals(name)) {
								double percent = getDoubleAttributeForced(
										xmlReader, "value");
								clsDistribution.addProbability(dataVal,
										percent);
							}
						}
						// Every child start tag, including the probability Extension just read, is
						// handed to PMMLHelper.skipExtensions.
						PMMLHelper.skipExtensions(xmlReader);
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}

	/**
	 * Parses an embedded model.
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @param parent
	 *            - The parent model
	 */
	public static ScoreModel parseEmbeddedModel(XMLStreamReader xmlReader,
			ScoreModel parent) {

		// Only DecisionTree and Regression start tags create a child model, through ModelFactory
		// with the given parent; anything else gives null and leaves the reader where it was.
		ScoreModel result = null;

		if (xmlReader.isStartElement()
				&& (xmlReader.getLocalName().equals("DecisionTree") || xmlReader
						.getLocalName().equals("Regression"))) {

			result = ModelFactory.createModel(xmlReader, parent);
		}

		return result;
	}

	/**
	 * Get the index of the string in the string list.
	 * 
	 * @param predictors
	 *            - The list of names.
	 * @param name
	 *            - The targeted String.
	 * @return The index. If not found return -1.
	 */
	public static int getIndex(List<Variable> predictors, String name) {
		// Linear search on exact names; the first match wins, so looking up b in [a, b, b] returns
		// 1. name must be non-null because equals is called on it.
		int index = 0;
		for (Iterator<Variable> it = predictors.iterator(); it.hasNext();) {
			Variable predictor = it.next();

			if (name.equals(predictor.getName())) {
				return index;
			}
			index++;
		}
		return -1;
	}

	/**
	 * Parses a PPMatrix to get the factor and covariate information for each
	 * parameter.
	 * 
	 * @param xmlReader
	 *            - The xmlReader
	 * @param factors
	 *            - The indices of the factor predictors.
	 * @param covariates
	 *            - The indices of the covariate predictors.
	 * @param predictorList
	 *            - The predictor list to map the xmlParamter name to xmlTarget
	 *            name.
	 * @param paramNameMap
	 *            - The parameter name mapping.
	 * @return LiteDesignMatrix - The data structure to hold the factor and
	 *         covariate data for each parameter.
	 */
	public static LiteDesignMatrix parsePPMatrix(XMLStreamReader xmlReader,
			ArrayList<Integer> factors, ArrayList<Integer> covariates,
			List<Variable> predictorList, Map<String, Integer> paramNameMap) {
		// read ppmatrix
		LiteDesignMatrix liteDesignMatrix = new LiteDesignMatrix(factors,
				covariates);
		// One RegrParameter is made per entry of paramNameMap, and the map's Integer values index
		// this array, so they must lie in 0 to size-1.
		int mapSize = paramNameMap.size();
		RegrParameter[] regParams = new RegrParameter[mapSize];
		for (int i = 0; i < mapSize; i++) {
			regParams[i] = new RegrParameter();
		}

		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String tag = xmlReader.getLocalName();
				// At the PPMatrix end tag every parameter is added in array order, including
				// parameters that received no cells.
				if ((XMLStreamReader.END_ELEMENT == event)
						&& ("PPMatrix".equals(tag))) {
					// Add parameter to the liteDesign matrix.
					for (int i = 0; i < regParams.length; i++) {
						liteDesignMatrix.addRegrParameter(regParams[i]);
					}
					return liteDesignMatrix;
				}

				if (XMLStreamReader.START_ELEMENT == event) {
					if ("Extension".equals(tag)) {
						XMLHelper.skipTag(xmlReader, tag);
					} else if ("PPCell".equals(tag)) {
						// The cell value is passed through PMMLHelper.trimEnd before it is encoded
						// or parsed.
						String value = PMMLHelper
								.trimEnd(getAttributeForced(xmlReader, "value"));
						String predictorName = getAttributeForced(xmlReader,
								"predictorName");
						String parameterName = getAttributeForced(xmlReader,
								"parameterName");

						// The predictor's position in predictorList is the index that factors and
						// covariates are tested against and that the parameter records.
						int index = getIndex(predictorList, predictorName);
						if (-1 == index) {
							// Thrown as XMLStreamException so the shared catch below turns it into
							// an ACException with the parse-error message.
							throw new XMLStreamException("name:" + predictorName
									+ " is not valid!");
						}

						// get the correspond regression parameter of the
						// parameter name
						int regParaIndex = (paramNameMap.get(parameterName));
						// parameterName must be a key of paramNameMap; its value picks the
						// parameter this cell belongs to.
						RegrParameter regParam = regParams[regParaIndex];

						// A factor's cell value becomes a category code, through encodeConst when
						// the encoder has a value list and encode otherwise; a missing code
						// rejects the cell. A covariate cell must be an integer string such as
						// '2'. Predictors in neither list are ignored.
						if ((null != factors)
								&& factors.contains(new Integer(index))) {
							Variable var = predictorList.get(index);
							DataVal dv = var.toDataVal(value);
							Encoder encoder = var.getEncoder();
							double encodedValue = -1.0;
							if (!encoder.hasValueList()) {
								encodedValue = encoder.encode(dv);
							} else {
								encodedValue = encoder.encodeConst(dv);
							}
							if (MissingValue.isMissing(encodedValue)) {
								throw new XMLStreamException("PPCell:" + value
										+ " is not valid!");
							}
							regParam.addFactor(index, (int) encodedValue);
						} else if ((null != covariates)
								&& covariates.contains(new Integer(index))) {
							regParam.addCovariate(index,
									(Integer.valueOf(value)).intValue());
						}
					}
				}
			}
		} catch (XMLStreamException e) {
			pmmlTranslatorLog
					.error("Score error: A XML stream exception thrown { " + e
							+ "}");
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	/**
	 * Parses a PPMatrix to get the factor and covariate information for each
	 * parameter.
	 * 
	 * @param xmlReader
	 *            - The xmlReader
	 * @param factors
	 *            - The indices of the factor predictors.
	 * @param covariates
	 *            - The indices of the covariate predictors.
	 * @param predictorList
	 *            - The predictor list to map the xmlParamter name to xmlTarget
	 *            name.
	 * @param paramNameMap
	 *            - The parameter name mapping.
	 * @return LiteDesignMatrix - The data structure to hold the factor and
	 *         covariate data for each parameter.
	 */
	public static LiteDesignMatrix parsePPMatrix(XMLStreamReader xmlReader,
			ArrayList<Integer> factors, ArrayList<Integer> covariates,
			List<Variable> predictorList, Map<String, Integer> paramNameMap,
			RegrParameter[] regParams, Map<String, String> param2PredictorMap) {
		// read ppmatrix
		LiteDesignMatrix liteDesignMatrix = new LiteDesignMatrix(factors,
				covariates);

		// Works like the overload above, except that the caller supplies the RegrParameter array,
		// whose length decides how many are added, and each cell also records parameterName to
		// predictorName in param2PredictorMap.
		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String tag = xmlReader.getLocalName();
				if ((XMLStreamReader.END_ELEMENT == event)
						&& ("PPMatrix".equals(tag))) {
					// Add parameter to the liteDesign matrix.
					for (int i = 0; i < regParams.length; i++) {
						liteDesignMatrix.addRegrParameter(regParams[i]);
					}
					return liteDesignMatrix;
				}

				if (XMLStreamReader.START_ELEMENT == event) {
					if ("Extension".equals(tag)) {
						XMLHelper.skipTag(xmlReader, tag);
					} else if ("PPCell".equals(tag)) {
						String value = PMMLHelper
								.trimEnd(getAttributeForced(xmlReader, "value"));
						String predictorName = getAttributeForced(xmlReader,
								"predictorName");
						String parameterName = getAttributeForced(xmlReader,
								"parameterName");

						int index = getIndex(predictorList, predictorName);
						if (-1 == index) {
							throw new XMLStreamException("name:" + predictorName
									+ " is not valid!");
						}

						// Recorded before the parameter lookup, so with several cells per
						// parameter the last cell's predictor is kept.
						param2PredictorMap.put(parameterName, predictorName);
						// get the correspond regression parameter of the
						// parameter name
						int regParaIndex = (paramNameMap.get(parameterName));
						RegrParameter regParam = regParams[regParaIndex];

						if ((null != factors)
								&& factors.contains(new Integer(index))) {
							Variable var = predictorList.get(index);
							DataVal dv = var.toDataVal(value);
							Encoder encoder = var.getEncoder();
							double encodedValue = -1.0;
							if (!encoder.hasValueList()) {
								encodedValue = encoder.encode(dv);
							} else {
								encodedValue = encoder.encodeConst(dv);
							}
							if (MissingValue.isMissing(encodedValue)) {
								throw new XMLStreamException("PPCell:" + value
										+ " is not valid!");
							}
							regParam.addFactor(index, (int) encodedValue);
						} else if ((null != covariates)
								&& covariates.contains(new Integer(index))) {
							regParam.addCovariate(index,
									(Integer.valueOf(value)).intValue());
						}
					}
				}
			}
		} catch (XMLStreamException e) {
			pmmlTranslatorLog
					.error("Score error: A XML stream exception thrown { " + e
							+ "}");
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	/**
	 * Parses xml:TransformationDictionary
	 * 
	 * @param xmlReader
	 *            points to an input stream of PMML
	 * @param model
	 *            The model which the mining schema belongs to
	 * @return a container object holding the collected data.
	 */
	public static Transformations parseTransformations(
			XMLStreamReader xmlReader, ScoreModel model) {

		Transformations transDict = null;

		if (xmlReader.isStartElement()
				&& ((xmlReader.getLocalName()
						.equals("TransformationDictionary")) || (xmlReader
						.getLocalName().equals("LocalTransformations")))) {

			// Both the global TransformationDictionary and a model's LocalTransformations are read
			// here; the flag tells Transformations which kind it holds.
			boolean isLocTrans = false;
			if (xmlReader.getLocalName().equals("LocalTransformations")) {
				isLocTrans = true;
			}
			transDict = new Transformations(isLocTrans);
			// Installed on the model before any child is read, because handleDefineFunction and
			// handleApply use model.getParsingTransformations() during parsing.
			model.setParsingTransformations(transDict);

			try {

				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);

					String tag = xmlReader.getLocalName();

					// Either end tag name closes the loop; nested derived fields and functions
					// consume their own end tags, so the first such end tag seen here belongs to
					// this section.
					if (event == XMLStreamReader.END_ELEMENT
							&& (tag.equals("TransformationDictionary") || xmlReader
									.getLocalName().equals(
											"LocalTransformations"))) {

						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						if (tag.equals("Extension")) {
							handleExtension(xmlReader, model);
						} else if (tag.equals("DefineFunction")) {
							handleDefineFunction(xmlReader, model);
						} else if (tag.equals("DerivedField")) {
							// Each DerivedField is added to transDict in document order, so later
							// fields can refer to earlier ones by name.
							handleDerivedField(xmlReader, model, transDict);
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return transDict;
	}

	/**
	 * check wrong case for builtinfunction
	 * 
	 * @param function
	 *            builtinfunction
	 * @param express
	 *            function arguments
	 */
	private static void checkDateTimeBuiltinFunction(Function function,
			Expression express) {
		// Only a direct FieldRef argument is checked: for formatDatetime and the three date-since
		// built-ins the referenced variable must report isDateTime, else INVALID_DATETIME is
		// thrown. Other argument kinds, such as a nested Apply, are not checked.
		if (function != null) {
			if (express != null && express.getType() == ExpressionType.FieldRef) {
				String funName = function.name();
				if (funName.equals("formatDatetime")
						|| funName.equals("dateDaysSinceYear")
						|| funName.equals("dateSecondsSinceYear")
						|| funName.equals("dateSecondsSinceMidnight")) {
					FieldRef ref = (FieldRef) express;
					if (!ref.getVar().isDateTime()) {
						pmmlTranslatorLog
								.error("Input must be of datatype date or dateTime.");
						throw new ACException(Messages.INVALID_DATETIME,
								funName);
					}
				}
			}
		}
	}

	/**
	 * handle expression node
	 * 
	 * @param xmlReader
	 * @param model
	 * @param derivedVar
	 *            the new Generated Variable
	 * @param function
	 *            built-in function
	 * @return
	 */
	public static Expression handleExpression(XMLStreamReader xmlReader,
			ScoreModel model, TransformVar derivedVar, Function function) {

		// Delegates with lazy set to false, so referenced fields are looked up with the model's
		// eager lookup.
		return handleExpression(xmlReader, model, derivedVar, function, false);

	}

	/**
	 * handle expression node
	 * 
	 * @param xmlReader
	 * @param model
	 * @param derivedVar
	 *            the new Generated Variable
	 * @param function
	 *            built-in function
	 * @param lazy
	 *            whether referenced variables are looked up lazily
	 * @return
	 */
	public static Expression handleExpression(XMLStreamReader xmlReader,
			ScoreModel model, TransformVar derivedVar, Function function,
			boolean lazy) {
		// Dispatches on the current tag; unsupported tags, TextIndex included, give null and leave
		// the reader on that start tag.
		Expression expression = null;

		String tag = xmlReader.getLocalName();

		if (tag.equals("Constant")) {
			expression = handleConstant(xmlReader, derivedVar, function);
		} else if (tag.equals("FieldRef")) {
			// A FieldRef to a dictionary variable calls setOnlyDepOrgFeild(true) on the owning
			// variable, so derivedVar must be non-null on this path.
			expression = handleFieldRef(xmlReader, model, lazy);
			Variable variable = ((FieldRef) expression).getVar();
			if (null != variable) {
				VarList variables = model.getVarList();
				if ((variables != null) && (variables.contains(variable.getName()))) {
					derivedVar.setOnlyDepOrgFeild(true);
				}
			}
		} else if (tag.equals("NormContinuous")) {
			expression = handleNormContinuous(xmlReader, model, lazy);
		} else if (tag.equals("NormDiscrete")) {
			expression = handleNormDiscrete(xmlReader, model, lazy);
		} else if (tag.equals("Discretize")) {
			expression = handleDiscretize(xmlReader, model, derivedVar, lazy);
		} else if (tag.equals("MapValues")) {
			expression = handleMapValues(xmlReader, model, derivedVar, lazy);
		} else if (tag.equals("TextIndex")) {
			// TextIndex is not supported.
		} else if (tag.equals("Apply")) {
			// Apply and Aggregate receive the enclosing function, and Apply passes its own
			// function on to its argument expressions.
			expression = handleApply(xmlReader, model, derivedVar, function);
		} else if (tag.equals("Aggregate")) {
			expression = handleAggregate(xmlReader, model, derivedVar, function);
		} else if (tag.equals("Lag")) {
			expression = handleLags(xmlReader, model);
		}

		// The date/time check runs against the enclosing function, so it applies when this
		// expression is an argument of an Apply.
		checkDateTimeBuiltinFunction(function, expression);
		return expression;

	}

	/**
	 * handle derivedField node
	 * 
	 * @param xmlReader
	 * @param model
	 * @param transDict
	 */
	public static void handleDerivedField(XMLStreamReader xmlReader,
			ScoreModel model, Transformations transDict) {
		// Named derived field with no original variable: the name is read from the document, and
		// optype and dataType have no field to fall back on.
		handleDerivedField(xmlReader, model, transDict, true, null);
	}

	/**
	 * Assume that different value range have no joint
	 * 
	 * @param hasValues
	 * @param derivedVar
	 */
	private static void setBinningEncoderForDiscretize(boolean hasValues,
			TransformVar derivedVar) {
		int number = 0;
		Expression express = derivedVar.getExpression();
		// Applies only when no Value list came last and the expression is a Discretize; then the
		// bins define the derived variable's values.
		if (!hasValues && express.getType() == ExpressionType.Discretize) {
			Discretizer discretizer = (Discretizer) express;
			List<DiscretizeBin> binList = discretizer.getDiscretizeBinList();
			if (binList != null) {
				int count = binList.size();
				Encoder encoder = derivedVar.getEncoder();
				// Categorical: each non-null bin value is registered with the category encoder in
				// bin order, for example bins low, mid, high.
				if (derivedVar.isCategorical()) {
					CategoricalEncoder catEncoder = (CategoricalEncoder) encoder;
					for (int i = 0; i < count; i++) {
						DiscretizeBin bin = binList.get(i);
						if (bin.getBinValue() != null) {
							catEncoder.encode(bin.getBinValue());
						}
					}
				} else if (derivedVar.isContinuous()) {
					// Continuous with two or more bins: a BinningEncoder takes the first bin's
					// value as min, the last bin's as max and the bin count, so bins 1, 2, 3 give
					// BinningEncoder(1.0, 3.0, 3). A null bin value gives a missing min or max,
					// and a single bin leaves the encoder unchanged.
					if (count >= 2) {
						double min = MissingValue.getMissing();
						if (binList.get(0).getBinValue() != null) {
							min = ACUtils.doubleValue(binList.get(0)
									.getBinValue());
						}
						double max = MissingValue.getMissing();
						if (binList.get(count - 1).getBinValue() != null) {
							max = ACUtils.doubleValue(binList.get(count - 1)
									.getBinValue());
						}
						ContinuousEncoder contEncoder = (ContinuousEncoder) encoder;
						contEncoder.setBinningEncoder(new BinningEncoder(min,
								max, count));
						number = encoder.getNumOfCategories();
					}
				}
			}
		}
	}

	/**
	 * handle DerivedField Node
	 * 
	 * @param xmlReader
	 * @param model
	 * @param transDict
	 * @param hasName
	 * @param orignalVar
	 *            source of the optype and dataType when they are not given
	 * @return generated Variable
	 */
	public static TransformVar handleDerivedField(XMLStreamReader xmlReader,
			ScoreModel model, Transformations transDict, boolean hasName,
			Variable orignalVar) {
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("DerivedField")) {
			// Named fields read their name; anonymous ones (hasName false) get a random
			// derived_field_ name, which also skips the redefinition check.
			String name = "";
			if (hasName) {
				name = getAttributeForced(xmlReader, "name");
			} else {
				name = "derived_field_" + UUID.randomUUID().toString();
			}

			// An empty name is rejected as a semantic error.
			if (name.equals("")) {
				pmmlTranslatorLog
						.error("Score error: Variable name can't be empty string.");
				throw new ACException(Messages.SEMANTIC_ERROR,
						xmlReader.getLocalName());
			}
			// A named field may not reuse the name of a dictionary variable or of a field already
			// in this transformation dictionary.
			if (hasName
					&& ((null != model.getVar(name)) || (null != transDict
							.getVar(name)))) {
				pmmlTranslatorLog.error("Score error: Variable " + name
						+ " is Redefinition.");
				throw new ACException(Messages.SEMANTIC_ERROR,
						xmlReader.getLocalName());
			}

			// Without displayName the field name doubles as the label.
			String label = getAttribute(xmlReader, "displayName");
			// if displayName attr is not specified the field name is used
			if (null == label) {
				label = name;
			}

			// The model's PMML version decides whether optype and dataType are optional: at 3.1 or
			// below they fall back to orignalVar and optype finally to continuous; above 3.1 both
			// are read with getAttributeForced. For example version 3.0 with no optype and no
			// original variable gives a continuous field.
			double version = Double.valueOf(model.getVersion()).doubleValue();
			TransformVar derivedVar = null;
			String opType = null;
			if (version <= 3.1) {
				opType = getAttribute(xmlReader, "optype");
				if (null == opType) {	
					if (orignalVar != null) {
						// The fallback uses the measure level's toString, which has to yield
						// continuous, ordinal or categorical to pass the check below.
						opType = orignalVar.getMeasureLevel().toString();
					} else {
						opType = "continuous";
					}
				}
			} else {
				opType = getAttributeForced(xmlReader, "optype");
			}

			// categorical maps to Nominal; any other optype text fails with a semantic error.
			if (null != opType) {
				if (opType.equals("continuous")) {
					derivedVar = new TransformVar(name, label,
							MeasureLevel.Continuous);
				} else if (opType.equals("ordinal")) {
					derivedVar = new TransformVar(name, label,
							MeasureLevel.Ordinal);
				} else if (opType.equals("categorical")) {
					derivedVar = new TransformVar(name, label,
							MeasureLevel.Nominal);
				} else {
					pmmlTranslatorLog.error("Score error: " + opType
							+ " has invalid Variable Type.");
					throw new ACException(Messages.SEMANTIC_ERROR,
							xmlReader.getLocalName());
				}
			}

			String dataType = null;
			if (version <= 3.1) {
				dataType = getAttribute(xmlReader, "dataType");
				// A fallback storage name of real is renamed double so the dataType checks below
				// accept it.
				if ((null == dataType) && (null != orignalVar)) {
					dataType = orignalVar.getStorage().toString();
					if ("real".equals(dataType)) {
						dataType = "double";
					}
				}
			} else {
				dataType = getAttributeForced(xmlReader, "dataType");
			}

			// string storage cannot be continuous; unrecognised data types, boolean among them,
			// leave the storage as the constructor set it.
			if (null != dataType) {
				if (dataType.equals("string")) {
					derivedVar.setStorage(VariableStorage.String);
					if (derivedVar.getMeasureLevel() == MeasureLevel.Continuous) {
						pmmlTranslatorLog
								.error("Score error: Variable "
										+ name
										+ " is string variable and can't be continuous.");
						throw new ACException(Messages.SEMANTIC_ERROR,
								xmlReader.getLocalName());
					}
				} else if (dataType.equals("integer")) {
					derivedVar.setStorage(VariableStorage.Integer);
				} else if (dataType.equals("double") || dataType.equals("float")) {
					derivedVar.setStorage(VariableStorage.Real);
				} else if (dataType.equals("date")) {
					derivedVar.setStorage(VariableStorage.Date);
				} else if (dataType.equals("time")) {
					derivedVar.setStorage(VariableStorage.Time);
				} else if (dataType.equals("dateTime")) {
					derivedVar.setStorage(VariableStorage.Timestamp);
				}
			}

			// set cont-encoder,cat-encoder for derivedfield
			if (derivedVar.isContinuous()) {
				// Encoders follow the measure level only: continuous fields get a continuous
				// encoder, categorical ones a category encoder, and any other level none.
				derivedVar.setEncoder(EncoderFactory.newContEncoder());
			} else if (derivedVar.isCategorical()) {
				derivedVar.setEncoder(EncoderFactory.newCatEncoder());
			}

			// Values from a MissingValues extension are gathered here and handed to a Discretize
			// expression parsed in this same field.
			List<DataVal> missingValues = new ArrayList<DataVal>();
			try {
				boolean done = false;
				// hasValues is true only if a Value child was the last content child before the
				// end tag: an expression child resets it to false, so Values placed before the
				// expression still allow the bins to set up the encoder.
				boolean hasValues = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();

					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("DerivedField")) {
						// At the end tag the Discretize bins may fill the encoder when no Value
						// list came last.
						setBinningEncoderForDiscretize(hasValues, derivedVar);
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						if (tag.equals("Extension")) {
							String extenderStr = getAttributeForced(xmlReader,
									"extender");
							String nameStr = getAttribute(xmlReader, "name");
							// Only the MissingValues extension from the expected extender is read
							// here; other extensions go to handleExtension, which skips those it
							// does not use.
							if (extenderStr.equals("qualara.com")
									&& null != nameStr
									&& nameStr.equals("MissingValues")) {
								handleExtensionMissigValues(xmlReader,derivedVar.getStorage(), missingValues);
							} else {
								handleExtension(xmlReader, model);
							}
						} else if (tag.equals("Value")) {
							// Each Value is converted with the field's storage and registered with
							// its encoder, which is then marked as holding an explicit value list.
							hasValues = true;
							String valStr = getAttributeForced(xmlReader, "value");
							DataVal dv = VarListHelper.toDataVal(PMMLHelper.trimEnd(valStr), derivedVar.getStorage());
							Encoder encoder = derivedVar.getEncoder();
							encoder.encode(dv);
							encoder.setHasValueListTag(true);
						} else {
							hasValues = false;
							// Any other child is parsed as the field's expression; a later
							// expression child replaces an earlier one.
							Expression express = handleExpression(xmlReader,model, derivedVar, null);
							if (express != null) {
								derivedVar.setExpression(express);
								if (ExpressionType.Discretize == express.getType()) {
									Discretizer discretizer = (Discretizer) express;
									discretizer.setMissingValues(missingValues);
								}
							}
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}

			 // NormDiscrete yields an indicator of 0 or 1, so a categorical field with no value
			 // list gets 0 and 1 as its categories, as IntVal or RealVal by storage; other
			 // storages get none.
			 if (null != derivedVar && null != derivedVar.getExpression()
					 && ExpressionType.NormDiscrete == derivedVar.getExpression()
					 .getType()) {
				 Encoder encoder = derivedVar.getEncoder();
				 if (null != encoder && encoder instanceof CategoricalEncoder) {
					 CategoricalEncoder categoricalEncoder = (CategoricalEncoder) encoder;
					 if(!categoricalEncoder.hasValueList()){
						 if (VariableStorage.Integer == (derivedVar.getStorage())) {
							 encoder.encode(new IntVal(0));
							 encoder.encode(new IntVal(1));
						 } else if (VariableStorage.Real == (derivedVar.getStorage())) {
							 encoder.encode(new RealVal(0.0));
							 encoder.encode(new RealVal(1.0));
						 }
					 }
				 }
			 }

			// The derived variable is added to transDict even when anonymous, and is also returned
			// for callers that need it.
			transDict.addVar(derivedVar);
			return derivedVar;
		}
		return null;
	}

	/**
	 * handle NormContinuous
	 * 
	 * @param xmlReader
	 * @param model
	 * @param lazy
	 *            whether the field is looked up lazily
	 * @return
	 */
	public static NormContinuous handleNormContinuous(XMLStreamReader xmlReader,
			ScoreModel model, boolean lazy) {
		NormContinuous normConts = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("NormContinuous")) {
			normConts = new NormContinuous();
			// The field must resolve and be continuous; any other measure level fails with a
			// semantic error.
			String field = getAttributeForced(xmlReader, "field");
			Variable var = model.getVar(field, lazy);

			if (null == var) {
				pmmlTranslatorLog.error("Score error: Variable " + field
						+ " can not be in DataDictionary or TransformationDictionary.");
				throw new ACException(Messages.SEMANTIC_ERROR,
						xmlReader.getLocalName());
			}
			if ((null != var)
					&& (var.getMeasureLevel() != MeasureLevel.Continuous)) {
				throw new ACException(Messages.SEMANTIC_ERROR,
						xmlReader.getLocalName());
			}
			normConts.setOrigVar(var);

			String outliers = getAttribute(xmlReader, "outliers");
			if (null != outliers) {
				normConts.setOutlierTreatmentMethod(OutlierTreatmentMethod
						.fromString(outliers));
			}
			// mapMissingTo is parsed as a double.
			String mapMissingTo = getAttribute(xmlReader, "mapMissingTo");
			if (null != mapMissingTo) {
				normConts.setMapMissingTo(Double.valueOf(mapMissingTo));
			}

			// The orig and norm values of each LinearNorm are collected into two parallel arrays
			// in document order.
			DoubleArray linearNormOrigValues = new DoubleArray();
			DoubleArray linearNormNormValues = new DoubleArray();
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("NormContinuous")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						// Extension and DefineFunction children are passed over without action;
						// only LinearNorm adds points.
						if (tag.equals("Extension")) {
						}
						if (tag.equals("DefineFunction")) {
						} else if (tag.equals("LinearNorm")) {
							handleLinearNorm(xmlReader, linearNormOrigValues,
									linearNormNormValues);
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}

			// At least two points are required; a single LinearNorm fails.
			if (linearNormOrigValues.size() < 2) {
				pmmlTranslatorLog
						.error("Score error: The number of LinearNorm must be more than 2.");
				throw new ACException(Messages.SEMANTIC_ERROR,
						xmlReader.getLocalName());
			}
			// orig values may not decrease: 0, 5, 5, 10 passes, while 0, 5, 3 fails. Equal
			// neighbours are accepted.
			for (int i = 0; i < linearNormOrigValues.size() - 1; i++) {
				if (linearNormOrigValues.get(i + 1) < linearNormOrigValues
						.get(i)) {
					pmmlTranslatorLog
							.error("Score error: LinearNorm must be strictly sorted by ascending value.");
					throw new ACException(Messages.SEMANTIC_ERROR,
							xmlReader.getLocalName());
				}
			}
			// The points are stored as two arrays of the same length, in document order.
			normConts.addLinearNorm(linearNormOrigValues.toArray(),
					linearNormNormValues.toArray());
		}
		return normConts;

	}

	/**
	 * handle NormDiscrete
	 * 
	 * @param xmlReader
	 * @param model
	 * @return
	 */
	public static NormDiscrete handleNormDiscrete(XMLStreamReader xmlReader,
			ScoreModel model, boolean lazy) {
		NormDiscrete normDiscrete = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("NormDiscrete")) {
			normDiscrete = new NormDiscrete();
			String field = getAttributeForced(xmlReader, "field");
			// The field must resolve, but unlike NormContinuous any measure level is accepted.
			Variable var = model.getVar(field, lazy);
			if (null == var) {
				pmmlTranslatorLog.error("Score error: Variable " + field
						+ " can not be in DataDictionary or TransformationDictionary.");
				throw new ACException(Messages.SEMANTIC_ERROR,
						xmlReader.getLocalName());
			}
			normDiscrete.setOrigVar(var);
			String mapMissingTo = getAttribute(xmlReader, "mapMissingTo");
			if (null != mapMissingTo) {
				normDiscrete.setMapMissingTo(Double.valueOf(mapMissingTo));
			}
			// value is the category the field is compared against; an empty value leaves it unset.
			// No children are read, so the reader stays on the start tag and the caller's loop
			// passes the end tag.
			String strValue = getAttributeForced(xmlReader, "value");
			if ((strValue != null) && (!strValue.isEmpty())) {
				normDiscrete.setValueAttr(strValue);
			}
		}
		return normDiscrete;

	}

	/**
	 * handle linearNormValue
	 * 
	 * @param xmlReader
	 * @param linearNormOrigValues
	 * @param linearNormNormValues
	 */
	public static void handleLinearNorm(XMLStreamReader xmlReader,
			DoubleArray linearNormOrigValues, DoubleArray linearNormNormValues) {
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("LinearNorm")) {
			// Both attributes are parsed as doubles and appended at the same position, keeping the
			// orig and norm arrays aligned.
			String orig = getAttributeForced(xmlReader, "orig");
			String norm = getAttributeForced(xmlReader, "norm");

			linearNormOrigValues.add(Double.valueOf(orig).doubleValue());
			linearNormNormValues.add(Double.valueOf(norm).doubleValue());
		}
	}

	/**
	 * handle - extract binVal - mapMissingTo - intervalNode
	 * 
	 * @param isSPSScom
	 * @param xmlReader
	 * @param derivedVar
	 * @param discretizer
	 */
	public static void handleDiscetizeBin(boolean isSPSScom,
			XMLStreamReader xmlReader, TransformVar derivedVar,
			Discretizer discretizer) {
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("DiscretizeBin")) {
			// After the expected extension has been seen, binValue may be absent; otherwise it is
			// read with getAttributeForced. An absent or empty binValue leaves the bin value null.
			String binValStr = "";
			if (isSPSScom) {
				binValStr = getAttribute(xmlReader, "binValue");
			} else {
				binValStr = getAttributeForced(xmlReader, "binValue");
			}

			// The bin is built first and added only at the end, so extensions can change or drop
			// it.
			DiscretizeBin discretizeBin = new DiscretizeBin();
			DataVal binVal = null;
			if (binValStr != null && binValStr.length() > 0) {
				binVal = derivedVar.toDataVal(binValStr);
			}
			discretizeBin.setBinValue(binVal);

			// The loop ends at the first Interval end tag, not at DiscretizeBin, so children after
			// the Interval come back to handleDiscretize's loop and the DiscretizeBin end tag is
			// passed over there.
			boolean done = false;
			try {
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);

					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("Interval")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						if (tag.equals("Extension")) {
							String name = getAttribute(xmlReader, "name");
							String extender = getAttribute(xmlReader,
									"extender");
							// recodeTargetSysmis sets the bin value to the storage's null value,
							// recodeIntervalCopy makes the bin copy the input, and mapSysmisTo
							// sets the discretizer's missing-value mapping and drops this bin.
							if ("qualara.com".equals(extender)) {
								if ("recodeTargetSysmis".equals(name)) {
									DataVal missingValue = VarListHelper.makeNullVal(derivedVar.getStorage());
									discretizeBin.setBinValue(missingValue);
								} else if ("recodeIntervalCopy".equals(name)) {
									discretizeBin.setCopyOriginalVal(true);
								} else if ("mapSysmisTo".equals(name)) {
									DataVal mapMissingTo = null;
									String value = getAttributeForced(
											xmlReader, "value");
									mapMissingTo = VarListHelper.toDataVal(value,
											derivedVar.getStorage());
									discretizer.setMapMissingTo(mapMissingTo);
									discretizeBin = null;
								}
							}
						} else if (tag.equals("Interval")) {
							com.qualara.ac.acpmml.transformations.Interval interval = handleInterval(xmlReader);
							// The interval is attached only while the bin has not been dropped by
							// mapSysmisTo.
							if ((null != interval) && (null != discretizeBin)) {
								discretizeBin.setInterval(interval);
							}
						}
					}
				}
				// A dropped bin is never added, so a bin carrying mapSysmisTo contributes only its
				// mapping.
				if (null != discretizeBin) {
					discretizer.addDiscretizeBin(discretizeBin);
				}

			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}

		}
	}

	/**
	 * Extract intervals from xmlReader
	 * 
	 * @param xmlReader
	 */
	public static com.qualara.ac.acpmml.transformations.Interval handleInterval(
			XMLStreamReader xmlReader) {

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Interval")) {
			// Absent margins mean unbounded: no leftMargin gives negative infinity and no
			// rightMargin positive infinity, so closedOpen with only rightMargin='10' covers
			// everything below 10. closure is read with getAttributeForced.
			String leftMargin = getAttribute(xmlReader, "leftMargin");
			String rightMargin = getAttribute(xmlReader, "rightMargin");
			String closureType = getAttributeForced(xmlReader, "closure");
			ClosureType closure = ClosureType.fromString(closureType);
			com.qualara.ac.acpmml.transformations.Interval interval = null;
			double left = Double.NEGATIVE_INFINITY;
			double right = Double.POSITIVE_INFINITY;
			if (null != leftMargin) {
				left = Double.valueOf(leftMargin);
			}
			if (null != rightMargin) {
				right = Double.valueOf(rightMargin);
			}
			interval = new com.qualara.ac.acpmml.transformations.Interval(closure, left, right);

			return interval;
		}

		return null;
	}

	// [leftClosed,rightClosed]
	private static void getLowClosedHighClosed(ClosureType closureType,
			boolean[] lowClosed, boolean[] highClosed) {
		// Writes whether each end is closed into the one-element arrays used as out-parameters;
		// closure types outside these four leave both false.
		if (closureType == ClosureType.CLOSED_CLOSED) {
			lowClosed[0] = true;
			highClosed[0] = true;
		} else if (closureType == ClosureType.CLOSED_OPEN) {
			lowClosed[0] = true;
			highClosed[0] = false;
		} else if (closureType == ClosureType.OPEN_OPEN) {
			lowClosed[0] = false;
			highClosed[0] = false;
		} else if (closureType == ClosureType.OPEN_CLOSED) {
			lowClosed[0] = false;
			highClosed[0] = true;
		}
	}

	private static boolean hasJointOfDiscretize(List<DiscretizeBin> binList) {
		// Compares every pair of bins and stops at the first overlap; each bin must carry an
		// interval, copy bins included.
		boolean hasJoint = false;
		for (int j = 0; j < binList.size(); j++) {
			com.qualara.ac.acpmml.transformations.Interval jInt = binList.get(j).getInterval();
			double min = jInt.getLeftMargin();
			double max = jInt.getRightMargin();
			boolean[] lowClosed = new boolean[1];
			boolean[] highClosed = new boolean[1];
			getLowClosedHighClosed(jInt.getClosrueType(), lowClosed, highClosed);
			for (int k = j + 1; k < binList.size(); k++) {
				com.qualara.ac.acpmml.transformations.Interval kInt = binList.get(k).getInterval();
				double tempMin = kInt.getLeftMargin();
				double tempMax = kInt.getRightMargin();
				boolean[] tempLowClosed = new boolean[1];
				boolean[] tempHighClosed = new boolean[1];
				getLowClosedHighClosed(kInt.getClosrueType(), tempLowClosed,
						tempHighClosed);
				// Overlap when both margins are equal or a margin of one lies strictly inside the
				// other; [0,10) and [5,20) overlap since 5 is between 0 and 10. Touching intervals
				// count only when the shared margin is closed on both: [0,10] and [10,20) overlap,
				// [0,10) and [10,20) do not.
				if (
				((min == tempMin) && (max == tempMax))
				// (min,max)&&(tempMin,tempMax)
						|| ((min < tempMax) && (min > tempMin))
						|| ((tempMin < max) && (tempMin > min))
						|| ((tempMin < max) && (tempMin > min))
						|| ((max < tempMax) && (max > tempMin))) {
					hasJoint = true;
					break;
				} else if (
				// shared margin closed on both sides
				((min == tempMax) && (tempHighClosed[0] && lowClosed[0]))
						|| ((max == tempMin) && (tempLowClosed[0] && highClosed[0]))) {
					hasJoint = true;
					break;
				}
			}
		}
		return hasJoint;
	}

	/**
	 * handles discretize infos
	 * 
	 * @param xmlReader
	 * @param model
	 * @param derivedVar
	 * @param lazy
	 * @return the discretize expression
	 */
	public static Discretizer handleDiscretize(XMLStreamReader xmlReader,
			ScoreModel model, TransformVar derivedVar, boolean lazy) {
		Discretizer discretizer = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Discretize")) {
			// The field must resolve; a non-continuous field is logged as an error but parsing
			// carries on.
			String field = getAttributeForced(xmlReader, "field");
			Variable var = model.getVar(field, lazy);

			if (null == var) {
				pmmlTranslatorLog.error("Score error: Variable " + field
						+ " can not be in DataDictionary or TransformationDictionary.");
				throw new ACException(Messages.SEMANTIC_ERROR,
						xmlReader.getLocalName());
			}
			MeasureLevel ml = var.getMeasureLevel();
			VariableStorage varStorage = var.getStorage();
			if (null != var && ml != MeasureLevel.Continuous) {
				pmmlTranslatorLog
						.error("Score error: Variable "
								+ field
								+ " must predefined as continuous type.");
				boolean isSPSSExt = false;
				if ((ml == MeasureLevel.Ordinal)
						&& ((varStorage == VariableStorage.Integer) || (varStorage == VariableStorage.Real))) {
					isSPSSExt = false;
				} else {
					isSPSSExt = true;
				}
			}
			// The result storage comes from dataType when given, else from the derived variable;
			// mapMissingTo and defaultValue are converted with that storage.
			String mapMissingToStr = getAttribute(xmlReader, "mapMissingTo");
			String defaultValueStr = getAttribute(xmlReader, "defaultValue");
			String dataTypeStr = getAttribute(xmlReader, "dataType");
			VariableStorage dataType = derivedVar.getStorage();
			if (null != dataTypeStr) {
				dataType = getStorageFromDataTypeStr(dataTypeStr);
			}
			DataVal mapMissingTo = VarListHelper.toDataVal(mapMissingToStr, dataType);
			DataVal defaultValue = VarListHelper.toDataVal(defaultValueStr, dataType);
			discretizer = new Discretizer(var, mapMissingTo, defaultValue,
					dataType);
			// The flag turns true after an Extension from the expected extender and decides
			// whether later DiscretizeBins may omit binValue; every Extension resets it, to false
			// for other extenders.
			boolean isSPSScom = false;
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("Discretize")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						if (tag.equals("Extension")) {
							isSPSScom = handleDiscretizeExtention(xmlReader,
									derivedVar, discretizer);
						} else if (tag.equals("DiscretizeBin")) {
							// discretizeBin
							handleDiscetizeBin(isSPSScom, xmlReader,
									derivedVar, discretizer);
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
			// Once all bins are read, overlapping bin intervals are rejected with a semantic
			// error.
			if (discretizer != null) {
				boolean hasJoint = hasJointOfDiscretize(discretizer
						.getDiscretizeBinList());
				if (hasJoint) {
					pmmlTranslatorLog
							.error("Score error: Value range intersect in Variable "
									+ field);
					throw new ACException(Messages.SEMANTIC_ERROR,
							xmlReader.getLocalName());
				}
			}

		}
		return discretizer;

	}

	/**
	 * handle the sub SPSS-extension of mapSysmisTo,recodeIntervalCopy.
	 * 
	 * @param xmlReader
	 * @param derivedVar
	 * @param discretizer
	 * @return
	 */
	private static boolean handleDiscretizeExtention(XMLStreamReader xmlReader,
			TransformVar derivedVar, Discretizer discretizer) {
		boolean isSPSScom = false;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Extension")) {
			// Any other extender returns false and leaves the reader on the Extension start tag.
			String extender = getAttributeForced(xmlReader, "extender");
			if (extender.equals("qualara.com")) {
				isSPSScom = true;
				String name = getAttributeForced(xmlReader, "name");
				// mapSysmisTo sets the missing-value mapping, converted with the derived
				// variable's storage.
				if ("mapSysmisTo".equals(name)) {
					String mapMissingToValStr = getAttributeForced(xmlReader,"value");
					DataVal mapMissingTo = VarListHelper.toDataVal(mapMissingToValStr,derivedVar.getStorage());
					discretizer.setMapMissingTo(mapMissingTo);
				}

				// recodeIntervalCopy turns its Interval into a copy-through bin; the loop stops at
				// the first Interval end tag, so one interval is taken.
				if ("recodeIntervalCopy".equals(name)) {
					try {
						boolean done = false;
						while (!done) {
							int event = XMLHelper.nextTag(xmlReader);
							String tag = xmlReader.getLocalName();
							if (event == XMLStreamReader.END_ELEMENT
									&& tag.equals("Interval")) {
								done = true;
							} else if (event == XMLStreamReader.START_ELEMENT
									&& tag.equals("Interval")) {
								com.qualara.ac.acpmml.transformations.Interval interval = handleInterval(xmlReader);
								DiscretizeBin bin = new DiscretizeBin();
								bin.setCopyOriginalVal(true);
								bin.setInterval(interval);
								discretizer.addDiscretizeBin(bin);
							}
						}
					} catch (XMLStreamException e) {
						pmmlTranslatorLog
								.error("Score error: A XML stream exception thrown { "
										+ e + "}");
						throw new ACException(e,
								ACMessages.PMML_PARSE_ERROR);
					}
				}

				// recodeElseCopy only sets the discretizer's flag of that name.
				if ("recodeElseCopy".equals(name)) {
					discretizer.setRecodeElseCopy(true);
				}
			}
		}
		return isSPSScom;
	}

	/**
	 * handle Constant node
	 * 
	 * @param xmlReader
	 * @param derivedVar
	 * @param function
	 *            function arguments.
	 * @return
	 */
	public static Constant handleConstant(XMLStreamReader xmlReader,
			TransformVar derivedVar, Function function) {
		Constant constant = null;

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Constant")) {
			// Storage precedence: an explicit dataType, then the enclosing function's parameter
			// type, then the derived variable's storage.
			VariableStorage storage = VariableStorage.Unknown;
			String dataTypeStr = getAttribute(xmlReader, "dataType");
			if ((dataTypeStr != null) && (dataTypeStr.length() > 0)) {
				storage = getStorageFromDataTypeStr(dataTypeStr);
			} else {
				if (function != null) {
					storage = function.parameterType();
				}
				if (storage == VariableStorage.Unknown) {
					storage = derivedVar.getStorage();
				}
			}

			// The date-time type comes only from an explicit dataType.
			DateTimeType type = DateTimeType.Unknown;
			if (dataTypeStr != null) {
				type = DateTimeType.fromPMML(dataTypeStr);
			}

			try {
				// getElementText consumes the text and leaves the reader on the Constant end tag.
				String text = xmlReader.getElementText();

				// ScoreUtils.toDataVal is tried first; when it gives null, the plain storage
				// conversion is used, and text that throws NumberFormatException there is retried
				// as Real, so '2.5' under Integer storage becomes a RealVal.
				DataVal val = ScoreUtils.toDataVal(text, storage, type);
				if (val == null) {
					try {
						val = VarListHelper.toDataVal(text, storage);
					} catch (NumberFormatException e) {
						val = VarListHelper.toDataVal(text,
								VariableStorage.Real);
					}
				}
				constant = new Constant(val);
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}

		return constant;
	}

	/**
	 * Eager form: delegates with lazy set to false.
	 */
	public static FieldRef handleFieldRef(XMLStreamReader xmlReader,
			ScoreModel model) {
		return handleFieldRef(xmlReader, model, false);
	}

	/**
	 * handle FieldRef node
	 * 
	 * @param xmlReader
	 * @param model
	 * @return
	 */
	public static FieldRef handleFieldRef(XMLStreamReader xmlReader,
			ScoreModel model, boolean lazy) {
		FieldRef fieldRef = null;

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("FieldRef")) {
			// An unknown field fails with VAR_NOT_FOUND_ERROR; the referenced variable is given
			// the Input role so it is evaluated.
			String fieldStr = BaseTranslator.getAttributeForced(xmlReader, "field");
			Variable var = model.getVar(fieldStr, lazy);
			if (null == var) {
				throw new ACException(Messages.VAR_NOT_FOUND_ERROR, fieldStr);
			}

			var.setRole(VariableRole.Input);

			String mapMissingToStr = BaseTranslator.getAttribute(xmlReader, "mapMissingTo");
			// mapMissingTo is converted with the referenced field's own type.
			DataVal mapMissingTo = var.toDataVal(mapMissingToStr);
			fieldRef = new FieldRef(var, mapMissingTo);

			// A reference to an OutputField flags the model's Output as having nested references.
			if (var instanceof OutputField) {
				Output output = model.getOutput();
				if (output != null) {
					output.setNestedReference(true);
				}
			}

			// Only Extension children are allowed and are skipped; any other child fails with
			// MODEL_NOT_RECOGNIZED. The method returns as soon as the FieldRef end tag is reached.
			try {
				while (true) {
					int event = XMLHelper.nextTag(xmlReader);
					String element = xmlReader.getLocalName();
					if (XMLStreamReader.END_ELEMENT == event
							&& element.equals("FieldRef")) {
						return fieldRef;
					}

					if (XMLStreamReader.START_ELEMENT == event) {
						if (element.equals("Extension")) {
							XMLHelper.skipTag(xmlReader, element);
						} else {
							throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
									element);
						}
					}
				}
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}

		}
		return fieldRef;
	}

	/**
	 * handle Apply node
	 * 
	 * @param xmlReader
	 * @param model
	 * @return
	 */
	public static Apply handleApply(XMLStreamReader xmlReader, ScoreModel model,
			TransformVar derivedVar, Function parentFunction) {
		// The derived variable supplies the storage for mapMissingTo and defaultValue, so it must
		// be non-null.
		VariableStorage storage = derivedVar.getStorage();
		Apply apply = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Apply")) {
			String functionStr = getAttributeForced(xmlReader, "function");

			// Names containing an imputation name are reduced to that name before lookup.
			if (isDeExtFunction(functionStr)) {
				functionStr = getDeExtFunction(functionStr);
			}

			// Lookup order: standard functions, local functions of the transformations being
			// parsed, the model's finished transformations, then built-in extension functions. The
			// first hit wins, and no hit fails with ATTRIBUTE_NOT_FOUND_ERROR.
			Function function = Transformations.getFunction(functionStr);
			if (function == null && model.getParsingTransformations() != null) {
				function = model.getParsingTransformations().getLocalFunction(
						functionStr);
			}

			if (function == null && model.getTransformations() != null) {
				function = model.getTransformations().getLocalFunction(
						functionStr);
			}

			if (function == null) {
				function = Transformations.getExtFunction(functionStr);
			}

			if (function == null) {
				pmmlTranslatorLog.error("Score error: the attribute "
						+ functionStr + " is required for "
						+ xmlReader.getLocalName());
				throw new ACException(Messages.ATTRIBUTE_NOT_FOUND_ERROR,
						xmlReader.getLocalName(), "function");
			}

			// Empty mapMissingTo or defaultValue is treated like an absent one and stays null.
			String mapMissingToStr = getAttribute(xmlReader, "mapMissingTo");
			DataVal mapMissingTo = null;
			if (null != mapMissingToStr && mapMissingToStr.length() > 0) {
				mapMissingTo = VarListHelper.toDataVal(mapMissingToStr, storage);
			}

			String defaultValueStr = getAttribute(xmlReader, "defaultValue");
			DataVal defaultValue = null;
			if (null != defaultValueStr && defaultValueStr.length() > 0) {
				defaultValue = VarListHelper
						.toDataVal(defaultValueStr, storage);
			}

			String invalidValueTreatmentStr = getAttribute(xmlReader,
					"invalidValueTreatment");
			// An absent or empty invalidValueTreatment defaults to returnInvalid.
			InvalidValueTreatmentMethod invalidValueTreatment = InvalidValueTreatmentMethod.returnInvalid;
			if (null != invalidValueTreatmentStr
					&& invalidValueTreatmentStr.length() > 0) {
				invalidValueTreatment = InvalidValueTreatmentMethod
						.fromString(invalidValueTreatmentStr);
			}

			apply = new Apply(function, mapMissingTo, defaultValue,
					invalidValueTreatment);

			// The list is attached to the Apply before children are parsed and then filled in
			// place, so the Apply sees the arguments and any extension data appended later.
			List<Expression> parameters = new ArrayList<Expression>();
			apply.setParameters(parameters);

			try {
				boolean done = false;
				List<DeExtension> extExpressions = new ArrayList<DeExtension>();
				while (!done) {

					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("Apply")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						// Extension children become DeExtension data, null when not recognised,
						// kept apart from ordinary arguments; other children are parsed as
						// arguments in document order with this Apply's function as context.
						if (tag.equals("Extension")) {
							DeExtension expression = handleApplyExtension(
									xmlReader, model);
							extExpressions.add(expression);
						} else {
							Expression expression = handleExpression(xmlReader,
									model, derivedVar, function);
							if (null != expression) {
								parameters.add(expression);
							}
						}
					}
				}

				// Extension data and category lists are appended only for the imputation
				// functions.
				prepareForDeExtension(function, extExpressions, parameters);
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return apply;
	}

	/**
	 * handle Aggregate node
	 * 
	 * @param xmlReader
	 * @param model
	 * @param derivedVar
	 * @param parentFunction
	 * @return
	 */
	public static Aggregate handleAggregate(XMLStreamReader xmlReader,
			ScoreModel model, TransformVar derivedVar, Function parentFunction) {
		derivedVar.getStorage();
		Aggregate aggregate = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Aggregate")) {
			// The aggregated field must be in the dictionary.
			String fieldStr = getAttributeForced(xmlReader, "field");
			Variable fieldVar = model.getVar(fieldStr);
			if (fieldVar == null) {
				pmmlTranslatorLog.error("Score error: " + fieldStr
						+ " is NOT in the dictionary");
				throw new ACException(Messages.VAR_NOT_FOUND_ERROR, fieldStr);
			}

			String functionStr = getAttributeForced(xmlReader, "function");
			AggregateFunctionType type = AggregateFunctionType
					.valueOf(functionStr);
			// The function text is mapped with valueOf, and an Unknown result is rejected with
			// ATTRIBUTE_NOT_FOUND_ERROR.
			if (type == AggregateFunctionType.Unknown) {
				pmmlTranslatorLog.error("Score error: the attribute "
						+ functionStr + " is required for "
						+ xmlReader.getLocalName());
				throw new ACException(Messages.ATTRIBUTE_NOT_FOUND_ERROR,
						xmlReader.getLocalName(), "function");
			}
			// Every function except count needs a numeric field, so sum over a string field fails
			// with NOT_A_CONTINUOUS_FIELD_IN_ELEMENT.
			if (!type.equals(AggregateFunctionType.count)
					&& !fieldVar.isNumeric()) {
				throw new ACException(
						Messages.NOT_A_CONTINUOUS_FIELD_IN_ELEMENT, fieldStr,
						"Aggregate");
			}

			// groupField is optional, but when given it must resolve.
			String groupStr = getAttribute(xmlReader, "groupField");
			Variable groupVar = null;
			if (groupStr != null) {
				groupVar = model.getVar(groupStr);
				if (groupVar == null) {
					pmmlTranslatorLog.error("Score error: " + groupStr
							+ " is NOT in the dictionary");
					throw new ACException(Messages.VAR_NOT_FOUND_ERROR,
							groupStr);
				}
			}

			// The Aggregate element's children are not read; the reader stays on its start tag.
			aggregate = new Aggregate(fieldVar, functionStr, groupVar, null);
		}
		return aggregate;
	}

	/**
	 * Prepare the function and parameters for extension processing.
	 * 
	 * @param function
	 *            - The function
	 * @param extExpressions
	 *            - The extension expressions inside the Apply node.
	 * @param parameters
	 *            - The parameters of the function in the Apply node.
	 */
	private static void prepareForDeExtension(Function function,
			List<DeExtension> extExpressions, List<Expression> parameters) {
		// Only the three imputation functions are changed: their DeExtension data is put in fixed
		// order and appended after the original arguments.
		String functionName = "";
		if (function != null) {
			functionName = function.name();
		}

		if (functionName.equals("imputeCatFieldMissingAgainstConTarget")
				|| functionName
						.equals("imputeConInputMiss_X_CatTarget_Y")
				|| functionName.equals("imputeCatInputMiss_X_CatTarget_Y")) {
			List<Expression> sortedExtExpressions = sortExtExpressionsByFunc(
					function, extExpressions);
			// Each argument is cast to FieldRef, so these functions take plain field references;
			// every categorical one adds a valueList DeExtension holding its categories.
			for (Expression parameter : parameters) {
				Variable variable = ((FieldRef) parameter).getVar();
				DataVal[] valueList = null;
				if (variable.isCategorical()) {
					valueList = ScoreUtils.getCategories(variable);

					DeExtension expression = new DeExtension(
							DeExtensionType.valueList);
					expression.setArray(valueList);
					sortedExtExpressions.add(expression);
				}
			}

			// Final order: original arguments, sorted extension data, then one category list per
			// categorical argument. For imputeCatInputMiss_X_CatTarget_Y with categorical fields X
			// and Y that gives X, Y, seed, frequency of Y, frequency of XY, categories of X,
			// categories of Y.
			parameters.addAll(sortedExtExpressions);
		}
	}

	/**
	 * Sort the extension expressions by function.
	 * 
	 * @param function
	 *            - The function
	 * @param extExpressions
	 *            - The extension expressions to be sorted.
	 * @return The sorted extension expressions.
	 */
	private static List<Expression> sortExtExpressionsByFunc(Function function,
			List<DeExtension> extExpressions) {
		// Each function has fixed slots: the con-target one takes mean then variance of Y;
		// imputeConInputMiss_X_CatTarget_Y takes seed, mean of X, standard deviation of X;
		// imputeCatInputMiss_X_CatTarget_Y takes seed, frequency of Y, frequency of XY. A type
		// given twice keeps the last, and an absent one leaves a null slot.
		Expression[] sortedExtExpressions = null;
		String functionName = function.name();
		if (functionName.equals("imputeCatFieldMissingAgainstConTarget")) {
			sortedExtExpressions = new Expression[2];

			for (DeExtension extExpression : extExpressions) {
				DeExtensionType deExtensionType = extExpression
						.getDeExtensionType();
				if (deExtensionType == DeExtensionType.meanVectorOfY) {
					sortedExtExpressions[0] = extExpression;
				} else if (deExtensionType == DeExtensionType.varianceVectorOfY) {
					sortedExtExpressions[1] = extExpression;
				}
			}
		} else if (functionName.equals("imputeConInputMiss_X_CatTarget_Y")) {
			sortedExtExpressions = new Expression[3];

			for (DeExtension extExpression : extExpressions) {
				DeExtensionType deExtensionType = extExpression
						.getDeExtensionType();
				if (deExtensionType == DeExtensionType.randomSeed) {
					sortedExtExpressions[0] = extExpression;
				} else if (deExtensionType == DeExtensionType.meanVectorOfX) {
					sortedExtExpressions[1] = extExpression;
				} else if (deExtensionType == DeExtensionType.standardDeviationVectorOfX) {
					sortedExtExpressions[2] = extExpression;
				}
			}

		} else if (functionName.equals("imputeCatInputMiss_X_CatTarget_Y")) {
			sortedExtExpressions = new Expression[3];
			for (DeExtension extExpression : extExpressions) {
				DeExtensionType deExtensionType = extExpression
						.getDeExtensionType();
				if (deExtensionType == DeExtensionType.randomSeed) {
					sortedExtExpressions[0] = extExpression;
				} else if (deExtensionType == DeExtensionType.frequencyVectorOfY) {
					sortedExtExpressions[1] = extExpression;
				} else if (deExtensionType == DeExtensionType.frequencyVectorOfXY) {
					sortedExtExpressions[2] = extExpression;
				}
			}
		}

		// Slots are copied to a list in slot order, nulls included, so each position keeps its
		// meaning for the function.
		List<Expression> sortedExtExpressionsList = new ArrayList<Expression>(
				sortedExtExpressions.length);
		for (int i = 0; i < sortedExtExpressions.length; i++) {
			sortedExtExpressionsList.add(sortedExtExpressions[i]);
		}
		return sortedExtExpressionsList;
	}

	/**
	 * Handles the extension nodes inside Apply node, which is not specified in
	 * PMML.
	 * 
	 * @param xmlReader
	 * @param model
	 * @return
	 */
	public static DeExtension handleApplyExtension(XMLStreamReader xmlReader,
			ScoreModel model) {
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Extension")) {
			try {
				// Extensions from other extenders are skipped and give null.
				String name = getAttribute(xmlReader, "name");
				String extender = getAttribute(xmlReader, "extender");
				if (!"qualara.com".equals(extender)) {
					PMMLHelper.skipExtensions(xmlReader);
					return null;
				}

				// Each named vector expects an Array as the next element; its items become RealVal
				// with '.' for a missing value, so '1.5 . 2' gives 1.5, null, 2.0. Any other next
				// element gives null. The Extension end tag is left to the caller's loop.
				if ("mean vector of X".equals(name)) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& tag.equals("Array")) {
						String[] array = parseArray(xmlReader);
						// Convert the String[] to RealVal[]. We only support
						// Real value still.
						RealVal[] encodedArray = new RealVal[array.length];
						for (int i = 0; i < array.length; i++) {
							if (array[i].equals(".")) {
								encodedArray[i] = RealVal.makeNull();
							} else {
								encodedArray[i] = new RealVal(
										Double.valueOf(array[i]).doubleValue());
							}
						}
						DeExtension expression = new DeExtension(
								DeExtensionType.meanVectorOfX);
						expression.setArray(encodedArray);

						return expression;
					} else {
						return null;
					}
				} else if ("mean vector of Y".equals(name)) {
					// Same pattern as the X mean vector, tagged as the mean vector of Y.
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& tag.equals("Array")) {
						String[] array = parseArray(xmlReader);
						// Convert the String[] to RealVal[]. We only support
						// Real value still.
						RealVal[] encodedArray = new RealVal[array.length];
						for (int i = 0; i < array.length; i++) {
							if (array[i].equals(".")) {
								encodedArray[i] = RealVal.makeNull();
							} else {
								encodedArray[i] = new RealVal(
										Double.valueOf(array[i]).doubleValue());
							}
						}
						DeExtension expression = new DeExtension(
								DeExtensionType.meanVectorOfY);
						expression.setArray(encodedArray);

						return expression;
					} else {
						return null;
					}
				} else if ("variance vector of Y".equals(name)) {
					// Same pattern, tagged as the variance vector of Y.
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& tag.equals("Array")) {
						String[] array = parseArray(xmlReader);
						// Convert the String[] to RealVal[]. We only support
						// Real value still.
						RealVal[] encodedArray = new RealVal[array.length];
						for (int i = 0; i < array.length; i++) {
							if (array[i].equals(".")) {
								encodedArray[i] = RealVal.makeNull();
							} else {
								encodedArray[i] = new RealVal(
										Double.valueOf(array[i]).doubleValue());
							}
						}
						DeExtension expression = new DeExtension(
								DeExtensionType.varianceVectorOfY);
						expression.setArray(encodedArray);

						return expression;
					} else {
						return null;
					}
				} else if ("standard deviation vector of X".equals(name)) {
					// Same pattern, tagged as the standard deviation vector of X.
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& tag.equals("Array")) {
						String[] array = parseArray(xmlReader);
						// Convert the String[] to RealVal[]. We only support
						// Real value still.
						RealVal[] encodedArray = new RealVal[array.length];
						for (int i = 0; i < array.length; i++) {
							if (array[i].equals(".")) {
								encodedArray[i] = RealVal.makeNull();
							} else {
								encodedArray[i] = new RealVal(
										Double.valueOf(array[i]).doubleValue());
							}
						}
						DeExtension expression = new DeExtension(
								DeExtensionType.standardDeviationVectorOfX);
						expression.setArray(encodedArray);

						return expression;
					} else {
						return null;
					}
				} else if ("frequency vector of Y".equals(name)) {
					// Same pattern, tagged as the frequency vector of Y.
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& tag.equals("Array")) {
						String[] array = parseArray(xmlReader);
						// Convert the String[] to RealVal[]. We only support
						// Real value still.
						RealVal[] encodedArray = new RealVal[array.length];
						for (int i = 0; i < array.length; i++) {
							if (array[i].equals(".")) {
								encodedArray[i] = RealVal.makeNull();
							} else {
								encodedArray[i] = new RealVal(
										Double.valueOf(array[i]).doubleValue());
							}
						}
						DeExtension expression = new DeExtension(
								DeExtensionType.frequencyVectorOfY);
						expression.setArray(encodedArray);

						return expression;
					} else {
						return null;
					}
				} else if ("frequency vector of XY".equals(name)) {
					// Same pattern, tagged as the frequency vector of XY.
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& tag.equals("Array")) {
						String[] array = parseArray(xmlReader);
						// Convert the String[] to RealVal[]. We only support
						// Real value still.
						RealVal[] encodedArray = new RealVal[array.length];
						for (int i = 0; i < array.length; i++) {
							if (array[i].equals(".")) {
								encodedArray[i] = RealVal.makeNull();
							} else {
								encodedArray[i] = new RealVal(
										Double.valueOf(array[i]).doubleValue());
							}
						}
						DeExtension expression = new DeExtension(
								DeExtensionType.frequencyVectorOfXY);
						expression.setArray(encodedArray);

						return expression;
					} else {
						return null;
					}
				} else if ("random seed".equals(name)) {
					// random seed expects a RandomSeed element next; any other element gives null.
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if ((event != XMLStreamReader.START_ELEMENT)
							|| !(tag.equals("RandomSeed"))) {
						return null;
					}

					// The seed's value attribute is an integer and becomes a one-element IntVal
					// array.
					int randomSeed = getIntAttributeForced(xmlReader, "value");
					DeExtension expression = new DeExtension(
							DeExtensionType.randomSeed);
					expression
							.setArray(new IntVal[] { new IntVal(randomSeed) });
					return expression;
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		// Unmatched names return null without consuming the Extension's children.
		return null;
	}

	/**
	 * fill the inlinetable of mapvalues from local dictionary.
	 * 
	 * @param model
	 * @param mapValues
	 */
	private static void setInlineTableToMapValues(ScoreModel model,
			MapValues mapValues) {
		// Builds an InlineTable with no rows whose input fields follow the iteration order of the
		// field-column map, so a MapValues without an InlineTable child still has its input
		// variables.
		InlineTable table = new InlineTable();
		Map<String, String> fieldColPair = mapValues.getFieldColumnPair();
		// Needs a non-null field-column map, so at least one FieldColumnPair must precede the
		// MapValues end tag.
		int size = fieldColPair.size();
		table.setInputFields(new Variable[size]);
		int i = 0;

		Map<String, Integer> fieldToIndexMap = new HashMap<String, Integer>();
		for (String inputFieldName : fieldColPair.keySet()) {
			Variable var = model.getVar(inputFieldName);
			// Map the field hash key with indices;
			fieldToIndexMap.put(inputFieldName, i);
			table.getInputFields()[i++] = var;
		}
		mapValues.setInlineTable(table);
	}

	/**
	 * handles mapValues infos
	 * 
	 * @param xmlReader
	 * @param model
	 * @param derivedVar
	 *            for getting storage type.
	 * @return
	 */
	public static MapValues handleMapValues(XMLStreamReader xmlReader,
			ScoreModel model, TransformVar derivedVar, boolean lazy) {
		// Integer result storage is widened to Real by default; an explicit dataType below
		// overrides both.
		VariableStorage storage = derivedVar.getStorage();
		if (storage == VariableStorage.Integer) {
			storage = VariableStorage.Real;
		}

		MapValues mapValues = null;
		boolean isRecodeElseCopy = false;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("MapValues")) {
			final String outputColumn = getAttributeForced(xmlReader, "outputColumn");
			final String defaultValueStr = getAttribute(xmlReader, "defaultValue");
			final String mapMissingToStr = getAttribute(xmlReader, "mapMissingTo");
			final String dataTypeStr = getAttribute(xmlReader, "dataType");
			if (null != dataTypeStr) {
				storage = getStorageFromDataTypeStr(dataTypeStr);
			}
			VarList dataDict = model.getVarList();
			// Missing-value and default texts are kept as strings and typed later by MapValues
			// with the chosen storage.
			mapValues = new MapValues(mapMissingToStr, defaultValueStr,
					outputColumn, storage);
			mapValues.setDataDic(dataDict);
			// When no InlineTable child appears, the end tag builds a table with no rows from the
			// field pairs.
			boolean hasInlineTable = false;
			Map<String, String> fieldColumnPair = null;
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("MapValues")) {
						if (!hasInlineTable) {
							setInlineTableToMapValues(model, mapValues);
						}
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						if (tag.equals("Extension")) {
							String extender = getAttributeForced(xmlReader,
									"extender");
							String name = getAttributeForced(xmlReader, "name");
							// Only recodeElseCopy from the expected extender sets the flag; other
							// extensions are skipped. The flag is put on the table once all
							// children are read.
							if (extender.equals("qualara.com")
									&& name.equals("recodeElseCopy")) {
								isRecodeElseCopy = true;
							} else {
								XMLHelper.skipTag(xmlReader);
							}
						} else if (tag.equals("FieldColumnPair")) {
							// Pairs go into one map keyed by field name, so a repeated field keeps
							// its last column.
							Tuple2<String, String> fieldToColumn = handleFieldColumnPair(
									xmlReader, model, lazy);
							if (null == fieldColumnPair) {
								fieldColumnPair = new HashMap<String, String>();
							}
							fieldColumnPair.put(fieldToColumn.first,
									fieldToColumn.second);
							mapValues.setFieldColumnPair(fieldColumnPair);
						} else if (tag.equals("InlineTable")) {
							// InlineTable must come after the FieldColumnPair children, since
							// handleInlineTable sizes the table from them.
							hasInlineTable = true;
							handleInlineTable(xmlReader, model, mapValues);
						} else if (tag.equals("TableLocator")) {

						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}

		// The table comes from either handleInlineTable or setInlineTableToMapValues.
		InlineTable table = mapValues.getInlineTable();
		if (null != table) {
			table.setRecodeElseCopy(isRecodeElseCopy);
		}

		return mapValues;
	}

	/**
	 * handle lag node
	 * 
	 * @param xmlReader
	 * @param model
	 * @return
	 */
	public static Lag handleLags(XMLStreamReader xmlReader, ScoreModel model) {
		Lag lag = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Lag")) {
			// The field must resolve; n defaults to 1 and must be positive, so n='0' fails with
			// INVALID_NUMERIC_VALUE.
			String filedName = getAttributeForced(xmlReader, "field");
			String sN = getAttribute(xmlReader, "n");
			Variable var = model.getVar(filedName);
			if (null == var) {
				throw new ACException(Messages.VAR_NOT_FOUND_ERROR, filedName);
			}

			int n = 1;
			if (null != sN) {
				n = verifyInt(sN);
				if (n <= 0) {
					throw new ACException(Messages.INVALID_NUMERIC_VALUE, n);
				}
			}

			// BlockIndicator fields are collected in document order, and each must resolve.
			Vector<Variable> blockIndicatorVars = new Vector<Variable>();
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("Lag")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						if (tag.equals("BlockIndicator")) {
							String blockName = getAttributeForced(xmlReader,
									"field");
							if (null != blockName) {
								Variable blockVar = model.getVar(blockName);
								if (null == blockVar) {
									throw new ACException(
											Messages.VAR_NOT_FOUND_ERROR,
											blockName);
								}

								if (null != blockVar) {
									blockIndicatorVars.add(blockVar);
								}
							}
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
			if (null != var) {
				lag = new Lag(var, n, blockIndicatorVars);
			}
		}
		return lag;
	}

	/**
	 * Builds the MapValues lookup table from an InlineTable element, one row at a time through
	 * handleRow.
	 */
	private static void handleInlineTable(XMLStreamReader xmlReader,
			ScoreModel model, MapValues mapValues) {

		// Input fields are placed in the field-column map's iteration order, and fieldToIndexMap
		// records each field's slot so handleRow puts cell codes in matching positions.
		InlineTable table = new InlineTable();
		Map<String, String> fieldColPair = mapValues.getFieldColumnPair();
		int size = fieldColPair.size();
		table.setInputFields(new Variable[size]);
		int i = 0;

		Map<String, Integer> fieldToIndexMap = new HashMap<String, Integer>();
		for (String inputFieldName : fieldColPair.keySet()) {
			Variable var = model.getVar(inputFieldName);
			// Map the field hash key with indices;
			fieldToIndexMap.put(inputFieldName, i);
			table.getInputFields()[i++] = var;
		}
		mapValues.setInlineTable(table);

		// The table is attached before rows are read, because handleRow fetches it from mapValues.
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("InlineTable")) {
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("InlineTable")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						if (tag.equals("Extension")) {
							XMLHelper.skipTag(xmlReader);
						} else if (tag.equals("row")) {
							handleRow(xmlReader, model, mapValues,
									fieldToIndexMap);
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}

	/**
	 * Turns one row element into a key of category codes and an output value and adds them to the
	 * table.
	 */
	private static void handleRow(XMLStreamReader xmlReader, ScoreModel model,
			MapValues mapValues, Map<String, Integer> fieldToIndexMap) {
		Map<String, String> fieldColumnPair = mapValues.getFieldColumnPair();
		InlineTable table = mapValues.getInlineTable();
		Variable[] inputFields = table.getInputFields();
		DataVal outputColumnVal = null;
		String outputColumn = mapValues.getOutputColumn();
		// one row must match input for every field.
		ArrayList<Integer> key = new ArrayList<Integer>(inputFields.length);
		// The key starts as all zeros, so a field whose column is absent from the row keeps code
		// 0.
		for (int i = 0; i < inputFields.length; i++) {
			key.add(0);
		}

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("row")) {
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("row")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						// Cells are child elements named after columns, with the cell value as
						// their text.
						String columnName = xmlReader.getLocalName();
						String valStr = xmlReader.getElementText();
						// The output column's text is converted with the MapValues storage.
						if (outputColumn.equals(columnName)) {
							outputColumnVal = VarListHelper.toDataVal(valStr,
									mapValues.getStorage());
						} else {
							String fieldName = null;
							String field2Column = null;
							int index = 0;
							// Finds the field whose column matches this cell; a cell that matches
							// no pair fails with INVALID_COLUMN_NAME naming the last column
							// checked.
							for (Map.Entry<String, String> entry : fieldColumnPair
									.entrySet()) {
								String val = entry.getValue();
								if (val.equals(columnName)) {
									fieldName = entry.getKey();
									break;
								} else {
									field2Column = val;
								}
								index++;
							}
							if (null == fieldName && field2Column != null) {
								throw new ACException(
										Messages.INVALID_COLUMN_NAME,
										field2Column);
							}
							Variable var = model.getVar(fieldName);
							DataVal dataVal = toDataVal(var, valStr);

							// Input fields must have CategoricalEncoders; the cell is coded with
							// encodeConst when the encoder has a value list, otherwise with
							// encode.
							CategoricalEncoder encoder = (CategoricalEncoder) var
									.getEncoder();
							Integer encode = -1;
							if (encoder.hasValueList()) {
								encode = (int) encoder.encodeConst(dataVal);
							} else {
								encode = (int) encoder.encode(dataVal);
							}

							// The code goes into the field's slot: if color has slot 0 and size
							// slot 1, a row with size L and color red gives the key [code of red,
							// code of L].
							index = fieldToIndexMap.get(fieldName);
							key.set(index, encode);
						}
					}
				}
				// Rows are added once the row end tag is reached, with a null output value if the
				// output column was absent.
				table.addARow(key, outputColumnVal);
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}

	/**
	 * Reads one FieldColumnPair into a field-to-column tuple.
	 */
	private static Tuple2<String, String> handleFieldColumnPair(
			XMLStreamReader xmlReader, ScoreModel model, boolean lazy) {
		Tuple2<String, String> tuple = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("FieldColumnPair")) {
			// Both attributes are read with getAttributeForced; the field must resolve.
			String field = getAttributeForced(xmlReader, "field");
			String column = getAttributeForced(xmlReader, "column");
			Variable var = model.getVar(field, lazy);
			if (var == null) {
				throw new ACException(Messages.VAR_NOT_FOUND_ERROR, field);
			}

			// A reference to an OutputField flags the model's Output as having nested references.
			if (var instanceof OutputField) {
				Output output = model.getOutput();
				if (output != null) {
					output.setNestedReference(true);
				}
			}

			if (!(var.isCategorical())) {
			}
			tuple = new Tuple2<String, String>(field, column);
		}
		return tuple;
	}

	/**
	 * create Encoder for parser
	 * 
	 * @param var
	 */
	public static void createEncoder(Variable var) {
		// Variables that are neither continuous nor categorical keep their current encoder.
		if (var.isContinuous()) {
			var.setEncoder(EncoderFactory.newContEncoder());
		} else if (var.isCategorical()) {
			var.setEncoder(EncoderFactory.newCatEncoder());
		}
	}

	/**
	 * Parse the ResultField
	 * 
	 * @param xmlReader
	 * @param model
	 * @return
	 */
	public static ResultField handleResultField(XMLStreamReader xmlReader,
			ScoreModel model) {
		ResultField retVal = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("ResultField")) {
			// name and feature are read with getAttributeForced.
			String name = getAttributeForced(xmlReader, "name");
			String featureStr = getAttributeForced(xmlReader, "feature");
			ResultFeature resultFeature = ResultFeature.fromString(featureStr);

			String opTypeStr = getAttribute(xmlReader, "optype");
			MeasureLevel level = null;
			if (null != opTypeStr) {
				level = MeasureLevel.fromString(opTypeStr);
			}

			String dataTypeStr = getAttribute(xmlReader, "dataType");
			// Storage comes from dataType, Unknown when absent; without optype, regression results
			// become Real and Continuous and classification results Real and Nominal, replacing
			// any dataType given.
			VariableStorage storage = getStorageFromDataTypeStr(dataTypeStr);
			if (level == null) {
				// In PMML, default measure level depends on the model.
				if (model.getFunctionName() == MiningFunction.regression) {
					storage = VariableStorage.Real;
					level = MeasureLevel.Continuous;
				} else if (model.getFunctionName() == MiningFunction.classification) {
					storage = VariableStorage.Real;
					level = MeasureLevel.Nominal;
				}
			}

			ResultField resultField = new ResultField(name, level, storage,
					resultFeature);
			// The encoder follows the level chosen above.
			createEncoder(resultField);

			retVal = resultField;
		}
		return retVal;

	}

	/**
	 * Handle Ouput Node
	 * 
	 * @param xmlReader
	 * @param model
	 * @return
	 */
	public static Output handleOutput(XMLStreamReader xmlReader, BaseModel model) {
		// Settings can turn output fields off; then null is returned and the Output element is not
		// consumed.
		if ((model.getSettings() != null)
				&& (!model.getSettings().isConsiderOutputField())) {
			return null;
		}
		Output output = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Output")) {
			// Fields are added to the model's existing Output when there is one, so repeated
			// Output elements add to the same list.
			output = model.getOutput();
			if (null == output) {
				output = new Output();
				model.setOutput(output);
			}
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("Output")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						if (tag.equals("Extension")) {
							XMLHelper.skipTag(xmlReader, tag);
						} else if (tag.equals("OutputField")) {
							OutputField outputField = handleOutputField(
									xmlReader, model);
							output.addVar(outputField);
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return output;
	}

	public static OutputField handleOutputField(XMLStreamReader xmlReader,
			BaseModel model) {
		OutputField retVal = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("OutputField")) {
			// A missing feature means predictedValue.
			String name = getAttributeForced(xmlReader, "name");
			String featureStr = getAttribute(xmlReader, "feature");
			if (featureStr == null) {
				// If this attribute is not present default value is
				// predictedValue.
				featureStr = "predictedValue";
			}
			ScoreResultType resultFeature = ScoreResultType
					.fromString(featureStr);
			// Unknown features fail with INVALID_ATTRIBITE_VALUE.
			if (ScoreResultType.Unknown == resultFeature) {
				pmmlTranslatorLog.error("Invalid");
				throw new ACException(Messages.INVALID_ATTRIBITE_VALUE,
						"feature", featureStr);
			}

			RuleFeature ruleFeature = null;
			// ruleValue outputs need ruleFeature, matched to RuleFeature constant names exactly.
			if (ScoreResultType.RuleValue == resultFeature) {
				String ruleFeatureStr = getAttribute(xmlReader, "ruleFeature");
				if (null == ruleFeatureStr) {
					pmmlTranslatorLog.error("Attribute ruleFeature is required!");
					throw new ACException(Messages.INVALID_PMML);
				}
				try {
					ruleFeature = RuleFeature.valueOf(ruleFeatureStr);
				} catch (Exception e) {
					throw new ACException(Messages.INVALID_ATTRIBITE_VALUE,
							"ruleFeature", ruleFeatureStr);
				}
			}

			// In PMML, if there is only one target variable in this model, we
			// can
			// omit attribute "targetField" or attribute can be used to specify
			// which
			// predicted field this result is assigned to.
			String targetField = null;
			// targetField is read whenever the model has at least one target; with no target list
			// or an empty one it stays null.
			if (model.getTargets() != null) {
				int targetNumber = model.getTargets().size();
				if (targetNumber == 1) {
					targetField = getAttribute(xmlReader, "targetField");
				} else if (targetNumber > 1) {
					targetField = getAttribute(xmlReader, "targetField");
				}
			}

			String opTypeStr = getAttribute(xmlReader, "optype");
			MeasureLevel level = MeasureLevel.Unknown;
			if (null != opTypeStr) {
				level = PMMLHelper.toVariableMeasure(opTypeStr);
			}

			String dataTypeStr = null;
			VariableStorage storage = VariableStorage.Unknown;
			// Without dataType, a variable already known to the model by the same name supplies
			// storage, as its lower-cased name, and measure level.
			dataTypeStr =  getAttribute(xmlReader, "dataType");
			
			if (null == dataTypeStr) {
				Variable var = model.getVar(name);
				if (null != var) {
					dataTypeStr = var.getStorage().toString().toLowerCase();
					level = var.getMeasureLevel();
				}
			}
			
			if (dataTypeStr != null) {
				storage = getStorageFromDataTypeStr(dataTypeStr);
			}

			// Remaining unknowns come from the feature: predicted values copy the target's storage
			// and level, with Integer widened to Real for continuous targets; probability-type
			// features default to Real and Continuous; entity ids default to Nominal.
			if (storage == VariableStorage.Unknown
					|| level == MeasureLevel.Unknown) {
				switch (resultFeature) {
				case PredictedValue:
					Variable targetVar;
					// targetField picks the target by name; otherwise the model's getTarget() is
					// used.
					if (targetField != null) {
						targetVar = model.getVar(targetField);
					} else {
						targetVar = model.getTarget();
					}
					if (targetVar != null) {
						if (storage == VariableStorage.Unknown) {
							storage = targetVar.getStorage();
							if (targetVar.isContinuous()
									&& storage == VariableStorage.Integer) {
								storage = VariableStorage.Real;
							}
						}
						if (level == MeasureLevel.Unknown) {
							level = targetVar.getMeasureLevel();
						}
					}
					break;
				case Probability:
				case Confidence:
				case StandardError:
				case LowerConfidenceLimit:
				case UpperConfidenceLimit:
				case CumulativeHazard:
					if (storage == VariableStorage.Unknown) {
						storage = VariableStorage.Real;
					}
					if (level == MeasureLevel.Unknown) {
						level = MeasureLevel.Continuous;
					}
					break;
				case EntityId:
					if (level == MeasureLevel.Unknown) {
						level = MeasureLevel.Nominal;
					}
					break;
				default:
					break;
				}
			}

			if (storage == VariableStorage.Unknown) {
				// let var storage as default value
			}

			String attValue = getAttribute(xmlReader, "value");
			// The value attribute is passed through unchanged for the feature to use.
			OutputField outputField = new OutputField(name, level, storage,
					resultFeature, targetField, attValue);

			Encoder encoder = null;
			outputField.setRuleFeature(ruleFeature);

			// Label
			String displayName = getAttribute(xmlReader, "displayName");
			if (null != displayName) {
				outputField.setLabel(displayName);
			}

			// Create this field's encoder from its measure level
			if (outputField.isContinuous()) {
				encoder = EncoderFactory.newContEncoder();
			} else if (outputField.isCategorical()) {
				encoder = EncoderFactory.newCatEncoder();
			}

			outputField.setEncoder(encoder);
			retVal = outputField;

			// algorithm, rankBasis and rankOrder must map to known constants, else
			// INVALID_ATTRIBITE_VALUE.
			String algorithmStr = getAttribute(xmlReader, "algorithm");
			if (null != algorithmStr) {
				Algorithm algorithm = Algorithm.fromString(algorithmStr);
				if (null == algorithm) {
					throw new ACException(Messages.INVALID_ATTRIBITE_VALUE,
							"algorithm", algorithmStr);
				}
				outputField.setAlgorithm(algorithm);
			}

			// rank must be an integer string; a non-numeric rank throws NumberFormatException.
			String rankStr = getAttribute(xmlReader, "rank");
			if (null != rankStr) {
				outputField.setRank(Integer.valueOf(rankStr));
			}

			String rankBasisStr = getAttribute(xmlReader, "rankBasis");
			if (null != rankBasisStr) {
				RankBasis rankBasis = RankBasis.fromString(rankBasisStr);
				if (null == rankBasis) {
					throw new ACException(Messages.INVALID_ATTRIBITE_VALUE,
							"rankBasis", rankBasisStr);
				}
				outputField.setRankBasis(rankBasis);
			}

			String rankOrder = getAttribute(xmlReader, "rankOrder");
			if (null != rankOrder) {
				RankOrder order = RankOrder.fromString(rankOrder);
				if (null == order) {
					throw new ACException(Messages.INVALID_ATTRIBITE_VALUE,
							"rankOrder", rankOrder);
				}
				outputField.setOrder(order);
			}

			String rank = getAttribute(xmlReader, "rank");
			if (rank != null) {
				outputField.setRank(Integer.parseInt(rank));
			}

			// The isFinalResult attribute wins; without it, versions comparing as strings at or
			// above '4.3' mark the field final, so '4.2' leaves it unset and '4.3' or '4.4' set
			// it.
			String isFinalResultStr = getAttribute(xmlReader, "isFinalResult");
			if (null != isFinalResultStr) {
				outputField.setFinalResult(Boolean.valueOf(isFinalResultStr));
			} else {
				if (model.getVersion().compareTo("4.3") >= 0) {
					// from PMML 4.3 on, output fields are final results by
					// default
					outputField.setFinalResult(true);
				}
			}

			// Children: an isFinalResult Extension from the expected extender overrides the flag,
			// with its extender, name and value read by getAttributeForced; any other start tag is
			// parsed as the field's expression with lazy lookup.
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("OutputField")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT
							&& tag.equals("Extension")) {
						String extender = getAttributeForced(xmlReader,
								"extender");
						String nameStr = getAttributeForced(xmlReader, "name");
						String value = getAttributeForced(xmlReader, "value");
						if ("qualara.com".equals(extender)
								&& nameStr.equals("isFinalResult")) {
							boolean isFinalResult = Boolean.valueOf(value);
							outputField.setFinalResult(isFinalResult);
						}
					} else if (event == XMLStreamReader.START_ELEMENT) {
						Expression express = handleExpression(xmlReader, model,
								outputField, null, true);
						if (express != null) {
							outputField.setExpression(express);
						}
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return retVal;
	}

	public static VariableStorage getStorageFromDataTypeStr(String dataTypeStr) {
		// dateDaysSince and dateTimeSecondsSince variants collapse to Date and Timestamp; float,
		// null and unrecognised names give Unknown.
		VariableStorage storage = VariableStorage.Unknown;

		if (null != dataTypeStr) {
			if (dataTypeStr.equals("string")) {
				storage = VariableStorage.String;
			} else if (dataTypeStr.equals("integer")) {
				storage = VariableStorage.Integer;
			} else if (dataTypeStr.equals("double")) {
				storage = VariableStorage.Real;
			} else if (dataTypeStr.equals("date")
					|| dataTypeStr.equals("dateDaysSince[0]")
					|| dataTypeStr.equals("dateDaysSince[1960]")
					|| dataTypeStr.equals("dateDaysSince[1970]")
					|| dataTypeStr.equals("dateDaysSince[1980]")) {
				storage = VariableStorage.Date;
			} else if (dataTypeStr.equals("dateTime")
					|| dataTypeStr.equals("dateTimeSecondsSince[0]")
					|| dataTypeStr.equals("dateTimeSecondsSince[1960]")
					|| dataTypeStr.equals("dateTimeSecondsSince[1970]")
					|| dataTypeStr.equals("dateTimeSecondsSince[1980]")) {
				storage = VariableStorage.Timestamp;
			} else if (dataTypeStr.equals("time")
					|| dataTypeStr.equals("timeSeconds")) {
				storage = VariableStorage.Time;
			} else if (dataTypeStr.equals("boolean")) {
				storage = VariableStorage.Boolean;
			}
		}

		return storage;
	}

	/**
	 * handle missingvalues of derivedField (bin)
	 * 
	 * @param xmlReader
	 * @param storage
	 * @param missingValues
	 */
	private static void handleExtensionMissigValues(XMLStreamReader xmlReader,
			VariableStorage storage, List<DataVal> missingValues) {
		OutputField retVal = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Extension")) {
			try {
				boolean done = false;
				// Each Value child's value is converted with the derived field's storage and
				// appended; the loop ends at the Extension end tag.
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("Extension")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT
							&& tag.equals("Value")) {
						String valStr = getAttributeForced(xmlReader, "value");
						DataVal dv = VarListHelper.toDataVal(valStr, storage);
						missingValues.add(dv);
					}
				}
			} catch (XMLStreamException e) {
				pmmlTranslatorLog
						.error("Score error: A XML stream exception thrown { "
								+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}

	/**
	 * Parse extension of adjusted propensity under mining model
	 * 
	 * @param xmlReader
	 * @param model
	 */
	public static void handleAdjustedPropensity(XMLStreamReader xmlReader,
			ScoreModel model) {
		// Acts only on the adjustedPropensity Extension from the expected extender; each
		// AdjustedPropensityByNN child is parsed and added to the model, and other children are
		// skipped.
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Extension")
				&& "qualara.com"
						.equals(getAttribute(xmlReader, "extender"))
				&& "adjustedPropensity".equals(getAttribute(xmlReader, "name"))) {
			try {
				while (true) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamReader.END_ELEMENT == event
							&& tag.equals("Extension")) {
						return;
					} else if (XMLStreamReader.START_ELEMENT == event) {
						if (tag.equals("AdjustedPropensityByNN")) {
							model.addAdjustedPropensity(parseAdjustedPropensityByNN(xmlReader));
						} else {
							XMLHelper.skipTag(xmlReader, tag);
						}
					}
				}
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}

	public static AdjustedPropensityByNN parseAdjustedPropensityByNN(
			XMLStreamReader xmlReader) {
		AdjustedPropensityByNN result = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("AdjustedPropensityByNN")) {
			try {
				// Hidden layer: weights from the last Array of its Matrix and bias from its Array.
				// Output layer: one weight per Matrix row and a single bias.
				result = new AdjustedPropensityByNN();
				result.setDescription(getAttribute(xmlReader, "description"));
				while (true) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamReader.END_ELEMENT == event
							&& tag.equals("AdjustedPropensityByNN")) {
						return result;
					} else if (XMLStreamReader.START_ELEMENT == event) {
						if (tag.equals("HiddenLayer")) {
							while (true) {
								event = XMLHelper.nextTag(xmlReader);
								tag = xmlReader.getLocalName();
								if (XMLStreamReader.END_ELEMENT == event
										&& tag.equals("HiddenLayer")) {
									break;
								} else if (XMLStreamReader.START_ELEMENT == event) {
									if (tag.equals("Matrix")) {
										result.setWeights(parseMatrixArray(xmlReader));
									} else if (tag.equals("Array")) {
										result.setBias(parseDoubleArray(xmlReader));
									}
								}
							}
						} else if (tag.equals("OutputLayer")) {
							// The output layer loop ends at its own end tag and returns to the
							// outer loop.
							while (true) {
								event = XMLHelper.nextTag(xmlReader);
								tag = xmlReader.getLocalName();
								if (XMLStreamReader.END_ELEMENT == event
										&& tag.equals("OutputLayer")) {
									break;
								} else if (XMLStreamReader.START_ELEMENT == event) {
									if (tag.equals("Matrix")) {
										// Takes the first value of each Matrix row, so rows [0.4]
										// and [0.7] give output weights {0.4, 0.7}.
										List<double[]> la = parseMatrixListArray(xmlReader);
										double[] weightsOutput = new double[la
												.size()];
										for (int i = 0; i < weightsOutput.length; i++) {
											weightsOutput[i] = la.get(i)[0];
										}
										result.setWeightsOutput(weightsOutput);
									} else if (tag.equals("Array")) {
										// Only the first item of the Array is used as the output
										// bias.
										result.setBiasOutput(parseDoubleArray(xmlReader)[0]);
									}
								}
							}
						} else {
							XMLHelper.skipTag(xmlReader, tag);
						}
					}
				}
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return result;
	}

	/**
	 * Returns the values of the Matrix's last Array child, or null when there is none.
	 */
	private static double[] parseMatrixArray(XMLStreamReader xmlReader) {
		double[] matrixArray = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Matrix")) {
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamReader.END_ELEMENT == event
							&& tag.equals("Matrix")) {
						done = true;
					} else if (XMLStreamReader.START_ELEMENT == event
							&& tag.equals("Array")) {
						matrixArray = parseDoubleArray(xmlReader);
					}
				}
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return matrixArray;

	}

	/**
	 * Returns one double array per Array child, in order; the list is empty when the reader is not
	 * on a Matrix.
	 */
	private static List<double[]> parseMatrixListArray(XMLStreamReader xmlReader) {
		List<double[]> result = new ArrayList<double[]>();
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Matrix")) {
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamReader.END_ELEMENT == event
							&& tag.equals("Matrix")) {
						done = true;
					} else if (XMLStreamReader.START_ELEMENT == event
							&& tag.equals("Array")) {
						result.add(parseDoubleArray(xmlReader));
					}
				}
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return result;
	}

	private static double[] parseDoubleArray(XMLStreamReader xmlReader) {
		double[] doubleValues = null;
		// type is required; only real and int arrays are parsed, other types give null. Items that
		// do not parse become NaN, so '1 x 3' gives 1.0, NaN, 3.0.
		String type = getAttributeForced(xmlReader, "type");
		if ("real".equals(type) || "int".equals(type)) {
			String[] strValues = parseArray(xmlReader);
			doubleValues = new double[strValues.length];
			for (int i = 0; i < strValues.length; i++) {
				double value = Double.NaN;
				try {
					value = Double.parseDouble(strValues[i]);
				} catch (NumberFormatException e) {
					// ignore exception; NaN will be used.
				}
				doubleValues[i] = value;
			}
		}
		return doubleValues;
	}

}
