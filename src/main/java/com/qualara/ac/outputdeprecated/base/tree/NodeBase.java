/*
 * Base of a small tree whose nodes write themselves into a StringBuilder as JSON members of the
 * form "name":{...}. Leaves and inner nodes implement append, and the static helpers add the
 * quotes and punctuation. Text is appended as given, without escaping, so keys and values must
 * already be valid inside JSON strings.
 */
package com.qualara.ac.outputdeprecated.base.tree;

import java.util.Map;

public abstract class NodeBase {

	private String selfName;
	public NodeBase(String selfName){
		this.selfName = selfName;
	}
	public String getSelfName() {
		return selfName;
	}
	public static final String Quotes = "\"";
	public static final String Comma = ",";
	public static final String Colon = ":";
	public static final String LeftBraces = "{";
	public static final String RightBraces = "}";
	public static final String LeftSquare = "[";
	public static final String RightSquare = "]";
	
	public static final String Warning_Str = "warning";
	public static final String Key_Str = "key";
	public static final String Value_Str = "value";
	
	/**
	 * @Description: 添加树的数据（子类实现）
	 * @param result
	 * @return void
	 */
	protected abstract void append(StringBuilder result);
	
	/**
	 * Wraps whatever append writes in "selfName":{...}, so the result is a member fragment rather
	 * than a complete JSON object.
	 */
	@Override
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append(Quotes).append(selfName).append(Quotes);
		builder.append(Colon);
		builder.append(LeftBraces);
		
		append(builder);
		builder.append(RightBraces);
		
		return builder.toString();
	}
	
	/**
	 * Quotes both sides; a null value is appended as the text null inside quotes.
	 */
	public static void appendJsonPair(StringBuilder result,String key,String value){
		result.append(Quotes).append(key).append(Quotes);
		result.append(Colon);
		result.append(Quotes).append(value).append(Quotes);
	}
	
	/**
	 * Unlike appendJsonPair, leaves value unquoted so it can carry a nested object, array or
	 * number.
	 */
	public static void appendJsonObject(StringBuilder result,String key,String value){
		result.append(Quotes).append(key).append(Quotes);
		result.append(Colon);
		result.append(value);
	}
	
	/**
	 * Writes ,"warning":[{"key":"k","value":"v"},...], with a leading comma, so the caller must
	 * have written a preceding member.
	 */
	public static void appendWarning(StringBuilder builder, Map<String,String> warningMsg){
		builder.append(Comma);
		builder.append(Quotes).append(Warning_Str).append(Quotes);
		builder.append(Colon);
		builder.append(LeftSquare);
		for(String key : warningMsg.keySet()){
			builder.append(LeftBraces);
			appendJsonPair(builder,Key_Str,key);
			builder.append(Comma);
			appendJsonPair(builder,Value_Str,warningMsg.get(key));
			builder.append(RightBraces);
			builder.append(Comma);
		}
		// Drops the comma after the last entry; an empty map gives "warning":[].
		if(!warningMsg.isEmpty())builder.deleteCharAt(builder.length()-1);
		builder.append(RightSquare);
	}
}
