/*
 * Supplies the adapter factory for a widget's collection view. It reads the system widget id,
 * serial id, list view id and adapter name from the intent, then asks the widget registered under
 * that id to create the named tab. It returns the shared empty factory when an id is missing or no
 * tab is created.
 */
package com.jalnezo.comm.widget.sdk;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.EmptyViewsFactory;
import unnamed.Logger;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.WidgetBase;

/**
 * widget列表服务
 */
public class SDKRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        int systemWidgetId = intent.getIntExtra("_system_widget_id", -1);
        String serialId = intent.getStringExtra("_serial_id");
        int viewId = intent.getIntExtra("_listview", -1);
        String adapterName = intent.getStringExtra("_adapter_name");
        Logger.d("threadName=" + Thread.currentThread().getName() + ",systemWidgetId=" + systemWidgetId + ",serialId=" + serialId + ",adapterName=" + adapterName);
        // Both ids default to -1 when the extra is absent, so an intent lacking either one gets
        // the empty factory without touching the widget center.
        if (systemWidgetId == -1 || viewId == -1) {
            return EmptyViewsFactory.EMPTY;
        } else {
            WidgetBase widget = AppWidgetCenter.instance.ensureWidget(systemWidgetId).widget;
            TabPage factory = widget.createTab(adapterName);
            if (factory == null) {
                factory = EmptyViewsFactory.EMPTY;
            } else if (factory instanceof SerialViewsFactory) {
                // 首次获取时记录serialId
                SerialViewsFactory remoteViewsFactory = (SerialViewsFactory) factory;
                // Only the first request sets the serial id; later intents for the same factory
                // instance leave it unchanged.
                if (!remoteViewsFactory.initialized) {
                    remoteViewsFactory.initialized = true;
                    remoteViewsFactory.serialId = serialId;
                }
            }
            return factory;
        }
    }
}
