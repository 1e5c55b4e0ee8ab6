/*
 * Stand-in for the swipe-row library's Attributes, which no package registry here serves.
 */
package com.daimajia.swipe.util;

public class Attributes {

    /**
     * Single: opening one row closes any other open row. Multiple: rows open independently.
     */
    public enum Mode {
        Single, Multiple
    }
}
