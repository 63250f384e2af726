/*
 * Lists the kinds of notification event, each bound to a fixed severity set in its constructor and
 * read through getSeverity. EXECUTION_ERROR is the only ERROR and INVALID_CREDENTIALS the only
 * WARNING; every other type is INFO.
 */
package com.qualara.ae.notification.event;

public enum EventType
{
    USER_LOGIN(EventSeverity.INFO),
    USER_LOGOUT(EventSeverity.INFO),
    START_EXECUTION(EventSeverity.INFO),
    END_EXECUTION(EventSeverity.INFO),
    REQUEST_RECEIVED(EventSeverity.INFO),
    RESPONSE_SENT(EventSeverity.INFO),
    EXECUTION_ERROR(EventSeverity.ERROR),
    INVALID_CREDENTIALS(EventSeverity.WARNING),
    EXECUTION_DUMP(EventSeverity.INFO),
    EXECUTION_POOL(EventSeverity.INFO),
    EXECUTION_M3R(EventSeverity.INFO),
    HISTORY_DUMP(EventSeverity.INFO),
    METRIC_UPDATE(EventSeverity.INFO),
    CLEAN_EXECUTION(EventSeverity.INFO),
    SESSION_START(EventSeverity.INFO),
    SESSION_END(EventSeverity.INFO);

    private EventSeverity severity;
    private EventType(EventSeverity severity)
    {
        this.severity = severity;
    }
    public EventSeverity getSeverity()
    {
        return this.severity;
    }
}
