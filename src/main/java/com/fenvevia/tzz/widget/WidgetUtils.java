/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.fenvevia.tzz.widget;

public final class WidgetUtils {

}
