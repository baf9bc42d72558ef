/*
 * Builds the fixed content of the study screens in code. Each call returns a new MutableList of
 * new ProjectSchoolData or VideoData objects, so one screen changing its list leaves the others
 * unaffected. ProjectSchoolData entries are given positionally as title, body text, a date string
 * and an image URL. VideoData entries are given as title, summary, cover image URL, a length
 * string such as "18:24" and a video URL. getVideoList, getVideoList2 and getVideoList5 hold
 * three, two and three videos. Nothing here is read from storage or the network; the URLs are only
 * built and handed to the screens.
 */
package com.dorrito.common.data

/**
 * The fixed lists of the study screens: notices, laws, study notes, mock tests and videos.
 * Each call gives a new list, so an adapter may keep or change it.
 */
object DataManager {

    /**
     * Shared prefix of every image URL in this object, with each entry's file name appended, as in
     * IMG + "notice1.png". DataManager2 declares its own IMG, so a change of image host must be
     * made in both.
     */
    private const val IMG = "http://127.0.0.1:8765/img/"
    /**
     * Prefix of the lesson video files. The three video lists use distinct file numbers 1.mp4 to
     * 8.mp4, so a new video needs a number not yet taken.
     */
    private const val VIDEO = "http://127.0.0.1:8765/video/"

    /** 公告 (NoticeFragment). */
    fun getNotice(): MutableList<ProjectSchoolData> = mutableListOf(
        ProjectSchoolData(
            "期货从业人员资格考试报名须知",
            "考生应在报名系统中如实填写个人信息并上传本人近期证件照，按时完成缴费；报名成功后请留意准考证打印时间，考试当天携带准考证和有效身份证件入场。",
            "2024-03-01",
            IMG + "notice1.png"
        ),
        ProjectSchoolData(
            "考试科目说明",
            "期货从业人员资格考试设“期货法律法规”和“期货基础知识”两个科目，题型为单选题、多选题、判断题等客观题，考生可分别报考。",
            "2024-03-05",
            IMG + "notice2.png"
        ),
        ProjectSchoolData(
            "题库更新通知",
            "本应用题库已按《中华人民共和国期货和衍生品法》的内容更新了法律法规章节，请在“每日一练”和“通关密卷”中练习。",
            "2024-03-12",
            IMG + "notice3.png"
        )
    )

    /** 法律法规 (LawsFragment). */
    fun getLaws(): MutableList<ProjectSchoolData> = mutableListOf(
        ProjectSchoolData(
            "中华人民共和国期货和衍生品法",
            "2022年4月20日第十三届全国人民代表大会常务委员会第三十四次会议通过，自2022年8月1日起施行。该法规范期货交易和衍生品交易行为，保障各方合法权益，维护市场秩序，防范和化解金融风险。",
            "2024-01-10",
            IMG + "law1.png"
        ),
        ProjectSchoolData(
            "期货交易管理条例",
            "国务院制定的行政法规，对期货交易所、期货公司、期货交易基本规则、期货业协会、监督管理和法律责任等作出规定。",
            "2024-01-12",
            IMG + "law2.png"
        ),
        ProjectSchoolData(
            "期货公司监督管理办法",
            "中国证监会制定的部门规章，规范期货公司的设立、业务范围、公司治理、风险管理和客户保证金管理等事项。",
            "2024-01-16",
            IMG + "law3.png"
        )
    )

    /** 模拟试题 (MaterialFragment type 1). */
    fun getLawsTest(): MutableList<ProjectSchoolData> = mutableListOf(
        ProjectSchoolData(
            "期货基础知识模拟试题精选",
            "1．基差的计算公式是：现货价格－期货价格。\n2．担心将来买入现货时价格上涨，应进行买入套期保值。\n3．期货交易实行当日无负债结算制度。",
            "2024-02-20",
            IMG + "test1.png"
        ),
        ProjectSchoolData(
            "期货法律法规模拟试题精选",
            "1．期货公司不得向客户作获利保证。\n2．客户保证金应当与期货公司自有资金分开管理。\n3．期货业协会是期货行业的自律性组织。",
            "2024-02-26",
            IMG + "test2.png"
        )
    )

    /** 考点速记 (MaterialFragment, other types). */
    fun getMaterial(): MutableList<ProjectSchoolData> = mutableListOf(
        ProjectSchoolData(
            "期货市场的两大基本功能",
            "规避风险和价格发现是期货市场的两大基本功能。套期保值把价格风险转移给投机者，风险被转移而不是被消灭。",
            "2024-01-08",
            IMG + "note1.png"
        ),
        ProjectSchoolData(
            "套期保值的四项原则",
            "交易方向相反、商品种类相同、商品数量相等、月份相同或相近。",
            "2024-01-15",
            IMG + "note2.png"
        ),
        ProjectSchoolData(
            "基差变动与套期保值效果",
            "基差＝现货价格－期货价格。卖出套期保值在基差走强时有净盈利，买入套期保值在基差走弱时有净盈利，基差不变时盈亏完全相抵。",
            "2024-01-22",
            IMG + "note3.png"
        )
    )

    /** Lesson videos (VideoFragment). */
    fun getVideoList(): MutableList<VideoData> = mutableListOf(
        VideoData("期货市场概述", "期货的起源、期货合约与期货市场的基本功能。", IMG + "video1.png", "18:24", VIDEO + "1.mp4"),
        VideoData("期货交易制度", "保证金制度、当日无负债结算制度与涨跌停板制度。", IMG + "video2.png", "22:10", VIDEO + "2.mp4"),
        VideoData("套期保值入门", "买入套期保值与卖出套期保值，以及基差对保值效果的影响。", IMG + "video3.png", "25:36", VIDEO + "3.mp4")
    )

    /** Lesson videos (VideoFragment3). */
    fun getVideoList2(): MutableList<VideoData> = mutableListOf(
        VideoData("期货法律法规导读", "《期货和衍生品法》的结构与重点条文。", IMG + "video4.png", "20:05", VIDEO + "4.mp4"),
        VideoData("期货公司的业务规则", "期货经纪业务中的禁止行为与客户保证金管理。", IMG + "video5.png", "16:48", VIDEO + "5.mp4")
    )

    /** Lesson videos (VideoFragment2). */
    fun getVideoList5(): MutableList<VideoData> = mutableListOf(
        VideoData("期权基础", "期权的买方与卖方、权利金与执行价格。", IMG + "video6.png", "19:30", VIDEO + "6.mp4"),
        VideoData("技术分析初步", "技术分析的三大假设与常用图形。", IMG + "video7.png", "21:12", VIDEO + "7.mp4"),
        VideoData("考前串讲", "两科高频考点梳理与答题技巧。", IMG + "video8.png", "30:00", VIDEO + "8.mp4")
    )
}
