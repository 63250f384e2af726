package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.documents.data.dictionary.DisplayAlignment;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.java_client.core.documents.data.dictionary.SpssVariable;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

import java.util.Vector;

/**
 * The message DEMessages::DataSetMsg of the server protocol, and the base of the data editor's
 * messages about one data set: its content is the message version, the base block and the data
 * set's id, followed by the fields of the message that derives from it (see writeFields and
 * readFields), in the layout of ClGetDataMsg.
 */
public class DataSetMsg extends BaseDataMsg {

    /**
     * The id defaults to a fresh id, and setDataSetId keeps it non-null.
     */
    private LocallyUniqueId mDataSetId = new LocallyUniqueId();

    public DataSetMsg() {
        super();
    }

    public LocallyUniqueId getDataSetId() {
        return mDataSetId;
    }

    public void setDataSetId( LocallyUniqueId dataSetId ) {
        // Null becomes a fresh id, so writeId never dereferences null.
        mDataSetId = (dataSetId == null) ? new LocallyUniqueId() : dataSetId;
    }

    @Override
    public String signature() {
        return "DEMessages::DataSetMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The id sits between the base content and the derived fields. Subclasses override
        // writeFields and readFields, never this block layout.
        writeId( stream, mDataSetId );
        writeFields( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // The read order must mirror writeContent: header, block, base, id, then the derived
        // fields.
        mDataSetId = readId( stream );
        readFields( stream );
        stream.endBlock();
    }

    /** Writes the fields of the derived message, after the data set's id. */
    protected void writeFields( OutputDataStream stream ) throws Exception {
    }

    /** Reads the fields of the derived message, after the data set's id. */
    protected void readFields( InputDataStream stream ) throws Exception {
    }

    /** An id: its originator's ordinal and its sequence number. */
    static void writeId( OutputDataStream stream, LocallyUniqueId id ) {
        // An originator with ordinal 3 and sequence 12 is written as the ints 3, 12. ClGetDataMsg
        // writes its ids in the same way.
        stream.process( id.getOriginator().ordinal() );
        stream.process( id.getSequence() );
    }

    static LocallyUniqueId readId( InputDataStream stream ) {
        // Arguments are evaluated left to right, so the originator is read first. An out-of-range
        // ordinal throws ArrayIndexOutOfBoundsException.
        return new LocallyUniqueId( ORIGINATOR_ID.values()[ stream.retrieveInt() ], stream.retrieveInt() );
    }

    /**
     * Writes variables: their count, then for each its id, name, label, type (0 numeric, else the
     * string width), print and write formats packed in one int each, display width, alignment
     * and measurement level.
     */
    static void writeVariables( OutputDataStream stream, Vector<ISpssVariable> variables ) {
        stream.process( variables.size() );
        for ( ISpssVariable var : variables ) {
            writeId( stream, var.getId() );
            // A null name or label is sent as an empty string, so the reader gets "" rather than
            // null.
            stream.process( var.getName() == null ? "" : var.getName() );
            stream.process( var.getLabel() == null ? "" : var.getLabel() );
            stream.process( var.getType() );
            // A null format is sent as 0. Reading it back gives a format unpacked from 0, not
            // null.
            stream.process( var.getFormat() == null ? 0 : var.getFormat().asInt() );
            stream.process( var.getWriteFormat() == null ? 0 : var.getWriteFormat().asInt() );
            stream.process( var.getDisplayWidth() );
            // A null alignment or level is sent as ordinal 0 and read back as the enum's first
            // constant.
            stream.process( var.getDisplayAlignment() == null ? 0 : var.getDisplayAlignment().ordinal() );
            stream.process( var.getMeasurementLevel() == null ? 0 : var.getMeasurementLevel().ordinal() );
        }
    }

    /** Reads variables written by writeVariables; each takes its place in the list as its index. */
    static Vector<ISpssVariable> readVariables( InputDataStream stream ) {
        Vector<ISpssVariable> variables = new Vector<ISpssVariable>();
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            SpssVariable var = new SpssVariable();
            var.setId( readId( stream ) );
            var.setName( stream.retrieveString() );
            var.setLabel( stream.retrieveString() );
            var.setType( stream.retrieveShort() );
            var.setFormat( format( stream.retrieveInt() ) );
            var.setWriteFormat( format( stream.retrieveInt() ) );
            var.setDisplayWidth( stream.retrieveShort() );
            // An ordinal past the enum's constants throws ArrayIndexOutOfBoundsException.
            var.setDisplayAlignment( DisplayAlignment.values()[ stream.retrieveInt() ] );
            var.setMeasurementLevel( MeasurementLevel.values()[ stream.retrieveInt() ] );
            // The index is the position in arrival order: the first variable gets 0, the next 1,
            // and so on.
            var.setDatasetIndex( variables.size() );
            variables.add( var );
        }
        return variables;
    }

    /** A format packed as SPSS_Format.asInt packs it. */
    private static SPSS_Format format( int packed ) {
        // For example, 0x00050802 unpacks to code 0x05, then 0x08 and 0x02. The top byte is
        // ignored, and each field keeps only 8 bits.
        return new SPSS_Format( FormatType.fromCode( (packed >> 16) & 0xFF ), (short) ((packed >> 8) & 0xFF),
                                (byte) (packed & 0xFF) );
    }
}
