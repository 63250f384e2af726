/*
 * Tells the data parser registration which parser class handles the sequence-file MIME type, and
 * under which name, and supplies a fixed descriptor for the module.
 */
package com.qualara.ae.seqparser;

import com.qualara.ae.iodata.parser.AbstractDataParserRegistrationModule;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.mimetype.MimeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Class for the sequence file Parser Registration Module.
 */
public class SeqParserModule extends AbstractDataParserRegistrationModule implements ReleasableModule {

    /**
     * Returns the parser name.
     * @return the parser name
     */
    @Override
    public String getParserName() {
        // The same constant that SeqParser.getName returns, so the registered name and the
        // parser's own name always match.
        return SeqParser.NAME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<String> getSupportedMimeTypes() {
        // A new list is built on each call and holds just the one sequence-file type;
        // SeqWriterModule lists the same type, so files written as "seq" can be read back.
        List<String> mimeTypes = new ArrayList<String>();
        mimeTypes.add(MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType());
        return mimeTypes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<? extends Parser> getParserClass() {
        return SeqParser.class;
    }

    /**
     * Get the module descriptor for the sequence file parser module.
     * @return the sequence file parser module descriptor
     */
    @Override
    public ModuleDescriptor getModuleDescriptor() {

        // A new anonymous descriptor is created on each call; every one of its methods returns a
        // constant string.
        return new ModuleDescriptor() {

            @Override
            public String getModuleName() {
                // The module name "seqparser" is separate from the parser name "seq" returned by
                // getParserName.
                return "seqparser";
            }

            @Override
            public String getVendor() {
                return "Example Vendor";
            }

            @Override
            public String getVersion() {
                return "3.1.1.0";
            }

            @Override
            public String getBuild() {
                return "41"; //$NON-NLS-1$
            }

            @Override
            public String getCopyright() {
                return "(c) Copyright Example Vendor 2012";
            }
        };
    }
}
