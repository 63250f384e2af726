package com.qualara.java_client.core.documents.output.interactive;


/**
 * The map of the location clusters of a spatio-temporal prediction (STP), ordered by closeness or by size.
 */
public class STPClustersMapInteractiveItem extends JsonInteractiveItem
{
    /**
     * Fixed at construction: true orders the clusters by closeness, false by size.
     */
    private final boolean mOrderByCloseness;

    public STPClustersMapInteractiveItem(String locale, boolean orderByCloseness)
    {
        super(locale);
        mOrderByCloseness = orderByCloseness;
        // The subtype is the class's simple name, so renaming the class changes it.
        setSubType(getClass().getSimpleName());
    }

    public boolean isOrderByCloseness()
    {
        return mOrderByCloseness;
    }

    @Override
    public String getItemTypeString()
    {
        return "STPClustersMapInteractive";
    }
}
