package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Comparator;

/**
 * Class record the information of a model with distribution
 * and link function. Implement the Compare function to compare models
 * with different distribution and link function.
 *          
 */

public class DistLinkFuncInfoWithIndex implements Comparator<DistLinkFuncInfoWithIndex>, ACSerializable {
    private static final long serialVersionUID = 6583030578188177457L;
    private DistLinkFuncModelInfo distLinkInfo = null;
    /**
     * The default of -1 marks an instance with no assigned combination, such as the one used only
     * as a comparator.
     */
    private Integer index = -1;


    public DistLinkFuncInfoWithIndex () {}

    /**
     * Initial the index and DistLinkInfo.
     *
     * @param index
     *            Which combination the DistLinkInfo is.
     * @param distLinkInfo
     *           Keep all of the information of a certain distribution and link function combination.
     */
    public DistLinkFuncInfoWithIndex (final Integer index, final DistLinkFuncModelInfo  distLinkInfo) {
        this.index = index;
        this.distLinkInfo = distLinkInfo;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // A presence flag comes before the optional model info, and the index is always written
        // last. readObject follows the same order.
        if (distLinkInfo == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            distLinkInfo.writeObject(dataOutput);
        }
        // The Integer index is auto-unboxed here, so a null index would throw.
        dataOutput.writeInt(this.index);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        boolean hasDistLinkInfo = dataInput.readBoolean();
        if (hasDistLinkInfo) {
            distLinkInfo = new DistLinkFuncModelInfo();
            distLinkInfo.readObject(dataInput);
        }
        // If the flag is false, distLinkInfo keeps whatever value it already held rather than
        // being set to null.
        this.index = dataInput.readInt();
        return this;
    }

    /**
     * Compare two models with distribution and link function result, first
     * compare the model information, and then compare the index.
     *
     * @param o1
     *            The distribution and link function information to be compared.
     * @param o2
     *            Another distribution and link function information to be
     *            compared.
     */
    @Override
    public int compare(final DistLinkFuncInfoWithIndex o1, final DistLinkFuncInfoWithIndex o2) {
        // Ordering comes from DistLinkFuncModelInfo.compare; the index breaks ties. Both entries
        // need non-null model info.
        int result = o1.getDistLinkFuncModelInfo().compare(o1.getDistLinkFuncModelInfo(), o2.getDistLinkFuncModelInfo());
        if (result == 0) {
            result = Integer.compare(o1.getIndex(), o2.getIndex());
        }
        return result;
    }

    /**
     * Return the model information.
     */

    public DistLinkFuncModelInfo getDistLinkFuncModelInfo() {
        return this.distLinkInfo;
    }

    /**
     * Return the model index.
     */
    public Integer getIndex() {
        return this.index;
    }
}
