/*
 * Holds the metadata for one data field: its name, label, measure level, storage and role, an
 * optional encoder, statistics and summary, and scoring settings. The setters for measure level,
 * storage and statistics check against each other. A continuous field cannot take string storage
 * or categorical stats, and a categorical field may only switch among nominal, ordinal and flag.
 * writeObject and readObject stream every field in one fixed order, writing a type tag before the
 * encoder and the stats so the reader can build the matching concrete class. clone deep-copies the
 * nested objects so a copy can be changed on its own.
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
import com.qualara.ac.acmetadata.stats.CategoricalStats;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acmetadata.stats.StatsType;
import com.qualara.ac.acmetadata.stats.VariableStats;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Fields are protected, so subclasses can read and write them directly without going through the
 * setter checks.
 */
public class Variable implements ACSerializable , Cloneable
{

    protected String          name;
    protected String          label;
    /**
     * Defaults to Unknown, for which neither isContinuous nor isCategorical holds, so setStorage
     * and setStats apply no check and setMeasureLevel always throws.
     */
    protected MeasureLevel    mLevel    = MeasureLevel.Unknown;
    protected VariableStorage storage   = VariableStorage.Unknown;
    protected VariableRole    role      = VariableRole.Unknown;
     
    protected Encoder         encoder;
    protected VariableStats   stats;
    protected VariableSummary summary;

    protected boolean         bConstant = false;
    protected boolean         bAllMissing = false;
    
    protected OutlierTreatmentMethod outlierTreatmentMethod = OutlierTreatmentMethod.asIs;
    protected DateTimeType dateTimeType = DateTimeType.Unknown;
    /**
     * Stays -1 until setValueIndex is called; it is streamed as a raw int, so -1 round-trips
     * unchanged.
     */
    protected int valueIndex = -1;
    protected ScoreResultDescriptor scoreResultDescriptor;
    /**
     * Starts as an empty string rather than null and is the last value writeObject writes.
     */
    protected String extensionInfo = "";
    
    /**
     * Leaves name null and every other field at its default; readObject assigns every field from a
     * stream.
     */
    public Variable()
    {
    }

    public Variable( String vName,
                     String vLabel,
                     MeasureLevel vMLevel )
    {
        super();
        // A null name fails here at once and an empty name is rejected too, while the label and
        // measure level are stored as given, even if null.
        if ( vName == null) throw new NullPointerException();
        if ( vName.isEmpty())  throw new IllegalArgumentException("vName is empty");
        name = vName;
        label = vLabel;
        mLevel = vMLevel;
    }

