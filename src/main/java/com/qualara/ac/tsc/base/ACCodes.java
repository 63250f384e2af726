package com.qualara.ac.tsc.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link ACCodes} gathers the result codes that map components hand to their reducer, each with
 * its parameters: code 0 lists the series (FieldID strings) built successfully, code 1 those that
 * failed. Parameters of the same code are joined, across adds and merges.
 */
public class ACCodes implements ACSerializable {
	private static final long serialVersionUID = -4273530021655183302L;

	/** One code and its parameters. */
	public static class ACCode {
		private final int code;
		private final Object[] params;

		public ACCode(int code, Object[] params) {
			this.code = code;
			this.params = params;
		}

		public int getCode() {
			return code;
		}

		public Object[] getParams() {
			return params;
		}

		@Override
		public String toString() {
			return "ACCode [code=" + code + ", params=" + Arrays.toString(params) + "]";
		}
	}

	/**
	 * A LinkedHashMap keeps codes in the order they were first added, so getAll and writeObject
	 * list them in that order.
	 */
	private Map<Integer, List<Object>> codes = new LinkedHashMap<Integer, List<Object>>();

	public ACCodes() {
	}

	/** Adds parameters under the code. */
	public void add(int code, Object[] params) {
		// A repeated code gets its parameters appended after the earlier ones, duplicates kept.
		// Arrays.asList throws on a null params array.
		List<Object> list = codes.get(code);
		if (list == null) {
			list = new ArrayList<Object>();
			codes.put(code, list);
		}
		list.addAll(Arrays.asList(params));
	}

	/** Adds the codes of another result. */
	public void merge(ACCodes other) {
		if (other == null) {
			return;
		}
		for (Map.Entry<Integer, List<Object>> entry : other.codes.entrySet()) {
			// toArray copies the other's list, so later changes to the other result do not reach
			// this one.
			add(entry.getKey(), entry.getValue().toArray());
		}
	}

	/** Each code with all its parameters. */
	public Set<ACCode> getAll() {
		Set<ACCode> result = new LinkedHashSet<ACCode>();
		for (Map.Entry<Integer, List<Object>> entry : codes.entrySet()) {
			// Each ACCode gets its own array of the parameters. The set holds one entry per code
			// because the map keys are distinct.
			result.add(new ACCode(entry.getKey(), entry.getValue().toArray()));
		}
		return result;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Parameters go as strings, as the readers take them (FieldID strings).
		dataOutput.writeInt(codes.size());
		for (Map.Entry<Integer, List<Object>> entry : codes.entrySet()) {
			dataOutput.writeInt(entry.getKey());
			dataOutput.writeInt(entry.getValue().size());
			for (Object param : entry.getValue()) {
				// After a read every parameter is a String, whatever type was added.
				dataOutput.writeUTF(String.valueOf(param));
			}
		}
	}

	@Override
	public ACCodes readObject(DataInput dataInput) throws IOException {
		// The map is replaced, so a read discards codes held before.
		codes = new LinkedHashMap<Integer, List<Object>>();
		int size = dataInput.readInt();
		for (int i = 0; i < size; i++) {
			int code = dataInput.readInt();
			int n = dataInput.readInt();
			List<Object> list = new ArrayList<Object>(n);
			for (int j = 0; j < n; j++) {
				list.add(dataInput.readUTF());
			}
			codes.put(code, list);
		}
		return this;
	}

	@Override
	public String toString() {
		return "ACCodes " + codes;
	}
}
