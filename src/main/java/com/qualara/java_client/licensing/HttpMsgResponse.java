package com.qualara.java_client.licensing;

import com.ibm.json.java.JSONObject;

/**
 * The answer of a licensing web request: the HTTP status, the JSON body (empty when there was
 * none), the address asked and the body's MIME type and charset.
 */
public class HttpMsgResponse
{
    /**
     * Every field is final. The JSON object is kept by reference, so a change made through
     * getJsonObject is seen by every holder of this response.
     */
    private final int mStatus;
    private final JSONObject mJsonObject;
    private final String mURL;
    private final String mMimeType;
    private final String mCharSet;

    public HttpMsgResponse(int status, JSONObject jsonObject, String url, String mimeType, String charSet)
    {
        mStatus = status;
        mJsonObject = jsonObject;
        mURL = url;
        mMimeType = mimeType;
        mCharSet = charSet;
    }

    public int getStatus()
    {
        return mStatus;
    }

    public JSONObject getJsonObject()
    {
        return mJsonObject;
    }

    public String getURL()
    {
        return mURL;
    }

    public String getMimeType()
    {
        return mMimeType;
    }

    public String getCharSet()
    {
        return mCharSet;
    }
}
