/*
 * Loads a small model document and checks the labels and numbers that its FormatterFactory writes.
 * A categorical value takes the display value its field lists. A derived field's value is mapped
 * through the MapValues inline table. A continuous number comes out with or without padded
 * decimals, depending on the last argument to getFormatter.
 */
package com.qualara.vis.modelviewer.util.format;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import org.junit.Test;

import com.qualara.vis.modelviewer.datamodel.DataModel;

/**
 * Values of a model document are labelled from the values a field lists, or from the map of a
 * derived field, and numbers are written with the field's decimals.
 */
public class FieldFormatTest {

	/**
	 * band maps the input column in = 1 to the output column out = young through a one-row inline
	 * table over age.
	 */
	private static final String PMML =
		"<PMML><DataDictionary>"
		+ "<DataField name=\"region\" optype=\"categorical\" dataType=\"string\"><Value value=\"N\" displayValue=\"North\"/></DataField>"
		+ "<DataField name=\"age\" optype=\"continuous\" dataType=\"double\"/>"
		+ "</DataDictionary><TransformationDictionary>"
		+ "<DerivedField name=\"band\" optype=\"categorical\" dataType=\"string\"><Value value=\"1\"/>"
		+ "<MapValues outputColumn=\"out\"><FieldColumnPair field=\"age\" column=\"in\"/>"
		+ "<InlineTable><row><in>1</in><out>young</out></row></InlineTable></MapValues></DerivedField>"
		+ "</TransformationDictionary><ClusteringModel modelName=\"m\"><MiningSchema><MiningField name=\"age\"/></MiningSchema></ClusteringModel></PMML>";

	@Test
	public void labelsAndNumbersFollowTheDocument() throws Exception {
		DataModel model = DataModel.load(new ByteArrayInputStream(PMML.getBytes("UTF-8")), Locale.ENGLISH, Locale.ENGLISH);
		FormatterFactory factory = model.getFormatterFactory();
		// The listed display value labels the code: N becomes North.
		assertEquals("North", factory.getFormatter("region", null, true).format("N"));
		// band's value 1 is labelled young, from the inline table's row.
		assertEquals("young", factory.getFormatter("band", null, true).format("1"));
		// With the last argument true, 31.5 is padded to three decimals as 31.500. With it false,
		// the text is left as 31.5.
		assertEquals("31.500", factory.getFormatter("age", null, true).format("31.5"));
		assertEquals("31.5", factory.getFormatter("age", null, false).format("31.5"));
	}
}
