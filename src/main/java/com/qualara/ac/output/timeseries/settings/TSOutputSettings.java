/*
 * Settings type for time-series output that adds nothing to OutputSettingBase.
 */
package com.qualara.ac.output.timeseries.settings;

import com.qualara.ac.output.base.OutputSettingBase;

public class TSOutputSettings extends OutputSettingBase {

}
