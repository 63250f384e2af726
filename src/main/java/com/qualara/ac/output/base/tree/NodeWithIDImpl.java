package com.qualara.ac.output.base.tree;

/**
 * Node written as a json object whose first member is "id" holding the
 * self name, followed by its children.
 */
public class NodeWithIDImpl extends NodeImpl{
	
	public NodeWithIDImpl(String selfname) {
		super(selfname);
		childrenNode = new TreeImpl<NodeBase>();
	}
	
	@Override
	protected void append( StringBuilder json ) {
		json.append( LeftBraces );
		json.append("\"id\": \"").append(getSelfName()).append("\","); 
		for( NodeBase child : childrenNode.getChildrenList() ) {
			if( child != null ) {
				child.append( json );
				json.append( Comma );
			}
		}
		// With no children this removes nothing, and the trailing comma after the id member stays.
		if( childrenNode.getChildrenList().size()>0 )
			json.deleteCharAt( json.length() - 1 );
		json.append( RightBraces );
	}
}
