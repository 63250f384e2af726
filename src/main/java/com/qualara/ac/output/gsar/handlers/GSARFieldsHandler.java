package com.qualara.ac.output.gsar.handlers;

import com.qualara.ac.output.gsar.data.field.GSARField;
import com.qualara.ac.output.gsar.helper.FieldHistoryInfo;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.outputdeprecated.common.FieldsHandler;
import com.qualara.ac.outputdeprecated.common.data.field.OutputDataModelField;

import java.util.ArrayList;
import java.util.List;

public class GSARFieldsHandler
{
	/**
	 * Handles the fields based on the PMML and the StatXML.
	 * 
	 * @param pmml
	 *            the PMML XML object
	 * @param statxml
	 *            the StatXML object
	 * @param historyInfos
	 *            the information read from gtt history file
	 * @return the GSAR field list
	 */
	public List<GSARField> handle(PMML pmml, StatXML statxml, List<FieldHistoryInfo> historyInfos) {

		FieldsHandler fieldsHandler = new FieldsHandler(statxml);
		// Retrieve the field list for handling the information of the gtt
		// history xml.
		List<OutputDataModelField> fieldsList = fieldsHandler.getFields();
		// Initialize the result list
		List<GSARField> fields = new ArrayList<GSARField>();

		// Define the source of the transformation input field.
		for (OutputDataModelField file : fieldsList) {
			// Every field from the StatXML yields exactly one GSARField, in the same order,
			// whether or not a history entry matches it.
			GSARField field = new GSARField(file);

			// With no history list, only the original name is set, to the field's own name; source
			// name and predicate stay unset.
			if (null != historyInfos) {
				for (FieldHistoryInfo history : historyInfos) {
					// Names are compared case-sensitively; the first history entry with this field
					// name wins, and a field with no match keeps no source, original name or
					// predicate.
					if (0 == file.getName().compareTo(history.getFieldName())) {
						field.setSourceName(history.getSourceName());
						field.setOriginalName(history.getOriginalFieldName());
						field.setPredicate(history.getPredicate());
						break;
					}
				}
			} else {
				field.setOriginalName(file.getName());
			}

			fields.add(field);
		}

		return fields;
	}
}
