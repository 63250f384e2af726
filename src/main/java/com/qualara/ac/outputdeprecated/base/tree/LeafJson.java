/*
 * Serializes one leaf of the output tree as a JSON member whose object holds the type, outline
 * title, the payload, any extra members and an optional warning array. The payload and the extra
 * values are written unquoted, so callers must pass JSON text.
 */
package com.qualara.ac.outputdeprecated.base.tree;

import java.util.Map;

public class LeafJson extends NodeBase{

	public enum JSON_TYPE{
		pivotTable,visualization
	}
	
	JSON_TYPE type;
	
	String title;
	String outputJson;
	Map<String, String> otherJson;
	Map<String,String> warningMsg;
	
	public LeafJson(String selfName,JSON_TYPE type,String title, String outputJson, Map<String, String> otherJson) {
		super(selfName);
		this.type = type;
		this.title = title;
		this.outputJson = outputJson;
		this.otherJson = otherJson;
		this.warningMsg = null;
	}
	
	public LeafJson(String selfName,JSON_TYPE type,String title, String outputJson, Map<String, String> otherJson, Map<String,String> warningMsg) {
		super(selfName);
		this.type = type;
		this.title = title;
		this.outputJson = outputJson;
		this.otherJson = otherJson;
		this.warningMsg = warningMsg;
	}
	
	
	protected void appendLeaf(StringBuilder result){
		appendJsonPair(result, "type", type.toString());
		result.append(Comma);
		
		appendJsonPair(result, "outlineTitle", title);
		result.append(Comma);
		
		// For pivotTable the payload key is "table", and for visualization it is "visualization";
		// extra members follow in the map's iteration order.
		appendJsonObject(result, type.equals(JSON_TYPE.pivotTable) ? "table" : type.toString(), outputJson);
		if(otherJson!=null){
			for(String key: otherJson.keySet()){
				result.append(Comma);
				appendJsonObject(result, key, otherJson.get(key));
			}
		}
		
		// appendWarning writes its own leading comma, which fits here because the payload member
		// always comes before it.
		if(warningMsg!=null&&!warningMsg.isEmpty())
			appendWarning(result,warningMsg);
	}

	@Override
	protected void append(StringBuilder builder) {
		builder.append(Quotes).append(getSelfName()).append(Quotes);
		builder.append(Colon);
		builder.append(LeftBraces);
		
		appendLeaf(builder);
		builder.append(RightBraces);
	}
}
