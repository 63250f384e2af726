/*
 * Builds a tree of dimension categories and serialises each node, with its children recursively,
 * as a JSON text fragment. A node's value starts equal to its key. Flags control variable text,
 * translation and a hidden name, and a role marks the node as row or column. generate emits the
 * fragment without enclosing braces, so the caller or parent wraps it, and it counts leaf
 * descendants into numberOfCategories.
 */
package com.qualara.ac.output.base.table;

import com.qualara.ac.output.base.tree.TreeImpl;

import java.util.List;

public class DimensionItem extends TreeImpl<DimensionItem> {
	public enum RoleType {
		row, column, unknow
	}
	
	private String key = null;
	private String value = null;

	private boolean isTranslate = false;
	private boolean isVariable = false;
	private boolean isHiddenName = false;
	private String metaData = null;

	/**
	 * unknow is the default and adds no role property to the output.
	 */
	private RoleType role = RoleType.unknow;


	public DimensionItem(String key) {
		this.key = key;
		this.value = key;
		isTranslate = false;
		isVariable = false;
	}
	/**
	 * Each string becomes a child whose key and value both equal that string.
	 */
	public DimensionItem(String key, String... children) {
		this.key = key;
		this.value = key;
		for (String child : children) {
			addChildren(new DimensionItem(child));
		}
	}

	public DimensionItem(String key, DimensionItem... dimensionItems) {
		this.key = key;
		this.value = key;
		addChildren(dimensionItems);
	}
	/**
	 * Applies only to direct children, not to deeper descendants.
	 */
	public void setChildrenTrans(boolean b) {
		List<DimensionItem> dims = getChildrenList();
		if (dims != null) {
			for (DimensionItem dim : dims) {
				dim.setTranslate(b);
			}
		}
	}
	public void setChildrenVariable(boolean b) {
		List<DimensionItem> dims = getChildrenList();
		if (dims != null) {
			for (DimensionItem dim : dims) {
				dim.setVariable(b);
			}
		}
	}

	public String getKey() {
		return key;
	}

	/**
	 * Matches by suffix, not equality, and returns the first child in list order whose key ends
	 * with the given key. It returns null when there are no children or no match.
	 */
	public DimensionItem getChild(String key) {
		List<DimensionItem> children = getChildrenList();
		if (children == null) {
			return null;
		}
		for (DimensionItem item : children) {
			if (item.getKey().endsWith(key)) {
				return item;
			}
		}
		return null;
	}

	public void addChildren(String... keys) {
		for (String key : keys) {
			addChildren(new DimensionItem(key));
		}
	}

	public boolean isTranslate() {
		return isTranslate;
	}

	public void setTranslate(boolean isTranslate) {
		this.isTranslate = isTranslate;
	}

	public boolean isVariable() {
		return isVariable;
	}

	public void setVariable(boolean isVariable) {
		this.isVariable = isVariable;
	}

	public boolean isHiddenName() {
		return isHiddenName;
	}

	public void setHiddenName(boolean isHiddenName) {
		this.isHiddenName = isHiddenName;
	}

	public RoleType getRole() {
		return role;
	}

	public void setRole(RoleType role) {
		this.role = role;
	}

	public String getMetaData() {
		return metaData;
	}

	public void setMetaData(String metaData) {
		this.metaData = metaData;
	}

	public String generate() {
		StringBuffer statJson = new StringBuffer("\"text\":{\"text\":{");

		// A variable node writes only a variable name taken from value, while a string node also
		// writes its key before the value.
		if (isVariable) {
			statJson.append("\"variableText\":{\"variable\":\"");
		} else {
			statJson.append("\"stringText\":{\"key\":\"").append(key).append("\",\"value\":\"");
		}

		// With translation, the value is emitted as a $processor.process call expression rather
		// than literal text, e.g. value Sex gives $processor.process(\"Sex\").
		if (isTranslate) {
			statJson.append("$processor.process(\"").append(value).append("\")\"}}}");
		} else {
			statJson.append(value).append("\"}}}");
		}

		if (isHiddenName) {
			statJson.append(",\"hideName\":true");
		}

		if (role == RoleType.row) {
			statJson.append(",\"role\":\"row\"");
		}

		if (role == RoleType.column) {
			statJson.append(",\"role\":\"column\"");
		}

		// number of leaf categories below this item
		int numberOfCategories = getlfChildrenNum();
		if (numberOfCategories > 0)
			statJson.append(",\"numberOfCategories\":").append(numberOfCategories);

		List<DimensionItem> items = getChildrenList();
		if (items != null && items.size() > 0) {
			statJson.append(",\n\"children\":[");
			for (DimensionItem item : items) {
				statJson.append("\n").append("{").append(item.generate()).append("},");
			}
			// Removes the comma after the last child. This runs only when at least one child was
			// written.
			statJson.delete(statJson.length() - 1, statJson.length());

			statJson.append("]");
		}

		return statJson.toString();
	}

	/**
	 * Returns a Statistics column dimension with its name hidden and a single Statistics child,
	 * built through the String varargs constructor.
	 */
	public static DimensionItem getStaticticDimItem() {
		DimensionItem item = new DimensionItem("Statistics", "Statistics");
		item.setHiddenName(true);
		item.setRole(RoleType.column);
		return item;
	}

	/**
	 * Counts leaf descendants recursively. A child without children counts as 1, otherwise its own
	 * leaf count is added. For example, children A (a leaf) and B (with two leaves) give 3.
	 */
	private int getlfChildrenNum() {
		List<DimensionItem> children = this.getChildrenList();
		int number = 0;
		for (DimensionItem item : children) {
			if (item.getChildrenList() == null || item.getChildrenList().size() == 0) {
				number += 1;
			} else {
				number += item.getlfChildrenNum();
			}
		}
		return number;
	}

}
