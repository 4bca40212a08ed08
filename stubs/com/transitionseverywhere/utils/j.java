/*
 * Stand-in for Transitions Everywhere's PointFProperty (com.transitionseverywhere.utils, not
 * served), under the short name the project's TranslationPointProperty extends: a PointF-valued
 * property of an object, built on the platform's android.util.Property.
 */
package com.transitionseverywhere.utils;

import android.graphics.PointF;
import android.util.Property;

public abstract class j<T> extends Property<T, PointF> {

    public j() {
        super(PointF.class, null);
    }
}
