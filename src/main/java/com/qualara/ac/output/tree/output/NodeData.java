/*
 * Turns each node of a PMML decision tree into a record holding the node's id, score, record
 * count, score confidence and a readable rule text built from the node's own predicate. The
 * constructor stores the PMML document and six operator tokens before calling processPredicate,
 * which reads both. It also links each record to its parent, so a caller can walk from a leaf back
 * to the root. findLeaves recurses depth-first over the tree, creating a record for each child
 * node. It appends the record of every childless node to the list of the instance it was first
 * called on.
 */
package com.qualara.ac.output.tree.output;

import com.qualara.ac.output.base.table.JSONHelper;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.DataType;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;
import com.qualara.ac.output.xmldata.pmml.dictionary.Interval;
import com.qualara.ac.output.xmldata.pmml.tree.BooleanOperator;
import com.qualara.ac.output.xmldata.pmml.tree.CompoundPredicate;
import com.qualara.ac.output.xmldata.pmml.tree.Node;
import com.qualara.ac.output.xmldata.pmml.tree.Operator;
import com.qualara.ac.output.xmldata.pmml.tree.PREDICATE;
import com.qualara.ac.output.xmldata.pmml.tree.ScoreDistribution;
import com.qualara.ac.output.xmldata.pmml.tree.SimplePredicate;
import com.qualara.ac.output.xmldata.pmml.tree.SimpleSetPredicate;

import java.util.ArrayList;
import java.util.List;

/**
 * The leaf object is to store target variable information and extract
 * rules in the leaf nodes to enable payload output.
 *
 */

public class NodeData {

    /**
     * Create the node data for a PMML tree node.
     *
     * @param pmml XML object
     * @param curNode current node that is being processed
     * @param parent parent of current node
     * @param andSearch search token for AND operation
     * @param orSearch search token for OR operation
     * @param isInSearch search token for IS IN operation
     * @param isNotInSearch search token for IS NOT IN operation
     * @param isMissingSearch search token for IS MISSING operation
     * @param isNotMissingSearch search token for IS NOT MISSING operation
     */
    public NodeData(PMML pmml, Node curNode, NodeData parent,
                    String andSearch, String orSearch,
                    String isInSearch, String isNotInSearch,
                    String isMissingSearch, String isNotMissingSearch) {
        // The tokens and pmml must be stored before processPredicate runs further down, because it
        // reads all of them; findLeaves passes the same tokens on to every child record.
        this.andSearch = andSearch;
        this.orSearch = orSearch;
        this.isInSearch = isInSearch;
        this.isNotInSearch = isNotInSearch;
        this.isMissingSearch = isMissingSearch;
        this.isNotMissingSearch = isNotMissingSearch;
        this.pmml = pmml;
        // The count is truncated to an int, so a record count of 12.7 becomes 12.
        double recordCount = curNode.getRecordCount();
        setRecordCount((int)recordCount);
        List<ScoreDistribution> scoreDistributionList = curNode.getScoreDistributionList();
// Takes the confidence of the first score distribution whose value equals the node's score, and
// the labelled break leaves the whole block at that match. With no list, an empty list or no
// match, confidence keeps its default of NaN.
JJ1:    {
        if( scoreDistributionList != null &&
            !scoreDistributionList.isEmpty() ) {
            for( ScoreDistribution scoreDistribution : scoreDistributionList ) {
                if( scoreDistribution.getValue().equals(curNode.getScore()) ) {
                    setConfidence(scoreDistribution.getConfidence());
                    break JJ1;
                }
            }
        }
        }
        String nodeId = curNode.getId();
        // The node id must be an integer string, otherwise parseInt throws NumberFormatException.
        setRuleID(Integer.parseInt(nodeId));
        setScore(curNode.getScore());

        PREDICATE pred = curNode.getPredicate();
        // The rule covers only this node's own predicate; ancestors' conditions are reached
        // through the parent link.
        setRule(processPredicate(pred));
        setParent(parent);
        setPmmlNode(curNode);
    }

