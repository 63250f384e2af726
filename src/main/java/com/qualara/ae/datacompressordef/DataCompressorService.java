package com.qualara.ae.datacompressordef;

import java.util.List;

/**
 * The compression formats this server offers.
 */
public interface DataCompressorService {

    /**
     * The names of the formats, such as "gz".
     */
    List<String> listAvailableCompressors();

    /**
     * A new codec for the named format.
     */
    DataCompressorCodec createCompressor(String name);

    /**
     * A new codec for the format named by a file extension, or null when none has that name.
     */
    DataCompressorCodec byName(String extension);
}
