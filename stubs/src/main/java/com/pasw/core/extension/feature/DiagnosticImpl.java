// Stand-in for com.pasw.core.extension.feature.DiagnosticImpl (outside API that no registry serves).
package com.pasw.core.extension.feature;

public class DiagnosticImpl {
}
