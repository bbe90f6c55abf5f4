/*
 * Data-binding variable ids for this package. Only the catch-all id _all, value 0, is defined.
 */
package com.talroza.elrino.languageopen;

public class BR {
  public static final int _all = 0;
}
