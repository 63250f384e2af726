/*
 * A tree node held as plain properties. nodeList holds further Node objects, so the whole tree is
 * reached by recursing down from a TreeModel's root. Lists are stored as given and stay null until
 * set.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.ChoicePath;

import java.util.List;

/**
 * A node of a PMML TreeModel: its predicate, score, record count, score distributions and child
 * nodes.
 */
@Copyright
public class Node {
	private String id;
	private String score;
	/**
	 * Boxed, so null means no record count was given, and unboxing it without a check throws.
	 */
	private Double recordCount;
	private PREDICATE predicate;
	private List<ScoreDistribution> scoreDistributionList;
	private List<Node> nodeList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public Double getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(Double recordCount) {
		this.recordCount = recordCount;
	}

	public PREDICATE getPredicate() {
		return predicate;
	}

	/**
	 * The xpaths and subClasses entries line up one to one. True and False both pair with the base
	 * PREDICATE class, so the stored object's class does not tell them apart.
	 */
	@ChoicePath(xpaths = { "SimplePredicate", "CompoundPredicate", "SimpleSetPredicate", "True", "False" },
			subClasses = { SimplePredicate.class, CompoundPredicate.class, SimpleSetPredicate.class, PREDICATE.class,
					PREDICATE.class })
	public void setPredicate(PREDICATE predicate) {
		this.predicate = predicate;
	}

	public List<ScoreDistribution> getScoreDistributionList() {
		return scoreDistributionList;
	}

	public void setScoreDistributionList(List<ScoreDistribution> scoreDistributionList) {
		this.scoreDistributionList = scoreDistributionList;
	}

	public List<Node> getNodeList() {
		return nodeList;
	}

	public void setNodeList(List<Node> nodeList) {
		this.nodeList = nodeList;
	}
}
