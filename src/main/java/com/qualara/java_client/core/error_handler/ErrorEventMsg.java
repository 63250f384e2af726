package com.qualara.java_client.core.error_handler;

import com.qualara.java_client.core.resources.CoreResUtil;

/**
 * One error the ErrorDispatcher hands to its handlers: an error code or a message catalog key,
 * with a parameter (details, a file name ...). Handlers mark it handled and the user notified.
 */
public class ErrorEventMsg
{
    private final String mMsgCatId;
    private final short mError;
    private final String mParam;
    /**
     * Both flags start false; only handlers set them, through the setters.
     */
    private boolean mErrorHandled = false;
    private boolean mUserNotified = false;

    public ErrorEventMsg(short error, String param)
    {
        this(null, error, param);
    }

    public ErrorEventMsg(String msgCatId, String param)
    {
        // A catalog message carries noError as its code.
        this(msgCatId, IErrorCodes.noError, param);
    }

    /**
     * @param msgCatId The key of the message in the client's resources; null to take the key of
     * the error code.
     * @param error The error code.
     * @param param The detail shown after the message; may be empty.
     */
    public ErrorEventMsg(String msgCatId, short error, String param)
    {
        mMsgCatId = msgCatId;
        mError = error;
        // A null param is stored as "", so mParam is never null and getErrorString can test its
        // length directly.
        mParam = (param == null) ? "" : param;
    }

    public short getError()
    {
        return mError;
    }

    public String getMsgCatId()
    {
        return mMsgCatId;
    }

    public String getParam()
    {
        return mParam;
    }

    /**
     * The message for the user: the text of the message key (or of the error code's key, whose
     * second line, if any, is kept), then the parameter on its own line.
     */
    public String getErrorString()
    {
        String text;
        // An empty key is treated like a null one, and the error code's key is used instead.
        if (mMsgCatId != null && mMsgCatId.length() > 0)
            text = CoreResUtil.getString(mMsgCatId);
        else
        {
            String key = ErrorDispatcher.getErrorDispatcher().errorToStringKey(mError);
            int nl = key.indexOf('\n');
            // For a key such as "KEY\nmore", only "KEY" is looked up. "\nmore" is appended
            // unchanged.
            text = (nl < 0) ? CoreResUtil.getString(key) : CoreResUtil.getString(key.substring(0, nl)) + key.substring(nl);
        }
        // For example, the text "Cannot open file" with param "a.sav" gives "Cannot open
        // file\na.sav". An empty param adds nothing.
        if (mParam.length() > 0)
            text += "\n" + mParam;
        return text;
    }

    public boolean isErrorHandled()
    {
        return mErrorHandled;
    }

    public void setErrorHandled(boolean handled)
    {
        mErrorHandled = handled;
    }

    public boolean isUserNotified()
    {
        return mUserNotified;
    }

    public void setUserNotified(boolean notified)
    {
        mUserNotified = notified;
    }
}