    public String getName()
    {
        return name;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel( String vLabel )
    {
        label = vLabel;
    }

    public MeasureLevel getMeasureLevel()
    {
        return mLevel;
    }

    /**
     * Only relabels a categorical field: the current level and the new one must both be Nominal,
     * Ordinal or Flag, and the previous level is returned. For example, going from Nominal to Flag
     * returns Nominal, while a Continuous or Unknown field, or a request for Continuous, throws
     * ACException.
     */
    public MeasureLevel setMeasureLevel( MeasureLevel vMLevel )
    {
        if( isCategorical() && ( MeasureLevel.Nominal == vMLevel ||
            									   MeasureLevel.Ordinal == vMLevel ||
            									   MeasureLevel.Flag == vMLevel) )
        {
          MeasureLevel result = mLevel;
          mLevel = vMLevel;
          return result;
        }
        throw new ACException(ACMessages.METADATA_VAR_WRONG_MEASURE, name);
    }

    public boolean isContinuous()
    {
        return MeasureLevel.Continuous == mLevel;
    }

    public boolean isCategorical()
    {
        return (MeasureLevel.Nominal == mLevel || 
        		MeasureLevel.Ordinal == mLevel || 
        		MeasureLevel.Flag == mLevel);
    }

    public boolean isNominal()
    {
        return MeasureLevel.Nominal == mLevel;
    }

    public boolean isOrdinal()
    {
        return MeasureLevel.Ordinal == mLevel;
    }

    public boolean isFlag()
    {
        return MeasureLevel.Flag == mLevel;
    }

    public VariableStorage getStorage()
    {
        return storage;
    }

    /**
     * Rejects string storage only for a field that is already continuous, so the measure level
     * must be set before storage for the check to apply; any storage is accepted on an Unknown
     * level.
     */
    public void setStorage( VariableStorage vStorage )
    {
        if( isContinuous() && vStorage == VariableStorage.String )
        {
            throw new ACException(ACMessages.METADATA_VAR_WRONG_STORAGE, name);
        }
        storage = vStorage;
    }

    public VariableRole getRole()
    {
        return role;
    }

    public void setRole( VariableRole vRole )
    {
        role = vRole;
    }

    public Encoder getEncoder()
    {
        return encoder;
    }

    public void setEncoder( Encoder vEncoder )
    {
        encoder = vEncoder;
    }

    public VariableStats getStats()
    {
        return stats;
    }

    /**
     * vStats must not be null, since its stats type is read first. Continuous fields refuse
     * categorical stats and categorical fields refuse continuous stats; with an Unknown measure
     * level either kind is accepted.
     */
    public void setStats( VariableStats vStats )
    {
        if( ( isContinuous() && vStats.getStatsType() == StatsType.Categorical ) ||
            ( isCategorical() && vStats.getStatsType() == StatsType.Continuous ) )
        {
            throw new ACException(ACMessages.METADATA_VAR_WRONG_STATISTICS, name);
        }
        stats = vStats;
    }

    public VariableSummary getSummary()
    {
        return summary;
    }

    public void setSummary( VariableSummary vSummary )
    {
        summary = vSummary;
    }

    public boolean isConstant()
    {
        return bConstant;
    }

    public void setConstant( boolean flag )
    {
        bConstant = flag;
    }

    public boolean isAllMissing()
    {
        return bAllMissing;
    }

    public void setAllMissing( boolean bAllMissing )
    {
        this.bAllMissing = bAllMissing;
    }

    public boolean isString()
    {
        return VariableStorage.isString( storage );
    }

    public boolean isNumeric()
    {
        return VariableStorage.isNumeric( storage );
    }

    public boolean isDateTime()
    {
        return VariableStorage.isDateTime( storage );
    }

    public boolean isTarget()
    {
        return VariableRole.Target == role;
    }

    public boolean isFrequencyWeight()
    {
        return VariableRole.FrequencyWeight == role;
    }

    public boolean isInput()
    {
        return VariableRole.Input == role;
    }

	/**
	 * Null-safe: a field with no encoder is not a list.
	 */
	public boolean isList() {
		return encoder != null && encoder.getEncoderType() == EncoderType.List;
	}
	
	public OutlierTreatmentMethod getOutlierTreatmentMethod() 
	{
		  return outlierTreatmentMethod;
	}
	
	public void setOutlierTreatmentMethod( OutlierTreatmentMethod method )
	{
	  outlierTreatmentMethod = method;
	}
	
	public DateTimeType getDateTimeType()
	{
	  return dateTimeType;
	}
	
	public void setDateTimeType( DateTimeType type )
	{
	  dateTimeType = type;
	}
	
	public int getValueIndex()
	{
	  return valueIndex;
	}
	
	public void setValueIndex( int index )
	{
	  valueIndex = index;
	}
	
	public ScoreResultDescriptor getScoreResultDescriptor()
	{
	  return scoreResultDescriptor;
	}
	
	public void setScoreResultDescriptor( ScoreResultDescriptor descriptor )
	{
	  scoreResultDescriptor = descriptor;
	}
	
	public String getExtensionInfo()
	{
	  return extensionInfo;
	}
	
	public void setExtensionInfo( String extensionInfo )
	{
	  this.extensionInfo = extensionInfo;
	}
	
	/**
	 * The result follows the storage at call time, so set the storage before calling toDataVal or
	 * makeNull.
	 */
	public DataVal toDataVal( String val )
	{
	  return VarListHelper.toDataVal( val, storage );
	}
	
	public DataVal makeNull()
	{
	  return VarListHelper.makeNullVal( storage );
	}
	
	/**
	 * Returns false here; it is not final, so a subclass can override it.
	 */
	public boolean isDerived() { return false; }
	
    /**
     * The field order here is the wire format and must match readObject step for step, so a new
     * field has to be added to both at the same place. mLevel, storage and role are written
     * through toString, so none of them may be null.
     */
    @Override
    public void writeObject( DataOutput dataOutput ) throws IOException
    {
        ACSerializationUtils.writeString( name, dataOutput );
        ACSerializationUtils.writeString( label, dataOutput );
        ACSerializationUtils.writeString( mLevel.toString(), dataOutput );
        ACSerializationUtils.writeString( storage.toString(), dataOutput );
        ACSerializationUtils.writeString( role.toString(), dataOutput );

        // A presence flag comes before each optional object; the encoder and the stats also carry
        // their type text so the reader knows which class to build.
        ACSerializationUtils.writeObjectExistFlag( "Encoder", encoder != null, dataOutput );
        if( encoder != null )
        {
            EncoderType et = encoder.getEncoderType();
            ACSerializationUtils.writeString( et.toString(), dataOutput );
            encoder.writeObject( dataOutput );
        }

        ACSerializationUtils.writeObjectExistFlag( "VariableStats", stats != null, dataOutput );
        if( stats != null )
        {
            StatsType st = stats.getStatsType();
            ACSerializationUtils.writeString( st.toString(), dataOutput );
            stats.writeObject( dataOutput );
        }
        
        // VariableSummary has a single concrete class, so no type text is written for it.
        ACSerializationUtils.writeObjectExistFlag( "VariableSummary", summary != null, dataOutput );
        if( summary != null )
        {
            summary.writeObject( dataOutput );
        }

        dataOutput.writeBoolean( bConstant );
        dataOutput.writeBoolean( bAllMissing );
        
        ACSerializationUtils.writeString(outlierTreatmentMethod.toString(), dataOutput);
        ACSerializationUtils.writeString(dateTimeType.toString(), dataOutput);
        dataOutput.writeInt(valueIndex);
        ACSerializationUtils.writeObject(ScoreResultDescriptor.class, scoreResultDescriptor, dataOutput);
        ACSerializationUtils.writeString(extensionInfo, dataOutput);
        
    }

    @Override
    public Object readObject( DataInput dataInput ) throws IOException
    {
        // Storage and role text that its fromString does not recognize becomes Unknown instead of
        // failing.
        name = ACSerializationUtils.readString( dataInput );
        label = ACSerializationUtils.readString( dataInput );
        mLevel = MeasureLevel.fromString( ACSerializationUtils.readString( dataInput ) );
        storage = VariableStorage.fromString( ACSerializationUtils.readString( dataInput ) );
        role = VariableRole.fromString( ACSerializationUtils.readString( dataInput ) );

        // Reset before the flag is read so that an instance read into a second time does not keep
        // an earlier encoder when the stream holds none.
        encoder = null;
        if( ACSerializationUtils.readObjectExistFlag( "Encoder", dataInput ) )
        {
            String type = ACSerializationUtils.readString( dataInput );
            EncoderType et = EncoderType.fromString( type );
            // The type text picks the concrete encoder, which then reads its own body from the
            // stream.
            switch ( et )
            {
                case Unknown :
                {
                    encoder = (Encoder) new UnknownEncoder().readObject( dataInput );
                }
                break;

                case Continuous :
                {
                    encoder = (Encoder) new ContinuousEncoder().readObject( dataInput );
                }
                break;

                case Binning :
                {
                    encoder = (Encoder) new BinningEncoder().readObject( dataInput );
                }
                break;

                case Categorical :
                {
                    encoder = (Encoder) new CategoricalEncoder().readObject( dataInput );
                }
                break;

                case Rounding :
                {
                    encoder = (Encoder) new RoundEncoder().readObject( dataInput );
                }
                break;

                case List :
                {
                    encoder = (Encoder) new ListEncoder().readObject( dataInput );
                }
                break;

                default :
                    break;
            }
        }

        // Cleared for the same reason as the encoder above.
        stats = null;
        if( ACSerializationUtils.readObjectExistFlag( "VariableStats", dataInput ) )
        {
            String type = ACSerializationUtils.readString( dataInput );
            StatsType st = StatsType.fromString( type );
            switch ( st )
            {
                case Continuous :
                {
                    stats = (VariableStats) new ContinuousStats().readObject( dataInput );
                }
                break;
                
                case Categorical :
                {
                    stats = (VariableStats) new CategoricalStats().readObject( dataInput );
                }
                break;

                default :
                    break;
            }
        }
        
        summary = null;
        if( ACSerializationUtils.readObjectExistFlag( "VariableSummary", dataInput ) )
        {
            summary = (VariableSummary) new VariableSummary().readObject( dataInput );
        }

        bConstant = dataInput.readBoolean();
        bAllMissing = dataInput.readBoolean();
        
        outlierTreatmentMethod = OutlierTreatmentMethod.fromString(ACSerializationUtils.readString(dataInput));
        dateTimeType = DateTimeType.fromString(ACSerializationUtils.readString(dataInput));
        valueIndex = dataInput.readInt();
        scoreResultDescriptor = ACSerializationUtils.readObject(ScoreResultDescriptor.class, dataInput);
        extensionInfo = ACSerializationUtils.readString(dataInput);
        
        // Returns this same, now filled instance, so callers cast the result.
        return this;
    }

    /**
     * super.clone copies every field by reference. The encoder, stats, summary and score result
     * descriptor are then cloned so the copy can change without touching the original, while
     * strings and enums stay shared because they cannot change.
     */
    @Override
    public Variable clone()
    {
        try
        {
        	Variable result = (Variable) super.clone();
        	result.encoder = ( encoder != null ? (Encoder) encoder.clone() : null );
        	result.stats = stats != null ? (VariableStats) stats.clone() : null;
            result.summary = summary != null ? summary.clone() : null;
        	result.scoreResultDescriptor = ( scoreResultDescriptor != null ? 
        			(ScoreResultDescriptor) scoreResultDescriptor.clone() : null );
        	return result;
        }
        catch ( CloneNotSupportedException e )
        {
            // Cannot occur because Variable implements Cloneable; it is wrapped so clone need not
            // declare a checked exception.
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

    @Override
    public String toString()
    {
        // The encoder, stats and descriptor appear through their own toString.
        return "Variable {name=" + name + ", label=" + label + ", mLevel=" + mLevel + 
        	   ", storage=" + storage + ", role=" + role + ", encoder=" + encoder + 
        	   ", stats=" + stats + 
        	   ", bConstant=" + bConstant + ", bAllMissing=" + bAllMissing + 
        	   ", outlierHandleMethod=" + outlierTreatmentMethod + ", dateTimeType=" + dateTimeType + 
        	   ", valueIndex=" + valueIndex + ", scoreResultDescriptor=" + scoreResultDescriptor + "}";
    }
}
