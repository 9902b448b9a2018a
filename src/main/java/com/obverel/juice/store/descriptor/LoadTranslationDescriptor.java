package com.obverel.juice.store.descriptor;

/**
 * Base of the load descriptors. Content ships in one language, so the flag only records the wish.
 */
public class LoadTranslationDescriptor {

    private boolean mLoadTranslations;

    void setLoadTranslations(boolean loadTranslations) {
        mLoadTranslations = loadTranslations;
    }
}
