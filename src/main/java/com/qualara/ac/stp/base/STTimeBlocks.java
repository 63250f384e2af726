package com.qualara.ac.stp.base;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * To store reducer information for AR parameter fitting.
 *
 */
public class STTimeBlocks implements ACSerializable {

    private static final long serialVersionUID = -2812631033314215518L;

    private int min;
    private int max;
    private int reducerNumber;

    /**
     * Default constructor.
     */
    public STTimeBlocks() {

    }

    /**
     * Constructor providing min and max time.
     * 
     * @param minTime
     *            the min time index.
     * @param maxTime
     *            the max time index.
     * @param reducerNumber
     *            the number of reducer blocks.
     */
    public STTimeBlocks(int minTime, int maxTime, int reducerNumber) {
        this.max = maxTime;
        this.min = minTime;
        this.reducerNumber = reducerNumber;
    }

    /**
     * Write min, max and reducer number to a dataoutput.
     * 
     * @param dataOutput
     *            the output.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Field order here must match readObject: min, max, then reducerNumber.
        dataOutput.writeInt(min);
        dataOutput.writeInt(max);
        dataOutput.writeInt(reducerNumber);
    }

    /**
     * read data from datainput.
     * 
     * @param dataInput
     *            the input.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        min = dataInput.readInt();
        max = dataInput.readInt();
        reducerNumber = dataInput.readInt();
        return this;
    }

    /**
     * Get the time blocks needed for this observation.
     * 
     * @param timeIndex
     *            the index of observation's time.
     * @param arLag
     *            the maximum AR lag for which AR parameters are to be fitted.
     * @return time block list.
     */
    public List<Integer> getBlockList(int timeIndex, int arLag) {
        List<Integer> list = new ArrayList<Integer>();

        // Blocks have equal integer width. For example, min 0, max 99 and 4 reducers give width
        // 25. With timeIndex 23 and arLag 5, block 0 is added; the next block starts 2 steps
        // ahead, which is within the lag, so block 1 is added too, giving [0, 1].
        int blockSize = (max - min + 1) / this.reducerNumber;
        int blockIndex = (timeIndex - min) / blockSize;
        if (blockIndex < reducerNumber) {
            list.add(new Integer(blockIndex));
            // Later blocks are added while their start lies within arLag of timeIndex, stopping at
            // reducerNumber or when the block start passes max.
            while (((blockIndex + 1) * blockSize + min - timeIndex) <= arLag) {
                blockIndex++;
                if (blockIndex * blockSize + min > max) {
                    break;
                }
                if (blockIndex < reducerNumber) {
                    list.add(new Integer(blockIndex));

                }
                else {
                    break;
                }

            }
        }
        else {
            // at last block
            blockIndex = this.reducerNumber - 1;
            list.add(new Integer(blockIndex));
        }

        return list;
    }

}
