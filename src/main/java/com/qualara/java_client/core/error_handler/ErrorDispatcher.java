package com.qualara.java_client.core.error_handler;

import com.qualara.uitools.util.IErrorDispatcher;

import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Ultra-simple implementation of Error Handler
 * The single global instance of this class will
 * forward all errors to the listeners supplied by clients.
 */
public class ErrorDispatcher
    implements IErrorDispatcher, IErrorCodes
{

    /**
     * Singleton instance of sDispatcher
     */
    private static ErrorDispatcher sDispatcher = null;
    
    /**
     * Vector containing the list of listeners for this event dispatcher
     */
    private Vector<IErrorHandler> mListeners;

    /**
     * Vector to hold thrown events
     */
    private Vector<ErrorEventMsg> mStoredMsgs;

    /**
     * Flag for whether to notify or store thrown events
     */
    private boolean mInterceptErrors = false;
    
    /**
     * Return the single, global instance of this factory.
     * Error Dispatcher cannot work without this instance.
     * 
     * @return ErrorDispatcher
     */
    public static ErrorDispatcher getErrorDispatcher()
    {
        // Not synchronized; two threads calling this for the first time at once could each create
        // an instance.
        if (sDispatcher == null)
        {
            sDispatcher = new ErrorDispatcher();
        }
            
        return sDispatcher;
    }
    
    /**
     * @return value of mInterceptErrors
     */
    public boolean getInterceptErrors()
    {
        return mInterceptErrors;
    }

    /**
     * Sets mInterceptErrors indicating whether to notify or store thrown events
     * 
     * @param interceptErrors - flag for whether to notify or store thrown events
     */
    public void setInterceptErrors(boolean interceptErrors)
    {
        this.mInterceptErrors = interceptErrors;
        // Turning interception off flushes the stored messages to the listeners in order; turning
        // it on does nothing to messages already stored.
        if (this.mInterceptErrors != true && hasInterceptedErrors())
        {
            // notify the stored ones
            for (ErrorEventMsg errMsg : mStoredMsgs )
            {
                // Interception is already off at this point, so each stored message goes to the
                // listeners instead of being stored again.
                fireErrorNotification(errMsg);
            }
            
            // clean out vector
            mStoredMsgs.clear();
        }
    }
    
    /**
     * Checks if new errors have been thrown while error trapping was on.
     * Removes handled errors from mStoredMsgs
     * 
     * @return boolean indicating if new errors have been thrown
     */
    public boolean hasInterceptedErrors()
    {
        // Walks backwards so that removing an entry does not shift the entries still to be
        // visited.
        for (int i = mStoredMsgs.size() - 1; i >= 0; i--)
        {
            ErrorEventMsg err = mStoredMsgs.get(i);
            if (err.isErrorHandled() && err.isUserNotified())
            {
                mStoredMsgs.remove(i);
            }
        }
        return mStoredMsgs.size() > 0;
    }

    /**
     * @return list of unhandled errors
     */
    public Vector<ErrorEventMsg> getInterceptedErrors()
    {
        // Returns the live list rather than a copy, so changes made by the caller affect what is
        // flushed later.
        return mStoredMsgs;
    }
    
    /**
     * Add an error handler to the last priority level
     *
     * @param listener
     */
    public void addListener(IErrorHandler listener)
    {
        addListener(-1, listener);
    }
    
    /**
     * Add an error handler at a specified priority level.
     * -1 adds at last level
     * 
     * @param priorityLevel
     * @param listener
     */
    public void addListener(int priorityLevel, IErrorHandler listener)
    {
        if (listener == null)
        {
            // A null listener is rejected at once; it would otherwise fail during dispatch.
            throw new UnsupportedOperationException(
                "Null listener added to ErrorDispatcher");
        }
        
        
        int errorHandlerIndex = findErrorHandler(listener);
        // Adding the same instance twice is ignored, even when a different priority is given.
        if (errorHandlerIndex != -1)
        {
            return;
        }
        
        if (priorityLevel > -1)
        {
            // The index must lie between 0 and the current size, or Vector throws
            // ArrayIndexOutOfBoundsException.
            mListeners.add(priorityLevel, listener);
        }
        else
        {
            mListeners.add(listener);
        }
    }

    /**
     * Remove the specified listener.
     * 
     * @param listener
     * @return boolean of success
     */
    public boolean  removeListener(IErrorHandler listener)
    {
        int  index   = findErrorHandler(listener);
        boolean removed = false;
        
        if (index > -1)
        {
            removed = (mListeners.remove(index) != null);
        }
        
        return removed;
    }
    
    /* (non-Javadoc)
     * @see com.qualara.uitools.util.IErrorDispatcher#dispatchError(short)
     */
    public void dispatchError(short error) 
    {
        dispatchError(error, "");
    }
    
    /* (non-Javadoc)
     * @see com.qualara.uitools.util.IErrorDispatcher#dispatchError(short, String)
     */
    public void dispatchError(short error, String param)
    {
        ErrorEventMsg errorMsg = new ErrorEventMsg(error, param);

        fireErrorNotification(errorMsg);
    }

    /* (non-Javadoc)
     * @see com.qualara.uitools.util.IErrorDispatcher#dispatchError(String, String)
     */
    public void dispatchError(String msgCatId, String param)
    {
        ErrorEventMsg errorMsg = new ErrorEventMsg(msgCatId, param);

        fireErrorNotification(errorMsg);
    }
    
    /* (non-Javadoc)
     * @see com.qualara.uitools.util.IErrorDispatcher#dispatchError(String, short, String)
     */
    public void dispatchError(String msgCatId, short error, String param)
    {
        ErrorEventMsg errorMsg = new ErrorEventMsg(msgCatId, error, param);

        fireErrorNotification(errorMsg);
    }
    
    /**
     * Stores the error while errors are intercepted. Otherwise invokes the
     * ICoreErrorHandler listeners in reverse order; if none exist, all
     * listeners handle the error on the UI thread.
     * 
     * @param errorMsg
     */
    private void fireErrorNotification(final ErrorEventMsg errorMsg)
    {
        if (mInterceptErrors)
        {
            // add error to list of inbound msgs
            mStoredMsgs.add(errorMsg);
        }
        else
        {
            boolean noErrorHandler = true;
            // call Listeners in reverse priority
            for (int index =  mListeners.size() - 1; index >= 0; index--)
            {
                // invoke listener only if it is an ICoreErrorHandler
                if (mListeners.get(index) instanceof ICoreErrorHandler)
                {
                    // Core handlers run synchronously on the calling thread, and every one of them
                    // is called.
                    mListeners.get(index).handleError(errorMsg);
                    noErrorHandler = false;
                }
            }
            
            // If no listener is an ICoreErrorHandler, every listener gets the error later on the
            // Swing event thread.
            if (noErrorHandler)
            {
                Runnable runner = new Runnable()
                {
                    public void run()
                    {
                        // The list is read when the runnable executes, so listeners added or
                        // removed before then change who is notified.
                        for (int index =  mListeners.size() - 1; index >= 0; index--)
                        {
                            mListeners.get(index).handleError(errorMsg);
                        }
                    }
                };
                SwingUtilities.invokeLater(runner);
            }
        }
    }
    
    /**
     * Translate an error number to a string key
     * Tokenized String
   	 *   ERR_KEY
     *   Details
     * @param error - error code
     * @return String
     */
    public String errorToStringKey(short error)
    {
        String errorKey = "";

    	switch (error)
		{
		case processorConnectionTerminated:
			errorKey = "processorConnectionTerminated";
			break;
		case serverFailsGroupAuthorization:
			errorKey = "serverFailsGroupAuthorization";
			break;
		case serverFailsSSOAuthentication:
			errorKey = "serverFailsSSOAuthentication";
			break;
		case cantSeedPRNG:
			errorKey = "cantSeedPRNG";
			break;
		case cantLoadCryptoKeys:
			errorKey = "cantLoadCryptoKeys";
			break;
		case cantReadServerCertFile:
			errorKey = "cantReadServerCertFile";
			break;
		case cantReadCertAuthList:
			errorKey = "cantReadCertAuthList";
			break;
		case serverFailsAuthentication:
			errorKey = "serverFailsAuthentication";
			break;
		case invalidServerCertificate:
			errorKey = "invalidServerCertificate";
			break;
		case serverDeniedNonSSLClient:
			errorKey = "serverDeniedNonSSLClient";
			break;
		case serverDeniedSSLClient:
			errorKey = "serverDeniedSSLClient";
			break;
		case incompatibleClientServer:
			errorKey = "incompatibleClientServer";
			break;
		case logonErrorSrvPaused:
			errorKey = "logonErrorSrvPaused";
			break;
		case failedCreateEnvBlock:
			errorKey = "failedCreateEnvBlock";
			break;
		case failedConnectTimeout:
			errorKey = "failedConnectTimeout";
			break;
		case failedConnectNetUnreach:
			errorKey = "failedConnectNetUnreach";
			break;
		case failedConnectActively:
			errorKey = "failedConnectActively";
			break;
		case obsoleteFunction:
			errorKey = "obsoleteFunction";
			break;
		case fullUsers:
			errorKey = "fullUsers";
			break;
		case logonError:
			errorKey = "logonError";
			break;
		case socketError:
			errorKey = "socketError";
			break;
		case failedConnect:
			errorKey = "failedConnect";
			break;

		// ILLEGAL PACKAGE CONTEXT
		case illegalPkgContext:
			errorKey = "illegalPkgContext";
			break;

		// FAILED TO SPAWN MODULE
		case spawnFailed:
			errorKey = "spawnFailed";
			break;

		// UNKNOWN FAILURE
		case unknownFailure:
			errorKey = "unknownFailure";
			break;

		// BAD ARGUMENT
		case invalidArgument:
			errorKey = "invalidArgument";
			break;

		// APPLICATION ERROR
		case applicationError:
			errorKey = "applicationError";
			break;

		// ATTEMPTED ACCESS BY MESSAGE TO DELETED PROXY
		case proxyDeleted:
			errorKey = "proxyDeleted";
			break;

		// UNKNOWN SERIALIZATION
		case unknownSerialization:
			errorKey = "unknownSerialization";
			break;

		// THREAD SERIALIZATION MANAGER IN DESTRUCTION
		case isDeleting:
			errorKey = "isDeleting";
			break;

		// CANNOT INSTANTIATE DLL OR OBJECT
		case cantInstantiate:
			errorKey = "cantInstantiate";
			break;

		// INTERNAL INCONSISTENCY
		case internalError:
			errorKey = "internalError";
			break;

		// RECEIVED PACKET WITH HEADER INFO BUT NO DATA
		case emptyPacket:
			errorKey = "emptyPacket";
			break;

		// INVALID USER
		case invalidUser:
			errorKey = "invalidUser";
			break;

		// INTERNAL PROTOCOL ERROR
		case intProtocol:
			errorKey = "intProtocol";
			break;

		// Illegal header received or corrupt packet
		case illegalHeader:
			errorKey = "illegalHeader";
			break;

		// TCP/IP ERROR : CANNOT SEND
		case networkError:
			errorKey = "networkError";
			break;

		// SERIALIZATION ERROR
		case serializationError:
			errorKey = "serializationError";
			break;

		// NOT IMPLEMENTED IN CLIENT
		case notImplemented:
			errorKey = "notImplemented";
			break;

		// NOT CONNECTED TO SERVER
		case notConnected:
			errorKey = "notConnected";
			break;

		// INTERNAL INCONSISTENCY : SHOULD NEVER HAPPEN
		case classError:
			errorKey = "classError";
			break;

		case genericError:
			errorKey = "genericError";
			break;

		// NO ERROR
		case noError:
			errorKey = "noError";
			break;

		// WILDCARD ERROR DISTINCT FROM NO_ERROR
		case notHandled:
			errorKey = "notHandled";
	    	break;

		default:
			break;
		}
		
		String returnErrorKey;
		// Codes with no case here, including all positive file and network codes except 0 and 1,
		// map to the generic key with the numeric code appended; for example -50 gives
		// "ERR_genericError\nError code: -50".
		if (errorKey.length() == 0)
		{	
			returnErrorKey = "ERR_genericError" + "\nError code: " + error;
		}
		else
		{
			// A known code maps to "ERR_" plus its constant name; for example -3 gives
			// "ERR_notConnected".
			returnErrorKey = "ERR_" + errorKey;
		}
    	
		return returnErrorKey;
    }
      
    /**
     * Constructor is private for singleton. Used static method to access instance
     */
    private ErrorDispatcher()
    {
        mListeners = new Vector<IErrorHandler>();
        mStoredMsgs = new Vector<ErrorEventMsg>();
    }
    
    /**
     * Find an errorHandler in the queue
     * 
     * @param errorHandler
     * @return The index of the handler in the queue; -1 if not found
     */
    private int findErrorHandler(IErrorHandler errorHandler)
    {
        int eventIdx = -1;
        for (int i = 0; i < mListeners.size(); i++)
        {
            if (mListeners.get(i) == errorHandler)
            {
            	eventIdx = i;
            	break;
            }
        }

        return eventIdx;
    }
}
