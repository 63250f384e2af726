package com.qualara.ac.pmmlmerger.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * The messages of the PMML merger: those it shares with the analytic components keep their
 * codes; the merger's own ones tell of a model build task, transformations or fields that the
 * documents to merge give in conflicting forms.
 */
public enum Messages implements LocMsgId
{
    INTERNAL_ERROR("AEQAC0002E"),

    PMML_NOT_EXISTING("AEQAC0031E"),

    PMML_PARSE_ERROR("AEQAC0032E"),

    PMML_EXPORT_ERROR("AEQAC0033E"),

    PM_INVALID_MODELBUILD_ERR("AEQPM0001E"),

    PM_INVALID_TRANSFORM_ERR("AEQPM0002E"),

    PM_VAR_CONFLICT_ERR("AEQPM0003E");

    private static final class CodesCache
    {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    Messages(String code)
    {
        this.code = code;
        CodesCache.code2Enum.put(code, this);
    }

    private String code;

    @Override
    public String getCode()
    {
        return code;
    }

    public String getSubCode()
    {
        return null;
    }

    public String getBundleName()
    {
        return this.getClass().getName();
    }

    public static Messages fromCode(String code)
    {
        return CodesCache.code2Enum.get(code);
    }
}
