/*
 * Turns a PMML BayesianNetworkModel element, read from a StAX stream, into a BayesianDMGModel.
 * parseModel hands off to handleDMGAttributes, which builds the model and keeps the parent's
 * variable dictionary and transformations in the dict and transDict fields. handleDMGElements then
 * walks the child elements and sends each DiscreteNode or ContinuousNode to its own parser. Those
 * parsers gather parent names, parent values per row, and probability rows or distributions.
 * computeTableIndex maps each row's parent values to category indexes, and the rows are stored in
 * the model's ConditionalTables. Every parent reference also records a two-way arc in the model's
 * LinkSource, and the attributes must be read before any node, because name lookups read dict.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.bayesnet.ArcOrient;
import com.qualara.ac.acpmml.model.bayesnet.BaseNodeTable;
import com.qualara.ac.acpmml.model.bayesnet.BayesianDMGModel;
import com.qualara.ac.acpmml.model.bayesnet.ConditionalTables;
import com.qualara.ac.acpmml.model.bayesnet.ContinuousDistributionForBN;
import com.qualara.ac.acpmml.model.bayesnet.ContinuousDistributionType;
import com.qualara.ac.acpmml.model.bayesnet.InferenceMethod;
import com.qualara.ac.acpmml.model.bayesnet.LinkSource;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BayesianNetworkModelTranslator extends PMMLTranslator {

	private static final Logger log = LogManager.getLogger(BayesNetModelTranslator.class);
	/**
	 * Variable dictionary of the parent model, set in handleDMGAttributes. checkFieldName and
	 * getParentVar search it first.
	 */
	private VarList dict = null;
	/**
	 * The parent's transformations, or a local Transformations made by createTransDict when a node
	 * holds a DerivedField and none existed. Name lookups search it after dict.
	 */
	private Transformations transDict = null;
	/**
	 * Returns null unless the reader is positioned on a BayesianNetworkModel start element.
	 */
	@Override
	public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {

		String name = xmlReader.getLocalName();
		if (xmlReader.isStartElement() && name.equals("BayesianNetworkModel")) {
			return handleDMGModel(xmlReader,parent);
		}

		return null;

	}

	/**
	 * Attributes must be read first, because handleDMGAttributes sets dict and transDict, which
	 * all later name lookups depend on. The element pass then reads up to the model's closing tag.
	 */
	private BayesianDMGModel handleDMGModel(XMLStreamReader xmlReader,ScoreModel parent) {
		BayesianDMGModel bayesModel = handleDMGAttributes(xmlReader,parent);
		handleDMGElements(xmlReader,bayesModel);
		return bayesModel;	
	}

	/**
	 * functionName is required. inferenceMethod is optional, but when it is given it must map to a
	 * known InferenceMethod, otherwise NOT_SUPPORTED is thrown. The raw string, not the enum, goes
	 * to the model constructor.
	 */
	public BayesianDMGModel handleDMGAttributes(XMLStreamReader xmlReader, ScoreModel parent) {
		String modelName = getAttribute(xmlReader, "modelName");

		String functionName = getAttributeForced(xmlReader, "functionName");// mining function
		MiningFunction function = MiningFunction.fromString(functionName);

		String algorithmName = getAttribute(xmlReader, "algorithmName");

		String modelType = getAttribute(xmlReader, "modelType");// model type
		String inferenceMethod = getAttribute(xmlReader, "inferenceMethod");
		if (inferenceMethod != null) { 
			if (InferenceMethod.fromString(inferenceMethod).equals(InferenceMethod.unknown))
				throw new ACException(Messages.NOT_SUPPORTED, inferenceMethod, "inferenceMethod");
		}

		// Overwritten on every call, so the translator instance carries the lookup state of the
		// model it parsed last.
		dict = parent.getVarList();
		transDict = parent.getTransformations();
		BayesianDMGModel model = new BayesianDMGModel(modelName, function,algorithmName,modelType, inferenceMethod, parent);
		return model;
	}

	/**
	 * Reads child tags until the closing BayesianNetworkModel tag, and throws MODEL_NOT_RECOGNIZED
	 * for any unlisted child. At the end, the MiningSchema must have yielded at least one target
	 * and BayesianNetworkNodes must have been seen, otherwise REQUIRED_NOT_MATCHED is thrown.
	 * Stream errors are printed and rethrown as PMML_PARSE_ERROR.
	 */
	public void handleDMGElements(XMLStreamReader xmlReader, BayesianDMGModel bayesModel) {
		try {
			boolean hasBayesianNetworkNodes = false;
			boolean targetValuesKnown = false;

			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String tag = xmlReader.getLocalName();
				if (XMLStreamConstants.END_ELEMENT == event && tag.equals("BayesianNetworkModel")) {
					break;
				} else if (XMLStreamConstants.START_ELEMENT == event) {
					if (tag.equals("Extension")) {
						XMLHelper.skipTag(xmlReader, tag);
					} else if (tag.equals("MiningSchema")) {
						handleMiningSchema(xmlReader, bayesModel);
						// Targets are checked only right after the MiningSchema, so a later
						// Targets element does not set targetValuesKnown.
						List<Variable> target = bayesModel.getTargets();
						if (target != null && !target.isEmpty()) {
							targetValuesKnown = true;
						}
					} else if (tag.equals("Output")) {
						handleOutput(xmlReader, bayesModel);
					} else if (tag.equals("ModelStats")) {
						XMLHelper.skipTag(xmlReader,tag);
					} else if (tag.equals("ModelExplanation")) {
						XMLHelper.skipTag(xmlReader,tag);
					} else if (tag.equals("Targets")) {
						handleTargets(xmlReader, bayesModel);
					} else if (tag.equals("LocalTransformations")) {
						bayesModel.setLocalTransformations(parseTransformations(xmlReader, bayesModel));
					} else if (tag.equals("BayesianNetworkNodes")) {
						handleBayesianNetworkNodes(xmlReader, bayesModel);
						hasBayesianNetworkNodes = true;
					} else if (tag.equals("ModelVerification")) {
						XMLHelper.skipTag(xmlReader,tag);
					} else {
						throw new ACException(Messages.MODEL_NOT_RECOGNIZED, tag);
					}
				}
			}
			// Both flags are needed: a schema with targets but no BayesianNetworkNodes, or nodes
			// with no targets, fails here.
			if (!(targetValuesKnown && hasBayesianNetworkNodes))
				throw new ACException(Messages.REQUIRED_NOT_MATCHED, "MiningSchema","BayesianNetworkNodes");
			} catch (XMLStreamException e) {
				e.printStackTrace();
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}

	}
	/**
	 * Each node parser reads through its own closing tag, so the next tag seen here is a sibling
	 * node or the closing BayesianNetworkNodes. Anything else, including a stray end tag, throws
	 * INVALID_NODE.
	 */
	private void handleBayesianNetworkNodes(XMLStreamReader xmlReader, BayesianDMGModel bayesModel)
			throws XMLStreamException {
		log.debug("Parser BayesianNetworkNodes");
		BaseNodeTable baseNodeTable = new  BaseNodeTable();
		ArrayList<String> names = null;
		while (true) {
			int event = XMLHelper.nextTag(xmlReader);
			String element = xmlReader.getLocalName();
			if (XMLStreamConstants.END_ELEMENT == event && element.equals("BayesianNetworkNodes")) {
				break;
			} else if (element.equals("Extension")) {
				XMLHelper.skipTag(xmlReader, element);
				continue;
			} else if (element.equals("DiscreteNode")) {
				handleDiscreteNodes(xmlReader, bayesModel);
				continue;
			} else if (element.equals("ContinuousNode")) {
				handleContinuousNodes(xmlReader, bayesModel);
				continue;
			}			
			else {
				throw new ACException(Messages.INVALID_NODE, element,"DiscreteNode","ContinuousNode");
			}
		}
	}
	/**
	 * Accepts two shapes. The first is one DiscreteConditionalProbability row per combination of
	 * parent values. The second, for a node without parents, is a flat list of ValueProbability
	 * elements that becomes a single row. The node name is resolved to the stored variable name
	 * first.
	 */
	private void handleDiscreteNodes(XMLStreamReader xmlReader, BayesianDMGModel bayesModel) throws XMLStreamException {
			log.debug("Parser BayesianNetwork discrete Nodes");
			String fieldName = getAttributeForced(xmlReader, "name");
			fieldName = checkFieldName(fieldName);
			// change the var role from derived to input
			Variable var = bayesModel.getVar(fieldName);
			// A derived variable used as a network node is switched to the Input role.
			if (var != null && var.isDerived() == true) {
				var.setRole(VariableRole.Input);
			}
			Double count = getDoubleAttribute(xmlReader, "count");
			ArrayList<String> parentNames = new ArrayList<>();
			List<List<String>> allParentValues = new ArrayList<List<String>>();
			List<List<Double>> allProbabilities = new ArrayList<List<Double>>();
			List<Double> probabilitieValues =null;
			List<String> parentValues = new ArrayList<>();
			List<Double> probabilities = new ArrayList<>();
			// Only the first DiscreteConditionalProbability fills parentNames, so parent order
			// comes from that row, and later rows must list their ParentValues in the same order.
			// For the flat shape, the flag makes the value list only once.
			boolean isFirst = true;
			boolean isValueProbability = false;
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (XMLStreamConstants.END_ELEMENT == event && element.equals("DiscreteNode")) {
					// The flat ValueProbability list becomes the only row. allParentValues stays
					// empty, so computeTableIndex keys it with an empty index list.
					if (isValueProbability == true) {
						allProbabilities.add(probabilitieValues);
					}
					computeParameters (bayesModel.getConditionalTables(), fieldName, parentNames, allParentValues, allProbabilities);
					break;
				} else if (element.equals("Extension")) {
					XMLHelper.skipTag(xmlReader, element);
					continue;
				} else if (element.equals("DerivedField")) {
					// A DerivedField inside a node needs a Transformations to land in, made on
					// first need.
					if (transDict == null) {
						createTransDict( xmlReader, bayesModel);						
					}
					handleDerivedField(xmlReader, bayesModel, transDict);
				} else if (element.equals("DiscreteConditionalProbability")) {
					// New lists for each row, because the lists are kept by reference in
					// allParentValues and allProbabilities.
					parentValues = new ArrayList<>();
					probabilities = new ArrayList<>();	
					if (isFirst == true) {
						handleDiscreteConditionalProbability(xmlReader, fieldName,
								bayesModel,parentNames,parentValues,probabilities);
						isFirst = false;
					}
					else {
						handleDiscreteConditionalProbability(xmlReader, fieldName,
								bayesModel,null, parentValues,probabilities);						
					}

					allParentValues.add(parentValues);
					double sum = 0.0;
					for (int i = 0; i < probabilities.size(); i++) {
						sum += probabilities.get(i);
					}
					// The squared gap above 1e-12 means the sum is off from 1 by more than 1e-6.
					// For example, 0.3 + 0.7 passes, while 0.3 + 0.6 gives (0.9 - 1)^2 = 0.01 and
					// throws.
					if ((sum - 1.0) * (sum - 1.0) > 1e-12) {
						throw new ACException(Messages.INVALID_VALUE, "Sum", "probability", 1.0, sum);
					}
					allProbabilities.add(probabilities);
				} else if (element.equals("ValueProbability")) {
					if (isFirst == true) {
						probabilitieValues = new ArrayList<>();
						isFirst = false;
						isValueProbability = true;

					}
					// The value attribute is required but not kept, so a probability is tied to
					// its category only by its position in the list.
					String value = getAttributeForced(xmlReader, "value");
					double probability = verifyDouble(getAttributeForced(xmlReader, "probability"));
					probabilitieValues.add(probability);
					// Steps past the empty element's end tag, so the loop's next read is the
					// following sibling.
					XMLHelper.nextTag(xmlReader);
				} else {
					throw new ACException(Messages.INVALID_NODE, element,"DiscreteConditionalProbability","ValueProbability");
				}
			}
		}
	/**
	 * Fills the caller's parentValues and probabilities lists for one row. parentNames is null for
	 * every row except the first, so names are collected once.
	 */
	private void handleDiscreteConditionalProbability(XMLStreamReader xmlReader, String curFieldName,
			BayesianDMGModel bayesModel, List<String> parentNames, List<String> parentValues,List<Double> probabilities) throws XMLStreamException {
			log.debug("Parser DiscreteConditionalProbability");
			Double count = getDoubleAttribute(xmlReader, "count");
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (XMLStreamConstants.END_ELEMENT == event && element.equals("DiscreteConditionalProbability")) {
					break;
				} else if (element.equals("Extension")) {
					XMLHelper.skipTag(xmlReader, element);
					continue;
				} else if (element.equals("ParentValue")) {		
					String parentName = getAttributeForced(xmlReader, "parent");
					parentName = checkFieldName(parentName);
					String value = getAttributeForced(xmlReader, "value");
					// change the var role from derived to input
					Variable var = bayesModel.getVar(parentName);
					if (var != null && var.isDerived() == true) {
						var.setRole(VariableRole.Input);
					}
					// Records the arc both ways: the child is marked as pointed to from the
					// parent, and the parent as pointing to the child.
					LinkSource linkSource = bayesModel.getLinkSource();
					linkSource.setAdjTable(curFieldName, parentName, ArcOrient.pointed);	
					linkSource.setAdjTable(parentName, curFieldName, ArcOrient.pointto);	
					if(parentNames!=null) {
						parentNames.add(parentName);
					}
					parentValues.add(value);
					XMLHelper.nextTag(xmlReader);
				} else if (element.equals("ValueProbability")) {
					String value = getAttributeForced(xmlReader, "value");
					double probabilityValue = verifyDouble(getAttributeForced(xmlReader, "probability"));
					probabilities.add(probabilityValue);
					XMLHelper.nextTag(xmlReader);
				}  else {
					throw new ACException(Messages.INVALID_NODE, element,"ParentValue","ValueProbability");
				}
			}
	}
	/**
	 * Like the discrete parser, but each row's payload is a ContinuousDistributionForBN appended
	 * to allProbabilities. A direct ContinuousDistribution child forms a row with no parent
	 * values. The node's own variable role is not changed here.
	 */
	private void handleContinuousNodes(XMLStreamReader xmlReader, BayesianDMGModel bayesModel)
			throws XMLStreamException {
		log.debug("Parser continuous nodes");
		String fieldName = getAttributeForced(xmlReader, "name");
		fieldName = checkFieldName(fieldName);
		Double counts = getDoubleAttribute(xmlReader,"count");
		List<String> parentNames = new ArrayList<>();
		List<List<String>> allParentValues = new ArrayList<List<String>>();
		List<ContinuousDistributionForBN> allProbabilities = new ArrayList<ContinuousDistributionForBN>();
		List<String> parentValues = null;
		List<ContinuousDistributionForBN> probabilities;
		boolean isFirst = true;
		while (true) {
			int event = XMLHelper.nextTag(xmlReader);
			String element = xmlReader.getLocalName();
			if (XMLStreamConstants.END_ELEMENT == event && element.equals("ContinuousNode")) {
				// computeContinuousParameters sets the parent table and returns the
				// index-to-distribution map, which updateContinuousCPTs then stores.
				Map<List<Integer>,ContinuousDistributionForBN> contMap=computeContinuousParameters(bayesModel.getConditionalTables(), fieldName, parentNames, allParentValues, allProbabilities);
				bayesModel.getConditionalTables().updateContinuousCPTs(fieldName, contMap);
				break;
			} else if (element.equals("Extension")) {
				XMLHelper.skipTag(xmlReader, element);
				continue;
			} else if (element.equals("DerivedField")) {
				if (transDict == null) {
					createTransDict( xmlReader, bayesModel);						
				}
				handleDerivedField(xmlReader, bayesModel, transDict);
			} else if (element.equals("ContinuousConditionalProbability")) {
				// New list for each row, because allParentValues keeps it by reference.
				parentValues = new ArrayList<>();
				if (isFirst ==true) {
					handleContinuousConditionalProbability(xmlReader, fieldName, bayesModel,parentNames,
							parentValues,allProbabilities);
					isFirst = false;
				}
				else {
					handleContinuousConditionalProbability(xmlReader, fieldName, bayesModel,null,
							parentValues,allProbabilities);					
				}
				allParentValues.add(parentValues);
			} else if (element.equals("ContinuousDistribution")) {
				probabilities = new ArrayList<>();
				handleContinuousDistribution(xmlReader, bayesModel,allProbabilities);
			} else {
				throw new ACException(Messages.INVALID_NODE, element,"ParentValue","ContinuousDistribution");
			}
		}

	}
	/**
	 * Distributions go straight into the node's shared list. Row n of allParentValues matches
	 * distribution n only if each ContinuousConditionalProbability holds exactly one
	 * ContinuousDistribution.
	 */
	private void handleContinuousConditionalProbability(XMLStreamReader xmlReader, String curFieldName,
			BayesianDMGModel bayesModel, List<String> parentNames, List<String> parentValues,List<ContinuousDistributionForBN>  probabilities) throws XMLStreamException {
		log.debug("Parser continuous nodes");
		Double count = getDoubleAttribute(xmlReader, "count");
		while (true) {
			int event = XMLHelper.nextTag(xmlReader);
			String element = xmlReader.getLocalName();
			if (XMLStreamConstants.END_ELEMENT == event && element.equals("ContinuousConditionalProbability")) {
				break;
			} else if (element.equals("Extension")) {
				XMLHelper.skipTag(xmlReader, element);
				continue;
			} else if (element.equals("ParentValue")) {
				String parentName = getAttributeForced(xmlReader, "parent");
				parentName = checkFieldName(parentName);
				if(parentNames!=null) {
					parentNames.add(parentName);
				}
				String value = getAttributeForced(xmlReader, "value");
				parentValues.add(value);
				// change the var role from derived to input
				Variable var = bayesModel.getVar(parentName);
				if (var != null && var.isDerived() == true) {
					var.setRole(VariableRole.Input);
				}
				LinkSource linkSource = bayesModel.getLinkSource();
				linkSource.setAdjTable(curFieldName, parentName, ArcOrient.pointed);	
				linkSource.setAdjTable(parentName, curFieldName, ArcOrient.pointto);	
				XMLHelper.nextTag(xmlReader);
			} else if (element.equals("ContinuousDistribution")) {			
				handleContinuousDistribution(xmlReader, bayesModel,probabilities);
			} else {
				throw new ACException(Messages.INVALID_NODE, element,"ContinuousDistribution","ContinuousConditionalProbability");
			}
		}
	}
	/**
	 * Reads the Mean, Variance, Lower or Upper children of one distribution element, each of which
	 * holds one expression stored under the element's name. The loop stops at the first
	 * END_ELEMENT it reads, so each parameter's own end tag must be consumed inside the else
	 * branch.
	 */
	private void handleContinuousValueElement(XMLStreamReader xmlReader,ContinuousDistributionForBN distributionForBN,BayesianDMGModel bayesModel) throws XMLStreamException {
		log.debug("Parser continuous distribution");
		while (true) {
			int event = XMLHelper.nextTag(xmlReader);
			String element = xmlReader.getLocalName();
			if (XMLStreamConstants.END_ELEMENT == event
					) {
				break;
			} else if (element.equals("Extension")) {
				XMLHelper.skipTag(xmlReader, element);
				continue;
			} else if (!(element.equals("Upper") || element.equals("Lower")||element.equals("Mean")||element.equals("Variance"))) {
				throw new ACException(Messages.INVALID_NODE, element,"Mean","ContinuousDistribution");
			} else {
				if(element.equals("Extension")) {
					XMLHelper.skipTag(xmlReader, element);
				}
				// Moves from the parameter's start tag to its expression element.
				xmlReader.nextTag();// move to the expression element
				// handleExpression needs a variable to attach the expression to. A random UUID
				// gives each one a distinct name.
				TransformVar derivedVar = new TransformVar("transform-"+UUID.randomUUID().toString(), "", MeasureLevel.Continuous);
				Expression expression = handleExpression(xmlReader, bayesModel, derivedVar, null);
				XMLHelper.nextTag(xmlReader);
				distributionForBN.setValue(element, expression);
			}
		}
	
	}
	/**
	 * Reads one distribution element, whose type is resolved from the element name. Unlisted names
	 * and an unknown type both throw INVALID_NODE. One ContinuousDistributionForBN is added per
	 * distribution child.
	 */
	private void handleContinuousDistribution(XMLStreamReader xmlReader, BayesianDMGModel bayesModel,List<ContinuousDistributionForBN>  probabilities) throws XMLStreamException {
		log.debug("Parser continuous distribution");
		while (true) {
			int event = XMLHelper.nextTag(xmlReader);
			String element = xmlReader.getLocalName();
			if (XMLStreamConstants.END_ELEMENT == event
					&& element.equals("ContinuousDistribution")) {
				break;
			} else if (element.equals("Extension")) {
				XMLHelper.skipTag(xmlReader, element);
				continue;
			} else if (!(element.equals("NormalDistributionForBN")||element.equals("LognormalDistributionForBN")||element.equals("UniformDistributionForBN")||element.equals("TriangularDistributionForBN"))) {
				throw new ACException(Messages.INVALID_NODE, element,"NormalDistributionForBN","ContinuousDistribution");
			} else {
				ContinuousDistributionType type = ContinuousDistributionType.fromString(element);
				ContinuousDistributionForBN distributionForBN = null;
				if (type==ContinuousDistributionType.unknown) {
					throw new ACException(Messages.INVALID_NODE, element,"NormalDistributionForBN","ContinuousDistribution");
				}
				else {
					distributionForBN = new ContinuousDistributionForBN(type);
					handleContinuousValueElement(xmlReader,distributionForBN,bayesModel);
				}
				probabilities.add(distributionForBN);
			}
		}
	
	}

	/**
	 * Looks in dict first, then in transDict. Returns the name stored on the variable found rather
	 * than the attribute text, and throws VAR_NOT_FOUND_ERROR when neither holds it.
	 */
	private String checkFieldName(String strFieldName) {
		String strName = strFieldName;
		Variable var = dict.getVar(strFieldName);
		if ( var != null) {
			strName = var.getName();
		}
		else if (var==null&&transDict!=null) {
			var = transDict.getVar(strFieldName);
			if ( var != null) {
				strName = var.getName();
			}
		}
		if (var==null) {
			throw new ACException(Messages.VAR_NOT_FOUND_ERROR,strFieldName);
		}
		return strName;
	}
	
	/**
	 * Turns row nRow's parent value strings into one category index per parent. It tries exact
	 * matches on the encoder's value labels first. Next, for a continuous parent, the value parsed
	 * as an int is the index. Last, for a categorical encoder, it decodes each category and
	 * compares as a double or a string. Example: labels [low, high] for A and [no, yes] for B,
	 * with values ("high", "no"), give [1, 0].
	 */
	private List<Integer>  computeTableIndex(List<String> parentNames, List<List<String>> allParentValues,int nRow) {
		List<Integer> tabIndex = new ArrayList<Integer>();
		// Parentless nodes have no parent value rows, and their single row is keyed by the empty
		// list.
		if(allParentValues.isEmpty()) {
			return tabIndex;
		}
		List<String> parentValues = allParentValues.get(nRow);
		 for (int k = 0; k < parentValues.size(); k++) {
				boolean bFind = false;
				String strParentName =parentNames.get(k);
				Variable parent = getParentVar(strParentName);
				Encoder encoder = parent.getEncoder();
				if (encoder ==null) {
					throw new ACException(Messages.MISSING_ENCODER,strParentName);
				}
				List<String> valueLabels =encoder.getValueLabels();
				if (valueLabels != null) {
					for (int m = 0; m < valueLabels.size(); m++) {
						if (valueLabels.get(m)!=null&&valueLabels.get(m).equals(parentValues.get(k))) {
							// Each pass of k adds exactly one entry or throws, so inserting at k
							// is the same as appending.
							tabIndex.add(k, m);
							bFind = true;
							break;
						}
					}					
				}
				if (!bFind) {
					Variable sdvParent = getParentVar(strParentName);
					if (sdvParent.getMeasureLevel() ==MeasureLevel.Continuous) {
						tabIndex.add(k, verifyInt(parentValues.get(k)));
						bFind = true;
					}
					else {
						int catNum = encoder.getNumOfCategories();
						for ( int m = 0 ; m < catNum; m++ ) {
							if (encoder.getEncoderType() == EncoderType.Categorical) {
								DataVal dt = encoder.decode(m);
								if (dt.getDataType() == DataVal.DataType.REAL) {
									// Compared as numbers, so a value written "1" matches a
									// category decoded as "1.0".
									if(verifyDouble(dt.toString())==verifyDouble(parentValues.get(k))) {
										tabIndex.add(k,m);
										bFind = true;
										break;
									}
								 } 
								else if (dt.getDataType() == DataVal.DataType.STRING){
									if(dt.toString().equals(parentValues.get(k))) {
										tabIndex.add(k, m);
										bFind = true;
										break;
									}
								}
							}
						}
					}
				}
				// A value found by none of the three methods throws MISSING_VALUE_IN_VARLIST.
				if (!bFind) {
					throw new ACException(Messages.MISSING_VALUE_IN_VARLIST,parentValues.get(k),strParentName);	
				}

			}
		 return tabIndex;
	}

	/**
	 * Stores one map entry per row. List keys compare by content, so a repeated parent value
	 * combination makes the later row replace the earlier one.
	 */
	private void  computeParameters(ConditionalTables  tables,  String  fieldName,   List<String> parentNames, List<List<String>> allParentValues,
			List<List<Double>> allProbabilities) {
		int num = 0;
		tables.setParentTable(fieldName, parentNames);
		Map<List<Integer>, List<Double>> table = new HashMap<List<Integer>, List<Double>>(); 
		for (int nRow = 0; nRow <allProbabilities.size(); nRow++) {
			List<Integer> tabIndex = computeTableIndex( parentNames, allParentValues,nRow);
			List<Double> probabilities = allProbabilities.get(nRow);
			table.put(tabIndex, probabilities);
		}
		tables.setCPTs(fieldName,table);
	}
	/**
	 * Same indexing as computeParameters, but the map is returned to the caller instead of being
	 * stored here.
	 */
	private Map<List<Integer>,ContinuousDistributionForBN> computeContinuousParameters(ConditionalTables  tables,String  fieldName,List<String> parentNames, List<List<String>> allParentValues,
			List<ContinuousDistributionForBN> allProbabilities) {
		int num = 0;
		tables.setParentTable(fieldName, parentNames);
		Map<List<Integer>,ContinuousDistributionForBN> table = new HashMap<List<Integer>,ContinuousDistributionForBN>(); 
		for (int nRow = 0; nRow <allProbabilities.size(); nRow++) {
			List<Integer> tabIndex = computeTableIndex( parentNames, allParentValues,nRow);
			ContinuousDistributionForBN probabilities = allProbabilities.get(nRow);
			table.put(tabIndex, probabilities);
		}
		return table;
	}

	/**
	 * Same lookup order as checkFieldName, but returns the Variable itself so its encoder and
	 * measure level can be read.
	 */
	private Variable getParentVar(String strParentName) {
		Variable parent = dict.getVar(strParentName);
		if (parent == null) {
			parent = transDict.getVar(strParentName);
			if (parent == null) {
				throw new ACException(Messages.VAR_NOT_FOUND_ERROR, strParentName);
			}
		}
		return parent;
	}
	/**
	 * Makes a local Transformations and registers it as the model's parsing transformations.
	 * Because the field is then set, DerivedFields in later nodes share it.
	 */
	private void createTransDict(XMLStreamReader xmlReader,BayesianDMGModel bayesModel) {
		if (transDict == null){
			boolean isLocTrans = true;
			transDict = new Transformations(isLocTrans);
			bayesModel.setParsingTransformations(transDict);
		}		
	}
}
