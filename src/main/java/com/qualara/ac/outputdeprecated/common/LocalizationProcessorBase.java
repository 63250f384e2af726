package com.qualara.ac.outputdeprecated.common;

import com.qualara.ac.outputdeprecated.common.data.vm.CompositeText;
import com.qualara.ac.outputdeprecated.common.data.vm.StringText;
import com.qualara.ac.outputdeprecated.common.data.vm.VMText;

public abstract class LocalizationProcessorBase {
	
	/** 多语言模板 **/
	static final String String_Text = "{\"text\":{\"stringText\":{\"value\":\"%s\"}}},";
	static final String Output_Text = "{\"text\": {\"compositeText\":{\"children\":[%s]}}}";
	static final String Composite_Text = "{\"compositeText\":{\"children\":[%s]}}";

	/**
	 * @Description: localized text for the key
	 * @param pKey
	 * @return String
	 */
	public abstract String process(String pKey);
	
	/**
	 * @Description: variables to display by placeholder
	 * @param pKey
	 * @param parameters
	 * @return String
	 */
	public String process(String pKey,String... parameters){
		String temp = process(pKey);
		// Replaces {0}, {1}, ... in order and stops at the first index that is missing, so a gap
		// such as {0} then {2} leaves {2} in place. Too few parameters throw
		// ArrayIndexOutOfBoundsException.
		for(int i=0;temp.contains("{"+i+"}");i++){
			temp = temp.replace("{"+i+"}", parameters[i]);
		}
		return temp;
	}
	
	/**
	 * @Description: variables to display by placeholder, use VMText list as the return value
	 * @param pKey
	 * @param parameters
	 * @return CompositeText
	 */
	public CompositeText process(String pKey, VMText... parameters){
		CompositeText ret = new CompositeText();
		
		String temp = process(pKey);
		
		int i=0;
		int beginIndex=0;
		int endIndex = temp.indexOf("{"+i+"}");
		// Each placeholder is looked up from the start of the string, so a placeholder appearing
		// more than once is matched only at its first position. Placeholders must appear in rising
		// order, or the text between them is taken wrongly.
		for(; endIndex>=0; endIndex = temp.indexOf("{"+i+"}")){	
			if(beginIndex != endIndex)
				ret.addchildrens(new StringText(temp.substring(beginIndex, endIndex)));
				
			ret.addchildrens(parameters[i]);
			String offset = "{"+i+"}";
			beginIndex= endIndex + offset.length();
			i++;
		}
		
		// Any text after the last placeholder becomes a final StringText.
		if(beginIndex < temp.length()){
			ret.addchildrens(new StringText(temp.substring(beginIndex)));
		}
		
		return ret;
	}
	
	/**
	 * @Description: Used for the outputJson of each OutputModel
	 * @param pKey
	 * @param compositeTextParameters
	 * @return CompositeText encapsulated in String
	 * @return String
	 */
	public String processVMTitle(String pKey,String... compositeTextParameters){
		StringBuilder result = new StringBuilder();
		String temp = process(pKey);
		int i=0;
		int beginIndex=0;
		int endIndex = temp.indexOf("{"+i+"}");
		for(; endIndex>=0; endIndex = temp.indexOf("{"+i+"}")){	
			// Every item gets a leading comma, and substring(1) removes the first one. A key with
			// no placeholders and empty text gives an empty string.
			result.append(",");
			if(beginIndex != endIndex){
				// The String_Text template ends in a comma, so each literal item is followed by a
				// comma before the next item.
				String tmp = String.format(String_Text, temp.substring(beginIndex, endIndex));
				result.append(tmp);
			}
				
			result.append(compositeTextParameters[i]);
			String offset = "{"+i+"}";
			beginIndex= endIndex + offset.length();
			i++;
		}
		
		if(beginIndex < temp.length()){
			result.append(",");
			String tmp = String.format(String_Text, temp.substring(beginIndex));
			result.append(tmp.substring(0, tmp.length() - 1));
		}
		
		return result.substring(1);
	}
	
	/**
	 * @Description: Used for the title of section of each OutputModel
	 * @param pKey
	 * @param compositeTextParameters
	 * @return CompositeText encapsulated in String
	 * @return String
	 */
	public String processVMTitleAsCompositeText(String pKey,String... compositeTextParameters){
		return String.format(Composite_Text, processVMTitle(pKey, compositeTextParameters));
	}
	
	/**
	 * @Description: Used for the title of section of each OutputModel
	 * @param pKey
	 * @param compositeTextParameters
	 * @return CompositeText encapsulated in OutputText's text
	 * @return String
	 */
	public String processVMTitleAsOutputText(String pKey,String... compositeTextParameters){
		return String.format(Output_Text, processVMTitle(pKey, compositeTextParameters));
	}
	
	/**
	 * @Description: Used for the title of column or row of each OutputModel
	 * @param pKey
	 * @param compositeTextParameters
	 * @return String
	 */
	public String processVMTitleAsVMTextList(String pKey,String... compositeTextParameters){
		return processVMTitle(pKey, compositeTextParameters);
	}
}
