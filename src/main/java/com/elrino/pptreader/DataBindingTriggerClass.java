/*
 * Declares an empty public class with no members or behaviour.
 */
package com.elrino.pptreader;

public class DataBindingTriggerClass {
}
