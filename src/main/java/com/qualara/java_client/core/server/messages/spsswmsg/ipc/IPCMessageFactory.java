/*
 * Splits a byte array holding packed IPC packets into typed message objects, one per call to
 * next(). Each packet starts with a 4-byte header: a type short and an unsigned length short,
 * always read little-endian. next() uses the type to pick a message class, lets that class read
 * the body, then moves the stream to the header start plus the header and body rounded up to eight
 * bytes. A byte-order packet switches the stream's order for later bodies, so packets must be read
 * in sequence. resetIterator() rewinds to the first packet, and the nested enum turns sub-type
 * numbers into names for trace output.
 */
package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.bagpipe.BPMessage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Assigns received byte array packets to specific message classes.
 */
public class IPCMessageFactory {

    /** IPC Message Stream object. */
    private IPCMessageStream mStream = null;

    /**
     * IPCMessageFactory.
     *
     * @param msgbuf
     *            The byte array containing the IPC message
     * @param msg
     *            The id string for the parent message
     */
    public IPCMessageFactory(byte[] msgbuf, String msg) {
        // ByteBuffer.wrap shares the caller's array rather than copying it, so changes made to
        // msgbuf after construction are seen by later reads.
        ByteBuffer buffer = ByteBuffer.wrap(msgbuf);
        // The stream's position is the only iteration state: next() advances it packet by packet
        // and resetIterator() sets it back to zero.
        mStream = new IPCMessageStream(buffer, msg);
    }

    /**
     * Enum for IPCMessage's sub-types.
     *
     */
    public enum ipcSubTypes {
        /**
         * fromInt returns IPC_INVALID for 0, for negative numbers and for anything above 67.
         */
        IPC_INVALID(0),
        IPC_LRVALUE(1),
        IPC_IVALUE(2),
        IPC_STRING(3),
        IPC_BEGIN_COMP_STRING(4),
        IPC_END_COMP_STRING(5),
        IPC_BEGIN_REPEAT_LIST(6),
        IPC_END_REPEAT_LIST(7),
        IPC_ADD_PARAMETER(8),
        IPC_XML(9),
        IPC_HEATMAP_COLORS(10),
        IPC_REQUIRED_TABLE(11),
        IPC_SCRATCH_TABLE(12),
        IPC_BEGIN_PIVOT_TABLE(13),
        IPC_SET_CATEGORY(14),
        IPC_BEGIN_GROUP(15),
        IPC_END_GROUP(16),
        IPC_CELL_DIMENSION(17),
        IPC_CELL(18),
        IPC_MAKE_CELL_CURRENT(19),
        IPC_END_PIVOT_TABLE(20),
        IPC_BEGIN_PROCEDURE(21),
        IPC_UNUSED_22(22),
        IPC_BEGIN_HEADING(23),
        IPC_END_HEADING(24),
        IPC_ANNOTATE(25),
        IPC_SPLIT_VALUE(26),
        IPC_DIMENSION(27),
        IPC_SCRATCH_CATEGORY(28),
        IPC_POSITION_DIMENSION(29),
        IPC_ANNOTATE_CUSTOM(30),
        IPC_SCRATCH_PARAMETER(31),
        IPC_REPLICATE_PARAMETER(32),
        IPC_SORT_GROUP(33),
        IPC_SORT_DIMENSION(34),
        IPC_SORT_UNGROUP(35),
        IPC_PROC_END_PHASE_2(36),
        IPC_UNCONVERTED_RESULTS(37),
        IPC_UNCONVERTED_LOG(38),
        IPC_BP_GRAPH_MESSAGE(39),
        IPC_FLUSH_LOG(40),
        IPC_NAMED_TEXT_BLOCK(41),
        IPC_UNGROUP(42),
        IPC_CORNER_TEXT(43),
        IPC_SUPPRESS_TITLE(44),
        IPC_END_LOG(45),
        IPC_UNUSED_46(46),
        IPC_TABLE_PROPERTY(47),
        IPC_UNUSED_48(48),
        IPC_SWAP_BYTES(49),
        IPC_TITLE(50),
        IPC_UNUSED_51(51),
        IPC_BP_CHARTXML(52),
        IPC_VARIABLE_X(53),
        IPC_DATA_VALUE_X(54),
        IPC_DATA_COL_LIMITS(55),
        IPC_BP_MODEL(56),
        IPC_BP_TREEMODEL(57),
        IPC_BP_BOLD(58),
        IPC_BACKGROUND_COLOR(59),
        IPC_TEXT_COLOR(60),
        IPC_MARKER(61),
        IPC_OUTLINE_TEXT(62),
        IPC_BP_INTERACTIVEJSON(63),
        IPC_STRING2(64),
        IPC_STRING3(65),
        IPC_HIDE(66),
        IPC_ADDMISCPROP(67);

