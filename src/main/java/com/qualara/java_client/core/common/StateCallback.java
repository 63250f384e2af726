package com.qualara.java_client.core.common;

/**
 * The desktop client's state callback, handed to the shared formatting code (CommonState) at the
 * client's start.
 */
public class StateCallback
{
}
