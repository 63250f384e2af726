package com.qualara.ac.tree.chaid.tree;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Identifies a predictor in the tree: the id of the node it splits and its index in the variable list. Mappers and
 * reducers group the predictors' statistics by this key.
 */
public class Key implements ACSerializable {

	private static final long serialVersionUID = -3160917256402861925L;

	private int nodeID;

	private int predictorIndex;

	public Key() {
	}

	/**
	 * @param nodeID id of the node the predictor belongs to.
	 * @param predictorIndex index of the predictor in the variable list.
	 */
	public Key(int nodeID, int predictorIndex) {
		this.nodeID = nodeID;
		this.predictorIndex = predictorIndex;
	}

	public int getNodeID() {
		return nodeID;
	}

	public int getPredictorIndex() {
		return predictorIndex;
	}

	/**
	 * @return node id and predictor index, as "nodeID_predictorIndex".
	 */
	public String toShortString() {
		return nodeID + "_" + predictorIndex;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof also rejects null and lets a subclass equal a Key with the same two ids.
		if (!(obj instanceof Key))
			return false;
		Key other = (Key) obj;
		return nodeID == other.nodeID && predictorIndex == other.predictorIndex;
	}

	@Override
	public int hashCode() {
		// Uses only the two ids, as equals does. Example: node 2, predictor 5 hash to 31*2 + 5 =
		// 67.
		return 31 * nodeID + predictorIndex;
	}

	@Override
	public String toString() {
		return "Key[nodeID=" + nodeID + ", predictorIndex=" + predictorIndex + "]";
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The node id goes before the predictor index, the order readObject reads them in.
		dataOutput.writeInt(nodeID);
		dataOutput.writeInt(predictorIndex);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		nodeID = dataInput.readInt();
		predictorIndex = dataInput.readInt();
		return this;
	}
}
