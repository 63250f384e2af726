/*
 * Writes a named node and then each non-null child in list order, as object members or, when
 * isArray is set, as array elements. An optional warning array follows the children.
 */
package com.qualara.ac.output.base.tree;

import java.util.Map;

/**
 * Node with child nodes, written as a json object or, if isArray is set,
 * as a json array, e.g. [{\"table\":{}},{...}]
 */
public class NodeImpl extends NodeBase {
	
	protected TreeImpl<NodeBase> childrenNode;
	
	Map<String,String> warningMsg;
	protected boolean isArray = false;
	
	public NodeImpl( String selfName ) {
		super( selfName );
		childrenNode = new TreeImpl<NodeBase>();
		warningMsg = null;
	}
	
	public NodeImpl( String selfName, Map<String,String> warning ) {
		super( selfName );
		childrenNode = new TreeImpl<NodeBase>();
		warningMsg = warning;
	}
	
	public void setIsArray( boolean isArray ) {
		this.isArray = isArray;
	}
	
	public void addChildren( NodeBase newChildren ) {
		childrenNode.addChildren( newChildren );
	}
	public TreeImpl<NodeBase> getChildrenNode(){
		return this.childrenNode;
	}
	@Override
	protected void append( StringBuilder json ) {
		json.append("\"").append(getSelfName()).append("\"");
		json.append(Colon);
		
		if( isArray ) {
			json.append( LeftSquare );
		} else {
			json.append( LeftBraces );
		}
		
		for( NodeBase child : childrenNode.getChildrenList() ) {
			if( child != null ) {
				child.append( json );
				json.append( Comma );
			}
		}

		// Drops the comma left after the last child; the size check counts every stored child.
		if( childrenNode.getChildrenList().size()>0 )
			json.deleteCharAt( json.length() - 1 );
		if(warningMsg!=null && !warningMsg.isEmpty()){
			// appendWarning begins with a comma. With no children, that comma would follow the
			// opening bracket directly, so the character at warningStart is removed, giving e.g.
			// "n":{"warning":[...]}.
			int warningStart = json.length();
			appendWarning(json, warningMsg);
			if( childrenNode.getChildrenList().size()==0 )
				json.deleteCharAt( warningStart );
		}

		if( isArray ) {
			json.append( RightSquare );
		} else {
			json.append( RightBraces );
		}
	}
}
