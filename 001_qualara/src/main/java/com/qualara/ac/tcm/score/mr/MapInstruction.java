/*
 * Holds one mapper's work list and writes it to a DataOutput or reads it from a DataInput. The
 * list is entry names, a map from keys to target name lists, or both. The constructor used sets
 * instructType, and writeObject uses it to choose which parts go into the stream. readObject must
 * read the same parts back in the same order, rebuilding the lists as it goes.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MapInstruction implements ACSerializable {

	private static final Logger log = LogManager.getLogger(MapInstruction.class);
	private static final long serialVersionUID = 1L;

	private String containerName;
	private List<String> entriesName = null;
	private Map<String, List<String>> selectedTargets = null;
	/**
	 * Defaults to the entry-name form; only the two constructors that take a map change it.
	 */
	InstructionType instructType = InstructionType.ENTRY_NAME_LIST;

	public MapInstruction() {
		entriesName = new ArrayList<>();
	}

	/**
	 * containerName is never serialized.
	 */
	public MapInstruction(String containerName) {
		this.containerName = containerName;
		entriesName = new ArrayList<>();
		log.debug("----MapInstruction"+this.containerName);
	}

	public MapInstruction(Map<String, List<String>> selectedTargets) {
		entriesName = new ArrayList<>();
		this.selectedTargets = selectedTargets;
		instructType = InstructionType.TARGET_LIST;
	}
	
	public MapInstruction(List<String> entryNameList, Map<String, List<String>> selectedTargets) {
		// Keeps the caller's list itself, so later addEntryName calls append to that same list.
		entriesName = entryNameList;
		this.selectedTargets = selectedTargets;
		instructType = InstructionType.BOTH_ENTRY_TARGET_LIST;
	}
	
	/**
	 * Appends in call order and keeps duplicates.
	 */
	public void addEntryName(String entryName) {
		entriesName.add(entryName);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Writes the type name first so readObject can pick the matching branch; every string goes
		// through writeUTF, whose encoded form is limited to 65535 bytes.
		dataOutput.writeUTF(instructType.toString());
		if (instructType.toString().equals("ENTRY_NAME_LIST")) {
			// Each name list is an int count followed by that many strings, so two names become
			// count 2 and then both names.
			dataOutput.writeInt(entriesName.size());
			for (String name : entriesName) {
				dataOutput.writeUTF(name);
			}
		} else if (instructType.toString().equals("TARGET_LIST")) {
			// Writes keys in the map's iteration order, each followed by its list from
			// ACSerializationUtils.writeStringList.
			Set<String> keySet = selectedTargets.keySet();
			dataOutput.writeInt(keySet.size());
			for (String key : keySet) {
				dataOutput.writeUTF(key);
				ACSerializationUtils.writeStringList(selectedTargets.get(key), dataOutput);
			}
		} else { 
			dataOutput.writeInt(entriesName.size());
			for (String name : entriesName) {
				dataOutput.writeUTF(name);
			}
			
			Set<String> keySet = selectedTargets.keySet();
			dataOutput.writeInt(keySet.size());
			for (String key : keySet) {
				dataOutput.writeUTF(key);
				ACSerializationUtils.writeStringList(selectedTargets.get(key), dataOutput);
			}
			
		}
	}

	@Override
	public MapInstruction readObject(DataInput dataInput) throws IOException {
		// Decodes the type with InstructionType.fromString, then reads the sections in the order
		// writeObject wrote them.
		instructType = InstructionType.fromString(dataInput.readUTF());
		if (instructType.toString().equals("ENTRY_NAME_LIST")) {
			entriesName = new ArrayList<>(0);
			int size = dataInput.readInt();
			for (int i = 0; i < size; i++) {
				entriesName.add(dataInput.readUTF());
			}
		} else if (instructType.toString().equals("TARGET_LIST")) {
			// The target form reads only the map; entriesName keeps whatever this instance already
			// held.
			selectedTargets = new HashMap<>();
			int size = dataInput.readInt();
			for (int i = 0; i < size; i++) {
				String key = dataInput.readUTF();
				ArrayList<String> targetList = ACSerializationUtils.readStringArrayList(dataInput);
				selectedTargets.put(key, targetList);
			}
		} else {
			entriesName = new ArrayList<>(0);
			int size = dataInput.readInt();
			for (int i = 0; i < size; i++) {
				entriesName.add(dataInput.readUTF());
			}
			
			selectedTargets = new HashMap<>();
			size = dataInput.readInt();
			for (int i = 0; i < size; i++) {
				String key = dataInput.readUTF();
				ArrayList<String> targetList = ACSerializationUtils.readStringArrayList(dataInput);
				selectedTargets.put(key, targetList);
			}
		}
		// Fills this instance in place and returns it instead of creating a new object.
		return this;
	}

	public String getContainerName() {
		return containerName;
	}

	public List<String> getEntryList() {
		return entriesName;
	}

	public Map<String, List<String>> getTargets() {
		return selectedTargets;
	}
}
