/*
 * Declares one call per hot-list source. Each call is bound to a server path by MethodTag,
 * relative to the shared BASE_URL.
 */
package unnamed;

import com.jalnezo.widget.news.data.WeiboHotResp;

/**
 * 热榜数据接口（后端转发的各平台热搜）：微博、抖音、百度、知乎、哔哩哔哩
 */
public interface HotDataService {
    /**
     * Taken from ApiConfig, so this service shares its host with the others.
     */
    String BASE_URL = ApiConfig.BASE_URL;

    @MethodTag("/dialogwidget/data/v1/hot/weibo")
    ApiCall<WeiboHotResp> getWeiboApi();

    @MethodTag("/dialogwidget/data/v1/hot/douyin")
    ApiCall<HotSearchResp> getDouyinApi();

    /**
     * Each source has its own response type; Baidu's is the generic ApiResponse.
     */
    @MethodTag("/dialogwidget/data/v1/hot/baidu")
    ApiCall<ApiResponse> getBaiduApi();

    @MethodTag("/dialogwidget/data/v1/hot/zhihu")
    ApiCall<SuggestionResponse> getZhihuApi();

    @MethodTag("/dialogwidget/data/v1/hot/bili")
    ApiCall<BiliHotResp> getBiliApi();
}
