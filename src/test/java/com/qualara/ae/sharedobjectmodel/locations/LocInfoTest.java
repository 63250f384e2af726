/*
 * Writes location infos to a DataOutputStream and reads them back into fresh instances. The first
 * test checks a composite location's name, branch and attributes. The second checks a director
 * results location that holds a data model of 1000 fields.
 */
package com.qualara.ae.sharedobjectmodel.locations;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import com.qualara.ae.orchestrator.director.DirectorResultsLocInfo;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;

import org.junit.Test;

public class LocInfoTest {

	@Test
	public void nameBranchAndAttributesSurviveWriteAndRead() throws Exception {
		// setName and withBranch both return the location, which allows the chain.
		LocInfo loc = new CompositeLocInfo().setName("n").withBranch("b");
		loc.addAttribute("k", "v");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		loc.write(new DataOutputStream(bytes));

		// The bytes are read into an empty instance, so every value checked below must have come
		// through the stream.
		LocInfo read = new CompositeLocInfo();
		read.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals("n", read.getName());
		assertEquals("b", read.getBranch());
		assertEquals("v", read.getAttributes().get("k"));
	}

	@Test
	public void directorResultsKeepADataModelOfManyFieldsThroughWriteAndRead() throws Exception {
		// A thousand fields make the written data model large.
		Field[] fields = new Field[1000];
		for (int i = 0; i < fields.length; i++) {
			fields[i] = new Field("field" + i, Measure.CONTINUOUS, Storage.REAL, Role.INPUT);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Only the data model is set; the first argument is null.
		new DirectorResultsLocInfo(null, new DataModel().withFields(fields)).write(new DataOutputStream(bytes));

		DirectorResultsLocInfo read = new DirectorResultsLocInfo();
		read.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(1000, read.getPreComputedOutputDataModel().getFields().getNumberOfFields());
		// Field 999, the last one, keeps its name, which shows that the order survives along with
		// the count.
		assertEquals("field999", read.getPreComputedOutputDataModel().getFields().getField(999).getName());
	}
}
