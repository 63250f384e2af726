/*
 * Scores records against a set of association rules and turns rules and itemsets into readable
 * text. A record is checked and encoded through the base model. Then either each configured output
 * field, or the score settings when there are no output fields, decides which rule metric a
 * RuleRecommendationAlgorithm fetches for ranks 1 up to the maximum prediction count. The
 * itemSources map, from item ID to its variable and encoded value, links the parts: basket
 * building matches encoded record values against it, and the formatters decode through it. In
 * transaction mode the model keeps the current basket and transaction ID between calls, so the
 * items of one transaction accumulate over several records.
 */
package com.qualara.ac.acpmml.model.associationmodel;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.Algorithm;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.common.RankBasis;
import com.qualara.ac.acpmml.common.RankOrder;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.AssocCheckBasketType;
import com.qualara.ac.acpmml.settings.AssocRuleCriterionType;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.transformations.ClosureType;
import com.qualara.ac.acpmml.transformations.DiscretizeBin;
import com.qualara.ac.acpmml.transformations.Discretizer;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.ExpressionType;
import com.qualara.ac.acpmml.transformations.Interval;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds the rule statistics as plain fields next to the lookup tables used for scoring and
 * display; most tables are handed out by reference through getters and filled from outside.
 */
public class AssociationModel extends BaseModel {

    /** logger. */
    private static final Logger LOGGER = LogManager.getLogger(AssociationModel.class);
    /** Format {@link ItemSet}. */
    protected static String formatItemSetPrefix = "{";
    /** Format {@link ItemSet}. */
    protected static String formatItemSetPostfix = "}";
    /** Format {@link ItemSet}. */
    protected static String andStr = "AND";
    /** Format {@link ItemSet}. */
    protected static String andSymble = "&";
    /** The number of transactions. */
    private int numberOfTransactions = 0;
    /** The maximum number of items per transaction. */
    private int maxNumberOfItemsPerTA = -1;
    /** The average number of items per transaction. */
    private double avgNumberOfItemsPerTA = Double.NaN;
    /** The minimum support. */
    private double minimumSupport = 0d;
    /** The minimum confidence. */
    private double minimumConfidence = 0d;
    /** The length limit. */
    private int lengthLimit = 0;
    /** The number of items. */
    private int numberOfItems = 0;
    /** The number of itemsets. */
    private int numberOfItemsets = 0;
    /** The number of rules. */
    private int numberOfRules = 0;
    /**
     * Defaults to true, which the shorter constructor keeps; only the full constructor and
     * setScorable overwrite it.
     */
    boolean isScorable = true;
    /** Maps a position indicator to its description. */
    protected static HashMap<String, String> positionToDescription = new HashMap<String, String>();
    /** A list of {@link AssociationRule}. */
    private List<AssociationRule> AssociationsRuleList = new ArrayList<AssociationRule>();
    /** A list of {@link ItemSet}. */
    private ArrayList<HashMap<Integer, Integer>> itmes = null;
    /**
     * The source whence the current item comes, maintaining the entities of encoded layer items. The key of the map is the
     * ID of item, the value of the map is the tuple. The first element of the tuple is variable behind the item and the
     * second element of the tuple is the encoded value.
     */
    private Map<Integer, Tuple2<Variable, Integer>> itemSources = new HashMap<Integer, Tuple2<Variable, Integer>>();
    /** The encoder for transaction variable. */
    private ArrayList<HashMap<DataVal, Integer>> transVarEncoders = null;
    /** Items in antecedent. */
    private Set<Integer> antecedentItems = new HashSet<Integer>();
    /** The item encoder. */
    private Encoder itemEncoder = EncoderFactory.newCatEncoder();

    public Encoder getItemEncoder() {
        return itemEncoder;
    }

    /**
     * Returns the field itself, so entries put through the result are seen by this model.
     */
    public HashMap<ItemSet, Tuple2<String, Double>> getItemSetToIDSupportsMap() {
        return itemSetToIDSupportsMap;
    }

    /** The mapping from value name or value label to model layer Id. */
    private HashMap<String, String> itemValueToIDMap = new HashMap<String, String>();

    /**
     * Package-private map from an itemset to a pair of a string and a double; no method here
     * writes to it, so it is filled through the getter or from the same package.
     */
    HashMap<ItemSet, Tuple2<String, Double>> itemSetToIDSupportsMap = new HashMap<ItemSet, Tuple2<String, Double>>();

    /** The transaction variable. */
    private Variable transactionVar = null;

    /**
     * Current basket in transaction mode; getInputItemSetForTransaction replaces it when the
     * transaction ID changes and widens it otherwise, so it carries over from call to call.
     */
    protected ItemSet basket = null;

    /**
     * Encoded transaction value of the last record seen in transaction mode; starts as the
     * missing-value marker, and the first record's ID is compared against that.
     */
    protected double transactionID = MissingValue.getMissing();

    /**
     * Item IDs stored as decimal strings, for example "12"; a flag item listed here is written as
     * name=value even when it holds the flag's true value.
     */
    HashSet<String> setOfItemsThatContainsTrueValue = new HashSet<String>();

    static {
        // Maps position tags to lead-in text, so a name-table entry whose second element is
        // closeTo becomes "Close to " followed by its first element.
        positionToDescription.put("closeTo", "Close to ");
        positionToDescription.put("within", "Within ");
    }

    /**
     * New Association Model with minimum parameters to calculate
     * expanding.
     * @param functionName   The function name.
     * @param numberOfTransactions The number of transactions.
     * @param minimumSupport The minimum support.
     * @param minimumConfidence The minimum confidence.
     * @param numberOfItems The number of items.
     * @param numberOfItemsets The number of itemsets.
     * @param numberOfRules The number of rules.
     * @param parent parent model.
     */
    public AssociationModel(MiningFunction functionName, int numberOfTransactions, double minimumSupport, double minimumConfidence,
            int numberOfItems, int numberOfItemsets, int numberOfRules, ScoreModel parent) {
        // Only the basic counts are set here; model name, algorithm name, item-per-transaction
        // figures and length limit keep their field defaults, and isScorable stays true.
        super(parent);
        this.functionName = functionName;
        this.numberOfTransactions = numberOfTransactions;
        this.minimumSupport = minimumSupport;
        this.minimumConfidence = minimumConfidence;
        this.numberOfItems = numberOfItems;
        this.numberOfItemsets = numberOfItemsets;
        this.numberOfRules = numberOfRules;
    }

