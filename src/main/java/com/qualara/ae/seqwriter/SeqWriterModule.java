/*
 * Mirrors SeqParserModule on the writer side: it supplies the name, the MIME type, the class and a
 * constant descriptor for SeqWriter.
 */
package com.qualara.ae.seqwriter;

import com.qualara.ae.iodata.writer.AbstractDataWriterRegistrationModule;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.mimetype.MimeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Registers SeqWriter under its NAME for the Hadoop sequence file MIME type.
 */
public class SeqWriterModule extends AbstractDataWriterRegistrationModule implements ReleasableModule {

    @Override
    public String getDataWriterName() {
        // "seq", the same string as SeqParser.NAME; one registers a writer and the other a parser.
        return SeqWriter.NAME;
    }

    @Override
    public Collection<String> getSupportedMimeTypes() {
        // A fresh list on each call, holding the sequence-file type only.
        List<String> mimeTypes = new ArrayList<String>();
        mimeTypes.add(MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType());
        return mimeTypes;
    }

    @Override
    public Class<? extends Writer> getDataWriterClass() {
        return SeqWriter.class;
    }

    @Override
    public ModuleDescriptor getModuleDescriptor() {
        // A new anonymous descriptor on each call; its module name "seqwriter" is separate from
        // the writer name "seq".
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
                return "seqwriter";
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
