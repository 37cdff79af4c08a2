package com.zenviro.qfllq.contants;

/**
 * 内置数据
 */
public class json {
    //首页网址列表，icon 对应 HomeAdapter 中的图标
    public static final String homeLabelJson = "{\"data\":["
            + "{\"name\":\"哔哩哔哩\",\"icon\":\"bili\",\"url\":\"https://www.bilibili.com\"},"
            + "{\"name\":\"知乎\",\"icon\":\"zhihu\",\"url\":\"https://www.zhihu.com\"},"
            + "{\"name\":\"淘宝\",\"icon\":\"taobao\",\"url\":\"https://www.taobao.com\"},"
            + "{\"name\":\"微博\",\"icon\":\"weibo\",\"url\":\"https://weibo.com\"},"
            + "{\"name\":\"百度贴吧\",\"icon\":\"tieba\",\"url\":\"https://tieba.baidu.com\"},"
            + "{\"name\":\"网易\",\"icon\":\"wangyi\",\"url\":\"https://www.163.com\"},"
            + "{\"name\":\"豆瓣\",\"icon\":\"douban\",\"url\":\"https://www.douban.com\"},"
            + "{\"name\":\"凤凰网\",\"icon\":\"fenghuang\",\"url\":\"https://www.ifeng.com\"},"
            + "{\"name\":\"苏宁易购\",\"icon\":\"suning\",\"url\":\"https://www.suning.com\"},"
            + "{\"name\":\"京东\",\"icon\":\"jd\",\"url\":\"https://www.jd.com\"}"
            + "]}";
}
