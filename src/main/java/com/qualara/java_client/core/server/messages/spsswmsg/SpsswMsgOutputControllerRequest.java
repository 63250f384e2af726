/*
 * Holds an OUTPUT command and its document settings, and moves them to and from the stream after
 * the base content. The class has getters only and its fields are private, so apart from their
 * defaults they change only through readContent. writeContent writes a block, the version, the
 * base content, the command's ordinal, three strings and five enum ordinals. readContent reads
 * them back in the same order and maps each int through the matching enum's values().
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The back end's call to the output manager for an OUTPUT command: what to do (list, make, open,
 * activate, close, name or save an output document), the document's name and file, its password
 * and how it is given, and the lock, window, type and model storing the document gets.
 */
public class SpsswMsgOutputControllerRequest extends BaseDataMsg {

    /** What the OUTPUT command asks. */
    public enum OutputControllerCommand {
        /**
         * Wire values are the ordinals, from 0 for kDISPLAY to 6 for kSAVE, so reordering these
         * constants changes them.
         */
        kDISPLAY, kNEW, kOPEN, kACTIVATE, kCLOSE, kNAME, kSAVE
    }

    private OutputControllerCommand mCommand = OutputControllerCommand.values()[0];
    private String mDocumentName = "";
    private String mDocumentFilePath = "";
    private String mDocumentPassword = "";
    private IOutputDocument.EncryptPW mPasswordMangling = IOutputDocument.EncryptPW.UNSPECIFIED;
    private IOutputDocument.Lock mLock = IOutputDocument.Lock.UNSPECIFIED;
    private IOutputDocument.Minimized mMinimized = IOutputDocument.Minimized.UNSPECIFIED;
    /**
     * Unlike the three fields above, which start UNSPECIFIED, type and storage start at VIEWER_SPV
     * and NO, and a message written before any read sends those ordinals.
     */
    private IOutputDocument.OutputDocType mType = IOutputDocument.OutputDocType.VIEWER_SPV;
    private IOutputDocument.StoreModel mStoreModel = IOutputDocument.StoreModel.NO;

    public SpsswMsgOutputControllerRequest() {
        super();
    }

    public OutputControllerCommand getCommand() {
        return mCommand;
    }

    public String getDocumentName() {
        return mDocumentName;
    }

    public String getDocumentFilePath() {
        return mDocumentFilePath;
    }

    public String getDocumentPassword() {
        return mDocumentPassword;
    }

    public IOutputDocument.EncryptPW getPasswordMangling() {
        return mPasswordMangling;
    }

    public IOutputDocument.Lock getLock() {
        return mLock;
    }

    public IOutputDocument.Minimized getMinimized() {
        return mMinimized;
    }

    public IOutputDocument.OutputDocType getType() {
        return mType;
    }

    public IOutputDocument.StoreModel getStoreModel() {
        return mStoreModel;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgOutputControllerRequest";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The command's ordinal goes first, followed by the three strings.
        stream.process( mCommand.ordinal() );
        stream.process( mDocumentName );
        stream.process( mDocumentFilePath );
        stream.process( mDocumentPassword );
        // The five IOutputDocument enums are written by ordinal, so their declaration order in
        // IOutputDocument fixes these wire values too.
        stream.process( mPasswordMangling.ordinal() );
        stream.process( mLock.ordinal() );
        stream.process( mMinimized.ordinal() );
        stream.process( mType.ordinal() );
        stream.process( mStoreModel.ordinal() );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // An int outside an enum's range throws ArrayIndexOutOfBoundsException at that line.
        // Fields read before it stay changed.
        mCommand = OutputControllerCommand.values()[ stream.retrieveInt() ];
        mDocumentName = stream.retrieveString();
        mDocumentFilePath = stream.retrieveString();
        mDocumentPassword = stream.retrieveString();
        mPasswordMangling = IOutputDocument.EncryptPW.values()[ stream.retrieveInt() ];
        mLock = IOutputDocument.Lock.values()[ stream.retrieveInt() ];
        mMinimized = IOutputDocument.Minimized.values()[ stream.retrieveInt() ];
        mType = IOutputDocument.OutputDocType.values()[ stream.retrieveInt() ];
        mStoreModel = IOutputDocument.StoreModel.values()[ stream.retrieveInt() ];
        stream.endBlock();
    }
}
