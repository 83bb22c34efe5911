/*
 * Picks whether the front or back of the body is shown.
 */
package com.calnovex.view.humanmap;

public enum BodySide {
    FRONT,
    BACK;
}
