package com.qualara.output.spec.generated;

/**
 * Cell values by cell index.
 */
public class SparseCells extends AbstractSpec {
}
