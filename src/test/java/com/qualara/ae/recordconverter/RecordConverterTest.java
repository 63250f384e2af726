package com.qualara.ae.recordconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;

import java.util.Properties;

import org.junit.Test;

public class RecordConverterTest {

	@Test
	public void fieldsTakenByNameAndConvertedToTheTargetStorage() {
		DataModel parsed = new DataModel().withFields(
				new Field("b", Measure.NOMINAL, Storage.STRING, Role.INPUT),
				new Field("a", Measure.NOMINAL, Storage.STRING, Role.INPUT));
		DataModel target = new DataModel().withFields(
				new Field("a", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
				new Field("b", Measure.NOMINAL, Storage.STRING, Role.INPUT));
		RecordConverter converter = new RecordConverter(target, parsed, new Properties());

		Record r = converter.process(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("x"), new StringVal("12") }));
		assertEquals(12, ((IntVal) r.getField(0)).getVal());
		assertEquals("x", ((StringVal) r.getField(1)).getVal());
		assertEquals(0, converter.getTotalReadErrors());

		r = converter.process(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("y"), new StringVal("twelve") }));
		assertTrue(r.getField(0).isNull());
		assertEquals(1, converter.getTotalReadErrors());
	}

	@Test
	public void aModelWithNoFieldsGivesTheRecordsAsRead() {
		// the zipped result channels of the components declare a model with no fields
		Record in = new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("x") });
		assertSame(in, new RecordConverter(new DataModel().withFields(), new DataModel().withFields(), new Properties()).process(in));
	}
}
