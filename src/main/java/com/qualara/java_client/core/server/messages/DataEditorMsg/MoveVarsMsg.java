package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import java.util.Vector;

/**
 * The message DEMessages::MoveVarsMsg of the server protocol: variables of a data set were moved
 * in the client. It carries the data set's id, the indices of the variables moved, the index they
 * were moved to, and whether they go to that position (else before the variable there).
 */
public class MoveVarsMsg extends DataSetMsg {

    private Vector<Integer> mSourceVariables = new Vector<Integer>();
    private int mTarget = 0;
    private boolean mMoveToPosition = false;

    public MoveVarsMsg() {
        super();
    }

    /**
     * @param dataSetId The data set.
     * @param sourceVariables The indices of the variables moved.
     * @param target The index they were moved to.
     * @param moveToPosition Whether they go to that position.
     */
    public void initialize( LocallyUniqueId dataSetId, Vector<Integer> sourceVariables, int target, boolean moveToPosition ) {
        initialize();
        setDataSetId( dataSetId );
        // The vector is stored as given and must not be null, because writeFields calls size() on
        // it.
        mSourceVariables = sourceVariables;
        mTarget = target;
        mMoveToPosition = moveToPosition;
    }

    public Vector<Integer> getSourceVariables() {
        return mSourceVariables;
    }

    public int getTarget() {
        return mTarget;
    }

    public boolean isMoveToPosition() {
        return mMoveToPosition;
    }

    @Override
    public String signature() {
        return "DEMessages::MoveVarsMsg";
    }

    @Override
    protected void writeFields( OutputDataStream stream ) throws Exception {
        // The count comes first, then each index, then the target and the flag, and readFields
        // reads them back in this order. For example, moving indices 2 and 5 to 0 writes 2, 2, 5,
        // 0, flag.
        stream.process( mSourceVariables.size() );
        for ( Integer index : mSourceVariables ) {
            // Every element must be non-null, because intValue() is called on each one.
            stream.process( index.intValue() );
        }
        stream.process( mTarget );
        stream.process( mMoveToPosition );
    }

    @Override
    protected void readFields( InputDataStream stream ) throws Exception {
        mSourceVariables = new Vector<Integer>();
        // A count of zero or below reads no indices, and the list stays empty.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            mSourceVariables.add( Integer.valueOf( stream.retrieveInt() ) );
        }
        mTarget = stream.retrieveInt();
        mMoveToPosition = stream.retrieveBoolean();
    }
}
