package com.qualara.ae.mapreduce.common;

import com.qualara.mapreduce.Binary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Map-reduce output wrapper for execution tasks */
public class TaskOutput implements Binary {
	/** Represents default model for PMML representation */
	public static final String PMML_PATH = "PMML-PATH";
	/** Represents default model for StatXML representation */
	public static final String STATXML_PATH = "STATXML_PATH";
	/** Represents default output dataset for VDS representation */
	public static final String VDS_PATH = "VDS-PATH";

	public static final String REFERENCE_PMML_PATH = "REFERENCE-PMML-PATH";
	public static final String REFERENCE_STATXML_PATH = "REFERENCE-STATXML-PATH";
	
	public static final String ENSEMBLE_PMML_PATH = "ENSEMBLE-PMML-PATH";
	public static final String ENSEMBLE_STATXML_PATH = "ENSEMBLE-STATXML-PATH";
	
	/** Represents full path to global VDS (GVDS) this part of ensemble was trained on */
	public static final String GVDS_PATH = "GVDS-PATH";
	/** Represents full path to global HDS (GHDS) this part of ensemble was trained on */
	public static final String GHDS_PATH = "GHDS-PATH";
	/** Represents global VDS (GVDS) this part of ensemble was trained on */ 
	public static final String GVDS = "GVDS";
	/** Represents global HDS (GHDS) this part of ensemble was trained on */ 
	public static final String GHDS = "GHDS";

	/** Represents size of this part of ensemble it processed for one computation */
	public static final String VDS_SIZE = "VDS-SIZE";
	/** Represents size of this part of ensemble it processed for all computations */
	public static final String HDS_SIZE = "HDS-SIZE";

	/** Unique sequence number that allows to restore the order of execution */
	public static final String SEQ = "SEQ";
	
	public static final String MODELS = "MODELS";

	public static final String SAMPLES_DATA_MODEL = "SAMPLES-DATA-MODEL";
	public static final String DATA_FILES = "DATA-FILES";
	public static final String RECORD_COUNT = "RECORD-COUNT";
	
	private String name = "UNKNOWN";
	private Map<String, List<String>> data = new HashMap<>();
	private Map<String, List<byte[]>> binData = new HashMap<>();
	
	public TaskOutput() {}
	
	/**
	 * Text buckets are appended in iteration order. Binary lists are copied on first sight so that
	 * the source outputs are not changed by later merges.
	 */
	public static TaskOutput merge(String name, Iterable<TaskOutput> outs) {
		TaskOutput out = new TaskOutput(name);
		for (TaskOutput o: outs) {
			for (Map.Entry<String, List<String>> e: o.data.entrySet())
				out.addItems(e.getKey(), e.getValue());
			for(Map.Entry<String, List<byte[]>> e: o.binData.entrySet()) {
				String key = e.getKey();
				if (out.binData.containsKey(key)) {
					List<byte[]> left = out.binData.get(key);
					left.addAll(e.getValue());
				} else 
					out.binData.put(key, new ArrayList<>(e.getValue()));
			}
		}
		return out;
	}
	
	/**
	 * Array form of merge; the iterator reads the varargs array lazily and does not support
	 * remove.
	 */
	public static TaskOutput merge(String name, TaskOutput... outs) {
		return merge(name, new Iterable<TaskOutput>() {
			public Iterator<TaskOutput> iterator() {
				return new Iterator<TaskOutput>() {
					int i = 0;
					@Override
					public boolean hasNext() {
						return i < outs.length;
					}

					@Override
					public TaskOutput next() {
						return outs[i++];
					}

					@Override
					public void remove() {
						throw new UnsupportedOperationException();
					}
				};
			}
		});
	}
	
