/*
 * Holds one mapper's weighted counts of events, censored and truncated cases per time point, with
 * parallel arrays for the whole stratum and two weighted totals. writeObject and readObject handle
 * the superclass fields first, then six arrays, then the two totals, and the two orders must stay
 * identical. merge adds another result element-wise, and setStratumCounts fills the stratum arrays
 * from another result's per-time arrays.
 */
package com.qualara.ac.km.km;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.mr.KMLTBaseMapResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

public class KMMapResult extends KMLTBaseMapResult implements ACSerializable, Mergeable<KMLTBaseMapResult> {

	private static final long serialVersionUID = 1L;
	private static final Logger log = Logger.getLogger( KMMapResult.class );
	// for each element in timePoints
	private double[] censored;
	private double[] events;
	private double[] truncated;
	// for the all strata this map contructed
	private double[] strataCensored;
	private double[] strataEvents;
	private double[] strataTruncated;
	
	//new members in KM
	protected double totalWeightedTruncated;
	protected double totalWeighted;
	
	public KMMapResult() {/* do nothing */
	} 
	
	/**
	 * Truncated arrays exist only when hasTruncate is true, and stratum arrays only when
	 * stratumLength is above zero; otherwise those fields remain null.
	 */
	public KMMapResult( int length, int stratumLength, boolean hasTruncate ) {
		super();
		events = new double[length];
		censored = new double[length];
		if ( hasTruncate ) {
			truncated = new double[length];
		}
		if ( stratumLength > 0 ) {
			strataCensored = new double[stratumLength];
			strataEvents = new double[stratumLength];
			if ( hasTruncate ) {
				strataTruncated = new double[stratumLength];
			}
		}		
	}

	/**
	 * Field order here is the wire format; any change must be mirrored in readObject, or values
	 * shift into the wrong fields.
	 */
	@Override
	public void writeObject( DataOutput dataOutput ) throws IOException {
		super.writeObject( dataOutput );
		ACSerializationUtils.writeDoubleArray( censored, dataOutput );
		ACSerializationUtils.writeDoubleArray( events, dataOutput );
		ACSerializationUtils.writeDoubleArray( truncated, dataOutput );
		ACSerializationUtils.writeDoubleArray( strataCensored, dataOutput );
		ACSerializationUtils.writeDoubleArray( strataEvents, dataOutput );
		ACSerializationUtils.writeDoubleArray( strataTruncated, dataOutput );
		dataOutput.writeDouble( totalWeighted );
		dataOutput.writeDouble( totalWeightedTruncated );
	}

	@Override
	public Object readObject( DataInput dataInput ) throws IOException {
		super.readObject( dataInput );
		censored = ACSerializationUtils.readDoubleArray( dataInput );
		events = ACSerializationUtils.readDoubleArray( dataInput );
		truncated = ACSerializationUtils.readDoubleArray( dataInput );
		strataCensored = ACSerializationUtils.readDoubleArray( dataInput );
		strataEvents = ACSerializationUtils.readDoubleArray( dataInput );
		strataTruncated = ACSerializationUtils.readDoubleArray( dataInput );
		totalWeighted = dataInput.readDouble();
		totalWeightedTruncated = dataInput.readDouble();
		return this;
	}

	/**
	 * other must be a KMMapResult, or the cast fails. Per-time arrays are combined only when
	 * neither side is stratumOnly, while stratum arrays and totals are always added.
	 */
	@Override
	public void merge( KMLTBaseMapResult other ) {
		super.merge( other );
		KMMapResult result = (KMMapResult) other;
		if ( !stratumOnly && !result.stratumOnly ) {
			censored = Utils.sum( censored, result.censored );
			events = Utils.sum( events, result.events );
			truncated = Utils.sum( truncated, result.truncated );
		}
		strataCensored = Utils.sum( strataCensored, result.strataCensored );
		strataEvents = Utils.sum( strataEvents, result.strataEvents );
		strataTruncated = Utils.sum( strataTruncated, result.strataTruncated );
		// Totals are plain sums, so merging 10.0 and 4.5 yields 14.5.
		totalWeighted += result.totalWeighted;
		totalWeightedTruncated += result.totalWeightedTruncated;
	}

	public double[] getEvents() {
		return events;
	}

	public void setEvents( double[] events ) {
		this.events = events;
	}

	public double[] getTruncated() {
		return truncated;
	}

	public void setTruncated( double[] leftTruncated ) {
		this.truncated = leftTruncated;
	}

	public double[] getStrataEvents() {
		return strataEvents;
	}

	public void setStrataEvents( double[] strataEvents ) {
		this.strataEvents = strataEvents;
	}

	public double[] getCensored() {
		return censored;
	}

	public void setCensored( double[] censored ) {
		this.censored = censored;
	}

	public double[] getStrataCensored() {
		return strataCensored;
	}

	public void setStrataCensored( double[] strataCensored ) {
		this.strataCensored = strataCensored;
	}

	public double[] getStrataTruncated() {
		return strataTruncated;
	}

	public void setStrataTruncated( double[] strataTruncated ) {
		this.strataTruncated = strataTruncated;
	}	
	
	public double getTotalWeightedTruncated() {
		return totalWeightedTruncated;
	}

	public void setTotalWeightedTruncated(double totalWeightedTruncated) {
		this.totalWeightedTruncated = totalWeightedTruncated;
	}

	public double getTotalWeighted() {
		return totalWeighted;
	}

	public void setTotalWeighted(double totalWeighted) {
		this.totalWeighted = totalWeighted;
	}

	@Override
	public String toString() {
		String result = "KMMapResult: [" + super.toString() + "]";
		result += "\nEvented counts:\n" + Utils.toString( censored );
		result += "\nLeft truncated counts:\n" + Utils.toString( truncated );
		return result;
	}

	/**
	 * Assigns references rather than copying, so the stratum arrays share storage with strCounts'
	 * per-time arrays. Any other subclass is logged and rejected with an internal error.
	 */
	@Override
	public void setStratumCounts( KMLTBaseMapResult strCounts ) {
		if ( strCounts instanceof KMMapResult ) {
			KMMapResult strc = (KMMapResult) strCounts;
			strataCensored = strc.censored;
			strataEvents = strc.events;
			strataTruncated = strc.truncated;
		}else{
			log.error( "Wrong class of stratum results in KMMapResult" );
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}
}
