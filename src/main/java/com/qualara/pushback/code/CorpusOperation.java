package com.qualara.pushback.code;

/**
 * marker for corpus operations
 */
public interface CorpusOperation extends PushBack
{
}
