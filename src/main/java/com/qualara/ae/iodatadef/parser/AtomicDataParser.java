package com.qualara.ae.iodatadef.parser;

/**
 * Marks a parser whose input cannot be split: a file is read whole, by one reader.
 */
public interface AtomicDataParser {
}
