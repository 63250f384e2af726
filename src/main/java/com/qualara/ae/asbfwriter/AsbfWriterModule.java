/*
 * Registers the asbf writer with the module system. It supplies the writer's name and class, which
 * the registration base uses to expose the writer, along with the binary MIME types it handles and
 * a fixed descriptor that identifies the module.
 */
package com.qualara.ae.asbfwriter;

import com.qualara.ae.iodata.writer.AbstractDataWriterRegistrationModule;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.mimetype.MimeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AsbfWriterModule extends AbstractDataWriterRegistrationModule implements ReleasableModule {

    @Override
    public String getDataWriterName() {
        // Uses the same constant the writer returns from getName, so the registered name and the
        // writer's own name cannot drift apart.
        return AsbfWriter.NAME;
    }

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

    @Override
    public Class<? extends Writer> getDataWriterClass() {
        return AsbfWriter.class;
    }

    @Override
    public ModuleDescriptor getModuleDescriptor() {
        // Returns a new anonymous descriptor on every call, and every field it reports is a fixed
        // string.
        return new ModuleDescriptor() {
            
            @Override
            public String getVersion() {
                return "3.1.1.0";
            }
            
            @Override
            public String getVendor() {
                return "Acme Software";
            }
            
            @Override
            public String getModuleName() {
                return "asbfwriter";
            }
            
            @Override
            public String getCopyright() {
                return "(c) Copyright Acme Software 2012";
            }
            
            @Override
            public String getBuild() {
                return "41";
            }
        };
    }
}
