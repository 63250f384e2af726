package com.qualara.ac.acmath.descriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Container that holds summary information for one field
 */
public class DEField implements ACSerializable {

    /** Object version identifier (Must be changed whenever any non-transient fields are modified */
    private static final long serialVersionUID = 7332729697886713515L;

    /**
     * The name of the field
     */
    protected String name;

    /**
     * The measurement level of the field
     */
    protected String measure;

    /**
     * The role of the field
     */
    protected String role;

    /**
     * The number of valid cases for this field
     */
    protected double validCount;

    /**
     * The number of invalid cases for this field
     */
    protected double invalidCount;

    /**
     * The number of missing cases for this field
     */
    protected double missingCount;

    /**
     * The unweighted number of valid cases for this field
     */
    protected double unweightedValid;

    /**
     * The halfRankScore indicates the mid rank.
     */
    protected double halfRankScore;

    /**
     * A list of cut points for Ranking discrete field
     */
    protected List<Double> cutPoints;

    /**
     * {@code DEDiscreteSummary}
     */
    protected DEDiscreteSummary discreteSummary;

    /**
     * {@code DEContinuousSummary}
     */
    protected DEContinuousSummary continuousSummary;

    /**
     * Creates a new instance of {@code DEField}
     */
    public DEField() {
    }

    /**
     * Creates a new instance of {@code DEField}
     * @param name name of the field
     * @param measure measurement level of the field
     * @param role role of the field
     * @param validCount number of valid cases for this field
     * @param unweightedValid unweighted number of valid cases for this field
     * @param invalidCount number of invalid cases for this field
     * @param missingCount number of missing cases for this field
     * @param halfRankScore mid rank
     * @param cutPoints a list of cut points for Ranking discrete field
     * @param deDiscreteSummary {@code DEDiscreteSummary}
     * @param deContinuousSummary {@code DEContinuousSummary}
     */
    public DEField(String name, String measure, String role, double validCount, double unweightedValid,
                   double invalidCount, double missingCount, double halfRankScore,
                   List<Double> cutPoints, DEDiscreteSummary deDiscreteSummary, DEContinuousSummary deContinuousSummary)
    {
        this.name = name;
        this.measure = measure;
        this.role = role;
        this.validCount = validCount;
        this.unweightedValid = unweightedValid;
        this.invalidCount = invalidCount;
        this.missingCount = missingCount;
        this.halfRankScore = halfRankScore;
        this.cutPoints = cutPoints;
        this.discreteSummary = deDiscreteSummary;
        this.continuousSummary = deContinuousSummary;
    }

    /**
     * Get the name of the field
     *
     * @return the name of the field
     */
    public String getName() {
        return this.name;
    }

    /**
     * Get the measurement level of the field
     *
     * @return the measurement level of the field
     */
    public String getMeasure() {
        return this.measure;
    }

    /**
     * Get the role of the field
     *
     * @return the role of the field
     */
    public String getRole() {
        return this.role;
    }

    /**
     * Get the number of valid cases for this field
     *
     * @return the number of valid cases for this field
     */
    public double getValidCount() {
        return this.validCount;
    }

    /**
     * Get the half rank score
     *
     * @return the half rank score
     */
    public double getHalfRankScore() {
        return this.halfRankScore;
    }

    /**
     * Get the unweighted number of valid cases for this field
     *
     * @return the unweighted number of valid cases for this field
     */
    public double getUnweightedValid() {
        return this.unweightedValid;
    }

    /**
     * Get the number of invalid cases for this field
     *
     * @return the number of invalid cases for this field
     */
    public double getInvalidCount() {
        return this.invalidCount;
    }

    /**
     * Get the number of missing cases for this field
     *
     * @return number of missing cases for this field
     */
    public double getMissingCount() {
        return this.missingCount;
    }

    /**
     * Get the list of cutpoints for ranking discrete field
     *
     * @return the list of cut points
     */
    public List<Double> getCutPoints() {
        return this.cutPoints;
    }

    /**
     * Get {@code DEDiscreteSummary}
     *
     * @return {@code DEDiscreteSummary}
     */
    public DEDiscreteSummary getDiscreteSummary() {
        return this.discreteSummary;
    }

    /**
     * Get {@code DEContinuousSummary}
     *
     * @return {@code DEContinuousSummary}
     */
    public DEContinuousSummary getContinuousSummary() {
        return this.continuousSummary;
    }

    /**
     * Write order is names and strings, five doubles, cut points, then both summaries; readObject
     * follows it exactly.
     */
    @Override
    public void writeObject(DataOutput dataOut) throws IOException
    {
        ACSerializationUtils.writeString(this.name , dataOut);
        ACSerializationUtils.writeString(this.measure ,dataOut);
        ACSerializationUtils.writeString(this.role,dataOut);
        // validCount is written before unweightedValid, which differs from the field declaration
        // order; readObject uses the same order.
        dataOut.writeDouble(this.validCount);        // valid count
        dataOut.writeDouble(this.unweightedValid);
        dataOut.writeDouble(this.invalidCount);        // invalid count
        dataOut.writeDouble(this.missingCount);        // missing count
        dataOut.writeDouble(this.halfRankScore);        // half rank score
        ACSerializationUtils.writeDoubleList(this.cutPoints, dataOut);

        // The class is passed for both summaries; either one may be absent depending on what
        // ACSerializationUtils allows for null.
        ACSerializationUtils.writeObject(DEDiscreteSummary.class, this.discreteSummary, dataOut);
        ACSerializationUtils.writeObject(DEContinuousSummary.class, this.continuousSummary, dataOut);
    }

    @Override
    public Object readObject(DataInput dataIn) throws IOException
    {
        this.name = ACSerializationUtils.readString(dataIn);
        this.measure = ACSerializationUtils.readString(dataIn);
        this.role = ACSerializationUtils.readString(dataIn);
        this.validCount = dataIn.readDouble();
        this.unweightedValid= dataIn.readDouble();
        this.invalidCount = dataIn.readDouble();
        this.missingCount = dataIn.readDouble();
        this.halfRankScore = dataIn.readDouble();
        // The cut-point list read here replaces any list set earlier.
        this.cutPoints = ACSerializationUtils.readDoubleArrayList(dataIn);

        // The discrete summary must come before the continuous one, matching writeObject.
        this.discreteSummary = ACSerializationUtils.readObject(DEDiscreteSummary.class, dataIn);
        this.continuousSummary = ACSerializationUtils.readObject(DEContinuousSummary.class, dataIn);
        return this;
    }

}
