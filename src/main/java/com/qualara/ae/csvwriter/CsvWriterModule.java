/*
 * Registers `CsvWriter` with the data-writer registration base class. It supplies the name `csv`,
 * the writer class, and the MIME types `csv` and `text/csv`, and it describes the module through
 * an anonymous descriptor of fixed strings.
 */
package com.qualara.ae.csvwriter;

import com.qualara.ae.iodata.writer.AbstractDataWriterRegistrationModule;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CsvWriterModule extends AbstractDataWriterRegistrationModule implements ReleasableModule {

    @Override
    public String getDataWriterName() {
        return CsvWriter.NAME;
    }

    @Override
    public Collection<String> getSupportedMimeTypes() {
        // A new list is built on each call, so callers may change it without affecting later
        // calls.
        List<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("csv");
        mimeTypes.add("text/csv");
        return mimeTypes;
    }

    @Override
    public Class<? extends Writer> getDataWriterClass() {
        return CsvWriter.class;
    }

    @Override
    public ModuleDescriptor getModuleDescriptor() {

        // A new descriptor object is made on each call. Every getter returns a constant.
        return new ModuleDescriptor() {

            @Override
            public String getModuleName() {
                return "csvwriter";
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
