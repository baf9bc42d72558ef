package com.dorrito.common.data

import java.io.Serializable

/**
 * An investor (InvestorListActivity, InvestorDetailActivity). type "1", "2" and "3" pick the list's
 * 实名/机构/专家认证 badge; any other text is shown as the badge itself.
 */
data class InvestorData(
    var avatar: String,
    var name: String,
    var company: String,
    var type: String?,
    var direction: String,
    var desc: String,
    var address: String,
    var companyDesc: String
) : Serializable

/** The investors InvestorListActivity lists. */
val investorList: List<InvestorData> = listOf(
    InvestorData(
        "http://127.0.0.1:8765/img/investor1.png",
        "林志远",
        "远山资本",
        "1",
        "现代农业、农产品供应链",
        "从业十二年，长期关注农产品流通与冷链物流，偏好有稳定现金流的成长期项目。",
        "上海市浦东新区世纪大道100号",
        "远山资本是一家专注农业与消费领域的股权投资机构，管理多支人民币基金。"
    ),
    InvestorData(
        "http://127.0.0.1:8765/img/investor2.png",
        "陈思雨",
        "星河创投",
        "2",
        "金融科技、企业服务",
        "曾任期货公司研究员，熟悉衍生品风险管理，关注服务实体企业套期保值的科技项目。",
        "北京市海淀区中关村大街27号",
        "星河创投聚焦早期科技项目，为被投企业提供融资、人才与合规方面的支持。"
    ),
    InvestorData(
        "http://127.0.0.1:8765/img/investor3.png",
        "王立成",
        "禾丰产业基金",
        "3",
        "园艺种植、种业",
        "农学博士，研究蔬菜与花卉育种多年，看重技术壁垒与品种储备。",
        "山东省寿光市农圣街88号",
        "禾丰产业基金由多家农业企业共同发起，重点投资种业与设施农业。"
    ),
    InvestorData(
        "http://127.0.0.1:8765/img/investor4.png",
        "赵敏",
        "青禾天使",
        "天使投资",
        "消费品牌、电商",
        "连续创业者，关注线上渠道起步的新消费品牌，单笔投资一般在五百万元以内。",
        "浙江省杭州市余杭区文一西路969号",
        "青禾天使是一家个人发起的天使投资机构，已投资二十余个早期项目。"
    )
)
