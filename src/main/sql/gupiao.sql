-- Source of src/main/assets/gupiao.db, the database MyApplication copies on first start.
-- Rebuild the asset with build/make-db.sh after changing this file.
-- The CREATE TABLE statements are those the DAOs in com.crush.greendao run (createTable(db, false));
-- user_version equals DaoMaster.SCHEMA_VERSION, so greenDAO's open helper neither creates nor drops them.
-- Content: three chapters of futures-exam questions (a section is an EXAM_TABLE row of type CHAPTER),
-- two past papers (HISTORY) and two mock exams (SIMULATION). No users and no projects: those come
-- from registering and publishing in the app.

BEGIN TRANSACTION;

CREATE TABLE "USER_DATA" ("_id" INTEGER PRIMARY KEY ,"USER_NAME" TEXT,"PORTRAIT" TEXT);
CREATE TABLE "CHAPTER_DATA" ("_id" INTEGER PRIMARY KEY ,"INDEX" INTEGER NOT NULL ,"TITLE" TEXT NOT NULL );
CREATE TABLE "SECTION_TABLE" ("_id" INTEGER PRIMARY KEY ,"CHAPTER_ID" INTEGER NOT NULL ,"EXAM_ID" INTEGER NOT NULL );
CREATE TABLE "EXAM_TABLE" ("_id" INTEGER PRIMARY KEY ,"TITLE" TEXT NOT NULL ,"TYPE" TEXT NOT NULL );
CREATE TABLE "PROBLEMTABLE2" ("_id" INTEGER PRIMARY KEY ,"EXAM_ID" INTEGER NOT NULL ,"TITLE" TEXT NOT NULL ,"TYPE" TEXT NOT NULL ,"RIGHT_ANSWER" TEXT NOT NULL ,"EXPLAIN" TEXT,"INDEX" INTEGER NOT NULL ,"USER_ANSWER" TEXT);
CREATE TABLE "OPTION_TABLE" ("_id" INTEGER PRIMARY KEY ,"PROBLEM_ID" INTEGER NOT NULL ,"VALUE" TEXT NOT NULL ,"ANSWER" TEXT NOT NULL );
CREATE TABLE "MINE_PROJECT_DATA" ("_id" INTEGER PRIMARY KEY ,"PHONE" INTEGER NOT NULL ,"PROJECT_NAME" TEXT,"DESC" TEXT,"INDUSTRY" TEXT,"ROUNDS" TEXT,"MONEY" TEXT);

INSERT INTO "CHAPTER_DATA" ("_id", "INDEX", "TITLE") VALUES (1, 1, '期货及衍生品概述');
INSERT INTO "CHAPTER_DATA" ("_id", "INDEX", "TITLE") VALUES (2, 2, '期货市场组织结构与投资者');
INSERT INTO "CHAPTER_DATA" ("_id", "INDEX", "TITLE") VALUES (3, 3, '套期保值');

INSERT INTO "EXAM_TABLE" ("_id", "TITLE", "TYPE") VALUES (71, '期货的起源与发展', 'CHAPTER');
INSERT INTO "SECTION_TABLE" ("_id", "CHAPTER_ID", "EXAM_ID") VALUES (1, 1, 71);
INSERT INTO "EXAM_TABLE" ("_id", "TITLE", "TYPE") VALUES (72, '期货市场的功能', 'CHAPTER');
INSERT INTO "SECTION_TABLE" ("_id", "CHAPTER_ID", "EXAM_ID") VALUES (2, 1, 72);
INSERT INTO "EXAM_TABLE" ("_id", "TITLE", "TYPE") VALUES (73, '期货交易所', 'CHAPTER');
INSERT INTO "SECTION_TABLE" ("_id", "CHAPTER_ID", "EXAM_ID") VALUES (3, 2, 73);
INSERT INTO "EXAM_TABLE" ("_id", "TITLE", "TYPE") VALUES (74, '期货公司与结算制度', 'CHAPTER');
INSERT INTO "SECTION_TABLE" ("_id", "CHAPTER_ID", "EXAM_ID") VALUES (4, 2, 74);
INSERT INTO "EXAM_TABLE" ("_id", "TITLE", "TYPE") VALUES (75, '套期保值原理', 'CHAPTER');
INSERT INTO "SECTION_TABLE" ("_id", "CHAPTER_ID", "EXAM_ID") VALUES (5, 3, 75);
INSERT INTO "EXAM_TABLE" ("_id", "TITLE", "TYPE") VALUES (76, '基差与套期保值效果', 'CHAPTER');
INSERT INTO "SECTION_TABLE" ("_id", "CHAPTER_ID", "EXAM_ID") VALUES (6, 3, 76);

