package com.qualara.ac.output.rf.settings;

import com.qualara.ac.output.base.OutputSettingBase;

/**
 * Random trees output settings, adding nothing to the base settings.
 */
public class RTOutputSettings extends OutputSettingBase {
}
