package com.qualara.pes.ui.dialog.prompt;

import com.qualara.repository.Copyright;

/**
 * An event that the {@link Variable} class might fire to interested listeners via the
 * {@link ModelChangeListener} class.
 * 
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ModelChangeEvent {

    /**
     * Indicates the values of this variable have changed due to a change in a prior variable
     * (variableIndex - 1).
     */
    public static final ModelChangeEvent CASCADE = new ModelChangeEvent();

    /**
     * Indicates the value of the variable has changed.
     */
    public static final ModelChangeEvent VALUE_CHANGE = new ModelChangeEvent();

}