INSERT INTO "EXAM_TABLE" ("_id", "TITLE", "TYPE") VALUES (15, '期货基础知识历年真题（一）', 'HISTORY');
INSERT INTO "EXAM_TABLE" ("_id", "TITLE", "TYPE") VALUES (16, '期货法律法规历年真题（一）', 'HISTORY');
INSERT INTO "EXAM_TABLE" ("_id", "TITLE", "TYPE") VALUES (21, '期货基础知识模拟试卷（一）', 'SIMULATION');
INSERT INTO "EXAM_TABLE" ("_id", "TITLE", "TYPE") VALUES (22, '期货法律法规模拟试卷（一）', 'SIMULATION');

-- problems of set 71
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (1, 71, '1848年，82位商人在美国芝加哥发起组建了（ ），现代意义上的期货交易由此起步。', '单选题', 'C', '1848年，82位商人在芝加哥发起组建芝加哥期货交易所（CBOT）；1865年该所推出标准化合约，并实行保证金制度。', 1);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (1, 1, 'A', '芝加哥商业交易所（CME）');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (2, 1, 'B', '伦敦金属交易所（LME）');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (3, 1, 'C', '芝加哥期货交易所（CBOT）');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (4, 1, 'D', '纽约商业交易所（NYMEX）');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (2, 71, '下列期货品种中，属于金融期货的有（ ）。', '多选题', 'B,C,D', '金融期货包括外汇期货、利率期货（如国债期货）和股指期货；原油期货属于商品期货中的能源期货。', 2);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (5, 2, 'A', '原油期货');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (6, 2, 'B', '股指期货');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (7, 2, 'C', '国债期货');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (8, 2, 'D', '外汇期货');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (3, 71, '期货合约是由期货交易所统一制定的标准化合约。', '判断题', 'A', '期货合约是期货交易所统一制定的、规定在将来某一特定的时间和地点交割一定数量标的物的标准化合约。', 3);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (9, 3, 'A', '正确');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (10, 3, 'B', '错误');

-- problems of set 72
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (4, 72, '企业利用期货市场进行套期保值，主要利用的是期货市场的（ ）功能。', '单选题', 'B', '规避风险和价格发现是期货市场的两大基本功能，套期保值者正是借助期货市场规避现货价格波动的风险。', 1);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (11, 4, 'A', '价格发现');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (12, 4, 'B', '规避风险');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (13, 4, 'C', '资产配置');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (14, 4, 'D', '融通资金');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (5, 72, '期货市场的基本功能包括（ ）。', '多选题', 'B,D', '期货市场可以转移、分散价格风险，并形成具有权威性的价格，但它不能消灭风险，更不能保证盈利。', 2);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (15, 5, 'A', '消灭风险');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (16, 5, 'B', '规避风险');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (17, 5, 'C', '保证盈利');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (18, 5, 'D', '价格发现');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (6, 72, '套期保值可以消灭价格波动的风险。', '判断题', 'B', '套期保值是把价格风险转移给愿意承担风险的投机者，风险只是转移了，并没有被消灭。', 3);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (19, 6, 'A', '正确');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (20, 6, 'B', '错误');

-- problems of set 73
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (7, 73, '我国境内以下期货交易所中，主要组织金融期货交易的是（ ）。', '单选题', 'C', '中国金融期货交易所于2006年9月在上海成立，上市股指期货、国债期货等金融期货品种。', 1);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (21, 7, 'A', '上海期货交易所');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (22, 7, 'B', '大连商品交易所');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (23, 7, 'C', '中国金融期货交易所');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (24, 7, 'D', '郑州商品交易所');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (8, 73, '下列属于期货交易所职能的有（ ）。', '多选题', 'A,C,D', '期货交易所的职能包括提供场所设施和服务、设计合约并安排上市、制定并实施业务规则、组织监督交易等；为客户融资不是交易所的职能。', 2);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (25, 8, 'A', '提供交易的场所、设施和服务');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (26, 8, 'B', '为客户提供交易融资');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (27, 8, 'C', '制定并实施业务规则');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (28, 8, 'D', '设计合约、安排合约上市');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (9, 73, '1990年10月，郑州粮食批发市场经国务院批准成立，并引入期货交易机制，成为我国第一个商品期货市场试点单位。', '判断题', 'A', '郑州粮食批发市场以现货交易为基础引入期货交易机制，迈出了我国期货市场的第一步，后发展为郑州商品交易所。', 3);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (29, 9, 'A', '正确');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (30, 9, 'B', '错误');

