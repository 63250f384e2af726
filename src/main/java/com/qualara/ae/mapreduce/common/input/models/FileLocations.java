/*
 * Holds an ordered list of location strings, written as a count followed by one UTF string per
 * entry and read back in that order; ModelsRecordReader emits it as the value of its single
 * record.
 */
package com.qualara.ae.mapreduce.common.input.models;

import com.qualara.mapreduce.Binary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds all the locations of the Models
 */
public class FileLocations implements Binary {

	/**
	 * Path locations
	 */
	private List<String> content = new ArrayList<String>();
	
	/**
	 * Empty constructor
	 */
	public FileLocations(){
		
	}
	
	/**
	 * @param content locations to model files
	 */
	public FileLocations(Collection<String> content){
		this.content.addAll(content);
	}
	
	/**
	 * Traverse all the locations
	 * @return all the locations of the models
	 */
	public Iterable<String> getLocations(){
		return content;
	}

	@Override
	public void readFields(DataInput in) throws IOException {
		int size = in.readInt();
		// Reading replaces the list rather than appending to it, so a reused instance holds only
		// the newly read entries.
		content = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			String path = in.readUTF();
			content.add(path);
		}
	}

	@Override
	public void writeFields(DataOutput out) throws IOException {
		out.writeInt(content.size());
		for (String entry : content) {
			out.writeUTF(entry);
		}
	}

	@Override
	public int compareTo(Binary o) {
		if (o instanceof FileLocations) {
			FileLocations ol = (FileLocations) o;

			int mySize = content.size();
			int olSize = ol.content.size();

			// For example, ["a","b"] against ["a"] returns 1 from the length difference before any
			// string is compared.
			if (mySize != olSize) {
				return mySize - olSize;
			}

			for (int i = 0; i < content.size(); i++) {
				int c = content.get(i).compareTo(ol.content.get(i));

				if (c != 0) {
					return c;
				}
			}
		}

		// Equal lists and any argument that is not a FileLocations give 0.
		return 0;
	}

}
