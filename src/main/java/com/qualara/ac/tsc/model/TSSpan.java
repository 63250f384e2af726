package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.Assignable;
import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A span of a time series. Holds the range of the series, given by a beginning 
 * position. and a length. 
 * <p>
 * For time series analysis, a span also holds a horizon, specifying how many 
 * additional cases to the right of the range a forecast is being made, or 
 * calculations are being performed.
 * </p>
 * <p>
 * Note, we do not hold a vector of boolean weights.
 * </p>
 */
@FromCppClass("TSSpan")
public class TSSpan implements Cloneable, Assignable<TSSpan>, ACSerializable {
	
	/** the beginning position */
	private int fBegin;
	
    /** the number of cases */
	private int fLength;
	
    /** the number of future cases to forecast or process */
	private int fHorizon;

    /**
     * Default constructor, sets begin, length and horizon to zero.
     */
    public TSSpan()  {
        this( 0, 0, 0);
    }
    
     
    public TSSpan( TSSpan span) {
    	this( span.Begin(), span.Length(), span.Horizon());
    }

    
    public TSSpan( int begin, int length) {
    	// horizon set to zero 
        this( begin, length, 0);
    }

    
    public TSSpan( int begin, int length, int forecastHorizon) {
    	fBegin    = begin;
        fLength   = length;
        fHorizon = forecastHorizon;
    }
    
    
    @Override
    public TSSpan assign(TSSpan rhs) {
        if( this != rhs ) {
            fBegin    = rhs.fBegin;
            fLength   = rhs.fLength;
            fHorizon = rhs.fHorizon;
        }
        
        return this;
    }
    
    
    
    public void SetSpan( int begin, int length, int forecastHorizon) {
        fBegin    = begin;
        fLength   = length;
        fHorizon = forecastHorizon;
    }

    
    public void SetSpan( int begin, int length) {    
    	this.SetSpan( begin, length, 0);
    }


    /**
     * An empty span stays empty. Intersecting with an empty span, or a non-overlapping one, resets
     * both begin and length to 0. The horizon is never changed.
     */
    public void Restrict( TSSpan otherSpan) {
        if( Length() !=  0) {
            int newBegin = 0;
            int newEnd   = 0;
            if( otherSpan.Length() !=  0 ) {
                newBegin = Math.max( this.Begin(), otherSpan.Begin());
                // For example, [2,10) with [5,20) gives begin 5 and length 5.
                newEnd   = Math.min( this.End(), otherSpan.End());
            }
            
            if( newBegin < newEnd ) { 	// Non-zero intersection      
                fBegin  = newBegin;
                fLength = newEnd - newBegin;
	    	} else { 					// Zero intersection      
                fBegin  = 0;
                fLength = 0;
	    	}
    	}
    }

    public int Begin() { 
    	return fBegin; 
    }  
    
    public int Length() { 
    	return fLength;   
    }
    
    /**
     * This can overflow for very large begin plus length.
     */
    public int End() { 
    	return fBegin + fLength;        
    }
    
    public int Horizon() { 
    	return fHorizon;     
    }
    
    /**
     * This is the same value as Horizon.
     */
    public int LeadTime()  { 
    	return fHorizon;     
    }

    
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + fBegin;
		result = prime * result + fHorizon;
		result = prime * result + fLength;
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TSSpan other = (TSSpan) obj;
		if (fBegin != other.fBegin)
			return false;
		if (fHorizon != other.fHorizon)
			return false;
		if (fLength != other.fLength)
			return false;
		return true;
	}


	@Override
	public TSSpan clone() {
		// A shallow copy is enough since all fields are ints.
		try {
			return (TSSpan) super.clone();
		} catch (CloneNotSupportedException e) {
			// Do nothing, it will return null if it can't be cloned			
		}
		return null;
	}


	@Override
	public String toString() {
		return "TSSpan [fBegin=" + fBegin + ", fHorizon=" + fHorizon
				+ ", fLength=" + fLength + "]";
	}

	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.fBegin = dataInput.readInt();
		this.fLength = dataInput.readInt();
		this.fHorizon = dataInput.readInt();
		return this;
	}

	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(this.fBegin);
		dataOutput.writeInt(this.fLength);
		dataOutput.writeInt(this.fHorizon);
	}
    
   
}
