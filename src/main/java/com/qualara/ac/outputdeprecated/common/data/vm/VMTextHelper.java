/*
 * Converts plain strings and data-model labels into VMText fragments. convertToVMText looks names
 * up in the DataModel to decide whether a label is a variable reference, a
 * variable/separator/value composite, or literal text. Literal text is wrapped in a
 * $processor.process call, which the text classes then emit without escaping. newDataText and
 * toStringDataText build data texts directly from a storage type or from parallel lists.
 */
package com.qualara.ac.outputdeprecated.common.data.vm;

import com.qualara.ac.output.xmldata.statxml.datamodel.Field.Field_Storage;
import com.qualara.ac.outputdeprecated.common.DataModel;
import com.qualara.ac.outputdeprecated.common.data.field.OutputDataModelField;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VMTextHelper {
	
	public static List<VariableText> toVariableText(List<String> texts){
		if(texts == null){
			return null;
		}
		List<VariableText> ret = new ArrayList<VariableText>();
		for (String text : texts) {
			ret.add(new VariableText(text));
		}
		
		return ret;
	}
	
	public static List<StringDataText> toStringDataText(List<String> texts, List<String> varaibles){
		
		// Null input on either side, or lists of unequal length, yield null rather than a partial
		// list; entries are paired by index.
		if(texts == null || varaibles == null){
			return null;
		}
		
		if(texts.size() != varaibles.size()){
			return null;
		}
		
		List<StringDataText> ret = new ArrayList<StringDataText>();
		
		for(int i=0;i<texts.size();i++){
			ret.add(new StringDataText(texts.get(i), varaibles.get(i)));
		}
		
		return ret;
	}
	
	public static String addTranslateProcessor(String text){
    // For example, abc becomes $processor.process("abc"). Because the result contains $processor,
    // StringText does not escape it a second time.
    return String.format("$processor.process(\"%s\")", text);
	}
	
	public static VMText convertToVMText(DataModel dataModel, String label){
	  return convertToVMText(dataModel, "=", label);
	  
	}
  public static VMText convertToVMText(DataModel dataModel, String seperator, String label){
    //the text maybe like followings:
    // race (white)(Mother's race=3 e.g.), label
	  String rawLabel = label;
	  // The label is escaped once here. rawLabel keeps the unescaped form for the string value of
	  // the composite, which StringDataText escapes itself.
	  label = StringUtils.escapeChars(label);
		// With no data model or no fields, the label always becomes literal translated text.
		if(dataModel == null || dataModel.getFieldList().size() <=0){
		  return new StringText(addTranslateProcessor(label));
		}
	
		if (dataModel.getFieldByName(label)!=null){
		  return new VariableText(label);
		}else if(seperator != null && label.contains(seperator)){
      CompositeText ret = new CompositeText();
			// A composite is built only when the split gives exactly two parts and the left part
			// names a field. For example, age=3 with a field age gives variable age, text "=" and
			// the value 3, which is numeric unless the field is string-stored.
			String[] subStrs = label.split(seperator);
			if(subStrs.length==2){
				OutputDataModelField field = dataModel.getFieldByName(subStrs[0]);
				if(field!=null){
					ret.addchildrens(new VariableText(subStrs[0]));
					ret.addchildrens(new StringText(seperator));
					if(field.getStorage().equals(Field_Storage.string)){
						ret.addchildrens(new StringDataText(rawLabel.split(seperator)[1], field.getName()));
					}else{
						ret.addchildrens(new NumericDataText(subStrs[1], field.getName()));
					}
					return ret;
				}else{
		      return new StringText(addTranslateProcessor(label));
				}
			}else{
	      return new StringText(addTranslateProcessor(label));
			}
		}

    return new StringText(addTranslateProcessor(label));
	}
	
  /**
   * Create VMText value dependent on the storage value of field.
   * @param storage
   * @param variableName
   * @param value
   * @return VMText
   */
  public static VMText newDataText(Field_Storage storage, String variableName, String value) {
    VMText result = null;
    // Date, time and timestamp values are emitted as numeric data text, like integer and real; any
    // other storage, including null, becomes StringDataText.
    if (storage == Field_Storage.integer || storage == Field_Storage.real) {
      result = new NumericDataText(value, variableName);
    } else if (storage == Field_Storage.date || storage == Field_Storage.time
        || storage == Field_Storage.timestamp) {
      result = new NumericDataText(value, variableName);
    } else{
      result = new StringDataText(value, variableName);
    }
    return result;
  }
}
