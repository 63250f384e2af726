/*
 * Top of a tree model: the mining schema, the targets and the single root node, whose nodeList
 * holds the rest of the tree. Each getter returns null until its setter runs.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.MiningSchema;

/**
 * A PMML TreeModel: its mining schema, targets and root node.
 */
@Copyright
public class TreeModel {
	private MiningSchema miningSchema;
	private Targets targets;
	private Node node;

	public MiningSchema getMiningSchema() {
		return miningSchema;
	}

	public void setMiningSchema(MiningSchema miningSchema) {
		this.miningSchema = miningSchema;
	}

	public Targets getTargets() {
		return targets;
	}

	public void setTargets(Targets targets) {
		this.targets = targets;
	}

	public Node getNode() {
		return node;
	}

	public void setNode(Node node) {
		this.node = node;
	}
}
