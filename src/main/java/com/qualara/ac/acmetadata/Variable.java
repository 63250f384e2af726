/*
 * Holds the metadata for one data variable: its name, label, measure level, storage type and role,
 * plus an optional encoder, statistics and summary, and settings used for scoring. The setters for
 * measure level, storage and stats check one another: a continuous variable cannot take string
 * storage or categorical stats, a categorical one cannot take continuous stats, and the measure
 * level can move only among the categorical kinds. writeObject and readObject form a paired binary
 * format in which each optional part is preceded by a presence flag. The encoder and stats also
 * carry a type tag that picks the concrete class on reading. clone deep-copies the nested objects.
 */
package com.qualara.ac.acmetadata;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.acmetadata.encoder.RoundEncoder;
import com.qualara.ac.acmetadata.encoder.UnknownEncoder;
import com.qualara.ac.acmetadata.score.DateTimeType;
import com.qualara.ac.acmetadata.score.OutlierTreatmentMethod;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreTargetStats;
import com.qualara.ac.acmetadata.stats.CategoricalStats;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acmetadata.stats.StatsType;
import com.qualara.ac.acmetadata.stats.VariableStats;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class Variable implements ACSerializable, Cloneable {

    protected String            name;
    protected String            label;
    protected MeasureLevel      mLevel;
    protected VariableStorage   storage;
    protected VariableRole      role;
    protected Encoder           encoder;
    protected VariableStats     stats;
    protected VariableSummary   summary;
    protected boolean           bConstant;
    protected boolean           bAllMissing;

    protected OutlierTreatmentMethod outlierTreatmentMethod;
    protected DateTimeType      dateTimeType;
    /**
     * This field is public and starts at -1. setValueIndex stores any value without a range check,
     * and the value is serialized as a plain int.
     */
    public int                  valueIndex;
    protected ScoreResultDescriptor scoreResultDescriptor;
    protected String            extensionInfo;

    /**
     * writeObject does not write this field and readObject does not read it, so it does not
     * survive a round trip. clone shares the same instance with the copy.
     */
    protected ScoreTargetStats  scoreTargetStats;

    /**
     * Leaves name, label and scoreTargetStats null and gives every other field a default, which
     * readObject later overwrites field by field.
     */
    public Variable() {
        // Default meas_level and storage to unknown/unset
        mLevel = MeasureLevel.Unknown;
        storage = VariableStorage.Unknown;
        bConstant = false;
        bAllMissing = false;

        role = VariableRole.Unknown;
        encoder = null;
        stats = null;
        summary = null;

        outlierTreatmentMethod = OutlierTreatmentMethod.asIs;
        dateTimeType = DateTimeType.Unknown;
        valueIndex = -1;
        scoreResultDescriptor = null;
        extensionInfo = "";
    }

    /**
     * The defaults run first. A null name then raises NullPointerException and an empty one raises
     * IllegalArgumentException. Label and measure level are stored unchecked, so a null level
     * makes every level test such as isContinuous or isCategorical return false.
     */
    public Variable(final String vName, final String vLabel, final MeasureLevel vMLevel) {
        this();
        if ( vName == null ) {
            throw new NullPointerException();
        }
        if ( vName.isEmpty() ) {
            throw new IllegalArgumentException( "vName is empty" );
        }
        this.name = vName;
        this.label = vLabel;
        this.mLevel = vMLevel;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String vLabel) {
        this.label = vLabel;
    }

    public MeasureLevel getMeasureLevel() {
        return mLevel;
    }

    public MeasureLevel setMeasureLevel(MeasureLevel vMLevel) {
        // Only a categorical variable may change its measure level, and only to another
        // categorical kind (nominal, ordinal or flag).
        if ( ( this.isCategorical() ) &&
             ( ( MeasureLevel.Nominal == vMLevel ) || ( MeasureLevel.Ordinal == vMLevel ) || ( MeasureLevel.Flag == vMLevel ) ) ) {
            // The previous level is returned; for example, changing Nominal to Flag returns
            // Nominal.
            MeasureLevel result = this.mLevel;
            this.mLevel = vMLevel;
            return result;
        }

        // A variable that is continuous or Unknown always ends up here, whatever level is
        // requested.
        throw new ACException( ACMessages.METADATA_VAR_WRONG_MEASURE, this.name );
    }

    public boolean isContinuous() {
        return (MeasureLevel.Continuous == mLevel);
    }

    /**
     * A level that is neither categorical nor continuous, such as Unknown, passes both setStorage
     * and setStats without any constraint.
     */
    public boolean isCategorical() {
        return (MeasureLevel.Nominal == mLevel)  ||
               (MeasureLevel.Ordinal == mLevel)  ||
               (MeasureLevel.Flag == mLevel);
    }

    public boolean isNominal() {
        return (MeasureLevel.Nominal == mLevel);
    }

    public boolean isOrdinal() {
        return (MeasureLevel.Ordinal == mLevel);
    }

    public boolean isFlag() {
        return (MeasureLevel.Flag == mLevel);
    }

    public VariableStorage getStorage() {
        return storage;
    }

    public void setStorage(VariableStorage vStorage) {
        // Only string storage on a continuous variable is refused. Categorical and Unknown-level
        // variables accept any storage value, including null.
        if ( ( this.isContinuous() ) && ( VariableStorage.String == vStorage ) ) {
            throw new ACException( ACMessages.METADATA_VAR_WRONG_STORAGE, this.name );
        }
        this.storage = vStorage;
    }

    /*
     * Returns the variable role - Whether the variable is a target or a (predictor) input.
     */
    public VariableRole getRole() {
        return role;
    }

    public void setRole(VariableRole vRole) {
        this.role = vRole;
    }

    /*
     * Returns the encoder used for this variable.
     */
    public Encoder getEncoder() {
        return encoder;
    }

    public void setEncoder(Encoder vEncoder) {
        this.encoder = vEncoder;
    }

    /*
     * Returns the variable stats that is saved for this variable.
     */
    public VariableStats getStats() {
        return stats;
    }

    public void setStats(VariableStats vStats) {
        // vStats must not be null, because its stats type is read before the check. Stats whose
        // type matches neither test are accepted for any level.
        if ( ( ( this.isContinuous() ) && ( StatsType.Categorical == vStats.getStatsType() ) ) ||
             ( ( this.isCategorical() ) && ( StatsType.Continuous == vStats.getStatsType() ) ) ) {
            throw new ACException( ACMessages.METADATA_VAR_WRONG_STATISTICS, this.name );
        }
        this.stats = vStats;
    }

    /*
     * Returns the variable summary that is saved for this variable.
     */
    public VariableSummary getSummary() {
        return summary;
    }

    public void setSummary(VariableSummary vSummary) {
        this.summary = vSummary;
    }

    public boolean isConstant() {
        return bConstant;
    }

    public void setConstant(boolean flag) {
        this.bConstant = flag;
    }

    public boolean isAllMissing() {
        return bAllMissing;
    }

    public void setAllMissing(boolean bAllMissing) {
        this.bAllMissing = bAllMissing;
    }

    /**
     * These three delegate to VariableStorage, so Boolean and Unknown storage count as none of
     * string, numeric or date/time.
     */
    public boolean isString() {
        return VariableStorage.isString(this.storage);
    }

    public boolean isNumeric() {
        return VariableStorage.isNumeric(this.storage);
    }

    public boolean isDateTime() {
        return VariableStorage.isDateTime( this.storage );
    }


    public boolean isTarget() {
        return (VariableRole.Target == role);
    }

    public boolean isFrequencyWeight() {
        return (VariableRole.FrequencyWeight == role);
    }

    public boolean isInput() {
        return (VariableRole.Input == role);
    }

    public boolean isList() {
        // Returns false when no encoder is set; otherwise it returns true only for an encoder
        // whose type is List.
        return ( null != encoder ) && ( encoder.getEncoderType() == EncoderType.List );
    }

    /*
     * Returns the method for treating outliers
     */
    public OutlierTreatmentMethod getOutlierTreatmentMethod() {
        return outlierTreatmentMethod;
    }

    public void setOutlierTreatmentMethod( OutlierTreatmentMethod method ) {
        this.outlierTreatmentMethod = method;
    }

    /*
     * Returns the date time type
     */
    public DateTimeType getDateTimeType() {
        return dateTimeType;
    }

    public void setDateTimeType( DateTimeType type ) {
        this.dateTimeType = type;
    }

    /*
     * Returns the value index
     */
    public int getValueIndex() {
        return valueIndex;
    }

    public void setValueIndex( int index ) {
        this.valueIndex = index;
    }

    /*
     * Returns the score result descriptor
     */
    public ScoreResultDescriptor getScoreResultDescriptor() {
        return scoreResultDescriptor;
    }

    public void setScoreResultDescriptor( ScoreResultDescriptor descriptor ) {
        this.scoreResultDescriptor = descriptor;
    }

    /*
     * Returns the extension information, if any.
     */
    public String getExtensionInfo() {
        return extensionInfo;
    }

    public void setExtensionInfo(String extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    /*
     * Converts the given val string to a DataVal of this variable's storage.
     */
    public DataVal toDataVal( final String val ) {
        return VarListHelper.toDataVal( val, this.storage );
    }

    /*
     * Returns a null DataVal of this variable's storage.
     */
    public DataVal makeNull() {
        return VarListHelper.makeNullVal( this.storage );
    }

    public boolean isDerived() {
        return false;
    }

    public ScoreTargetStats getScoreTargetStats() {
        return scoreTargetStats;
    }

    public void setScoreTargetStats(ScoreTargetStats scoreTargetStats) {
        this.scoreTargetStats = scoreTargetStats;
    }


    @Override
    public void writeObject( final DataOutput dataOutput ) throws IOException {
        // The order of these writes is the wire format and must match readObject step for step.
        // Adding, removing or reordering one write without the matching read shifts every later
        // field.
        ACSerializationUtils.writeString( name, dataOutput );
        ACSerializationUtils.writeString( label, dataOutput );
        // Enum fields are written as their toString text and parsed back with each enum's
        // fromString; for example, Real storage is written as "real". Each of these fields must be
        // non-null here, since toString is called on it.
        ACSerializationUtils.writeString( mLevel.toString(), dataOutput );
        ACSerializationUtils.writeString( storage.toString(), dataOutput );
        ACSerializationUtils.writeString( role.toString(), dataOutput );

        // Each optional part is written as a named presence flag, followed only when present by a
        // type tag and then the object's own data. readObject uses the tag to choose the concrete
        // encoder class.
        ACSerializationUtils.writeObjectExistFlag( "Encoder", encoder != null, dataOutput );
        if ( encoder != null ) {
            EncoderType  et = this.encoder.getEncoderType();
            ACSerializationUtils.writeString( et.toString(), dataOutput );
            encoder.writeObject( dataOutput );
        }

        ACSerializationUtils.writeObjectExistFlag( "VariableStats", stats != null, dataOutput );
        if ( stats != null ) {
            StatsType  st = this.stats.getStatsType();
            ACSerializationUtils.writeString( st.toString(), dataOutput );
            stats.writeObject( dataOutput );
        }

        // The summary has a flag but no type tag, because readObject always rebuilds it as a
        // VariableSummary.
        ACSerializationUtils.writeObjectExistFlag( "VariableSummary", summary != null, dataOutput );
        if ( summary != null ) {
            summary.writeObject( dataOutput );
        }

        dataOutput.writeBoolean(this.bConstant);
        dataOutput.writeBoolean(this.bAllMissing);

        ACSerializationUtils.writeString( this.outlierTreatmentMethod.toString(), dataOutput );
        ACSerializationUtils.writeString( this.dateTimeType.toString(), dataOutput );
        dataOutput.writeInt( valueIndex );
        // The descriptor goes through the generic ACSerializationUtils.writeObject with its class,
        // not the hand-written flag-and-tag blocks above. readObject reads it back with the
        // matching generic call.
        ACSerializationUtils.writeObject( ScoreResultDescriptor.class, scoreResultDescriptor, dataOutput );
        ACSerializationUtils.writeString( extensionInfo, dataOutput );
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Fills this instance in place, in exactly the order writeObject wrote, and returns this
        // so callers can cast the result, as the encoder cases below do.
        name = ACSerializationUtils.readString(dataInput);
        label = ACSerializationUtils.readString(dataInput);
        mLevel = MeasureLevel.fromString( ACSerializationUtils.readString(dataInput) );
        storage = VariableStorage.fromString(  ACSerializationUtils.readString( dataInput ) );
        role = VariableRole.fromString( ACSerializationUtils.readString( dataInput ) );

        // The field is cleared before its flag is read, so a reused instance does not keep an
        // encoder from an earlier read when the stream has none. Stats and summary are cleared the
        // same way below.
        encoder = null;
        if ( ACSerializationUtils.readObjectExistFlag( "Encoder", dataInput ) ) {
            String             type = ACSerializationUtils.readString( dataInput );
            EncoderType         et = EncoderType.fromString( type );
            // The tag selects a fresh encoder of the matching class, which then reads its own
            // data. Every EncoderType that writeObject can emit needs a case here; a type without
            // one leaves encoder null.
            switch (et) {
                case Continuous:
                    encoder = (Encoder) new ContinuousEncoder().readObject( dataInput );
                    break;

                case Binning:
                    encoder = (Encoder) new BinningEncoder().readObject( dataInput );
                    break;

                case Categorical:
                    encoder = (Encoder) new CategoricalEncoder().readObject( dataInput );
                    break;

                case Rounding:
                    encoder = (Encoder) new RoundEncoder().readObject( dataInput );
                    break;

                case List:
                    encoder = (Encoder) new ListEncoder().readObject( dataInput );
                    break;

                case Unknown:
                    encoder = (Encoder) new UnknownEncoder().readObject( dataInput );
                    break;
            }
        }

        stats = null;
        if ( ACSerializationUtils.readObjectExistFlag( "VariableStats", dataInput ) ) {
            String type = ACSerializationUtils.readString( dataInput );
            StatsType  st = StatsType.fromString( type );
            // As with encoders, each StatsType that can be written needs a case here; otherwise
            // stats stays null.
            switch (st) {
                case Continuous:
                    stats = (VariableStats) new ContinuousStats().readObject(dataInput);
                    break;

                case Categorical:
                    stats = (VariableStats) new CategoricalStats().readObject(dataInput);
                    break;
            }
        }

        summary = null;
        if ( ACSerializationUtils.readObjectExistFlag( "VariableSummary", dataInput ) ) {
            summary = (VariableSummary) new VariableSummary().readObject( dataInput );
        }

        // The stats read above are assigned directly rather than through setStats, so no
        // measure-level check applies on load.
        this.bConstant = dataInput.readBoolean();
        this.bAllMissing = dataInput.readBoolean();

        this.outlierTreatmentMethod = OutlierTreatmentMethod.fromString( ACSerializationUtils.readString( dataInput ) );
        this.dateTimeType = DateTimeType.fromString( ACSerializationUtils.readString( dataInput ) );
        this.valueIndex = dataInput.readInt();
        this.scoreResultDescriptor = (ScoreResultDescriptor)ACSerializationUtils.readObject( ScoreResultDescriptor.class,
                                                                                             dataInput );
        this.extensionInfo = ACSerializationUtils.readString( dataInput );

        return this;
    }

    /*
     * Copies the variable, cloning its encoder, stats, summary and score result descriptor.
     */
    @Override
    public Variable clone() {
        try {
            // super.clone copies every field by reference. The following lines replace the nested
            // objects with their own copies, while scoreTargetStats and the strings stay shared
            // with the original.
            Variable  result = (Variable) super.clone();
            result.encoder = ( this.encoder != null ) ? (Encoder)this.encoder.clone() : null;
            result.stats = ( this.stats != null ) ? (VariableStats)this.stats.clone() : null;
            result.summary = ( this.summary != null ) ? this.summary.clone() : null;
            result.scoreResultDescriptor = ( this.scoreResultDescriptor != null ) ?
                                            (ScoreResultDescriptor)this.scoreResultDescriptor.clone() : null;

            return result;
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

    @Override
    public String toString() {
        // The text omits summary, extensionInfo and scoreTargetStats, and labels the outlier field
        // outlierHandleMethod.
        StringBuilder builder = new StringBuilder();
        builder.append( "Variable {" );
        builder.append( "name=" ).append( name );
        builder.append( ", label=" ).append( label );
        builder.append( ", mLevel=" ).append( mLevel );
        builder.append( ", storage=" ).append( storage );
        builder.append( ", role=" ).append( role );
        builder.append( ", encoder=" ).append( encoder );
        builder.append( ", stats=" ).append( stats );
        builder.append( ", bConstant=" ).append( bConstant );
        builder.append( ", bAllMissing=" ).append( bAllMissing );
        builder.append( ", outlierHandleMethod=" ).append( outlierTreatmentMethod );
        builder.append( ", dateTimeType=" ).append( dateTimeType );
        builder.append( ", valueIndex=" ).append( valueIndex );
        builder.append( ", scoreResultDescriptor=" ).append( scoreResultDescriptor );
        builder.append( "}" );

        return builder.toString();
    }
}
