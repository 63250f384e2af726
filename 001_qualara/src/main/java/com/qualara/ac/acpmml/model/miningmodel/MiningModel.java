/*
 * Holds the layout of a base model's result fields for use by the scorers that combine segment
 * outputs. During finishSetup, matchIndexes walks the base model's result descriptors in order and
 * records the position of the predicted value, confidence, standard error and overall probability.
 * It also maps each category value to the position of its probability field. Scorers then read
 * base OutputRecords at these positions. This class's getBaseModel throws, so this setup works
 * only in subclasses that override it. clone carries the indexes over and gives the copy its own
 * category map.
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
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MiningModel extends BaseModel implements Cloneable {

	/**
	 * Throws an internal error here. matchIndexes, and so finishSetup, need a subclass to return
	 * the real base model.
	 */
	public BaseModel getBaseModel() {
		throw new ACException(ACMessages.INTERNAL_ERROR);
	}

	/**
	 * i is the position of each descriptor in the base model's result list. That position is the
	 * field index the scorers pass to getField. When several descriptors share a type, the last
	 * one sets the index.
	 */
	protected void matchIndexes() {
		int i = 0;
		BaseModel baseModel = getBaseModel();

		List<ScoreResultDescriptor> descriptors = baseModel.getResultDescriptors();
		for (ScoreResultDescriptor desc : descriptors) {
			DataVal catVal = desc.getCategory();
			if (desc.getResultType() == ScoreResultType.PredictedValue) {
				predicateIndex = i;
			}
			if (desc.getResultType() == ScoreResultType.Confidence) {
				confidenceIndex = i;
			}
			if (desc.getResultType() == ScoreResultType.StandardError) {
				stdIndex = i;
			}
			if (desc.getResultType() == ScoreResultType.Probability) {
				// Category probabilities are keyed by their category value. The probability
				// without a category becomes probabilityIndex.
				if (desc.getCategory() != null) {
					probCatIndexes.put(catVal, i);
				} else {
					probabilityIndex = i;
				}
			}

			// For a clustering base model, the cluster id serves as the prediction. Every cluster
			// label is mapped to the one position of the affinity descriptor, so all labels share
			// that field index.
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

		// If the base results have no overall probability, counting continues past them into
		// desiredDescriptors. Example: with 3 base descriptors and an uncategorized Probability as
		// the second desired entry, probabilityIndex becomes 3 + 1 = 4.
		if (probabilityIndex == -1 && null != desiredDescriptors)
			for (ScoreResultDescriptor desc : desiredDescriptors) {
				if (desc.getResultType() == ScoreResultType.Probability && desc.getCategory() == null) {
					probabilityIndex = i;
				}
				i++;
			}
	}

	protected boolean isScorable = false;
	protected double[] predictors;
	protected VarList inputVarList = null;
	protected List<ScoreResultDescriptor> baseModelDescriptors;

	public MiningModel(String modelName, MiningFunction functionName, String algorithmName, boolean isScorable, ScoreModel parent) {
		super(parent);
		setModelName(modelName);
		setFunctionName(functionName);
		setAlgorithmName(algorithmName);
		this.isScorable = isScorable;

	}

	/**
	 * -1 means matchIndexes found no descriptor of that type.
	 */
	protected int predicateIndex = -1;
	protected int confidenceIndex = -1;
	protected int probabilityIndex = -1;
	protected int stdIndex = -1;
	protected String activeModelId = null;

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
	 * The prediction descriptor does not depend on the target type. Confidence, overall
	 * probability and per-category probabilities are added only for a non-continuous target, with
	 * one Probability descriptor per entry of getCategories in array order. Each is added when its
	 * own flag or outputAll is set.
	 */
	public static List<ScoreResultDescriptor> getPossibleResultDescriptors(MiningModel model) {
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
		Variable target = model.getTarget();
		if (model.getSettings().isOutputPrediction() || model.getSettings().isOutputAll()) {
			result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target.getStorage()));
		}

		if (!target.isContinuous()) {
			if (model.getSettings().isOutputConfidence() || model.getSettings().isOutputAll()) {
				ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence,
						target.getName(), target.getStorage());
				scoreResultDescriptor.setTag("confidence");
				result.add(scoreResultDescriptor);
			}
			if (model.getSettings().isOutputProbability() || model.getSettings().isOutputAll()) {
				result.add(new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage()));
			}
			if (model.getSettings().isOutputProbabilityCategory() || model.getSettings().isOutputAll()) {
				for (int i = 0; i < model.getCategories().length; i++) {
					result.add(new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target
							.getStorage(), model.getCategories()[i]));
				}
			}
		}
		return result;
	}

	@Override
	public boolean finishSetup() {
		super.finishSetup();
		matchIndexes();
		for (Variable var : this.getPossiblePredictors()) {
			var.setRole(VariableRole.Input);
		}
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

	/**
	 * A LinkedHashMap keeps the descriptor order, so callers that walk it, such as
	 * MaxClassificationScorer, see categories in a stable order.
	 */
	protected Map<DataVal, Integer> probCatIndexes = new LinkedHashMap<DataVal, Integer>();

	@Override
	public void updateThreads(int nThreads) {
	}

	/**
	 * Scalars and the inputVarList and baseModelDescriptors references are assigned as they stand.
	 * probCatIndexes is refilled into a new map, so puts on the clone leave the original's map
	 * unchanged. Any failure is rethrown as an internal-error ACException.
	 */
	public MiningModel clone() {
		try {
			MiningModel result = (MiningModel) super.clone();
			result.isScorable = isScorable;
			result.inputVarList = inputVarList;
			result.baseModelDescriptors = baseModelDescriptors;
			result.predicateIndex = predicateIndex;
			result.confidenceIndex = confidenceIndex;
			result.probabilityIndex = probabilityIndex;
			result.stdIndex = stdIndex;
			result.activeModelId = activeModelId;
			result.probCatIndexes = new LinkedHashMap<DataVal, Integer>();
			Iterator<Map.Entry<DataVal, Integer>> iterator = this.probCatIndexes.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<DataVal, Integer> entry = iterator.next();
				result.probCatIndexes.put(entry.getKey(), entry.getValue());
			}
			return result;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}
}
