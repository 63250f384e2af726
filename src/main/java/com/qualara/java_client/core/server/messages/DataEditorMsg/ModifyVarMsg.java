package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import java.util.Vector;

/**
 * The message DEMessages::ModifyVarMsg of the server protocol: variables of a data set were
 * modified in the client (their names, labels, formats, measurement levels ...). It carries the
 * data set's id, the variables as they are now (known by their ids) and whether the change may be
 * undone.
 */
public class ModifyVarMsg extends DataSetMsg {

    private Vector<ISpssVariable> mVariables = new Vector<ISpssVariable>();
    private boolean mUndoable = true;

    public ModifyVarMsg() {
        super();
    }

    /**
     * @param dataSetId The data set.
     * @param variables The variables modified.
     * @param undoable Whether the change may be undone.
     */
    public void initialize( LocallyUniqueId dataSetId, Vector<ISpssVariable> variables, boolean undoable ) {
        // The base initialize() runs before the fields are set, so nothing it sets can overwrite
        // the data set id or the variables.
        initialize();
        setDataSetId( dataSetId );
        // The caller's vector is stored as given, not copied, so later changes made through it
        // show in the message.
        mVariables = variables;
        mUndoable = undoable;
    }

    public Vector<ISpssVariable> getVariables() {
        return mVariables;
    }

    public boolean isUndoable() {
        return mUndoable;
    }

    @Override
    public String signature() {
        return "DEMessages::ModifyVarMsg";
    }

    @Override
    protected void writeFields( OutputDataStream stream ) throws Exception {
        // The undo flag goes before the variables. readFields takes them in the same order, so the
        // two methods must change together.
        stream.process( mUndoable );
        writeVariables( stream, mVariables );
    }

    @Override
    protected void readFields( InputDataStream stream ) throws Exception {
        mUndoable = stream.retrieveBoolean();
        mVariables = readVariables( stream );
    }
}
