package com.qualara.java_client.core.documents.data.dictionary;

/**
 * The variable that stands for a multiple response set in the data set's views: a set of
 * categories or of dichotomies, with the set's name, label and value labels.
 */
public class SpssMRVariable extends SpssVariable
{
    /** The kind of multiple response set. */
    public enum MRVarType { categories, dichotomies }

    /**
     * A new set counts categories until told otherwise.
     */
    private MRVarType mMRVarType = MRVarType.categories;

    /**
     * @param source A variable whose settings the new one starts from; null for none.
     */
    public SpssMRVariable(ISpssVariable source)
    {
        // Starts from new-variable defaults with its own id; only name, label, type and format
        // come from the source.
        super();
        if (source != null)
        {
            setName(source.getName());
            setLabel(source.getLabel());
            setType(source.getType());
            setFormat(source.getFormat());
        }
    }

    public MRVarType getMRVarType()
    {
        return mMRVarType;
    }

    public void setMRVarType(MRVarType type)
    {
        mMRVarType = type;
    }
}