    /**
     * Process the PMML predicate structure.
     *
     * @param pred processed PREDICATE object.
     * @return composite text representing the predicate
     */
    private String processPredicate(PREDICATE pred) {
        // Builds the text recursively. A simple predicate becomes field, operator and value, and a
        // compound predicate wraps its non-empty children in parentheses joined by the and/or
        // token. A set predicate lists its values in brackets. Any other predicate type returns
        // the empty string, as does a simple predicate that ends with no operator or no value;
        // callers treat that as no condition.
        String retval = "";
        if( pred instanceof SimplePredicate ) {
            SimplePredicate sp = (SimplePredicate)pred;
            String field = sp.getField();
            String value = sp.getValue();
            Operator op   = sp.getOperator();
            String rhsValue = "";
            // When BinValue reports the field as binned, the shown field becomes its variable name
            // and the comparison is rebuilt from the bin's margins and closure instead of the raw
            // value.
            BinValue bv = new BinValue(pmml, field, value);
            if( bv.isBinned() ) {
                field = bv.getVariableName();
            } else if( value != null ) {
                // Unbinned values are formatted by the field's data type, and a numeric field with
                // a non-numeric value makes parseDouble throw NumberFormatException. A null value
                // leaves rhsValue empty.
                if (isStringField(field)) {
                    rhsValue = JSONHelper.getStringDataCellText(field, value);
                } else {
                    rhsValue = JSONHelper.getNumericDataCellText(
                            field, Double.parseDouble(value));
                }
            }
            ArrayList<String> compositeList = new ArrayList<String>();
            compositeList.add(JSONHelper.getVariableText(field));
            String opStr = "";
            if( bv.isBinned() ) {
                // Equality with a bin expands to a two-sided range. Example: closure openClosed,
                // left margin 10, right margin 20 gives field > 10 and field <= 20, since
                // openClosed takes the open lower test and the closed upper test.
                if( op == Operator.equal ) {
                    if( bv.getClosure() == Interval.ClosureType.openOpen ||
                        bv.getClosure() == Interval.ClosureType.openClosed ) {
                        compositeList.add(JSONHelper.getStringText(" > "));
                    } else {
                        compositeList.add(JSONHelper.getStringText(" >= "));
                    }
                    compositeList.add(JSONHelper.getNumericDataCellText(field, bv.getLeftMargin()));
                    compositeList.add(JSONHelper.getStringText(" and "));
                    compositeList.add(JSONHelper.getVariableText(field));
                    if( bv.getClosure() == Interval.ClosureType.openOpen ||
                        bv.getClosure() == Interval.ClosureType.closedOpen ) {
                        opStr = " < ";
                    } else {
                        opStr = " <= ";
                    }
                    rhsValue += JSONHelper.getNumericDataCellText(field, bv.getRightMargin());
                } else if( op == Operator.notEqual ) {
                    // A single space with an empty rhsValue fails the final check, so a binned
                    // not-equal condition yields no text.
                    opStr = " ";
                } else if( op == Operator.lessThan ) {
                    // Less than a bin compares against its left margin, while greater than a bin
                    // compares against its right margin.
                    opStr = " < ";
                    rhsValue = JSONHelper.getNumericDataCellText(field, bv.getLeftMargin());
                } else if( op == Operator.lessOrEqual ) {
                    // The last bin has no upper bound to state, so opStr stays empty and the
                    // condition yields no text. Otherwise the right margin is the bound, strict
                    // when the bin is open on the right.
                    if( !bv.isLast() ) {
                        if( bv.getClosure() == Interval.ClosureType.openOpen ||
                            bv.getClosure() == Interval.ClosureType.closedOpen ) {
                            opStr = " < ";
                        } else {
                            opStr = " <= ";
                        }
                        rhsValue = JSONHelper.getNumericDataCellText(field, bv.getRightMargin());
                    }
                } else if( op == Operator.greaterThan ) {
                    opStr = " > ";
                    rhsValue = JSONHelper.getNumericDataCellText(field, bv.getRightMargin());
                } else if( op == Operator.greaterOrEqual ) {
                    // Mirrors the lessOrEqual case: the first bin yields no text, and any other
                    // bin is bounded below by its left margin, strict when the bin is open on the
                    // left.
                    if( !bv.isFirst() ) {
                        if( bv.getClosure() == Interval.ClosureType.openClosed ||
                            bv.getClosure() == Interval.ClosureType.openOpen ) {
                            opStr = " > ";
                        } else {
                            opStr = " >= ";
                        }
                        rhsValue = JSONHelper.getNumericDataCellText(field, bv.getLeftMargin());
                    }
                } else if( op == Operator.isMissing ) {
                    // Missing tests have no right-hand value. The single space keeps rhsValue
                    // non-empty so text is still produced, while the check below keeps the space
                    // itself out of the output.
                    opStr = " " + isMissingSearch;
                    rhsValue = " ";
                } else if( op == Operator.isNotMissing ) {
                    opStr = " "+ isNotMissingSearch;
                    rhsValue = " ";
                }
            } else {
               if( op == Operator.equal ) {
                    opStr = " = ";
                } else if( op == Operator.notEqual ) {
                    opStr = " != ";
                } else if( op == Operator.lessThan ) {
                    opStr = " < ";
                } else if( op == Operator.lessOrEqual ) {
                    opStr = " <= ";
                } else if( op == Operator.greaterThan ) {
                    opStr = " > ";
                } else if( op == Operator.greaterOrEqual ) {
                    opStr = " >= ";
                } else if( op == Operator.isMissing ) {
                    opStr = " " + isMissingSearch;
                    rhsValue = " ";
                } else if( op == Operator.isNotMissing ) {
                    opStr = " "+ isNotMissingSearch;
                    rhsValue = " ";
                }
            }
            // Text is produced only when both opStr and rhsValue are non-empty, so for example an
            // equal test on a null unbinned value gives the empty string.
            if( !opStr.isEmpty()) {
                compositeList.add(JSONHelper.getStringText(opStr));
            }
            if( !rhsValue.isEmpty() && !rhsValue.equals(" ")) {
                compositeList.add(rhsValue);
            }
            if( !opStr.isEmpty() && !rhsValue.isEmpty() ) {
                retval = JSONHelper.getCompositeText(compositeList);
            }
        } else if( pred instanceof CompoundPredicate ) {
            CompoundPredicate cp = (CompoundPredicate)pred;
            BooleanOperator bo = cp.getBooleanOperator();
            String opStr = "";
            if( bo == BooleanOperator.and ) {
                opStr = andSearch;
            } else  if( bo == BooleanOperator.or ) {
                opStr = orSearch;
            }
            // The joiner is a space, the and or or token, and a literal backslash followed by n,
            // not a newline character.
            opStr = " " + opStr + "\\n";

            List<PREDICATE> predList = cp.getPredicateList();
            ArrayList<String> compositeList = new ArrayList<String>();
            if( predList != null ) {
                boolean first = true;
                boolean needOp = false;

                compositeList.add(JSONHelper.getStringText("("));
                // An operator goes before a child only when the child's text is non-empty and an
                // earlier child produced text, so empty children add neither text nor a dangling
                // operator. Example: children A, empty, B give ( A op B ).
                for( int predIdx = 0; predIdx < predList.size(); predIdx++ ) {
                    PREDICATE pdc = predList.get(predIdx);
                    if( predIdx == 0 ) {
                        first = true;
                    } else {
                        first = false;
                    }
                    String predStr = processPredicate(pdc);
                    if( !first && needOp && !predStr.isEmpty() ) {
                        compositeList.add(JSONHelper.getStringText(opStr));
                        needOp = false;
                    }
                    if( !predStr.isEmpty() ) {
                        compositeList.add(predStr);
                        needOp = true;
                    }
                }
            }
            compositeList.add(JSONHelper.getStringText(")"));
            retval = JSONHelper.getCompositeText(compositeList);
        } else if( pred instanceof SimpleSetPredicate ) {
            SimpleSetPredicate ssp = (SimpleSetPredicate)pred;
            String field = ssp.getField();
            String bo = ssp.getBooleanOperator();
            ArrayList<String> compositeList = new ArrayList<String>();
            compositeList.add(JSONHelper.getVariableText(field));
            String opStr = "";
            // Only the exact string isIn selects the is-in token; every other operator string gets
            // the is-not-in token.
            if( bo.equals("isIn")) {
                opStr = isInSearch;
            } else {
                opStr = isNotInSearch;
            }
            compositeList.add(JSONHelper.getStringText(opStr));

            ArrayList<String> values = (ArrayList<String>) ssp.getArray();
            boolean first = true;
            // Values are rendered as [a,b,c], each formatted by the field's data type as in the
            // simple case.
            for( String val : values ) {
                if( first ) {
                    compositeList.add(JSONHelper.getStringText("["));
                    first = false;
                } else {
                    compositeList.add(JSONHelper.getStringText(","));
                }
                if( isStringField(field)) {
                    compositeList.add(
                            JSONHelper.getStringDataCellText(field, val));
                } else {
                    compositeList.add(JSONHelper.getNumericDataCellText(
                            field, Double.parseDouble(val)));
                }
            }
            compositeList.add(JSONHelper.getStringText("]"));

            retval = JSONHelper.getCompositeText(compositeList);
        }
        return retval;
    }

