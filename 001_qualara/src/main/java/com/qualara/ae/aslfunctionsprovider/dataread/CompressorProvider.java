package com.qualara.ae.aslfunctionsprovider.dataread;

import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * This class provides functions for compressor
 */
public class CompressorProvider {

    /*
     * Private constructor to avoid instantiations
     */
    private CompressorProvider() {
    }

    /**
     * Looks for a data compressor instance by compressor name.
     * Returns data compressor's class name
     * @param compressorName compressor name
     * @return compressor's class name
     */
    public static String getCompressorByName(final String compressorName) {
        // Class name comes from an instance the compressor service creates, so an unknown name
        // fails in that service rather than here.
        DataCompressorCodec codec = ServiceRegistrar.get().getService(DataCompressorService.class).createCompressor(compressorName);
        return codec.getClass().getName();
    }
    
    /**
     * Check if compressor exist by name, ignoring case.
     * Returns true or false
     * @param compressorName compressor name
     * @return true if a compressor with this name is available
     */
    public static boolean hasCompressorByNameExist(final String compressorName) {
        boolean exists = false;
        try {
        // An IllegalStateException from the registry or service is reported as "no such
        // compressor" instead of propagating.
        List<String> compressorList = ServiceRegistrar.get().getService(DataCompressorService.class).listAvailableCompressors();
            for (String compressor : compressorList) {
                if (compressor.equalsIgnoreCase(compressorName)) {
                    exists = true;
                    break;
                }
            }
        } catch (IllegalStateException ex) {
            return false;
        }
        return exists;
    }

    /**
     * Extracts extension, which must be compressor's name, from the location and creates
     * {@link java.util.Properties} for the compressor
     * @param location data compressor location
     * @return data compressor{@link  java.util.Properties}
     */
    public static Properties resolveCompressorByLocation(final String location) {
        // Takes everything after the last dot, so "data/part.gz" gives "gz"; with no dot
        // lastIndexOf is -1 and the whole location becomes the name.
        String name = location.substring(location.lastIndexOf(".") + 1);
        return resolveCompressor(name);
    }

    /**
     * Both keys are always set; "class" is looked up eagerly, so an unknown name fails here rather
     * than when the properties are used.
     */
    public static Properties resolveCompressor(final String name) {
        Properties newProps = new Properties();
        newProps.put("name", name);
        newProps.put("class", getCompressorByName(name));
        return newProps;
    }

}
