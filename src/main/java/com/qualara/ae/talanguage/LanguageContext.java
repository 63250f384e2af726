/*
 * Carries the text to analyse plus an optional known language and fallback. The with-methods
 * change this instance and return it for chaining, and unset fields stay null.
 */
package com.qualara.ae.talanguage;

public class LanguageContext {
    private String text = null;
    private String language = null;
    private String fallback = null;

    public LanguageContext(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getLanguage() {
        return language;
    }

    public String getFallback() {
        return fallback;
    }

    public LanguageContext withLanguage(String language) {
        this.language = language;
        return this;
    }

    public LanguageContext withFallback(String fallback) {
        this.fallback = fallback;
        return this;
    }
}
