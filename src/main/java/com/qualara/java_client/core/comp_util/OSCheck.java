package com.qualara.java_client.core.comp_util;

import com.qualara.shared.core_tools.system.OSInfo;

/**
 * The operating system the client runs on, as the core's files ask for it.
 */
public class OSCheck
{
    /**
     * Returns what OSInfo reports; nothing is kept here.
     */
    public static OSInfo.OSType getOSType()
    {
        return OSInfo.getOSType();
    }
}
