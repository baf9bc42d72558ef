package com.dorrito.common.data

import com.dorrito.gz.data.HistoryBean

/**
 * The challenge levels and the past-paper notes. A level's id is the problem set (EXAM_TABLE id in
 * gupiao.db) that HistoryExerciseActivity opens for it.
 */
object DataManager2 {

    private const val IMG = "http://127.0.0.1:8765/img/"

    /** 闯关 (ChallengeFragment); allTopic is the level's question count in gupiao.db. */
    fun getChallenge(): MutableList<HistoryBean> = mutableListOf(
        HistoryBean(73, "挑战第1关 难度：1", 0, 3, 1024),
        HistoryBean(74, "挑战第2关 难度：2", 0, 3, 876),
        HistoryBean(75, "挑战第3关 难度：3", 0, 3, 653),
        HistoryBean(76, "挑战第4关 难度：4", 0, 3, 412)
    )

    /** 历年真题 (MaterialFragment type 2). */
    fun gethistoryTest(): MutableList<ProjectSchoolData> = mutableListOf(
        ProjectSchoolData(
            "期货基础知识历年真题要点",
            "1．2010年4月16日，沪深300股指期货在中国金融期货交易所上市。\n2．期货交易的基本特征：合约标准化、交易集中化、双向交易和对冲机制、杠杆机制、当日无负债结算。\n3．期权买方支付权利金，取得权利而不承担义务。",
            "2024-02-01",
            IMG + "history1.png"
        ),
        ProjectSchoolData(
            "期货法律法规历年真题要点",
            "1．《期货和衍生品法》自2022年8月1日起施行。\n2．国务院期货监督管理机构依法对全国期货市场实行集中统一监督管理。\n3．操纵市场、内幕交易、编造传播虚假信息均为禁止行为。",
            "2024-02-08",
            IMG + "history2.png"
        )
    )
}
