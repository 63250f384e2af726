/*
 * Base accumulator for generalized-linear optimizer statistics; it adds good/bad record counts to
 * BaseOptAccumStats and gives the whole object a binary form. writeObject and readObject use the
 * same field order: objective value, parameter count, gradient, a flag followed by the Hessian
 * when present, objFunSHValues, the three probability trackers, accumulated weight, then the two
 * counts. Its update methods return false and updateForIterator does nothing, so subclasses supply
 * the accumulation.
 */
package com.qualara.ac.generalizedlinear.optimizer;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GLEOptAccumStats extends BaseOptAccumStats
        implements IteratorUpdatable, ACSerializable
{
    
    private static final long serialVersionUID = 2431380392652280067L;
    

    //Number of good records read for analysis
    protected int nGoodRecords = 0;
    
    //Number of bad records read for analysis
    protected int nBadRecords = 0;

   
    public GLEOptAccumStats() {

    }

    public GLEOptAccumStats(int nEstParams, int accumStatsIndicator) {
        super(nEstParams, accumStatsIndicator);
    }

    public GLEOptAccumStats(int nEstParams) {
        super(nEstParams);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        objFun = dataInput.readDouble();
        nEstParams = dataInput.readInt();
        gradient = ACSerializationUtils.readDoubleArray(dataInput);
        // The flag says whether a Hessian follows; when it is false, the current hessian field is
        // kept as it was.
        boolean hasHessian = dataInput.readBoolean();
        if (hasHessian) {
            hessian = new DenseSymMatrix();
            hessian.readObject(dataInput);
        }
        objFunSHValues = ACSerializationUtils.readDoubleArray(dataInput);
        obsRespProbMin = dataInput.readDouble();
        obsRespProbMax = dataInput.readDouble();
        compProbMin = dataInput.readDouble();
        accumWeight = dataInput.readDouble();
        
        // Counts come last, matching writeObject; any change to the order has to be made in both
        // methods.
        nGoodRecords = dataInput.readInt();
        nBadRecords = dataInput.readInt();
        
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput)
            throws IOException {

        dataOutput.writeDouble(objFun);
        dataOutput.writeInt(nEstParams);
        ACSerializationUtils.writeDoubleArray(gradient, dataOutput);
        // Write hessian values
        if (hessian == null) {
            // A false flag records a null Hessian, so readObject reads no matrix.
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            hessian.writeObject(dataOutput);
        }
        ACSerializationUtils.writeDoubleArray(objFunSHValues, dataOutput);
        dataOutput.writeDouble(obsRespProbMin);
        dataOutput.writeDouble(obsRespProbMax);
        dataOutput.writeDouble(compProbMin);
        dataOutput.writeDouble(this.accumWeight);
        
        dataOutput.writeInt(nGoodRecords);
        dataOutput.writeInt(nBadRecords);
    }


    @Override
    public boolean update(double[] record, double weight) {
        // Returns false here because this class accumulates nothing itself.
        return false;
    }

    @Override
    public boolean update(double[] record)
    {
        return false;
    }


    @Override
    public void updateForIterator(Traversable<double[]> iter)
    {
    	// do nothing
    }

    public int getNBadRecords()
    {
        return nBadRecords;
    }

    public int getNGoodRecords()
    {
        return nGoodRecords;
    }

}
