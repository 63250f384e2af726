/*
 * Reads a PMML NearestNeighborModel element from a StAX XMLStreamReader and builds a
 * NearestNeighborModels score model from it. parseModel first calls handleAttributes, which
 * creates the model and also stores instanceIdVariable and knnSettings in fields, and then calls
 * handleElements, which walks the child tags and passes each known section to its own handler.
 * Training data is read by nested handlers: handleTrainInstances calls handleInstanceFields and
 * handleInlineTable, and handleInlineTable calls handleRow once per row, which reads
 * instanceIdVariable set earlier. Every XMLStreamException is rethrown as an ACException carrying
 * a PMML parse error message.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNCatScoringMethod;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNCompareFunctionType;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNComparisonMeasure;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNComparisonMeasureKindType;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNComparisonMeasureType;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNContScoringMethod;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNInlineTable;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNInput;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNInputs;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNInstanceField;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNInstanceFields;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNScoreSettings;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNTrainingInstances;
import com.qualara.ac.acpmml.model.nearestneighbor.NearestNeighborModels;
import com.qualara.ac.acpmml.transformations.Discretizer;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.ac.acpmml.transformations.MapValues;
import com.qualara.ac.acpmml.transformations.NormContinuous;
import com.qualara.ac.acpmml.transformations.NormDiscrete;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Each handleAttributes call overwrites both fields below, so an instance always carries the state
 * of the model it read last.
 */
public class NearestNeighborModelTranslator extends PMMLTranslator {

	private final static Logger log = LogManager.getLogger(NearestNeighborModelTranslator.class);

	/**
	 * the column of the training data storing the variable name of unique
	 * identifier
	 */
	private String instanceIdVariable;
	/**
	 * KNN score settings taken from the parent model
	 */
	private KNNScoreSettings knnSettings;

