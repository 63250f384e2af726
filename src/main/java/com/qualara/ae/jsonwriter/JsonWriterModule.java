/*
 * Describes the JSON data writer to the module system by answering the abstract registration
 * module's questions: the writer's name and class both come from JsonWriter, and the one supported
 * MIME type is the application JSON type. The module descriptor is a separate anonymous object of
 * fixed strings.
 */
package com.qualara.ae.jsonwriter;

import com.qualara.ae.iodata.writer.AbstractDataWriterRegistrationModule;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.mimetype.MimeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Registers JsonWriter under the name "json" and the JSON MIME type.
 */
public class JsonWriterModule extends AbstractDataWriterRegistrationModule implements ReleasableModule {

    @Override
    public String getDataWriterName() {
        return JsonWriter.NAME;
    }

    @Override
    public Collection<String> getSupportedMimeTypes() {
        // A new mutable list is built on each call, so a caller that changes the returned
        // collection does not affect later calls.
        List<String> mimeTypes = new ArrayList<String>();
        mimeTypes.add(MimeType.APPLICATION_JSON.getMimeType());
        return mimeTypes;
    }

    @Override
    public Class<? extends Writer> getDataWriterClass() {
        return JsonWriter.class;
    }

    @Override
    public ModuleDescriptor getModuleDescriptor() {

        // A new descriptor object is made on every call; its values are constants, so calls return
        // equal content in distinct objects.
        return new ModuleDescriptor() {

            @Override
            public String getModuleName() {
                return "jsonwriter";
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
