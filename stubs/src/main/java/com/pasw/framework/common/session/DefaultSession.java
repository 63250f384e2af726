// Stand-in for com.pasw.framework.common.session.DefaultSession (outside API that no registry serves).
package com.pasw.framework.common.session;

public class DefaultSession {
}
