/*
 * Turns a PMML TreeModel or DecisionTree element, read from a StAX stream, into a TreeModel whose
 * root is a frozen tree of Nodes. parseModel walks the model's child elements. The model
 * attributes, MiningSchema, Targets, Output and ResultField elements set up the model and pick the
 * target variable. On the root Node it calls parseNode, which chooses classification or regression
 * parsing, and that parser then recurses over the child Nodes. The fields are shared state for one
 * parse: the target fields are read by every node parser, and nodeIdSquence numbers nodes across
 * the whole tree.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.ResultField;
import com.qualara.ac.acpmml.common.ResultFields;
import com.qualara.ac.acpmml.common.predicate.FalsePredicate;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.common.predicate.TruePredicate;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.tree.AbstractNodeStats;
import com.qualara.ac.acpmml.model.tree.MissingValueStrategy;
import com.qualara.ac.acpmml.model.tree.NoTrueChildStrategy;
import com.qualara.ac.acpmml.model.tree.Node;
import com.qualara.ac.acpmml.model.tree.ScoreNodeStats;
import com.qualara.ac.acpmml.model.tree.TreeClsNodeStats;
import com.qualara.ac.acpmml.model.tree.TreeModel;
import com.qualara.ac.acpmml.model.tree.TreeRegNodeStats;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds per-parse state in instance fields, so one instance is meant to translate one model
 * element.
 */
public class DecisionTreeTranslator extends PMMLTranslator implements ScoreTranslator {

	private final static Logger log = LogManager.getLogger(DecisionTreeTranslator.class);

	/**
	 * Model being built; the node parsers read its function name, version, output and result
	 * fields from here.
	 */
	private TreeModel treeModel;

	/**
	 * Enclosing model given to parseModel; its target is used when this model supplies none.
	 */
	private ScoreModel parentModel;

	private Node rootNode;

	/**
	 * Variable the nodes predict, taken from MiningSchema, the last ResultField or the parent
	 * model; parseNode uses its continuity to choose between regression and classification nodes.
	 */
	private Variable target;

	// target for regression.
	private Variable scoreContTarget;

	/**
	 * Shared by both node parsers; ids are assigned when a node closes, so generated ids run "0",
	 * "1", ... in post-order (children before parents), and nodes with their own id use no number.
	 */
	private int nodeIdSquence = 0;

	/**
	 * A TreeModel must have seen its MiningSchema before the first Node; a DecisionTree is exempt.
	 */
	private boolean hasMiningSchema = false;

	/**
	 * Checked at the model's closing tag, where a model without any Node is rejected.
	 */
	private boolean hasNode = false;

	/**
	 * Set from the opening tag; it decides which closing tag ends parseModel and lets a
	 * DecisionTree take its target from the parent.
	 */
	private boolean isDecisionTree = false;

	/**
	 * Make the prediction variable for regression model.
	 */
	private Variable makeScoreContTarget(Variable targetVar) {

		// Stays null for non-continuous targets. A continuous target with Integer storage is
		// cloned and given Real storage, so a regression score such as 2.5 can be held; other
		// continuous targets are used as they are.
		Variable scoreContTarget = null;

		if (targetVar.isContinuous()) {
			if (targetVar.getStorage() == VariableStorage.Integer) {
				scoreContTarget = targetVar.clone();
				scoreContTarget.setStorage(VariableStorage.Real);
			} else {
				scoreContTarget = targetVar;
			}
		}

		return scoreContTarget;
	}

