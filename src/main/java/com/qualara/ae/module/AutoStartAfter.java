package com.qualara.ae.module;

/**
 * An auto-start module that starts after the modules listed in ae.modules.
 */
public interface AutoStartAfter extends AutoStart {
}
