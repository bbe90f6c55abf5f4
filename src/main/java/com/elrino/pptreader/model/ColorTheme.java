/*
 * Holds one int color value, fixed once by the constructor.
 */
package com.elrino.pptreader.model;

public class ColorTheme {
  private final int color;
    public ColorTheme(int color) {
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }
}