-- problems of set 74
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (10, 74, '期货公司接受客户委托，按照客户的指令，以（ ）的名义为客户进行期货交易并收取交易手续费。', '单选题', 'B', '期货公司是依法设立的、接受客户委托、按照客户的指令、以自己的名义为客户进行期货交易并收取交易手续费的中介组织。', 1);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (31, 10, 'A', '客户');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (32, 10, 'B', '自己');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (33, 10, 'C', '期货交易所');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (34, 10, 'D', '结算机构');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (11, 74, '在当日无负债结算制度下，交易所在每一交易日交易结束后结算的项目有（ ）。', '多选题', 'A,B,C', '每一交易日结束后，交易所按当日结算价结算所有合约的盈亏、交易保证金及手续费、税金等费用，对应收应付的款项同时划转。', 2);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (35, 11, 'A', '所有合约的盈亏');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (36, 11, 'B', '交易保证金');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (37, 11, 'C', '手续费、税金等费用');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (38, 11, 'D', '客户的开户资料');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (12, 74, '我国商品期货交易所的当日结算价是指某一期货合约当日的收盘价。', '判断题', 'B', '商品期货的当日结算价是该合约当日成交价格按照成交量的加权平均价，而不是收盘价。', 3);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (39, 12, 'A', '正确');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (40, 12, 'B', '错误');

-- problems of set 75
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (13, 75, '某榨油厂计划三个月后购入大豆，担心届时大豆价格上涨，该厂应进行（ ）。', '单选题', 'B', '担心将来买入现货时价格上涨，应先在期货市场买入期货合约，即买入套期保值。', 1);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (41, 13, 'A', '卖出套期保值');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (42, 13, 'B', '买入套期保值');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (43, 13, 'C', '跨期套利');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (44, 13, 'D', '期货投机');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (14, 75, '进行套期保值时，应遵循的原则有（ ）。', '多选题', 'B,C,D', '套期保值应遵循交易方向相反、商品种类相同、商品数量相等、月份相同或相近的原则，月份并不要求完全相同。', 2);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (45, 14, 'A', '合约月份必须与现货交易月份完全相同');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (46, 14, 'B', '交易方向相反');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (47, 14, 'C', '商品种类相同或相近');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (48, 14, 'D', '商品数量相等或相当');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (15, 75, '持有现货库存、担心价格下跌的企业，可以进行卖出套期保值。', '判断题', 'A', '持有现货或将来要卖出现货的企业担心价格下跌，应先在期货市场卖出期货合约，即卖出套期保值。', 3);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (49, 15, 'A', '正确');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (50, 15, 'B', '错误');

-- problems of set 76
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (16, 76, '基差的计算公式是（ ）。', '单选题', 'C', '基差是某一特定地点某种商品或资产的现货价格与相同商品或资产的某一特定期货合约价格之间的价差，即基差＝现货价格－期货价格。', 1);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (51, 16, 'A', '远期价格－现货价格');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (52, 16, 'B', '期货价格－结算价格');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (53, 16, 'C', '现货价格－期货价格');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (54, 16, 'D', '期货价格－现货价格');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (17, 76, '下列关于基差变动与套期保值效果的说法，正确的有（ ）。', '多选题', 'A,B,D', '卖出套期保值在基差走强时有净盈利，买入套期保值在基差走弱时有净盈利；基差不变时，两个市场盈亏完全相抵。', 2);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (55, 17, 'A', '基差走强时，卖出套期保值有净盈利');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (56, 17, 'B', '基差走弱时，买入套期保值有净盈利');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (57, 17, 'C', '基差走强时，买入套期保值有净盈利');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (58, 17, 'D', '基差不变时，可实现完全套期保值');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (18, 76, '当现货价格高于期货价格时，基差为负值。', '判断题', 'B', '基差＝现货价格－期货价格，现货价格高于期货价格时基差为正值。', 3);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (59, 18, 'A', '正确');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (60, 18, 'B', '错误');

