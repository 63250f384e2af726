/*
 * Turns output-spec text nodes (string, composite, numeric, variable, numeric-data and
 * string-data) into display strings, keys and light table string cells. The public value and
 * tooltip methods delegate to the recursive getStringValue, which dispatches on the node's runtime
 * type and concatenates the results of a composite's children. Tooltip mode returns full,
 * untruncated text. Normal mode truncates each node to its maxLength with an ellipsis and returns
 * an empty string for nodes flagged isTooltip. Formatting a numeric node sets the locale on that
 * node's own format object.
 */
package com.qualara.output.client.table.util;

import com.qualara.output.spec.OutputSpecHelper;
import com.qualara.output.spec.generated.CompositeChildrenText;
import com.qualara.output.spec.generated.CompositeText;
import com.qualara.output.spec.generated.DataModel;
import com.qualara.output.spec.generated.NumericDataText;
import com.qualara.output.spec.generated.NumericText;
import com.qualara.output.spec.generated.NumericTextContent;
import com.qualara.output.spec.generated.OutputText;
import com.qualara.output.spec.generated.StringDataText;
import com.qualara.output.spec.generated.StringText;
import com.qualara.output.spec.generated.StringTextContent;
import com.qualara.output.spec.generated.TextFormat;
import com.qualara.output.spec.generated.VariableText;

