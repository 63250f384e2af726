/*
 * Ranks a group of sibling Naive Bayes models for one input record and returns the top model names
 * with adjusted scores as the prediction. score asks every model in allModels for a probability
 * and wraps each in a SelfLearningModelDescriptor. postProcessSelfLearningResult then reads the
 * settings once and adjusts each score through reliability, randomization and user preference. It
 * then splits models into always-included and ordinary lists, sorts them and writes up to
 * fnMaxPredictions name/score pairs into outputRecords. getPossibleResultDescriptors lays out one
 * prediction slot and one confidence slot per rank, and outputSLScoreResults fills the record in
 * that same order.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.datarecord.Record;
import com.qualara.math.random.MCRandomTwister;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelfLearningModel extends NaiveBayesBaseModel {

    /**
     * Machine epsilon for double; an ordinary model whose final score is at or below it counts as
     * zero and is dropped.
     */
    private static final double DBL_EPSILON = 2.2204460492503131e-016;
    /**
     * Sibling models scored on every call; setAllModels must run before score, which dereferences
     * this list directly.
     */
    private List<SelfLearningModel> allModels; // all self learning models in the MiningModel that consists of the self
                                               // learning models
    private double assessMeanValue;
    /**
     * Goes into this model's descriptor as stdDevPerformance, which calModelRelibability uses as
     * the trained-sample weight.
     */
    private double assessStdDevValue;

    // PMML element <StatisticSettings>
    private double fdSLRandomization; // randomization
    /**
     * Used only once, in initializeSelfLearningSettings, to seed fRandomGenerator.
     */
    private int fnSLRandomSeed; // random seed
    private MCRandomTwister fRandomGenerator;
    /**
     * True sorts scores from high to low; it stays false (ascending) unless the sort setting is
     * exactly descending.
     */
    private boolean fbSLSortDescending;

    // PMML element <TargetFields>
    private List<Tuple2<String, Double>> fvPreferenceOfTarget = new ArrayList<>(); // Preference
    /**
     * Filled together with fvPreferenceOfTarget from the same settings triples, so both lists hold
     * one entry per field in the same order; lookups take the first entry whose name matches.
     */
    private List<Tuple2<String, Boolean>> fvAlwaysIncludeOfTarget = new ArrayList<>(); // AlwaysIncludes

    // PMML element <StatisticSettings>
    private boolean fbSLReliability;

    // PMML element <OtherStatisticSettings>
    private int fnMaxPredictions;

    // PMML all elements
    private double fdMaxPreperenceofTarget = 1;

    // recode predict and probability self learning result
    private ScoreRecord outputRecords = null;
    /**
     * Target whose name and storage the outputs use; null means the base target field is used
     * instead.
     */
    private Variable selfLearningTarget = null;
    /**
     * Set after the first score call so the settings are read only once.
     */
    private boolean initialized = false;

    /**
     * Records that the self learning target lookup has run, since a null selfLearningTarget alone
     * cannot tell "not looked up" from "not found".
     */
    private boolean isGetSelfLearningTarget = false;

    public SelfLearningModel(String modelName,
            double threshold,
            MiningFunction function,
            String algorithmName,
            ScoreModel parent) {
        super(modelName, threshold, function, algorithmName, parent);
    }

    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        int fNumOfModels = allModels.size(); // it is equal to the number of the self learning model
        List<SelfLearningModelDescriptor> modelInfos = new ArrayList<>(fNumOfModels);
        for (int m = 0; m < fNumOfModels; m++) {
            SelfLearningModel model = allModels.get(m);
            // Pre-set to -1, so a model that writes nothing leaves -1; the value becomes the
            // descriptor's second-category probability alongside that model's assessment
            // statistics.
            List<Double> prob = new ArrayList<>(1);
            prob.add(-1d);
            getScoreFromModel(inputRecord, prob, m, isEncoded);
            SelfLearningModelDescriptor desc = new SelfLearningModelDescriptor(allModels.get(m).getModelName(),
                    prob.get(0), model.getAssessMeanValue(), model.getAssessStdDevValue());
            modelInfos.add(desc);
        }

        postProcessSelfLearningResult(modelInfos);
        // With an empty allModels nothing is rebuilt, so this is null on the first call or else
        // the record from the previous call.
        return outputRecords;
    }

    private void postProcessSelfLearningResult(List<SelfLearningModelDescriptor> modelInfos) {
        // Settings are read lazily on the first score call, not in the constructor or finishSetup.
        if (!initialized) {
            initializeSelfLearningSettings();
            initialized = true;
        }

        int fNumOfModels = modelInfos.size();
        if (fNumOfModels > 0) {

            String[] vModelNames = getAllModelNames();
            alignSelfLearningModels(vModelNames, modelInfos);

            List<Tuple2<Double, String>> vModelScores = new ArrayList<>();
            List<Tuple2<Double, String>> vModelManSels = new ArrayList<>();

            for (int i = 0; i < fNumOfModels; i++) {
                SelfLearningModelDescriptor modelInfo = modelInfos.get(i);
                String sModelInfoName = modelInfo.getModelName();
                double dOneModelScore = modelInfo.getSecondCatProb();
                double dStdDevPerformance = modelInfo.getStdDevPerformance();

                // Order matters: reliability first pulls the raw probability toward 0.5,
                // randomization then blends in noise, and the preference weight scales the result
                // last, so a preference of 0 zeroes the score whatever the earlier steps gave.
                dOneModelScore = calModelRelibability(dStdDevPerformance, dOneModelScore);
                dOneModelScore = calModelRandomScore(dOneModelScore);
                dOneModelScore = calModelUserScore(sModelInfoName, dOneModelScore);
                calModelMandatorySelection(sModelInfoName, dOneModelScore, vModelScores, vModelManSels);
            }

            // Always-included models end up ahead of the others; the pairs are then flipped to
            // name-first for output.
            doSortForScoresOfModels(vModelScores, vModelManSels);
            List<Tuple2<String, Double>> vModelAdjustedScores = new ArrayList<>();
            calAdjustedScoresOfModels(vModelManSels, vModelAdjustedScores);
            outputSLScoreResults(vModelAdjustedScores);
        }
    }

    private boolean initializeSelfLearningSettings() {
        // StatisticSettings
        fnMaxPredictions = settings.getMaxPredictions();
        fdSLRandomization = settings.getFdSLRandomization();
        fnSLRandomSeed = settings.getFnSLRandomSeed();
        // One generator per model instance, seeded once, so its random stream continues across
        // score calls rather than restarting each time.
        fRandomGenerator = new MCRandomTwister(fnSLRandomSeed);
        String sSortEnum = settings.getSelflearningSort();
        // Any other value leaves fbSLSortDescending unchanged.
        if ("descending".equals(sSortEnum)) {
            fbSLSortDescending = true;
        } else if ("ascending".equals(sSortEnum)) {
            fbSLSortDescending = false;
        }

        // <TargetFields>
        List<String> vSLPrefTargetFields = settings.getSelflearningTargetFields();
        if (null != vSLPrefTargetFields && !vSLPrefTargetFields.isEmpty()) {
            // The list is read as flat triples of field name, preference and always-include flag;
            // e.g. [A, 2.0, true, B, 0.5, false] gives A a preference of 2.0 with forced inclusion
            // and B 0.5 without, and a trailing incomplete triple is ignored by the integer
            // division.
            int ntargets = vSLPrefTargetFields.size() / 3;
            for (int i = 0; i < ntargets; i++) {
                String sField = vSLPrefTargetFields.get(i * 3);
                double dPref = 0.0;
                String sPref = vSLPrefTargetFields.get(i * 3 + 1);
                // A preference that is not a number throws NumberFormatException out of score, and
                // initialized stays false.
                dPref = Double.valueOf(sPref).doubleValue();

                fvPreferenceOfTarget.add(new Tuple2<>(sField, dPref));

                String sAlways = vSLPrefTargetFields.get(i * 3 + 2);
                // Only the exact lowercase string true counts as always-include.
                if ("true".equals(sAlways)) {
                    fvAlwaysIncludeOfTarget.add(new Tuple2<>(sField, true));
                } else {
                    fvAlwaysIncludeOfTarget.add(new Tuple2<>(sField, false));
                }
            }
        }

        // StatisticSettings
        fbSLReliability = settings.getSelflearningReliability();

        return true;
    }

    private void outputSLScoreResults(List<Tuple2<String, Double>> vModelAdjustScores) {
        int nSLModels = vModelAdjustScores.size();
        int outputRecordsIndex = 0;

        // At most fnMaxPredictions ranks are written; e.g. 5 models with a maximum of 3 gives 3.
        int predictionNum = Math.min(nSLModels, fnMaxPredictions);
        // A new record is created on each call, sized to the desired descriptors, and slots are
        // filled rank by rank with the prediction before the confidence, matching the layout from
        // getPossibleResultDescriptors.
        outputRecords = new ScoreRecord(desiredDescriptors.size());

        Variable realTarget = target;
        if (null != selfLearningTarget) {
            realTarget = selfLearningTarget;
        }

        for (int i = 0; i < predictionNum; i++) {
            if (isOutput(realTarget, ScoreResultType.PredictedValue)) {
                // The predicted value is the model name, converted into the target variable's
                // storage type.
                String dPredValue = vModelAdjustScores.get(i).first;
                outputRecords.setField(outputRecordsIndex++,
                        ScoreUtils.makeDataValFromString(realTarget.getStorage(), dPredValue));
            }

            if (isOutput(realTarget, ScoreResultType.Confidence)) {
                outputRecords.setField(outputRecordsIndex++, vModelAdjustScores.get(i).second.doubleValue());
            }
        }
    }

    /**
     * True if any result descriptor names this target and has this result type.
     */
    private boolean isOutput(Variable target, ScoreResultType type) {
        boolean isExist = false;
        List<ScoreResultDescriptor> descriptors = getResultDescriptors();
        for (ScoreResultDescriptor descriptor : descriptors) {
            if (target.getName().equals(descriptor.getTarget()) && descriptor.getResultType() == type) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Flips each (score, name) pair to (name, score), keeping the ranking order.
     */
    private void calAdjustedScoresOfModels(List<Tuple2<Double, String>> vModelMandSels,
            List<Tuple2<String, Double>> vModelAdjustScores) {
        for (int i = 0; i < vModelMandSels.size(); i++) {
            vModelAdjustScores.add(new Tuple2<>(vModelMandSels.get(i).second, vModelMandSels.get(i).first));
        }
    }

    /**
     * Sorts in place by score only; Collections.sort is stable, so equal scores keep their current
     * relative order.
     */
    private void sortVModelScores(List<Tuple2<Double, String>> vModelScores, boolean descending) {
        Collections.sort(vModelScores, new Comparator<Tuple2<Double, String>>() {
            @Override
            public int compare(Tuple2<Double, String> o1, Tuple2<Double, String> o2) {
                int cmp = Double.compare(o1.first, o2.first);
                return descending ? -cmp : cmp;
            }
        });
    }

    /**
     * Sorts the ordinary models, appends them after the always-included ones, and may re-sort the
     * head of the combined list.
     */
    private void doSortForScoresOfModels(List<Tuple2<Double, String>> vModelScores,
            List<Tuple2<Double, String>> vModelMandSels) {
        sortVModelScores(vModelScores, fbSLSortDescending);

        // put the mandatory selected model to the first ones, and then the other ones
        int nAwlaysIncludes = vModelMandSels.size();
        vModelMandSels.addAll(vModelScores);

        // If the prediction count does not exceed the always-included count, those models stay in
        // the order they were scored and no re-sort happens.
        int nPredictionNum = fnMaxPredictions;
        // When more predictions are requested than there are always-included models, the output
        // slots (the always-included models and the best others after them) are sorted again.
        if (nPredictionNum > nAwlaysIncludes) {
            // E.g. 2 always-included models, a maximum of 3 and descending ordinary scores [0.9,
            // 0.4] give [m1, m2, 0.9, 0.4]; only the first 3 are re-sorted, so 0.9 can move ahead
            // of a mandatory model while 0.4 stays outside the range.
            int nSortRange = vModelMandSels.size();
            if (nPredictionNum < nSortRange) {
                nSortRange = nPredictionNum;
            }
            // Sorting the subList view reorders the backing list in place.
            sortVModelScores(vModelMandSels.subList(0, nSortRange), fbSLSortDescending);
        }
    }

    private void calModelMandatorySelection(String sModelName, double dOneModelScore,
            List<Tuple2<Double, String>> vModelUserScores, List<Tuple2<Double, String>> vModelMandatorySels) {
        // A model with an empty name is added to neither list.
        if (!sModelName.isEmpty()) {
            boolean bMandatorySel = false;
            boolean bfind = false;
            for (int i = 0; (!bfind) && (i < fvAlwaysIncludeOfTarget.size()); i++) {
                if (sModelName.equals(fvAlwaysIncludeOfTarget.get(i).first)) {
                    bMandatorySel = fvAlwaysIncludeOfTarget.get(i).second;
                    bfind = true;
                }
            }

            // A model flagged always-include is kept whatever its score; a listed non-mandatory
            // model and an unlisted one are kept only when the score exceeds DBL_EPSILON.
            if (bfind) {
                if (bMandatorySel) {
                    vModelMandatorySels.add(new Tuple2<>(dOneModelScore, sModelName));
                } else {
                    if (dOneModelScore > SelfLearningModel.DBL_EPSILON) { // score is not zero
                        vModelUserScores.add(new Tuple2<>(dOneModelScore, sModelName));
                    }
                }
            } else {
                if (dOneModelScore > SelfLearningModel.DBL_EPSILON) { // score is not zero
                    vModelUserScores.add(new Tuple2<>(dOneModelScore, sModelName));
                }
            }
        }
    }

    // user preference algorithm
    private double calModelUserScore(String sModelName, double dOneModelScore) {
        if (!sModelName.isEmpty()) {
            double dUserScore = 0.0;

            boolean bfind = false;
            for (int i = 0; (!bfind) && (i < fvPreferenceOfTarget.size()); i++) {
                if (fvPreferenceOfTarget.get(i).first.equals(sModelName)) {
                    dUserScore = fvPreferenceOfTarget.get(i).second;
                    bfind = true;
                }
            }

            if (bfind) {
                // The score is multiplied by the field's preference and divided by
                // fdMaxPreperenceofTarget, which stays 1 here; e.g. score 0.6 with preference 0.5
                // gives 0.3, and an unlisted model acts as preference 1.
                dOneModelScore = dOneModelScore * dUserScore / fdMaxPreperenceofTarget;
            } else {
                dOneModelScore /= fdMaxPreperenceofTarget;
            }
        }

        return dOneModelScore;
    }

    // randomization
    private double calModelRandomScore(double dOneModelScore) {
        // One draw per model per call, so the generator advances even when fdSLRandomization is 0.
        double dRandScore = fRandomGenerator.getRealClosed();

        // Linear blend: randomization 0 keeps the score and 1 replaces it with the draw; e.g. draw
        // 0.2, randomization 0.2 and score 0.8 give 0.04 + 0.64 = 0.68.
        dOneModelScore = dRandScore * fdSLRandomization + (1 - fdSLRandomization) * dOneModelScore;

        return dOneModelScore;
    }

    // reliability
    private double calModelRelibability(double dStdDevPerformance, double dOneModelScore) {
        if (fbSLReliability) {
            // The std-dev value serves as the trained-sample count, weighed against a fixed 500
            // empirical samples that pull the score toward 0.5; e.g. score 0.9 with 500 gives 0.45
            // + 0.25 = 0.7, and a count of 0 gives exactly 0.5.
            double numTrained = dStdDevPerformance;
            double numEmpirical = 500;

            dOneModelScore = (dOneModelScore * numTrained / (numTrained + numEmpirical))
                    + (0.5 * numEmpirical / (numTrained + numEmpirical));
        }

        return dOneModelScore;
    }

    private void alignSelfLearningModels(String[] sSLModelNames, List<SelfLearningModelDescriptor> vSLModelInfos) {
        // if the number of input tasks is different from that of output tasks, add the lost
        // to the last of output task list
        if (sSLModelNames.length != 0 && vSLModelInfos.size() != 0) {
            List<String> nameTable = new ArrayList<>();

            for (int i = 0; i < vSLModelInfos.size(); i++) {
                nameTable.add(vSLModelInfos.get(i).getModelName());
            }

            // Placeholder with mean 0.5, stddev 0 and probability 0, so with reliability on its
            // score becomes exactly 0.5 before randomization.
            SelfLearningModelDescriptor emptyModel = new SelfLearningModelDescriptor();
            emptyModel.setMeanPerformance(0.5);
            emptyModel.setStdDevPerformance(0.0);

            for (int i = 0; i < sSLModelNames.length; i++) {
                if (nameTable.indexOf(sSLModelNames[i]) == (nameTable.size() - 1)) {
                    emptyModel.setModelName(sSLModelNames[i]);
                    emptyModel.setSecondCatProb(0.0);
                    vSLModelInfos.add(emptyModel);
                }
            }
        }
    }

    /**
     * Names come back in allModels order, the same order score builds the descriptors in.
     */
    private String[] getAllModelNames() {
        int modelSize = allModels.size();
        String[] allModelNames = new String[modelSize];
        for (int i = 0; i < modelSize; i++) {
            allModelNames[i] = allModels.get(i).getModelName();
        }
        return allModelNames;
    }

    /**
     * The model writes its probability into the first element of prob, which score reads back
     * after this returns.
     */
    private void getScoreFromModel(Record inputRecord, List<Double> prob, int modelIndex, boolean isEncoded) {
        NaiveBayesBaseModel model = allModels.get(modelIndex);
        model.score(inputRecord, isEncoded, prob);
    }

    @Override
    public boolean finishSetup() {
        // Returns exactly what the base setup returns.
        if (super.finishSetup()) {
            return true;
        }

        return false;
    }

    /**
     * Returns the first variable whose extension info contains the marker isSelfLearningTarget, or
     * null so the base target is used.
     */
    private Variable getSelfLearningTarget() {
        for (Variable var : varList) {
            if (var.getExtensionInfo().contains("isSelfLearningTarget")) {
                return var;
            }
        }

        // Naive Bayes default Target Field
        return null;
    }

    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        // A non-null list from the base class is returned as is; only a null result leads to
        // building the self-learning layout.
        scoreResultDescriptors = super.getPossibleResultDescriptors();

        if (null == scoreResultDescriptors) {
            scoreResultDescriptors = new ArrayList<>();
            VariableStorage targetStorage = target.getStorage();
            int index = 0;
            int predictionNum = 0;
            // Before setAllModels runs, one rank is laid out; afterwards the rank count matches
            // outputSLScoreResults, min(model count, max predictions).
            if (null == allModels) {
                predictionNum = 1;
            } else {
                predictionNum = Math.min(allModels.size(), settings.getMaxPredictions());
            }

            if (!isGetSelfLearningTarget) {
                selfLearningTarget = getSelfLearningTarget();
                isGetSelfLearningTarget = true;
            }

            for (int i = 0; i < predictionNum; i++) {
                if (settings.isOutputPrediction() || settings.isOutputAll()) {
                    ScoreResultDescriptor scoreResultDescriptor = null;
                    if (null == selfLearningTarget) {
                        scoreResultDescriptor = new ScoreResultDescriptor(
                                ScoreResultType.PredictedValue, target.getName(), targetStorage);
                    } else {
                        scoreResultDescriptor = new ScoreResultDescriptor(
                                ScoreResultType.PredictedValue, selfLearningTarget.getName(),
                                selfLearningTarget.getStorage());
                    }

                    scoreResultDescriptor.setTag("selflearning_prediction");
                    // Group is the 1-based rank and index runs across all slots; e.g. both outputs
                    // for 2 ranks give indexes 0 to 3 in groups 1, 1, 2, 2.
                    scoreResultDescriptor.setGroup((i + 1) + "");
                    scoreResultDescriptor.setIndex(index++);
                    scoreResultDescriptors.add(scoreResultDescriptor);
                }

                // Confidence slots exist only for classification models.
                if ((settings.isOutputConfidence() || settings.isOutputAll())
                        && (MiningFunction.classification == functionName)) {

                    ScoreResultDescriptor scoreResultDescriptor = null;
                    if (null == selfLearningTarget) {
                        scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence,
                                target.getName(), targetStorage);
                    } else {
                        scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence,
                                selfLearningTarget.getName(), selfLearningTarget.getStorage());
                    }

                    scoreResultDescriptor.setTag("selflearning_confidence");
                    scoreResultDescriptor.setGroup((i + 1) + "");
                    scoreResultDescriptor.setIndex(index++);
                    scoreResultDescriptors.add(scoreResultDescriptor);
                }
            }

        }

        return scoreResultDescriptors;
    }

    @Override
    public String getSubType() {
        return "SELF_LEARNING";
    }

    public void setAllModels(List<SelfLearningModel> allModels) {
        this.allModels = allModels;
    }

    public double getAssessMeanValue() {
        return assessMeanValue;
    }

    public void setAssessMeanValue(double assessMeanValue) {
        this.assessMeanValue = assessMeanValue;
    }

    public double getAssessStdDevValue() {
        return assessStdDevValue;
    }

    public void setAssessStdDevValue(double assessStdDevValue) {
        this.assessStdDevValue = assessStdDevValue;
    }
}
