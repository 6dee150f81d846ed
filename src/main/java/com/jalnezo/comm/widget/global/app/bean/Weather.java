package com.jalnezo.comm.widget.global.app.bean;

/**
 * 当前天气（后端 /dialogwidget/weather/v1/current 的 data）：城市、温度、天气、天气图标代码、风向风力、空气质量。
 */
public class Weather {
    private String city;
    private String tem;
    private String wea;
    private String wea_img;
    private String win;
    private String air_level;

    public String getCity() {
        return city;
    }

    public String getTem() {
        return tem;
    }

    public String getWea() {
        return wea;
    }

    public String getWea_img() {
        return wea_img;
    }

    public String getWin() {
        return win;
    }

    public String getAir_level() {
        return air_level;
    }
}
