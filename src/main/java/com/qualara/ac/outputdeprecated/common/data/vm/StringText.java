/*
 * Renders literal text as a JSON stringText fragment, adding isTooltip only when that flag is set.
 * Text containing $processor is kept verbatim, and all other text is escaped through
 * StringUtils.escapeChars.
 */
package com.qualara.ac.outputdeprecated.common.data.vm;

import com.qualara.utilities.strings.StringUtils;

public class StringText implements VMText {
	
	private String text;
	private boolean isTooltip;

	public StringText(String text){
		this.text = text;
		this.isTooltip = false;
	}
	
	public StringText(String text, boolean isTooltip){
	  this.text = text;
	  this.isTooltip = isTooltip;
	}
	
	@Override
	public String toString() {
		// Null text yields null instead of a fragment.
		if(this.text == null){
			return null;
		}
		
		if(this.isTooltip){
  		return String.format("{\"text\":{\"isTooltip\":true,\"stringText\":{\"value\":\"%s\"}}}", this.text.contains("$processor") ? this.text:StringUtils.escapeChars(this.text));
		}
		return String.format("{\"text\":{\"stringText\":{\"value\":\"%s\"}}}", this.text.contains("$processor") ? this.text:StringUtils.escapeChars(this.text));
	}
	
}
