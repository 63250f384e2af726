/*
 * Carries the data broadcast to every mapper: the locations, per-location statistics keyed by
 * location id, and an optional data model. Neighbor entries in the statistics are serialized as
 * ids only. After reading, or on the first getLocationInfo call, optimizeMemory points each
 * neighbor entry at that neighbor's own zJ array, so each location's array is shared rather than
 * held separately. Once that has run, addInfo ignores new entries; readObject clears the flag
 * before refilling.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;

public class EstimationSharedData implements ACSerializable {
	private static final long serialVersionUID = -2798064269534073105L;
	
	
	private STLocations locations;
	private static Logger log = Logger.getLogger(EstimationSharedData.class);
	
	//LocationId, LocationInfo
	private Map<Integer, STCLocationStatistics> locationInfo = new HashMap<Integer, STCLocationStatistics>();
	private boolean optimized = false;

	public EstimationSharedData(){}
	
	public EstimationSharedData(STLocations locations){
		this.locations = locations;
	}
	public void addInfo(int locationIndex, STCLocationStatistics info){
		// Ignored once optimized; a repeated index replaces the earlier statistics.
		if (!optimized) {
			locationInfo.put(locationIndex, info);
		}
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException{
		log.debug("into EstimationSharedData writeObject");
		
		// Stays -1 when the map is null, which tells readObject to leave its map untouched.
		int size = -1;
		// Statistics are written only together with locations; without locations, only a false
		// flag is written.
		if(locations != null){
			dataOutput.writeBoolean(true);
			
			locations.writeObject(dataOutput);
			
			if(locationInfo != null){
				size = locationInfo.size();
			}
			
			dataOutput.writeInt(size);
			
			if(size >= 0){
				Iterator<Entry<Integer, STCLocationStatistics>> infoInfoKeyItr = locationInfo.entrySet().iterator();
				while(infoInfoKeyItr.hasNext()){
					Entry<Integer, STCLocationStatistics> infoEntry = infoInfoKeyItr.next();
					dataOutput.writeInt(infoEntry.getKey());
					infoEntry.getValue().writeObject(dataOutput);
				}
			}
		}else{
			dataOutput.writeBoolean(false);
		}
		
		if (dataModel != null) {
			dataOutput.writeBoolean(true);
			//write data model
			byte[] strBytes = dataModel.toXmlString().getBytes("UTF-8");
			dataOutput.writeInt(strBytes.length);
			dataOutput.write(strBytes);
		}else{
			dataOutput.writeBoolean(false);
		}
		
		log.debug("out EstimationSharedData writeObject");
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException{
		log.debug("into EstimationSharedData readObject");
		
		//clear optimized status
		optimized = false;
		
		boolean locationsExist = dataInput.readBoolean();
		if(locationsExist){
			this.locations = new STLocations();
			this.locations.readObject(dataInput);
			int size = dataInput.readInt();
			
			// A negative size skips both refilling the map and optimizeMemory.
			if(size >= 0){
				if(locationInfo == null){
					locationInfo = new HashMap<Integer, STCLocationStatistics>();
				}
				locationInfo.clear();
				
				for(int i = 0; i < size; i++){
					int key = dataInput.readInt();
					STCLocationStatistics value = new STCLocationStatistics();
					value.readObject(dataInput);
					locationInfo.put(key, value);
				}
				
				//dynamically change shared info
				optimizeMemory();
			}
		}
		
		if (dataInput.readBoolean()) {
			String dataModelStr = "";
			int len = dataInput.readInt();
			// A zero length leaves the XML string empty, and it is still passed to the data model
			// parser.
			if (len > 0) {
				byte[] buf = new byte[len];
				dataInput.readFully(buf);
				dataModelStr = new String(buf, "UTF-8");
			}
			dataModel = getDataModel(dataModelStr);
		}
		
		
		log.debug("out EstimationSharedData readObject");
		return this;
	}
	
	private DataModel getDataModel(String dataModelStr){
		DataModel dm = new DataModel();
		dm.fromXMLString(dataModelStr);
		return dm;
	}
	
	private void optimizeMemory() {
		log.debug("start optimizeMemory");
		
		log.debug("Point number:" + this.locationInfo.size());
		Iterator<Entry<Integer, STCLocationStatistics>> statisticsItr = locationInfo
				.entrySet().iterator();
		while (statisticsItr.hasNext()) {
			Entry<Integer, STCLocationStatistics> info = statisticsItr.next();
			int locInfoSize = info.getValue().getNeighborsInfo().size();
			List<Tuple2<Integer,double[]>> neighborsInfo = info.getValue().getNeighborsInfo();
			// Each neighbor's array becomes the same object as that neighbor's zJ. Later in-place
			// changes to a location's zJ are therefore seen through every entry that lists it as a
			// neighbor.
			for (int i = 0; i < locInfoSize; i++) {
				Tuple2<Integer,double[]> neighborsItem = neighborsInfo.get(i);
				//replace Z of neighbors in order to save memory
				neighborsItem.second = locationInfo.get(neighborsItem.first).getzJ();
			}
		}
		
		optimized = true;
		log.debug("end optimizeMemory");
	}

	public Map<Integer, STCLocationStatistics> getLocationInfo() {
		// Links neighbors lazily the first time the map is fetched after it was built through
		// addInfo.
		if (!optimized) {
			optimizeMemory();
		}
		return locationInfo;
	}

	public void setLocationInfo(Map<Integer, STCLocationStatistics> locationInfo) {
		this.locationInfo = locationInfo;
	}

	public STLocations getLocations() {
		return locations;
	}

	public void setLocations(STLocations locations) {
		this.locations = locations;
	}
	
	private DataModel dataModel = null;
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}
	public DataModel getDataModel() {
		return this.dataModel;
	}

	public void resetZJs() {
		// Resets each location's zJ in place, so the neighbor references set by optimizeMemory
		// keep pointing at the current values.
		for (Entry<Integer, STCLocationStatistics> x : locationInfo.entrySet()) {
			x.getValue().resetzJ();
		}
	}
}
