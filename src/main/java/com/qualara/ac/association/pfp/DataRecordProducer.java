/*
 * Abstract base for record producers that serves channels 0 to maxChannel - 1. It hands out each
 * one through a Traversable that asks the subclass's getRecordChannel for each index on demand.
 */
package com.qualara.ac.association.pfp;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

public abstract class DataRecordProducer implements RecordProducer{

	protected int maxChannel=1;

	
	 public abstract RecordChannel getRecordChannel(int channelIndex);
	    
	 /**
     * This traversable returns the channels 0 to maxChannel - 1
     */
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() 
    {
    	// The traversable keeps its own cursor i and reads maxChannel at every hasNext, so calling
    	// setMaxChannel before iteration finishes changes how many channels it yields. next does
    	// not check hasNext itself.
    	final Traversable<RecordChannel> outerTraversable = new Traversable<RecordChannel>()
       {
       		int i=0;
           public boolean hasNext() {
           
               return i<maxChannel;
          }

           @Override
           public RecordChannel next() {
            RecordChannel recordChannel=DataRecordProducer.this.getRecordChannel(i);

            i++;
              return recordChannel;
        }
    };
      
    return outerTraversable;
    }
    
    public void setMaxChannel(int key)
    {
   this.maxChannel=key;
    }
    
}
