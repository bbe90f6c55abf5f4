/*
 * Holds the binding variable id table, whose only entry is _all at 0.
 */
package com.elrino.pptreader;

public class BR {
  public static final int _all = 0;
}
