/*
 * Carries one mapper's work: a list of entry names, a map from keys to target name lists, or both,
 * tagged with an InstructionType picked by the constructor used. writeObject emits the type's
 * constant name, then either an entry count with the names, a key count with each key and its
 * string list, or both groups in that order; readObject reads the same sequence back into this
 * object and returns it. The container name lives only in memory and is never written.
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

import org.apache.log4j.Logger;

/**
 * MapReduce instruction model (Mapper)
 * 
 */
public class MapInstruction implements ACSerializable {

	private static final Logger log = Logger.getLogger(MapInstruction.class);

	private static final long serialVersionUID = 1L;
	private String containerName;

	private List<String> entriesName = null;
	private Map<String, List<String>> selectedTargets = null;
	/**
	 * addEntryName never changes the type, so names added to a TARGET_LIST instruction are not
	 * written.
	 */
	InstructionType instructType = InstructionType.ENTRY_NAME_LIST;

	public MapInstruction() {
		entriesName = new ArrayList<>();
	}

	public MapInstruction(String containerName) {
		this.containerName = containerName;
		entriesName = new ArrayList<>();
		log.debug("----MapInstruction" + this.containerName);
	}

	public MapInstruction(Map<String, List<String>> selectedTargets) {
		entriesName = new ArrayList<>();
		this.selectedTargets = selectedTargets;
		instructType = InstructionType.TARGET_LIST;
	}

	public MapInstruction(List<String> entryNameList, Map<String, List<String>> selectedTargets) {
		// The caller's list is stored, not copied, so later addEntryName calls change that list
		// too.
		entriesName = entryNameList;
		this.selectedTargets = selectedTargets;
		instructType = InstructionType.BOTH_ENTRY_TARGET_LIST;
	}

	public void addEntryName(String entryName) {
		entriesName.add(entryName);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeUTF(instructType.toString());
		// Comparing constant names picks the same branch as comparing the enum values, since
		// InstructionType does not override toString.
		if (instructType.toString().equals("ENTRY_NAME_LIST")) {
			dataOutput.writeInt(entriesName.size());
			for (String name : entriesName) {
				dataOutput.writeUTF(name);
			}
		} else if (instructType.toString().equals("TARGET_LIST")) {

			// selectedTargets must be non-null here; keys are written in the map's iteration
			// order.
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

		// The type read first decides which groups follow, so this layout must match writeObject
		// step for step; an unknown name throws from InstructionType.fromString.
		instructType = InstructionType.fromString(dataInput.readUTF());
		if (instructType.toString().equals("ENTRY_NAME_LIST")) {
			entriesName = new ArrayList<>(0);
			int size = dataInput.readInt();
			for (int i = 0; i < size; ++i) {
				entriesName.add(dataInput.readUTF());
			}
		} else if (instructType.toString().equals("TARGET_LIST")) {
			// entriesName is left as it was, empty for an object built with the no-arg
			// constructor.
			selectedTargets = new HashMap<>();
			int size = dataInput.readInt();
			for (int i = 0; i < size; ++i) {
				String key = dataInput.readUTF();
				ArrayList<String> targetList = ACSerializationUtils.readStringArrayList(dataInput);
				selectedTargets.put(key, targetList);
			}
		} else {
			entriesName = new ArrayList<>(0);

			int entrySize = dataInput.readInt();
			for (int i = 0; i < entrySize; ++i) {
				entriesName.add(dataInput.readUTF());
			}

			selectedTargets = new HashMap<>();
			int size = dataInput.readInt();
			for (int i = 0; i < size; ++i) {
				String key = dataInput.readUTF();
				ArrayList<String> targetList = ACSerializationUtils.readStringArrayList(dataInput);
				selectedTargets.put(key, targetList);
			}

		}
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
