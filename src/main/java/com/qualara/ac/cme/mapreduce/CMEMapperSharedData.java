/*
 * Carries, for each clustering model, a lookup from cluster label to that label's position, and
 * serializes it to and from a data stream. The list constructor numbers the models by list order
 * from 0. writeObject writes the model count and then each model's map in index order, and
 * readObject rebuilds the same integer keys 0 to count-1.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acpmml.model.cluster.ClusteringModel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <code>CMEMapperSharedData</code> encapsulates information that will be
 * shared to mapper.
 */
public class CMEMapperSharedData implements ACSerializable {

	private static final long serialVersionUID = 8003644444650093820L;

	private Map<Integer, Map<String, Integer>> clusterLabel = null;

	public CMEMapperSharedData() {
	}

	/**
	 * For model A with labels [c1,c2] and model B with [x], the result is {0:{c1:0,c2:1},1:{x:0}}.
	 * A repeated label keeps its last position.
	 */
	public CMEMapperSharedData(List<ClusteringModel> clusterModel) {
		clusterLabel = new HashMap<Integer, Map<String, Integer>>();
		int i = 0;
		for (ClusteringModel oneModel : clusterModel) {
			Map<String, Integer> thisOne = new HashMap<String, Integer>();
			clusterLabel.put(i++, thisOne);
			int j = 0;
			for (String label : oneModel.getClusterLabels()) {
				thisOne.put(label, j++);
			}
		}
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Needs clusterLabel to have been set by the list constructor or by readObject, because
		// the no-argument constructor leaves it null.
		dataOutput.writeInt(clusterLabel.size());
		for (int i = 0; i < clusterLabel.size(); i++) {
			ACSerializationUtils.writeHashMapByString2Integer(
					(HashMap<String, Integer>) clusterLabel.get(i), dataOutput);
		}

	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		int size = dataInput.readInt();
		clusterLabel = new HashMap<Integer, Map<String, Integer>>();
		for (int i = 0; i < size; i++) {
			clusterLabel.put(i,
					ACSerializationUtils.readHashMapByString2Integer(dataInput));
		}
		return this;
	}

	public Map<Integer, Map<String, Integer>> getClusterLabel() {
		return clusterLabel;
	}

}