        /**
         * Ids run from 0 to 67 in declaration order, so each id equals the constant's ordinal.
         */
        private final int id;
        ipcSubTypes(int id) {
            this.id = id;
        }
        public int getValue() { return id; }

        /**
         * Explicit switch from number to constant, for example 18 gives IPC_CELL; a new constant
         * also needs a case here, or its number maps to IPC_INVALID.
         */
        public static ipcSubTypes fromInt(int id) {
            switch (id) {
                case 1:
                    return IPC_LRVALUE;
                case 2:
                    return IPC_IVALUE;
                case 3:
                    return IPC_STRING;
                case 4:
                    return IPC_BEGIN_COMP_STRING;
                case 5:
                    return IPC_END_COMP_STRING;
                case 6:
                    return IPC_BEGIN_REPEAT_LIST;
                case 7:
                    return IPC_END_REPEAT_LIST;
                case 8:
                    return IPC_ADD_PARAMETER;
                case 9:
                    return IPC_XML;
                case 10:
                    return IPC_HEATMAP_COLORS;
                case 11:
                    return IPC_REQUIRED_TABLE;
                case 12:
                    return IPC_SCRATCH_TABLE;
                case 13:
                    return IPC_BEGIN_PIVOT_TABLE;
                case 14:
                    return IPC_SET_CATEGORY;
                case 15:
                    return IPC_BEGIN_GROUP;
                case 16:
                    return IPC_END_GROUP;
                case 17:
                    return IPC_CELL_DIMENSION;
                case 18:
                    return IPC_CELL;
                case 19:
                    return IPC_MAKE_CELL_CURRENT;
                case 20:
                    return IPC_END_PIVOT_TABLE;
                case 21:
                    return IPC_BEGIN_PROCEDURE;
                case 22:
                    return IPC_UNUSED_22;
                case 23:
                    return IPC_BEGIN_HEADING;
                case 24:
                    return IPC_END_HEADING;
                case 25:
                    return IPC_ANNOTATE;
                case 26:
                    return IPC_SPLIT_VALUE;
                case 27:
                    return IPC_DIMENSION;
                case 28:
                    return IPC_SCRATCH_CATEGORY;
                case 29:
                    return IPC_POSITION_DIMENSION;
                case 30:
                    return IPC_ANNOTATE_CUSTOM;
                case 31:
                    return IPC_SCRATCH_PARAMETER;
                case 32:
                    return IPC_REPLICATE_PARAMETER;
                case 33:
                    return IPC_SORT_GROUP;
                case 34:
                    return IPC_SORT_DIMENSION;
                case 35:
                    return IPC_SORT_UNGROUP;
                case 36:
                    return IPC_PROC_END_PHASE_2;
                case 37:
                    return IPC_UNCONVERTED_RESULTS;
                case 38:
                    return IPC_UNCONVERTED_LOG;
                case 39:
                    return IPC_BP_GRAPH_MESSAGE;
                case 40:
                    return IPC_FLUSH_LOG;
                case 41:
                    return IPC_NAMED_TEXT_BLOCK;
                case 42:
                    return IPC_UNGROUP;
                case 43:
                    return IPC_CORNER_TEXT;
                case 44:
                    return IPC_SUPPRESS_TITLE;
                case 45:
                    return IPC_END_LOG;
                case 46:
                    return IPC_UNUSED_46;
                case 47:
                    return IPC_TABLE_PROPERTY;
                case 48:
                    return IPC_UNUSED_48;
                case 49:
                    return IPC_SWAP_BYTES;
                case 50:
                    return IPC_TITLE;
                case 51:
                    return IPC_UNUSED_51;
                case 52:
                    return IPC_BP_CHARTXML;
                case 53:
                    return IPC_VARIABLE_X;
                case 54:
                    return IPC_DATA_VALUE_X;
                case 55:
                    return IPC_DATA_COL_LIMITS;
                case 56:
                    return IPC_BP_MODEL;
                case 57:
                    return IPC_BP_TREEMODEL;
                case 58:
                    return IPC_BP_BOLD;
                case 59:
                    return IPC_BACKGROUND_COLOR;
                case 60:
                    return IPC_TEXT_COLOR;
                case 61:
                    return IPC_MARKER;
                case 62:
                    return IPC_OUTLINE_TEXT;
                case 63:
                    return IPC_BP_INTERACTIVEJSON;
                case 64:
                    return IPC_STRING2;
                case 65:
                    return IPC_STRING3;
                case 66:
                    return IPC_HIDE;
                case 67:
                    return IPC_ADDMISCPROP;
                default:
                    return IPC_INVALID;
            }
        }
    }

