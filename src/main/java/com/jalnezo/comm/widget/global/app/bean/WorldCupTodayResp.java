/*
 * Holds today's World Cup schedule, nested three deep: data, then todayMath, then matchItemList.
 * Reaching a match takes getData().getTodayMath().getMatchItemList(), and each of those steps
 * returns null when the reply leaves that level out. Every class here is read-only, and all match
 * fields are strings, including the scores and the time.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * 世界杯今日赛程的回复：data 是赛事名与今日的比赛列表。
 */
public class WorldCupTodayResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Event name plus the block of today's matches.
     */
    public static class DataDTO {
        private String name;
        private TodayMathDTO todayMath;

        public String getName() {
            return name;
        }

        public TodayMathDTO getTodayMath() {
            return todayMath;
        }

        /**
         * Wraps the list of matches; the list is null when the reply omits it.
         */
        public static class TodayMathDTO {
            private List<MatchItemListDTO> matchItemList;

            public List<MatchItemListDTO> getMatchItemList() {
                return matchItemList;
            }

            /**
             * 一场比赛：两队的名称、比分与队徽地址，场次说明、状态、时间和直播地址。
             */
            public static class MatchItemListDTO {
                private String teamName1;
                /**
                 * Scores are strings, not numbers, so they show exactly as sent, and any
                 * arithmetic on them needs parsing first.
                 */
                private String teamScore1;
                private String teamUrl1;
                private String teamName2;
                private String teamScore2;
                private String teamUrl2;
                private String lineClamp;
                private String status;
                private String time;
                private String liveUrl;

                public String getTeamName1() {
                    return teamName1;
                }

                public String getTeamScore1() {
                    return teamScore1;
                }

                public String getTeamUrl1() {
                    return teamUrl1;
                }

                public String getTeamName2() {
                    return teamName2;
                }

                public String getTeamScore2() {
                    return teamScore2;
                }

                public String getTeamUrl2() {
                    return teamUrl2;
                }

                public String getLineClamp() {
                    return lineClamp;
                }

                public String getStatus() {
                    return status;
                }

                public String getTime() {
                    return time;
                }

                public String getLiveUrl() {
                    return liveUrl;
                }
            }
        }
    }
}
