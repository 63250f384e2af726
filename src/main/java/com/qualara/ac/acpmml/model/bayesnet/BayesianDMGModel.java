/*
 * Scores records against a Bayesian network whose nodes may be categorical or continuous,
 * producing per-target predicted values, category probabilities and confidence, or a mean and
 * standard error. score first lets the parent class try; when it cannot, it uses exact enumeration
 * if every variable is categorical and the joint category count is small enough (unless MCMC is
 * requested), and otherwise sampling. Exact inference builds a table of every category combination
 * with its joint probability once and reuses it on later calls. Sampling runs tune+draws steps,
 * keeps the last draws states and turns them into frequencies or mean/std. finishSetup must
 * succeed before scoring, since it fills allNodes.
 */
package com.qualara.ac.acpmml.model.bayesnet;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BayesianDMGModel extends BayesNetModel {
    private static final Logger log = LogManager.getLogger(BayesianDMGModel.class);

    /**
     * Any value other than MCMC makes score try exact inference first.
     */
    private InferenceMethod inferenceMethod = InferenceMethod.Other;
    private List<Variable> allNodes = null;
    /**
     * Upper bound on the product of category counts over all nodes; above it canExactInference
     * refuses enumeration.
     */
    private final double threshold = 1048576.0;

    /**
     * draws and tune are replaced by the settings in the constructor; seed is fixed, and each
     * sampler builds new generators from it, so a given input always yields the same samples.
     */
    private int draws = 30000;
    private int tune = 20000;
    private int seed = 1000;

    //spellout of probability for exact inference
    private List<Double> probabilities = null;
    /**
     * Aligned index by index with probabilities: each array is one full assignment of node
     * categories, with -1 marking a node not yet assigned.
     */
    private List<double[]> records = null;

    protected ModelType modelType;

    /**
     * Read only by randomPossion; the samplers create their own seeded generators.
     */
    private Random random = new Random(seed);

    /**
     * A null inferenceMethod keeps the default Other; the link source and conditional tables start
     * empty and are filled elsewhere before finishSetup.
     */
    public BayesianDMGModel(String modelName, MiningFunction functionName, String algorithmName, String modelType, String inferenceMethod, ScoreModel parent) {
        super(modelName, functionName, algorithmName, parent);
        this.modelType = ModelType.fromString(modelType);
        draws = settings.getDraws();
        tune = settings.getTune();
        if (inferenceMethod != null) {
            this.inferenceMethod = InferenceMethod.fromString(inferenceMethod);
        }

        LinkSource linkSource = new LinkSource();
        setLinkSource(linkSource);

        ConditionalTables tables = new ConditionalTables();
        setConditionalTables(tables);
    }

    @Override
    public boolean finishSetup() {
        // allNodes is loaded only when the parent setup succeeds; every inference path iterates
        // it.
        boolean result = super.finishSetup();
        if (result) {
            allNodes = getConditionalTables().getALLNodes(this);
        }
        return result;
    }

    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        // With no parent descriptors, one set is built per target from the settings; otherwise
        // only predicted value, probability, confidence and standard-error descriptors are kept,
        // and any target left without a descriptor gets a freshly built set.
        List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
        if (null == descriptors) {
            descriptors = new ArrayList<ScoreResultDescriptor>();
            for (Variable curTarget: targets) {
                createTargetDiscriptor(descriptors, curTarget);
            }
        } else {
            List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<ScoreResultDescriptor>();
            for (ScoreResultDescriptor descriptor: descriptors) {
                ScoreResultType type = descriptor.getResultType();
                if (type == ScoreResultType.PredictedValue || type == ScoreResultType.Probability
                        || type == ScoreResultType.Confidence || type == ScoreResultType.StandardError) {
                    possibleResultDescriptors.add(descriptor);
                }
        }
        for (Variable target: targets) {
                boolean isFind = false;
                for (ScoreResultDescriptor descriptor: possibleResultDescriptors) {
                    // A target counts as covered when any kept descriptor names it, so a target
                    // that already has only a probability descriptor gets no predicted-value
                    // descriptor added.
                    if (descriptor.getTarget().equals(target.getName())) {
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    createTargetDiscriptor(possibleResultDescriptors, target);
                }
            }
            descriptors = possibleResultDescriptors;
        }
        return descriptors;
    }


    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        // One-element arrays act as out-parameters: super.score reports whether it produced the
        // result itself and hands back the encoded input values in record[0].
        boolean[] isComputable = new boolean[1];
        double[][] record = new double[1][];
        Record outputRecord = super.score(inputRecord, isEncoded, isComputable, record);
        if (isComputable[0]) {
            return outputRecord;
        }

        BasicScoreResult bsr;
        // MCMC always samples; Exact and Other enumerate when canExactInference allows, and both
        // fall back to MCMC_MH when it does not.
        if (!inferenceMethod.equals(InferenceMethod.MCMC)) {
            if (canExactInference()) {
                bsr = exactInference(record[0]);
            } else {
                if (inferenceMethod.equals(InferenceMethod.Exact)) {
                    // TODO: warning: Exact inference is not available for the input data, fallback to MCMC
                }
                bsr = MCMC_MH(record[0]);
            }
        } else {
            bsr = MCMC_MH(record[0]);
        }
        return getScoreRecord(inputRecord, bsr);
    }

    /**
     * Builds the result used when a non-target node has no value: NaN confidence and NaN for every
     * category probability, null predictions for categorical targets, and a null value with NaN
     * standard error for continuous ones.
     */
    private BasicScoreResult generateMissingResult() {
        BasicScoreResult bsr = new BasicScoreResult();
        for (int i = 0; i < targets.size(); i++) {
            Variable var = targets.get(i);
            String targetName = var.getName();
            if (var.isCategorical()) {
                bsr.setPredictedConfidenceOfTarget(targetName, Double.NaN);
                if (var.getEncoder() != null) {
                    int nCat = var.getEncoder().getNumOfCategories();
                    if (nCat > 0) {
                        double[] catProbability = new double[nCat];
                        for (int ic = 0; ic < nCat; ic++) {
                            catProbability[ic] = Double.NaN;
                        }
                        bsr.setCategoryProbabilityOfTarget(targetName, catProbability);
                    }
                }
                bsr.setPredictedValueOfTarget(targetName, StringVal.makeNull());
            } else {
                bsr.setPredictedValueOfTarget(targetName, RealVal.makeNull());
                bsr.setStandardError(targetName, Double.NaN);
            }
        }
        return bsr;
    }

    /**
     * The table in records/probabilities depends only on the network, so it is built on the first
     * call and reused. For each target category the input is copied, the target fixed to that
     * category, and the probabilities of all matching rows are summed, then normalised across
     * categories. Example: sums of 0.03 and 0.01 for two categories give 0.75 and 0.25; if every
     * sum is 0 the results are 0/0, NaN.
     */
    private BasicScoreResult exactInference(double[] inputRecords) {
        int fullRecordSize = inputRecords.length + targets.size();
        if (probabilities == null) {
            // targets must be categorical
            List<Variable> targets = getTargets();
            // Targets get value slots after the input columns, assigned only once, the first time
            // any inference runs.
            if (targets.get(0).valueIndex < 0) {
                for (int i = 0; i < targets.size(); i++) {
                    Variable target = targets.get(i);
                    target.setValueIndex(i + inputRecords.length);
                }
            }
            // Start from one row with every node unassigned and probability 1; travelNet expands
            // it as nodes are visited.
            double[] fullRecord = ArrayUtils.newArray(-1.0, fullRecordSize);
            records = new ArrayList<double[]>();
            records.add(fullRecord);
            probabilities = new ArrayList<Double>();
            probabilities.add(1.0);

            // Each node, in allNodes order, expands the table over itself and its parents and
            // multiplies in its own conditional probability, so after the loop each row holds the
            // full joint probability.
            for (Variable node : allNodes) {
                travelNet(node, records);
            }
        }
        Map<Tuple2<String, Integer>, Double> ret = new HashMap<Tuple2<String, Integer>, Double>();
        for (Variable target : targets) {
            int targetIndex = target.getValueIndex();
            int numCat = target.getEncoder().getNumOfCategories();
            double totalCats = 0;
            double[] catProbabilities = new double[numCat];
            for (int cat = 0; cat < numCat; cat++) {
                double[] curRecord = ArrayUtils.newArray(-1.0, fullRecordSize);
                ArrayUtils.copy(curRecord, inputRecords);
                curRecord[targetIndex] = cat;
                for (int i = 0; i < records.size(); i++) {
                    double[] record = records.get(i);
                    if (isMatchRecord(record, curRecord)) {
                        catProbabilities[cat] += probabilities.get(i);
                    }
                }
                totalCats += catProbabilities[cat];
            }
            for (int cat = 0; cat < numCat; cat++) {
                ret.put(new Tuple2<String, Integer>(target.getName(), cat), catProbabilities[cat] / totalCats);
            }
        }
        return fillOutput(ret);
    }

    /**
     * All rows always share the same set of assigned nodes, so checking only the first row tells
     * whether a node still needs expansion. The node and each unassigned parent are expanded
     * before its local probability is applied, because the CPT lookup needs the parents'
     * categories.
     */
    private void travelNet(Variable var, List<double[]> records) {
        if (!isObserved(records.get(0), var)) {
            //current varlaible has notValue in records, apply it
            int numCatCur = var.getEncoder().getNumOfCategories();
            updateRecord(records, numCatCur, var.valueIndex);
        }

        List<Variable> parents = getParentsVar(var, this);
        //current parents do have not value in current records, apply it
        for (Variable parent : parents) {
            if (!isObserved(records.get(0), parent)) {
                int numCatParent = parent.getEncoder().getNumOfCategories();
                updateRecord(records, numCatParent, parent.valueIndex);
            }
        }
        computeProbabilities(var);
    }

    /**
     * After one or more updateRecord calls, row i was copied from row i % sizeOri, so it inherits
     * that row's earlier probability before being multiplied by the node's local score. Example:
     * probabilities [0.6, 0.4] expanded over 3 categories give 6 rows, and row 4 starts from 0.6
     * (4 % 2 = 0). Rows already at 0 skip the lookup and stay 0.
     */
    private void computeProbabilities(Variable var) {
        List<Double> probabilitiesOri = new ArrayList<Double>();
        probabilitiesOri.addAll(0, probabilities);
        //original size of probabilities before loop
        int sizeOri = probabilitiesOri.size();
        for (int i = 0; i < records.size(); i++) {
            double aheadValue = probabilitiesOri.get(i%sizeOri).doubleValue();
            //equals zero, record value will equals zero
            if (aheadValue == 0.0) {
                if (i < sizeOri) {
                    probabilities.set(i, 0.0);
                } else {
                    probabilities.add(0.0);
                }
            } else {
                double value = getLocalScore(var.getName(), records.get(i), null);
                if (i < sizeOri) {
                    probabilities.set(i, aheadValue * value);
                } else {
                    probabilities.add(aheadValue * value);
                }
            }
        }
    }

    /**
     * Rounds the node's encoded value to the nearest category (1.7 becomes 2) and returns that
     * entry of the CPT row selected by its parents' categories. When no row exists or the category
     * is out of range, bayes4smallcount yields a uniform 1/k (e.g. 1/3 for three categories, 1.0
     * if no categories are found) and any other method yields 0.
     */
    protected double getLocalScore(String strName, double[] fullRecordArray, Record fullRecord) {
        double result = 0;
        boolean state= true; //should return state for null
        boolean bMatching = true;

        double varValue = getVarEncodedValue(strName, fullRecordArray, fullRecord);
        int varCate = (int)(varValue + 0.5);
        List<Double> probabilities = getCatigoricalProbabilities(strName, fullRecordArray, fullRecord);
        if(probabilities != null){
            if((varCate >= 0) && (varCate < probabilities.size())){
                result = probabilities.get(varCate);
            }
            else{
                bMatching = false;
            }
        }
        else{
            bMatching = false;
        }

        if(bMatching == false){
            if(paramLearnMethod == ParamLearnMethod.bayes4smallcount){
                Encoder encoder = getEncoder(strName);
                int varCateNum = 0 ;
                if(encoder != null) {

                    varCateNum =    encoder.getNumOfCategories();
                }
                else{ // no encoder, count categories
                    varCateNum = getNumberOfCats(strName);
                }
                if(varCateNum >0 ) {
                    result = 1.0/varCateNum;
                }
                else {
                    result = 1.0;
                }
            }
            else{
                result = 0;
            }
        }
        else if(state == false){
            result = 0;
        }

        return result;
    }

    /**
     * For a root node the CPT is expected to hold a single row, so the first entry's values are
     * returned, or null when the node's value is missing. Otherwise the key is the parents'
     * rounded categories in getParents order, and null comes back when the CPT has no such row.
     */
    private List<Double> getCatigoricalProbabilities(String strName, double[] fullRecordArray, Record fullRecord){
        Map<List<Integer>, List<Double>> cpt = getCPTTable(strName);
        List<String> parents = getParents(strName);
        double varValue = getVarEncodedValue(strName, fullRecordArray, fullRecord);
        if(parents.size() == 0)
        {
            if (!MissingValue.isMissing(varValue)) {
                Set<Map.Entry<List<Integer>, List<Double>>> entries = cpt.entrySet();
                Iterator<Map.Entry<List<Integer>, List<Double>>> iter = entries.iterator();
                if ( iter != null)
                {
                    return iter.next().getValue();
                }
            }
            return null;
        }

        List<Integer> cptKey = new ArrayList<Integer>();
        for (int iElem = 0; iElem < parents.size(); iElem++) {
            String parent = parents.get(iElem);
            varValue  = getVarEncodedValue(parent, fullRecordArray, fullRecord);
            cptKey.add(iElem, (int) (varValue + 0.5));
        }

        return cpt.get(cptKey);
    }

    /**
     * The continuous CPT is keyed like the categorical one, by the parents' rounded categories,
     * with an empty list for a root node. Null is returned when any parent or the node itself is
     * missing, so callers treat the node as having probability 0 or leave its draw at 0.
     */
    private ContinuousDistributionForBN getContinuousDistribution(String strName, double varValue, double[] fullDoubleRecords, Record record) {
        List<String> parents = getParents(strName);
        boolean state= true;
        Map<List<Integer>, ContinuousDistributionForBN> cpt = getConditionalTables().getContinuousCPT(strName);
        if(parents.size() != 0) {
            List<Integer> cptKey = new ArrayList<Integer>();
            for (int iElem = 0; iElem < parents.size(); iElem++) {
                String parent = parents.get(iElem);
                double parentValue = getVarEncodedValue(parent, fullDoubleRecords, record);
                if (MissingValue.isMissing(parentValue)) {
                    state = false;
                    break;
                }
                cptKey.add(iElem, (int)(parentValue+0.5));
            }

            if((state) && (!MissingValue.isMissing(varValue)) ) {
                return cpt.get(cptKey);
            } else {
                return null;
            }
        } else {
            if((!MissingValue.isMissing(varValue)) && (cpt != null) ) {
                List<Integer> empty = new ArrayList<Integer>();
                return cpt.get(empty);
            } else {
                return null;
            }
        }
    }

    /**
     * Categorical targets take as winner the first category with the strictly largest probability,
     * so ties keep the lower index and all-zero input leaves category 0. Under onIncrease the
     * confidence is the gap between the two largest probabilities, e.g. [0.2, 0.5, 0.3] gives 0.5
     * - 0.3 = 0.2; otherwise it is the winner's probability. Continuous targets read the mean
     * under key 0 and the standard deviation under key 1.
     */
    private BasicScoreResult fillOutput(Map<Tuple2<String, Integer>, Double> outputProbabilities) {
        BasicScoreResult bsr = new BasicScoreResult();
        for (Variable target : targets) {
            if (target.isCategorical()) {
                int numCat = target.getEncoder().getNumOfCategories();
                int winner = 0;
                double maxProbability = 0.0;
                double[] catProbability = new double[numCat];
                for (int cat = 0; cat < numCat; cat++) {
                    Tuple2<String, Integer> key = new Tuple2<String, Integer>(target.getName(), cat);
                    double probability = outputProbabilities.get(key);
                    catProbability[cat] = probability;
                    if (maxProbability < probability) {
                        winner = cat;
                        maxProbability = probability;
                    }
                }
                bsr.setCategoryProbabilityOfTarget(target.getName(), catProbability);
                ConfidencePolicy confidencePolicy = settings.getConfidencePolicy();
                double confidence = 0;
                if (confidencePolicy == ConfidencePolicy.onIncrease) {
                    int size = catProbability.length;
                    if (size >= 2) {
                        Arrays.sort(catProbability);
                        confidence = catProbability[size - 1] - catProbability[size - 2];
                    } else if (size == 1) {
                        confidence = catProbability[0];
                    }
                } else {
                    confidence = catProbability[winner];
                }
                bsr.setPredictedConfidenceOfTarget(target.getName(), confidence);
                DataVal predicted = target.getEncoder().decode(winner);
                bsr.setPredictedValueOfTarget(target.getName(), predicted);
            } else {
                Tuple2<String, Integer> key = new Tuple2<String, Integer>(target.getName(), 0);
                double mean = outputProbabilities.get(key);
                key = new Tuple2<String, Integer>(target.getName(), 1);
                double std = outputProbabilities.get(key);
                bsr.setPredictedValueOfTarget(target.getName(), new RealVal(mean));
                bsr.setStandardError(target.getName(), std);
            }
        }
        return bsr;
    }

    /**
     * Builds the full assignment as input values followed by target slots, then requires every
     * non-target node to have a value: categorical nodes need a non-negative value, continuous
     * ones a non-missing one. Targets start from random values (a uniform category, or a uniform
     * double in [0, 1)). When some nodes are observed, Metropolis-Hastings conditions on them;
     * when every node is a target, samples come from the prior.
     */
    private BasicScoreResult MCMC_MH(double[] inputRecord) {
        int fullRecordSize = inputRecord.length + targets.size();
        double[] fullRecordArray = ArrayUtils.newArray(-1.0, fullRecordSize);
        ArrayUtils.copy(fullRecordArray, inputRecord);

        List<Variable> targets = getTargets(); // for the sequence of the variables
        if(targets.get(0).valueIndex < 0) { // this is first time we come here to generate valueIndex
            for (int i = 0; i < targets.size(); i++) {
                Variable target = targets.get(i);
                target.setValueIndex(i + inputRecord.length);
            }
        }

        // Seeded anew on each call, so the starting state is the same for every record.
        Random random = new Random(seed);
        // change target role
        for (Variable target : targets) {
            target.setRole(VariableRole.Target);
        }

        List<Variable> unobserved = getTargets();
        if (unobserved.size() < 1) {
            throw new ACException(Messages.NO_TARGET);
        }
        // checking inputRecord contains data
        for (int i = 0; i < allNodes.size(); i++) {
            Variable node = allNodes.get(i);
            boolean observed = node.isCategorical() ? isObserved(fullRecordArray, node.valueIndex)
                    : node.valueIndex >= 0 && !MissingValue.isMissing(fullRecordArray[node.valueIndex]);
            if (!observed && !node.isTarget()) {
                return generateMissingResult();
            }
        }
        for (Variable node : unobserved) {
            if (node.isCategorical()) {
                fullRecordArray[node.valueIndex] = random.nextInt(node.getEncoder().getNumOfCategories());
            } else {

                fullRecordArray[node.valueIndex] = random.nextDouble();
            }
        }
        List<double[]> sampleValues = null;
        if(unobserved.size() < allNodes.size()) {
            sampleValues = Sample_MH(unobserved, fullRecordArray);
        } else {
            sampleValues = drawFromPrior(fullRecordArray);
        }
        Map<Tuple2<String, Integer>, Double> outputProbabilities = computePosterProbabilities(sampleValues);
        return fillOutput(outputProbabilities);
    }

    /**
     * Each step proposes new values for all unobserved nodes at once: a uniform category,
     * independent of the current one, for categorical nodes and the current value plus a unit
     * Gaussian step for continuous ones. Both proposals are symmetric, so the candidate is
     * accepted with probability min(1, candidate joint / current joint). Only steps after the
     * first tune are kept, giving exactly draws samples; a rejected step repeats the current
     * state.
     */
    private List<double[]> Sample_MH(List<Variable> unobserved, double[] fullRecordArray) {

        List<double[]> sampleValues = new ArrayList<double[]>(draws);

        // Separate generators per variable and for the acceptance test, each from a fixed seed,
        // make the chain reproducible.
        Random randomU = new Random(seed); // random for u
        Random[] randomVar = new Random[unobserved.size()]; // random for each variable
        for(int r = 0; r < unobserved.size(); r++){
            randomVar[r] = new Random(seed + r);
        }

        int nSteps = draws + tune;
        ScoreRecord fullRecord = new ScoreRecord(fullRecordArray.length);
        for (int i = 0; i < nSteps; i++) {
            double[] candidatesValue = new double[fullRecordArray.length]; // candidates value of the variables
            ArrayUtils.copy(candidatesValue, fullRecordArray);

            for(int k = 0; k < unobserved.size(); k++){ // simulate values for variables
                Variable var = unobserved.get(k);
                if (var.isCategorical()) {
                    int nCat = var.getEncoder().getNumOfCategories();

                    candidatesValue[var.valueIndex] = randomVar[k].nextInt(nCat);
                } else {

                    candidatesValue[var.valueIndex] = fullRecordArray[var.valueIndex] + randomVar[k].nextGaussian();
                }
            }

            // The Record view must be refreshed before each joint probability, because derived
            // variables are read from the Record rather than the array.
            fullRecord = updateFullRecord(fullRecordArray, fullRecord);
            double pre_scoreValue = computeJoinProbability(fullRecordArray, fullRecord);

            fullRecord = updateFullRecord(candidatesValue, fullRecord);
            double cand_scoreValue = computeJoinProbability(candidatesValue, fullRecord);

            // A current joint of 0 makes the rate infinite or NaN; neither is below 1.0, so alfa
            // stays 1 and the candidate is always accepted, moving the chain off a
            // zero-probability state.
            double rate = cand_scoreValue / pre_scoreValue; // acceptation rate

            double alfa = 1.0;
            if (1.0 > rate) {
                alfa = rate;
            }
            double u = randomU.nextDouble();
            if (u < alfa) {
                ArrayUtils.copy(fullRecordArray, candidatesValue);
            }
            if (i >= tune) {
                double[] result = new double[fullRecordArray.length];
                ArrayUtils.copy(result, fullRecordArray);
                sampleValues.add(result);
            }
        }

        return sampleValues;
    }

    /**
     * Forward sampling: each step draws every node in allNodes order from its distribution given
     * the values in fullRecordArray, which is the last kept sample, or the random starting values
     * throughout tuning, rather than the draws made earlier in the same step. A node whose
     * distribution is null keeps 0 in the candidate.
     */
    private List<double[]> drawFromPrior(double[] fullRecordArray) {

        Random[] randomVar = new Random[allNodes.size()]; // random for each variable
        for(int r = 0; r < allNodes.size(); r++){
            randomVar[r] = new Random(seed + r);
        }

        List<double[]> sampleValues = new ArrayList<double[]>(draws);
        int nStep = draws+tune;
        ScoreRecord fullRecords = new ScoreRecord(fullRecordArray.length);
        for (int step = 0; step < nStep; step++) { // run nSteps
            double[] candidatesValue = new double[fullRecordArray.length];
            for (int i = 0; i < allNodes.size(); i++) {
                Variable var = allNodes.get(i);
                String strName = var.getName();
                fullRecords = updateFullRecord(fullRecordArray, fullRecords);
                if (var.isCategorical()) {
                    List<Double> p = getCatigoricalProbabilities(strName, fullRecordArray, fullRecords);
                    if (p != null) {
                        candidatesValue[var.valueIndex] = rCat(p, randomVar[i]); // sampling once for each var
                    }
                } else {
                    double varValue = getVarEncodedValue(strName, fullRecordArray, fullRecords);
                    ContinuousDistributionForBN distributionForBN = getContinuousDistribution(strName, varValue, fullRecordArray, fullRecords);
                    if (distributionForBN != null) {
                        candidatesValue[var.valueIndex] = distributionForBN.generateProposal(fullRecords, 1.0);
                    }
                }
            }

            if (step >= tune) {
                ArrayUtils.copy(fullRecordArray, candidatesValue);
                double[] result = new double[fullRecordArray.length];
                ArrayUtils.copy(result, fullRecordArray);
                sampleValues.add(result);
            }
        }

        return sampleValues;
    }

    /**
     * Inverse-CDF draw: returns the first index whose cumulative probability reaches the uniform
     * value. Example: p = [0.2, 0.5, 0.3] and r = 0.65 pass 0.2 and stop at 0.7, returning 1. When
     * rounding keeps the cumulative sum below r, the last index is returned.
     */
    private double rCat(List<Double> p, Random r) {
        double rValue = r.nextDouble();
        double cutPoint = 0;
        for (int i = 0; i < p.size(); i++) {
            cutPoint += p.get(i);
            if (rValue <= cutPoint) {
                return i;
            }
        }
        return p.size() - 1;
    }

    /**
     * The joint probability is the product of every node's local score or density; it stops at the
     * first exact zero, since the product can no longer change.
     */
    private double computeJoinProbability(double[] fullRecordArray, Record fullRecord) {
        double ret = 1;
        for (int i = 0; i < allNodes.size(); i++) {
            String varName  = allNodes.get(i).getName();
            if (allNodes.get(i).isCategorical()) {
                ret *= getLocalScore(varName, fullRecordArray, fullRecord);
            } else {
                ret *= getContinuousLocalScore(allNodes.get(i), fullRecordArray, fullRecord);
            }
            if (Double.compare(ret, 0) == 0) {
                return ret;
            }
        }
        return ret;
    }

    /**
     * Density of the node's current value under the distribution chosen by its parents, or 0 when
     * no distribution applies.
     */
    protected double getContinuousLocalScore(Variable var, double[] fullDoubleRecords, Record record) {
        double result = 0;
        String strName = var.getName();

        double varValue = getVarEncodedValue(strName, fullDoubleRecords, record);
        ContinuousDistributionForBN distribution = getContinuousDistribution(strName, varValue, fullDoubleRecords, record);
        if(distribution != null) {
            result = distribution.computeProbability(varValue, record);
        } else {
            return result; // return 0 for null distribution
        }
        return result;
    }

    /**
     * Draws a value from the distribution chosen by the node's parents, scaled by
     * adaptive_scale_factor, or returns 0 when no distribution applies.
     */
    protected double getContinuousProposal( Variable var, double[] fullDoubleRecords, Record record, double adaptive_scale_factor) {
        double result = 0;
        String strName = var.getName();

        double varValue = getVarEncodedValue(strName, fullDoubleRecords, record);
        ContinuousDistributionForBN distribution = getContinuousDistribution(strName, varValue, fullDoubleRecords, record);
        if(distribution != null) {
            result = distribution.generateProposal(record, adaptive_scale_factor);
        } else {
            return result; // return 0 for null distribution
        }
        return result;
    }


    /**
     * Categorical targets get the share of samples in each category, with the sampled value
     * truncated to an int; e.g. 21000 of 30000 samples in category 1 give 0.7. Continuous targets
     * store the sample mean under key 0 and the standard deviation under key 1, the layout
     * fillOutput reads.
     */
    private Map<Tuple2<String, Integer>, Double> computePosterProbabilities(List<double[]> allProbabilityRecords) {
        Map<Tuple2<String, Integer>, Double> ret = new HashMap<Tuple2<String, Integer>, Double>();
        for (Variable target : targets) {
            int targetIndex = target.getValueIndex();
            if (target.isCategorical()) {
                int numCat = target.getEncoder().getNumOfCategories();
                double totalCats = 0;
                double[] catProbabilities = new double[numCat];
                for (int i = 0; i < allProbabilityRecords.size(); i++) {
                    double[] record = allProbabilityRecords.get(i);
                    int cat = new Double(record[targetIndex]).intValue();
                    catProbabilities[cat]++;
                }
                for (int cat = 0; cat < numCat; cat++) {
                    totalCats += catProbabilities[cat];
                }
                for (int cat = 0; cat < numCat; cat++) {
                    ret.put(new Tuple2<String, Integer>(target.getName(), cat), catProbabilities[cat] / totalCats);
                }
            } else { // continuous target
                double mean = Avg(allProbabilityRecords, targetIndex);
                ret.put(new Tuple2<String, Integer>(target.getName(), 0), mean);
                double std = StandardDeviation(mean, allProbabilityRecords, targetIndex);
                ret.put(new Tuple2<String, Integer>(target.getName(), 1), std);
            }
        }

        //for test:
        if (log.isDebugEnabled()) {
            try {
                File file = new File("/Users/user/Downloads/New PMML Scoring/BN_Samples");
                if (file.exists())
                    file.delete();
                file.createNewFile();
                FileWriter fileWriter = new FileWriter(file);
                BufferedWriter bw = new BufferedWriter(fileWriter);
                for (int i = 0; i < allProbabilityRecords.size(); i++) {
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < targets.size(); j++) {
                        sb.append(allProbabilityRecords.get(i)[targets.get(j).valueIndex]).append(" ");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    sb.append("\n");
                    bw.write(sb.toString());
                }
                bw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * A regression function forces a Real predicted value. Confidence and per-category probability
     * descriptors are added only for categorical targets under classification, one probability
     * descriptor per decoded category; continuous targets can get a standard error. Also stores
     * the mining function in the function field.
     */
    private void createTargetDiscriptor(List<ScoreResultDescriptor> descriptors, Variable curTarget) {
        Encoder targetEncoder = curTarget.getEncoder();
        VariableStorage targetStorage = curTarget.getStorage();
        String targetName = curTarget.getName();
        if ( settings.isOutputPrediction() || settings.isOutputAll()) {
            MiningFunction function = getFunctionName();
            if ( function == MiningFunction.regression) {
                descriptors.add(new ScoreResultDescriptor( ScoreResultType.PredictedValue, targetName, VariableStorage.Real));
            } else{
                descriptors.add(new ScoreResultDescriptor( ScoreResultType.PredictedValue, targetName, targetStorage));
            }
        }
        if (curTarget.isCategorical()) {
            this.function = getFunctionName();

            if (( settings.isOutputConfidence() || settings.isOutputAll()) && MiningFunction.classification == this.function) {
                descriptors.add(new ScoreResultDescriptor( ScoreResultType.Confidence, targetName, targetStorage));
            }
            if (( settings.isOutputProbability() || settings.isOutputAll()) && MiningFunction.classification == this.function) {
                int count = targetEncoder.getNumOfCategories();
                for ( int i = 0; i < count; i ++) {
                    descriptors.add(new ScoreResultDescriptor( ScoreResultType.Probability, targetName, targetStorage, targetEncoder.decode(i)));
                }
            }
        } else { // continuous target
            if ((settings.isOutputStandardDeviation()) || (settings.isOutputAll()) ) {
                descriptors.add(new ScoreResultDescriptor( ScoreResultType.StandardError, targetName, VariableStorage.Real));
            }
        }
    }

    /**
     * Only non-negative entries of inputRecord constrain the match; -1 and NaN both fail the >= 0
     * test, so unobserved inputs and other targets are summed over. Arrays of different lengths
     * never match.
     */
    private boolean isMatchRecord(double[] record, double[] inputRecord) {
        if (record.length != inputRecord.length) {
            return false;
        }
        for (int i = 0; i < record.length; i++) {
            if (inputRecord[i] >= 0 && record[i] != inputRecord[i]) {
                return false;
            }
        }
        return true;

    }

    /**
     * Multiplies the row count by numCats: existing rows take category 0 in place, and each
     * further block of sizeOri rows is a copy of row i % sizeOri with the next category. Example:
     * 2 rows and 3 categories give rows 0-1 with 0, rows 2-3 with 1 and rows 4-5 with 2. numCats
     * of 0 leaves the list unchanged.
     */
    private void updateRecord(List<double[]> records, int numCats, int updateNodeIndex) {
        int sizeOri = records.size();
        int size = sizeOri * numCats;
        for (int cat = 0; cat < numCats; cat++) {
            int begin = cat * sizeOri;
            int end = (cat + 1) * sizeOri;

            for (int i = begin; i < end; i++) {
                if (i < sizeOri) { // alread exist , apply new observer
                    double[] record = records.get(i);
                    record[updateNodeIndex] = cat;
                } else { // copy a record then apply new observer
                    double[] record = records.get(i%sizeOri);
                    double[] newRecord = new double[record.length];
                    ArrayUtils.copy(newRecord, record);
                    newRecord[updateNodeIndex] = cat;
                    records.add(newRecord);
                }
            }
        }
    }

    protected List<String> getChildren(String name) {
        // Children are the neighbours whose arc is marked pointto in this node's adjacency map; a
        // node with no map gets an empty list.
        Map<String, ArcOrient> adjTable = (Map) linkSource.getAdjTable().get(name);
        List<String> children = new ArrayList<String>();
        if (adjTable != null) {
            Set<Map.Entry<String, ArcOrient>> entries = adjTable.entrySet();
            for (Map.Entry<String, ArcOrient> entry : entries) {
                if (entry.getValue() == ArcOrient.pointto) {
                    children.add(entry.getKey());
                }
            }
        }
        return children;
    }

    boolean isObserved(double[] record, Variable var) {
        int index = var.getValueIndex();
        return isObserved(record, index);
    }

    /**
     * A negative index or a negative value (the -1 marker) counts as unobserved, and NaN fails the
     * comparison too.
     */
    boolean isObserved(double[] record, int varIndex) {
        if (varIndex >= 0 && record[varIndex] >= 0) {
            return true;
        }
        return false;
    }

    protected List<Variable> getParentsVar(Variable var, BaseModel model) {
        // Parent variables come from the conditional tables' parent map; the raw cast makes the
        // element type unchecked.
        return (List) conTables.getParentVarTable(model).get(var);
    }

    @Override
    protected int getInputIndex(String strName) {
        Variable var = getVar(strName);
        if (var != null) {
            return var.getValueIndex();
        }
        return -1;
    }

    /**
     * Plain variables are read from the array by their value index, giving NaN when the index is
     * outside the array. Derived variables are computed from the Record and encoded, so they yield
     * NaN when no Record is passed (as in exact inference) or when there is no value or encoder.
     */
    private double getVarEncodedValue( String varName, double[] fullRecordArray, Record fullRecord) {
        Variable var = getVar(varName);
        // some processing for derived fields,
        //  since getting value for derived field is not so straight forward
        if(!var.isDerived())    // if not derived
        {
            int varIndex = getInputIndex(varName);
            if(varIndex >= 0 && varIndex < fullRecordArray.length && fullRecordArray[varIndex] != Double.NaN) {
                return fullRecordArray[varIndex];
            } else {
                return Double.NaN;
            }
        }
        else{
            if(fullRecord != null){
                DataVal val = ((TransformVar) var).getValue(fullRecord);
                if(val != null && var.getEncoder() != null) {
                    return var.getEncoder().encode(val);
                }
            }
        }
        return Double.NaN;
    }

    /**
     * Refreshes the same ScoreRecord in place: categorical nodes are stored as their decoded value
     * after rounding to the nearest category, others as the raw double.
     */
    private ScoreRecord updateFullRecord(double[] fullRecordArray, ScoreRecord fullRecord) {
        for (int i = 0; i < allNodes.size(); i++) {
            Variable var = allNodes.get(i);
            Encoder encoder = var.getEncoder();
            int varIndex = var.getValueIndex();
            if (encoder != null && encoder instanceof CategoricalEncoder) {
                DataVal val = var.getEncoder().decode((int)(fullRecordArray[varIndex]+0.5));
                fullRecord.setField(varIndex, val);
            } else {
                fullRecord.setField(varIndex, fullRecordArray[varIndex]);
            }
        }
        return fullRecord;
    }

    /**
     * Mean over non-missing entries at index; NaN when every entry is missing or the list is
     * empty.
     */
    private double Avg(List<double[]> allProbabilRecords, int index) {
        double sum = 0;
        int count = 0;
        for(double[] value : allProbabilRecords) {
            if(!MissingValue.isMissing(value[index])) {
                sum += value[index];
                count++;
            }
        }
        if(count != 0) {
            return sum/count;
        } else {
            return Double.NaN;
        }
    }

    /**
     * Scaled sum of squares: scale holds the largest deviation seen and ssq the sum of (deviation
     * / scale)^2, rescaled when a larger deviation arrives, so squaring cannot overflow. Zero
     * deviations add nothing but are still counted. Example: values 1 and 3 with mean 2 give scale
     * 1, ssq 2, and sd = 1 * sqrt(2 / 1) = 1.414. Fewer than two values give NaN.
     */
    private static double StandardDeviation(double mean, List<double[]> allProbabilRecords, int index) {
        if(MissingValue.isMissing(mean) ) {
            return Double.NaN;
        }
        double scale = 0;
        int count = 0;
        double abs = 0;
        double work = 0;
        double ssq = 0;
        double sd = 0;
        for(double[] value : allProbabilRecords) {
            if(!(MissingValue.isMissing(value[index])) ) {
                count++;
                abs = Math.abs(value[index] - mean);
                if (abs != 0) {
                    if (scale < abs) {
                        work = scale / abs;
                        ssq = 1 + ssq * work * work;
                        scale = abs;
                    } else {
                        work = abs / scale;
                        ssq += work * work;
                    }
                }
            }
        }
        if (count > 1.0) {
            ssq /= (count - 1);
            sd = scale * Math.sqrt(ssq);
        } else {
            sd = Double.NaN;
        }
        return sd;
    }

    /**
     * Every variable must be categorical and the product of category counts over all nodes must
     * not exceed threshold. Example: 20 binary nodes give 1048576 and pass, while 21 give 2097152
     * and fall back to sampling.
     */
    private boolean canExactInference() {
        for (Variable var : varList) {
            if (!var.isCategorical()) {
                return false;
            }
        }
        double totalCategory = 1;
        for (Variable node : allNodes) {
            totalCategory *= node.getEncoder().getNumOfCategories();
        }
        if (totalCategory > threshold) {
            return false;
        }
        return true;
    }

    /**
     * Adds logs of uniform draws until the sum falls below -lambda and returns the number of draws
     * minus one, since x starts at -1.
     */
    private int  randomPossion(double lambda)
    {
        Double x=-1.0D;
        double log1=0.0D;
        double log2=-lambda;
        do
        {
            double u = random.nextDouble();
            log1+=Math.log(u);
            Double d=x;
            x=x+1.0D;
        }
        while(log1 >= log2);
        return x.intValue();
    }

    /**
     * Twelve uniforms on [0, 1) have mean 6 and variance 1, so subtracting 6 approximates a
     * standard normal, which is then scaled and shifted; Math.random is not tied to seed.
     */
    private double getNormalDistritution(double mean, double stdDev) {
        double sum=0;
        for(int i=0;i<12;i++)
            sum+=Math.random();
        sum-=6;
        return mean+sum*stdDev;
    }
}
