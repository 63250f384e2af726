/*
 * Serialises BlobKey values with write into a Hadoop output buffer and hands the raw bytes to the
 * Hadoop grouping and sorting comparators, which must read the key back to compare it. The
 * comparator class the key carries is ReverseOrderComparator..., so a key of 2 orders before 1 and
 * comparing 1 with 2 returns 1. Its 256-character name checks that a class name of any length
 * survives the write. again() reads a written key back with readFields and writes it once more.
 */
package com.qualara.mapreduce.hadoop.job;

import static org.junit.Assert.assertEquals;

import com.qualara.mapreduce.binaries.IntBinary;

import java.util.Comparator;

import org.apache.hadoop.io.DataInputBuffer;
import org.apache.hadoop.io.DataOutputBuffer;
import org.junit.Test;

/** A map output key as the reducer reads it back and groups it. */
public class BlobKeyTest {

	/** The grouping comparator, named with 256 characters, is read back with the key: 2 groups before 1. */
	@Test
	public void keepsAComparatorOfAnyNameLength() throws Exception {
		// 256 is one more than a single unsigned byte can count, so the name's length cannot fit
		// in one byte.
		assertEquals(256, ReverseOrderComparatorWhoseNameIsTwoHundredFiftySixCharactersLongXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX.class.getName().length());
		byte[] one = bytes(1);
		byte[] two = bytes(2);
		// Integer.compare(2, 1) inside the reversed comparator gives 1, so 1 groups after 2.
		assertEquals(1, new HadoopGroupingComparator().compare(one, 0, one.length, two, 0, two.length));
	}

	/** The sort comparator compares the keys as the framework hands them over, in bytes: 2 sorts before 1. */
	@Test
	public void sortsKeysGivenInBytes() throws Exception {
		// Here the class goes in the constructor's second slot with null in the third, unlike
		// bytes(int), which fills only the third.
		byte[] one = bytes(new BlobKey(new IntBinary(1), ReverseOrderComparatorWhoseNameIsTwoHundredFiftySixCharactersLongXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX.class, null));
		byte[] two = bytes(new BlobKey(new IntBinary(2), ReverseOrderComparatorWhoseNameIsTwoHundredFiftySixCharactersLongXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX.class, null));
		// Both keys carry the reversed comparator, so 1 again compares as 1 against 2.
		assertEquals(1, new HadoopSortingComparator().compare(one, 0, one.length, two, 0, two.length));
	}

	/** A key read back and written again keeps its grouping comparator. */
	@Test
	public void keepsTheComparatorWhenWrittenAgain() throws Exception {
		// Each key is serialised, read back into an empty BlobKey and serialised again before
		// comparing.
		byte[] one = again(bytes(1));
		byte[] two = again(bytes(2));
		assertEquals(1, new HadoopGroupingComparator().compare(one, 0, one.length, two, 0, two.length));
	}

	private static byte[] again(byte[] written) throws Exception {
		DataInputBuffer in = new DataInputBuffer();
		// The length bounds reading to the bytes written.
		in.reset(written, written.length);
		BlobKey key = new BlobKey();
		key.readFields(in);
		return bytes(key);
	}

	private static byte[] bytes(BlobKey key) throws Exception {
		DataOutputBuffer out = new DataOutputBuffer();
		key.write(out);
		// getData returns the backing buffer, which can be longer than what was written, so only
		// getLength bytes are copied.
		return java.util.Arrays.copyOf(out.getData(), out.getLength());
	}

	private static byte[] bytes(int value) throws Exception {
		return bytes(new BlobKey(new IntBinary(value), null, ReverseOrderComparatorWhoseNameIsTwoHundredFiftySixCharactersLongXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX.class));
	}

	/**
	 * Orders IntBinary values largest first: compare(1, 2) returns 1 and compare(2, 1) returns -1.
	 */
	public static class ReverseOrderComparatorWhoseNameIsTwoHundredFiftySixCharactersLongXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX implements Comparator<IntBinary> {
		public int compare(IntBinary a, IntBinary b) {
			return Integer.compare(b.getValue(), a.getValue());
		}
	}
}
