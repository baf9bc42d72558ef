package com.dorrito.common.data

/**
 * A success case shown by SuccessProjectActivity; the "id" extra picks the page.
 */
data class SuccessProjectData(
    var id: Int,
    var cover: String,
    var title: String,
    var need: String,
    var success: String,
    var industry: String,
    var area: String,
    var tag: String
)

/** The success cases, ids from 1. */
fun getSuccessProjectList(): List<SuccessProjectData> = listOf(
    SuccessProjectData(
        1,
        "http://127.0.0.1:8765/img/success1.png",
        "寿光蔬菜冷链配送",
        "融资500万",
        "已获投资",
        "农业",
        "山东",
        "以产地预冷和城市前置仓连接寿光蔬菜基地与社区门店，损耗率由一成以上降到百分之三左右。"
    ),
    SuccessProjectData(
        2,
        "http://127.0.0.1:8765/img/success2.png",
        "花卉种苗组培工厂",
        "融资800万",
        "已获投资",
        "园艺",
        "云南",
        "利用组织培养批量繁育绣球、蝴蝶兰种苗，向周边花农稳定供货。"
    ),
    SuccessProjectData(
        3,
        "http://127.0.0.1:8765/img/success3.png",
        "农产品价格风险管理服务",
        "融资300万",
        "已获投资",
        "金融科技",
        "河南",
        "为合作社提供\"保险+期货\"方案与套期保值培训，帮助种植户锁定玉米、小麦的销售价格。"
    )
)
