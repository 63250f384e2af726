package com.qualara.ac.stp.mr.detectmissing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acstem.mr.detectmissing.ContMean;
import com.qualara.ac.acstem.mr.detectmissing.MeanOrMode;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.math.MissingValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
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

	@Test
	public void keepsTheTimeRangeOfLocationsMergedIntoAnEmptyPart() throws Exception {
		// one location observed at times 1 to 4, checked by its reducer with an AR lag of 1
		Location location = location(1, 4);
		Locations part = new Locations();
		part.readMultiSortRecord(new MultiSortRecord(new STPoint(new double[] { 1, 2 }).toDataVals(), null, null, location));
		part.handleMissingValues(1);
		Locations merged = new Locations();
		merged.merge(part);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		merged.writeObject(new DataOutputStream(bytes));
		Locations read = new Locations();
		read.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(4, read.getTimeIndexRange().count());
	}

	@Test
	public void findsADuplicatedTimeInAMergedSpanThatStartsEarlier() {
		// one location seen at times 3 to 6 by one task and at times 1 to 4 by another
		Location later = location(3, 6);
		later.merge(location(1, 4));
		assertTrue(later.isHasDuplicatedTime());
	}

	@Test
	public void keepsTheMeanAfterMergingPartsThatSawOnlyMissingValues() {
		// two tasks see only missing values at a location, a third sees 3 and 4
		Location merged = new Location(new ArrayList<MeanOrMode>(Arrays.asList(new ContMean())));
		merged.parseRecord(1, new int[] { 0 }, new double[] { MissingValue.getMissing() });
		Location missing = new Location(new ArrayList<MeanOrMode>(Arrays.asList(new ContMean())));
		missing.parseRecord(2, new int[] { 0 }, new double[] { MissingValue.getMissing() });
		merged.merge(missing);
		Location part = location(3, 4);
		merged.merge(part);
		assertEquals(3.5, merged.getMeans().get(0).getValue(), 1e-9);
	}

	private static Location location(int from, int to) {
		Location location = new Location(new ArrayList<MeanOrMode>(Arrays.asList(new ContMean())));
		for (int t = from; t <= to; t++) {
			location.parseRecord(t, new int[] { 0 }, new double[] { t });
		}
		return location;
	}
}
