package com.qualara.ac.output.base.tree;

import java.util.Map;

/**
 * Leaf Json
 * 
 * It stores the output json string of a given type together with its outline
 * title. Note: a pivotTable json is written under the name "table".
 * 
 * Optional extra string values and warnings are appended to the same json
 * object.
 */
public class LeafJson extends NodeBase {

    public static enum JSON_TYPE {
        pivotTable, visualization, ngpaTable,visualizationJS
    };

    JSON_TYPE type;
    String title;
    String outputJson;
    Map<String,String> otherJson;
    Map<String,String> warningMsg;

    /**
     * create a leaf json object
     * 
     * @param name
     * @param type
     * @param title
     * @param outputJson
     * @param otherJson
     */
    public LeafJson( String name, JSON_TYPE type, String title, String outputJson, Map<String, String> otherJson ) {
        super( name );
        this.type = type;
        this.title = title;
        this.outputJson = outputJson;
        this.otherJson = otherJson;
        this.warningMsg = null;
    }

    public LeafJson( String name, JSON_TYPE type, String title, String outputJson, Map<String, String> otherJson,
            Map<String, String> warning ) {
        super( name );
        this.type = type;
        this.title = title;
        this.outputJson = outputJson;
        this.otherJson = otherJson;
        this.warningMsg = warning;
    }

    /**
     * Writes type, outlineTitle and the output json in that fixed order; the commas between them
     * are written here, so every later member must start with a comma.
     */
    protected void appendLeaf( StringBuilder json ) {
        // append type
        appendJsonPair( json, "type", this.type.toString() );
        json.append( Comma );
        // append title
        appendJsonPair( json, "outlineTitle", this.title );
        json.append( Comma );

        // append json output with output type
        String output = this.type.equals( JSON_TYPE.pivotTable ) ? "table" : this.type.toString();
        // outputJson is written raw, not quoted, so it must already be a complete json value such
        // as an object or array.
        appendJsonObject( json, output, this.outputJson );

        // Each extra value is wrapped in quotes but not escaped, so a value holding a quote or
        // backslash breaks the json.
        if( otherJson != null ) {
            for( String key : otherJson.keySet() ) {
                json.append( Comma );
                appendJsonObject( json, key, Quotes + otherJson.get( key ) + Quotes );
            }
        }
        
        // A null or empty warning map adds nothing, so no "warning" member appears.
        if( warningMsg !=null && !warningMsg.isEmpty() ){
        	appendWarning(json, warningMsg);
        }
        
    }
    
    /**
     * Unlike toString(), this writes the leaf as a named member without the outer braces, so a
     * parent node can embed it.
     */
    @Override
    protected void append( StringBuilder json ) {
        json.append("\"").append(getSelfName()).append("\"");
        json.append(Colon);
        json.append( LeftBraces );
        appendLeaf( json );
        json.append( RightBraces );
    }

}
