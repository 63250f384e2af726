package com.qualara.java_client.core.documents.output.interactive;


/**
 * The scenario analysis of a series of a temporal causal model (TCM) system.
 */
public class TCMScenarioAnalysisInteractiveItem extends JsonInteractiveItem
{
    /**
     * The sub type is the simple class name, "TCMScenarioAnalysisInteractiveItem".
     */
    public TCMScenarioAnalysisInteractiveItem(String locale)
    {
        super(locale);
        setSubType(getClass().getSimpleName());
    }

    @Override
    public String getItemTypeString()
    {
        return "TCMScenarioAnalysisInteractive";
    }
}
