// Stand-in for com.pasw.framework.common.application.DefaultApplication (outside API that no registry serves).
package com.pasw.framework.common.application;

public class DefaultApplication {
}
