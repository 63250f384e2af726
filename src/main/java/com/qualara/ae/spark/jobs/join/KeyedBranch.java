/*
 * Collects every branch RDD to the driver and groups its values per branch by the key's string
 * form, giving a branch-to-key-to-values map. keySet reads that map one key at a time, returning
 * each branch's values for the key. The map is written and read through Externalizable:
 * writeExternal writes only JoinBinRecord values, and readExternal rebuilds every value as a
 * JoinBinRecord, so both sides read the same layout.
 */
package com.qualara.ae.spark.jobs.join;

import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.mapreduce.Binary;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;

import scala.Tuple2;

public class KeyedBranch implements Externalizable {

	private static final Logger log = LogManager.getLogger(KeyedBranch.class);

	/**
	 * The outer key is the branch name and the inner key is the record key's toString, so keys
	 * that print the same text fall into one group.
	 */
	protected Map<String, Map<String, List<Binary>>> blobs = new HashMap<>();

	public KeyedBranch(Map<String, JavaPairRDD<Binary, Binary>> rdds) {
		makeBlobs(rdds);
	}

	/**
	 * Externalizable needs a public no-arg constructor; readExternal then fills blobs.
	 */
	public KeyedBranch() {
	}

	/**
	 * Returns the map's live key view, not a copy.
	 */
	public Set<String> branches() {
		return blobs.keySet();
	}

	/**
	 * Branches without the key are left out rather than given an empty list. Example: if branch A
	 * holds two values under "k" and branch B has no "k", the result is {A=[v1, v2]}. The lists
	 * returned are the stored ones.
	 */
	public Map<String, List<Binary>> keySet(String key) {
		Map<String, List<Binary>> items = new HashMap<>();
		for (Map.Entry<String, Map<String, List<Binary>>> blob : blobs.entrySet()) {
			List<Binary> records = blob.getValue().get(key);
			if (records != null)
				items.put(blob.getKey(), records);
		}
		return items;
	}

	private void makeBlobs(Map<String, JavaPairRDD<Binary, Binary>> rdds) {
		long now = System.currentTimeMillis();
		for (Map.Entry<String, JavaPairRDD<Binary, Binary>> rdd : rdds.entrySet()) {
			makeBlob(rdd.getKey(), rdd.getValue());
		}
		if (log.isEnabled(Level.DEBUG))
			log.debug("MSJ blobs computed in " + (System.currentTimeMillis() - now) + " ms");
	}

	private void makeBlob(String branch, JavaPairRDD<Binary, Binary> rdd) {
		long now = System.currentTimeMillis();
		// collect pulls the whole RDD into driver memory before grouping.
		List<Tuple2<Binary, Binary>> items = rdd.collect();
		if (log.isEnabled(Level.DEBUG))
			log.debug("MSJ Spark rdd(" + branch + "); items=" + items.size() + " computed in " + (System.currentTimeMillis() - now) + " ms");

		now = System.currentTimeMillis();
		// An existing map for the same branch name is reused, so new values are appended to it
		// rather than replacing it.
		Map<String, List<Binary>> blob = blobs.containsKey(branch) ? blobs.get(branch) : new HashMap<>();

		for (Tuple2<Binary, Binary> item : items) {
			String key = item._1.toString();
			// Values for a key keep the order in which collect returned them.
			List<Binary> keyList = blob.containsKey(key) ? blob.get(key) : new ArrayList<>();
			keyList.add(item._2);
			blob.put(item._1.toString(), keyList);
		}
		blobs.put(branch, blob);
		if (log.isEnabled(Level.DEBUG))
			log.debug("MSJ broadcast blob computed in " + (System.currentTimeMillis() - now) + " ms");
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		long now = System.currentTimeMillis();
		// The branch count is read as a short to match writeShort, so the format holds at most
		// 32767 branches.
		short branchesNo = in.readShort();
		for (int i = 0; i < branchesNo; i++) {
			String branchName = in.readUTF();
			int branchGroups = in.readInt();
			// The group count is passed only as the map's initial capacity.
			Map<String, List<Binary>> branchItems = new HashMap<>(branchGroups);
			for (int j = 0; j < branchGroups; j++) {
				String groupKey = in.readUTF();
				int groupSize = in.readInt();
				List<Binary> records = new ArrayList<>(groupSize);
				for (int k = 0; k < groupSize; k++) {
					// Each record is read back as a JoinBinRecord, the only type writeExternal
					// writes.
					JoinBinRecord br = new JoinBinRecord();
					br.readExternal(in);
					records.add(br);
				}
				branchItems.put(groupKey, records);
			}
			blobs.put(branchName, branchItems);
		}

		if (log.isEnabled(Level.INFO))
			log.info("KeyedBranch deserialized in " + (System.currentTimeMillis() - now) + " ms");
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		long now = System.currentTimeMillis();
		// Layout: a short branch count, then for each branch its UTF name and an int group count,
		// and for each group its UTF key, an int record count and the records. readExternal reads
		// in this order.
		out.writeShort(blobs.size());
		for (Map.Entry<String, Map<String, List<Binary>>> blob : blobs.entrySet()) {
			out.writeUTF(blob.getKey());
			Map<String, List<Binary>> records = blob.getValue();
			out.writeInt(records.size());
			for (Map.Entry<String, List<Binary>> group : records.entrySet()) {
				out.writeUTF(group.getKey());
				List<Binary> recordsList = group.getValue();
				// The count is taken first because the reader needs it before the records to know
				// how many to read.
				int written = 0;
				for (Binary record : recordsList)
					if (record instanceof JoinBinRecord)
						written++;
				out.writeInt(written);
				for (Binary record : recordsList) {
					// Other record types are logged and not written; the count above leaves
					// them out, so reading stays in step.
					if (record instanceof JoinBinRecord)
						((JoinBinRecord) record).writeExternal(out);
					else if (log.isEnabled(Level.WARN))
						log.warn("Unexterbalizable record " + record);
				}
			}
		}
		if (log.isEnabled(Level.INFO))
			log.info("KeyedBranch serialized in " + (System.currentTimeMillis() - now) + " ms");
	}
}
