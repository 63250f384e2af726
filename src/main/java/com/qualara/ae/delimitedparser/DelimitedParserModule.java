/*
 * Registers the delimited parser with the module framework by supplying its name, the MIME-type
 * keys it handles, its class and a module descriptor. The name comes from DelimitedParser.NAME,
 * which that parser's getName also returns, so both report one identifier.
 */
package com.qualara.ae.delimitedparser;

import com.qualara.ae.iodata.parser.AbstractDataParserRegistrationModule;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DelimitedParserModule extends AbstractDataParserRegistrationModule
        implements ReleasableModule {

    @Override
    public String getParserName() {
        return DelimitedParser.NAME;
    }

    @Override
    public Collection<String> getSupportedMimeTypes() {
        // A new list is built on each call, so one caller's changes never reach another; it holds
        // the short key and the standard type.
        List<String> mimeTypes = new ArrayList<String>();
        mimeTypes.add("csv"); //$NON-NLS-1$
        mimeTypes.add("text/csv"); //$NON-NLS-1$
        return mimeTypes;
    }

    @Override
    public Class<? extends Parser> getParserClass() {
        // Any instance of this class needs init before hasNext or next, since those read through
        // the iterator init creates.
        return DelimitedParser.class;
    }

    @Override
    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor(){
            @Override
            public String getModuleName() {
                return "delimitedparser";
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
                return "41";
            }
            @Override
            public String getCopyright() {
                return "(c) Copyright Example Vendor 2012";
            }
        };
    }
}
