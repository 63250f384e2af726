/*
 * Writes records to an output stream in the asbf binary layout. init may first wrap the target
 * stream in a compressor loaded by class name, and then writes a file header unless append mode
 * marked this as a later chunk. Each write call then emits a fixed marker followed by the record's
 * binary form. init, write and close all share the out stream, so init must run first, and
 * initAppendMode only affects the header if it is called before init. I/O and record failures are
 * logged and rethrown as WriteException with a localized message id.
 */
package com.qualara.ae.asbfwriter;

import com.qualara.ae.asbfwriter.i18n.Messages;
import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorSetup;
import com.qualara.ae.iodatadef.writer.AppendableWriter;
import com.qualara.ae.iodatadef.writer.WriteException;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.ae.sharedobjectmodel.asbf.AsbfFormatUtil;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.RecordException;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class AsbfWriter implements Writer, AppendableWriter {
    private static final Logger log = Logger.getLogger(AsbfWriter.class);
    
    public static final String NAME = "asbf";

    /**
     * Nine-byte marker that write puts ahead of every record, so each record in the stream starts
     * with the same bytes.
     */
    private static final byte[] RECORD_START = new byte[] {
            (byte) 0xFE,
            (byte) 0xFF,
            (byte) 0xFF,
            (byte) 0xFF,
            (byte) 0xFF,
            (byte) 0xFF,
            (byte) 0xFF,
            (byte) 0xFF,
            (byte) 0xFF
    };

    public static final String COMPRESSOR_CLASS = "compressor_class";
    public static final String WRITE_DM_HEADER = "write_header";
    
    /**
     * Defaults to true, so a writer never put into append mode always writes the header;
     * initAppendMode overwrites it and init reads it.
     */
    private boolean writeFileIdentifier = true;

    DataOutputStream out = null;

    /*
     * (non-Javadoc)
     * @see com.qualara.ae.iodatadef.writer.Writer#cancel()
     */
    @Override
    public void cancel() {
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.ae.iodatadef.writer.Writer#close()
     */
    @Override
    public void close() throws IOException {
        IOUtils.close(out);
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.ae.iodatadef.writer.Writer#init(java.io.OutputStream, com.qualara.datamodel.DataModel, java.util.Properties)
     */
    @Override
    public void init(OutputStream os, DataModel dm, Properties config) {

        // Uses get rather than getProperty because the flag is read as a Boolean object; when the
        // key is absent the data model header is written.
        boolean writeDmHeader = config.get(WRITE_DM_HEADER) != null ? (Boolean) config.get(WRITE_DM_HEADER) : true;

        String compressCodecClass = config.getProperty(COMPRESSOR_CLASS);

        // The configured compressor gets the original stream and an empty configuration, and all
        // later output goes through the stream it returns.
        if (compressCodecClass != null) {
            DataCompressorCodec compressor = ClassLoadingUtils.makeInstance(
                                                DataCompressorCodec.class, 
                                                compressCodecClass);
            Properties compressionConfig = new Properties();
            DataCompressorSetup setup = new DataCompressorSetup()
                                        .getBuilder()
                                        .setOutputStream(os)        // if need to have some defaults set here
                                        .setConfiguration(compressionConfig)
                                        .build();
            compressor.init(setup);
            os = compressor.createOutputStream();
        }

        // Created after the compression step, so the header and the records are both compressed.
        out = new DataOutputStream(os);

        // only add header if first chunk 
        if (writeFileIdentifier){
	        try {
	            // A null data model passes null fields to the header builder instead of failing
	            // here.
	            out.write(AsbfFormatUtil.buildAsbfHeader(writeDmHeader, (dm != null ? dm.getFields() : null)));
	        } catch (IOException ioEx) {
	            if (log.isEnabledFor(Level.ERROR)) {
	                log.error("ERROR", ioEx);
	            }
	            throw new WriteException(new LocMsg(Messages.IO_EXCEPTION));
	        }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.ae.iodatadef.writer.Writer#write(com.qualara.datarecord.Record)
     */
    @Override
    public void write(Record rec) {
        try {
            // The marker must come before the record bytes, and out is only set by init, so write
            // depends on init having run.
            out.write(RECORD_START);
            RecordBinary.write(rec, out);
        } catch (IOException ioEx) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("ERROR", ioEx);
            }
            throw new WriteException(new LocMsg(Messages.IO_EXCEPTION));
        } catch (RecordException recEx) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("ERROR", recEx);
            }
            // Record encoding errors keep the original exception as the cause; the I/O branch
            // above passes only the message.
            throw new WriteException(new LocMsg(Messages.INVALID_BIN_RECORD), recEx);
        }

    }

    /*
     * (non-Javadoc)
     * @see com.qualara.ae.iodatadef.writer.Writer#getName()
     */
    @Override
    public String getName() {
        return NAME;
    }

	/* (non-Javadoc)
	 * @see com.qualara.ae.iodatadef.writer.AppendableWriter#initAppendMode(boolean)
	 */
	@Override
	public void initAppendMode(boolean firstChunk) {
		// Only the first chunk of an appended file gets the header, and later chunks continue the
		// record stream without it.
		writeFileIdentifier = firstChunk;
	}
}
