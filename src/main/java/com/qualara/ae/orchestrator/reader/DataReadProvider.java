package com.qualara.ae.orchestrator.reader;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;

import java.util.List;
import java.util.Properties;

/**
 * 
 * DataReadProvider - invoked to read data
 * for input data objects of type dataset.
 * 
 */
public interface DataReadProvider {

    /**
     * The method takes a single key and properties from the read data and yields one location,
     * while getLocations returns all locations for the read data.
     */
    LocInfo buildLoc(ReadData readData, String key, Properties prop);
    
    /**
     * Method to return a list of location info
     * corresponding to the object type.
     *
     * @param readData the data needed to get the list of locations.
     * 
     * @return the list of location
     */
    List<LocInfo> getLocations(ReadData readData);

    /** 
     * Get the output data model of the provider
     * 
     * @param readData the read data to use.
     * @return DataModel the output data
     */
    DataModel getOutputDataModel(ReadData readData);

    /**
     * Generate the Terms to read the data.
     *
     * @param readData the read data to use.
     * @return the ComponentCode tha contains the terms and locations to run and their mapping
     */
    ComponentCode createComponentCode(ReadData readData);  
    
}
