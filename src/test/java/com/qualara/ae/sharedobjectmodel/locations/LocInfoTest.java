package com.qualara.ae.sharedobjectmodel.locations;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class LocInfoTest {

	@Test
	public void nameBranchAndAttributesSurviveWriteAndRead() throws Exception {
		LocInfo loc = new CompositeLocInfo().setName("n").withBranch("b");
		loc.addAttribute("k", "v");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// read must take the fields in the order write puts them.
		loc.write(new DataOutputStream(bytes));

		// A fresh object, so every value asserted below can only have come from the bytes.
		LocInfo read = new CompositeLocInfo();
		read.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals("n", read.getName());
		assertEquals("b", read.getBranch());
		assertEquals("v", read.getAttributes().get("k"));
	}
}
