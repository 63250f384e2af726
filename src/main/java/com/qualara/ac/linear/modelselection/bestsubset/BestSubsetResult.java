/*
 * Carries the models found by a mapper or reducer stage in a ModelManager, together with a count
 * of merged results. merge adds each model of the other result to this manager, leaving ranking
 * and any top-N limit to ModelManager. Serialization writes the manager and then the count, and
 * readObject reads them back in the same order.
 */
package com.qualara.ac.linear.modelselection.bestsubset;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.linear.model.ModelInfo;
import com.qualara.ac.linear.model.ModelManager;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BestSubsetResult implements ACSerializable, Cloneable,
		Mergeable<BestSubsetResult> {
	private ModelManager modelManager;
	private int nMapperResults;

	public BestSubsetResult() {
		modelManager = new ModelManager();
		nMapperResults = 0;
	}

	@Override
	public void merge(BestSubsetResult result) {
		ModelManager theModelManager = result.getModelManager();
		int numOfModels = theModelManager.getNModels();
		for (int j = 0; j < numOfModels; j++) {
			ModelInfo pModelInfo = theModelManager.getModelInfo(j);
			modelManager.addModel(pModelInfo);
		}

		// Adds one per call, not the other result's own count: merging a result that had itself
		// merged three adds one.
		nMapperResults++;
	}

	@Override
	public int getNMerged() {
		return nMapperResults;
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		modelManager = ACSerializationUtils.readObject(
				ModelManager.class, dataInput);
		nMapperResults = dataInput.readInt();
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(ModelManager.class, modelManager,
				dataOutput);
		dataOutput.writeInt(nMapperResults);
	}

	public int getNMapperResults() {
		return nMapperResults;
	}

	public ModelManager getModelManager() {
		return modelManager;
	}

	@Override
	public BestSubsetResult clone() throws CloneNotSupportedException {

		// The manager is cloned so models added to the copy do not reach the original's manager.
		BestSubsetResult result = (BestSubsetResult) super.clone();

		if (modelManager != null){
			result.modelManager = modelManager.clone();
		}
		// nMapperResults is primitive.
		return result;
	}

	@Override
	public String toString() {
		return "BestSubsetResult [modelManager=" + modelManager
				+ ", nMapperResults=" + nMapperResults + "]";
	}

}
