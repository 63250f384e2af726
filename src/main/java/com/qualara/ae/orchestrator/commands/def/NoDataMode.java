package com.qualara.ae.orchestrator.commands.def;

/**
 * {@link NoDataMode} represents mode when no actual data are passed to AnalyticsEngine,
 * but the execution can request a data model for a given location.
 *
 *
 *
 */
public interface NoDataMode {

}
