/*
 * Provides the shared base and helper routines for a json tree in which every node writes its text
 * into one StringBuilder passed down from the root. Subclasses implement append, and a parent
 * calls append on each child in turn, so the whole tree is written in a single pass. The static
 * helpers write one key with its value, or a warning array of key and value objects.
 */
package com.qualara.ac.output.base.tree;

import java.util.Map;

/**
 * Base of the json output tree. Each node writes itself into one shared StringBuilder; only
 * appendJsonPair escapes its key and value.
 */
public abstract class NodeBase {
	private String selfName;
	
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
	
	public NodeBase( String selfName ) {
		this.selfName = selfName;
	}
	
	public String getSelfName() {
		return selfName;
	}
	
	protected abstract void append( StringBuilder json );
	
	/**
	 * Writes the quoted self name followed by the output of append(),
	 * wrapped in braces.
	 */
	@Override
	public String toString() {
		// Because append in NodeImpl also writes the node's name, a NodeImpl named a with no
		// children and no warning comes out as "a":{"a":{}}: the first name and braces are added
		// here, and the inner ones come from append.
		StringBuilder json = new StringBuilder();
		json.append("\"").append(selfName).append("\"");
		json.append(Colon);	
		json.append( LeftBraces );
		append( json );
		json.append( RightBraces );
		return json.toString();
	}
	
	public static void appendJsonPair( StringBuilder json, String key, String value ) {
		json.append( Quotes ).append( escapeJson( key ) ).append( Quotes );
		json.append( Colon );
		json.append( Quotes ).append( escapeJson( value ) ).append( Quotes );
	}
	
	private static String escapeJson( String s ) {
		if ( s == null ) {
			return null;
		}
		StringBuilder sb = new StringBuilder( s.length() );
		for ( int i = 0; i < s.length(); i++ ) {
			char c = s.charAt( i );
			switch ( c ) {
			case '"': sb.append( "\\\"" ); break;
			case '\\': sb.append( "\\\\" ); break;
			case '\n': sb.append( "\\n" ); break;
			case '\r': sb.append( "\\r" ); break;
			case '\t': sb.append( "\\t" ); break;
			case '\b': sb.append( "\\b" ); break;
			case '\f': sb.append( "\\f" ); break;
			default:
				if ( c < 0x20 ) {
					sb.append( String.format( "\\u%04x", (int) c ) );
				} else {
					sb.append( c );
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * The value is appended exactly as given, so it must already be complete json, such as an
	 * object, an array or a quoted string.
	 */
	public static void appendJsonObject( StringBuilder json, String key, String value )
	{
		json.append( Quotes ).append( key ).append( Quotes );
		json.append( Colon );
		json.append( value );
	}
	
	/**
	 * Starts with a comma, so the caller must already have written at least one member. Every
	 * entry is followed by a comma, and the last one is removed after the loop. Two entries give
	 * "warning":[{..},{..}], an empty map gives "warning":[], and entries appear in the map's key
	 * iteration order.
	 */
	public static void appendWarning( StringBuilder json, Map<String,String> keyValuePair ){
		json.append( Comma );
		json.append( Quotes ).append( Warning_Str ).append( Quotes );
		json.append( Colon );
		json.append( LeftSquare );
        for( String key : keyValuePair.keySet() ) {
        	json.append( LeftBraces );
        	appendJsonPair(json, Key_Str, key);
        	json.append( Comma );
        	appendJsonPair(json, Value_Str, keyValuePair.get(key));
        	json.append( RightBraces );
        	json.append( Comma );
        }
        if(!keyValuePair.isEmpty()){
        	json.deleteCharAt(json.length()-1);
        }
        json.append( RightSquare );
	}

}
