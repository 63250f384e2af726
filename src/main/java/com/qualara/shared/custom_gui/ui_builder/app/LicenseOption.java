package com.qualara.shared.custom_gui.ui_builder.app;

/**
 * The licence option under which the host application runs its extensions.
 */
public interface LicenseOption
{
}
