/*
 * Wraps the Attribute entries of a structured parameter value and finds one of them by name.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

public class StructuredValue {

	private List<Attribute> valueList;

	public List<Attribute> getAttributeList(){
		return valueList;
	}
	public Attribute getAttribute(String name){
		for(Attribute attribute: valueList){
			// compareTo returns 0 only for an exact, case-sensitive match. The first such
			// attribute is returned, or null if none matches.
			if(0==attribute.getName().compareTo(name)){
				return attribute;
			}
		}
		return null;
	}
	@Path(xpath="Attribute")
	public void setAttributeList(List<Attribute> value) {
		this.valueList=value;
	}
}
