/*
 * Carries the location set, per-location statistics keyed by location index and an optional data
 * model as one serializable block, so they can be written out and rebuilt. writeObject and
 * readObject share a layout that must stay in step. It starts with a presence flag, the locations,
 * an entry count and key/statistics pairs. A second presence flag then precedes length-prefixed
 * UTF-8 XML for the data model. After a read, or on the first getLocationInfo call, each neighbor
 * entry is pointed at the zJ array of the neighbor's own statistics, and from then on addInfo
 * stops adding.
 */
package com.qualara.ac.stc.estimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.datamodel.DataModel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EstimationSharedData implements ACSerializable {

    
    private static final long serialVersionUID = -2798064269534073105L;
    private STLocations locations;
    private static Logger log = LogManager.getLogger(EstimationSharedData.class);
    /**
     * Keyed by location index; each value's neighbor list refers to other keys of this same map.
     */
    private Map<Integer, STCLocationStatistics> locationInfo;
    /**
     * True once neighbor entries have been linked; it blocks addInfo and prevents linking twice.
     */
    private boolean optimized = false;
    private DataModel dataModel = null;
    
    public EstimationSharedData() {
        locationInfo = new HashMap<>();
    }
    
    public EstimationSharedData(STLocations locations) {
        locationInfo = new HashMap<>();
        this.locations = locations;
    }    
    
    public void addInfo(int locationIndex , STCLocationStatistics info){        
        // Entries added after linking are silently dropped, so all locations must be added before
        // getLocationInfo or readObject runs optimizeMemory.
        if (!optimized)
            locationInfo.put(locationIndex, info);
    }
        
    public void writeObject(DataOutput dataOutput) throws IOException {

        log.debug("into EstimationSharedData writeObject");
        
        // -1 marks a null map so the reader can skip the entry loop; counts and entries are only
        // written inside the locations branch.
        int size = -1;
        if (this.locations != null) {
            dataOutput.writeBoolean(true);
            this.locations.writeObject(dataOutput);

            if (this.locationInfo != null) {
                size = this.locationInfo.size();
            }

            dataOutput.writeInt(size);
            if (size >= 0) {
                for (Map.Entry<Integer, STCLocationStatistics> entry : this.locationInfo
                        .entrySet()) {
                    dataOutput.writeInt(entry.getKey());
                    entry.getValue().writeObject(dataOutput);
                }
            }
        } else {
            dataOutput.writeBoolean(false);
        }
        
        if( dataModel != null ) {
        	dataOutput.writeBoolean(true);
        	// The data model travels as its XML text with a byte length prefix, so readObject can
        	// read exactly that many bytes back.
        	byte[] strBytes = dataModel.toXmlString().getBytes("UTF-8");
        	dataOutput.writeInt( strBytes.length );
        	dataOutput.write( strBytes );
        } else {
        	dataOutput.writeBoolean( false );
        }

        log.debug("out EstimationSharedData writeObject");  
    }

    public Object readObject(DataInput dataInput) throws IOException {

        log.debug("into EstimationSharedData readObject");
        
        // Cleared first because the entries about to be read have no neighbor links yet.
        optimized = false;
        
        boolean locationsExist = dataInput.readBoolean();
        // When this flag is false no count or entries follow, and the current locationInfo is kept
        // unchanged.
        if (locationsExist) {
            this.locations = new STLocations();
            this.locations.readObject(dataInput);
            
            int size = dataInput.readInt();
            if (size >= 0) {
                // The map is reused and cleared rather than replaced, so keys from an earlier read
                // cannot linger.
                if (this.locationInfo == null) {
                    this.locationInfo = new HashMap<Integer, STCLocationStatistics>();
                }
                this.locationInfo.clear();
                for (int i = 0; i < size; i++) {
                    int key = dataInput.readInt();
                    STCLocationStatistics value = new STCLocationStatistics();
                    value.readObject(dataInput);
                    this.locationInfo.put(key, value);
                }
                
                // Linking runs only when entries were read; with a count of -1, optimized stays
                // false and linking is left to getLocationInfo.
                optimizeMemory();
            }                           
        } 
        
        if( dataInput.readBoolean() ) {
            int len = dataInput.readInt();
            String dataModelStr;
            // A length of zero or less yields an empty string that is still parsed into a new
            // DataModel, so the field is set whenever the flag is true.
            if( len > 0 ) {
                byte[] buf = new byte[len];
                dataInput.readFully(buf);
                dataModelStr = new String(buf, "UTF-8");
            } else {
                dataModelStr = "";
            }
            this.dataModel = getDataModel(dataModelStr);
        }
        
        log.debug("out EstimationSharedData readObject");

        return this;
    }
    
    private DataModel getDataModel( String dataModelStr )
    {
    	 DataModel dm = new DataModel();
         dm.fromXMLString( dataModelStr );
    	
         return dm;
    }
    
    // Makes each neighbor entry share the zJ array of that neighbor's own statistics.
    private void optimizeMemory(){
                
        log.debug("start optimizeMemory");
        
        log.debug("Point number:"+locationInfo.size());

        for (Map.Entry<Integer, STCLocationStatistics> entry : this.locationInfo
                .entrySet()) {
            
            List<Tuple2<Integer, double[]>> neighbors = entry.getValue().getNeighborsInfo();
            for (int i = 0; i < neighbors.size(); i++) {
                Tuple2<Integer, double[]> neighbor = neighbors.get(i);
                // Each neighbor index must be a key of locationInfo; a missing key makes get
                // return null, and the getzJ call then throws a NullPointerException. Example: if
                // location 3 lists neighbor 7, the tuple's second field becomes the array location
                // 7's getzJ returns.
                neighbor.second = locationInfo.get(neighbor.first).getzJ();
            }             

        }  
        
        optimized = true;
        
        log.debug("end optimizeMemory");        

    }

    /**
     * get the locationInfo, linking the neighbor entries to the shared zJ arrays first if not yet done.
     * @return the location info map 
     */
    public Map<Integer, STCLocationStatistics> getLocationInfo() {
        
        // Linking happens lazily here for maps built through addInfo or setLocationInfo rather
        // than read from a stream.
        if (!optimized){
            optimizeMemory();            
        }
        
      return this.locationInfo;
    }
    
    public void setLocationInfo(Map<Integer, STCLocationStatistics> locationInfo) {
        // optimized is left as it is, so a map set after linking is returned without its neighbors
        // being linked.
        this.locationInfo = locationInfo;
    }

    public STLocations getLocations() {
        return locations;
    }

    public void setLocations(STLocations locations) {
        this.locations = locations;
    }

	public void setDataModel( DataModel dataModel ) {
		this.dataModel = dataModel;
	}
	
	public DataModel getDataModel() {
		return this.dataModel;
	}
    
    public void resetZJs(){
        // Applies resetzJ to the statistics of every location in the map.
        for (Map.Entry<Integer, STCLocationStatistics> x : this.locationInfo.entrySet()) {
            x.getValue().resetzJ();          
        }
    }    
         

    
    
}
