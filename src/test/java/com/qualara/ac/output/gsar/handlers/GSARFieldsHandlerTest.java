/*
 * Builds a StatXML whose data model holds the fields gen_1 and age, plus a one-entry preparation
 * history read from JSON. GSARFieldsHandler is run once with that history and once with null in
 * its place, and the returned fields are checked in the data model's order.
 */
package com.qualara.ac.output.gsar.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.output.gsar.data.field.GSARField;
import com.qualara.ac.output.gsar.helper.FieldHistoryInfo;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.datamodel.DataModel;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The association rules output takes each field's source, original field and predicate from the
 * stored preparation history; a field the history does not name keeps none, and without a history
 * each field is its own original.
 */
public class GSARFieldsHandlerTest {

	@Test
	public void fieldsTakeTheirOriginFromTheHistory() {
		StatXML statxml = statXml("gen_1", "age");
		// The history names only gen_1, so age has no entry to take an origin from.
		JSONObject entry = new JSONObject();
		entry.put("fieldName", "gen_1");
		entry.put("sourceName", "age_binned");
		entry.put("originalFieldName", "age");
		entry.put("predicate", "age > 30");
		JSONArray stored = new JSONArray();
		stored.add(entry);
		// The storage persistence profile reads the JSON array into FieldHistoryInfo objects whose
		// keys match the members set above.
		List<FieldHistoryInfo> history = new JsonReader(Persistence.PersistenceProfile.storage)
				.readJsonArray(FieldHistoryInfo.class, stored);

		// Index 0 of the result is gen_1 and index 1 is age, following the data model.
		List<GSARField> fields = new GSARFieldsHandler().handle(null, statxml, history);
		assertEquals("age_binned", fields.get(0).getSourceName());
		assertEquals("age", fields.get(0).getOriginalName());
		assertEquals("age > 30", fields.get(0).getPredicate());
		// Even though age is itself the original of gen_1, it gets no original name of its own.
		assertNull(fields.get(1).getOriginalName());

		// With a null history, gen_1 reports its own name as its original.
		assertEquals("gen_1", new GSARFieldsHandler().handle(null, statxml, null).get(0).getOriginalName());
	}

	/**
	 * Builds a data model that sets only each field's name, in the order the names are given.
	 */
	private static StatXML statXml(String... names) {
		Field[] fields = new Field[names.length];
		for (int i = 0; i < names.length; i++) {
			fields[i] = new Field();
			fields[i].setName(names[i]);
		}
		DataModel model = new DataModel();
		model.setFieldList(Arrays.asList(fields));
		StatXML statxml = new StatXML();
		statxml.setDataModel(model);
		return statxml;
	}
}
