/*
 * Lists the MIUI widget kinds as enum constants, each tying the MIUI group to a widget class and a
 * width and height unpacked from a SpanSize. A NULL constant acts as a placeholder with no class.
 * getAll hands out every other constant, and the WidgetInfo2 methods expose the class and the
 * width.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.jalnezo.widget.chronometer.minu.MiuiChronometer2x2Widget;
import com.jalnezo.widget.picture.miui.MiuiPicture2x2Widget;
import com.jalnezo.widget.picture.miui.MiuiPicture4x2Widget;
import com.jalnezo.widget.picture.miui.MiuiPicture4x4Widget;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2Widget;
import com.jalnezo.widget.sentence.miui.MiuiSentence4x2Widget;
import com.jalnezo.widget.todo.miui.MiuiTodo4x2Widget;
import com.jalnezo.widget.todo.miui.MiuiTodo4x4Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.WidgetInfo2;
import unnamed.WidgetBase;

/**
 * @describe:小米微件小部件类
 */
public enum MiuiWidgetEnum implements WidgetInfo2 {
    //2*2摘录
    MiuiSentence2x2(WidgetGroupEnum.MIUI, MiuiSentence2x2Widget.class, SpanSize.D2x2),

    //4*2摘录
    MiuiSentence4x2(WidgetGroupEnum.MIUI, MiuiSentence4x2Widget.class, SpanSize.D4x2),

    //2*2计时
    MiuiChronometer2x2(WidgetGroupEnum.MIUI, MiuiChronometer2x2Widget.class, SpanSize.D2x2),

    //4*2待办
    MiuiTodo4x2(WidgetGroupEnum.MIUI, MiuiTodo4x2Widget.class, SpanSize.D4x2),

    //2*2照片
    MiuiPicture2x2(WidgetGroupEnum.MIUI, MiuiPicture2x2Widget.class, SpanSize.D2x2),

    //4*2照片
    MiuiPicture4x2(WidgetGroupEnum.MIUI, MiuiPicture4x2Widget.class, SpanSize.D2x2),

    //4*4照片
    MiuiPicture4x4(WidgetGroupEnum.MIUI, MiuiPicture4x4Widget.class, SpanSize.D2x2),

    //4*4待办
    MiuiTodo4x4(WidgetGroupEnum.MIUI, MiuiTodo4x4Widget.class, SpanSize.D6x3),


    /**
     * Sentinel with a null class and the NULL group; getWidgetClass returns null for it, and
     * getAll leaves it out.
     */
    NULL(WidgetGroupEnum.NULL, null, SpanSize.NULL);


    public WidgetGroupEnum group;//所属分组
    public Class<? extends WidgetBase> clazz;//小部件类
    public int spanSize;
    public int spanHeight;

    /**
     * Copies the SpanSize's w into spanSize and its h into spanHeight instead of keeping the
     * SpanSize object, so later code only sees the two ints.
     */
    private MiuiWidgetEnum(WidgetGroupEnum group, Class<? extends WidgetBase> clazz, SpanSize spanSize) {
        this.group = group;
        this.clazz = clazz;
        this.spanSize = spanSize.w;
        this.spanHeight = spanSize.h;
    }

    /**
     * values() returns a fresh array on each call, and it is copied into an ArrayList because the
     * fixed-size list from Arrays.asList would throw UnsupportedOperationException on remove. The
     * result holds the eight real constants in declaration order, and callers may change it
     * without affecting the enum.
     */
    public static List<MiuiWidgetEnum> getAll() {
        List<MiuiWidgetEnum> list = new ArrayList<>(Arrays.asList(MiuiWidgetEnum.values()));
        list.remove(MiuiWidgetEnum.NULL);
        return list;
    }

    @Override
    public Class<? extends WidgetBase> getWidgetClass() {
        return clazz;
    }

    @Override
    public int getDiscoverSpanSize() {
        // Only the width is reported through the interface; spanHeight is reachable only through
        // its public field.
        return spanSize;
    }

    public WidgetGroupEnum getGroup() {
        return group;
    }
}
