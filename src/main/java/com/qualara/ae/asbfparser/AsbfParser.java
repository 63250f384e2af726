package com.qualara.ae.asbfparser;

import com.qualara.ae.asbfparser.i18n.Messages;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.iodatadef.parser.ParserException;
import com.qualara.ae.sharedobjectmodel.asbf.AsbfFormatUtil;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.RecordException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.PositionalInputStream;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/** 
 * An ASBF parser is a Parser which interprets a byte stream as a series of binary data records according to a binary model
 * @see Record
 */
public class AsbfParser implements Parser, Iterator<Record>, DataModelProvider {
    
    private static final Logger log = Logger.getLogger(AsbfParser.class);
    /**
     * Binary data stream input
     */
    private DataInputStream dataInputStream;
    private PositionalInputStream positionalInputStream;
    private volatile boolean hasRecord = false;
    private long endPosition = -1;
    private long startPosition = 0;
    private long length = -1;
    private boolean eof = false;
    /**
     * Holds the current data record
     * @see hasNext() 
     */
    private Record record = null;
    private DataModel outputDM = null;

    /**
     * Size in bytes of the record separator: one 0xFE followed by eight 0xFF.
     */
    public static final int REC_SEPARATOR_SIZE = 9;

    /**
     * The module name for this implementation of the ASBF parser
     */
    public static final String NAME = "asbf";

    /**
     * Initialize the parser.
     * @param in the stream to read from.
     * @param metaData the start and end stream positions.
     */
    @Override
    public void init(InputStream in, Properties metaData) {
        if (metaData != null) {
            Object endPos = metaData.get("endPos");
            Object startPos = metaData.get("startPos");
            endPosition = (endPos != null) ? ((Number) endPos).longValue() : -1;
            startPosition = (startPos != null) ? ((Number) startPos).longValue() : 0;
            if(endPosition > 0) {
                // The range is inclusive at both ends, so startPos 100 and endPos 199 give a
                // length of 100 bytes. With no positive endPos, length stays -1.
                length = endPosition - startPosition +1;
            }
        }
        // The positional stream is built before the header read so that its position counts header
        // bytes too.
        positionalInputStream = new PositionalInputStream(in,length);
        dataInputStream = new DataInputStream(positionalInputStream);
        // Only a chunk that begins at offset 0 carries the header. Later chunks leave outputDM
        // null and go straight to records.
        if(startPosition == 0) {
            // start position 0 - must be header
            readHeaderBytes();
        }
    }