    public AssociationModel(String modelName, MiningFunction functionName, String algorithmName, int numberOfTransactions,
            int maxNumberOfItemsPerTA, double avgNumberOfItemsPerTA, double minimumSupport, double minimumConfidence, int lengthLimit,
            int numberOfItems, int numberOfItemsets, int numberOfRules, boolean isScorable, ScoreModel parent) {
        // Stores every statistic as given, with no range checks, so a support outside 0 to 1 is
        // kept unchanged.
        super(parent);
        this.modelName = modelName;
        this.functionName = functionName;
        this.algorithmName = algorithmName;
        this.numberOfTransactions = numberOfTransactions;
        this.maxNumberOfItemsPerTA = maxNumberOfItemsPerTA;
        this.avgNumberOfItemsPerTA = avgNumberOfItemsPerTA;
        this.minimumSupport = minimumSupport;
        this.minimumConfidence = minimumConfidence;
        this.lengthLimit = lengthLimit;
        this.numberOfItems = numberOfItems;
        this.numberOfItemsets = numberOfItemsets;
        this.numberOfRules = numberOfRules;
        this.isScorable = isScorable;
    }

    /**
     * Score the input data by the model.
     * @param inputRecord Input data.
     * @param isEncoded a flag indicates the input data has been encoded.
     * @return Output record, after association prediction.
     */
    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        // recordCount only advances while trace logging is on, so it counts traced records, not
        // all scored records.
        if (LOGGER.isTraceEnabled()) {
            ++recordCount;
            LOGGER.trace("Score input record(" + isEncoded + ") " + recordCount + ": " + ScoreUtils.toString(inputRecord));
        }
        OutputRecord outputRecord = getOutputRecord();
        // A new handler for each call gathers the missing, outlier and invalid-value findings of
        // this record only.
        MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars, isHandleMissing,
                isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);
        // The encoder and the base scoring step below receive the same handler instance.
        EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
        // The base model applies its own processing and notes invalid values in the handler; its
        // result replaces the input record from here on.
        inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);
        // Any invalid value ends scoring early with the missing-value output record, before
        // encoding or any rule lookup.
        if (missingOutlierHandler.isHasInvalidValues()) {
            return getOutputRecordWihtMissingValue();
        }
        // Encoding yields a double array that basket building reads at each variable's value
        // index.
        double[] encodedInputRecord = encodedRecord.encode(inputRecord, isEncoded);
        // Explicit output fields take priority: each field names its own algorithm and metric, and
        // the settings-driven branch below is skipped entirely.
        if (null != output) {
            int size = output.size();
            for (int i = 0; i < size; ++i) {
                OutputField outputfield = (OutputField) output.getVar(i);
                // Each field gets its own recommender because each field may ask for a different
                // algorithm; null is passed as the itemset, unlike in the score overload that
                // receives one.
                RuleRecommendationAlgorithm ruleRecommendation = new RuleRecommendationAlgorithm(outputfield.getAlgorithm());
                DataVal value = ruleRecommendation.recommendRule(this, encodedInputRecord, null, outputfield);
                outputRecord.setField(i, value);
            }
        } else {
            // Without output fields the score settings choose the basket check, the number of
            // ranks and the ranking criterion.
            boolean forOutput = false;
            // The basket check is mapped by fromAssocCheckBasketType, for example IsInsideBasket
            // gives ruleAssociation.
            Algorithm algorithm = fromAssocCheckBasketType(settings.getAssocCheckBasketType());
            RuleRecommendationAlgorithm ruleRecommendation = new RuleRecommendationAlgorithm(algorithm);
            // n is the number of ranks filled for each enabled metric; with n of 0 every loop
            // below is skipped and the output record comes back without any rule field set.
            int n = settings.getMaxPredictions();
            // The basis goes to every call together with a fixed descending order, so rank 1 is
            // the first rule in descending order of that basis.
            RankBasis basis = fromAssocRuleCriterionType(settings.getAssocRuleCriterion());
            RankOrder order = RankOrder.descending;
            int rank = 0;
            // Each metric block runs only when the output record has a slot for it, and asks the
            // recommender once per rank, so k enabled metrics make k times n calls, for example 3
            // metrics and n of 5 give 15 calls.
            if (outputRecord.containsAssociationRuleIdMap()) {
                for (int i = 0; i < n; i++) {
                    // Ranks are 1-based: loop index 0 fills rank 1.
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedInputRecord, null, rank, basis, order,
                            ScoreResultType.EntityId, VariableStorage.String, null, forOutput);
                    // A null result leaves a null ID for this rank; the numeric blocks below store
                    // the missing-value marker instead.
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleId(rank, null);
                    } else {
                        outputRecord.setAssociationRuleId(rank, ((Object) value).toString());
                    }
                }
            }
            if (outputRecord.containsAssociationRuleConfidenceMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedInputRecord, null, rank, basis, order,
                            ScoreResultType.Confidence, VariableStorage.Real, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleConfidence(rank, MissingValue.getMissing());
                    } else {
                        // Real storage was requested for this metric, so a non-null value is read
                        // as a RealVal.
                        RealVal temp = (RealVal) value;
                        double confidence = temp.getVal();
                        outputRecord.setAssociationRuleConfidence(rank, confidence);
                    }
                }
            }
            if (outputRecord.containsAssociationRuleLiftMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedInputRecord, null, rank, basis, order,
                            ScoreResultType.lift, VariableStorage.Real, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleLift(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double confidence = temp.getVal();
                        outputRecord.setAssociationRuleLift(rank, confidence);
                    }
                }
            }
            if (outputRecord.containsAssociationRuleSupportMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedInputRecord, null, rank, basis, order,
                            ScoreResultType.support, VariableStorage.Real, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleSupport(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double confidence = temp.getVal();
                        outputRecord.setAssociationRuleSupport(rank, confidence);
                    }
                }
            }
            // Antecedent support has no result type of its own; it is requested as Extended with
            // the tag association_antecedentsupport, the same tag getMyResultDescriptors uses.
            if (outputRecord.containsAssociationRuleAntecedentSupportMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedInputRecord, null, rank, basis, order,
                            ScoreResultType.Extended, VariableStorage.Real, "association_antecedentsupport", forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleAntecedentSupport(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double support = temp.getVal();
                        outputRecord.setAssociationRuleAntecedentSupport(rank, support);
                    }
                }
            }
            // Deployability is also an Extended result, picked out by its tag.
            if (outputRecord.containsAssociationRuleDeployabilityMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedInputRecord, null, rank, basis, order,
                            ScoreResultType.Extended, VariableStorage.Real, "association_deployability", forOutput);
                    if (value.isNull()) {

                        outputRecord.setAssociationRuleDeployability(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double deployability = temp.getVal();
                        outputRecord.setAssociationRuleDeployability(rank, deployability);
                    }
                }
            }
            // Leverage and affinity follow the same per-rank pattern with their own result types.
            if (outputRecord.containsAssociationRuleLeverageMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedInputRecord, null, rank, basis, order,
                            ScoreResultType.leverage, VariableStorage.Real, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleLeverage(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double confidence = temp.getVal();
                        outputRecord.setAssociationRuleLeverage(rank, confidence);
                    }
                }
            }
            if (outputRecord.containsAssociationRuleAffinityMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedInputRecord, null, rank, basis, order,
                            ScoreResultType.affinity, VariableStorage.Real, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleAffinity(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double confidence = temp.getVal();
                        outputRecord.setAssociationRuleAffinity(rank, confidence);
                    }
                }
            }
            // The consequent is requested as EntityAffinity with String storage and stored as
            // text, or null when the rank has no result.
            if (outputRecord.containsAssociationRuleConsequentMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedInputRecord, null, rank, basis, order,
                            ScoreResultType.EntityAffinity, VariableStorage.String, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleConsequent(rank, null);
                    } else {
                        outputRecord.setAssociationRuleConsequent(rank, ((Object) value).toString());
                    }
                }
            }
        }
        return outputRecord;
    }

    /**
     * Get {@link EncodedRecord}.
     * @param inputRecord input record.
     * @param isEncoded is encoded.
     * @return encoded values.
     */
    public double[] getEncodedRecord(Record inputRecord, boolean isEncoded) {
        // Repeats the checking and encoding steps of score without the rule lookup; the array it
        // returns has the form that getItemSet and score(double[], ItemSet) take.
        MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars, isHandleMissing,
                isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);
        inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);
        if (missingOutlierHandler.isHasInvalidValues()) {
            // Null, not an empty array, marks a record with invalid values, so callers test for it
            // before using the result.
            return null;
        }
        return createEncoder(missingOutlierHandler).encode(inputRecord, isEncoded);
    }

    /**
     * Get {@link ItemSet} by encoded record.
     * @param encodedRecord record after encoded.
     * @param itemSet item set.
     * @return return item set.
     */
    public ItemSet getItemSet(double[] encodedRecord, ItemSet itemSet) {
        // This local basket hides the field of the same name, so unlike transaction scoring this
        // method keeps no state between calls; the items matched in this record are unioned into a
        // new ItemSet built from the given one.
        ItemSet basket = new ItemSet(itemSet);
        List<Variable> predictors = getPredictors();
        int size = predictors.size();
        ArrayList<Integer> newItems = new ArrayList<Integer>();
        for (int i = 0; i < size; i++) {
            Variable predictor = predictors.get(i);
            // The transaction variable groups records and is not turned into items here, so it is
            // skipped; the check compares references.
            if (predictor != this.getTransactionVar()) {
                Map<Integer, Tuple2<Variable, Integer>> itemSources = this.getItemSources();
                // Every item source is scanned for each predictor, so the cost grows with
                // predictors times items.
                for (Map.Entry<Integer, Tuple2<Variable, Integer>> entry : itemSources.entrySet()) {
                    int itemID = entry.getKey();
                    Variable pred = entry.getValue().first;
                    double itemValue = entry.getValue().second;
                    // Variables are matched by identity, so an item source must hold the very
                    // Variable instance found in the predictor list.
                    if (pred == predictor) {
                        double inputItemValue = encodedRecord[pred.getValueIndex()];
                        // The item's Integer code is widened to double and compared exactly with
                        // the encoded input, for example item code 3 matches an encoded value of
                        // 3.0.
                        if (itemValue == inputItemValue) {
                            newItems.add(itemID);
                        }
                    }
                }
            }
        }
        // The matched IDs are moved into an int array, the form the ItemSet constructor takes
        // here.
        int[] newItemIDs = new int[newItems.size()];
        for (int i = 0; i < newItems.size(); i++) {
            newItemIDs[i] = newItems.get(i);
        }
        ItemSet newItemSet = new ItemSet(newItemIDs);
        basket = basket.union(newItemSet);
        return basket;
    }

    /**
     * Calculate the prediction.
     * @param encodedRecord Input data that was encoded.
     * @param itemSet       An ItemSet of input data that need to be predicted.
     * @return        Predictive value of the input data.
     */
    public Record score(double[] encodedRecord, ItemSet itemSet) {
        // Fills the output the same way as score(Record, boolean) but with no checking or
        // encoding: the caller supplies the encoded array and the itemset, and that itemset goes
        // to every recommendRule call in place of null.
        OutputRecord outputRecord = getOutputRecord();
        if (null != output) {
            int size = output.size();
            for (int i = 0; i < size; ++i) {
                OutputField outputfield = (OutputField) output.getVar(i);
                RuleRecommendationAlgorithm ruleRecommendation = new RuleRecommendationAlgorithm(outputfield.getAlgorithm());
                DataVal value = ruleRecommendation.recommendRule(this, encodedRecord, itemSet, outputfield);
                outputRecord.setField(i, value);
            }
        } else {
            boolean forOutput = false;
            Algorithm algorithm = fromAssocCheckBasketType(settings.getAssocCheckBasketType());
            RuleRecommendationAlgorithm ruleRecommendation = new RuleRecommendationAlgorithm(algorithm);
            int n = settings.getMaxPredictions();
            RankBasis basis = fromAssocRuleCriterionType(settings.getAssocRuleCriterion());
            RankOrder order = RankOrder.descending;
            int rank = 0;
            if (outputRecord.containsAssociationRuleIdMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedRecord, itemSet, rank, basis, order,
                            ScoreResultType.EntityId, VariableStorage.String, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleId(rank, null);
                    } else {
                        outputRecord.setAssociationRuleId(rank, ((Object) value).toString());
                    }
                }
            }
            if (outputRecord.containsAssociationRuleConfidenceMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedRecord, itemSet, rank, basis, order,
                            ScoreResultType.Confidence, VariableStorage.Real, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleConfidence(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double confidence = temp.getVal();
                        outputRecord.setAssociationRuleConfidence(rank, confidence);
                    }
                }
            }
            if (outputRecord.containsAssociationRuleLiftMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedRecord, itemSet, rank, basis, order,
                            ScoreResultType.lift, VariableStorage.Real, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleLift(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double confidence = temp.getVal();
                        outputRecord.setAssociationRuleLift(rank, confidence);
                    }
                }
            }
            if (outputRecord.containsAssociationRuleSupportMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedRecord, itemSet, rank, basis, order,
                            ScoreResultType.support, VariableStorage.Real, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleSupport(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double confidence = temp.getVal();
                        outputRecord.setAssociationRuleSupport(rank, confidence);
                    }
                }
            }
            if (outputRecord.containsAssociationRuleAntecedentSupportMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedRecord, itemSet, rank, basis, order,
                            ScoreResultType.Extended, VariableStorage.Real, "association_antecedentsupport", forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleAntecedentSupport(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double support = temp.getVal();
                        outputRecord.setAssociationRuleAntecedentSupport(rank, support);
                    }
                }
            }
            if (outputRecord.containsAssociationRuleDeployabilityMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedRecord, itemSet, rank, basis, order,
                            ScoreResultType.Extended, VariableStorage.Real, "association_deployability", forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleDeployability(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double deployability = temp.getVal();
                        outputRecord.setAssociationRuleDeployability(rank, deployability);
                    }
                }
            }
            if (outputRecord.containsAssociationRuleLeverageMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedRecord, itemSet, rank, basis, order,
                            ScoreResultType.leverage, VariableStorage.Real, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleLeverage(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double confidence = temp.getVal();
                        outputRecord.setAssociationRuleLeverage(rank, confidence);
                    }
                }
            }
            if (outputRecord.containsAssociationRuleAffinityMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedRecord, itemSet, rank, basis, order,
                            ScoreResultType.affinity, VariableStorage.Real, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleAffinity(rank, MissingValue.getMissing());
                    } else {
                        RealVal temp = (RealVal) value;
                        double confidence = temp.getVal();
                        outputRecord.setAssociationRuleAffinity(rank, confidence);
                    }
                }
            }
            if (outputRecord.containsAssociationRuleConsequentMap()) {
                for (int i = 0; i < n; i++) {
                    rank = i + 1;
                    DataVal value = ruleRecommendation.recommendRule(this, encodedRecord, itemSet, rank, basis, order,
                            ScoreResultType.EntityAffinity, VariableStorage.String, null, forOutput);
                    if (value.isNull()) {
                        outputRecord.setAssociationRuleConsequent(rank, null);
                    } else {
                        outputRecord.setAssociationRuleConsequent(rank, ((Object) value).toString());
                    }
                }
            }
        }
        return outputRecord;
    }

    /**
     * Sets the items.
     * @param items A list of {@link ItemSet}.
     */
    public void setItems(ArrayList<HashMap<Integer, Integer>> items) {
        this.itmes = items;
    }

    /**
     * Gets the items.
     * @return A list of {@link ItemSet}.
     */
    public ArrayList<HashMap<Integer, Integer>> getItems() {
        return this.itmes;
    }

    /**
     * set item sources.
     * @param sources sources of items.
     */
    public void setItemSources(Map<Integer, Tuple2<Variable, Integer>> sources) {
        // Replaces the map as a whole; basket building and the formatters read whichever map is
        // set here.
        this.itemSources = sources;
    }

    /*
     * Gets the sources.
     * @return The sources of the items.
     */
    public Map<Integer, Tuple2<Variable, Integer>> getItemSources() {
        return this.itemSources;
    }

    /**
     * get the items in antecedent set of rules.
     * @return set of items that belong to antecedent set.
     */
    public Set<Integer> getAntecedentItems() {
        // Returns the set itself, not a copy.
        return antecedentItems;
    }

    /**
     * Sets the model name.
     * @param modelName The model name.
     */
    @Override
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Sets the algorithm name.
     * @param algorithmName The algorithm name.
     */
    @Override
    public void setAlgorithmName(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    /**
     * Sets the max number of items per transaction.
     * @param maxNumberOfItemsPerTA The max number of items.
     */
    public void setMaxNumberOfItemsPerTA(int maxNumberOfItemsPerTA) {
        this.maxNumberOfItemsPerTA = maxNumberOfItemsPerTA;
    }

    /**
     * Sets the average number of items per transaction.
     * @param avgNumberOfItemsPerTA The Average number of items.
     */
    public void setAvgNumberOfItemsPerTA(double avgNumberOfItemsPerTA) {
        this.avgNumberOfItemsPerTA = avgNumberOfItemsPerTA;
    }

    /**
     * Sets the length limit of a rule.
     * @param lengthLimit The length limit.
     */
    public void setLengthLimit(int lengthLimit) {
        this.lengthLimit = lengthLimit;
    }

    /**
     * Sets the model could be scored or not.
     * @param isScorable The model could be scored or not.
     */
    public void setScorable(boolean isScorable) {
        this.isScorable = isScorable;
    }

    /**
     * Gets the number of transactions.
     * @return This is the number of transactions in the dataset.
     */
    public int getNumberOfTransactions() {
        return numberOfTransactions;
    }

    /**
     * Gets the maximum number of items per transaction.
     * @return This is the maximum number of items per transaction.
     */
    public int getMaxNumberOfItemsPerTA() {
        return maxNumberOfItemsPerTA;
    }

    /**
     * Gets the average number of items per transaction.
     * @return This is the average number of items per transaction.
     */
    public double getAvgNumberOfItemsPerTA() {
        return avgNumberOfItemsPerTA;
    }

    /**
     * Gets the minimum support.
     * @return This is the minimum support.
     */
    public double getMinimumSupport() {
        return minimumSupport;
    }

    /**
     * Gets the minimum confidence.
     * @return This is the minimum confidence.
     */
    public double getMinimumConfidence() {
        return minimumConfidence;
    }

    /**
     * Gets the length limit of a rule.
     * @return This is the length limit of a rule.
     */
    public int getLengthLimit() {
        return lengthLimit;
    }

    /**
     * Gets the number of items.
     * @return This is the number of items.
     */
    public int getNumberOfItems() {
        return numberOfItems;
    }

    /**
     * Gets the number of itemsets.
     * @return This is the number of itemsets.
     */
    public int getNumberOfItemsets() {
        return numberOfItemsets;
    }

    /**
     * Gets the number of rules.
     * @return This is the number of rules.
     */
    public int getNumberOfRules() {
        return numberOfRules;
    }

    /**
     * Returns whether the model can be scored.
     * @return A flag for the model, whether it can be scored.
     */
    public boolean isScorable() {
        return isScorable;
    }

    public List<AssociationRule> getAssociationsRuleList() {
        return AssociationsRuleList;
    }

    public HashMap<String, String> getItemValueToIDMap() {
        return itemValueToIDMap;
    }

    /**
     * Enables missing value handling when any predictor has a missing value replacement.
     */
    @Override
    public boolean finishSetup() {
        // Both branches return true; the missing-handling flag is recomputed only when the base
        // setup succeeded, and otherwise keeps its earlier value.
        if (super.finishSetup()) {
            // Missing handling turns on as soon as one predictor's encoder has a replacement
            // value; the loop stops at the first, so a replacement on the second of five
            // predictors ends it after two checks.
            boolean isHandleMissing = false;
            for (Variable variable : getPredictors()) {
                DataVal dataVal = variable.getEncoder().getMissingValueReplacement();
                if (dataVal != null) {
                    isHandleMissing = true;
                    break;
                }
            }
            this.isHandleMissing = isHandleMissing;
            return true;
        } else {
            return true;
        }
    }

    public int getItemCount() {
        // Counts item sources rather than returning the numberOfItems statistic, and gives 0 when
        // the source map is null.
        int count = 0;
        if (null != itemSources) {
            count = itemSources.size();
        }
        return count;
    }

    /**
     * get sameEncoding extension.
     * @return List<String[]>.
     */
    @Override
    public List<String[]> getSameEncodingExtension() {
        // An extension set on this model takes precedence; otherwise the parent's answer is used
        // when the parent is a BaseModel, and null is returned in every other case.
        if (null != sameEncodingExtension) {
            return sameEncodingExtension;
        }
        if (this.parent instanceof BaseModel) {
            BaseModel parent = (BaseModel) this.parent;
            return parent.getSameEncodingExtension();
        }
        return null;
    }

    public ArrayList<HashMap<DataVal, Integer>> getTransVarEncoders() {
        return transVarEncoders;
    }

    /**
     * set the encoder for trans var.
     * @param transVarEncoders trans var encoder list.
     */
    public void setTransVarEncoders(ArrayList<HashMap<DataVal, Integer>> transVarEncoders) {
        this.transVarEncoders = transVarEncoders;
    }

    /**
     * check if the current model is a transaction model.
     * @return is a transaction model?
     */
    public boolean isTransaction() {
        // Transaction mode depends only on whether a transaction variable is set; getInputItemSet
        // and both formatters branch on this.
        return (null != this.transactionVar);
    }

    /**
     * Formats an association rule when it will be displayed.
     * @param rule rule.
     * @param setting Score settings the {@link ScoreSettings}.
     * @return formatted rule.
     */
    public String formatRule(AssociationRule rule, ScoreSettings setting) {
        // Both sides go through the boolean overload of formatItemSet with the static braces and
        // AND, so name tables and value-only output are not applied here; a null setting means no
        // original intervals, and the result looks like {gender=F}->{product=milk}.
        ItemSet antecedent = rule.getAntecedent();
        ItemSet consequent = rule.getConsequent();
        boolean assocIsOutputOrigInterval = false;
        if (null != setting) {
            assocIsOutputOrigInterval = setting.isAssocIsOutputOrigInterval();
        }
        String antStr = formatItemSet(antecedent, formatItemSetPrefix, formatItemSetPostfix, andStr, assocIsOutputOrigInterval);
        String conStr = formatItemSet(consequent, formatItemSetPrefix, formatItemSetPostfix, andStr, assocIsOutputOrigInterval);
        return antStr + "->" + conStr;
    }

    /**
     * Writes the interval of the first bin whose value equals dv, using the original variable's
     * name, and returns an empty string when no bin matches; the callers call it only after
     * checking that the expression is of Discretize type, which makes the cast hold.
     */
    private static String formatDiscretizedItem(TransformVar tranVar, DataVal dv, boolean isOnlyOutputValue) {
        Expression exp = tranVar.getExpression();
        Discretizer discretizer = (Discretizer) exp;
        List<DiscretizeBin> disBins = discretizer.getDiscretizeBinList();
        Variable originalVar = discretizer.getOriginalVariable();
        String originalVarName = originalVar.getName();
        // With value-only output the name is blanked, so a bin written as age<=5 becomes <=5.
        if (isOnlyOutputValue) {
            originalVarName = ""; // do not show the original name.
        }
        VariableStorage originalVarStorage = originalVar.getStorage();
        StringBuffer temp = new StringBuffer();
        for (DiscretizeBin bin : disBins) {
            DataVal binVal = bin.getBinValue();
            // Bins are compared with the decoded item value by equality; all other bins are
            // skipped.
            if (!((Object) dv).equals(binVal)) {
                continue;
            }
            Interval interval = bin.getInterval();
            ClosureType closureType = interval.getClosrueType();
            double leftMargin = interval.getLeftMargin();
            double rightMargin = interval.getRightMargin();
            // Integer originals print margins cut to int, so 3.0 prints as 3; other storage types
            // print the double, such as 3.0.
            String left = (VariableStorage.Integer == originalVarStorage) ? String.valueOf((int) leftMargin) : String
                    .valueOf(leftMargin);
            String right = (VariableStorage.Integer == originalVarStorage) ? String.valueOf((int) rightMargin) : String
                    .valueOf(rightMargin);
            switch (closureType) {
            case OPEN_CLOSED: // (,]
                // An infinite left margin drops the lower bound, so the bin (-inf, 10] on age
                // prints age<=10.
                if (Double.isInfinite(leftMargin)) {
                    temp.append(originalVarName + "<=" + right);
                } else {
                    temp.append(left + "<" + originalVarName + "<=" + right);
                }
                break;
            case OPEN_OPEN: // (,)
                // An infinite right margin keeps only the lower bound, so (4, inf) on x prints
                // 4<x, or >4 when the name is blank.
                if (Double.isInfinite(rightMargin)) {
                    if (0 < originalVarName.length()) {
                        temp.append(left + "<" + originalVarName); // x>4.
                    } else {
                        temp.append(">" + left); // x>4.
                    }
                } else if (Double.isInfinite(leftMargin)) {
                    temp.append(originalVarName + "<" + right);
                } else {
                    temp.append(left + "<" + originalVarName + "<" + right);
                }
                break;
            case CLOSED_OPEN: // [,)
                // An infinite right margin here prints only the closed lower bound, so [4, inf) on
                // x gives 4<=x.
                if (Double.isInfinite(rightMargin)) {
                    temp.append(left + "<=" + originalVarName);
                } else {
                    temp.append(left + "<=" + originalVarName + "<" + right);
                }
                break;
            case CLOSED_CLOSED: // [,]
                // Closed bins always print both bounds, for example 1<=x<=5.
                temp.append(left + "<=" + originalVarName + "<=" + right);
                break;
            default:
                // Any other closure type is reported as an internal error.
                throw new ACException(ACMessages.INTERNAL_ERROR); // Unknown type.
            }
            // Only the first matching bin is written.
            break;
        }
        return temp.toString();
    }

    /**
     * Formats an itemset.
     * @param itmeset itemset.
     * @param prefix Prefix before the items.
     * @param postfix Postfix after the items.
     * @param andStr And string between the different items.
     * @param setting ScoreSettings
     * @return a formatted string of this ItemSet.
     */
    public String formatItemSet(ItemSet itmeset, String prefix, String postfix, String andStr, ScoreSettings setting) {
        // Without settings all three options keep these defaults: real names, decoded values
        // instead of intervals, and an empty name table, so no renaming happens.
        boolean isOutputOrigInterval = false;
        boolean isOnlyOutputValue = false;
        HashMap<String, Tuple2<String, String>> nameTable = new HashMap<String, Tuple2<String, String>>();

        if (null != setting) {
            isOutputOrigInterval = setting.isAssocIsOutputOrigInterval();
            isOnlyOutputValue = setting.isAssocIsOnlyOutputValue();
            nameTable = setting.getAssocNameTable();
        }

        StringBuffer strBuffer = new StringBuffer();
        // A null prefix or postfix is simply left out.
        if (null != prefix) {
            strBuffer.append(prefix);
        }
        HashSet<String> setOfItemsThatContainsTrueValue = getSetOfItemsThatContainsTrueValue();
        int[] itemIds = itmeset.getTheArray();
        boolean isFirst = true;

        for (int i = 0; i < itemIds.length; i++) {
            // Item IDs with no source are skipped without a separator, so unknown IDs leave no
            // mark in the text.
            Tuple2<Variable, Integer> varAndEncodedVal = this.itemSources.get(itemIds[i]);
            if (null != varAndEncodedVal) {
                Variable var = varAndEncodedVal.first;
                Encoder encoder = var.getEncoder();
                String varName = var.getName();

                // Value-only output blanks the names of non-flag variables; flag variables keep a
                // name, because a flag at its true value is written as its name alone.
                if (isOnlyOutputValue && !var.isFlag()) {
                    varName = ""; // do not show the original name.
                } else {
                    // for flag subfix, close to etc.
                    Tuple2<String, String> tuple = nameTable.get(varName);
                    // A name-table entry renames the variable: its second element is a position
                    // tag turned into text through positionToDescription, or kept as it is, and it
                    // is put before the first element, so ("Store", "closeTo") gives Close to
                    // Store.
                    if (null != tuple) { // exist substitute name
                        String temp = positionToDescription.get(tuple.second);
                        if (temp == null) {
                            temp = tuple.second;
                        }
                        varName = temp + tuple.first;
                    }
                }
                // The separator goes before each written item after the first, giving for example
                // a=1 AND b=2.
                if (!isFirst) {
                    strBuffer.append(" " + andStr + " ");
                }
                // The item's stored code is turned back into a data value by its own variable's
                // encoder.
                DataVal dv = encoder.decode(varAndEncodedVal.second);

                // In transaction mode only the value is written, with no variable name.
                if (isTransaction()) {
                    strBuffer.append(((Object) dv).toString());

                } else if (var.isFlag()) {
                    // A flag at its true value prints as the bare name, for example Bought rather
                    // than Bought=value, unless its ID is listed in
                    // setOfItemsThatContainsTrueValue.
                    if (((Object) dv).equals(encoder.getTrueValue()) && !setOfItemsThatContainsTrueValue.contains(String.valueOf(itemIds[i]))) {
                        strBuffer.append(varName);
                    } else {
                        // A blank name leaves just the value, so no leading = appears.
                        if (0 == varName.length()) { // empty!
                            strBuffer.append(((Object) dv).toString());
                        } else {
                            strBuffer.append(varName + "=" + ((Object) dv).toString());
                        }

                    }
                } else if (!isOutputOrigInterval) {
                    // Without original intervals every non-flag item prints as name=value, or as
                    // the value alone when the name is blank.
                    if (0 == varName.length()) { // empty!
                        strBuffer.append(((Object) dv).toString());
                    } else {
                        strBuffer.append(varName + "=" + ((Object) dv).toString());
                    }
                } else if (var instanceof TransformVar) {
                    TransformVar transVar = (TransformVar) var;
                    Expression exp = transVar.getExpression();
                    // A discretized transform prints the original variable's interval instead of
                    // the bin value, for example 18<=age<30.
                    if (ExpressionType.Discretize == exp.getType()) {
                        String temp = formatDiscretizedItem(transVar, dv, isOnlyOutputValue);
                        strBuffer.append(temp);
                    } else if (0 == varName.length()) { // empty!
                        strBuffer.append(((Object) dv).toString());
                    } else {
                        strBuffer.append(varName + "=" + ((Object) dv).toString());
                    }
                } else if (0 == varName.length()) { // empty!
                    strBuffer.append(((Object) dv).toString());
                } else {
                    // For a normal categorical variable.
                    strBuffer.append(varName + "=" + ((Object) dv).toString());
                }
                isFirst = false;
            }
        }
        if (null != postfix) {
            strBuffer.append(postfix);
        }
        return strBuffer.toString();
    }

    /**
     * Formats an itemset.
     * @param itmeset itemset.
     * @param prefix Prefix before the items.
     * @param postfix Postfix after the items.
     * @param andStr And string between the different items.
     * @param isOutputOrigInterval isOutputOrigInterval
     * @return a formatted string of this ItemSet.
     */
    public String formatItemSet(ItemSet itmeset, String prefix, String postfix, String andStr, boolean isOutputOrigInterval) {
        // Takes the same walk as the settings overload but has no name table and no value-only
        // option, so every item uses its variable's real name.
        StringBuffer strBuffer = new StringBuffer();
        if (null != prefix) {
            strBuffer.append(prefix);
        }
        HashSet<String> setOfItemsThatContainsTrueValue = getSetOfItemsThatContainsTrueValue();
        int[] itemIds = itmeset.getTheArray();
        boolean isFirst = true;

        for (int i = 0; i < itemIds.length; i++) {
            Tuple2<Variable, Integer> varAndEncodedVal = this.itemSources.get(itemIds[i]);
            if (null != varAndEncodedVal) {
                Variable var = varAndEncodedVal.first;
                Encoder encoder = var.getEncoder();
                if (!isFirst) {
                    strBuffer.append(" " + andStr + " ");
                }
                DataVal dv = encoder.decode(varAndEncodedVal.second);

                if (isTransaction()) {
                    strBuffer.append(((Object) dv).toString());

                } else if (var.isFlag()) {
                    // The same flag rule applies: a true flag prints as its bare name unless its
                    // ID is listed in the true-value set.
                    if (((Object) dv).equals(encoder.getTrueValue()) && !setOfItemsThatContainsTrueValue.contains(String.valueOf(itemIds[i]))) {
                        strBuffer.append(var.getName());
                    } else {
                        strBuffer.append(var.getName() + "=" + ((Object) dv).toString());
                    }
                } else if (!isOutputOrigInterval) {
                    strBuffer.append(var.getName() + "=" + ((Object) dv).toString());
                } else if (var instanceof TransformVar) {
                    TransformVar transVar = (TransformVar) var;
                    Expression exp = transVar.getExpression();
                    if (ExpressionType.Discretize == exp.getType()) {
                        // Passing false keeps the original variable name in the interval text.
                        String temp = formatDiscretizedItem(transVar, dv, false);
                        strBuffer.append(temp);
                    } else {
                        strBuffer.append(var.getName() + "=" + ((Object) dv).toString());
                    }
                } else {
                    // For a normal categorical variable.
                    strBuffer.append(var.getName() + "=" + ((Object) dv).toString());
                }
                isFirst = false;
            }
        }
        if (null != postfix) {
            strBuffer.append(postfix);
        }
        return strBuffer.toString();
    }

    /**
     * Gets the transaction variable.
     * @return The variable {@link Variable}.
     */
    public Variable getTransactionVar() {
        return transactionVar;
    }

    /**
     * Sets the transaction variable.
     * @param transactionVar The transaction variable.
     */
    public void setTransactionVar(Variable transactionVar) {
        this.transactionVar = transactionVar;
    }

    /**
     * Builds the basket for a transaction record by adding this record's items to the basket of
     * the current transaction. It changes the model's basket and transactionID fields, so the
     * records of one transaction must arrive one after another: IDs 7, 7, 8 give baskets {a}, {a,
     * b}, then a new {c}, and a later 7 starts again from empty.
     */
    private ItemSet getInputItemSetForTransaction(double[] encodedInputRecord) {
        Variable transactionVar = this.getTransactionVar();
        int index = transactionVar.getValueIndex();
        // The transaction ID is the encoded value of the transaction variable, compared exactly
        // with the last one seen.
        double transID = encodedInputRecord[index];
        // Any change of ID drops the old basket rather than merging into it.
        if (transID != this.transactionID) { // new basket
            basket = new ItemSet();
            transactionID = transID;
        }
        List<Variable> predictors = getPredictors();
        int size = predictors.size();
        ArrayList<Integer> newItems = new ArrayList<Integer>();
        for (int i = 0; i < size; i++) {
            Variable predictor = predictors.get(i);
            // The transaction variable itself is skipped, so its values never become items.
            if (predictor != this.getTransactionVar()) {
                Map<Integer, Tuple2<Variable, Integer>> itemSources = this.getItemSources();
                for (Map.Entry<Integer, Tuple2<Variable, Integer>> entry : itemSources.entrySet()) {
                    int itemID = entry.getKey();
                    Variable pred = entry.getValue().first;
                    double itemValue = entry.getValue().second;
                    if (pred == predictor) {
                        double inputItemValue = encodedInputRecord[pred.getValueIndex()];
                        if (itemValue == inputItemValue) {
                            newItems.add(itemID);
                        }
                    }
                }
            }
        }
        int[] newItemIDs = new int[newItems.size()];
        for (int i = 0; i < newItems.size(); i++) {
            newItemIDs[i] = newItems.get(i);
        }
        ItemSet newItemSet = new ItemSet(newItemIDs);
        // The result is stored in the field, so the next record with the same ID starts from it.
        basket = basket.union(newItemSet);
        return basket;
    }

    /**
     * Finds the variables that share an encoding group with predName: each String[] in the
     * extension is one group, and every other name in a group that contains predName is looked up
     * among the possible predictors by name. The group {item1, item2, item3} with predName item1
     * gives the variables for item2 and item3; names with no variable are skipped, and an empty
     * list means no group.
     */
    private List<Variable> getSameEncodingPredictors(String predName) {
        List<String[]> sameEncodingExtension = this.getSameEncodingExtension();
        List<Variable> sameEncodingPredictors = new ArrayList<Variable>();
        if (null != sameEncodingExtension) {
            List<Variable> possiblePredictors = getPossiblePredictors();
            for (String[] array : sameEncodingExtension) {
                int len = array.length;
                for (int i = 0; i < len; i++) {
                    String pred = array[i];
                    // A name found in several groups collects partners from each, so a variable
                    // can be listed twice; the caller collects items in a set, which absorbs
                    // repeats.
                    if (pred.equals(predName)) {
                        for (int j = 0; j < len; j++) {
                            if (j != i) {
                                String name = array[j];
                                for (Variable var : possiblePredictors) {
                                    if (var.getName().equals(name)) {
                                        sameEncodingPredictors.add(var);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return sameEncodingPredictors;
    }

    /**
     * Builds a new basket from one record and keeps no state between calls; it reads the possible
     * predictors rather than the predictors and also adds matches made through same-encoding
     * groups.
     */
    private ItemSet getInputItemSetForNonTransaction(double[] encodedInputRecord) {
        List<Variable> predictors = getPossiblePredictors();
        int size = predictors.size();
        // A set is used because one item can be matched both directly and through a partner
        // column.
        Set<Integer> newItems = new HashSet<Integer>();
        for (int i = 0; i < size; i++) {
            Variable predictor = predictors.get(i);
            Map<Integer, Tuple2<Variable, Integer>> itemSources = this.getItemSources();
            for (Map.Entry<Integer, Tuple2<Variable, Integer>> entry : itemSources.entrySet()) {
                int itemID = entry.getKey();
                Variable pred = entry.getValue().first;
                double itemValue = entry.getValue().second;
                if (pred == predictor) {
                    double inputItemValue = encodedInputRecord[pred.getValueIndex()];
                    if (itemValue == inputItemValue) {
                        newItems.add(itemID);
                    }
                }
            }
            // get predictor in the same encoding extension and compare item
            List<Variable> sameEncodingPredictors = this.getSameEncodingPredictors(predictor.getName());
            // Each partner's value is decoded with the partner's encoder and encoded again with
            // this predictor's encoder, so the comparison uses this predictor's codes; if partner
            // item2 holds bread and item1 has an item for bread, that item1 item enters the
            // basket.
            for (Variable samePredictor : sameEncodingPredictors) {
                double inputItemValue = encodedInputRecord[samePredictor.getValueIndex()];
                // Missing partner values are skipped before decoding, and values this predictor
                // cannot encode are skipped after the second encoding.
                if (MissingValue.isMissing(inputItemValue)) {
                    continue;
                }
                DataVal t = samePredictor.getEncoder().decode((int) inputItemValue);
                for (Map.Entry<Integer, Tuple2<Variable, Integer>> entry : itemSources.entrySet()) {
                    int itemID = entry.getKey();
                    Variable pred = entry.getValue().first;
                    double itemValue = entry.getValue().second;
                    if (pred == predictor) {
                        double temp = predictor.getEncoder().encodeConst(t);
                        if (MissingValue.isMissing(temp)) {
                            continue;
                        }
                        if (itemValue == temp) {
                            newItems.add(itemID);
                        }
                    }
                }
            }
        }
        int[] newItemIDs = new int[newItems.size()];
        int index = 0;
        // HashSet iteration order is unspecified, so the order of IDs passed to ItemSet can vary
        // from call to call.
        for (int i : newItems) {
            newItemIDs[index] = i;
            ++index;
        }
        ItemSet newItemSet = new ItemSet(newItemIDs);
        // This local hides the basket field, which stays untouched in this mode.
        ItemSet basket = new ItemSet(newItemSet);
        return basket;
    }

    /**
     * get Item Set.
     * @param encodedInputRecord input record that encoded.
     * @return ItemSet.
     */
    protected ItemSet getInputItemSet(double[] encodedInputRecord) {
        // Only the transaction path keeps state between calls; the other path starts from an empty
        // set each time.
        if (this.isTransaction()) {
            return getInputItemSetForTransaction(encodedInputRecord);
        } else {
            return getInputItemSetForNonTransaction(encodedInputRecord);
        }
    }

    /**
     * Describes the result columns for settings-driven scoring: for each rank from 1 to the
     * maximum prediction count it adds three descriptors in a fixed order, the predicted
     * consequent, the chosen criterion's value and the rule ID, each grouped by the rank as a
     * string. For example, 2 predictions ranked by Lift give six descriptors in the groups 1, 1,
     * 1, 2, 2, 2.
     */
    private List<ScoreResultDescriptor> getMyResultDescriptors() {
        List<ScoreResultDescriptor> resultDescriptors = new ArrayList<ScoreResultDescriptor>();

        int nTop = 0;
        AssocRuleCriterionType criterionType = null;
        ScoreResultType scoreResultType = null;
        String tag = null;

        // Without settings nTop stays 0, so an empty list is returned and the null type and tag
        // are never used.
        if (null != settings) {
            nTop = settings.getMaxPredictions();
            criterionType = settings.getAssocRuleCriterion();
            // The criterion sets the type and tag of the middle descriptor; antecedent support and
            // deployability share the Extended type and differ only by tag, the same tags score
            // passes to the recommender.
            switch (criterionType) {
            case Confidence:
                scoreResultType = ScoreResultType.Confidence;
                tag = "association_confidence";
                break;
            case Support:
                scoreResultType = ScoreResultType.Extended;
                tag = "association_antecedentsupport";
                break;
            case RuleSupport:
                scoreResultType = ScoreResultType.support;
                tag = "association_rulesupport";
                break;
            case Lift:
                scoreResultType = ScoreResultType.lift;
                tag = "association_lift";
                break;
            case DeployAbility:
                scoreResultType = ScoreResultType.Extended;
                tag = "association_deployability";
                break;
            default:
                // A criterion outside the listed ones is reported as an internal error.
                throw new ACException(ACMessages.INTERNAL_ERROR); // Unknown type.
            }
        }

        for (int i = 0; i < nTop; ++i) {
            ScoreResultDescriptor consequentDes = new ScoreResultDescriptor(ScoreResultType.EntityAffinity);
            consequentDes.setMearureLevel(MeasureLevel.Nominal);
            consequentDes.setStorage(VariableStorage.String);
            consequentDes.setGroup(String.valueOf(i + 1));
            consequentDes.setTag("association_prediction");
            resultDescriptors.add(consequentDes);

            ScoreResultDescriptor criterionDescriptor = new ScoreResultDescriptor(scoreResultType);
            criterionDescriptor.setMearureLevel(MeasureLevel.Continuous);
            criterionDescriptor.setStorage(VariableStorage.Real);
            criterionDescriptor.setGroup(String.valueOf(i + 1));
            criterionDescriptor.setTag(tag);
            criterionDescriptor.setLabel(tag);
            // Every criterion except Confidence also records its tag as the extended type,
            // including Lift and RuleSupport, which have their own result types.
            if (AssocRuleCriterionType.Confidence != criterionType) {
                criterionDescriptor.setExtendedType(tag);
            }
            resultDescriptors.add(criterionDescriptor);

            // The rule ID descriptor comes last in each rank's group.
            ScoreResultDescriptor ruleIDDes = new ScoreResultDescriptor(ScoreResultType.EntityId);
            ruleIDDes.setMearureLevel(MeasureLevel.Nominal);
            ruleIDDes.setStorage(VariableStorage.String);
            ruleIDDes.setGroup(String.valueOf(i + 1));
            ruleIDDes.setTag("association_ruleid");
            resultDescriptors.add(ruleIDDes);
        }
        return resultDescriptors;
    }

    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        // The base model's descriptors take precedence; this model builds its own only when the
        // base returns null, not when it returns an empty list.
        List<ScoreResultDescriptor> resultDescriptors = super.getPossibleResultDescriptors();

        if (null == resultDescriptors) {
            resultDescriptors = this.getMyResultDescriptors();
        }
        return resultDescriptors;
    }

    @Override
    public ModelType getType() {
        return ModelType.AssociationModel;
    }

    @Override
    public String getSubType() {
        // The subtype is the text of the same enum constant that getType returns.
        return ModelType.AssociationModel.toString();
    }

    /**
     * Maps the basket check setting: outside-basket to exclusiveRecommendation, inside-basket to
     * ruleAssociation, no check to recommendation; any other value is an internal error.
     */
    private static Algorithm fromAssocCheckBasketType(AssocCheckBasketType type) {
        Algorithm algorithm = null;
        switch (type) {
        case IsOutsideBasket:
            algorithm = Algorithm.exclusiveRecommendation;
            break;
        case IsInsideBasket:
            algorithm = Algorithm.ruleAssociation;
            break;
        case NotCheckBasket:
            algorithm = Algorithm.recommendation;
            break;
        default:
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        return algorithm;
    }

    /**
     * Maps the ranking criterion, with Support meaning antecedent support and RuleSupport meaning
     * rule support; unlike the basket mapping, an unmatched value yields null instead of an
     * exception.
     */
    private static RankBasis fromAssocRuleCriterionType(AssocRuleCriterionType type) {
        RankBasis rankBasis = null;
        switch (type) {
        case Confidence:
            rankBasis = RankBasis.confidence;
            break;
        case Support:
            rankBasis = RankBasis.antecedentSupport;
            break;
        case RuleSupport:
            rankBasis = RankBasis.support;
            break;
        case Lift:
            rankBasis = RankBasis.lift;
            break;
        case DeployAbility:
            rankBasis = RankBasis.deployAbility;
            break;
        default:
            break;
        }
        return rankBasis;
    }

    public HashSet<String> getSetOfItemsThatContainsTrueValue() {
        // Returns the set itself, so IDs added through it change how both formatItemSet overloads
        // write flag items.
        return setOfItemsThatContainsTrueValue;
    }
}
