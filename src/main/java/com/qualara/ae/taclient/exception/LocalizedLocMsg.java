package com.qualara.ae.taclient.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.Locale;

/**
 * An alternate implementation of LocMsg that returns an already localized message instead of localizing it from a bundle.
 *  
 *  Notes:
 *  
 *  A message is _NOT_ reloaded from LocMsgId bundle; thus, you should _NOT_ use this implementation in places where the loading of message bundle
 *  is required in order for the localization to take effect.
 *
 */
public class LocalizedLocMsg extends LocMsg {

    /**
     * Fixed text handed in at construction; it is returned unchanged for every locale, and may be
     * null if the caller passed null.
     */
    private String localizedMessage;

    /**
     * Generate a LocMsgId configured with the specified code and subCode.
     * 
     * @param code
     *            Type: String
     * @param subCode
     *            Type: String
     * 
     * @return LocMsgId
     */
    public static LocMsgId getLocMsgId(final String code, final String subCode)
    {
        // The code and subCode are captured by this anonymous id, so the id always reports exactly
        // the values given to this call.
        final LocMsgId localMsgId = new LocMsgId()
        {

            @Override
            public String getCode()
            {
                return code;
            }

            @Override
            public String getSubCode()
            {
                return subCode;
            }

            // Reports this class's name as the bundle, so no real resource bundle is named by ids
            // built here.
            @Override
            public String getBundleName()
            {
                return LocalizedLocMsg.class.getName();
            }
        };
        return localMsgId;
    }

    /**
     * Constructs a localized message from a specified <code>LocMsgId</code> and input parameters.
     * 
     * @param locMsgId
     *            Type: LocMsgId
     * @param localizedMessage
     *            Type: String
     * @param params
     *            Type: Object...
     * 
     */
    public LocalizedLocMsg(final LocMsgId locMsgId, final String localizedMessage, final Object... params)
    {
        // The parent still receives the id and params, but the overrides below never use them to
        // build the returned text.
        super(locMsgId, params);
        this.localizedMessage = localizedMessage;
    }

    /**
     * Constructs a localized message from a specified <code>LocMsgId</code>, class loader and input parameters.
     * 
     * @param locMsgId
     *            Type: LocMsgId
     * @param classLoader
     *            Type: ClassLoader
     * @param localizedMessage
     *            Type: String
     * @param params
     *            Type: Object...
     * 
     */
    public LocalizedLocMsg(final LocMsgId locMsgId, final ClassLoader classLoader, final String localizedMessage, final Object... params)
    {
        super(locMsgId, classLoader, params);
        this.localizedMessage = localizedMessage;
    }

    /**
     * Constructs a localized message from a specified message code, bundle name, class loader and input parameters.
     * 
     * @param msgCode
     *            Type: String
     * @param bundleName
     *            Type: String
     * @param classLoader
     *            Type: ClassLoader
     * @param localizedMessage
     *            Type: String
     * @param params
     *            Type: Object...
     * 
     */
    public LocalizedLocMsg(final String msgCode, final String bundleName, final ClassLoader classLoader, final String localizedMessage,
        final Object... params)
    {
        super(msgCode, bundleName, classLoader, params);
        this.localizedMessage = localizedMessage;
    }

    /**
     * Ignores the locale and returns the stored text, so callers get the same string whatever
     * locale they ask for.
     */
    @Override
    public String getLocalizedMessage(Locale locale)
    {
        return localizedMessage;
    }

    /**
     * Neither the locale nor the class loader is consulted; no bundle lookup happens here.
     */
    @Override
    public String getLocalizedMessage(final Locale locale, final ClassLoader classLoader)
    {
        return localizedMessage;
    }
}