    /**
     * Return the number of this leaf rule.
     *
     * @return rule ID
     */
    public int getRuleID() {
        return ruleID;
    }

    /**
     * Set rule ID number.
     *
     * @param iRuleID rule ID number
     */
    public void setRuleID(int iRuleID) {
        this.ruleID = iRuleID;
    }

    /**
     * Retrieve the rule for this leaf.
     *
     * @return rule, from root to leaf
     */
    public String getRule() {
        return rule;
    }

    /**
     * Set the rule to the passed string.
     *
     * @param arule rule
     */
    public void setRule(String arule) {
        this.rule = arule;
    }

    /**
     * Retrieve the record count (number of rows satisfying
     * this rule).
     *
     * @return record count
     */
    public int getRecordCount() {
        return recordCount;
    }

    /**
     * Set record count (number of rows satisfying this rule).
     *
     * @param recCount Record Count
     */
    public void setRecordCount(int recCount) {
        this.recordCount = recCount;
    }

    /**
     * Retrieve the score confidence.
     *
     * @return confidence
     */
    public Double getConfidence() {
        return confidence;
    }

    /**
     * Set confidence to double.
     *
     * @param confidence confidence to set.
     */
    public void setConfidence(Double confidence) {
        this.confidence = confidence;
    }

    /**
     * Retrieve the Score for this leaf.
     *
     * @return score
     */
    public String getScore() {
        return score;
    }

