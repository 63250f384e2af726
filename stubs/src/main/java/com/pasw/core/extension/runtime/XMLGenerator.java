// Stand-in for com.pasw.core.extension.runtime.XMLGenerator (outside API that no registry serves).
package com.pasw.core.extension.runtime;

public class XMLGenerator {
}
