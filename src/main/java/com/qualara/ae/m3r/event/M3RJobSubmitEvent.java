package com.qualara.ae.m3r.event;

/**
 * Represents a submit event for a m3r job.
 */
public interface M3RJobSubmitEvent extends M3REvent {

}