    /**
     * Set the score for this leaf.
     *
     * @param pdScore predicted value
     */
    public void setScore(String pdScore) {
        this.score = pdScore;
    }

    /**
     * Retrieve parent NodeData.
     *
     * @return parent NodeData, null for root node.
     */
    public NodeData getParent() {
        return parent;
    }

    /**
     * Set parent NodeData.
     *
     * @param parent parent NodeData
     */
    public void setParent(NodeData parent) {
        this.parent = parent;
    }

    /**
     * Get pmml node for this leaf.
     *
     * @return leaf node
     */
    public Node getPmmlNode() {
        return pmmlNode;
    }

    /**
     * Set the pmml node for this leaf.
     *
     * @param pmmlNode processed node.
     */
    public void setPmmlNode(Node pmmlNode) {
        this.pmmlNode = pmmlNode;
    }

    /**
     * Return whether or not the specified field has a string data type.
     *
     * @param fieldName the field name
     * @return whether or not field is a string field
     */
    public Boolean isStringField(String fieldName) {
        // Returns false when the PMML has no data dictionary or the field is not in it, so
        // processPredicate formats such fields as numeric.
        Boolean retval = false;
        DataDictionary dd = pmml.getDataDictionary();
        if( dd != null ) {
            DataField df = dd.getDataField(fieldName);
            if( df != null ) {
                DataType dt = df.getDataType();
                if( dt.isString() ) {
                    retval = true;
                }
            }
        }
        return retval;
    }

    /**
     * Depth-first walk: each child gets a record whose parent is parentNode and is then walked in
     * turn, and a node with no children has its record appended. Every append goes to this
     * instance's list, so calling it on the root collects all leaves there in tree order. Example:
     * a root with children A (no children) and B (children B1, B2) yields A, B1, B2. A root with
     * no children adds the root's own record.
     */
    public void findLeaves(Node curNode, NodeData parentNode) {
        List<Node> childNodes = curNode.getNodeList();
        if (childNodes == null || childNodes.size() < 1) {
            leafNodeList.add(parentNode);
        }
        else {
            for (Node node : childNodes) {
                NodeData nd = new NodeData(pmml, node, parentNode,
                                           andSearch, orSearch, isInSearch,
                                           isNotInSearch, isMissingSearch,
                                           isNotMissingSearch);
                findLeaves(node, nd);
            }
        }
    }

    /**
     * Returns the list object itself, which is filled only on the instance findLeaves was called
     * on.
     */
    public ArrayList<NodeData> getLeafNodeList() {
        return leafNodeList;
    }

    private int ruleID;
    private String rule;
    /**
     * NaN marks that no score distribution matched the node's score.
     */
    private double confidence = Double.NaN;
    private String score;
    private int recordCount;

    /**
     * Null for the root record.
     */
    private NodeData parent;
    private Node pmmlNode;
    private PMML pmml;

    /**
     * Tokens placed in rule text in place of operator words; TopDecisionRules later replaces them
     * with translated text.
     */
    private String andSearch;
    private String orSearch;
    private String isInSearch;
    private String isNotInSearch;
    private String isMissingSearch;
    private String isNotMissingSearch;

    private ArrayList<NodeData> leafNodeList = new ArrayList<NodeData>();
}
