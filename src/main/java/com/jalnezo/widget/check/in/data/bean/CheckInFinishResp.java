/*
 * Response body of archiving an item: BaseResp's fields plus the finish time as a long.
 */
package com.jalnezo.widget.check.in.data.bean;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;

/**
 * 归档打卡项的返回：服务端记下的结束时间。
 */
public class CheckInFinishResp extends BaseResp {
    private long finishTime;

    public long getFinishTime() {
        return finishTime;
    }
}
