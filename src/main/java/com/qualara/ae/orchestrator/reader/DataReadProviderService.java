package com.qualara.ae.orchestrator.reader;

/**
 * The service that associates readers to the object datatype
 * that they read (ex: CSV, SAV, SAS7BDAT, etc.).
 * 
 * 
 */
public interface DataReadProviderService {

    /**
     * Register the reader for the corresponding data type.
     * @param reader the reader to use
     * @param type the data type of the object read.
     */
    void registerProvider(DataReadProvider reader, String type);

    /**
     * Return the reader for the requested type.
     * @param type the type of data
     * @return the reader for this type
     */
    DataReadProvider getProvider(String type);

    /**
     * Remove the reader from the registry
     * @param type the data type to unregister.
     * @return the reader that was removed if found. null otherwise.
     */
    DataReadProvider removeProvider(String type); 
    
}
