/*
 * Holds the endpoint strings used to build requests, plus public static state that any class can
 * read or change. That state is a user-info map, stored notice texts with per-notice trigger
 * counts, a selected fragment index and a symbol list.
 */
package com.cmcc.btcpredictor.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constants {

    //远程服务主机地址
    public final static String base_url = "http://server.example/";
    //登录地址
    public final static String login_url="api/connector/longin_fblq_hash";

    //更新用户信息接口
    public final static String update_user_url="api/connector/update_user_fblq_hash";

    //我的伙伴接口
    public final static String invited_url="api/connector/invite_list_fblq_hash";

    //主页服务地址
    public final static String fblq_url="api/connector/data_fblq_hash";

    public final static String kline_url = "/data/v1/kline";

    public final static String huobi_url = "https://api.zb.work";

    public final static String biannce_url_kline = "https://kline-proxy.example/api/v3/klines";

    /**
     * A single raw HashMap instance; its entries have no declared key or value type.
     */
    public static Map gUserInfo = new HashMap();

    public final static String[] kKEYFBLQ={"mbPress1","press1","press2","t3Press1","mbSupport1","support1","support2","t3Support1"};
    //存储提示信息
    public static List<String> notifctionStrings = new ArrayList<String>();
    //每条提示通知的触发次数
    public static Map notifictionCountMap = new HashMap();
    //选择哪个默认的fment
     public static int choosedFramentIndex = 0;

    public static String itemsStr[]={"BTC","ETH","LTC","BCH","ETC","BNB","SOL","FTT","MDX","NEAR","FTM","AXS"};

}
