package com.jalnezo.comm.widget.global.app.bean;

/**
 * 服务端下发的动态开关(保存在 MMKV 的 dynamic_config)
 */
public class DynamicConfigBean {
    /**
     * 是否显示华为支付
     */
    public boolean hwPayShow;
}
