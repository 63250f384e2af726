/*
 * Pulls records from a RecordIterator and encodes only the chosen fields into doubles with each
 * variable's encoder. The results go into a single array sized to the whole VarList, and positions
 * not listed in featuresIndex stay NaN. next returns that same array every time, so a caller must
 * copy it before calling next again.
 */
package com.qualara.ac.acmetadata.record;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

public class EncodedFeaturesRecordIterator implements Traversable<double[]>, Progressable {
    public EncodedFeaturesRecordIterator(RecordIterator recordIterator, VarList varList, int[] featuresIndex) {
        this.recordIterator = recordIterator;
        this.varList = varList;
        this.featuresIndex = featuresIndex;
        // encoders is parallel to featuresIndex: encoders[i] encodes the field at
        // featuresIndex[i].
        encoders = new Encoder[featuresIndex.length];
        for (int i = 0; i < featuresIndex.length; i++) {
            encoders[i] = varList.getVar(featuresIndex[i]).getEncoder();
        }
        recVals = ArrayUtils.newArray(varList.size(), Double.NaN);
    }

    @Override
    public boolean hasNext() {
        return recordIterator.hasNext();
    }

    @Override
    public double[] next() {
        nextRecord(recVals);
        return recVals;
    }

    @Override
    public float getProgress() {
        return recordIterator.getProgress();
    }

    public int size() {
        return recVals.length;
    }

    /**
     * Field positions in the record are used directly as positions in nextRec, so nextRec must
     * have at least varList.size() entries.
     */
    protected void nextRecord(double[] nextRec) {
        Record record = recordIterator.next();
        int index;
        for (int i = 0; i < featuresIndex.length; i++) {
            index = featuresIndex[i];
            nextRec[index] = encoders[i].encodeConst(record.getField(index));
        }
    }

    protected final RecordIterator recordIterator;
    protected final VarList varList;
    protected int[] featuresIndex;
    protected Encoder[] encoders;
    protected double[] recVals;
}
