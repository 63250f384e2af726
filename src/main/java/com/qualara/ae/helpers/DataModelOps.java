package com.qualara.ae.helpers;

import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;

import java.util.List;

/**
 * Operations on data models.
 */
public class DataModelOps {

	private DataModelOps() {
	}

	/**
	 * The data model of the union of streams: the fields of the first model, then each field of
	 * the later models whose name is not yet present, in order. The field formats are those of the
	 * first model.
	 */
	public static DataModel union(List<DataModel> dataModels) {
		// Needs at least one model: an empty list fails here.
		DataModel first = dataModels.get(0);
		Fields.Builder fields = new Fields.Builder(first.getFields());
		for (int i = 1; i < dataModels.size(); i++) {
			for (Field field : dataModels.get(i).getFields()) {
				// A name already present keeps the earlier model's field.
				if (fields.getFields().getField(field.getName()) == null) {
					fields.addField(field);
				}
			}
		}
		// Apart from the fields, the result takes the first model's settings.
		return new DataModel.Builder(first).setFields(fields.build()).build();
	}
}
