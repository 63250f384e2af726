package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A helper class, which saves the estimation method combination.
 *
 */
public class DistLinkFuncComb implements ACSerializable, Cloneable {
    private static final long serialVersionUID = -1791916834391555074L;

    private DistributionType dist = null;
    private LinkFunctionType linkFunc = null;
    private double distParam = Double.NaN;
    private double linkParam = Double.NaN;
    private ScaleParaEstType scaleType = null;
    private double fixedScaleParam = 1.0;
    private ScaleParaEstType negBinomAncParaEst = null;

    /**
     * Default constructor of DistLinkFuncComb.
     */
    public DistLinkFuncComb () {
    }

    /**
     * Construct a DistLinkFuncComb with the given distribution type and link function type.
     * @param dist Distribution type. See {@link DistributionType}.
     * @param linkFunc Link function type. See {@link LinkFunctionType}.
     * @param distParam The optional parameter for distribution.
     * @param linkParam The optional parameter for link function.
     * @param scaleType The type of scale parameter estimation method.
     * @param fixedScaleParam Scale parameter's fixed value.
     * @param negBinomAncParaEst How Anc Parameter is estimated.
     */
    public DistLinkFuncComb(final DistributionType dist, final LinkFunctionType linkFunc, final double distParam, final double linkParam,
                            final ScaleParaEstType scaleType, final double fixedScaleParam, final ScaleParaEstType negBinomAncParaEst) {
        this.dist = dist;
        this.linkFunc = linkFunc;
        this.distParam = distParam;
        this.linkParam = linkParam;
        this.scaleType = scaleType;
        this.fixedScaleParam = fixedScaleParam;
        this.negBinomAncParaEst = negBinomAncParaEst;
    }

    /**
     * Return the distribution type.
     */
    public DistributionType getDistributionType() {
        return this.dist;
    }

    /**
     * Return the link function type.
     */
    public LinkFunctionType getLinkFunctionType() {
        return this.linkFunc;
    }

    /**
     * Return the parameter value for distribution type.
     */
    public double getDistParam() {
        return this.distParam;
    }

    /**
     * Return the parameter value for link function type.
     */
    public double getLinkParam() {
        return this.linkParam;
    }

    /**
     * @return the scaleType
     */
    public ScaleParaEstType getScaleParaEstType() {
        return this.scaleType;
    }
    /**
     * @return the fixedScaleParam.
     */
    public double getFixedScaleParam() {
        return this.fixedScaleParam;
    }

    /**
     * @return the negBinomAncParaEst
     */
    public ScaleParaEstType getNegBinomAncParaEst() {
        return negBinomAncParaEst;
    }


    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // distribution type
        ACSerializationUtils.writeString(this.dist.toString(), dataOutput);
        //  link function type
        ACSerializationUtils.writeString(this.linkFunc.toString(), dataOutput);
        // paramter for distribution funciton
        dataOutput.writeDouble(this.distParam);
        // paramter for link function
        dataOutput.writeDouble(this.linkParam);
        // scale para estimation type
        ACSerializationUtils.writeString(this.scaleType.toString(), dataOutput);
        // fixed scale para
        dataOutput.writeDouble(this.fixedScaleParam);
        // negative binomail anc para estimation type
        dataOutput.writeBoolean(this.negBinomAncParaEst == null);
        if (this.negBinomAncParaEst != null) {
            ACSerializationUtils.writeString(this.negBinomAncParaEst.toString(), dataOutput);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // distribution type
        this.dist = DistributionType.fromString(ACSerializationUtils.readString(dataInput));
        // link function type
        this.linkFunc = LinkFunctionType.fromString(ACSerializationUtils.readString(dataInput));
        // paramter for distribution funciton
        this.distParam = dataInput.readDouble();
        // paramter for link function
        this.linkParam = dataInput.readDouble();

        // scale para estimation type
        this.scaleType = ScaleParaEstType.fromString(ACSerializationUtils.readString(dataInput));
        // fixed scale para
        this.fixedScaleParam = dataInput.readDouble();

        // negative binomail anc para estimation type
        boolean negBinIsNull = dataInput.readBoolean();
        // The flag being false means a string follows, matching the write order in writeObject.
        if (!negBinIsNull) {
            this.negBinomAncParaEst = ScaleParaEstType.fromString(ACSerializationUtils.readString(dataInput));
        } else {
            this.negBinomAncParaEst = null;
        }
        return this;
    }

    @Override
    public Object clone() {
        DistLinkFuncComb o = null;
        // The fields are enums, doubles or null, so a shallow copy shares nothing mutable.
        try{
            o = (DistLinkFuncComb)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Check whether the combination of distribution and link function type are equal or not.
     * @param obj The DistLinkFuncComb need to check if is equal to current one.
     * @return The distribution and link function combination are equal.
     */
    public boolean equals (final DistLinkFuncComb obj) {
        boolean res = false;
        res = this.dist.equals(obj.dist);
        if (res) {
            // Two missing parameters count as equal, because NaN == NaN is false and would make a
            // combination unequal to itself. One missing and one present gives false.
            if (MissingValue.isMissing(this.distParam) && MissingValue.isMissing(obj.distParam)) {
                res = true;
            } else {
                res = this.distParam == obj.distParam;
            }
        }
        if (res) {
            res = this.linkFunc.equals(obj.linkFunc);
        }
        if (res) {
            if (MissingValue.isMissing(this.linkParam) && MissingValue.isMissing(obj.linkParam)) {
                res = true;
            } else {
                res = this.linkParam == obj.linkParam;
            }
        }
        return res;
    }
}
