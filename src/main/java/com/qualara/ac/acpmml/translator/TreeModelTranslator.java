/*
 * Reads a PMML TreeModel element from a StAX stream and builds a TreeModel whose nodes carry
 * classification or regression statistics. parseModel walks the model's child elements and fixes
 * the target from the MiningSchema, or makes one up, before any Node is read. That order matters
 * because parseNode picks classification or regression nodes from the model's function and that
 * target. Node parsing recurses depth-first and attaches each child to its parent; at the node's
 * end tag it derives record counts, probabilities, the biggest child and confidence. The current
 * model, the target and the node-id counter live in fields shared by all these methods. When a
 * boost extension appears in a top-level document, the TreeModel siblings that follow are parsed
 * in turn, and their roots are gathered onto the first model.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.predicate.FalsePredicate;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.common.predicate.TruePredicate;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.PMMLModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.tree.AbstractNodeStats;
import com.qualara.ac.acpmml.model.tree.MissingValueStrategy;
import com.qualara.ac.acpmml.model.tree.NoTrueChildStrategy;
import com.qualara.ac.acpmml.model.tree.Node;
import com.qualara.ac.acpmml.model.tree.ScoreNodeStats;
import com.qualara.ac.acpmml.model.tree.TreeClsNodeStats;
import com.qualara.ac.acpmml.model.tree.TreeModel;
import com.qualara.ac.acpmml.model.tree.TreeRegNodeStats;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TreeModelTranslator extends PMMLTranslator implements ScoreTranslator {
    private static final Logger treeLog = LogManager.getLogger(TreeModelTranslator.class);
    /**
     * First TreeModel parsed by this instance and the one parseModel returns; with boosting it
     * also receives the roots of every later sibling tree.
     */
    private TreeModel retTreeModel;
    /**
     * Model currently being parsed; handleModelAttributes, parseNode and both node parsers read it
     * from this field rather than from an argument, so it must be assigned before any of them
     * runs.
     */
    private TreeModel treeModel;
    /**
     * Root nodes in document order, one per top-level Node read; handed to retTreeModel only when
     * more than one was collected.
     */
    private List<Node> fBoostedRoots = new ArrayList<>();
    private Node rootNode;
    /**
     * Target of the current tree, taken from its MiningSchema or made up there; node statistics
     * and score parsing read it, so it must be set before the first Node.
     */
    private Variable target;
    /**
     * Every target seen across the parsed trees; checkBoostedTreeModel compares them after
     * boosting.
     */
    private Set<Variable> targets = new HashSet<Variable>();
    /**
     * Continuous variant of target used to parse regression scores; null when target is not
     * continuous.
     */
    private Variable scoreContTarget;
    /**
     * Counter for nodes that get no id from an attribute or extension; it is never reset, so
     * numbering continues across every tree this instance parses.
     */
    private int nodeIdSquence = 0;
    /**
     * Set once a MiningSchema has been read; a Node that comes earlier is rejected.
     */
    private boolean hasMiningSchema = false;
    /**
     * Set once a Node has been parsed; reaching the TreeModel end tag without one is an error.
     */
    private boolean hasNode = false;
    /**
     * Set by a boost Extension; makes parseModel go on to sibling TreeModels and validate their
     * targets afterwards.
     */
    private boolean fBoosted = false;

    /**
     * A continuous integer-stored target is cloned with real storage, so fractional scores such as
     * 2.5 are read as reals. Any other continuous target is used as is, and a non-continuous one
     * gives null.
     */
    private Variable makeScoreContTarget(Variable targetVar) {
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

    /**
     * Returns the first TreeModel parsed, filled from its attributes and children, or null if the
     * reader is not on a TreeModel start tag. An XMLStreamException is logged and rethrown as an
     * ACException.
     */
    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
        // This loop runs once unless a "boost" Extension sets fBoosted. In that case each sibling
        // TreeModel that directly follows is parsed into the same translator, and every root is
        // collected into fBoostedRoots.
        while (true) {
            if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("TreeModel")) {
                try {
                    treeLog.debug("Score parses TreeModel"); //$NON-NLS-1$
                    treeModel = new TreeModel(parent);
                    // Only the first tree becomes the returned model; later boosted trees are
                    // built too but reach the result only through their roots.
                    if (retTreeModel == null) {
                        retTreeModel = treeModel;
                    }
                    // Attributes must be read while the reader is still on the TreeModel start
                    // tag, before nextTag moves past it.
                    handleModelAttributes(xmlReader, treeModel);
                    boolean done = false;
                    while (!done) {
                        int event = XMLHelper.nextTag(xmlReader);
                        String tag = xmlReader.getLocalName();
                        // Nested Node and embedded model end tags are consumed by their own
                        // parsers, so this end tag is the model's own.
                        if (event == XMLStreamConstants.END_ELEMENT && tag.equals("TreeModel")) { //$NON-NLS-1$
                            if (!hasNode) {
                                treeLog.error("Score error: Node element is required."); //$NON-NLS-1$
                                throw new ACException(Messages.NODE_NOT_FOUND_ERROR, "TreeModel", "Node");//$NON-NLS-1$ //$NON-NLS-2$
                            }
                            done = true;
                        } else if (event == XMLStreamConstants.START_ELEMENT) {
                            if (tag.equals("Extension")) { //$NON-NLS-1$
                                // An Extension from one specific extender named adjustedPropensity
                                // goes to handleAdjustedPropensity; any other Extension is offered
                                // to handleModelId and then checked for the boost name.
                                if ("qualara.com".equals(getAttribute(xmlReader, "extender")) && "adjustedPropensity"
                                        .equals(getAttribute(xmlReader, "name"))) {
                                    handleAdjustedPropensity(xmlReader, treeModel);
                                } else {
                                    handleModelId(xmlReader, treeModel);
                                    // handleTreeModelExtension acts only if the reader is still on
                                    // the Extension start tag when it is called.
                                    handleTreeModelExtension(xmlReader, treeModel);
                                }
                            } else if (tag.equals("MiningSchema")) { //$NON-NLS-1$
                                hasMiningSchema = true;
                                handleMiningSchema(xmlReader, treeModel);
                                // A missing target is allowed only when the tree's parent is a
                                // MiningModel; otherwise NO_TARGET is thrown.
                                target = treeModel.getTarget();
                                if (target != null) {
                                    targets.add(target);
                                }
                                if (target == null && treeModel.getParent().getType() != ModelType.MiningModel) {
                                    throw new ACException(Messages.NO_TARGET);
                                }

                                // Because && binds tighter than ||, a target is made up when none
                                // was found or when a regression tree has a string-stored target;
                                // a string target on a classification tree is kept.
                                if (target == null || target.getStorage() == VariableStorage.String
                                        && treeModel.getFunctionName() == MiningFunction.regression) {
                                    if (treeModel.getFunctionName() == MiningFunction.regression) {
                                        // Regression trees get a continuous real target whose name
                                        // is made unique with a random UUID.
                                        target = new Variable(
                                                "tree_reg_target_" + UUID.randomUUID().toString(), null,
                                                MeasureLevel.Continuous);
                                        target.setStorage(VariableStorage.Real);
                                        target.setEncoder(EncoderFactory.newContEncoder());
                                    } else {
                                        // Other trees get a nominal target whose storage follows
                                        // the parent's target when that one is categorical, and is
                                        // String otherwise.
                                        target = new Variable(
                                                "tree_cat_target_" + UUID.randomUUID().toString(), null,
                                                MeasureLevel.Nominal);
                                        VariableStorage targetStorage = VariableStorage.String;
                                        if (parent != null) {
                                            Variable t = parent.getTarget();
                                            if (t != null && t.isCategorical()) {
                                                targetStorage = t.getStorage();
                                            }
                                        }
                                        target.setStorage(targetStorage);
                                        target.setEncoder(EncoderFactory.newCatEncoder());
                                    }
                                    // The new target replaces the model's target and joins
                                    // targets, so the boosted check sees it too.
                                    treeModel.setTarget(target);
                                    targets.add(target);
                                }

                                // Recomputed for each tree after its target is final, so
                                // regression scores parse against the current target.
                                scoreContTarget = makeScoreContTarget(target);
                            } else if (tag.equals("Targets")) {//$NON-NLS-1$
                                handleTargets(xmlReader, treeModel);
                            } else if (tag.equals("Output")) {
                                handleOutput(xmlReader, treeModel);
                            } else if (tag.equals("LocalTransformations")) {
                                Transformations transformations = parseTransformations(xmlReader, treeModel);
                                treeModel.setLocalTransformations(transformations);
                            } else if (tag.equals("Node")) {
                                // Node parsing needs the target and function name, which the
                                // schema supplies, so a Node before the MiningSchema is rejected.
                                if (!hasMiningSchema) {
                                    treeLog.error("Score error: MiningSchema element is required."); //$NON-NLS-1$
                                    throw new ACException(Messages.NODE_NOT_FOUND_ERROR, "TreeModel",
                                            "MiningSchema");//$NON-NLS-1$ //$NON-NLS-2$
                                }
                                hasNode = true;
                                // The root has no parent; parseNode consumes the whole subtree up
                                // to its Node end tag.
                                rootNode = parseNode(xmlReader, null);
                                fBoostedRoots.add(rootNode);
                                treeModel.setRoot(rootNode);
                            }
                        }
                    }
                } catch (XMLStreamException e) {
                    treeLog.error("Score error: A XML stream exception thrown { " + e + "}"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
                }
            }

            // Boosted siblings stand only in the document itself; a tree inside a Segment ends on
            // its end tag, where the reader stays for the Segment.
            if (!fBoosted || !(parent instanceof PMMLModel)) {
                break;
            }
            // After a tree the reader sits on its end tag; stepping past it brings the next
            // sibling into view.
            if (xmlReader.isEndElement() && xmlReader.getLocalName().equals("TreeModel")) { //$NON-NLS-1$
                try {
                    XMLHelper.nextTag(xmlReader);
                } catch (XMLStreamException e) {
                    treeLog.error("Score error: A XML stream exception thrown { " + e + "}"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
                }
            }
            // Anything other than another TreeModel start tag ends the boosted sequence, and the
            // reader stays on that tag.
            if (!xmlReader.isStartElement() || !xmlReader.getLocalName().equals("TreeModel")) { //$NON-NLS-1$
                break;
            }
        }

        // A single root stays only on its own model; two or more, from boosted siblings or several
        // top-level Node elements, are attached to the returned model.
        if (fBoostedRoots != null && fBoostedRoots.size() > 1) {
            retTreeModel.setMultipleNodes(fBoostedRoots);
        }

        // Runs once after all trees, against the target left by the last tree.
        if (fBoosted) {
            checkBoostedTreeModel();
        }

        return retTreeModel;
    }

    /**
     * Checks that all boosted trees share the same target name and that
     * every target is categorical.
     */
    private void checkBoostedTreeModel() {
        // The field holds the last tree's target here, so every collected target is compared to
        // that name; targets named y and z, for example, fail with NUMBER_NOT_MATCHED.
        String targetName = target.getName();
        // The loop variable shadows the field; the field's name was saved in targetName before the
        // loop.
        for (Variable target : targets) {
            if (!targetName.equals(target.getName())) {
                throw new ACException(Messages.NUMBER_NOT_MATCHED);
            }
            if (!target.isCategorical()) {
                throw new ACException(Messages.NOT_A_CATEGORICAL_FIELD_IN_ELEMENT,
                        targetName,
                        "MiningField");
            }
        }
    }

    /**
     * Only sets the flag; the Extension's content is not consumed here.
     */
    private void handleTreeModelExtension(XMLStreamReader xmlReader, TreeModel treeModel) {
        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Extension")
                && "boost".equals(getAttribute(xmlReader, "name"))) {
            fBoosted = true;
        }
    }

    /**
     * Tree-specific attributes are read after the common ones and written to the treeModel field,
     * not the model argument; parseModel makes these the same object.
     */
    @Override
    public void handleModelAttributes(XMLStreamReader xmlReader, ScoreModel model) {
        super.handleModelAttributes(xmlReader, model);

        String missingValueStrategy = getAttribute(xmlReader, "missingValueStrategy");
        if (missingValueStrategy != null) {
            MissingValueStrategy mvs = MissingValueStrategy.fromString(missingValueStrategy);
            // fromString maps unrecognized text to unknown, which is rejected with a semantic
            // error naming the current element.
            if (mvs == MissingValueStrategy.unknown) {
                treeLog.error("Score error: " + missingValueStrategy + " is an invalid missing value strategy for TreeModel."); //$NON-NLS-1$ //$NON-NLS-2$
                throw new ACException(Messages.SEMANTIC_ERROR, xmlReader.getLocalName());
            }
            treeModel.setMissingValueStrategy(mvs);
        }

        String missingValuePenalty = getAttribute(xmlReader, "missingValuePenalty");
        if (missingValuePenalty != null) {
            treeModel.setMissingValuePenalty(verifyDouble(missingValuePenalty));
        }
        String noTrueChildStrategy = getAttribute(xmlReader, "noTrueChildStrategy");
        if (noTrueChildStrategy != null) {
            NoTrueChildStrategy ntcs = NoTrueChildStrategy.fromString(noTrueChildStrategy);
            if (ntcs == NoTrueChildStrategy.unknown) {
                treeLog.error("Score error: " + noTrueChildStrategy + " is an invalid no true child strategy for TreeModel."); //$NON-NLS-1$ //$NON-NLS-2$
                throw new ACException(Messages.SEMANTIC_ERROR, xmlReader.getLocalName());
            }
            treeModel.setNoTrueChildStrategy(ntcs);
        }
    }

    /**
     * Regression, or an unspecified function with a continuous target, gives regression nodes;
     * every other case gives classification nodes, including a categorical target under an unknown
     * function. Needs target to be set already.
     */
    public Node parseNode(XMLStreamReader xmlReader, Node parent) {
        if (treeModel.getFunctionName() == MiningFunction.regression
                || (treeModel.getFunctionName() == MiningFunction.unknown && target.isContinuous())) {
            return parseRegNode(xmlReader, parent);
        }
        return parseClsNode(xmlReader, parent);
    }

    /**
     * Parses one Node and, recursively, its children, then derives statistics once all of its
     * content is read; the reader must be on the Node start tag and is left on its end tag.
     */
    public Node parseClsNode(XMLStreamReader xmlReader, Node parent) {
        Node result = null;
        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Node")) { //$NON-NLS-1$
            try {
                TreeClsNodeStats nodeStats = new TreeClsNodeStats(target);
                // Attributes are read before nextTag leaves the start tag; for a categorical
                // target the score must be one of its values.
                setNodeValue(nodeStats, getAttribute(xmlReader, "score")); //$NON-NLS-1$
                String nodeId = getAttribute(xmlReader, "id"); //$NON-NLS-1$
                // The id attribute wins over x-nodeId; an x-nodeId Extension comes next, and the
                // shared counter is the last fallback.
                if (nodeId == null) {
                    nodeId = getAttribute(xmlReader, "x-nodeId"); //$NON-NLS-1$
                }
                nodeStats.setDefaultChild(getAttribute(xmlReader, "defaultChild")); //$NON-NLS-1$

                // handle record count
                double totalRecords = 0d;
                // Stays false when recordCount is absent or 0, so the total is then rebuilt from
                // category counts below; a negative count is rejected.
                boolean hasTotalRecords = false;
                String recordCount = getAttribute(xmlReader, "recordCount"); //$NON-NLS-1$
                if (recordCount != null) {
                    totalRecords = verifyDouble(recordCount);
                    if (totalRecords < 0d) {
                        treeLog.error("Score error: recordCount can't be negative."); //$NON-NLS-1$
                        throw new ACException(Messages.SEMANTIC_ERROR, xmlReader.getLocalName());
                    }
                    if (totalRecords > 0d) {
                        hasTotalRecords = true;
                    }
                }

                ScorePredicate predicate = null;
                ScoreModel embeddedModel = null;
                // Attaching the node before reading its children keeps siblings in document order
                // within the parent.
                result = new Node();
                if (parent != null) {
                    parent.add(result);
                }

                boolean done = false;
                while (!done) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();
                    if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Node")) { //$NON-NLS-1$
                        done = true;
                        // Ids are assigned at end tags, so unnamed nodes are numbered in
                        // post-order: a root with two unnamed leaves gives the leaves 0 and 1 and
                        // the root 2, counting on from the shared counter.
                        if (nodeId == null) {
                            nodeId = "" + nodeIdSquence;//$NON-NLS-1$
                            nodeIdSquence++;
                        }
                        nodeStats.setId(nodeId);
                    } else if (event == XMLStreamConstants.START_ELEMENT) {
                        if (tag.equals("Extension")) { //$NON-NLS-1$
                            // The attributes must be read before skipExtension moves the reader;
                            // an id already found is not replaced.
                            if (nodeId == null && "x-nodeId".equals(getAttribute(xmlReader, "name"))) {//$NON-NLS-1$ //$NON-NLS-2$
                                nodeId = getAttribute(xmlReader, "value"); //$NON-NLS-1$
                            }
                            PMMLHelper.skipExtension(xmlReader);
                        } else if (tag.equals("SimplePredicate")) { //$NON-NLS-1$
                            // When several predicates appear, the last one read is kept.
                            predicate = parseSimplePredicate(xmlReader, treeModel);
                        } else if (tag.equals("CompoundPredicate")) { //$NON-NLS-1$
                            predicate = parseCompoundPredicate(xmlReader, treeModel);
                        } else if (tag.equals("SimpleSetPredicate")) { //$NON-NLS-1$
                            predicate = parseSimpleSetPredicate(xmlReader, treeModel);
                        } else if (tag.equals("True")) { //$NON-NLS-1$
                            predicate = TruePredicate.TRUE;
                        } else if (tag.equals("False")) { //$NON-NLS-1$
                            predicate = FalsePredicate.FALSE;
                        } else if (tag.equals("Partition")) { //$NON-NLS-1$
                            XMLHelper.skipTag(xmlReader);
                        } else if (tag.equals("ScoreDistribution")) { //$NON-NLS-1$
                            // Supplies the per-category counts, probabilities and confidences that
                            // are read below.
                            handleScoreDistribution(xmlReader, nodeStats, treeModel.getVersion());
                        } else if (tag.equals("Node")) {//$NON-NLS-1$
                            // The recursion attaches the child through its parent argument, so the
                            // return value is not needed here.
                            parseClsNode(xmlReader, result);
                        } else if (tag.equals("DecisionTree") //$NON-NLS-1$
                                || tag.equals("Regression")) { //$NON-NLS-1$
                            embeddedModel = parseEmbeddedModel(xmlReader, treeModel);
                        }
                    }
                }

                // Checked after the whole element, so the predicate may appear anywhere among the
                // node's children.
                if (predicate == null) {
                    throw new ACException(Messages.NODE_NOT_FOUND_ERROR, "Node", "Predicate");//$NON-NLS-1$ //$NON-NLS-2$
                }

                result.setEmbeddedModel(embeddedModel);
                result.setNodeStats(nodeStats);
                result.setPredicate(predicate);

                //set relative vars: count, probability
                DataVal[] categories = ScoreUtils.getCategories(target);
                if (!hasTotalRecords) {
                    for (DataVal category : categories) {
                        totalRecords += nodeStats.getRecordCount(category);
                    }
                }

                nodeStats.setRecordCount(totalRecords);

                // Only probabilities still at -1 are derived: a count of 3 out of 4 gives 0.75,
                // and a total of 0 gives NaN instead of dividing.
                for (DataVal category : categories) {
                    if (nodeStats.getProbability(category) == -1d) {
                        nodeStats.addProbability(category,
                                totalRecords == 0 ? Double.NaN : nodeStats.getRecordCount(category) / totalRecords);
                    }
                }

                //get biggest child (recordCount) and child on max confidence
                int biggestIndex = 0;
                double maxRecordCount = 0.0;
                double maxConf = -1.0;
                int maxIndexOnConf = -1;
                for (int i = 0; i < result.getChildCount(); i++) {
                    // The cast holds because the children were built by this same method.
                    TreeClsNodeStats childNodeStats = (TreeClsNodeStats)result.getChild(i).getNodeStats();
                    double conf = childNodeStats.getConfidence();
                    if (conf > maxConf) {
                        maxConf = conf;
                        maxIndexOnConf = i;
                    }
                    double c = childNodeStats.getRecordCount();
                    if (c > maxRecordCount) {
                        maxRecordCount = c;
                        biggestIndex = i;
                    }
                }

                // -1 marks a biggest child not yet set, which is then filled from the counts.
                if (nodeStats.getBiggestChild() == -1) {
                    nodeStats.setBiggestChild(biggestIndex);
                }
                nodeStats.setChildOnMaxConfidence(maxIndexOnConf);
                
                // From version 4.1 on, a confidence already known for the predicted value is kept;
                // for older versions, or when it is -1, computeConfidence derives it.
                double conf = nodeStats.getConfidence(nodeStats.getPrediction());
                double version = treeModel != null ? verifyDouble(treeModel.getVersion()) : 0d;
                if (version >= 4.1d && conf != -1d) {
                    nodeStats.setConfidence(conf);
                } else {
                    nodeStats.computeConfidence();
                }
            } catch (XMLStreamException e) {
                treeLog.error("Score error: A XML stream exception thrown { " + e + "}"); //$NON-NLS-1$ //$NON-NLS-2$
                throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
            }
        }
        return result.freeze();
    }

    /**
     * Regression counterpart of parseClsNode. Scores are parsed through scoreContTarget and stdDev
     * is taken from Extensions, while ScoreDistribution is ignored. recordCount is stored as read,
     * and no probabilities or confidences are derived.
     */
    public Node parseRegNode(XMLStreamReader xmlReader, Node parent) {
        Node result = null;
        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Node")) { //$NON-NLS-1$
            try {
                TreeRegNodeStats nodeStats = new TreeRegNodeStats(target);
                // scoreContTarget lets an integer target's scores parse with real storage; no
                // domain check applies.
                setRegNodeValue(nodeStats, getAttribute(xmlReader, "score")); //$NON-NLS-1$
                String nodeId = getAttribute(xmlReader, "id"); //$NON-NLS-1$
                if (nodeId == null) {
                    nodeId = getAttribute(xmlReader, "x-nodeId"); //$NON-NLS-1$
                }
                nodeStats.setDefaultChild(getAttribute(xmlReader, "defaultChild")); //$NON-NLS-1$

                // handle record count
                double totalRecords = 0d;
                String recordCount = getAttribute(xmlReader, "recordCount"); //$NON-NLS-1$
                if (recordCount != null) {
                    totalRecords = verifyDouble(recordCount);
                    if (totalRecords < 0d) {
                        treeLog.error("Score error: recordCount can't be negative."); //$NON-NLS-1$
                        throw new ACException(Messages.SEMANTIC_ERROR, xmlReader.getLocalName());
                    }
                }

                ScorePredicate predicate = null;
                ScoreModel embeddedModel = null;
                result = new Node();
                if (parent != null) {
                    parent.add(result);
                }

                boolean done = false;
                while (!done) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();
                    if (event == XMLStreamConstants.END_ELEMENT
                            && tag.equals("Node")) { //$NON-NLS-1$
                        done = true;
                        if (nodeId == null) {
                            nodeId = "" + nodeIdSquence;//$NON-NLS-1$
                            nodeIdSquence++;
                        }
                        nodeStats.setId(nodeId);
                    } else if (event == XMLStreamConstants.START_ELEMENT) {
                        if (tag.equals("Extension")) { //$NON-NLS-1$
                            // The name is read while still on the start tag, before
                            // handleNodeExtension consumes the element.
                            if (nodeId == null && "x-nodeId".equals(getAttribute(xmlReader, "name"))) {//$NON-NLS-1$ //$NON-NLS-2$
                                nodeId = getAttribute(xmlReader, "value"); //$NON-NLS-1$
                            }
                            handleNodeExtension(xmlReader, nodeStats);
                        } else if (tag.equals("SimplePredicate")) { //$NON-NLS-1$
                            predicate = parseSimplePredicate(xmlReader, treeModel);
                        } else if (tag.equals("CompoundPredicate")) { //$NON-NLS-1$
                            predicate = parseCompoundPredicate(xmlReader, treeModel);
                        } else if (tag.equals("SimpleSetPredicate")) { //$NON-NLS-1$
                            predicate = parseSimpleSetPredicate(xmlReader, treeModel);
                        } else if (tag.equals("True")) { //$NON-NLS-1$
                            predicate = TruePredicate.TRUE;
                        } else if (tag.equals("False")) { //$NON-NLS-1$
                            predicate = FalsePredicate.FALSE;
                        } else if (tag.equals("Partition")) { //$NON-NLS-1$
                            XMLHelper.skipTag(xmlReader);
                        } else if (tag.equals("ScoreDistribution")) { //$NON-NLS-1$
                            // Skipped whole; regression statistics take nothing from it.
                            XMLHelper.skipTag(xmlReader);
                        } else if (tag.equals("Node")) {//$NON-NLS-1$
                            parseRegNode(xmlReader, result);
                        } else if (tag.equals("DecisionTree") //$NON-NLS-1$
                                || tag.equals("Regression")) { //$NON-NLS-1$
                            embeddedModel = parseEmbeddedModel(xmlReader, treeModel);
                        }
                    }
                }

                if (predicate == null) {
                    throw new ACException(Messages.NODE_NOT_FOUND_ERROR, "Node", "Predicate");//$NON-NLS-1$ //$NON-NLS-2$
                }

                result.setEmbeddedModel(embeddedModel);
                result.setNodeStats(nodeStats);
                result.setPredicate(predicate);

                // There are no category counts to sum, so a missing recordCount leaves 0.
                nodeStats.setRecordCount(totalRecords);

                //get biggest child (recordCount)
                int biggestIndex = 0;
                double maxRecordCount = 0.0;
                for (int i = 0; i < result.getChildCount(); i++) {
                    ScoreNodeStats childNodeStats = result.getChild(i).getNodeStats();
                    double c = childNodeStats.getRecordCount();
                    if (c > maxRecordCount) {
                        maxRecordCount = c;
                        biggestIndex = i;
                    }
                }

                if (nodeStats.getBiggestChild() == -1) {
                    nodeStats.setBiggestChild(biggestIndex);
                }

            } catch (XMLStreamException e) {
                treeLog.error("Score error: A XML stream exception thrown { " + e + "}"); //$NON-NLS-1$ //$NON-NLS-2$
                throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
            }
        }
        return result.freeze();
    }

    /**
     * An absent score leaves the prediction unset. A categorical target rejects values outside its
     * domain with VALUE_OUT_OF_DOMAIN; other targets take the converted value unchecked.
     */
    private void setNodeValue(AbstractNodeStats nodeStats, String value) {
        if (value != null) {
            DataVal val = toDataVal(target, value);
            if (target.isCategorical() && !isValidValue(target, val)) {
                treeLog.error("Score error: " + value + " is invalid score value."); //$NON-NLS-1$ //$NON-NLS-2$
                throw new ACException(Messages.VALUE_OUT_OF_DOMAIN, target.getName(), val);
            }
            nodeStats.setPrediction(val);
        }
    }

    private void setRegNodeValue(AbstractNodeStats nodeStats, String value) {
        if (value != null) {
            DataVal val = toDataVal(scoreContTarget, value);
            nodeStats.setPrediction(val);
        }
    }

    /**
     * Consumes the whole Extension subtree by balancing start and end tags, with startCount
     * counting the Extension itself. For an Extension holding one empty X-RegInfo, starts reach 2,
     * two ends bring endCount to 2, and the loop stops on the Extension end tag.
     */
    private void handleNodeExtension(XMLStreamReader xmlReader, ScoreNodeStats nodeStats) {
        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Extension")) { //$NON-NLS-1$
            try {
                int startCount = 1;
                int endCount = 0;
                while (startCount > endCount) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();
                    if (event == XMLStreamConstants.END_ELEMENT) {
                        endCount++;
                    } else if (event == XMLStreamConstants.START_ELEMENT) {
                        startCount++;
                        if (tag.equals("X-RegInfo")) { //$NON-NLS-1$
                            ((TreeRegNodeStats)nodeStats)
                                    .setStdDev(verifyDouble(getAttribute(xmlReader, "stdDev"))); //$NON-NLS-1$
                        }
                    }
                }
            } catch (XMLStreamException e) {
                treeLog.error("Score error: A XML stream exception thrown { " + e + "}");//$NON-NLS-1$ //$NON-NLS-2$
                throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
            }
        }
    }

    @Override
    public String getModelName() {
        return "TreeModel";//$NON-NLS-1$
    }
}
