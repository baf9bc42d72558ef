/*
 * Builds a fresh list of three HotBean3 articles. Each article has a title, three cover addresses
 * built from IMG plus a file name, and two further strings. Callers may change the list they get
 * without affecting later calls.
 */
package com.dorrito.gz.data

private const val IMG = "http://127.0.0.1:8765/img/"

/**
 * The study articles InfoFragment lists (three covers each); a new list on every call.
 */
fun getHotList3(): MutableList<HotBean3> = mutableListOf(
    HotBean3(
        "三步读懂期货合约",
        IMG + "hot1_1.png",
        IMG + "hot1_2.png",
        IMG + "hot1_3.png",
        "2024-03-02",
        "期货合约是期货交易所统一制定的标准化合约。读一份合约，先看交易单位和报价单位，再看最小变动价位与涨跌停板幅度，最后看合约月份、最后交易日和交割方式。"
    ),
    HotBean3(
        "保证金与当日无负债结算",
        IMG + "hot2_1.png",
        IMG + "hot2_2.png",
        IMG + "hot2_3.png",
        "2024-03-09",
        "期货交易只需缴纳合约价值一定比例的保证金，因此具有杠杆效应。每个交易日结束后，交易所按当日结算价结算盈亏、保证金和手续费，保证金不足时须及时追加。"
    ),
    HotBean3(
        "套期保值怎么做",
        IMG + "hot3_1.png",
        IMG + "hot3_2.png",
        IMG + "hot3_3.png",
        "2024-03-16",
        "担心将来买入时价格上涨，可先买入期货合约；担心手中货物价格下跌，可先卖出期货合约。保值效果取决于基差的变动：卖出套期保值在基差走强时有净盈利。"
    )
)
