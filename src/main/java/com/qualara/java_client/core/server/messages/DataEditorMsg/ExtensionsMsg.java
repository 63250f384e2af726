package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.dictionary.ExtensionType;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

/**
 * The message DEMessages::ExtensionsMsg of the server protocol: an extension of a data set's
 * dictionary (its variable sets, multiple response sets or attributes) changed in the client. It
 * carries the data set's id, the extension's kind, the size of its elements and its text, the
 * lines the data source writes for it.
 */
public class ExtensionsMsg extends DataSetMsg {

    /**
     * The first constant is the default, so writeFields has a type to write before initialize
     * runs.
     */
    private ExtensionType mType = ExtensionType.values()[0];
    private int mElementSize = 0;
    private String mExtension = "";

    public ExtensionsMsg() {
        super();
    }

    /**
     * @param dataSetId The data set.
     * @param extension The extension's text.
     * @param type Its kind.
     * @param elementSize The size of its elements.
     */
    public void initialize( LocallyUniqueId dataSetId, String extension, ExtensionType type, int elementSize ) {
        initialize();
        setDataSetId( dataSetId );
        // A null text is stored as an empty string. The type, however, is kept as given.
        mExtension = (extension == null) ? "" : extension;
        mType = type;
        mElementSize = elementSize;
    }

    public ExtensionType getType() {
        return mType;
    }

    public int getElementSize() {
        return mElementSize;
    }

    public String getExtension() {
        return mExtension;
    }

    @Override
    public String signature() {
        return "DEMessages::ExtensionsMsg";
    }

    @Override
    protected void writeFields( OutputDataStream stream ) throws Exception {
        // These fields follow the data set id. The order is kind ordinal, element size, then text,
        // the same order readFields reads them.
        stream.process( mType.ordinal() );
        stream.process( mElementSize );
        stream.process( mExtension );
    }

    @Override
    protected void readFields( InputDataStream stream ) throws Exception {
        // An ordinal past ExtensionType's constants throws ArrayIndexOutOfBoundsException.
        mType = ExtensionType.values()[ stream.retrieveInt() ];
        mElementSize = stream.retrieveInt();
        mExtension = stream.retrieveString();
    }
}
