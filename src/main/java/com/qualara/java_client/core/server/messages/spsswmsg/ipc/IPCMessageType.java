/*
 * Lists the IPC packet type codes with their numeric wire values and converts a header's type
 * number into a constant. The codes are sparse, so fromInt maps each listed value through an
 * explicit case. Values from 255 to 511 other than 264 collapse to IPCBPOUT, and anything else
 * becomes IPCMNONE, so the result is never null. IPCBPLAST only marks the upper end of that range
 * and is never returned by fromInt.
 */
package com.qualara.java_client.core.server.messages.spsswmsg.ipc;

/**
 *  Lists all supported message types.
 *
 */
public enum IPCMessageType {

    IPCMNONE(0),
    IPCMSITR(1),
    IPCMSCAS(2),
    IPCMSNAM(3),
    IPCMSVER(5),
    IPCMSTEMP(21),
    IPCMSWRK(22),
    IPCMSACT(23),
    IPCMSLCK(25),
    IPCMSINI(26),
    IPCMSCCF(27),
    IPCMSSMP(31),
    IPCMSTRN(33),
    IPCMSPRF(34),
    IPCMSREQ(36),
    IPCMSALERT(39),
    IPCMSERROR(40),
    IPCMSNEWDATA(41),
    IPCMSALERTINIT(42),
    IPCMSALERTEXIT(43),
    IPCMSSYNCREQ(45),
    IPCMSTSET(52),
    IPCMSMODLOCK(55),
    IPCMSEPOCH(56),
    IPCMSJNLTEXT(57),
    IPCMSPENDXF(58),
    IPCMSBYTEORDER(59),
    IPCMSPERCONNECT(67),
    IPCVIEWERXML(68),
    IPCVIEWERDATA(69),
    IPCVIZML(70),
    IPCMSGSCRIPTFILE(71),
    IPCOMSSELECT(72),
    IPCMSLOG(73),
    IPCMSTAT(74),
    IPCMSGPMMLCONT(75),
    IPCMSGSTATCONT(76),
    IPCMSGINTERACTOR(77),
    IPCMSGVIEWERGRAPH(78),
    IPCMSPERCONNECT2(80),
    IPCMSNON(99),
    IPCBPOUT(0xFF),
    IPCBPLAST(0x1FF),
    IPC_XML(264);


    private int mValue = 0;

    /**  IPCMessageType class constructor . */
    IPCMessageType(int v) {
        // Each constant keeps its wire number here, and value() hands it back for range checks and
        // comparisons.
        this.mValue = v;
    }

    /** IPCMessageType class constructor. */
    IPCMessageType(String str) {
        mValue = IPCMessageType.valueOf(str).value();
    }

    /**
     * Gets the integer value of this message type.
     *
     * @return The integer value of this message type
     */
    public int value() {
        // Returns the wire number, for example 59 for IPCMSBYTEORDER or 255 for IPCBPOUT.
        return mValue;
    }

    /**
     * Converts this integer to its message type enum.
     *
     * @param v
     *            the integer value.
     * @return the message type.
     */
    public static IPCMessageType fromInt(int v) {
        // Each constant is matched by its own case rather than by searching values(), so adding a
        // constant also needs a new case here, or its number falls through to the default branch.
        switch (v) {
            case 0:
                return IPCMNONE;
            case 1:
                return IPCMSITR;
            case 2:
                return IPCMSCAS;
            case 3:
                return IPCMSNAM;
            case 5:
                return IPCMSVER;
            case 21:
                return IPCMSTEMP;
            case 22:
                return IPCMSWRK;
            case 23:
                return IPCMSACT;
            case 25:
                return IPCMSLCK;
            case 26:
                return IPCMSINI;
            case 27:
                return IPCMSCCF;
            case 31:
                return IPCMSSMP;
            case 33:
                return IPCMSTRN;
            case 34:
                return IPCMSPRF;
            case 36:
                return IPCMSREQ;
            case 39:
                return IPCMSALERT;
            case 40:
                return IPCMSERROR;
            case 41:
                return IPCMSNEWDATA;
            case 42:
                return IPCMSALERTINIT;
            case 43:
                return IPCMSALERTEXIT;
            case 45:
                return IPCMSSYNCREQ;
            case 52:
                return IPCMSTSET;
            case 55:
                return IPCMSMODLOCK;
            case 56:
                return IPCMSEPOCH;
            case 57:
                return IPCMSJNLTEXT;
            case 58:
                return IPCMSPENDXF;
            case 59:
                return IPCMSBYTEORDER;
            case 67:
                return IPCMSPERCONNECT;
            case 68:
                return IPCVIEWERXML;
            case 69:
                return IPCVIEWERDATA;
            case 70:
                return IPCVIZML;
            case 71:
                return IPCMSGSCRIPTFILE;
            case 72:
                return IPCOMSSELECT;
            case 73:
                return IPCMSLOG;
            case 74:
                return IPCMSTAT;
            case 75:
                return IPCMSGPMMLCONT;
            case 76:
                return IPCMSGSTATCONT;
            case 77:
                return IPCMSGINTERACTOR;
            case 78:
                return IPCMSGVIEWERGRAPH;
            case 80:
                return IPCMSPERCONNECT2;
            case 99:
                return IPCMSNON;
            case 264:
                return IPC_XML;
            default:
                // Check for bagpipe messages
                if (v >= IPCBPOUT.value() && v <= IPCBPLAST.value()) {
                    return IPCMessageType.IPCBPOUT;
                }
                // Unknown codes and a real 0 both come back as IPCMNONE, so a caller cannot tell
                // them apart from the result alone.
                return IPCMNONE;
        }
    } // end fromInt()
}
