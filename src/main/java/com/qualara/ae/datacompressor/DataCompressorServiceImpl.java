package com.qualara.ae.datacompressor;

import com.qualara.ae.datacompressor.codec.GZipCompressor;
import com.qualara.ae.datacompressor.codec.SequenceFileCompressor;
import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.utilities.classloading.ClassLoadingUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The formats: gz (gzip streams) and seq (Hadoop sequence files of text lines). A format's name is
 * also its file extension, matched ignoring case as the readers match extensions.
 */
public class DataCompressorServiceImpl implements DataCompressorService {

    /**
     * Insertion order is kept, so listAvailableCompressors returns gz before seq. Keys must be
     * lower case, because lookups lower the requested name.
     */
    private final Map<String, Class<? extends DataCompressorCodec>> codecs = new LinkedHashMap<String, Class<? extends DataCompressorCodec>>();

    public DataCompressorServiceImpl() {
        codecs.put(GZipCompressor.NAME, GZipCompressor.class);
        codecs.put(SequenceFileCompressor.NAME, SequenceFileCompressor.class);
    }

    public List<String> listAvailableCompressors() {
        // A copy, so callers cannot change the registered formats through it.
        return new ArrayList<String>(codecs.keySet());
    }

    /**
     * Null when no format has the name.
     */
    public DataCompressorCodec createCompressor(String name) {
        // Lowering with Locale.ROOT keeps the match independent of the default locale. For
        // example, "GZ" and "Gz" both find gz.
        Class<? extends DataCompressorCodec> codecClass = name == null ? null : codecs.get(name.toLowerCase(Locale.ROOT));
        // A new codec on each call, so a codec's setup and streams are never shared between
        // callers.
        return codecClass == null ? null : ClassLoadingUtils.makeInstance(codecClass);
    }

    public DataCompressorCodec byName(String extension) {
        return createCompressor(extension);
    }
}
