/*
 * Holds what the map and reduce tasks of representative-series selection share: the cluster
 * results, a feature index list, a variable list, and the mean and variance of only those features
 * marked as used. The constructor compacts the per-feature mean/variance list down to the used
 * entries and keeps their order. writeObject and readObject must stay mirror images. Both use the
 * same field order, and each of mean and variance goes as a presence flag followed by the array.
 * readObject fills the instance it is called on, so deserialization starts from the no-argument
 * constructor.
 */
package com.qualara.ac.tse.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tse.cluster.ClusterResults;
import com.qualara.ac.tse.cluster.FeaturesMeanVariance;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class RepresentSelectSharedData implements ACSerializable {

    private static final long serialVersionUID = 7207432958681713859L;

    private VarList varList;
    private ClusterResults clusterResult;
    private List<Integer> featuresIndexList;
    /**
     * Both stay null unless the constructor gets non-null used-flag and mean/variance lists;
     * otherwise they hold one slot per used feature, in feature order.
     */
    private double[] mean, variance;

    // Default constructor for Serialization
    public RepresentSelectSharedData() {
        // Nothing to do
    }

    /**
     * Constructor for setting up Represent Select shared data information.
     *
     * @param clusterResult
     *            Two Step clustering Results
     * @param featuresIndexList
     *            Features index list
     * @param varList
     *            Variable List
     * @param usedFeatureList
     *            Used (or final) feature list
     * @param featureMeanVar
     *            Features Mean, Variance List
     */
    public RepresentSelectSharedData(ClusterResults clusterResult,
            List<Integer> featuresIndexList,
            VarList varList,
            List<Boolean> usedFeatureList,
            List<FeaturesMeanVariance> featureMeanVar) {
        this.clusterResult = clusterResult;
        this.featuresIndexList = featuresIndexList;
        this.varList = varList;
        // Both lists are needed to build the arrays; if either is null, mean and variance stay
        // null, and writeObject then records that with a false flag.
        if (usedFeatureList != null && featureMeanVar != null) {
            if (usedFeatureList.size() != featureMeanVar.size()) {
            }
            // Pick for feature with usedFeatureList = true
            int numUsed = 0;
            // First pass counts the true flags so both arrays can be sized exactly before copying.
            for(Boolean used: usedFeatureList) {
            	if (used) numUsed++;
            }
            mean = new double[numUsed];
            variance = new double[numUsed];
            int ind = 0;
            // The index j walks every feature while ind moves only on used ones. Example: flags
            // [true, false, true] give numUsed 2, mean = [mean0, mean2] and variance = [var0,
            // var2].
            for(int j=0; j < usedFeatureList.size(); j++) {
            	if (usedFeatureList.get(j)) {
    				this.mean[ind] = featureMeanVar.get(j).getfMean();
    				this.variance[ind++] = featureMeanVar.get(j).getfVariance();
            	}
            }
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The order of these writes is the stored format; readObject reads the fields back in
        // exactly this order.
        ACSerializationUtils.writeObject(ClusterResults.class, clusterResult, dataOutput);
        ACSerializationUtils.writeIntList(featuresIndexList, dataOutput);
        ACSerializationUtils.writeObject(VarList.class, varList, dataOutput);
        // Write feature mean and variance
        if(mean == null) {
            // A flag goes before each array so that a null array is read back as null instead of
            // being read as array data.
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            ACSerializationUtils.writeDoubleArray(mean, dataOutput);
        }
        if(variance == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            ACSerializationUtils.writeDoubleArray(variance, dataOutput);
        }
    }

    @Override
    public RepresentSelectSharedData readObject(DataInput dataInput) throws IOException {
        // Fields are overwritten in place on this instance rather than on a new object.
        clusterResult = ACSerializationUtils.readObject(ClusterResults.class, dataInput);
        featuresIndexList = ACSerializationUtils.readIntArrayList(dataInput);
        varList = ACSerializationUtils.readObject(VarList.class, dataInput);
        // Read feature mean and variance
        if (dataInput.readBoolean()) {
            // valid mean
            mean = ACSerializationUtils.readDoubleArray(dataInput);
        }
        if (dataInput.readBoolean()) {
            // valid variance
            variance = ACSerializationUtils.readDoubleArray(dataInput);
        }
        // Returns this same instance, now filled, as the deserialized result.
        return this;
    }

    public ClusterResults getClusterResult() {
        return clusterResult;
    }

    public List<Integer> getFeaturesIndexList() {
        return featuresIndexList;
    }

    public VarList getVarList() {
        return varList;
    }

	/**
	 * Returns the internal array itself, so changes made by a caller show up in this shared
	 * object.
	 */
	public double[] getMean() {
		return mean;
	}

	public double[] getVariance() {
		return variance;
	}
}
