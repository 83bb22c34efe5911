/*
 * Names the three kinds of log entry: bowel, water and food.
 */
package com.calnovex.patient.models;

public enum LogEntryType {
    BOWEL,
    WATER,
    FOOD,
}
