/*
 * Registers the ASBF parser with the module framework by supplying its name, its class, the binary
 * MIME types it handles and a descriptor of fixed identity strings. The name comes from
 * AsbfParser.NAME, so the registered name and the name the parser itself reports always match.
 */
package com.qualara.ae.asbfparser;

import com.qualara.ae.iodata.parser.AbstractDataParserRegistrationModule;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.mimetype.MimeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Class for the ASBF Parser Registration Module.
 */
public class AsbfParserModule extends AbstractDataParserRegistrationModule implements ReleasableModule {

    /**
     * Returns the parser name.
     * @return the parser name
     */
    @Override
    public String getParserName() {
        return AsbfParser.NAME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<String> getSupportedMimeTypes() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        List<String> mimeTypes = new ArrayList<String>();
        mimeTypes.add(MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType());
        mimeTypes.add(MimeType.APPLICATION_VND_SPSS_HDS_BIN.getMimeType());
        mimeTypes.add(MimeType.APPLICATION_VND_SPSS_VDS_BIN.getMimeType());
        return mimeTypes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<? extends Parser> getParserClass() {
        // Returns the class, not an instance; each AsbfParser still needs init, which reads the
        // header when startPos is 0, before any record is iterated.
        return AsbfParser.class;
    }

    /**
     * Get the module descriptor for the ASBF parser module.
     * @return the ASBF parser module descriptor
     */
    @Override
    public ModuleDescriptor getModuleDescriptor() {

        // A new anonymous descriptor is made on each call, and each of its methods returns a fixed
        // literal.
        return new ModuleDescriptor() {

            @Override
            public String getModuleName() {
                return "asbfparser";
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
