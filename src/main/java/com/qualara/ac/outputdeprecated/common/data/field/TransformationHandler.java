/*
 * Turns field names into OutputField objects, each paired with its root source name, that name's
 * data-dictionary entry and the transformation steps that lead to it.
 */
package com.qualara.ac.outputdeprecated.common.data.field;

import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;

import java.util.ArrayList;
import java.util.List;

public class TransformationHandler {

	public List<OutputField> generateFields(List<String> fieldNames, DataDictionary dataDictionary,
			TransformationDictionaryInfo trans) {
		List<OutputField> ret = new ArrayList<OutputField>(fieldNames.size());
		for (String fieldName : fieldNames) {
			// A name that is not derived resolves to itself, so its data field is looked up
			// directly.
			String originalName = trans.getOriginalFieldName(fieldName);
			ret.add(new OutputField(fieldName, originalName, dataDictionary.getDataField(originalName), trans
					.getHistorycalTransformationInfos(fieldName)));
		}
		return ret;
	}

}
