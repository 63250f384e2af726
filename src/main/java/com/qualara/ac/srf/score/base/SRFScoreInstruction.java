/*
 * Describes a slice of segments as a start index and a count, written by writeObject as two ints
 * in that order and read back in the same order by readObject. SRFScorePlan builds one per mapper
 * to split the segments between them, and the reducer builds one with start 0 and count 1 when
 * creating its model.
 */
package com.qualara.ac.srf.score.base;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class is used to setup score instruction
 * 
 *
 */
public class SRFScoreInstruction implements ACSerializable{
    /** score start segment index */
    private int startSegmentIndex; 
    /**
     * Number of segments in the slice, counted from startSegmentIndex.
     */
    private int nSegments;
    /** serial version id */
    private static final long serialVersionUID = 1L;

    /**
     * Default construction
     */
    public SRFScoreInstruction() {
        // Until readObject or the setters fill them, the fields hold start -1 and count 0.
        this.startSegmentIndex = -1;
        this.nSegments = 0;
    }
    
    public SRFScoreInstruction(int startSegmentIndex, int nSegments){
        this.startSegmentIndex = startSegmentIndex;
        this.nSegments = nSegments;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(this.startSegmentIndex);
        dataOutput.writeInt(nSegments);
        
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.startSegmentIndex = dataInput.readInt();
        nSegments = dataInput.readInt();
                
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScoreInstruction [startSegmentIndex=" + startSegmentIndex + ", nSegments="+ nSegments + "]");
        return sb.toString();
    }

    public int getStartSegmentIndex() {
        return startSegmentIndex;
    }

    public void setStartSegmentIndex(int startSegmentIndex) {
        this.startSegmentIndex = startSegmentIndex;
    }

    public int getnSegments() {
        return nSegments;
    }

    public void setnSegments(int nSegments) {
        this.nSegments = nSegments;
    }
}