	@Override
	public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
		// Stored first because parseNode may fall back to the parent's target.
		parentModel = parent;
		// When the reader is not on a start element, nothing is parsed and the current treeModel
		// field is returned.
		if (xmlReader.isStartElement()) {
			String localName = xmlReader.getLocalName();
			if (localName.equals("DecisionTree")) {
				isDecisionTree = true;
			} else if (localName.equals("TreeModel")) {
				isDecisionTree = false;
			} else {
				// Any other element name is not handled here, and null is returned.
				return null;
			}
			try {
				log.debug("Score parses TreeModel");
				treeModel = new TreeModel(parent);
				handleModelAttributes(xmlReader, treeModel);

				boolean isLast = false;
				// Reads tag by tag until the closing tag of the opened model; closing tags of
				// other elements fall through and are ignored.
				while (!isLast) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();

					// end
					if (event == XMLStreamConstants.END_ELEMENT) {
						// The closing tag must match the element kind that was opened, and at
						// least one Node must have been parsed.
						if ((!isDecisionTree && tag.equals("TreeModel")) || (isDecisionTree && tag.equals("DecisionTree"))) {
							if (!hasNode) {
								log.error("Score error: Node element is required.");
								throw new ACException(Messages.NODE_NOT_FOUND_ERROR, "TreeModel", "Node");
							}
							isLast = true;
							continue;
						}
					}

					// start element
					if (event == XMLStreamConstants.START_ELEMENT) {
						if (tag.equals("Extension")) {
							// Reads a model id from the extension if it carries one, then skips
							// the rest of the extension.
							handleModelId(xmlReader, treeModel);
							// skip other extension
							PMMLHelper.skipExtension(xmlReader);
						} else if (tag.equals("MiningSchema")) {
							hasMiningSchema = true;
							handleMiningSchema(xmlReader, treeModel);
							target = treeModel.getTarget();
							// A MiningSchema without a target is an error, because node parsing
							// cannot work without one.
							if (target == null) {
								throw new ACException(Messages.NO_TARGET);
							}
							scoreContTarget = makeScoreContTarget(target);
						} else if (tag.equals("Targets")) {
							handleTargets(xmlReader, treeModel);

						} else if (tag.equals("Output")) {
							handleOutput(xmlReader, treeModel);
						} else if (tag.equals("ResultField")) {
							// The result field list is created on first use; each ResultField
							// replaces the target, so the last one wins.
							if (treeModel.getResultFields() == null) {
								ResultFields resultFields = new ResultFields();
								treeModel.setResultFields(resultFields);
							}
							ResultField resultField = handleResultField(xmlReader, treeModel);
							treeModel.getResultFields().addVar(resultField);
							treeModel.addTarget(resultField);
							target = resultField;
							scoreContTarget = makeScoreContTarget(target);
						} else if (tag.equals("LocalTransformations")) {
							// the LocalTransformations start tag itself is ignored
						} else if (tag.equals("Node")) {
							// TreeModel requires a MiningSchema before the Node; a DecisionTree
							// may rely on the parent model's target instead.
							if (!isDecisionTree && !hasMiningSchema) {
								log.error("Score error: MiningSchema element is required.");
								throw new ACException(Messages.NODE_NOT_FOUND_ERROR, "TreeModel", "MiningSchema");
							}
							if (isDecisionTree) {
								if (target == null) {
									target = parent.getTarget();
								}
								scoreContTarget = makeScoreContTarget(target);
							}
							hasNode = true;
							// The root has no parent; parseNode consumes the whole subtree through
							// the root's closing Node tag.
							rootNode = parseNode(xmlReader, null);
							treeModel.setRoot(rootNode);
						}
					}
				} // end while

			} catch (XMLStreamException e) {
				log.error("Score error: A XML stream exception thrown { " + e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}

		return treeModel;
	}

	@Override
	public void handleModelAttributes(XMLStreamReader xmlReader, ScoreModel model) {
		// The strategy and penalty settings are written to the treeModel field, which parseModel
		// assigns before this call, not to the model argument. Absent attributes leave the model's
		// defaults in place.
		super.handleModelAttributes(xmlReader, model);

		// get predict strategy
		String missingValueStrategy = getAttribute(xmlReader, "missingValueStrategy");
		if (missingValueStrategy != null) {
			MissingValueStrategy mvs = MissingValueStrategy.fromString(missingValueStrategy);
			// A strategy name that maps to unknown is rejected instead of being ignored.
			if (mvs == MissingValueStrategy.unknown) {
				log.error("Score error: " + missingValueStrategy + " is an invalid missing value strategy for TreeModel.");
				throw new ACException(Messages.SEMANTIC_ERROR, xmlReader.getLocalName());
			}
			((TreeModel) treeModel).setMissingValueStrategy(mvs);
		}

		String missingValuePenalty = getAttribute(xmlReader, "missingValuePenalty");
		if (missingValuePenalty != null) {
			((TreeModel) treeModel).setMissingValuePenalty(verifyDouble(missingValuePenalty));
		}

		String noTrueChildStrategy = getAttribute(xmlReader, "noTrueChildStrategy");
		if (noTrueChildStrategy != null) {
			NoTrueChildStrategy ntcs = NoTrueChildStrategy.fromString(noTrueChildStrategy);
			if (ntcs == NoTrueChildStrategy.unknown) {
				log.error("Score error: " + noTrueChildStrategy + " is an invalid no true child strategy for TreeModel.");
				throw new ACException(Messages.SEMANTIC_ERROR, xmlReader.getLocalName());
			}
			((TreeModel) treeModel).setNoTrueChildStrategy(ntcs);
		}
	}

