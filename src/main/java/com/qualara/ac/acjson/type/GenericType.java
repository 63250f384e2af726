package com.qualara.ac.acjson.type;

/**
 * 判断map和list.
 *
 */
public interface GenericType
{

}
