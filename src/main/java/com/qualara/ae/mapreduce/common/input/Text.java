/*
 * Carries one string as a map-reduce key or value, written as a four-byte length and then its
 * UTF-8 bytes; readFields reverses writeFields and replaces the held string, so one instance can
 * be reused from record to record.
 */
package com.qualara.ae.mapreduce.common.input;

import com.qualara.mapreduce.Binary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A string key or value of a map-reduce job, written as its UTF-8 length and bytes. Keys order as
 * their strings do.
 */
public class Text implements Binary {

	private String value;

	public Text() {
		this("");
	}

	public Text(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public void writeFields(DataOutput out) throws IOException {
		// The length counts UTF-8 bytes, not chars: "é" is written with length 2.
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		out.writeInt(bytes.length);
		out.write(bytes);
	}

	@Override
	public void readFields(DataInput in) throws IOException {
		byte[] bytes = new byte[in.readInt()];
		in.readFully(bytes);
		value = new String(bytes, StandardCharsets.UTF_8);
	}

	@Override
	public int compareTo(Binary o) {
		// Both sides must be Text; the cast throws ClassCastException for any other Binary.
		return value.compareTo(((Text) o).value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Text && ((Text) obj).value.equals(value);
	}

	@Override
	public String toString() {
		return value;
	}
}
