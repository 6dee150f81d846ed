/*
 * Declares shared constant tables of widget provider classes in three groups: five main providers,
 * twenty-six extra providers named A to Z, and eight MIUI providers, all typed as
 * SDKWidgetProvider subclasses. It also carries a small index/value holder type and a set of brand
 * names. Nothing here runs logic; other code reads these interface fields directly, so a change to
 * an array's contents is seen by every reader.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraAWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraBWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraCWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraDWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraEWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraFWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraGWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraHWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraIWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraJWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraKWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraLWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraMWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraNWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraOWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraPWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraQWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraRWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraSWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraTWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraUWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraVWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraWWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraXWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraYWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraZWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;
import com.jalnezo.widget.chronometer.minu.MiuiChronometer2x2WidgetProvider;
import com.jalnezo.widget.picture.miui.MiuiPicture2x2WidgetProvider;
import com.jalnezo.widget.picture.miui.MiuiPicture4x2WidgetProvider;
import com.jalnezo.widget.picture.miui.MiuiPicture4x4WidgetProvider;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2WidgetProvider;
import com.jalnezo.widget.sentence.miui.MiuiSentence4x2WidgetProvider;
import com.jalnezo.widget.todo.miui.MiuiTodo4x2WidgetProvider;
import com.jalnezo.widget.todo.miui.MiuiTodo4x4WidgetProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * Fields declared in an interface are implicitly public, static and final, so each table below is
 * one shared instance reached as AppWidgetConfig.name, and any class implementing this interface
 * can use the names unqualified.
 */
public interface AppWidgetConfig {
    /**
     * Java cannot create a generic array directly, so a raw Class[] is assigned here and the
     * SDKWidgetProvider bound on the elements is not checked by the compiler; keep every listed
     * class a subclass of it.
     */
    Class<? extends SDKWidgetProvider>[] mainWidgetClasses = new Class[]{
            FrameWorkWidget.class,
            AppWidget2x1Provider.class,
            AppWidget4x1Provider.class,
            AppWidget4x2Provider.class,
            AppWidget4x4Provider.class,
    };

    /**
     * Twenty-six extra providers, one per letter: reading this array by position gives
     * ExtraAWidget at index 0 and ExtraZWidget at index 25.
     */
    Class<? extends SDKWidgetProvider>[] extraWidgetClasses = new Class[]{
            ExtraAWidget.class,
            ExtraBWidget.class,
            ExtraCWidget.class,
            ExtraDWidget.class,
            ExtraEWidget.class,
            ExtraFWidget.class,
            ExtraGWidget.class,
            ExtraHWidget.class,
            ExtraIWidget.class,
            ExtraJWidget.class,
            ExtraKWidget.class,
            ExtraLWidget.class,
            ExtraMWidget.class,
            ExtraNWidget.class,
            ExtraOWidget.class,
            ExtraPWidget.class,
            ExtraQWidget.class,
            ExtraRWidget.class,
            ExtraSWidget.class,
            ExtraTWidget.class,
            ExtraUWidget.class,
            ExtraVWidget.class,
            ExtraWWidget.class,
            ExtraXWidget.class,
            ExtraYWidget.class,
            ExtraZWidget.class,
    };

    /**
     * Eight providers from the MIUI packages; each name matches one widget class in MiuiWidgetEnum
     * with Provider appended, though the two lists are kept in different orders.
     */
    Class<? extends SDKWidgetProvider>[] miuiWidgetClasses = new Class[]{
            MiuiChronometer2x2WidgetProvider.class,
            MiuiPicture2x2WidgetProvider.class,
            MiuiPicture4x2WidgetProvider.class,
            MiuiPicture4x4WidgetProvider.class,
            MiuiSentence2x2WidgetProvider.class,
            MiuiSentence4x2WidgetProvider.class,
            MiuiTodo4x2WidgetProvider.class,
            MiuiTodo4x4WidgetProvider.class,
    };

    /**
     * A class nested in an interface is implicitly public and static, so it is created without any
     * outer instance; it pairs a primitive position with a boxed value.
     */
    class IndexedValue {
        public int index;

        /**
         * Boxed Integer rather than int, so unlike index it can hold null, and unboxing a null
         * value throws NullPointerException.
         */
        public Integer value;

        public IndexedValue(int index, Integer value) {
            this.index = index;
            this.value = value;
        }
    }


    /**
     * Built as an anonymous HashSet subclass whose instance initializer adds the entries, giving a
     * two-element set when the interface is loaded. Lookups use String.equals, so they are
     * case-sensitive: contains("OPPO") is true but contains("Oppo") is false, and a brand string
     * must be upper-cased before the check.
     */
    Set<String> oppoRealmeBrands = new HashSet<String>() {
        {
            add("OPPO");
            add("REALME");
        }
    };

}