	public Node parseNode(XMLStreamReader xmlReader, Node parent) {
		boolean isContinuous = false;

		// set the target
		if (target == null) {
			if (treeModel.getOutput() == null && treeModel.getResultFields() == null) {
				target = parentModel.getTarget();
			}
			isContinuous = treeModel.getFunctionName().toString().equals("regression");
			if (parent == null && isContinuous) {
				scoreContTarget = makeScoreContTarget(target);
			}
		} else {
			// With a known target, a continuous target selects regression nodes, for example, and
			// anything else selects classification nodes. The recursive parsers call themselves
			// directly, so this choice holds for the whole tree.
			isContinuous = target.isContinuous();
		}

		return isContinuous ? parseRegNode(xmlReader, parent) : parseClsNode(xmlReader, parent);

	}

	public Node parseClsNode(XMLStreamReader xmlReader, Node parent) {
		Node result = null;

		// Parses one Node and its subtree into classification statistics: prediction, per-category
		// counts and probabilities, biggest child and confidence.
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals(("Node"))) {
			try {
				TreeClsNodeStats nodeStats = new TreeClsNodeStats(target);

				// prediction from the score attribute
				setNodeValue(nodeStats, getAttribute(xmlReader, "score"));

				// get ID
				String nodeId = getAttribute(xmlReader, "id");
				// The id comes from the id attribute, else x-nodeId, else an x-nodeId Extension,
				// else a generated number at the closing tag.
				if (nodeId == null) {
					nodeId = getAttribute(xmlReader, "x-nodeId");
				}

				// default child strategy
				nodeStats.setDefaultChild(getAttribute(xmlReader, "defaultChild"));

				// get total record count
				double totalRecords = 0.0;
				boolean hasTotalRecords = false;
				String recordCount = getAttribute(xmlReader, "recordCount");
				if (recordCount != null) {
					totalRecords = verifyDouble(recordCount);
					// Negative counts are rejected; a recordCount of zero counts as absent, so the
					// total is summed from ScoreDistribution below.
					if (totalRecords < 0) {
						log.error("Score error: recordCount can't be negative.");
						throw new ACException(Messages.SEMANTIC_ERROR, xmlReader.getLocalName());
					} else if (totalRecords > 0) {
						hasTotalRecords = true;
					}
				}

				ScorePredicate predicate = null;
				ScoreModel embeddedModel = null;

				// Attached to the parent before its children are parsed, so child indexes follow
				// document order.
				result = new Node();
				if (parent != null) {
					parent.add(result);
				}

				boolean isLast = false;
				while (!isLast) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();

					// end
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Node")) {
						isLast = true;
						if (nodeId == null) {
							nodeId = "" + nodeIdSquence;
							nodeIdSquence++;
						}
						nodeStats.setId(nodeId);
						continue;
					}

					// start element
					if (event == XMLStreamConstants.START_ELEMENT) {

						if (tag.equals("Extension")) {
							// The extension id is used only when neither id attribute was present.
							if (nodeId == null && "x-nodeId".equals(getAttribute(xmlReader, "name"))) {
								nodeId = getAttribute(xmlReader, "value");
							}
							PMMLHelper.skipExtension(xmlReader);
						} else if (tag.equals("SimplePredicate")) {
							predicate = parseSimplePredicate(xmlReader, treeModel);
						} else if (tag.equals("CompoundPredicate")) {
							predicate = parseCompoundPredicate(xmlReader, treeModel);
						} else if (tag.equals("SimpleSetPredicate")) {
							predicate = parseSimpleSetPredicate(xmlReader, treeModel);
						} else if (tag.equals("True")) {
							predicate = TruePredicate.TRUE;
						} else if (tag.equals("False")) {
							predicate = FalsePredicate.FALSE;
						} else if (tag.equals("Partition")) {
							XMLHelper.skipTag(xmlReader);
						} else if (tag.equals("ScoreDistribution")) {
							handleScoreDistribution(xmlReader, nodeStats, treeModel.getVersion());
						} else if (tag.equals("Node")) {
							// The returned child is ignored because it has already been added to
							// result.
							parseClsNode(xmlReader, result);
						} else if (tag.equals("DecisionTree") || tag.equals("Regression")) {
							// If several embedded models appear, the last one is kept.
							embeddedModel = parseEmbeddedModel(xmlReader, treeModel);
						}
					}
				}

