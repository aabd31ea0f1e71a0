/*
 * Declares an empty, final class that has no fields or methods.
 */
package app.ui.tasks;

public final class EmptyPlaceholder {}
