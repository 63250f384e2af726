/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualara.java_client.ex_access;

public class DeleteObject
{
}
