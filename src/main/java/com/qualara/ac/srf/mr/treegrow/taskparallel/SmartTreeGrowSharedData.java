package com.qualara.ac.srf.mr.treegrow.taskparallel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.base.DataInformation;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * <p>Description: This class is used to hold and transport map shared data
 *  for SRFSmartTreeGrow mapper.</p>
 */
public class SmartTreeGrowSharedData implements ACSerializable{
    
	private DataInformation dataInfo;
	/**
	 * Written before dataInfo so the reader can decode it without knowing whether dataInfo exists.
	 */
	private boolean hasInputContainer = false;
	private static final long serialVersionUID = 3196676809894872821L;
    
    public  SmartTreeGrowSharedData(){}

    /**
     * 
     * @param data for mapper to read explanatory analytic container in.
     * @param hasInputContainer whether the mapper receives input containers
     */
    public SmartTreeGrowSharedData( DataInformation data, boolean hasInputContainer){
        this.dataInfo = data;
        this.hasInputContainer = hasInputContainer;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
    		dataOutput.writeBoolean(hasInputContainer);
    		// A presence flag precedes dataInfo so a null value round-trips; on read a false flag
    		// leaves dataInfo unchanged.
    		boolean exist = dataInfo != null;
    		dataOutput.writeBoolean(exist);
    		if(exist)
    			dataInfo.writeObject(dataOutput);

    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
    		hasInputContainer =dataInput.readBoolean();
    		boolean exist = dataInput.readBoolean();
    		if(exist){
    			dataInfo = new DataInformation();
    			dataInfo.readObject(dataInput);
    		}
        
        return this;
    }
    
    /**
     * Tells the mapper whether input containers are sent with the plan's map stream.
     */
    public boolean HasInputContainer(){
    		return  hasInputContainer;
    }
    
    public DataInformation getDataInfo(){
    		return dataInfo;
    }

}
