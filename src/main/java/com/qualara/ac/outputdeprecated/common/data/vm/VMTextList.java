/*
 * Collects VMText fragments and either joins their JSON with commas, without enclosing brackets,
 * or returns each rendered fragment as a list of strings.
 */
package com.qualara.ac.outputdeprecated.common.data.vm;

import java.util.ArrayList;
import java.util.List;

public class VMTextList implements VMText {
	
	List<VMText> values = new ArrayList<VMText>();
	
	public void add(VMText value){
		this.values.add(value);
	}

	@Override
	public String toString() {
		
		// An empty list yields null rather than an empty string.
		if(this.values != null && this.values.size()>0){
			String ret = "";
			ret+=this.values.get(0);
			for(int i=1;i<this.values.size();i++){
				ret+=",";
				ret+=this.values.get(i).toString();
			}
			return ret;	
		}
		return null;
	}
	public List<String> getList(){
		List<String> result = new ArrayList<String>();
    for(int i=0;i<this.values.size();i++){
    	result.add(this.values.get(i).toString());
		}
    return result;
	}
	public List<VMText> getValues(){
		return this.values;
	}
}
