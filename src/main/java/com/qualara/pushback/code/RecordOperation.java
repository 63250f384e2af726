package com.qualara.pushback.code;

/**
 * marker for record operations
 */
public interface RecordOperation extends PushBack
{

}
