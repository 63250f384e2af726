package com.qualara.ac.acstem.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.accumstats.ProvMeans;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * AC Provisional means state of a cp cell to be serialized and sent to be merged.
 */
public class ProvMeansState implements ACSerializable, Cloneable, Mergeable<ProvMeansState>
{
 /** Logger */
 private static Logger log = LogManager.getLogger( ProvMeansState.class );
 
 private static final long serialVersionUID = 3276598016023006141L;
 
 private ProvMeans provMeans = new ProvMeans();
 
 private MinMaxValues minMaxValue = null;
 
 private int nResults = 1;
 
 
 /**
  * Constructor
  */
 public ProvMeansState()
 {
 }

 /**
  * Constructor
  * 
  * @param provMeans
  */
 public ProvMeansState( ProvMeans provMeans )
 {
   this.provMeans = provMeans;
 }

 /**
  * provMeans getter.
  * 
  * @return the provMeans
  */
 public ProvMeans getProvMeans()
 {
   return provMeans;
 }

 /**
  * minMaxValue setter.
  * 
  * @param minMaxValue the minMaxValue to set
  */
 public void setMinMaxValue( MinMaxValues minMaxValue )
 {
   this.minMaxValue = minMaxValue;
 }

 /**
  * minMaxValue getter.
  * 
  * @return the minMaxValue
  */
 public MinMaxValues getMinMaxValue()
 {
   return minMaxValue;
 }

 @Override
 public void writeObject( DataOutput dataOutput ) throws IOException
 {
   provMeans.writeObject( dataOutput );
   // A presence flag precedes the optional min/max so readObject knows whether to read it.
   boolean hasMinMaxValue = minMaxValue != null;
   dataOutput.writeBoolean( hasMinMaxValue );
   if( hasMinMaxValue )
   {
     minMaxValue.writeObject( dataOutput );
   }
 }

 @Override
 public Object readObject( DataInput dataInput ) throws IOException
 {
   provMeans.readObject( dataInput );
   boolean hasMinMaxValue = dataInput.readBoolean();
   if( hasMinMaxValue )
   {
     // The 0.0 seed is overwritten by readObject; a fresh object is needed because the field may
     // be null on a state built by a constructor.
     minMaxValue = new MinMaxValues( 0.0 );
     minMaxValue.readObject( dataInput );
   }
   return this;
 }

 @Override
 public void merge( ProvMeansState result )
 {
   // merge provmeans cps
   if( !provMeans.merge( result.getProvMeans() ) )
   {
     log.error( "Error occured on merging cross-products." );
     // A failed cross-product merge is fatal rather than skipped, so partial sums never reach
     // later merges.
     throw new ACException( ACMessages.INTERNAL_ERROR );
   }
   
   // Min/max is merged into this side when it already holds one; a null here takes the incoming
   // side's min/max.
   if( minMaxValue == null )
   {
     minMaxValue = result.getMinMaxValue();
   }
   else
   {
     minMaxValue.merge( result.getMinMaxValue() );
   }
   
   // Starts at 1 for this state itself, so after merging two others getNMerged returns 3.
   nResults++;
 }

 @Override
 public int getNMerged()
 {
   return nResults;
 }
 
}
