/*
 * Holds the shared setup for an ensemble model: which positions in a member model's output carry
 * the prediction, confidence, standard error and probabilities, plus the encoded input record that
 * scorers read. finishSetup fixes this model's own descriptors, then calls matchIndexes, which
 * reads the member model from getBaseModel and fills the index fields and probCatIndexes. Scorers
 * then use the getters to pick values out of each member's OutputRecord. The static
 * getPossibleResultDescriptors derives outputs from the target type and the output settings.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.cluster.ClusteringModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Mining model
 */
public class MiningModel extends BaseModel {

    protected boolean isScorable = false;
    protected EncodedRecord encodedRecord;
    protected double[] predictors;
    protected VarList inputVarList = null;
    protected List<ScoreResultDescriptor> baseModelDescriptors;
    protected List<OutputRecord> baseModelOutputs = new ArrayList<OutputRecord>();
    protected List<Double> baseModelWeights = new ArrayList<Double>();
    /**
     * Each index stays -1 until matchIndexes finds a matching descriptor, so -1 means the member
     * model does not give that result.
     */
    protected int predicateIndex = -1;
    protected int confidenceIndex = -1;
    protected int probabilityIndex = -1;
    protected int stdIndex = -1;
    protected String activeModelId = null;

    /**
     * Maps each category to its position in a member output; the LinkedHashMap keeps descriptor
     * order, which sets the order in which scorers visit categories.
     */
    protected Map<DataVal, Integer> probCatIndexes = new LinkedHashMap<DataVal, Integer>();

    /**
     * Always throws here, and matchIndexes calls it, so finishSetup can only succeed in a subclass
     * that overrides this to return its member model.
     */
    public BaseModel getBaseModel() {
        throw new ACException(ACMessages.INTERNAL_ERROR);
    }

    /**
     * Scans the member's descriptors in order, with i as the output position; when several
     * descriptors share a type, the last one sets the index.
     */
    protected void matchIndexes() {
        int i = 0;
        BaseModel baseModel = getBaseModel();
        List<ScoreResultDescriptor> descriptors = baseModel.getResultDescriptors();
        for (ScoreResultDescriptor desc : descriptors) {
            DataVal catVal = (DataVal) desc.getCategory();
            if (desc.getResultType() == ScoreResultType.PredictedValue)
                predicateIndex = i;

            if (desc.getResultType() == ScoreResultType.Confidence)
                confidenceIndex = i;

            if (desc.getResultType() == ScoreResultType.StandardError)
                stdIndex = i;

            if (desc.getResultType() == ScoreResultType.Probability) {

                if (desc.getCategory() != null) {
                    probCatIndexes.put(catVal, i);
                } else {
                    probabilityIndex = i;
                }

            }
            // For a clustering member the cluster id counts as the prediction, and every cluster
            // label is mapped to the same affinity descriptor position, so all labels share one
            // index.
            if (baseModel instanceof ClusteringModel) {
                if (desc.getResultType() == ScoreResultType.ClusterId) {
                    predicateIndex = i;
                }

                if (desc.getResultType() == ScoreResultType.ClusterAffinity) {
                    String[] clusterLabels = ((ClusteringModel) baseModel).getClusterLabels();
                    for (int index = 0; index < clusterLabels.length; index++) {
                        String label = clusterLabels[index];
                        probCatIndexes.put(new StringVal(label), i);
                    }
                }

            }
            i++;
        }

        // Without an uncategorized probability from the member, positions continue past the
        // member's descriptors through this model's own desired descriptors. For example, with 3
        // member descriptors and such a probability second in the desired list, the index becomes
        // 4.
        if (probabilityIndex == -1) {
            for (ScoreResultDescriptor desc : desiredDescriptors) {
                if (desc.getResultType() == ScoreResultType.Probability && desc.getCategory() == null) {
                    probabilityIndex = i;
                }
                i++;
            }
        }
    }

    public MiningModel(String modelName, MiningFunction functionName,
                       String algorithmName, boolean isScorable, ScoreModel parent) {
        super(parent);

        setModelName(modelName);
        setFunctionName(functionName);
        setAlgorithmName(algorithmName);
        this.isScorable = isScorable;

    }

    public boolean getScorable() {
        return isScorable;
    }

    public void setScorable(boolean isScorable) {
        this.isScorable = isScorable;
    }

    @Override
    public String toString() {
        return "MiningModel [isScorable=" + isScorable + "]";
    }

    public MultipleModelMethod getMultipleModelMethod() {
        return MultipleModelMethod.unknown;
    }

    /**
     * A continuous target yields only the predicted value. Any other target may also get a
     * confidence tagged "confidence", an overall probability, and one probability per category
     * from getCategories, each only when its setting or output-all is on.
     */
    public static List<ScoreResultDescriptor> getPossibleResultDescriptors(MiningModel model) {
        List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
        Variable target = model.getTarget();
        if (model.getSettings().isOutputPrediction() || model.getSettings().isOutputAll())
            result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target.getStorage()));
        if (!target.isContinuous()) {
            if (model.getSettings().isOutputConfidence() || model.getSettings().isOutputAll()) {
                ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(
                        ScoreResultType.Confidence, target.getName(), target.getStorage());
                scoreResultDescriptor.setTag("confidence");
                result.add(scoreResultDescriptor);
            }

            if (model.getSettings().isOutputProbability() || model.getSettings().isOutputAll()) {
                result.add(new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage()));
            }

            if (model.getSettings().isOutputProbabilityCategory() || model.getSettings().isOutputAll()) {
                for (int i = 0; i < model.getCategories().length; i++) {
                    result.add(new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage(), (DataVal) model.getCategories()[i]));
                }
            }
        }

        return result;
    }

    @Override
    public boolean finishSetup() {
        super.finishSetup();
        // the descriptors this model gives, which matchIndexes reads after its base model's
        desiredDescriptors = getResultDescriptors();
        matchIndexes();
        // Each possible predictor is marked as an input before the encoded record is built over
        // them.
        for (Variable var : getPossiblePredictors()) {
            var.setRole(VariableRole.Input);
        }
        // Missing and outlier handling is turned off on the handler that the encoded record
        // receives.
        missingOutlierHandler.setHandleMissing(false).setHandleOutlier(false);
        encodedRecord = new EncodedRecord(getPossiblePredictors(), missingOutlierHandler);
        return true;
    }

    @Override
    public ModelType getType() {
        return ModelType.MiningModel;
    }

    public MiningModelType getMiningModelType() {
        return MiningModelType.unknown;
    }

    public String getMiningModelId() {
        return "MiningModel";
    }

    @Override
    public String getSubType() {
        return ModelType.MiningModel.toString();
    }

    public EncodedRecord getEncodedRecord() {
        return encodedRecord;
    }

    public void setEncodedRecord(EncodedRecord encodedRecord) {
        this.encodedRecord = encodedRecord;
    }

    public int getPredicateIndex() {
        return predicateIndex;
    }

    public int getConfidenceIndex() {
        return confidenceIndex;
    }

    public int getProbabilityIndex() {
        return probabilityIndex;
    }

    public int getStdIndex() {
        return stdIndex;
    }

    public Map<DataVal, Integer> getProbCatIndexes() {
        return probCatIndexes;
    }

    public String getActiveModelId() {
        return activeModelId;
    }

    public void setActiveModelId(String activeModelId) {
        this.activeModelId = activeModelId;
    }

}
