/*
 * Holds a PMML association model as a bean: its mining schema and its lists of items, itemsets and
 * rules. The three lists start empty, so a new model reads as zero rules rather than null. A
 * setter can still replace a list with null, and RuleStatistics then meets that null as a
 * NullPointerException.
 */
package com.qualara.ac.output.xmldata.pmml.association;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.MiningSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * A PMML AssociationModel: its mining schema, items, itemsets and rules.
 */
@Copyright
public class AssociationModel {
	/**
	 * Unlike the lists, the mining schema starts null.
	 */
	private MiningSchema miningSchema;
	private List<Item> itemList = new ArrayList<Item>();
	private List<Itemset> itemsetList = new ArrayList<Itemset>();
	private List<AssociationRule> associationRuleList = new ArrayList<AssociationRule>();

	public MiningSchema getMiningSchema() {
		return miningSchema;
	}

	public void setMiningSchema(MiningSchema miningSchema) {
		this.miningSchema = miningSchema;
	}

	public List<Item> getItemList() {
		return itemList;
	}

	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}

	public List<Itemset> getItemsetList() {
		return itemsetList;
	}

	public void setItemsetList(List<Itemset> itemsetList) {
		this.itemsetList = itemsetList;
	}

	public List<AssociationRule> getAssociationRuleList() {
		return associationRuleList;
	}

	public void setAssociationRuleList(List<AssociationRule> associationRuleList) {
		this.associationRuleList = associationRuleList;
	}
}