	/**
	 * creates task object with given name
	 */
	public TaskOutput(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	/** adds text result */
	public void addItem(String bucket, String value) {
		List<String> list = data.get(bucket);
		if (list == null)
			list = makeBucket(bucket, data);
		list.add(value);
	}

	/** adds text result */
	public void addItems(String bucket, List<String> value) {
		List<String> list = data.get(bucket);
		if (list == null)
			list = makeBucket(bucket, data);
		list.addAll(value);
	}
	
	/** 
	 * retrieves item from bucket at given position
	 * @return null if out of bounds position is selected
	 */
	public String getItem(String bucket, int pos) {
		List<String> list = data.get(bucket);
		if ((list != null) && (pos >= 0) && (pos < list.size()))
			return list.get(pos);
		return null;
	}
	
	/** 
	 * retrieves item from bucket at given position
	 * @return null if out of bounds position is selected
	 */
	public byte[] getBinItem(String bucket, int pos) {
		List<byte[]> list = binData.get(bucket);
		if ((list != null) && (pos >= 0) && (pos < list.size())) 
			return list.get(pos);
		return null;
	}
	
	/**
	 * Retrieves first item added to given bucket
	 */
	public String getFirstItem(String bucket) {
		return getItem(bucket, 0);
	}
	
	/**
	 * Retrieves first item from bin bucket
	 */
	public byte[] getFirstBinItem(String bucket) {
		return getBinItem(bucket, 0);
	}

	/** gets all items for given bucket */
	public List<String> getItems(String bucket) {
		// A missing bucket is created and stored empty, so this getter also adds the key and it
		// will be serialized.
		List<String> list = data.get(bucket);
		if (list == null)
			list = makeBucket(bucket, data);
		return list;
	}

	/**
	 * removes given bucket with all its items
	 */
	public boolean remove(String bucket) {
		// Removes only text buckets; binary buckets need removeBinItem.
		return data.remove(bucket) != null;
	}
	
	public boolean removeItem(String bucket, int pos) {
		// getItems never returns null, so asking about an unknown bucket leaves an empty bucket
		// behind.
		List<String> lst = getItems(bucket);
		if ((lst != null) && (!lst.isEmpty()) && (pos >= 0) && (pos < lst.size()))
			return lst.remove(pos) != null;
		return false; 
	}
	
	private <T> List<T> makeBucket(String bucket, Map<String, List<T>> cache) {
		List<T> space = new ArrayList<>();
		cache.put(bucket, space);
		return space;
	}
	
	/** adds binary output to the bin collection of given name */
	public void addBinItem(String name, byte[] data) {
		List<byte[]> bin = binData.get(name);
		if (bin != null) 
			bin.add(data);
		else {
			List<byte[]> l = new ArrayList<>();
			l.add(data);
			binData.put(name, l);
		}
	}

	/**
	 * retrieves binary item from collection 
	 */
	public List<byte[]> getBinItem(String name) {
		// Unlike getItems, this returns null for an unknown name and does not create the entry.
		return binData.get(name);
	}
	
	public boolean removeBinItem(String name) {
		return binData.remove(name) != null;
	}
	
	@Override
	public void readFields(DataInput in) throws IOException {
		// Wire format: name, a text map (count, then key, size and UTF items for each), then a
		// binary map (count, then key, size and length-prefixed bytes for each). It must stay in
		// step with write.
		name = in.readUTF();
		int size = in.readInt();
		data = new HashMap<>(size);
		for (int i = 0; i < size; i++) {
			String bucket = in.readUTF();
			int bSize = in.readInt();
			List<String> items = new ArrayList<>(bSize);
			for(int j = 0; j < bSize; j++) {
				String str = in.readUTF();
				items.add(str);
			}
			data.put(bucket, items);
		}
		
		int binSize = in.readInt();
		binData = new HashMap<>(binSize);
		for (int i = 0; i <binSize; i++) {
			String bucket = in.readUTF();
			int bSize = in.readInt();
			List<byte[]> items = new ArrayList<>(bSize);
			for (int j = 0; j < bSize; j++) {
				int len = in.readInt();
				// A negative length from a corrupt stream makes the array allocation throw.
				byte[] b = new byte[len];
				in.readFully(b);
				items.add(b);
			}
			binData.put(bucket,  items);
		}
	}
	
	protected void write(DataOutput out) throws IOException {
		// writeUTF throws for strings whose encoding exceeds 65535 bytes, and a null item throws
		// as well.
		out.writeUTF(name);
		out.writeInt(data.size());
		for(Map.Entry<String, List<String>> entry: data.entrySet()) {
			List<String> list = entry.getValue();
			out.writeUTF(entry.getKey());
			out.writeInt(list.size());
			for (String item: list)
				out.writeUTF(item);
		}
		out.writeInt(binData.size());
		for (Map.Entry<String, List<byte[]>> entry: binData.entrySet()) {
			List<byte[]> raw = entry.getValue();
			out.writeUTF(entry.getKey());
			out.writeInt(raw.size());
			for (byte[] bs: raw) {
				out.writeInt(bs.length);
				out.write(bs);
			}
		}
	}

	/** returns raw data map for this object */
	public Map<String, List<String>> getRawData() {
		// Returns the live map; changes to it alter this output.
		return data;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(name + " / --- text ---\n");
		for (String item: data.keySet()) {
			List<String> values = data.get(item);
			sb.append(item + " " + Arrays.toString(values.toArray()) + "; \n");
		}
		sb.append("--- bin ---\n");
		for (String item: binData.keySet()) {
			List<byte[]> value = binData.get(item);
			sb.append(item + " [ ");
			int i = 0;
			for (byte[] bs: value) {
				if (i > 0)
					sb.append(", "); 
				// Prints the array identity and its length, not the contents.
				sb.append(bs + "/" + bs.length);
				i++;
			}
			sb.append(" ]\n");
		}
		sb.append("-----------\n");
		return sb.toString();
	}

	@Override
	public int compareTo(Binary o) {
		// Ordering is by name only. Comparing with a Binary that is not a TaskOutput throws
		// ClassCastException.
		TaskOutput other = (TaskOutput)o;
		return name.compareTo(other.name);
	}

	@Override
	public void writeFields(DataOutput out) throws IOException {
		write(out);
	}
	
}
