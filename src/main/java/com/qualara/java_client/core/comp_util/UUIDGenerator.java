package com.qualara.java_client.core.comp_util;

import java.util.UUID;

/**
 * Makes universally unique ids (random UUIDs) as strings.
 */
public class UUIDGenerator
{
    public static String createUUID()
    {
        // A version 4 (random) UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }
}
