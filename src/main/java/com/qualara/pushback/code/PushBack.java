package com.qualara.pushback.code;

import com.qualara.pushback.PushBackIdentity;

/**
 * interface to which all corpus and record push back operations comply
 */
public interface PushBack extends PushBackIdentity
{
}
