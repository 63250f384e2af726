/*
 * Looks up data compressors through the compressor service in the service registry, either to
 * report whether a name is available or to build Properties holding the name and its codec class
 * name. The name can also be cut from the end of a location string.
 */
package com.qualara.ae.aslfunctionsprovider.dataread;

import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.List;
import java.util.Properties;

public class CompressorProvider {
    private CompressorProvider(){}

    /**
     * Creates a codec through the registered service and returns the fully qualified class name of
     * that codec object.
     */
    public static String getCompressorByName(String compressorName){
        DataCompressorCodec codec = ServiceRegistrar.get().getService(DataCompressorService.class).createCompressor(compressorName);
        return codec.getClass().getName();
    }

    public static boolean hasCompressorByNameExist(String compressorName){
        try {
            DataCompressorService service = ServiceRegistrar.get().getService(DataCompressorService.class);
            // With no compressor service registered, no name is a compressor.
            if (service == null)
                return false;
            List<String> compressorList = service.listAvailableCompressors();
            for (String compressor : compressorList) {
                // Names match ignoring case, so "GZ" and "gz" are the same compressor.
                if(compressor.equalsIgnoreCase(compressorName))
                    return true;
            }
            return false;
        }
        catch(IllegalStateException e){
            return false;
        }
    }

    public static Properties resolveCompressorByLocation(String location){
        // Takes the text after the last dot, so "in/data.csv.gz" gives "gz"; with no dot,
        // lastIndexOf is -1 and the whole location is used.
        String name = location.substring(location.lastIndexOf(".")+1);
        return resolveCompressor(name);
    }

    public static Properties resolveCompressor(String name){
        Properties newProps = new Properties();
        newProps.put("name", name);
        // The result holds the keys "name" and "class".
        newProps.put("class", getCompressorByName(name));
        return newProps;
    }
}
