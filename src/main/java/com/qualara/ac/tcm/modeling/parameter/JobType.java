/*
 * Names the three job kinds and turns their names back into constants. fromString compares the
 * text exactly and case-sensitively with each constant's name, and throws ACException with
 * SETTINGS_ERROR for any other text.
 */
package com.qualara.ac.tcm.modeling.parameter;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

public enum JobType
{
    DataPreparationMR, GOMPMR, PostModelBuilding;

    /**
     * For example, "GOMPMR" yields GOMPMR, while "gompmr" throws.
     */
    static public JobType fromString(String value)
    {
        if (value.equals(JobType.DataPreparationMR.toString()))
        {
            return JobType.DataPreparationMR;
        }
        else if (value.equals(JobType.GOMPMR.toString()))
        {
            return JobType.GOMPMR;
        }
        else if (value.equals(JobType.PostModelBuilding.toString()))
        {
            return JobType.PostModelBuilding;
        }
        else
        {
            throw new ACException(ACMessages.SETTINGS_ERROR);
        }

    }
}
