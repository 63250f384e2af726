package com.qualara.ac.output.common;

import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;
import com.qualara.ac.outputdeprecated.common.FieldsHandler;

import java.util.List;

/**
 * Builds the data model an output document shows from the fields of its statistics document.
 */
public class DataModelHelper {

	/**
	 * The statistics document's fields come first; the PMML dictionary, the input records' data
	 * model and the data preparation fields, each of which may be null, add the names not yet
	 * present.
	 */
	public static DataModel createDataModel(List<Field> statxmlFields, FieldFormats fieldFormats,
			DataDictionary dataDictionary, com.qualara.datamodel.DataModel inputDataModel, List<Field> dpFields) {
		FieldsHandler handler = new FieldsHandler(statxmlFields);
		return new DataModel(handler.getFields(dataDictionary, inputDataModel, dpFields), fieldFormats);
	}
}
