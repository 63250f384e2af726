package com.qualara.ae.client.meta;

/**
 * What a listing of principals is narrowed to; see the subclasses.
 */
public abstract class PrincipalFilter {
}
