package com.qualara.pushback;

/**
 * marks push back generators able to alter data writing stream component
 */
public interface DataWriteAware
{
}
