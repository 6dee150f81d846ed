package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * 远程配置（/dialogwidget/data/v1/app/config，内置副本为 assets/app_config.json）
 */
public class RemoteConfig {
    /**
     * 首页“新品”栏目下发的小部件
     */
    public List<IssuedWidgetBean> newWidgets;

    /**
     * 最新版本，没有时为 null
     */
    public VersionMeta version;
}
