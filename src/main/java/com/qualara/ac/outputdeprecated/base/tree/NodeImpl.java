/*
 * Inner tree node that writes its children in insertion order, separated by commas, inside
 * "name":{...}, followed by an optional warning array.
 */
package com.qualara.ac.outputdeprecated.base.tree;

import java.util.Map;

public class NodeImpl extends NodeBase{

	protected TreeImpl<NodeBase> childrenNode = new TreeImpl<NodeBase>();
	
	Map<String,String> warningMsg;

	public NodeImpl(String selfName) {
		super(selfName);
		this.warningMsg = null;
	}
	
	public NodeImpl(String selfName, Map<String,String> warningMsg){
		super(selfName);
		this.warningMsg = warningMsg;
	}
	
	public void addChildren(NodeBase node){
		childrenNode.addChildren(node);
	}

	public TreeImpl<NodeBase> getChildrenNode() {
		return childrenNode;
	}
	
	@Override
	protected void append(StringBuilder builder){
		builder.append(Quotes).append(getSelfName()).append(Quotes);
		builder.append(Colon);
		builder.append(LeftBraces);
		for(NodeBase node : childrenNode.getChildrenList()){
			node.append(builder);
			builder.append(Comma);
		}
		// Removes the trailing comma left after the last child.
		if(childrenNode.getChildrenList().size()>0){
			builder.deleteCharAt(builder.length()-1);
		}
		
		// With no children, appendWarning's leading comma is removed so it does not follow the opening brace.
		if(warningMsg!=null&&!warningMsg.isEmpty()){
			int warningStart = builder.length();
			appendWarning(builder, warningMsg);
			// warningStart marks where appendWarning's comma lands, so deleteCharAt removes
			// exactly that comma and nothing else.
			if(childrenNode.getChildrenList().size()==0){
				builder.deleteCharAt(warningStart);
			}
		}
		
		builder.append(RightBraces);
	}
}
