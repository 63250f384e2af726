package com.qualara.mapreduce.hadoop.job;

import static org.junit.Assert.assertEquals;

import com.qualara.mapreduce.binaries.IntBinary;

import java.util.Comparator;

import org.apache.hadoop.io.DataOutputBuffer;
import org.junit.Test;

/** A map output key as the reducer reads it back and groups it. */
public class BlobKeyTest {

	/** The grouping comparator, named with 256 characters, is read back with the key: 2 groups before 1. */
	@Test
	public void keepsAComparatorOfAnyNameLength() throws Exception {
		// The name is 256 characters, one more than the largest length a single unsigned byte
		// holds (255).
		assertEquals(256, ReverseOrderComparatorWhoseNameIsTwoHundredFiftySixCharactersLongXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX.class.getName().length());
		byte[] one = bytes(1);
		byte[] two = bytes(2);
		// The reverse comparator puts 2 before 1, so the serialized 1 compares greater than 2.
		assertEquals(1, new HadoopGroupingComparator().compare(one, 0, one.length, two, 0, two.length));
	}

	private static byte[] bytes(int value) throws Exception {
		DataOutputBuffer out = new DataOutputBuffer();
		new BlobKey(new IntBinary(value), null, ReverseOrderComparatorWhoseNameIsTwoHundredFiftySixCharactersLongXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX.class).write(out);
		// getData returns the whole backing array, which may be longer than what was written, so
		// only getLength bytes are copied.
		return java.util.Arrays.copyOf(out.getData(), out.getLength());
	}

	public static class ReverseOrderComparatorWhoseNameIsTwoHundredFiftySixCharactersLongXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX implements Comparator<IntBinary> {
		public int compare(IntBinary a, IntBinary b) {
			// Arguments swapped, giving descending order.
			return Integer.compare(b.getValue(), a.getValue());
		}
	}
}