public class OutputTextHelper {
	/**
	 * Function to check whether the text contain a text that is required to be displayed as tooltip
	 * @param text- outputText
	 * @return If text is a composite text
	 * and one of the inner text have tooltip then returns true
	 *  returns false otherwise 
	 */
	public static boolean checkNeedToShowTooltip(Object text){
		// Only composite nodes can report a tooltip; every other type, including null, gives
		// false.
		if(text instanceof CompositeText){
			CompositeText compositeTextNode = (CompositeText)text;
			if(compositeTextNode.isTooltip!=null&&compositeTextNode.isTooltip){
				//tooltip is already set to true
				return true;
			}
			// Only direct children are checked: a nested composite child matches none of the
			// tested types, so its flags are not inspected. The children array must not be null.
			CompositeChildrenText[] compositeChildrenTexts = compositeTextNode.compositeText.children;
			for(CompositeChildrenText compositeChildrenText : compositeChildrenTexts){
				Object childText = compositeChildrenText.text;
				if(childText instanceof StringText){
					StringText typedText = (StringText)childText;
					if(typedText.isTooltip!=null&&typedText.isTooltip){
						return true;
					}
				}else if(childText instanceof NumericText){
					NumericText typedText = (NumericText)childText;
					if(typedText.isTooltip!=null&&typedText.isTooltip){
						return true;
					}
				}else if(childText instanceof VariableText){
					VariableText typedText = (VariableText)childText;
					if(typedText.isTooltip!=null&&typedText.isTooltip){
						return true;
					}
				}else if(childText instanceof NumericDataText){
					NumericDataText typedText = (NumericDataText)childText;
					if(typedText.isTooltip!=null&&typedText.isTooltip){
						return true;
					}
				}else if(childText instanceof StringDataText){
					StringDataText typedText = (StringDataText)childText;
					if(typedText.isTooltip!=null&&typedText.isTooltip){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * 
	 * @param outputText : Output Text
	 * @param dataModel
	 * @param showVariableByLabel : Boolean value to check whether variables should be replaced with variable label
	 */
	public static String getOutputTextValue(OutputText outputText,DataModel dataModel,boolean showVariableByLabel ,String locale){
		return getTextValue(outputText.text,dataModel,showVariableByLabel ,locale);
	}
	
	/**
	 * 
	 * @param outputText : Output Text
	 * @param dataModel
	 * @param showVariableByLabel : Boolean value to check whether variables should be replaced with variable label
	 */
	/*(non-Javadoc)--Getting full text for tooltip for text with maxLength parameter*/
	public static String getFullOutputTextValue(OutputText outputText,DataModel dataModel,boolean showVariableByLabel ,String locale){
		// Composites use tooltip mode, so children hidden in normal display are included and
		// nothing is truncated; showVariableByLabel is then not used, because getTextTooltip
		// always passes true.
		if(outputText.text instanceof CompositeText){
			CompositeText compositeTextNode = (CompositeText)outputText.text;
			return getTextTooltip(compositeTextNode,dataModel,locale);
		}else{
			return getTextValue(outputText.text,dataModel,showVariableByLabel ,locale);
		}	
	}
	
	/**
	 * Creates and returns string text object
	 * @param outputText
	 * @param dataModel
	 * @param showVariableByLabel
	 */
	public static com.ibm.statistics.lighttable.table2d.cellData.StringText getStringTextOject(OutputText outputText,DataModel dataModel,boolean showVariableByLabel ,String locale){
		// The cell value is built in normal mode, so it may be truncated and may leave out
		// tooltip-only children.
		com.ibm.statistics.lighttable.table2d.cellData.StringText stringText = new com.ibm.statistics.lighttable.table2d.cellData.StringText(getTextValue(outputText.text, dataModel, showVariableByLabel, locale));
		stringText.setKey(getTextKey(outputText.text));
		if(outputText.text != null){
			if(outputText.text instanceof StringText){
				StringText stringTextNode = (StringText)outputText.text;
				if( stringTextNode.stringText != null && stringTextNode.stringText.helpId != null){
					stringText.setHelpId(stringTextNode.stringText.helpId);
				}
			}else if(outputText.text instanceof CompositeText){
				CompositeText compositeTextNode = (CompositeText)outputText.text;
				if(checkNeedToShowTooltip(compositeTextNode)){
					String valueOfCompositeText = getTextTooltip(compositeTextNode,dataModel,locale);
					// The help id is "ot_" plus the full tooltip text; for example, children
					// "Mean" and a tooltip-only " (adjusted)" give "ot_Mean (adjusted)".
					stringText.setHelpId("ot_"+valueOfCompositeText);
				}
			}
		}
		return stringText;
	}
	
	/**
	 * Returns key for the outputText. Returns null if unable to find the key value 
	 * @param outputText
	 * @param value
	 */
	public static String getKeyFromValue(OutputText outputText, String value){
		// The value is compared first, then the key, and the key is returned either way; it is
		// null when the value matched but no key is set. Non-string nodes give null.
		if(outputText.text instanceof StringText){
			StringTextContent stringText = ((StringText) outputText.text ).stringText;
			if(stringText.value != null && stringText.value.equals(value))
				return stringText.key;
			else if(stringText.key != null && stringText.key.equals(value))
				return stringText.key;
		}
		return null;
	}
	
	/**
	 * Returns substring of original string upto maxLengh value adding
	 * "..." if originalString.length > maxLength + 3
	 * @param original
	 */
	private static String getEllipsisString(String original, Number maxLength){
		String newStr = original;
		// A string is cut only when the cut saves characters; with maxLength 10, a 13-character
		// string is kept whole, while a 14-character one becomes its first 10 characters plus
		// "..." (13 characters).
		if(maxLength!=null && original!=null && original.length()>maxLength.intValue()+3){
			newStr = newStr.substring(0, maxLength.intValue());
			newStr += "...";
		}
		
		return newStr;
	}
	
	
	/**
	 * Tooltip mode takes precedence, so even tooltip-only nodes show their full text there;
	 * otherwise a node flagged isTooltip is blanked out of normal display, and any other node is
	 * truncated.
	 */
	private static String getEllipsisString(boolean isTooltip, Boolean isTooltipInJson, String original, Number maxLength){
		if(isTooltip){
			return original;
		}else if(isTooltipInJson!=null && isTooltipInJson){
			return "";
		}else{
			return getEllipsisString(original, maxLength);
		}
	}
	
	


	/**
	 * Getting full text for tooltip
	 * @param text
	 * @param dataModel
	 */
	public static String getTextTooltip(Object text,DataModel dataModel,String locale){
		// Always resolves variables by label and applies no truncation.
		return getStringValue(text,dataModel,true,true,locale);
	}
	
	/**
	 * Returns value for the given object
	 * @param text
	 * @param dataModel
	 * @param showVariableByLabel
	 */
	public static String getTextValue(Object text,DataModel dataModel,boolean showVariableByLabel ,String locale){
		return getStringValue(text,dataModel,showVariableByLabel,false,locale);
	}
	
	private static String getStringValue(Object text, DataModel dataModel, boolean showVariableByLabel, boolean isTooltip, String locale){
		if (text instanceof StringText){
			StringText stringTextNode =((StringText)text);
			StringTextContent stringText = stringTextNode.stringText;
			String value = stringText.value;
			// Falls back to the key when there is no display value.
			if(value == null)
				value = stringText.key;
			return getEllipsisString(isTooltip, stringTextNode.isTooltip, value, stringTextNode.maxLength);
		}if(text instanceof CompositeText){
			String compositeText = "";
			CompositeText compositeTextNode = (CompositeText)text; 
			CompositeChildrenText[] compositeChildrenTexts = compositeTextNode.compositeText.children;
			for(CompositeChildrenText compositeChildrenText : compositeChildrenTexts){
				compositeText += getStringValue(compositeChildrenText.text,dataModel,showVariableByLabel,isTooltip,locale);
			}
			
			// In normal mode, the concatenation of already-truncated children is truncated again
			// by the composite's own maxLength.
			if(isTooltip){
				return compositeText;
			}
			return getEllipsisString(compositeText, compositeTextNode.maxLength);
		}else if(text instanceof NumericText){
			NumericTextContent numericTextContent =((NumericText)text).numericText;
			// A format is created and stored on the node when missing, and its locale is
			// overwritten on every call. Numeric text ignores isTooltip and maxLength.
			if(numericTextContent.format == null)
				numericTextContent.format = new TextFormat();
			
			numericTextContent.format.locale = locale;
			
			if(numericTextContent.format.dateTimePattern!=null){
				// When a date-time pattern is present, the value's toString is formatted as a date
				// rather than as a number.
				return FormatHelper.formatDateTime(numericTextContent.format,numericTextContent.value.toString());
			}
			return FormatHelper.formatNumber(numericTextContent.value,numericTextContent.format);
		}else if(text instanceof VariableText){
			VariableText variableTextNode = (VariableText)text;
			String value = variableTextNode.variableText.variable;
			// Without a data model, the raw variable name is shown; a null or blank display name
			// also leaves the name in place.
			if(dataModel != null){
				//Is Labels needed to display instead of name. Default name
					String fieldDisplayName = OutputSpecHelper.getFieldDisplayName(dataModel, variableTextNode,showVariableByLabel);
					if(fieldDisplayName != null && fieldDisplayName.trim().length() > 0)
						value = fieldDisplayName;
			}
			return getEllipsisString(isTooltip, variableTextNode.isTooltip, value, variableTextNode.maxLength);
			
		}else if(text instanceof NumericDataText){
			NumericDataText numericDataTextNode = (NumericDataText)text;
			String value = numericDataTextNode.numericDataText.value.toString();
			if(dataModel != null){
				// Numeric data uses the locale-aware lookup; the string-data lookup below takes no
				// locale.
				String fieldDisplayName =  OutputSpecHelper.getFieldValueDisplayName( dataModel, numericDataTextNode ,showVariableByLabel, locale);
				if(fieldDisplayName != null && fieldDisplayName.trim().length() > 0)
					value = fieldDisplayName;
			}
			return getEllipsisString(isTooltip, numericDataTextNode.isTooltip, value, numericDataTextNode.maxLength);
		}else if(text instanceof StringDataText){
			StringDataText stringDataTextNode = (StringDataText)text;
			String value = stringDataTextNode.stringDataText.value;
			if(dataModel != null){
				String fieldDisplayName = OutputSpecHelper.getFieldValueDisplayName(dataModel, stringDataTextNode,showVariableByLabel);
				if(fieldDisplayName != null && fieldDisplayName.trim().length() > 0)
					value = fieldDisplayName;
			}
			return getEllipsisString(isTooltip, stringDataTextNode.isTooltip, value, stringDataTextNode.maxLength);
		}else{
			// Null and unrecognized types give an empty string, so a composite skips them in its
			// concatenation.
			return "";
		}
	} 
	
	/**
	 * Returns key of the given Object
	 * @param text
	 */
	private static String getTextKey(Object text){
		// The key is preferred over the value here, the reverse of getStringValue.
		if (text instanceof StringText){
			StringText stringText = (StringText)text;
			StringTextContent stringTextContent = stringText.stringText;
			if(stringTextContent.key != null)
				return stringTextContent.key;
			else
				return stringTextContent.value;
		}else if(text instanceof CompositeText){
			String compositeText = "";
			CompositeText compositeTextNode = (CompositeText)text; 
			CompositeChildrenText[] compositeChildrenTexts = compositeTextNode.compositeText.children;
			// A composite's key concatenates its children's keys; children other than string,
			// composite or numeric add an empty string.
			for(CompositeChildrenText compositeChildrenText : compositeChildrenTexts){
				compositeText += OutputTextHelper.getTextKey(compositeChildrenText.text);
			}
			return compositeText;
		}else if(text instanceof NumericText){
			NumericText numericText = (NumericText)text;
			NumericTextContent numericTextContent = numericText.numericText;
			// The key of a numeric node is its raw value's toString, without locale or format.
			return  numericTextContent.value.toString();
		}else{
			return "";
		}
	}
}
