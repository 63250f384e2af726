package com.qualara.vizimager.iocv;

/**
 * An SPSS print format: its type code, width and number of decimals.
 */
public interface IFormat {

    /**
     * A type code as listed in Format; IOConverter switches on it.
     */
    int getType();

    int getWidth();

    int getDecimals();
}
