package com.qualara.ac.sdp.output;

import com.qualara.ac.sdp.analysis.ra.RAResults;
import com.qualara.ac.sdp.analysis.rra.RRAResults;

/**
 * This class contains all the api result objects, such as RA results, RRA results objects.
 * Currently, it vaguely handles the API result output stuff.
 *
 */
public class SDPResults
{
    /**
     * Both results stay null until a setter is called, so callers must handle a missing RA or RRA
     * result.
     */
    protected RAResults raResults = null;
    protected RRAResults rraResults = null;
    
    public RAResults getRaResults()
    {
        return raResults;
    }
    public void setRaResults(RAResults raResults)
    {
        this.raResults = raResults;
    }
    public RRAResults getRraResults()
    {
        return rraResults;
    }
    public void setRraResults(RRAResults rraResults)
    {
        this.rraResults = rraResults;
    }
}
