/*
 * Tree-output settings type that adds no members to OutputSettingBase.
 */
package com.qualara.ac.output.tree.setting;

import com.qualara.ac.output.base.OutputSettingBase;

public class TreeOutputSettings extends OutputSettingBase {
}
