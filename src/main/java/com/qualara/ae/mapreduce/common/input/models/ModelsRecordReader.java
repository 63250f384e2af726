package com.qualara.ae.mapreduce.common.input.models;

import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.RecordReader;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * RecordReader for reading models
 */
public class ModelsRecordReader implements RecordReader<Binary, Binary> {

	/**
	 * Current {@link InputSplit}
	 */
	private ModelsInputSplit split;
	
	/**
	 * readCnt for deciding whether there are more inputs
	 */
	private int readCnt = 0;
	
	/**
	 * Current {@link Pair} key
	 */
	private Text key;
	
	/**
	 * Current {@link Pair} value
	 */
	private FileLocations value;


	/***{@inheritDoc}**/
	@Override
	public void init(InputSplit inputSplit, TaskContext ctx) {
		// The split must be a ModelsInputSplit; any other type fails here with ClassCastException.
		split = (ModelsInputSplit) inputSplit;
	}

	/***{@inheritDoc}**/
	@Override
	public boolean hasNext() {
		// The single key/value pair is built on the first call only; later calls just advance the
		// counter.
		if (readCnt == 0) {
			List<Path> paths = split.getPaths();
			String k = split.getKey();
			key = new Text(k);
			List<String> locs = new ArrayList<String>();
			for (Path path : paths) {
				locs.add(path.asUri());
			}
			value = new FileLocations(locs);
		}
		readCnt++;
		// True only on the first call, so exactly one pair (the key and all model locations) is
		// produced per split.
		return readCnt < 2;
	}

	/***{@inheritDoc}**/
	@Override
	public Pair<Binary, Binary> next() {
		return new Pair<Binary, Binary>(key, value);
	}

	/***{@inheritDoc}**/
	@Override
	public float getProgress() {
		// Reports complete as soon as hasNext has been called once.
		return readCnt >= 1 ? 1f : 0f;
	}

	/***{@inheritDoc}**/
	@Override
	public void close() {
		//nothing to do		
	}

}
