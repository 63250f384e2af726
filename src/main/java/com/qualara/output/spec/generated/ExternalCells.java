package com.qualara.output.spec.generated;

/**
 * Cell values held outside the table.
 */
public class ExternalCells extends AbstractSpec {
}