				// Make node stat.
				// embeddedModel
				result.setEmbeddedModel(embeddedModel);
				// nodeStats
				result.setNodeStats(nodeStats);
				// predicate.
				result.setPredicate(predicate);
				// recordCount. Read really recordCount first. Only when there
				// is no recordCount from the node
				// attribute, compute recordCount from ScoreDistribution
				DataVal[] categories = ScoreUtils.getCategories(target);
				// Example: category counts 30 and 10 with no usable recordCount give a total of
				// 40. Missing probabilities then become 0.75 and 0.25.
				if (!hasTotalRecords) {
					for (DataVal category : categories) {
						totalRecords += nodeStats.getRecordCount(category);
					}
				}
				nodeStats.setRecordCount(totalRecords);
				// probability
				if (totalRecords == 0) {
					totalRecords = 1;
				}
				// probability
				for (DataVal category : categories) {
					// -1 marks a category whose probability was not supplied, so supplied
					// probabilities are kept.
					if (nodeStats.getProbability(category) == -1) {
						nodeStats.addProbability(category, nodeStats.getRecordCount(category) / totalRecords);
					}
				}

				// biggest Child
				// childOnMaxConfidence
				int biggestIndex = 0;
				double maxRecordCount = 0, c;
				double maxConf = -1;
				int maxIndexOnConf = -1;
				for (int i = 0; i < result.getChildCount(); i++) {
					TreeClsNodeStats childNodeStats = (TreeClsNodeStats) ((Node) result.getChild(i)).getNodeStats();
					double conf = childNodeStats.getConfidence();
					if (conf > maxConf) {
						maxConf = conf;
						maxIndexOnConf = i;
					}
					c = childNodeStats.getRecordCount();
					if (c > maxRecordCount) {
						maxRecordCount = c;
						biggestIndex = i;
					}
				}

