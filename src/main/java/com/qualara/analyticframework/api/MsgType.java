package com.qualara.analyticframework.api;

/**
 * Severity of a Message.
 */
public enum MsgType {
    /**
     * Listed from least to most severe, so ordinal order follows severity.
     */
    TRACE, INFO, WARN
}