-- problems of set 15
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (19, 15, '我国第一个上市的股指期货品种是（ ）。', '单选题', 'C', '2010年4月16日，沪深300股指期货在中国金融期货交易所上市，是我国第一个股指期货品种。', 1);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (61, 19, 'A', '上证50股指期货');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (62, 19, 'B', '中证500股指期货');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (63, 19, 'C', '沪深300股指期货');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (64, 19, 'D', '中证1000股指期货');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (20, 15, '期货投机者在期货市场中的主要作用是（ ）。', '单选题', 'D', '投机者承担了套期保值者转移出来的价格风险，同时增加了交易量，提高了市场流动性。', 2);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (65, 20, 'A', '消灭价格风险');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (66, 20, 'B', '进行实物交割');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (67, 20, 'C', '制定交易规则');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (68, 20, 'D', '承担价格风险，提高市场流动性');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (21, 15, '期货交易的基本特征包括（ ）。', '多选题', 'B,C,D', '期货交易的基本特征有合约标准化、交易集中化、双向交易和对冲机制、杠杆机制、当日无负债结算；一对一协商条款是远期交易的特点。', 3);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (69, 21, 'A', '交易双方一对一协商确定合约条款');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (70, 21, 'B', '合约标准化');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (71, 21, 'C', '双向交易和对冲机制');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (72, 21, 'D', '杠杆机制');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (22, 15, '下列关于期权的说法，正确的有（ ）。', '多选题', 'A,B,C', '期权买方支付权利金取得权利而不承担义务，可以行权也可以放弃；卖方收取权利金，在买方行权时必须履约。', 4);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (73, 22, 'A', '期权买方需支付权利金');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (74, 22, 'B', '期权卖方收取权利金并承担履约义务');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (75, 22, 'C', '看涨期权买方有权按执行价格买入标的资产');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (76, 22, 'D', '期权买方到期必须行权');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (23, 15, '期货交易实行保证金制度，交易者只需缴纳合约价值一定比例的资金即可参与交易。', '判断题', 'A', '保证金制度使期货交易具有杠杆效应，交易者以少量资金即可进行较大价值额的交易。', 5);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (77, 23, 'A', '正确');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (78, 23, 'B', '错误');

-- problems of set 16
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (24, 16, '《中华人民共和国期货和衍生品法》自（ ）起施行。', '单选题', 'A', '该法于2022年4月20日经第十三届全国人大常委会第三十四次会议通过，自2022年8月1日起施行。', 1);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (79, 24, 'A', '2022年8月1日');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (80, 24, 'B', '2022年4月20日');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (81, 24, 'C', '2021年1月1日');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (82, 24, 'D', '2023年1月1日');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (25, 16, '依法对全国期货市场实行集中统一监督管理的是（ ）。', '单选题', 'B', '国务院期货监督管理机构依法对全国期货市场实行集中统一监督管理，该职责由中国证监会履行。', 2);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (83, 25, 'A', '中国期货业协会');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (84, 25, 'B', '国务院期货监督管理机构（中国证监会）');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (85, 25, 'C', '期货交易所');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (86, 25, 'D', '中国人民银行');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (26, 16, '下列行为中，属于期货市场禁止的交易行为的有（ ）。', '多选题', 'A,C,D', '操纵市场、内幕交易、编造传播虚假信息都是法律禁止的行为；依法进行套期保值是正当的交易行为。', 3);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (87, 26, 'A', '操纵期货市场');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (88, 26, 'B', '依法进行套期保值');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (89, 26, 'C', '利用内幕信息从事期货交易');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (90, 26, 'D', '编造、传播影响期货交易的虚假信息');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (27, 16, '期货公司从事经纪业务，不得有下列行为（ ）。', '多选题', 'A,B,C', '期货公司不得向客户作获利保证，不得与客户约定分享利益或共担风险，不得挪用客户保证金；出示风险说明书是其应尽的义务。', 4);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (91, 27, 'A', '向客户作获利保证');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (92, 27, 'B', '与客户约定分享利益或者共担风险');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (93, 27, 'C', '挪用客户保证金');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (94, 27, 'D', '按规定向客户出示风险说明书');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (28, 16, '期货业协会是期货行业的自律性组织，是社会团体法人。', '判断题', 'A', '期货业协会是期货行业的自律性组织，是社会团体法人；期货公司应当加入期货业协会。', 5);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (95, 28, 'A', '正确');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (96, 28, 'B', '错误');

