// Stand-in for com.pasw.core.extension.runtime.MessagesXML (outside API that no registry serves).
package com.pasw.core.extension.runtime;

public class MessagesXML {
}