	/**
	 * The reader must sit on the NearestNeighborModel start tag here, because the attributes are
	 * read from the current tag before handleElements moves the reader on.
	 */
	@Override
	public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
		// Besides returning the model, this call sets instanceIdVariable, which the row parsing
		// inside handleElements depends on.
		NearestNeighborModels knnModel = handleAttributes(xmlReader, parent);
		handleElements(xmlReader, knnModel);
		return knnModel;
	}

	/*
	 * parse xml Attributes
	 * */
	public NearestNeighborModels handleAttributes(XMLStreamReader xmlReader, ScoreModel parent){
		// Parse Attributes - modelName
		String modelName = getAttribute(xmlReader, "modelName");

		// Parse Attributes - functionName
		String strFunctionName = getAttributeForced(xmlReader, "functionName");
		// functionName and numberOfNeighbors are read with getAttributeForced, while all other
		// attributes here are optional and read with getAttribute.
		MiningFunction functionName = MiningFunction.fromString(strFunctionName);

		// Parse Attributes - algorithmName
		String algorithmName = getAttribute(xmlReader, "algorithmName");

		// Parse Attributes - numberOfNeighbors
		String strNumberOfNeighbors = getAttributeForced(xmlReader,
				"numberOfNeighbors");
		int numberOfNeighbors = verifyInt(strNumberOfNeighbors);

		// Parse Attributes - continuousScoringMethod
		String strContScoringMethod = getAttribute(xmlReader,
				"continuousScoringMethod");
		// The enum default stays in place when the attribute is absent or empty, and is replaced
		// only by a non-empty value.
		KNNContScoringMethod contScoringMethod = KNNContScoringMethod.average;// schema
																				// default
																				// value
		if (strContScoringMethod != null && !strContScoringMethod.equals("")) {
			contScoringMethod = KNNContScoringMethod
					.fromString(strContScoringMethod);
		}

		// Parse Attributes - categoricalScoringMethods
		String strCatScoringMethod = getAttribute(xmlReader,
				"categoricalScoringMethod");
		KNNCatScoringMethod catScoringMethod = KNNCatScoringMethod.majorityVote;// schema
																				// default
																				// value
		if (strCatScoringMethod != null && !strCatScoringMethod.equals("")) {
			catScoringMethod = KNNCatScoringMethod
					.fromString(strCatScoringMethod);
		}

		// Parse Attributes - InstanceIdVariable
		instanceIdVariable = getAttribute(xmlReader, "instanceIdVariable");

		// Parse Attributes - Threshold
		String strThreshold = getAttribute(xmlReader, "threshold");
		// The threshold stays at 0.001 unless a non-empty attribute supplies another value through
		// verifyDouble.
		double threshold = 0.001;
		if (strThreshold != null && !strThreshold.equals("")) {
			threshold = verifyDouble(strThreshold);
		}

		// Parse Attributes - isScorable
		boolean isScorable = true;
		String isScorableStr = getAttribute(xmlReader, "isScorable");
		// Boolean.parseBoolean returns true only for "true" in any letter case, so a value such as
		// "yes" or "1" yields false and the model is rejected just below.
		if (null != isScorableStr && !isScorableStr.equals("")) {
			isScorable = Boolean.parseBoolean(isScorableStr);
		}

		// Because a non-scorable model throws here, the isScorable value passed to the constructor
		// is always true.
		if (!isScorable) {
			throw new ACException(Messages.NOT_SCORABLE);
		}

		// a case id variable from the score settings overrides instanceIdVariable
		knnSettings = parent.getSettings().getKNNSettings();
		// When the parent's score settings carry a non-null case id variable, it replaces the
		// instanceIdVariable attribute, and that replacement is what the later row parsing uses.
		if (knnSettings != null) {
			String caseId = knnSettings.getCaseIDVar();
			if (caseId != null) {
				instanceIdVariable = caseId;
			}
		}
		
		// create knnModel
		NearestNeighborModels knnModel = new NearestNeighborModels(modelName,
				functionName, algorithmName, numberOfNeighbors,
				contScoringMethod, catScoringMethod, instanceIdVariable,
				threshold, isScorable, parent);
		// The model holds only attribute data at this point; handleElements fills in its sections
		// afterwards.
		return knnModel;		
	}
	
	/*
	 * parse xml elements
	 * @param xmlReader
	 * @param knnModel	NearestNeighborModels
	 * */
	public void handleElements(XMLStreamReader xmlReader,
			NearestNeighborModels knnModel) {
		// Parse Elements
		try {
			// Each pass advances to the next tag, and the loop ends only on the
			// NearestNeighborModel end tag; end tags of child elements are passed over because
			// only START_ELEMENT events are dispatched.
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if(XMLEvent.END_ELEMENT == event && element.equals("NearestNeighborModel")){
					break;
				}
				if (XMLEvent.START_ELEMENT == event) {
					/* Extension */
					if (element.equals("Extension")) {
						while (true) {
							if (xmlReader.isEndElement()
									&& xmlReader.getLocalName().equals(
											"Extension")) {
								break;
							}
							XMLHelper.skipTag(xmlReader, element);
						}
						continue;
					}

					/* MiningSchema */
					if (element.equals("MiningSchema")) {
						log.debug("Parser MiningSchema");
						// Each matched section ends with continue, so the loop's next nextTag call
						// moves on from wherever the handler left the reader.
						handleMiningSchema(xmlReader, knnModel);
						continue;
					}

					/* Output */
					if (element.equals("Output")) {
						handleOutput(xmlReader, knnModel);
						continue;
					}

					/* ModelStats */
					if (element.equals("ModelStats")) {
						// ModelStats, ModelExplanation and Targets are skipped whole, so nothing
						// inside them reaches the dispatch below.
						XMLHelper.skipTag(xmlReader, element);
						continue;
					}

					/* ModelExplanation */
					if (element.equals("ModelExplanation")) {
						XMLHelper.skipTag(xmlReader, element);
						continue;
					}

					/* Targets */
					if (element.equals("Targets")) {
						XMLHelper.skipTag(xmlReader, element);
						continue;
					}

					/* LocalTransformations */
					if (element.equals("LocalTransformations")) {
						// handleRow searches these local transformations when an instance field is
						// missing from the data dictionary, so they take part in row mapping only
						// if this element comes before TrainingInstances in the document.
						Transformations transformations = parseTransformations(
								xmlReader, knnModel);
						knnModel.setLocalTransformations(transformations);
						continue;
					}

					/* TrainingInstances */
					if (element.equals("TrainingInstances")) {
						handleTrainInstances(xmlReader, knnModel);
						continue;
					}

					/* ComparisonMeasure */
					if (element.equals("ComparisonMeasure")) {
						handleComparisonMeasure(xmlReader, knnModel);
						continue;
					}

					/* KNNInputs */
					if (element.equals("KNNInputs")) {
						handleKnnInputs(xmlReader, knnModel);
						continue;
					}

					/* ModelVerification */
					if (element.equals("ModelVerification")) {
						// A start tag not named in any branch is ignored, and its children are
						// then met one by one by this loop.
						XMLHelper.skipTag(xmlReader, element);
					}
				}
			}
		} catch (XMLStreamException e) {
			// The stream error is kept as the cause of the ACException.
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	/*
	 * parse ComparisonMeasure
	 * @param xmlReader
	 * @param knnModel	NearestNeighborModels
	 * */
	@SuppressWarnings("static-access")
	private void handleComparisonMeasure(XMLStreamReader xmlReader,
			NearestNeighborModels knnModel) {
		// The reader arrives on the ComparisonMeasure start tag; each pass handles the current tag
		// first and then advances, and the loop stops at the ComparisonMeasure end tag.
		try {
			KNNComparisonMeasure measure = new KNNComparisonMeasure();
			while (true) {
				if (!(xmlReader.isEndElement() && xmlReader.getLocalName()
						.equals("ComparisonMeasure"))) {
					if (xmlReader.isStartElement()) {
						String name = xmlReader.getLocalName();
						if (name.equals("Extension")) {
							// Extension content is not used
						} else if (name.equals("ComparisonMeasure")) {
							// specify attributes of "kind" and "compareFunction"
							// Kind
							String strKind = getAttributeForced(xmlReader,
									"kind");
							// schema default value
							KNNComparisonMeasureKindType kind = KNNComparisonMeasureKindType.distance;
							// kind falls back to distance when the attribute text is empty.
							if (strKind != null && !strKind.equals("")) {
								kind = KNNComparisonMeasureKindType
										.fromString(strKind);
							}
							measure.setMeasureKindType(kind);

							// compareFunction
							KNNCompareFunctionType funcType = KNNCompareFunctionType.absDiff;
							String strCompFunc = getAttribute(xmlReader,
									"compareFunction");
							if (strCompFunc != null && !strCompFunc.equals("")) {
								// fromString is static; calling it through funcType is what the
								// static-access suppression on this method covers.
								funcType = funcType.fromString(strCompFunc);
							}
							measure.setCompareFunction(funcType);
						} else {
							// specify different types of measure elements,
							// such as euclidean, minkowski, etc.

							KNNComparisonMeasureType type = KNNComparisonMeasureType.euclidean;// schema
																								// default
																								// value
							if (name != null && !name.equals("")) {
								// Any start tag other than ComparisonMeasure or Extension is taken
								// as the measure type by its local name; for example, <minkowski
								// p-parameter="3"/> sets the type to minkowski and the parameter
								// to 3.0.
								type = KNNComparisonMeasureType.fromString(name);
							}
							measure.setMeasureType(type);

							if (type == KNNComparisonMeasureType.minkowski) {
								String strParam = getAttribute(xmlReader,
										"p-parameter");
								if (strParam != null && !strParam.equals("")) {
									double pValue = verifyDouble(strParam);
									measure.setParam(pValue);
								}
							}
							// Java zero-fills new double arrays, so a missing c or d attribute
							// leaves 0.0; with only c11-parameter="1" given, the c matrix is
							// {{0,0},{0,1}}.
							if (type == KNNComparisonMeasureType.binarySimilarity) {
								// The c parameters are held in one 2x2 array and the d
								// parameters in a fresh one made after setParamC.
								double[][] paramV = new double[2][];
								for (int i = 0; i < paramV.length; i++) {
									paramV[i] = new double[2];
								}
								String param = getAttribute(xmlReader,
										"c00-parameter");
								if (null != param) {
									// Double.valueOf is called directly here, so malformed text
									// throws NumberFormatException instead of going through
									// verifyDouble.
									paramV[0][0] = Double.valueOf(param);
								}
								param = getAttribute(xmlReader, "c01-parameter");
								if (null != param) {
									paramV[0][1] = Double.valueOf(param);
								}
								param = getAttribute(xmlReader, "c10-parameter");
								if (null != param) {
									paramV[1][0] = Double.valueOf(param);
								}
								param = getAttribute(xmlReader, "c11-parameter");
								if (null != param) {
									paramV[1][1] = Double.valueOf(param);
								}
								measure.setParamC(paramV);
								paramV = new double[2][2];
								
								param = getAttribute(xmlReader, "d00-parameter");
								if (null != param) {
									paramV[0][0] = Double.valueOf(param);
								}
								param = getAttribute(xmlReader, "d01-parameter");
								if (null != param) {
									paramV[0][1] = Double.valueOf(param);
								}
								param = getAttribute(xmlReader, "d10-parameter");
								if (null != param) {
									paramV[1][0] = Double.valueOf(param);
								}
								param = getAttribute(xmlReader, "d11-parameter");
								if (null != param) {
									paramV[1][1] = Double.valueOf(param);
								}
								measure.setParamD(paramV);
							}
						}
					}
				} else {
					// This break is reached only on the ComparisonMeasure end tag, so the measure
					// is stored after all its child tags have been read.
					break;
				}
				XMLHelper.nextTag(xmlReader);
			}
			knnModel.setComparisonMeasure(measure);
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	/*
	 * parse training instances
	 * @param xmlReader
	 * @param knnModel  NearestNeighborModels
	 * */	
	private void handleTrainInstances(XMLStreamReader xmlReader,
			NearestNeighborModels knnModel) {
		// The reader arrives on the TrainingInstances start tag; the loop handles the current tag
		// and then advances, and the end tag stores the result and exits.
		try {
			KNNTrainingInstances trainInst = new KNNTrainingInstances();
			while (true) {
				String name = xmlReader.getLocalName();
				if (name.equals("Extension")) {
					// Extension content is not used
				} else if (xmlReader.isEndElement()
						&& name.equals("TrainingInstances")) {
					knnModel.setTrainingInstances(trainInst);
					break;
				} else if (xmlReader.isStartElement()) {
					VarList dataDict = knnModel.getVarList();
					// A fresh holder is made for every start tag, but only the InstanceFields
					// branch fills and keeps it.
					KNNInstanceFields instFields = new KNNInstanceFields();
					if (name.equals("TrainingInstances")) {
						// specify attributes of TrainingInstances, the top
						// element of TrainingInstances

						// isTransformed
						// attribute defined as one of: "true"/"false" 
						// schema default value is false
						boolean isTransformed = false;
						String strTransformed = getAttribute(xmlReader,
								"isTransformed");
						if (strTransformed != null && !strTransformed.equals("")) {
							isTransformed = Boolean.parseBoolean(strTransformed);
						}
						trainInst.setTransFormed(isTransformed);

						// recordCount
						int recordCount = -1;
						String strRecordCount = getAttribute(xmlReader,
								"recordCount");
						if (strRecordCount != null && !strRecordCount.equals("")) {
							recordCount = verifyInt(strRecordCount);
						}
						trainInst.setRecordCount(recordCount);

						// fieldCount
						int fieldCount = -1;
						String strFieldCount = getAttribute(xmlReader,
								"fieldCount");
						if (strFieldCount != null && !strFieldCount.equals("")) {
							fieldCount = verifyInt(strFieldCount);
						}
						trainInst.setFieldCount(fieldCount);
					} else if (name.equals("InstanceFields")) {
						// specify instance fields, which are columns of the
						// training data
						XMLHelper.nextTag(xmlReader);
						handleInstanceFields(xmlReader, instFields);
						int count = instFields.getInstanceFields().size();
						// A declared fieldCount must match the fields parsed; for example,
						// fieldCount="3" with two InstanceField elements throws
						// INVALID_ITEM_VALUE.
						if (trainInst.getFieldCount() != -1
								&& trainInst.getFieldCount() != count) {
							throw new ACException(Messages.INVALID_ITEM_VALUE, "fieldCount");
						}
						trainInst.setInstanceFields(instFields);
					} else if (name.equals("InlineTable")) {
						KNNInlineTable table = new KNNInlineTable();
						// The table's cells are matched against the fields already stored from
						// InstanceFields, so that element is expected earlier in the document.
						instFields = trainInst.getInstanceFields();
						handleInlineTable(xmlReader, table, instFields,
								dataDict, knnModel);
						int count = table.getInlineTable().size();
						// A declared recordCount must equal the number of rows read;
						// recordCount="5" with four row elements throws INVALID_ITEM_VALUE.
						if (trainInst.getRecordCount() != -1
								&& trainInst.getRecordCount() != count) {
							throw new ACException(Messages.INVALID_ITEM_VALUE, "recordCount");
						}
						trainInst.setInlineTable(table);
					} else if (name.equals("TableLocator")) {
						// TableLocator is not supported
					}
				}
				// After handleInlineTable returns, the reader sits on the InlineTable end tag, and
				// this call moves past it.
				XMLHelper.nextTag(xmlReader);
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	/*
	 * parse InlineTable
	 * @param xmlReader
	 * @param knnModel  NearestNeighborModels
	 * @param table		KNNInlineTable
	 * @param instFields KNNInstanceFields
	 * @param dataDict	VarList
	 * */	
	private void handleInlineTable(XMLStreamReader xmlReader,
			KNNInlineTable table, KNNInstanceFields instFields,
			VarList dataDict, NearestNeighborModels knnModel) {
		try {
			// Moves past the InlineTable start tag so that the loop begins at its first child.
			XMLHelper.nextTag(xmlReader);

			// Only the first row resolves cell tag names to row indexes; inputIndex records those
			// indexes and all later rows reuse them.
			boolean isFirstRow = true;
			Map<String, Integer> inputIndex = new HashMap<String, Integer>();
			Map<String, KNNInstanceField> fields = instFields.getInstanceFields();
			while (true) {
				String name = xmlReader.getLocalName();
				if (name.equals("Extension")) {
					// Extension content is not used
				} else if (xmlReader.isEndElement() && name.equals("InlineTable")) {
					break;
				} else if (xmlReader.isStartElement() && name.equals("row")) {
					DataVal[] row = null;
					// When the id variable is not a dictionary variable, the row gets one extra
					// slot at the end for it; with four dictionary variables the row has five
					// slots and the id goes in slot 4.
					if (instanceIdVariable != null
							&& !instanceIdVariable.equals("")
							&& dataDict.indexOf(instanceIdVariable) == -1) {
						// row stores a piece of table record
						// extend by one index to store the variable
						// 'instanceIdVariable'
						row = new DataVal[dataDict.size() + 1];
					} else {
						row = new DataVal[dataDict.size()];
					}
					handleRow(xmlReader, row, dataDict, fields, inputIndex,
							isFirstRow, knnModel);
					isFirstRow = false;
					// Each parsed row is handed to the table, and the recordCount check in
					// handleTrainInstances counts the rows held there.
					table.setInlineTable(row);
				}
				XMLHelper.nextTag(xmlReader);
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	/*
	 * parse row
	 * @param xmlReader
	 * @param row		DataVal[]
	 * @param dataDict	VarList
	 * @param fields	Map<String, KNNInstanceField>
	 * @param inputIndex Map<String, Integer>
	 * @param isFirstRow boolean
	 * @param knnModel   NearestNeighborModels
	 * */		
	private void handleRow(XMLStreamReader xmlReader, DataVal[] row,
			VarList dataDict, Map<String, KNNInstanceField> fields,
			Map<String, Integer> inputIndex, boolean isFirstRow,
			NearestNeighborModels knnModel) {
		try {
			// Moves from the row start tag to its first cell.
			XMLHelper.nextTag(xmlReader);
			while (true) {
				String name = xmlReader.getLocalName();
				if (xmlReader.isEndElement() && name.equals("row")) {
					break;
				} else if (xmlReader.isStartElement()) {
					// getElementText returns the cell's text and leaves the reader on that cell's
					// end tag, so the nextTag call at the bottom of the loop moves to the next
					// cell.
					String valStr = xmlReader.getElementText();
					if (isFirstRow) {
						// Recognize supported input fields according to the
						// first row of the InlineTable
						KNNInstanceField field = fields.get(name);
						if (field == null) {
							// name could be not Field Name
							Iterator<Map.Entry<String, KNNInstanceField>> iterator = fields.entrySet()
									.iterator();
							while (iterator.hasNext()) {
								Map.Entry<String, KNNInstanceField> entry = iterator.next();
								String fieldName = entry.getKey();
								String column = entry.getValue().getColumn();
								// A field parsed without a column attribute has none set by
								// handleInstanceFields and so does not match here.
								if (name.equals(column)) {
									int varIndex = dataDict.indexOf(fieldName);
									if (varIndex >= 0) {
										Variable var = dataDict
												.getVar(fieldName);
										row[varIndex] = toDataVal(var, valStr);
										// Storing the index lets later rows place this column
										// directly, without searching again.
										inputIndex.put(name, varIndex);
										break;
									} else {
										// This variable have been transformed
										Transformations localTransDict = knnModel
												.getLocalTransformations();
										Transformations transDict = knnModel
												.getTransformations();
										Variable var = null;
										// With no transformations to search, the loop moves on to
										// the next field entry.
										if(localTransDict == null 
												&&  transDict == null) {
											continue;
										}
										TransformVar transVar = null;
										// Local transformations are searched first; the global
										// transformations are used when there are no local ones
										// or the field is missing from the local set.
										if (localTransDict != null) {
											transVar = localTransDict
													.getVar(fieldName);
										}
										if (transVar == null && transDict != null) {
											transVar = transDict
													.getVar(fieldName);
										}
										if (transVar != null) {
											Expression express = transVar
													.getExpression();
											// The original variable is taken from the
											// transformation's expression, so the value goes into
											// that variable's slot; a MapValues expression uses
											// the first key of its field-column map.
											if (express instanceof NormContinuous) {
												var = ((NormContinuous) express)
														.getOrigVar();
											} else if (express instanceof NormDiscrete) {
												var = ((NormDiscrete) express)
														.getOrigVar();
											} else if (express instanceof MapValues) {
												String varName = (String) ((MapValues) express)
														.getFieldColumnPair()
														.keySet().iterator()
														.next();
												var = knnModel.getVarList()
														.getVar(varName);
											} else if (express instanceof FieldRef) {
												var = ((FieldRef) express).getVar();
											} else if (express instanceof Discretizer) {
												var = ((Discretizer) express)
														.getOriginalVariable();
											}
											// For example, a field "age_n" with column "c1" and a
											// NormContinuous expression over "age" at index 2 puts
											// the c1 cell into row[2] and maps "c1" to 2.
											varIndex = dataDict.indexOf(var
													.getName());
											row[varIndex] = toDataVal(var,
													valStr);
											inputIndex.put(name, varIndex);
											break;
										}
									}
								}
							}
						} else {
							// A cell named exactly after a field goes into the slot of the
							// dictionary variable with that name.
							int varIndex = dataDict.indexOf(name);
							if (varIndex >= 0) {
								Variable var = dataDict.getVar(name);
								row[varIndex] = toDataVal(var, valStr);
								inputIndex.put(name, varIndex);
							} else if(name.equals(instanceIdVariable)){
								inputIndex.put(name, varIndex);
								row[dataDict.size()] = new StringVal(valStr);
							}
						}
					} else {
						// Cells whose tag got no index in the first row give null here and are
						// ignored; -1 means the id column.
						Integer varIndex = inputIndex.get(name);
						if (varIndex != null) {
							if (varIndex == -1) {
								row[dataDict.size()] = new StringVal(valStr);
							} else {
								Variable var = dataDict.getVar(varIndex);
								row[varIndex] = toDataVal(var, valStr);
							}
						}
					}
				}
				XMLHelper.nextTag(xmlReader);
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	/*
	 * parse InstanceFields
	 * @param xmlReader
	 * @param instFields KNNInstanceFields
	 * */	
	private void handleInstanceFields(XMLStreamReader xmlReader,
			KNNInstanceFields instFields) {
		// The caller has already moved the reader to the first child, and the loop ends on the
		// InstanceFields end tag.
		try {
			while (true) {
				if (xmlReader.getLocalName().equals("Extension")) {
					// Extension content is not used
				} else if (xmlReader.isEndElement()
						&& xmlReader.getLocalName().equals("InstanceFields")) {
					break;
				} else if (xmlReader.isStartElement()
						&& xmlReader.getLocalName().equals("InstanceField")) {
					KNNInstanceField instField = new KNNInstanceField();

					// field
					String strField = getAttributeForced(xmlReader, "field");
					instField.setField(strField);

					// column
					String strColumn = getAttribute(xmlReader, "column");
					// A column is set only when the attribute is non-empty, so handleRow's column
					// search never matches a field that has none.
					if (strColumn != null && !strColumn.equals("")) {
						instField.setColumn(strColumn);
					}
					instFields.addInstanceFields(strField, instField);
				}
				XMLHelper.nextTag(xmlReader);
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	/*
	 * parse KNNInputs
	 * @param xmlReader
	 * @param knnModel  NearestNeighborModels
	 * */		
	private void handleKnnInputs(XMLStreamReader xmlReader,
			NearestNeighborModels knnModel) {
		// The reader arrives on the KNNInputs start tag; each tag is handled and then the reader
		// advances until the KNNInputs end tag.
		try {
			KNNInputs inputs = new KNNInputs();
			while (true) {
				if (!(xmlReader.isEndElement() && xmlReader.getLocalName()
						.equals("KNNInputs"))) {
					if (xmlReader.isStartElement()) {
						String name = xmlReader.getLocalName();
						// A KNNInput is created for every start tag but added to inputs only in
						// the KNNInput branch.
						KNNInput input = new KNNInput();
						if (name.equals("Extension")) {
							// Extension content is not used
						} else if (name.equals("KNNInput")) {
							// field
							String strField = getAttributeForced(xmlReader,
									"field");
							Variable var = knnModel.getVar(strField);
							// A derived variable that is named as a KNN input is given the Input
							// role.
							if (var != null && var.isDerived()) {
								var.setRole(VariableRole.Input);
							}
							input.setField(strField);

							// compareFunction
							KNNCompareFunctionType funcType = KNNCompareFunctionType.absDiff;
							String strCompFunc = getAttribute(xmlReader,
									"compareFunction");
							if (strCompFunc != null && !strCompFunc.equals("")) {
								funcType = KNNCompareFunctionType
										.fromString(strCompFunc);
							}
							input.setCompareFunction(funcType);

							// fieldWeight
							double weight = 1.0;
							String strWeight = getAttribute(xmlReader,
									"fieldWeight");
							if (strWeight != null && !strWeight.equals("")) {
								weight = verifyDouble(strWeight);
							}
							// Weights must be strictly positive; fieldWeight="0" or "-2" throws
							// INVALID_ITEM_VALUE, while a missing attribute keeps 1.0.
							if (weight <= 0) {
								throw new ACException(Messages.INVALID_ITEM_VALUE, "fieldWeight");
							}
							input.setFieldWeight(weight);
							inputs.addKnnInput(input);
						}
					}
				} else {
					break;
				}
				XMLHelper.nextTag(xmlReader);
			}
			// Inputs are stored only after the KNNInputs end tag is reached.
			knnModel.setKnnInputs(inputs);
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}
}
