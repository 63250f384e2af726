package com.qualara.ac.outputcommon.model;

/**
 * Interface to be implemented by classes that generate out put for a cell in
 * an HTML table.
 */
public interface HtmlDecorator
{

    /**
     * Generates output for the given value.
     * @param value the value being merged with the template.
     * @return the output to render for the given value.
     */
    public String decorate(Object value);
}
