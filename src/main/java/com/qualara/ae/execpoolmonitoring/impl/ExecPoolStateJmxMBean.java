/*
 * Standard MBean interface for ExecPoolStateJmx; ExecPoolState getters become read-only
 * attributes.
 */
package com.qualara.ae.execpoolmonitoring.impl;

public interface ExecPoolStateJmxMBean extends ExecPoolState {

}
