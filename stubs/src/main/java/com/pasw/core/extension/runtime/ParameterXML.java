// Stand-in for com.pasw.core.extension.runtime.ParameterXML (outside API that no registry serves).
package com.pasw.core.extension.runtime;

public class ParameterXML {
}
