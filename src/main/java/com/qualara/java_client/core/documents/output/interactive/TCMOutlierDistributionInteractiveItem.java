package com.qualara.java_client.core.documents.output.interactive;


/**
 * The histogram of the outliers' distribution of a temporal causal model (TCM) system.
 */
public class TCMOutlierDistributionInteractiveItem extends JsonInteractiveItem
{
    /**
     * The sub type is the simple class name, "TCMOutlierDistributionInteractiveItem".
     */
    public TCMOutlierDistributionInteractiveItem(String locale)
    {
        super(locale);
        setSubType(getClass().getSimpleName());
    }

    @Override
    public String getItemTypeString()
    {
        return "TCMOutlierDistributionInteractive";
    }
}
