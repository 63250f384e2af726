package com.qualara.ae.mapreduce.common.input.models;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.input.BranchInputSplit;
import com.qualara.utilities.path.Path;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * InputSplit holding the paths of model files
 */
public class ModelsInputSplit extends BranchInputSplit {

	/**
	 * Paths to model files
	 */
	private List<Path> paths;
	
	/**
	 * Unique key to identify input file
	 */
	private String key;

	/**
	 * Empty constructor
	 */
	public ModelsInputSplit(){
		super();
	}

	/**
	 * Creates a new {@link ModelsInputSplit}
	 * @param paths the {@link List} of {@link Path}s of models
	 * @param key the key
	 */
    public ModelsInputSplit(List<Path> paths, String key) {
        super();
        this.paths = paths;
        this.key = key;
    }

    /**
     * Create an ModelsInputSplit
     * @param paths List of model paths
     * @param key Unique key to identify input file
     * @param recordReaderClass record reader class
     */
    public ModelsInputSplit(List<Path> paths, String key, String recordReaderClass) {
        this(paths, key);
        this.recordReaderClass = recordReaderClass;
    }

    /**
     * @return the key
     */
    public String getKey() {
    	return key;
    }
    
    /**
     * @return the paths to the model
     */
    public List<Path> getPaths() {
    	return paths;
    }
    
	@Override
	public void readFields(DataInput in) throws IOException {
		// The superclass fields come first on the wire and must be read in the same order
		// writeFields emits them.
		super.readFields(in);
		
        // Wire format is an int path count, then each path as a UTF URI, then the UTF key.
        int size = in.readInt();
        paths = new ArrayList<Path>(size);
        for (int i = 0; i < size; i++) {
        	String str = in.readUTF();            
        	paths.add(new Path(str));
        }
        key = in.readUTF();
	}

	@Override
	public int compareTo(Binary o) {
		ModelsInputSplit split = (ModelsInputSplit) o;
		
		// Splits are ordered by key only, so two splits with the same key and different paths
		// compare equal.
		return key.compareTo(split.key);
	}
	
	@Override
	public void writeFields(DataOutput out) throws IOException {
		super.writeFields(out);

        // Null paths are written as count 0, so they read back as an empty list rather than null.
        if (paths != null) {
        	out.writeInt(paths.size());
        	for (Path p : paths) {
        		out.writeUTF(p.asUri());
        	}
        } else {
        	out.writeInt(0);
        }
        // writeUTF throws on a null key, so the key must be set before serializing.
        out.writeUTF(key);
    }

	@Override
	public long getSplitSize() {
		// Each split counts as one unit regardless of how many model paths it holds.
		return 1;
	}

    /**
     * {@inheritDoc}
     */

	@Override
	public String[] getLocations() {
		// no preferred locations
		return new String[0];
	}
	
}
