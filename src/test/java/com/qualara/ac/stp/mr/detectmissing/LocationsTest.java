package com.qualara.ac.stp.mr.detectmissing;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.math.MissingValue;

import java.util.List;

import org.junit.Test;

/**
 * A record whose location is missing sets the flag of one task's locations; a result that learns of it by merge or
 * from the sort records still passes the flag on in its own sort records.
 */
public class LocationsTest {

	@Test
	public void passesOnAMissingLocationLearntFromAnotherPart() {
		Locations part = new Locations();
		part.parseRecord(null, new STPoint(new double[] { MissingValue.getMissing(), 2 }), 1, new double[] { 5 });
		Locations merged = new Locations();
		merged.merge(part);
		List<MultiSortRecord> records = merged.generateMultiSortRecordList();
		assertEquals(1, records.size());

		Locations read = new Locations();
		read.readMultiSortRecord(records.get(0));
		assertEquals(1, read.generateMultiSortRecordList().size());
	}
}
