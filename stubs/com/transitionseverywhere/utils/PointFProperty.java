/*
 * Stand-in for Transitions Everywhere's PointFProperty (com.transitionseverywhere.utils, not
 * served), which the project's TranslationPointProperty extends: a PointF-valued
 * property of an object, built on the platform's android.util.Property.
 */
package com.transitionseverywhere.utils;

import android.graphics.PointF;
import android.util.Property;

public abstract class PointFProperty<T> extends Property<T, PointF> {

    public PointFProperty() {
        super(PointF.class, null);
    }
}
