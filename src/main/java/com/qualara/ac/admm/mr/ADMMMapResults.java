/*
 * Holds one mapper's partial result: an objective value, a data stream, an error flag, and an
 * optional packed matrix and vector. Such partials are combined through merge, which adds
 * objective values, ORs error flags, appends stream lists and sums the matrix and vector element
 * by element, so a set of partials folds into one total. Serialization writes the objective, the
 * stream, the flag and then each optional part behind its own presence flag, and readObject reads
 * them back in that order.
 */
package com.qualara.ac.admm.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ADMMMapResults implements ACSerializable, Mergeable<ADMMMapResults>{

    private double objFun = 0.0;
    /**
     * Counts how many results have been folded into this one, starting at 1 for itself. It is not
     * serialized, so a deserialized result reports 1 again.
     */
    private int nMerged = 1;
    private ADMMDataStream dataStream = null;

    private static final long serialVersionUID = 1466747662043072142L;

    private DenseSymMatrix mATA = null;
    private double[] vATy = null;
    private boolean isInternalError = false;

    public ADMMMapResults() {

    }

    public ADMMMapResults(double objFun, ADMMDataStream dataStream, boolean isInternalError, DenseSymMatrix mATA, double[] vATy) {
        this.objFun = objFun;
        this.dataStream = dataStream;
        this.isInternalError = isInternalError;
        this.mATA = mATA;
        this.vATy = vATy;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        dataOutput.writeDouble(objFun);
        // dataStream must be non-null here, so a result built with the no-argument constructor
        // needs readObject before it can be written.
        dataStream.writeObject(dataOutput);
        dataOutput.writeBoolean(isInternalError);
        if (mATA == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            mATA.writeObject(dataOutput);
        }

        if (vATy == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            ACSerializationUtils.writeDoubleArray(vATy, dataOutput);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        objFun = dataInput.readDouble();
        // A new stream object is created on every read because the stream's own readObject fills
        // the instance it is called on.
        dataStream = new ADMMDataStream();
        dataStream.readObject(dataInput);
        isInternalError = dataInput.readBoolean();
        if (dataInput.readBoolean()) {
            mATA = new DenseSymMatrix();
            mATA.readObject(dataInput);
        }
        if (dataInput.readBoolean()) {
            vATy = ACSerializationUtils.readDoubleArray(dataInput);
        }
        return this;
    }

    public double getObjFun() {
        return objFun;
    }

    public ADMMDataStream getDataStream() {
        return dataStream;
    }

    public DenseSymMatrix getATA() {
        return mATA;
    }

    public double[] getATy() {
        return vATy;
    }

    public boolean isInternalError() {
        return isInternalError;
    }

    @Override
    public void merge(ADMMMapResults other) {
        if (other == null) {
            return;
        }

        // Example: a.merge(b) then a.merge(c) leaves a.nMerged at 3 and a.objFun equal to the sum
        // of all three values.
        nMerged ++;
        isInternalError = isInternalError || other.isInternalError;
        objFun += other.objFun;

        if (null != other.dataStream.getList())
        {
            if (null == dataStream.getList())
                dataStream.setList(other.dataStream.getList());
            else
                dataStream.getList().addAll(other.dataStream.getList());
        }
        if (other.mATA != null) {
            // When this result has no matrix yet, it adopts the other result's matrix. Otherwise
            // the other matrix is added element by element over this result's packed array, which
            // requires both arrays to have the same length.
            if (mATA == null) {
                mATA = other.mATA;
            } else {
                for (int i = 0; i < mATA.getMatrix().length; i++) {
                    mATA.getMatrix()[i] += other.mATA.getMatrix()[i];
                }
            }
        }
        if (other.vATy != null) {
            // The vector is adopted or summed the same way; when summed, the other's vATy must be
            // at least as long as this result's.
            if (vATy == null) {
                vATy = other.vATy;
            } else {
                for (int i = 0; i < vATy.length; i++) {
                    vATy[i] += other.vATy[i] ;
                }
            }
        }
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

}
