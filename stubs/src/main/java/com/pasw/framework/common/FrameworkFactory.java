// Stand-in for com.pasw.framework.common.FrameworkFactory (the maker's extension framework: the factory of framework objects).
package com.pasw.framework.common;

import com.pasw.framework.common.application.ApplicationProperties;

public class FrameworkFactory {

    private static final FrameworkFactory INSTANCE = new FrameworkFactory();

    public static FrameworkFactory getInstance() {
        return INSTANCE;
    }

    public ApplicationProperties newApplicationProperties() {
        return new ApplicationProperties();
    }
}
