/*
 * Holds a director runner's iteration counter and each iteration's results by number, and saves or
 * restores both through a binary resume log. The object serves as its own resume reader and
 * writer. write emits the counter, the entry count, then for each entry its key, its item count
 * and each LocInfo's own record. read consumes the same layout and rebuilds every item as a
 * FileLocInfo.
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

import org.apache.log4j.Logger;

public class DirectorRunnerState implements ResumeReadable, ResumeWritable, FormatReader<DataInput>, FormatWriter<DataOutput>  {
    
    private static Logger log = Logger.getLogger(DirectorRunnerState.class); 
    
    private int iterationCount = 0; 
    /**
     * Insertion-ordered, so entries are written in the order they were first put and are read back
     * in that order.
     */
    private Map<Integer, ExecutionResults> iterationResultsMap = new LinkedHashMap<>(); 
    
    /**
     * @return the iterationCount
     */
    public int getIterationCount() {
        return iterationCount;
    }

    /**
     * Increments the iterationCount by one.
     */
    public void incrementIterationCount() {
        this.iterationCount++;
    }

    /**
     * Returns null when no results were stored for the key.
     */
    public ExecutionResults getIterationResults(Integer key) {
        return iterationResultsMap.get(key);
    }

    /**
     * A repeated key replaces the earlier results but keeps its original position in the order.
     */
    public void putIterationResults(Integer key, ExecutionResults value) {
        iterationResultsMap.put(key, value);
    }

    // ----------------------- Resume log impl 

    @Override
    public void write(DataOutput format) {
        
        try {

            // Example: a count of 2 and one entry keyed 1 with three items gives the ints 2, 1, 1,
            // 3, followed by three LocInfo records.
            format.writeInt(iterationCount);
            format.writeInt(iterationResultsMap.size());
            
            for(Map.Entry<Integer, ExecutionResults> entry: iterationResultsMap.entrySet()){
                format.writeInt(entry.getKey());
                ExecutionResults execResults = entry.getValue();
                format.writeInt(execResults.getNumberOfItems());
                for(LocInfo locInfo: execResults){
                    locInfo.write(format);
                }
            }
        } catch (Exception e ) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void read(DataInput format) {
        
        try{
            // Parsed into locals first, so a failure part-way leaves the current counter and map
            // untouched.
            Map<Integer, ExecutionResults> rm = new LinkedHashMap<>();
            int ic;
            int mSize;
            
            ic = format.readInt();
            mSize = format.readInt();
            for(int i=0; i < mSize; i++){
                int entryId = format.readInt();
                int locInfoSize = format.readInt();
                List<LocInfo> locs = new ArrayList<>();
                for(int j =0; j < locInfoSize; j++){
                    // Every item is rebuilt as a FileLocInfo, whatever concrete LocInfo type wrote
                    // it.
                    FileLocInfo flc = new FileLocInfo();
                    flc.read(format);
                    locs.add(flc);
                }
                rm.put(entryId, new ExecutionResults(locs));

            }
            iterationCount = ic;
            iterationResultsMap = rm;
        }catch (Exception e ) {
            throw new RuntimeIOException(e);
        }
    }

    @Override
    public FormatWriter<DataOutput> getResumeWriter() {
        return this;
    }

    @Override
    public FormatReader<DataInput> getResumeReader() {
        return this;
    }
}
