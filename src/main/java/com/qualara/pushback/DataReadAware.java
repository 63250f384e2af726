package com.qualara.pushback;

/**
 * marks push back generators able to alter data reading stream component
 */
public interface DataReadAware
{
}