				// Only filled in while still -1, so a value already present is kept.
				if (nodeStats.getBiggestChild() == -1) {
					nodeStats.setBiggestChild(biggestIndex);
				}
				nodeStats.setChildOnMaxConfidence(maxIndexOnConf);
				// confidence
				double conf = nodeStats.getConfidence(nodeStats.getPrediction());
				// Example: a version of "4.1" with a stored confidence for the predicted category
				// keeps that value; "4.0" or a missing confidence recomputes it.
				double version = treeModel != null ? verifyDouble(treeModel.getVersion()) : 0;
				if (version >= 4.1 && conf != -1) {
					nodeStats.setConfidence(conf);
				} else {
					nodeStats.computeConfidence();
				}

			} catch (XMLStreamException e) {
				log.error("Score error: A XML stream exception thrown { " + e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}

		// The node is frozen before it is returned, after all of its children have been attached.
		return ((Node) result).freeze();
	}

	public Node parseRegNode(XMLStreamReader xmlReader, Node parent) {
		Node result = null;

		// Parses one Node and its subtree into regression statistics. Unlike the classification
		// parser, it skips ScoreDistribution, reads a standard deviation from extensions, keeps a
		// zero recordCount as given, and computes no probabilities or confidence.
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals(("Node"))) {
			try {
				TreeRegNodeStats nodeStats = new TreeRegNodeStats(target);

				// prediction from the score attribute
				setRegNodeValue(nodeStats, getAttribute(xmlReader, "score"));

				// get Id
				String nodeId = getAttribute(xmlReader, "id");
				if (nodeId == null) {
					nodeId = getAttribute(xmlReader, "x-nodeId");
				}

				// default child strategy
				nodeStats.setDefaultChild(getAttribute(xmlReader, "defaultChild"));

				// get total record count
				double totalRecords = 0.0;
				String recordCount = getAttribute(xmlReader, "recordCount");
				if (recordCount != null) {
					totalRecords = verifyDouble(recordCount);
					if (totalRecords < 0) {
						log.error("Score error: recordCount can't be negative.");
						throw new ACException(Messages.SEMANTIC_ERROR, xmlReader.getLocalName());
					}
				}

				ScorePredicate predicate = null;
				ScoreModel embeddedModel = null;

				result = new Node();
				if (parent != null) {
					parent.add(result);
				}

				boolean isLast = false;
				while (!isLast) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();

					// end
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Node")) {
						isLast = true;
						if (nodeId == null) {
							nodeId = "" + nodeIdSquence;
							nodeIdSquence++;
						}
						nodeStats.setId(nodeId);
						continue;
					}

					// start
					if (event == XMLStreamConstants.START_ELEMENT) {

						if (tag.equals("Extension")) {
							if (nodeId == null && "x-nodeId".equals(getAttribute(xmlReader, "name"))) {
								nodeId = getAttribute(xmlReader, "value");
							}
							// Consumes the whole extension, including nested elements, and stores
							// any X-RegInfo standard deviation.
							handleNodeExtension(xmlReader, nodeStats);
						} else if (tag.equals("SimplePredicate")) {
							predicate = parseSimplePredicate(xmlReader, treeModel);
						} else if (tag.equals("CompoundPredicate")) {
							predicate = parseCompoundPredicate(xmlReader, treeModel);
						} else if (tag.equals("SimpleSetPredicate")) {
							predicate = parseSimpleSetPredicate(xmlReader, treeModel);
						} else if (tag.equals("True")) {
							predicate = TruePredicate.TRUE;
						} else if (tag.equals("False")) {
							predicate = FalsePredicate.FALSE;
						} else if (tag.equals("Partition")) {
							XMLHelper.skipTag(xmlReader);
						} else if (tag.equals("ScoreDistribution")) {
							XMLHelper.skipTag(xmlReader);
						} else if (tag.equals("Node")) {
							parseRegNode(xmlReader, result);
						} else if (tag.equals("DecisionTree") || tag.equals("Regression")) {
							embeddedModel = parseEmbeddedModel(xmlReader, treeModel);
						}
					}
				}

				// Make node stat.
				// embeddedModel
				result.setEmbeddedModel(embeddedModel);
				// nodeStats
				result.setNodeStats(nodeStats);
				// predicate.
				result.setPredicate(predicate);
				// recordCount
				nodeStats.setRecordCount(totalRecords);

				// biggest Child
				int biggestIndex = 0;
				// The first child with the strictly largest record count wins; index 0 is used
				// when there are no children or no child has a positive count.
				double maxRecordCount = 0, c;
				for (int i = 0; i < result.getChildCount(); i++) {
					ScoreNodeStats childNodeStats = result.getChild(i).getNodeStats();
					c = childNodeStats.getRecordCount();
					if (c > maxRecordCount) {
						maxRecordCount = c;
						biggestIndex = i;
					}
				}

				if (nodeStats.getBiggestChild() == -1) {
					nodeStats.setBiggestChild(biggestIndex);
				}
			} catch (XMLStreamException e) {
				log.error("Score error: A XML stream exception thrown { " + e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}

		}

		return ((Node) result).freeze();
	}

	private void setNodeValue(AbstractNodeStats nodeStats, String value) {
		if (value != null) {
			// For a categorical target the score must be in the variable's domain; for example,
			// "maybe" for a yes/no target is rejected. Other targets are not checked.
			DataVal val = toDataVal(target, value);
			if (target.isCategorical() && !this.isValidValue(target, val)) {
				log.error("Score error: " + value + " is invalid score value.");
				throw new ACException(Messages.VALUE_OUT_OF_DOMAIN, target.getName(), val);
			}
			nodeStats.setPrediction(val);
		}
	}

	private void setRegNodeValue(AbstractNodeStats nodeStats, String value) {
		if (value != null) {
			// No domain check is made here; the value is converted with the real-valued regression
			// target.
			DataVal val = toDataVal(scoreContTarget, value);
			nodeStats.setPrediction(val);
		}
	}

	private void handleNodeExtension(XMLStreamReader xmlReader, ScoreNodeStats nodeStats) {
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Extension")) {
			try {
				// Counts start and end tags, starting at 1 for the Extension itself. Example:
				// Extension containing X-RegInfo gives starts 2; the ends of X-RegInfo and
				// Extension bring ends to 2, and the loop stops on the Extension's closing tag.
				int startCount = 1;
				int endCount = 0;
				while (startCount > endCount) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamConstants.END_ELEMENT) {
						endCount++;
						continue;
					}
					if (event == XMLStreamConstants.START_ELEMENT) {
						startCount++;

						// X-RegInfo
						if (tag.equals("X-RegInfo")) {
							((TreeRegNodeStats) nodeStats).setStdDev(verifyDouble(getAttribute(xmlReader, "stdDev")));
						}
					}
				}
			} catch (XMLStreamException e) {
				log.error("Score error: A XML stream exception thrown { " + e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}

		}
	}

	@Override
	public String getModelName() {
		// Name reported for this translator's model type; the same for TreeModel and DecisionTree
		// input.
		return "TreeModel";
	}
}