    /**
     * Maps IPC message sub-type integer to its corresponding string representation.
     *
     * @param subtype
     *            The ipc sub-type integer
     * @return The string representation of passed in integer
     */
    private String mapSubTypeToString(int subtype) {

        // The caller has already taken 255 off the raw sub-type, so this receives 1 to 67 for
        // known values; the result is the constant's name.
        ipcSubTypes ipcType = ipcSubTypes.fromInt(subtype);
        return ipcType.toString();
    }

    /**
     * next.
     *
     * @return a IPCMessage or one of its specific child classes based on the message type.
     */
    public IPCMessage next() {
        IPCMessage msg = null;

        // Once every packet has been consumed, next() returns null, which callers use as the end
        // of iteration.
        if (mStream.position() >= mStream.limit()) {
            return msg;
        }

        // Saving the header start lets the final position be computed from the header alone,
        // however many body bytes the message constructor actually read.
        int curPos = mStream.position();

        // Force little endian order
        ByteOrder ord = mStream.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        // The type is read as a signed short, so codes of 0x8000 and above come out negative and
        // fromInt maps them to IPCMNONE.
        short type = mStream.retrieveShort();
        // For example, 300 becomes IPCBPOUT because it lies in 255–511, while 264 becomes IPC_XML
        // because its explicit case wins over the range check.
        IPCMessageType msgType = IPCMessageType.fromInt(type);
        // unsigned short in c++
        int msglen = mStream.getUnsignedShort();
        // Restore the byte order
        mStream.setByteOrder(ord);

        // Cases that only break leave msg null, and the block after the switch replaces it with a
        // bare IPCMessage; their bodies are skipped by the final position reset. IPCMSGVIEWERGRAPH
        // has no case and reaches default.
        switch (msgType) {
            case IPCMSACT:
                break;

            case IPCMSCAS:
                msg = new CaseMsg(mStream, msglen, IPCMessageType.IPCMSCAS);
                break;

            case IPCMSCCF:
                msg = new CCFMsg(mStream, msglen);
                break;

            case IPCMSERROR:
                break;

            case IPCMSNAM:
                msg = new TextMsg(mStream, msglen, IPCMessageType.IPCMSNAM);
                break;

            case IPCMSNEWDATA:
                break;

            case IPCMSNON:
                msg = new IPCMessage(msgType, msglen);
                break;

            case IPCMSMODLOCK:
                msg = new BooleanMsg(mStream, msglen, IPCMessageType.IPCMSMODLOCK);
                break;

            case IPCMSEPOCH:
                msg = new EpochMsg(mStream, msglen);
                break;

            case IPCMSINI:
                msg = new ProcessorInitMsg(mStream, msglen);
                break;

            case IPCMSITR:
                msg = new CaseMsg(mStream, msglen, IPCMessageType.IPCMSITR);
                break;

            case IPCMSJNLTEXT:
                msg = new JournalMsg(mStream, msglen);
                break;

            case IPCMSLCK:
                msg = new DataDictLockMsg(mStream, msglen);
                break;

            case IPCMSPENDXF:
                msg = new PendingTransMsg(mStream, msglen);
                break;

            case IPCMSPERCONNECT:
                msg = new PerConnectMsg(mStream, msglen);
                break;

            case IPCMSPERCONNECT2:
                msg = new PerConnectMsg2(mStream, msglen);
                break;

            case IPCMSGPMMLCONT:
                msg = new PMMLContainerMsg(mStream, msglen);
                break;

            case IPCMNONE:
                break;

            case IPCMSPRF:
                msg = new PrefMsg(mStream, msglen);
                break;

            case IPCMSSMP:
                break;

            case IPCMSREQ:
                // The string length is limited to the bytes left, so a declared msglen of 40 with
                // 25 bytes remaining reads 25 and never runs past the limit.
                RequestDoneMessage rpm = new RequestDoneMessage(msglen);
                int strLen = Math.max(0, Math.min(msglen, mStream.limit() - mStream.position()));
                String s = mStream.retrieveString(strLen);
                rpm.setString(s);
                msg = rpm;
                break;

            case IPCMSSYNCREQ:
                msg = new SyncRequestMsg(mStream, msglen);
                break;

            case IPCMSTRN:
                msg = new MsgTrans(mStream, msglen);
                break;

            case IPCMSALERT:
                msg = new TextMsg(mStream, msglen, IPCMessageType.IPCMSALERT);
                break;

            case IPCMSALERTEXIT:
                msg = new TextMsg(mStream, msglen, IPCMessageType.IPCMSALERTEXIT);
                break;

            case IPCMSALERTINIT:
                msg = new TextMsg(mStream, msglen, IPCMessageType.IPCMSALERTINIT);
                break;

            case IPCMSBYTEORDER:
                // The header read saves and restores the stream's order, so the order set here
                // stays in effect for the bodies of all later packets, while headers stay
                // little-endian.
                ByteOrderMsg bo = new ByteOrderMsg(mStream, msglen);
                msg = bo;
                mStream.setByteOrder(
                        bo.isBigEndianServer() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
                break;

            case IPCMSTEMP:
                msg = new BooleanMsg(mStream, msglen, IPCMessageType.IPCMSTEMP);
                break;

            case IPCMSTSET:
                msg = new TSetMsg(mStream, msglen);
                break;

            case IPCMSVER:
                msg = new TextMsg(mStream, msglen, IPCMessageType.IPCMSVER);
                break;

            case IPCMSWRK:
                msg = new WorkFileMsg(mStream, msglen);
                break;

            case IPCOMSSELECT:
                msg = new OmsCmdMsg(mStream, msglen);
                break;

            case IPCVIEWERDATA:
                msg = new ViewerDataMsg(mStream, msglen);
                break;

            case IPCVIEWERXML:
                msg = new ViewerXmlMsg(mStream, msglen);
                break;

            case IPCVIZML:
                msg = new ViZmlMsg(mStream, msglen);
                break;

            case IPCMSGSTATCONT:
                msg = new StatXMLContainerMsg(mStream, msglen);
                break;

            case IPCMSLOG:
                msg = new LogMsg(mStream, msglen);
                break;

            case IPCMSTAT:
                msg = new StatusMsg(mStream, msglen);
                break;

            case IPCMSGSCRIPTFILE:
                msg = new ScriptFileMsg(mStream, msglen);
                break;

            case IPC_XML:
                // Type 264 lies inside the bagpipe range, but fromInt matches it first, so it gets
                // its own class instead of a BPMessage.
                msg = new SimulationFitStatsXMLMsg(mStream, msglen);
                break;

            case IPCBPOUT:
                // The raw type is passed because fromInt collapses every value from 255 to 511
                // into IPCBPOUT, and BPMessage needs the exact code.
                msg = processBagpipeMsg(mStream, msglen, type);
                break;

            case IPCMSGINTERACTOR:
                msg = new InteractorMsg(mStream, msglen);
                break;

            default:
                // The raw header value is traced, not the enum constant, so the actual code stays
                // visible.
                ComponentState.trace1("==> Unknown IPC Msg: " + type, 512);

                break;
        }

        // Every path yields a non-null message from here on, including header types that have no
        // dedicated class.
        if (msg == null) {
            msg = new IPCMessage(msgType, msglen);
        }
        // Sub-types above 255 are traced with 255 taken off and named through the sub-type enum;
        // for example, 273 is logged as 18 (IPC_CELL).
        if (msg.getSubType() > 255) {
            ComponentState.trace1("IPCMessageFactory next ipc type=" + msg.getType() + " subtype="
                    + (msg.getSubType() - 255) + "(" + mapSubTypeToString(msg.getSubType() - 255)
                    + ")", 512);
        } else {
            ComponentState.trace1("IPCMessageFactory next ipc type=" + msg.getType(),
                    512);
        }
        // skip the 4 byte header plus body, padded to an eight byte boundary
        int newPos = Math.min(curPos + aligned(msglen + 4), mStream.limit());
        // msglen excludes the 4-byte header. For example, with msglen 13, 13 + 4 = 17 rounds up to
        // 24, so the next header is read at curPos + 24. Clamping to the limit means a short final
        // packet leaves the position at the limit, and the following call returns null.
        mStream.position(newPos);

        return msg;
    }

    /**
     * resetIterator.
     *
     */
    public void resetIterator() {
        // Only the position changes here; a byte order set by an earlier byte-order packet stays
        // in effect for the next pass.
        mStream.position(0);
    }

    /**
     * processBagpipeMsg.
     *
     *
     * @param stream
     *            The IPC message stream
     * @param msgLen
     *            The length of this byte array message
     * @param rawType
     *            The message type from the header message
     * @return a BPMessage
     */
    private IPCMessage processBagpipeMsg(IPCMessageStream stream, int msgLen, int rawType) {
        // The body bytes are copied into the BPMessage along with the type and length. next()
        // sets the final position again from curPos.
        byte[] body = stream.retrieveBytes(Math.max(0, Math.min(msgLen, stream.remaining())));
        // The body holds at most the remaining bytes, but the declared msgLen is passed unchanged,
        // so it can be larger than body.length.
        IPCMessage msg = new BPMessage(body, rawType, msgLen);

        return msg;
    }

    /**
     * aligned.
     *
     *
     * @param i
     *            The int to be aligned
     * @return the aligned value of i. (eight byte boundary)
     */
    private int aligned(int i) {
        // Integer division after adding 7 rounds up to a multiple of eight: 17 gives 24, 24 stays
        // 24, and 0 stays 0. Inputs here are at most 65535 + 4, so the sum cannot overflow.
        return ((i + 0x07) / 0x08) * 0x08;
    }
}
