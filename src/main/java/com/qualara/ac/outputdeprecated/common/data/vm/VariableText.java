/*
 * Renders a variable reference as a JSON variableText fragment, adding isTooltip:true only for
 * tooltips. Names containing $processor stay verbatim, and all others are escaped with
 * StringUtils.escapeChars.
 */
package com.qualara.ac.outputdeprecated.common.data.vm;

import com.qualara.utilities.strings.StringUtils;

public class VariableText implements VMText {

	private String variable;
	private boolean isTooltip;

	public VariableText(String variable){
		this.variable = variable;
		this.isTooltip = false;
	}

	public VariableText(String variable, boolean isTooltip){
	  this.variable = variable;
	  this.isTooltip = isTooltip;
	}
	
	@Override
	public String toString() {
		// A null variable yields null instead of a fragment.
		if(this.variable == null){
			return null;
		}

    if(this.isTooltip){
      return String.format("{\"text\":{\"isTooltip\":true,\"variableText\":{\"variable\":\"%s\"}}}", this .variable.contains("$processor") ? this.variable:StringUtils.escapeChars(this.variable));
    }

		return String.format("{\"text\":{\"variableText\":{\"variable\":\"%s\"}}}", this .variable.contains("$processor") ? this.variable:StringUtils.escapeChars(this.variable));
	}
}
