/*
 * Builds one categorical data field and two derived fields in plain dictionaries, wraps the
 * derived fields in a TransformationDictionaryInfo, and asks TransformationHandler for the field
 * at the end of the chain. The same info object is passed to generateFields and is then asked for
 * C's history, so both checks read one shared object.
 */
package com.qualara.ac.outputdeprecated.common.data.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;
import com.qualara.ac.output.xmldata.pmml.dictionary.DerivedField;
import com.qualara.ac.output.xmldata.pmml.dictionary.TransformationDictionary;
import com.qualara.ac.output.xmldata.pmml.type.Optype_Type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * A field derived in two steps (A trimmed into B, B's dates handled into C) is shown under its own
 * name with the original field's measure, and its history lists the latest step first.
 */
public class TransformationHistoryTest {

	@Test
	public void derivedFieldKeepsItsOriginAndSteps() {
		DataField a = new DataField();
		a.setName("A");
		a.setOptype(Optype_Type.categorical);
		DataDictionary dictionary = new DataDictionary();
		dictionary.setDataFieldList(Collections.singletonList(a));
		TransformationDictionary transformations = new TransformationDictionary();
		// C refers to B and B refers to A, so reaching A from C takes two hops through fieldRef.
		transformations.setDerivedFieldList(Arrays.asList(
				derived("B", "A", DerivedField.TransType.trimTrailingBlanks),
				derived("C", "B", DerivedField.TransType.dateTimeHandling)));
		TransformationDictionaryInfo info = new TransformationDictionaryInfo(transformations);

		OutputField c = new TransformationHandler().generateFields(Collections.singletonList("C"), dictionary, info).get(0);

		assertEquals("C", c.getName());
		assertEquals("A", c.getOriginalName());
		// Neither derived field sets an optype, so categorical here can only come from A.
		assertTrue(c.isCategorical());
		List<TransformationInfo> steps = info.getHistorycalTransformationInfos("C");
		// Index 0 is the step that made C and index 1 the step that made B.
		assertEquals(TransformationInfoType.dateTimeHandling, steps.get(0).getTransformationType());
		assertEquals(TransformationInfoType.trimTrailingBlanks, steps.get(1).getTransformationType());
	}

	private static DerivedField derived(String name, String from, DerivedField.TransType type) {
		DerivedField field = new DerivedField();
		field.setName(name);
		field.setFieldRef(from);
		field.setTransType(type);
		return field;
	}
}
