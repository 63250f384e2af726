/*
 * Marker interface that declares no methods for implementers.
 */
package com.qualara.analyticframework.directorrunner.state;

public interface DataSet {

}
