/*
 * Carries one mapper's share of work as three RFTree lists: trees to grow, plus the in-model and
 * newly finished trees used for evaluation. SmartTreeGrowPlan fills instances through addModelTree
 * and the setters, and they are written and read back as three lists in a fixed order.
 */
package com.qualara.ac.srf.mr.treegrow.taskparallel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.srf.tree.RFTree;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: This class is for Mapper instruction collection</p>
 *
 */
public class SmartTreeGrowInstruction implements ACSerializable {

	private static final long serialVersionUID = -3751641290099021271L;
	/**
	 * Created empty by the constructor so addModelTree works at once; readObject and setTrees
	 * replace the whole list.
	 */
	private List<RFTree> trees;
	/**
	 * This field and nReachedTrees stay null until a setter or readObject assigns them; toString
	 * reports a null list as size 0.
	 */
	private List<RFTree> inModelTrees;
	private List<RFTree> nReachedTrees;
	
	public SmartTreeGrowInstruction() {
		trees = new ArrayList<RFTree>();
	}
	
	public void addModelTree(RFTree tree) {
		trees.add(tree);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The write order trees, inModelTrees, nReachedTrees is the wire format; readObject must
		// read the same three lists in the same order.
		ACSerializationUtils.writeObjectList(RFTree.class, trees,dataOutput);
		ACSerializationUtils.writeObjectList(RFTree.class, this.inModelTrees,dataOutput);
		ACSerializationUtils.writeObjectList(RFTree.class, this.nReachedTrees,dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Replaces the empty list made by the constructor rather than appending to it.
		trees = ACSerializationUtils.readObjectArrayList(RFTree.class, dataInput);
		this.inModelTrees = ACSerializationUtils.readObjectArrayList(RFTree.class, dataInput);
		this.nReachedTrees = ACSerializationUtils.readObjectArrayList(RFTree.class, dataInput);
		return this;
	}

	public List<RFTree> getTrees() {
		return trees;
	}
	
	public List<RFTree> getInModelTrees() {
		return this.inModelTrees;
	}
	
	public List<RFTree> getNReachedTrees() {
		return this.nReachedTrees;
	}
	
	public void setTrees(List<RFTree> trees) {
		this.trees = trees;
	}
	
	public void setInModelTrees(List<RFTree> trees) {
		this.inModelTrees = trees;
	}
	
	public void setNReachedTrees(List<RFTree> trees) {
		this.nReachedTrees = trees;
	}

    @Override
    public String toString() {
      StringBuffer buf = new StringBuffer();
      // Reports only the sizes, for example "{ Model building trees size:2,In model trees size:0,
      // new finished trees size:1}".
      buf.append("{ Model building trees size:");
      if (trees != null) {
        buf.append(trees.size());
      } else {
        buf.append(0);
      }
      buf.append(",In model trees size:");
      if (this.inModelTrees != null) {
        buf.append(this.inModelTrees.size());
      } else {
        buf.append(0);
      }
      buf.append(", new finished trees size:");
      if (this.nReachedTrees != null) {
        buf.append(this.nReachedTrees.size());
      } else {
        buf.append(0);
      }
      buf.append("}");
      return buf.toString();
    }

}
