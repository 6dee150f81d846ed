/*
 * AnalogClock subclass with no behaviour of its own; its three constructors pass straight to the
 * superclass, so it can be built from code or from XML with attributes and a default style.
 */
package com.xxxlin.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AnalogClock;

/**
 * 低版本系统上替换 AnalogClock 使用
 */
public class FixAnalogClock extends AnalogClock {

    public FixAnalogClock(Context context) {
        super(context);
    }

    public FixAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixAnalogClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
