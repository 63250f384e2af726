/*
 * Groups extraction rules under a name and description, keeping the rules in insertion order in a
 * list that starts empty.
 */
package com.qualara.ae.client.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * A named set of field extraction rules.
 */
public class RegexRulesSet {

	private String name;
	private String description;
	private List<RegexFieldRule> fieldRules = new ArrayList<RegexFieldRule>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<RegexFieldRule> getFieldRules() {
		return fieldRules;
	}

	/**
	 * Null and duplicate rules are appended as given; getFieldRules returns this same list, so
	 * changes made through it show here.
	 */
	public void addFieldRule(RegexFieldRule rule) {
		fieldRules.add(rule);
	}
}
