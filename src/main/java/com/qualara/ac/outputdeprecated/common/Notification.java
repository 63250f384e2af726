/*
 * Collects notification messages into three parallel lists (key, type and value), where index i in
 * each describes the same entry. Each Extract overload rebuilds the lists from a StatXML model or
 * a JSON object, and the query methods read them, so an Extract must run first. Failures in the
 * StatXML overloads are swallowed, leaving the lists as they stood when the error occurred.
 */
package com.qualara.ac.outputdeprecated.common;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.Message;
import com.qualara.ac.output.xmldata.statxml.common.PrintableValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Notification {
	private List<String> MessageKey;
	private List<String> MessageType;
	private List<String> MessageValue;
	
	/**
	 * Fills only keys and types, from the message list of model "0", with trimmed ids;
	 * MessageValue is not touched.
	 */
	public void Extract(PMML pmml,StatXML statxml){
		MessageKey = new ArrayList<String>();
		MessageType = new ArrayList<String>();
		try{
			PMMLModel gsarpmmlmodel = statxml.getPMMLModelByID("0");
			
			for(Message msg : gsarpmmlmodel.getMessageList()){
				MessageKey.add(msg.getMessageId().trim());
				MessageType.add(msg.getType());
			}
		}catch(Exception e){
		//do nothing
		}
	}
	
	public void Extract(StatXML statxml){
		try{
		PMMLModel pmmlmodel = statxml.getPMMLModelByID("0");
		extract(pmmlmodel);
		}catch(Exception e){
		//do nothing
		}
	}
	
	//Model type specific extraction
	public void Extract(StatXML statxml,String modelType){
		try{	
		PMMLModel pmmlmodel = statxml.getPMMLModelByType(modelType);
		extract(pmmlmodel);
		}catch(Exception e){
		//do nothing
		}
	}
	
	/**
	 * Takes the "id" of each "Warnings" entry as a key of type Warning; nothing is caught, so a
	 * missing array makes the loop throw.
	 */
	public void Extract(JSONObject jsonObject) {
		MessageKey = new ArrayList<String>();
		MessageType = new ArrayList<String>();
		
		JSONObject obj;
		JSONArray warnings = (JSONArray) jsonObject.get("Warnings");
		for(Object warning : warnings) {
			obj = (JSONObject)warning;
			String key = (String)obj.get("id");
			MessageKey.add(key);
			MessageType.add("Warning");
		}
	}
	
	/**
	 * Adds one entry per printable value and repeats the message type, so a message with two
	 * printable values gives two keys sharing one type.
	 */
	private void extract(PMMLModel pmmlmodel){
		MessageKey = new ArrayList<String>();
		MessageType = new ArrayList<String>();
		MessageValue = new ArrayList<String>();
		try{
			for(Message msg : pmmlmodel.getTrainingSummary().getMessageList()){
				for( PrintableValue value : msg.getPrintableList()){
					MessageKey.add(value.getLabel());
					MessageType.add(msg.getType());
					MessageValue.add(value.getValue());
				}
			}
		}catch(Exception e){
		//do nothing
		}
	}
	
	public boolean Validate(){
		if(MessageKey.size()==0) return false;
		return true;
		
	}
	
	public List<String> getKeyList(){
		return MessageKey;
	}
	
	/**
	 * Keeps input keys found in MessageKey, in input order and with input duplicates: inputs a, b,
	 * a against keys a give a, a.
	 */
	public List<String> getKeyList(String[] inputkeys){
		List<String> output = new ArrayList<String>() ;
		output.addAll(Arrays.asList(inputkeys));
		
		output.retainAll(MessageKey);
		return output;
	}
	
	/**
	 * Reads MessageValue at the index of each matching key, so it needs all three lists filled
	 * together by the private extract.
	 */
	public List<String> getValueByKey(String inputkey){
		List<String> output = new ArrayList<String>();		
		for(int i=0; i < MessageKey.size(); ++i){
				if(MessageKey.get(i).equals(inputkey)){
					output.add(MessageValue.get(i));
				}
		}
				return output;
	}
	
	public boolean hasNotificationByKey(String inputkey){		
		for(int i=0; i < MessageKey.size(); ++i){
				if(MessageKey.get(i).equals(inputkey)){
					return true;
				}
		}
				return false;
	}
	
}
