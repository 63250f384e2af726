/*
 * Defines the shared numeric error codes as short constants, along with the contract for turning a
 * code into a resource string key. ErrorDispatcher implements this interface, so it reads the
 * constants without qualification and uses them as case labels in its errorToStringKey switch. A
 * code passed to dispatchError travels inside an ErrorEventMsg to the listeners, and
 * errorToStringKey later maps that same code back to a key. Because the constants are case labels,
 * every value used there must stay a distinct compile-time constant that fits in a short.
 */
package com.qualara.java_client.core.error_handler;

/**
 * General error values.
 */
public interface IErrorCodes
{
    /**
     * Zero is the no-error value and maps to "ERR_noError"; besides notHandled, it is the only
     * non-negative code that ErrorDispatcher.errorToStringKey names.
     */
    short noError                                   = 0;
    /**
     * None of the positive codes from fileNotFound through invalidPassword has a case in
     * ErrorDispatcher.errorToStringKey. Each falls to the default branch, so fileNotFound (2)
     * yields "ERR_genericError", then a newline, then "Error code: 2".
     */
    short fileNotFound                              = 2;
    short pathNotFound                              = 3;
    short cantOpenFile                              = 4;
    short accessDenied                              = 5;
    short invalidHandle                             = 6;
    short noStorage                                 = 8;
    short badEnv                                    = 10;
    short badAccess                                 = 12;
    short invalidData                               = 13;
    short noDrive                                   = 15;
    short cantRemoveDir                             = 16;
    short cantMoveFile                              = 17;
    short noMoreFiles                               = 18;
    short writeProtected                            = 19;
    short cantFindDevice                            = 20;
    short deviceNotReady                            = 21;
    short crcError                                  = 23;
    short trackNotFound                             = 25;
    short cantAccess                                = 26;
    short sectorNotFound                            = 27;
    short cantWrite                                 = 29;
    short cantRead                                  = 30;
    short badDevice                                 = 31;
    short fileInUse                                 = 32;
    short fileLocked                                = 33;
    short tooManyFiles                              = 36;
    short endOfFile                                 = 38;
    short diskFull                                  = 39;
    short notSupported                              = 50;
    short winNetError                               = 51;
    short dupNetName                                = 52;
    short netPathNotFound                           = 53;
    short netBusy                                   = 54;
    short noLongerPresent                           = 55;
    short biosLimit                                 = 56;
    short netAdapter                                = 57;
    short serverOpError                             = 58;
    short netError                                  = 59;
    short adapterError                              = 60;
    short netNameError                              = 64;
    short netAccessDenied                           = 65;
    short resourceType                              = 66;
    short netNameNotFound                           = 67;
    short nameLimit                                 = 68;
    short netBiosLimit                              = 69;
    short serverPaused                              = 70;
    short maxConnect                                = 71;
    short devicePaused                              = 72;
    short fileExists                                = 80;
    short cantCreate                                = 82;
    short storageUnavail                            = 84;
    short deviceNameInUse                           = 85;
    short badNetPass                                = 86;
    short badParm                                   = 87;
    short netWriteFault                             = 88;
    short invalidPassword                           = 89;
    /**
     * notHandled sits among the negative codes but has the value 1. The dispatcher's switch treats
     * it as a wildcard distinct from noError and maps it to "ERR_notHandled". Giving it a value
     * already used by another case label there would stop that switch from compiling.
     */
    short notHandled                                = 1;
    /**
     * Every negative code from genericError down to processorConnectionTerminated is matched by
     * name in the dispatcher, which returns "ERR_" plus the constant's name; for example,
     * invalidUser (-9) gives "ERR_invalidUser".
     */
    short genericError                              = -1;
    short classError                                = -2;
    short notConnected                              = -3;
    short notImplemented                            = -4;
    short serializationError                        = -5;
    short networkError                              = -6;
    short illegalHeader                             = -7;
    short intProtocol                               = -8;
    short invalidUser                               = -9;
    short emptyPacket                               = -10;
    short internalError                             = -11;
    short cantInstantiate                           = -12;
    short isDeleting                                = -13;
    short unknownSerialization                      = -14;
    short proxyDeleted                              = -15;
    short applicationError                          = -16;
    short invalidArgument                           = -17;
    short unknownFailure                            = -18;
    short spawnFailed                               = -19;
    /**
     * illegalPkgContext ends the uncommented run of negatives; the codes after it, from -21 on,
     * carry their meaning in the comments above each constant.
     */
    short illegalPkgContext                         = -20;

    // COULD NOT ESTABLISH A NETWORK CONNECTION
    short failedConnect                             = -21;

    // UNKNOWN WINSOCK ERROR
    short socketError                               = -22;

    // CANNOT CONNECT BECAUSE OF INVALID USERNAME OR PASSWORD
    short logonError                                = -23;

    // SERVER'S USER LIMIT HAS BEEN REACHED
    short fullUsers                                 = -24;

    // USER ACCESS HAS BEEN DISABLED
    short obsoleteFunction                          = -25;

    // COULD NOT ENCTABLISH CONNECTION BECAUSE MACHINE ACTIVELY REFUSED IT
    short failedConnectActively                     = -26;

    // COULD NOT CONNECT DUE TO NO NETWORK CABLE
    short failedConnectNetUnreach                   = -27;

    // COULD NOT CONNECT DUE TO A SOCKET TIMEOUT
    short failedConnectTimeout                      = -28;

    // COULD NOT CREATE THE CHILD PROCESSES ENVIRONMENT BLOCK FOR LAUNCH
    short failedCreateEnvBlock                      = -29;

    // CAN'T CONNECT MID_UPPER BEING PAUSED
    short logonErrorSrvPaused                       = -30;

    // CLIENT/SERVER VERSION MISMATCH
    short incompatibleClientServer                  = -31;

    /**
     * The SSL and authentication codes from -32 to -41 carry no comments here, but each has its
     * own case in errorToStringKey and so gets a specific key rather than the generic one.
     */
    short serverDeniedSSLClient                     = -32;
    short serverDeniedNonSSLClient                  = -33;
    short invalidServerCertificate                  = -34;
    short serverFailsAuthentication                 = -35;
    short cantReadCertAuthList                      = -36;
    short cantReadServerCertFile                    = -37;
    short cantLoadCryptoKeys                        = -38;
    short cantSeedPRNG                              = -39;
    short serverFailsSSOAuthentication              = -40;
    short serverFailsGroupAuthorization             = -41;
    /**
     * processorConnectionTerminated jumps to -101 instead of continuing at -42. A new code must
     * also be added as a case in errorToStringKey; otherwise it falls back to the generic key with
     * its number appended.
     */
    short processorConnectionTerminated             = -101;
     
    /***
     * Returns the string key that is associated with the error
     *  
	 * @param errorCode
	 * @return Resource string key for the error
     */
    String errorToStringKey(short errorCode);
}
