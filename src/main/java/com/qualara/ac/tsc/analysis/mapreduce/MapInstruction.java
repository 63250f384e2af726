package com.qualara.ac.tsc.analysis.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class provides an instruction for map task which
 * include an entry list (entry name list) which provide
 * the name of entry that will be handled by the map
 */
public class MapInstruction implements ACSerializable{
	/**
	 * Changing this value makes Java-serialized instances written under the old value unreadable.
	 */
	private static final long serialVersionUID = 4625054271791689336L;
	//Class Level Logger
	private static final Logger log=LogManager.getLogger(MapInstruction.class);
	private List<String> entriesName = null;

	/** Create a new Map instruction with out any entry for computation */
	public MapInstruction() {
		entriesName = new ArrayList<String>();
	}

	/**
	 * Add an entry name that will be handled byt the Map task
	 *
	 * @param entryName
	 *            the unique name of the entry
	 */
	public void addEntryName(String entryName) {
		// Names are appended as given: duplicates are kept and order is preserved, so the
		// serialized form lists them in insertion order.
		entriesName.add(entryName);
	}

	/**
	 * Get the name of the entries that will be handled by the Map.
	 *
	 * @return A list contain the names of the entry
	 */
	public List<String> getEntryList() {
		// Returns the live list, not a copy, so callers that add to it change what writeObject
		// emits.
		return entriesName;
	}

	/**
	 * Write this Instruction into a data output stream
	 *
	 * @param dataOutput
	 *            the data output stream to receive the content of this
	 *            Instruction
	 * @exception IOException
	 *                if any exception happen during write of output
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
			// ================ Write out content of the list=================
			dataOutput.writeInt(entriesName.size());
			// Each name goes out as a modified-UTF-8 string, which fails with an exception for a
			// name longer than 65535 encoded bytes; a null name fails here too.
			for (String name : entriesName) {
				dataOutput.writeUTF(name);
			}
	}

	/**
	 * Read the content of this Instruction from a data input stream. Calling
	 * this method causes the Instruction already set inside this object to be
	 * discarded.
	 *
	 * @param dataInput
	 *            the data input stream to provide the content for this
	 *            Instruction as serialized object
	 * @exception IOException
	 *                if any exception happen during read of the input
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {

			// ================ Clean list set for the Map ================
			entriesName = new ArrayList<String>(0);
			// ================ Read the list into memory =================
			int size = dataInput.readInt();
			for (int i = 0; i < size; i++) {
				// Reads exactly the count written first; a stream cut short ends in an
				// EOFException with the list partly filled.
				entriesName.add(dataInput.readUTF());
			}
			// Returns this same instance, so readObject both refills the receiver and serves as
			// its own result.
			return this;
	}

}
