package com.qualara.ac.output.base.tree;

/**
 * The top node of the json output tree: the whole document, a json object holding the children.
 */
public class Root extends NodeImpl {

	public Root(String selfName) {
		super(selfName);
	}

	@Override
	public String toString() {
		StringBuilder json = new StringBuilder(LeftBraces);
		for (NodeBase child : childrenNode.getChildrenList()) {
			// Null children are skipped, so they add neither text nor a comma.
			if (child != null) {
				child.append(json);
				json.append(Comma);
			}
		}
		// This drops the trailing comma. A length of 1 means only the brace is there, so a root
		// without children gives {}.
		if (json.length() > 1) {
			json.deleteCharAt(json.length() - 1);
		}
		json.append(RightBraces);
		return json.toString();
	}
}
