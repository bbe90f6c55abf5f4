/*
 * Dagger qualifier annotation, kept at runtime, that tells apart injected bindings of the same
 * type.
 */
package com.elrino.pptreader.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceInfo {
}