    /**
     * Read the ASBF header.
     */
    private void readHeaderBytes() {
        // if eof has already been reached, or an end position is set and the stream is
        // already at its end, there is no header to read.
        DataInputStream dai = dataInputStream;
        // An empty input is rejected here rather than yielding a parser with no data model.
        if (eof || ((endPosition > 0) && positionalInputStream.atEnd())) {
            throw new ParserException(new LocMsg(Messages.INVALID_BIN_FILE), "Empty ASBF file with no header information");
        }

        try {
            // use AsbfFormatUtil class in SOM to parse the header
            // this will advance the data input stream
            outputDM = AsbfFormatUtil.readDataModelFromAsbfHeader(dai);
        } catch (IOException ioEx) {
            // A truncated header (EOFException) or any other I/O failure both end up here: each
            // marks end of input and aborts initialisation.
            eof = true;
            throw new ParserException(new LocMsg(Messages.INVALID_BIN_FILE), ioEx);

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Iterator<Record> iterator() {
        // The parser is its own iterator, so the records can be traversed only once.
        return this;
    }

    /**
     * The progress of the parsing call is the full file position of the stream.
     * If this is a split file then Progress is worked out as the percentage that this parserDataChunk is of the entire file.
     * @return the parsing progress as a fraction of total stream length
     */
    @Override
    public float getProgress() {

        if (length > -1) {
            // Adding 1 turns the zero-based position into a byte count, so position 99 of a
            // 100-byte chunk gives 1.0.
            float progress = ((float) (positionalInputStream.getPosition() + 1) / (float) length);
            // Values outside 0..1, for example past the end or NaN, are reported as complete.
            if (!(progress >= 0.0f && progress <= 1.0)) {
                progress = 1.0f;
            }
            return progress;
        } else {
            // Without a known length no fraction can be formed, so progress stays at zero.
            return 0;
        }
    }


    //*******************Iterator methods********************************* */

    /**
     * {@inheritDoc}
     * @return true if the next record is available for return
     */
    @Override
    public boolean hasNext() {
        if (!hasRecord) {
            // The record is read ahead once and cached. Repeated hasNext calls do not consume
            // further records until next clears the flag.
            hasRecord = fetchNext();
        }
        return hasRecord;
    }

    /**
     * {@inheritDoc}
     * Implements next norm of Iterator
     * @return the next Record
     */
    @Override
    public Record next() {
        // When next is called with no cached record it reads one itself. At the end it returns
        // null rather than throwing.
        if (!hasRecord) {
            fetchNext();
        }
        hasRecord = false;
        return record;

    }

    /**
     * Gets the next record
     */
    private boolean fetchNext() {
        record = readRecord();
        return (record != null);

    }

    /**
     * This Unsupported Operation deletes the last record object returned by
     * the iterator.
     * @throws UnsupportedOperationException This Operation is not implemented.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
    //*******************Iterator methods********************************* */

    /**
     * Parse the input binary stream and convert into records
     *
     * @return the next record, or null if no further record can be read
     * @throws RecordException
     */
    private Record readRecord() throws RecordException {


        Record record = null;
        // if eof, or (end position found OR current position is the last byte )
        // then return null
        if (eof) {
            return null;
        }
        if (eof || ((endPosition > 0) && positionalInputStream.atEnd())) {
            return null;
        }
        // skip the record separator
        skipRecordSeparator();

        // The check subtracts the separator size, so a separator that ends past the chunk length
        // ends this chunk. Records after that belong to the next chunk.
        if (eof || (endPosition > 0 && positionalInputStream.getPosition() - REC_SEPARATOR_SIZE >= length)) {
            // if the separator took us over the length, then we'll return null
            return null;
        }

        // now read a record from the data input stream. Any exception thrown here
        // will indicate EOF and an error message will be logged.
        try {

            if (!eof) {
                // A failure partway through a record ends iteration rather than propagating. The
                // error is logged and null is returned.
                record = RecordBinary.read(dataInputStream);

            }

            return record;
        } catch (RecordException ex) {

            if (log.isEnabledFor(Level.ERROR)) {
                log.error("ERROR", ex);
            }
            eof = true;
            return null;
        }

    }

    /**
     * Skip over the FF separator sequence. The sequence should read FEFFFFFFFFFFFFFFFF
     */
    private void skipRecordSeparator() {
        int count = 0;
       
        boolean isBeginRs = false;
        try {
            while (true) {
                int data = dataInputStream.read();
                switch (data) {
                    case -1:
                        // eof
                        eof = true;
                        return;
                    case 0xFE:
                        
                        // can only begin rs if we've just read FE
                        count = 0;
                        isBeginRs = true;
                        break;
                    case 0xFF:
                       
                        // 0xFF bytes count only after an FE. Stray FFs before any FE are skipped.
                        if(isBeginRs) {
                            count++;
                            // Returning on the eighth FF leaves the stream on the first byte of
                            // the record.
                            if(count==8) {
                                 return;
                            }
                        } else {
                            // While no FE has been seen, count is reset, but isBeginRs stays
                            // false.
                            count =0;
                        }
                        break;
                    default:
                        // we can only begin rs if we've read FE, and the first thing after that is FF
                        // otherwise reset to zero.
                        count = 0;
                        // Any other byte discards a partial separator, so data bytes are skipped
                        // until a full FE plus eight FF run appears.
                        isBeginRs = false;
                       

                }

            }


        } catch (IOException e) {
            // A read error is treated like end of input, so readRecord then returns null.
            eof = true;
        }
    }
    

    /**
     * A String to describe the Module
     * @return the name of this module
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * No metadata is provided.
     * @return null
     */
    @Override
    public Properties getMetaData() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataModel getDataModel() {
        return outputDM;
    }


}
