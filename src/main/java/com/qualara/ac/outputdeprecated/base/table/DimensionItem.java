/*
 * Describes one node of a table dimension tree, with a key, a display value, flags and a role, and
 * writes it with its subtree as a JSON fragment. generate recurses through the children, wrapping
 * each in braces, and reports numberOfCategories as the count of leaves under the node.
 * Constructors build the children from keys or from items, and the setChildren methods set flags
 * on direct children only.
 */
package com.qualara.ac.outputdeprecated.base.table;

import com.qualara.ac.outputdeprecated.base.tree.TreeImpl;

import java.util.List;

public class DimensionItem extends TreeImpl<DimensionItem> {
	
	public static enum RoleType {
		row,column,unknow;
	}
	private String key=null;
	private String value=null;
	private boolean isTranslate=false;
	private boolean isVariable=false;
	private boolean isHiddenName=false;
	private String metaData = null;
	private RoleType role=RoleType.unknow;
	
	public DimensionItem(String key) {
		this.key=key;
		// The value starts equal to the key and no setter changes it, so the written value is
		// always the key.
		this.value=key;
		this.isTranslate=false;
		this.isVariable=false;
	}
	
	public DimensionItem(String key, String... items){
		this.key = key;
		this.value = key;
		for(String item : items){
			this.addChildren(new DimensionItem(item));
			}
	}
	
	public DimensionItem(String key,DimensionItem...items){
		this.key = key;
		this.value = key;
		this.addChildren(items);
	}
	
	public void setChildrenTrans(boolean isTranslate){
		List<DimensionItem> dims = getChildrenList();
		if(dims!=null){
			for(DimensionItem dim : dims)dim.setTranslate(isTranslate);
			}
	}
	
	public void setChildrenVariable(boolean isVariable){
		List<DimensionItem> dims = getChildrenList();
		if(dims!=null){
			for(DimensionItem dim : dims)dim.setVariable(isVariable);
			}
	}
	
	public String getKey(){
		return key;
	}
	
	/**
	 * Matches by suffix, not equality, and returns the first child whose key ends with the given
	 * text; for example, getChild("Mean") also matches a child keyed "GroupMean".
	 */
	public DimensionItem getChild(String key){
		List<DimensionItem> children= getChildrenList();
		if(children==null)return null;
		for(DimensionItem item : children) {
			if(item.getKey().endsWith(key)){
				return item;
			}
		}
		return null;
	}
	
	public void addChildren(String...keys){
		for(String key :keys)
		addChildren(new DimensionItem(key));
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

	/**
	 * Returns the fields without outer braces, so callers wrap it. For key "Mean" with no flags
	 * set, this gives "text":{"text":{"stringText":{"key":"Mean","value":"Mean"}}}. A variable
	 * item writes the value as the variable name and omits the key. A translated item writes
	 * $processor.process("Mean") in place of the plain value.
	 */
	public String generate(){
		StringBuffer statJson =new StringBuffer( "\"text\":{\"text\":{");
		if(isVariable){
			statJson.append("\"variableText\":{\"variable\":\"");
		}else{
			statJson.append("\"stringText\":{\"key\":\"")
			.append(key)
			.append("\",")
			.append("\"value\":\"");
		}
		if(isTranslate){
			statJson.append("$processor.process(\"")
			.append(value)
			.append("\")\"}}}");
		}else{
			statJson.append(value).append("\"}}}");
		}
		if(isHiddenName){
			statJson.append(",\"hideName\":true");
		}
		if(role==RoleType.row){
			statJson.append(",\"role\":\"row\"");
		}
		if(role==RoleType.column){
			statJson.append(",\"role\":\"column\"");
		}
		// numberOfCategories is left out when the count is zero.
		int numberOfCategories = getlfChildrenNum();
		if(numberOfCategories>0){
			statJson.append(",\"numberOfCategories\":")
			.append(numberOfCategories);
			}
		
		List<DimensionItem> items = getChildrenList();
		if (items!=null && items.size() > 0) {
			statJson.append(",\n\"children\":[");
			
			for (DimensionItem item : items) {
				statJson.append("\n").append("{").append(item.generate())
						.append("},");
			}
			// Removes the comma after the last child; the size check above guarantees that at
			// least one was written.
			statJson.delete(statJson.length() - 1 , statJson.length());
			statJson.append("]");
		}

		return statJson.toString();
	}
	
	/**
	 * Returns a hidden-name column dimension keyed "Statistics" with one child also keyed
	 * "Statistics".
	 */
	public static DimensionItem getStaticticDimItem(){
		DimensionItem item = new DimensionItem("Statistics","Statistics");
		item.setHiddenName(true);
		item.setRole(RoleType.column);
		return item;
	}
	
	/**
	 * Counts the leaves below this node: a child with a null or empty children list counts as one,
	 * and otherwise its own leaves are added. Children A (leaves x and y) and B (no children) give
	 * 3.
	 */
	private int getlfChildrenNum(){
		List<DimensionItem> children = getChildrenList();
		int number =0;
		for(DimensionItem item :children){
			if(item.getChildrenList()==null
					||item.getChildrenList().size()==0){
				number++;
			}
			else{
				number+=item.getlfChildrenNum();
			}
		}
		return number;
	}
}
