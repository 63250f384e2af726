/*
 * Collects notification messages into index-aligned lists of keys, types and, on the
 * training-summary path, values, then answers lookups by key. The messages can come from a StatXML
 * model, from a PMML model's training summary or from a json object. Each extraction that reaches
 * its source starts new key and type lists, so the lists describe only the most recent source
 * read. Every Extract path except the json one catches and drops exceptions, keeping whatever
 * entries were added before the failure.
 */
package com.qualara.ac.output.common;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.Message;
import com.qualara.ac.output.xmldata.statxml.common.PrintableValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Notification {
    private List<String> MessageKey;
    private List<String> MessageType;
    private List<String> MessageValue;

    public void Extract( PMML gsarpmml, StatXML gsarstatxml ) {
        MessageKey = new ArrayList<String>();
        MessageType = new ArrayList<String>();
        try {
            // Reads the messages of the model whose id is "0". Message ids are trimmed before
            // being stored as keys, and no values are recorded on this path.
            PMMLModel gsarpmmlmodel = gsarstatxml.getPMMLModelByID( "0" );

            for( Message msg : gsarpmmlmodel.getMessageList() ) {
                MessageKey.add( msg.getMessageId().trim() );
                MessageType.add( msg.getType() );
            }

        } catch( Exception e ) {
        }
    }
    
    public void Extract( JSONObject gsai18nJSON ) {
    	
        MessageKey = new ArrayList<String>();
        MessageType = new ArrayList<String>();
        
        // Expects a "Warnings" array of objects. Each object's "id" becomes a key with type
        // "Warning". Nothing here catches exceptions, so a malformed input fails the whole call.
        JSONArray warningArray = (JSONArray) gsai18nJSON.get( "Warnings" );
        
        JSONObject listItem;
        
        Iterator i = warningArray.iterator();
        
        while ( i.hasNext() ) {
        	
		    listItem = (JSONObject) i.next();
				    
		    String key = (String) listItem.get("id");

            MessageKey.add( key);
            MessageType.add("Warning");
        }
		
    }

    public void Extract( StatXML inputstatxml ) {
        try {
            List inputpmmllist = inputstatxml.getPMMLModelList();
            // Only the first PMML model is used. An empty model list leaves the lists from any
            // earlier extraction untouched.
            if( inputpmmllist.size() > 0 ) {
                PMMLModel inputpmmlmodel = (PMMLModel) inputpmmllist.get( 0 );
                extract( inputpmmlmodel );
            }
        } catch( Exception e ) {
        }
    }
    
    /**
     * Extract all notifications for specified category of analytical model  
     * 
     * @param inputstatxml
     *            StatXML Object
     * @param modelType
     *            The type of model
     */
    public void Extract( StatXML inputstatxml, String modelType ){
        try{
            PMMLModel inputpmmlmodel=inputstatxml.getPMMLModelByType( modelType );
            extract( inputpmmlmodel );
        }catch(Exception e){
        }
    }
    
    /**
     * Adds one entry per printable value of each training-summary message, so a message with three
     * printable values gives three keys that share its type. This is the only path that fills the
     * value list.
     */
    private void extract( PMMLModel inputpmmlmodel ) {
        MessageKey = new ArrayList<String>();
        MessageType = new ArrayList<String>();
        MessageValue = new ArrayList<String>();
        try {
            for( Message msg : inputpmmlmodel.getTrainingSummary().getMessageList() ) {
                for( PrintableValue value : msg.getPrintableList() ) {
                    MessageKey.add( value.getLabel() );
                    MessageType.add( msg.getType() );
                    MessageValue.add( value.getValue() );
                }
            }
        } catch( Exception e ) {
        }
    }

    /**
     * True when at least one key was extracted.
     */
    public boolean Validate() {
        if( MessageKey.size() == 0 ) {
            return false;
        } else {
            return true;
        }
    }

    public List<String> getKeyList() {
        return MessageKey;
    }

    /**
     * Keeps, in their given order, the input keys that also occur among the extracted keys, with
     * duplicates included. For example, inputs {a, b, a} with extracted keys [a] give [a, a].
     */
    public List<String> getKeyList( String[] inputkeys ) {
        List<String> output = new ArrayList<String>();
        output.addAll( Arrays.asList( inputkeys ) );
        output.retainAll( MessageKey );
        return output;
    }

    /**
     * Collects the value at every index whose key matches, in extraction order. Returns an empty
     * list when the key is absent.
     */
    public List<String> getValueByKey( String inputkey ) {
        List<String> output = new ArrayList<String>();
        for( int i = 0; i < MessageKey.size(); i++ ) {
            if( MessageKey.get( i ).equals( inputkey ) ) {
                output.add( MessageValue.get( i ) );
            }
        }
        return output;
    }

    public boolean hasNotificationByKey( String inputkey ) {
        for( int i = 0; i < MessageKey.size(); i++ ) {
            if( MessageKey.get( i ).equals( inputkey ) ) {
                return true;
            }
        }
        return false;
    }
}
