/*
 * Holds resumable state for a Director run: an iteration counter and the ExecutionResults of each
 * iteration keyed by an integer. The object serves as its own resume reader and writer, writing to
 * a DataOutput the counter, the entry count, then for each entry its key, its item count and each
 * LocInfo. read parses that same layout and replaces both fields only after the whole stream has
 * been read.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.io.RuntimeIOException;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DirectorRunnerState implements ResumeReadable, ResumeWritable, FormatReader<DataInput>, FormatWriter<DataOutput> {

	private static Logger log = LogManager.getLogger(DirectorRunnerState.class);

	/**
	 * Kept separately from the map size; both values are written and restored independently.
	 */
	private int iterationCount = 0;
	
	/**
	 * LinkedHashMap keeps insertion order, so write emits entries in the order they were put and
	 * read rebuilds them in that order.
	 */
	private Map<Integer, ExecutionResults> iterationResultsMap = new  LinkedHashMap<Integer, ExecutionResults>();

	
	public int getIterationCount() {
		return iterationCount;
	}

	public void incrementIterationCount() {
		iterationCount++;	
	}

	public ExecutionResults getIterationResults(Integer key) {
		return iterationResultsMap.get(key);
	}

	/**
	 * A repeated key replaces the earlier results for that iteration.
	 */
	public void putIterationResults(Integer key, ExecutionResults value) {
		iterationResultsMap.put(key, value);
	}

	@Override
	public void write(DataOutput format) {
		try {
			format.writeInt(iterationCount);
			// Layout example: counter 2 and one entry with key 0 holding 3 LocInfos produce the
			// ints 2, 1, 0, 3 followed by three LocInfo records.
			format.writeInt(iterationResultsMap.size());
			for(Map.Entry<Integer, ExecutionResults> entry : iterationResultsMap.entrySet()) {
				format.writeInt(entry.getKey());
				ExecutionResults execResults = entry.getValue();
				format.writeInt(execResults.getNumberOfItems()); // total number of LocInfo objects in this iteration
				for(LocInfo locInfo : execResults) {
					locInfo.write(format);
				}
			}			
		} catch(Exception e) {
			// The write signature declares no checked exception, so IO failures are rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void read(DataInput format) {
		try {
			Map<Integer, ExecutionResults> rm = new LinkedHashMap<Integer, ExecutionResults>(); 
			// Values must be read in exactly the order write produced them: counter, entry count,
			// then per entry key, size and records.
			int count = format.readInt();
			int mapSize = format.readInt();
			for(int i = 0; i < mapSize; i++) {
				// read the integer key for identifying this iteration
				int entryId = format.readInt(); 
				// determine how many LocInfo instances to read
				int locInfoSize = format.readInt();
				// read each
				List<LocInfo> locs = new ArrayList<LocInfo>();
				for(int j = 0; j < locInfoSize; j++) {
					// Each entry is rebuilt as a FileLocInfo, whatever LocInfo subclass wrote it.
					FileLocInfo flc = new FileLocInfo();
					flc.read(format);
					locs.add(flc);
				}
				// now we have all LocInfo instances for this iteration, so create an ExecutionResults object
				// and add it to the map
				ExecutionResults executionResults = new ExecutionResults(locs);
				rm.put(entryId, executionResults);
			}
			// Fields are assigned only after the whole stream parsed, so a failing read leaves the
			// previous state untouched.
			this.iterationCount  = count;
			this.iterationResultsMap = rm;
		} catch(Exception e) {
			throw new RuntimeIOException(e);
		}
	}

	@Override
	public FormatWriter<DataOutput> getResumeWriter() {
		// The same object is returned for both roles, since it implements both formats itself.
		return this;
	}

	@Override
	public FormatReader<DataInput> getResumeReader() {
		return this;
	}

}
