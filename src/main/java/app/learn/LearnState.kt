/*
 * Root type for the states of the learn home screen.
 */
package app.learn

sealed class LearnState
