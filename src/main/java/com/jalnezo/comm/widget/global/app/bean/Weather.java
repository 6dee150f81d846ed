/*
 * Current weather record in which every value is a string, temperature included.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * 当前天气（后端 /dialogwidget/weather/v1/current 的 data）：城市、温度、天气、天气图标代码、风向风力、空气质量。
 */
public class Weather {
    private String cityid;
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

    /**
     * win and air_level have no setters, so a Weather built through the chained setters leaves
     * both of them null.
     */
    public String getWin() {
        return win;
    }

    public String getAir_level() {
        return air_level;
    }

    public String getCityid() {
        return cityid;
    }

    // 心知天气的回复转成 Weather 时按链式设置
    public Weather setCityid(String cityid) {
        this.cityid = cityid;
        return this;
    }

    public Weather setCity(String city) {
        this.city = city;
        return this;
    }

    public Weather setTem(String tem) {
        this.tem = tem;
        return this;
    }

    public Weather setWea(String wea) {
        this.wea = wea;
        return this;
    }

    public Weather setWea_img(String wea_img) {
        this.wea_img = wea_img;
        return this;
    }
}
