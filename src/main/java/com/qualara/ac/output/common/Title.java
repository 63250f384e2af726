/*
 * Holds a title key with either an array of string parameters or a VMText, depending on which
 * constructor is used; the other one stays null, and hasText reports which form was given. An
 * optional subtitle is itself a Title, so titles can chain.
 */
package com.qualara.ac.output.common;

import com.qualara.ac.outputdeprecated.common.data.vm.VMText;

public class Title {

	private String titleKey;
    private String[] parameters;
    private Title subTitle;

    private VMText text;
    
	public Title(String title, String[] parameters) {
		this.titleKey = title;
		this.parameters = parameters;
	}
	
	public Title(String title, VMText text) {
		this.titleKey = title;
		this.text = text;
	}

	public void setSubTitle(Title subTitle){
		this.subTitle = subTitle;
	}

	public String getTitleKey(){
		return this.titleKey;
	}
	
	public String[] getParameters(){
		return this.parameters;
	}
	
	public VMText getText(){
		return this.text;
	}
	
	public Boolean hasText(){
		if(this.text != null){
			return true;
		} else {
			return false;
		}
	}
	
	public Title getSubTitle(){
		return this.subTitle;
	}
	
}
