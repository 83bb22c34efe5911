/*
 * Four directions a swipe may be limited to, including ALL and NONE.
 */
package com.calnovex.core.view;

public enum SwipeDirection {
    ALL,
    LEFT,
    RIGHT,
    NONE
}