-- problems of set 21
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (29, 21, '某客户以3500元/吨买入5手螺纹钢期货合约（每手10吨），随后以3550元/吨平仓，不计手续费，该客户盈利（ ）元。', '单选题', 'B', '盈利＝（3550－3500）×10×5＝2500元。', 1);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (97, 29, 'A', '250');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (98, 29, 'B', '2500');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (99, 29, 'C', '25000');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (100, 29, 'D', '5000');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (30, 21, '在我国，大豆期货在（ ）上市交易。', '单选题', 'C', '黄大豆1号、黄大豆2号、豆粕、豆油等大豆类期货品种在大连商品交易所上市。', 2);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (101, 30, 'A', '郑州商品交易所');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (102, 30, 'B', '上海期货交易所');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (103, 30, 'C', '大连商品交易所');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (104, 30, 'D', '中国金融期货交易所');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (31, 21, '下列品种中，在上海期货交易所上市的有（ ）。', '多选题', 'B,C,D', '铜、黄金、螺纹钢在上海期货交易所上市；玉米期货在大连商品交易所上市。', 3);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (105, 31, 'A', '玉米');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (106, 31, 'B', '铜');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (107, 31, 'C', '黄金');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (108, 31, 'D', '螺纹钢');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (32, 21, '技术分析的三大假设包括（ ）。', '多选题', 'A,B,C', '技术分析建立在三大假设之上：市场行为反映一切信息、价格沿趋势移动、历史会重演。', 4);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (109, 32, 'A', '市场行为反映一切信息');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (110, 32, 'B', '价格沿趋势移动');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (111, 32, 'C', '历史会重演');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (112, 32, 'D', '价格总是回归价值');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (33, 21, '卖出套期保值是指套期保值者先在期货市场上买入期货合约。', '判断题', 'B', '卖出套期保值是先在期货市场卖出期货合约，以防范将来现货价格下跌的风险。', 5);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (113, 33, 'A', '正确');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (114, 33, 'B', '错误');

-- problems of set 22
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (34, 22, '期货公司收取的客户保证金应当存放在（ ）。', '单选题', 'C', '客户保证金属于客户所有，应当存放于期货保证金账户，与期货公司自有资金分开管理，严禁挪用。', 1);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (115, 34, 'A', '期货公司的自有资金账户');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (116, 34, 'B', '期货公司高管的个人账户');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (117, 34, 'C', '期货保证金存管银行开立的期货保证金账户');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (118, 34, 'D', '任意证券账户');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (35, 22, '负责期货从业人员从业资格管理的自律组织是（ ）。', '单选题', 'B', '中国期货业协会负责组织从业资格考试，并对期货从业人员实行自律管理。', 2);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (119, 35, 'A', '国家市场监督管理总局');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (120, 35, 'B', '中国期货业协会');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (121, 35, 'C', '期货交易所');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (122, 35, 'D', '中国人民银行');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (36, 22, '期货交易所实行的风险管理制度包括（ ）。', '多选题', 'A,B,C', '期货交易所的风险管理制度有保证金制度、当日无负债结算制度、涨跌停板制度、持仓限额制度、大户持仓报告制度、强行平仓制度、风险准备金制度等。', 3);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (123, 36, 'A', '涨跌停板制度');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (124, 36, 'B', '持仓限额制度');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (125, 36, 'C', '大户持仓报告制度');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (126, 36, 'D', '保底收益制度');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (37, 22, '依照《期货和衍生品法》，期货公司可以从事的业务有（ ）。', '多选题', 'A,B,D', '期货公司可以从事期货经纪、期货交易咨询、期货做市交易及其他期货业务；吸收公众存款不属于期货公司的业务。', 4);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (127, 37, 'A', '期货经纪');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (128, 37, 'B', '期货交易咨询');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (129, 37, 'C', '吸收公众存款');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (130, 37, 'D', '期货做市交易');
INSERT INTO "PROBLEMTABLE2" ("_id", "EXAM_ID", "TITLE", "TYPE", "RIGHT_ANSWER", "EXPLAIN", "INDEX") VALUES (38, 22, '期货公司可以向客户作出获利保证。', '判断题', 'B', '期货公司不得向客户作获利保证，也不得与客户约定分享利益或者共担风险。', 5);
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (131, 38, 'A', '正确');
INSERT INTO "OPTION_TABLE" ("_id", "PROBLEM_ID", "VALUE", "ANSWER") VALUES (132, 38, 'B', '错误');

COMMIT;

PRAGMA user_version = 1;
