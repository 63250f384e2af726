package com.qualara.ac.outputdeprecated.base.tree;

/**
 * A leaf holding json text as it is, written as "name":text.
 */
public class LeafString extends NodeBase {

	private final String value;

	public LeafString(String name, String value) {
		super(name);
		this.value = value;
	}

	@Override
	protected void append(StringBuilder json) {
		appendJsonObject(json, getSelfName(), value);
	}
}
