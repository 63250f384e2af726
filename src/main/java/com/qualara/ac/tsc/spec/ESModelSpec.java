/*
 * Describes exponential smoothing models: the seasonal settings held by TSModelSpec plus the
 * constraint on the smoothing parameters. Concrete model types supply the parameter count, the
 * model type and the weight lookup. Callers usually get an instance from MakeESModelSpec, which
 * picks the subclass for an ESModelType and returns null when the season lengths are too short for
 * that type. RequiresSeasonalData and RequiresDoubleSeasonalData let callers check those needs
 * beforehand. Serialization writes the TSModelSpec fields first and the constraint after them, and
 * reading must follow the same order.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class ESModelSpec extends TSModelSpec implements Cloneable, ACSerializable {

    /**
     * Set only by the constructors and by readObject, so it can change after construction only
     * through deserialization.
     */
    private BFSharedConst.ESParmConstraint fParmConstraint;

    /**
     * Defaults to a season length of 1, which means no seasonality, and to the kZeroOneStable
     * constraint.
     */
    public ESModelSpec() {
        this(1, BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    /**
     * The season length is passed to TSModelSpec, which raises any value below 2 to 1; the second
     * season length stays at 1.
     */
    public ESModelSpec(int seasonLength, BFSharedConst.ESParmConstraint kParmConstraint) {
        super(seasonLength);
        fParmConstraint = kParmConstraint;
    }

    /**
     * Used by double seasonal models; each length is clamped to at least 1 by TSModelSpec.
     */
    public ESModelSpec(int seasonLength, int secondSeasonLength, BFSharedConst.ESParmConstraint kParmConstraint) {
        super(seasonLength, secondSeasonLength);
        fParmConstraint = kParmConstraint;
    }

    /**
     * Redeclared abstract so that every concrete exponential smoothing spec must give its own
     * count.
     */
    @Override
    public abstract int ParmCount(boolean incVariance);

    /**
     * Counts only the model parameters and leaves out the variance parameter.
     */
    @Override
    public int ParmCount() {
        return ParmCount(false);
    }

    public abstract BFSharedConst.ESModelType GetESModelType();

    public abstract int GetWeightIndex(BFSharedConst.ESWeightType wtyp);

    public BFSharedConst.ESParmConstraint GetParmConstraint() {
        return fParmConstraint;
    }

    /**
     * A shallow copy of this class's fields; TSModelSpec.clone also gives the copy its own cloned
     * transform spec. Returns null if cloning is refused.
     */
    @Override
    public ESModelSpec clone() {
        try {
            return (ESModelSpec) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns null for a type not in the switch, and for a seasonal type whose season length is
     * below 2. Non-seasonal types ignore both lengths, so kESHolt with seasonLength 0 still gives
     * a Holt spec.
     */
    public static ESModelSpec MakeESModelSpec(BFSharedConst.ESModelType esModelType, int seasonLength,
            int secondSeasonLength, BFSharedConst.ESParmConstraint kParmConstraint) {
        ESModelSpec pModelSpec = null;

        switch (esModelType) {
            case kESSimple:
                pModelSpec = new ESModelSimpleSpec(kParmConstraint);
                break;

            case kESBrown:
                pModelSpec = new ESModelBrownSpec(kParmConstraint);
                break;

            case kESHolt:
                pModelSpec = new ESModelHoltSpec(kParmConstraint);
                break;

            case kESMTrend:
                pModelSpec = new ESModelMTrendSpec(kParmConstraint);
                break;

            case kESAWinters:
                // For example, kESAWinters with seasonLength 1 returns null, while seasonLength 12
                // gives an additive Winters spec with season 12.
                if (seasonLength >= 2) {
                    pModelSpec = new ESModelAWintersSpec(seasonLength, kParmConstraint);
                }
                break;

            case kESMWinters:
                if (seasonLength >= 2) {
                    pModelSpec = new ESModelMWintersSpec(seasonLength, kParmConstraint);
                }
                break;

            case kESDamped:
                pModelSpec = new ESModelDampSpec(kParmConstraint);
                break;

            case kESSeasonal:
                if (seasonLength >= 2) {
                    pModelSpec = new ESModelSeasonSpec(seasonLength, kParmConstraint);
                }
                break;

            case kESMSeason:
                pModelSpec = (seasonLength >= 2) ?
                        new ESModelMSeasonSpec(seasonLength, kParmConstraint) : null;
                break;

            case kESDampedASeason:
                pModelSpec = (seasonLength >= 2) ?
                        new ESModelDampedASeasonSpec(seasonLength, kParmConstraint) : null;
                break;

            case kESDampedMSeason:
                pModelSpec = (seasonLength >= 2) ?
                        new ESModelDampedMSeasonSpec(seasonLength, kParmConstraint) : null;
                break;

            case kESMTrendASeason:
                pModelSpec = (seasonLength >= 2) ?
                        new ESModelMTrendASeasonSpec(seasonLength, kParmConstraint) : null;
                break;

            case kESMTrendMSeason:
                pModelSpec = (seasonLength >= 2) ?
                        new ESModelMTrendMSeasonSpec(seasonLength, kParmConstraint) : null;
                break;

            // Both lengths must be at least 2; with 24 and 168 a spec is built, but with a second
            // length of 1 the result is null.
            case kESATrendDoubleASeason:
                pModelSpec = (seasonLength >= 2 && secondSeasonLength >= 2) ?
                        new ESModelATrendDoubleASeasonSpec(seasonLength, secondSeasonLength,
                                kParmConstraint) : null;
                break;

            case kESATrendDoubleMSeason:
                pModelSpec = (seasonLength >= 2 && secondSeasonLength >= 2) ?
                        new ESModelATrendDoubleMSeasonSpec(seasonLength, secondSeasonLength,
                                kParmConstraint) : null;
                break;

            // Any other model type falls through and leaves the result null.
            default:
                break;
        }
        return pModelSpec;
    }

    /**
     * The second season length is fixed at 1, so the double seasonal types always return null
     * through this overload.
     */
    public static ESModelSpec MakeESModelSpec(BFSharedConst.ESModelType esModelType, int seasonLength,
            BFSharedConst.ESParmConstraint kParmConstraint) {
        return MakeESModelSpec(esModelType, seasonLength, 1, kParmConstraint);
    }

    /**
     * Uses the kZeroOneStable constraint, the same default as the no-argument constructor.
     */
    public static ESModelSpec MakeESModelSpec(BFSharedConst.ESModelType esModelType, int seasonLength) {
        return MakeESModelSpec(esModelType, seasonLength, BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    public static ESModelSpec MakeESModelSpec(BFSharedConst.ESModelType esModelType, int seasonLength, int secondSeasonLength) {
        return MakeESModelSpec(esModelType, seasonLength, secondSeasonLength, BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    /**
     * Passes a season length of 2, the smallest value the seasonal types accept, so those types
     * get a valid spec with period 2 instead of null.
     */
    public static ESModelSpec MakeESModelSpec(BFSharedConst.ESModelType esModelType) {
        return MakeESModelSpec(esModelType, 2, BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    /**
     * True for exactly the ten types whose factory branch checks seasonLength >= 2, so a false
     * result means MakeESModelSpec ignores the season length.
     */
    public static boolean RequiresSeasonalData(BFSharedConst.ESModelType esModelType) {
        boolean requiresSeasonal;

        switch (esModelType) {
            case kESAWinters:
            case kESMWinters:
            case kESSeasonal:
            case kESMSeason:
            case kESDampedASeason:
            case kESDampedMSeason:
            case kESMTrendASeason:
            case kESMTrendMSeason:
            case kESATrendDoubleASeason:
            case kESATrendDoubleMSeason:
                requiresSeasonal = true;
                break;
            default:
                requiresSeasonal = false;
                break;
        }
        return requiresSeasonal;
    }

    /**
     * True only for the two types that also need secondSeasonLength >= 2 in the factory.
     */
    public static boolean RequiresDoubleSeasonalData(BFSharedConst.ESModelType esModelType) {
        boolean requiresSeasonal;

        switch (esModelType) {
            case kESATrendDoubleASeason:
            case kESATrendDoubleMSeason:
                requiresSeasonal = true;
                break;
            default:
                requiresSeasonal = false;
                break;
        }
        return requiresSeasonal;
    }

    /**
     * The constraint is stored as its toString text and rebuilt with fromString, so the two must
     * map each value back to itself.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        super.readObject(dataInput);
        fParmConstraint = BFSharedConst.ESParmConstraint.fromString(ACSerializationUtils.readString(dataInput));
        return this;
    }

    /**
     * Must write fields in the same order that readObject reads them, with the base fields first.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);
        ACSerializationUtils.writeString(fParmConstraint.toString(), dataOutput);
    }

    @Override
    public String toString() {
        return "ESModelSpec [fParmConstraint=" + fParmConstraint + ", toString()=" + super.toString() + "]";
    }
}
