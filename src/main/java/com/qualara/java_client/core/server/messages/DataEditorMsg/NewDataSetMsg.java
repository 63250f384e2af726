package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import java.util.Vector;

/**
 * The message DEMessages::NewDataSetMsg of the server protocol: the back end made a data set (a
 * new, empty one for NEW FILE), which the client takes as a data set of its own. It carries the
 * data set's id, its name, the file it stands for (empty for none), its label, its number of
 * cases (-1 while unknown) and its dictionary, the variables in their order.
 */
public class NewDataSetMsg extends DataSetMsg {

    private String mDatasetName = "";
    private String mFileSpec = "";
    private String mLabel = "";
    /**
     * -1 stands for a case count that is not yet known. The count goes on the wire as a long.
     */
    private long mRowCount = -1;
    private Vector<ISpssVariable> mVariables = new Vector<ISpssVariable>();

    public NewDataSetMsg() {
        super();
    }

    public String getDatasetName() {
        return mDatasetName;
    }

    public void setDatasetName( String name ) {
        mDatasetName = (name == null) ? "" : name;
    }

    public String getFileSpec() {
        return mFileSpec;
    }

    public void setFileSpec( String fileSpec ) {
        // Null is stored as "", so writeFields always has a string to write. "" also means the
        // data set stands for no file.
        mFileSpec = (fileSpec == null) ? "" : fileSpec;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel( String label ) {
        mLabel = (label == null) ? "" : label;
    }

    public long getRowCount() {
        return mRowCount;
    }

    public void setRowCount( long rowCount ) {
        mRowCount = rowCount;
    }

    /** The data set's variables, in their order. */
    public Vector<ISpssVariable> getVariables() {
        return mVariables;
    }

    public void setVariables( Vector<ISpssVariable> variables ) {
        // Null becomes an empty vector, so writeFields always has a list to hand to
        // writeVariables.
        mVariables = (variables == null) ? new Vector<ISpssVariable>() : variables;
    }

    @Override
    public String signature() {
        return "DEMessages::NewDataSetMsg";
    }

    @Override
    protected void writeFields( OutputDataStream stream ) throws Exception {
        // The order is name, file spec, label, row count, variables. readFields reads the same
        // order, and OpenDataSetMsg inherits it unchanged.
        stream.process( mDatasetName );
        stream.process( mFileSpec );
        stream.process( mLabel );
        stream.process( mRowCount );
        writeVariables( stream, mVariables );
    }

    @Override
    protected void readFields( InputDataStream stream ) throws Exception {
        mDatasetName = stream.retrieveString();
        mFileSpec = stream.retrieveString();
        mLabel = stream.retrieveString();
        mRowCount = stream.retrieveLong();
        mVariables = readVariables( stream );
    }
}
