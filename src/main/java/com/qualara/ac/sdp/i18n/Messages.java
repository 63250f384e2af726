/*
 * Defines this package's message identifiers, each tied to a code string. Each constant's
 * constructor registers it in a static code-to-constant map, so fromCode can turn a code back into
 * its constant. getBundleName names the enum class itself as the resource bundle.
 */
package com.qualara.ac.sdp.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId
{
    // @formatter:off
    NULL_INPUT_FIELD("AEQDE1001E"),
    NULL_TARGET_FIELD("AEQDE1002E"),
    LIST_FIELD_CANNOT_BE_TARGET("AEQDE1003E"),
    DUPLICATE_FIELD_NAMES("AEQDE1004W"),
    EXCEED_MAX_NUM_INPUT("AEQDE1005E"),
    CLONE_NOT_SUPPORTED("AEQDE1006E"),
    DUPLICATE_FIELD_PAIRS("AEQDE1007W"),
    NULL_INPUT_FIELD_FOR_TARGET("AEQDE1008E"),
    UNSUPPORT_LIST_FIELD("AEQDE1009E"),
    INVALID_JSON_FILE("AEQDE1010E"),
    INVALID_MAP_FIELD("AEQDE1011E"),
    INVALID_ENFORCED_FIELD("AEQDE1012E"),
    LIST_LENGTH_NOT_AVAILABLE("AEQDE1013E"),
    FIELD_VALUE_NOT_AVAILABLE("AEQDE1014E"),
    SUBFIELD_NOT_AVAILABLE("AEQDE1015E"),
    MEAN_OR_STDDEV_MISSING("AEQDE1016E"),
    EXCEED_MAX_NUM_TARGET("AEQDE1017E"),
    TYPELESS_VAR("AEQDE1018W"),
    ;
    
    public static final String COPYRIGHT = "Confidential Source Materials (C) Copyright Example Corp.";
    // @formatter:on

    private static final class CodesCache
    {
        /**
         * The map lives in a nested holder because enum constants are built before the enum's own
         * static fields are initialized. The holder is initialized on first use inside the
         * constructor, so the map already exists by then.
         */
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    private String code;

    /**
     * Null for every constant here, since each one uses the one-argument constructor.
     */
    private String subCode;

    Messages(String code)
    {
        this(code, null);
    }

    Messages(String code, String subCode)
    {
        this.code = code;
        this.subCode = subCode;

        CodesCache.code2Enum.put(code, this);
    }

    @Override
    public String getCode()
    {
        return code;
    }

    /**
     * @return the subCode
     */
    public String getSubCode()
    {
        return subCode;
    }

    public String getBundleName()
    {
        return this.getClass().getName();
    }

    /**
     * Returns null for a code that no constant has.
     */
    public static Messages fromCode(String code)
    {
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }

}
