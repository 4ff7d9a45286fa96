/*
 * Holds the app's shared constants: request field names and fixed field values, full endpoint
 * addresses, resource ids for tabs and fortune screens, and zodiac, compass and room lookup
 * tables. Many tables work by position, so entries at one index across parallel arrays describe
 * one item: BAFANG's eight labels line up with BAFANGINFO, BAFANGJIYI, BAFANGDETAIL, BAFANGBAIFEN,
 * GUAXIANGICON and GUAXIANG_CONETNT, while GUAXIANG holds the same eight names in another order. A
 * few static fields are mutable, process-wide state seen by every reader. Only the two cache paths
 * are computed, once, when the class loads.
 */
package com.seltador.bear.ec.utils;

import android.os.Environment;

import com.seltador.bear.ec.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every member is static, so callers read fields through the class name. No constructor is
 * declared, which leaves Java's implicit public one, but nothing here needs an instance.
 */
public class CommonAPI {
    /**
     * Host prefix of the DaShi and Im endpoints further down. Those constants spell out the full
     * address as literals instead of concatenating this field, so changing it alone does not move
     * them.
     */
    public static final String BASE_URL = "https://app.service.example/";
    /**
     * Prefix shared by most endpoint literals in this class. As with BASE_URL, each endpoint
     * repeats it as text, so a host change has to be made in every literal as well as here.
     */
    public static final String NEW_BASE_URL = "https://apis.service.example/";

    public static final String KEY_HTTP_HEADER = "key";
    public static final String KEY_ACCESS_TOKEN = "token";

    public static final String CACHE_USER = "cacheUser";
    public static final String APP_FLAG = "appFlag";

    //接口参数
    public static final String PARAM_tag = "tag";
    /**
     * Each value is the literal field name the request carries. Renaming the Java constant leaves
     * requests unchanged, but editing the string changes the field the server receives.
     */
    public static final String PARAM_timestamp = "timestamp";
    public static final String PARAM_app_lang = "app_lang";
    public static final String PARAM_app_name = "app_name";
    public static final String PARAM_app_os = "app_os";
    public static final String PARAM_app_ver = "app_ver";
    public static final String PARAM_sign = "sign";
    public static final String PARAM_mobile = "mobile";
    public static final String PARAM_password = "password";
    public static final String PARAM_sms = "sms";

    public static final String PARAM_TYPE = "type";
    /**
     * PARAM_TYPE's values are strings, not ints. A received type must be compared with equals
     * against PARAM_TYPE_0 or PARAM_TYPE_1, because == on strings checks identity, not content.
     */
    public static final String PARAM_TYPE_0 = "0";//手机用户
    public static final String PARAM_TYPE_1 = "1";//微信用户

    public static final String PARAM_Identifier = "liudao666";
    /**
     * PARAM_PASSWORD and PARAM_SIGNUP reuse the same strings as PARAM_TYPE_0 and PARAM_TYPE_1, so
     * a value on its own cannot tell which constant produced it; its meaning comes from the field
     * it is sent under.
     */
    public static final String PARAM_PASSWORD = "0";
    public static final String PARAM_SIGNUP = "1";
    public static final String PARAM_MY = "my";
    public static final String PARAM_OTHER = "other";
    public static final String PARAM_SHENGXIAO = "shengxiaoyear";
    public static final String PARAM_XINGZUO = "xingzuoyear";

    public static final String LIUDAOKEY = "YOUR_ENCRYPTION_KEY";//加密KEY
    /**
     * A second set of user field names: these send "phone" and "userpass" where PARAM_mobile and
     * PARAM_password send "mobile" and "password". A request built from one set therefore carries
     * different keys from one built with the other.
     */
    public static final String PARAM_USER_PHONE = "phone";
    public static final String PARAM_USER_PASSWORD = "userpass";
    public static final String PARAM_USER_MSN = "usermsn";

    /**
     * Account endpoints, one path each. None is shared with another constant, unlike URL_Order_My
     * and URL_ABOUT_US further down.
     */
    public static final String URL_GET_PASSWORD = "https://apis.service.example/user_changepass";
    public static final String URL_LOGIN_REGIN = "https://apis.service.example/user_reg";//登录注册
    public static final String URL_LOGIN_CODE = "https://apis.service.example/user_sms";//短信验证
    public static final String URL_PASS_WORD = "https://apis.service.example/user_login";//密码登录

    public static final String URL_ANIMALS = "https://apis.service.example/shengxiao_year";    //获取生肖年
    public static final String URL_XINGZUO = "https://apis.service.example/xingzuo_year";      //星座
    public static final String URL_SHENG_PEIDUI = "https://apis.service.example/shengxiao_peidui";      //生肖配对
    public static final String URL_XING_PEIDUI = "https://apis.service.example/xingzuo_peidui";      //星座配对
    public static final String URL_TODAY_YUN = "https://apis.service.example/xingzuo_day";      //今日运势
    public static final String URL_JIRI = "https://apis.service.example/huangli_jiri";      //近期吉日
    public static final String URL_SHICHEN = "https://apis.service.example/huangli_shishen";        //时辰
    public static final String URL_JIRI_RI = "https://apis.service.example/huangli_ver_jiri";  //今日吉日
    public static final String URL_LUCK_DAY = "https://apis.service.example/huangli_post";      //吉日选择
    public static final String URL_BA_ZI = "https://apis.service.example/bazi_paipan";  //八字排盘
    /**
     * URL_BA_ZI_ADD and URL_BA_ZI_CANG differ only in the letter case of their path. Whether they
     * reach one handler or two is decided by the server, so each caller should keep to the
     * constant for its own action.
     */
    public static final String URL_BA_ZI_ADD = "https://apis.service.example/My_Collect";  //添加八字
    public static final String URL_BA_ZI_CANG = "https://apis.service.example/my_collect";  //查看我的八字仓
    public static final String URL_BAZI_AUTO = "https://apis.service.example/suanming";  //八字自动排
    public static final String URL_LUOPAN = "https://apis.service.example/cpmpass_info";  //罗盘方位建议
    public static final String URL_MINGLITUISUAN = "https://apis.service.example/ver_info";  //名禮推算
    public static final String URL_LIU_REN = "https://apis.service.example/xiaoliuren";  //小六壬算命

    public static final String URL_CHECK_NAME = "https://apis.service.example/name_score";//姓名
    public static final String URL_CHECK_PHONE = "https://apis.service.example/mobile_score";//手机号码
    public static final String URL_CHECK_COMPANY = "https://apis.service.example/gongsi_score";//公司
    /**
     * Holds the same literal as URL_ABOUT_US near the end of the class. The two are not linked, so
     * editing one without the other would send their users to different endpoints.
     */
    public static final String URL_HEPL = "https://apis.service.example/help";//帮助接口

    public static final String URL_Shop = "https://apis.service.example/shop_index";//商店

    public static final String URL_Shop_Item = "https://apis.service.example/shop_item";//商品信息
    public static final String URL_Shop_Address = "https://apis.service.example/user_goods";//更新地址
    public static final String URL_Shop_Order = "https://apis.service.example/shop_order";//创建订单
    /**
     * Alias of URL_Shop_Order, not a separate path. Listing orders and creating one hit the same
     * endpoint, so anything that tells the two apart has to travel in the request itself.
     */
    public static final String URL_Order_My = URL_Shop_Order;//订单列表

    public static final String URL_User = "https://apis.service.example/user_refresh";//用户信息同步
    public static final String URL_User_Update = "https://apis.service.example/user_update";//修改信息
    public static final String URL_User_Feedback = "https://apis.service.example/user_feedback";//意见反馈
    public static final String URL_Share = "https://apis.service.example/share_send";//分享
    public static final String URL_Share_reward = "https://apis.service.example/share_ok";//分享奖励

    /**
     * URL_Pay, URL_TbPay and URL_WxPay are three distinct paths. URL_BalancePay and URL_DaShi_Pay
     * are further payment paths kept in other groups, so a change to payment handling should check
     * those too.
     */
    public static final String URL_Pay = "https://apis.service.example/pay_main";//支付
    public static final String URL_TbPay = "https://apis.service.example/pay_zfb";//淘宝接口
    public static final String URL_WxPay = "https://apis.service.example/pay_wx";//微信接口

    /**
     * URL_Friends and URL_Friends_Update carry the same trailing comment, but their paths differ:
     * one ends in a list segment and the other in an update segment.
     */
    public static final String URL_Comment = "https://apis.service.example/user_comment";//评价
    public static final String URL_Friends = "https://apis.service.example/user_friends_list";//好友关系
    public static final String URL_Friends_Update = "https://apis.service.example/user_friends_update";//好友关系


    /**
     * Compass endpoints for main data, a city list and a submit path. URL_LUOPAN above uses the
     * same path prefix for its direction advice.
     */
    public static final String URL_Compass = "https://apis.service.example/cpmpass_main";//指南针
    public static final String URL_Compass_List = "https://apis.service.example/cpmpass_list";//指南针-城市列表
    public static final String URL_Compass_Update = "https://apis.service.example/cpmpass_update";//指南针-提交


    /***DaShi***/

    public static final String URL_DaShi_Info = "https://app.service.example/Apis/DaShi_Info.aspx";//大师团队介绍
    /**
     * This group and URL_Im_NetEase sit on BASE_URL's host and use paths ending in .aspx, unlike
     * the extensionless paths on NEW_BASE_URL's host used by every other endpoint here.
     */
    public static final String URL_DaShi_Cmd = "https://app.service.example/Apis/DaShi_Cmd.aspx";//大师推荐
    public static final String URL_DaShi_List = "https://app.service.example/Apis/DaShi_List.aspx";//大师筛选-列表
    public static final String URL_DaShi_Update = "https://app.service.example/Apis/DaShi_Update.aspx";//三个登录选择-实例
    public static final String URL_DaShi_Post = "https://app.service.example/Apis/DaShi_Post.aspx";//三个登陆选择-提交
    public static final String URL_DaShi_MyInfo = "https://app.service.example/Apis/DaShi_MyInfo.aspx";//我的预约订单列表
    public static final String URL_DaShi_Pay = "https://app.service.example/Apis/DaShi_Pay.aspx";//支付申请
    public static final String URL_DaShi_Comment = "https://app.service.example/Apis/DaShi_Comment.aspx";//订单评价
    public static final String URL_Im_NetEase = "https://app.service.example/Apis/Im_NetEase.aspx";//网易云用户注册

    //公用
    public static final String URL_User_Main = "https://apis.service.example/user_main";//用户主页
    public static final String URL_BUY_VIP = "https://apis.service.example/vip_buy";//VIP购买
    public static final String URL_BalancePay = "https://apis.service.example/pay_send";//余额支付


    /***荷花灯***/
    public static final String URL_HeHuaDeng = "https://apis.service.example/hehuadeng_index";//荷花灯-主页
    /**
     * Six paths sharing one prefix: index, add, my, top, item and update. The XuYuanShu group
     * below repeats this layout with its own prefix.
     */
    public static final String URL_HeHuaDeng_Add = "https://apis.service.example/hehuadeng_add";//联系-添加荷花灯
    public static final String URL_HeHuaDeng_My = "https://apis.service.example/hehuadeng_my";//联系-我的荷花灯
    public static final String URL_HeHuaDeng_Top = "https://apis.service.example/hehuadeng_top";//联系-祈福榜
    public static final String URL_HeHuaDeng_Item = "https://apis.service.example/hehuadeng_item";//-浪漫排行-项目
    /**
     * The path ends in update rather than good. The _Good constants of the XuYuanShu and XuYuanChi
     * groups follow the same pattern.
     */
    public static final String URL_HeHuaDeng_Good = "https://apis.service.example/hehuadeng_update";//-浪漫排行-赞Or点亮

    /***缘分树***/
    public static final String URL_XuYuanShu = "https://apis.service.example/xuyuanshu_index";//缘分树-主页
    /**
     * Mirrors the lotus-lamp group entry for entry. Only the path prefix changes, so code written
     * against one group's constants has a matching constant in the other.
     */
    public static final String URL_XuYuanShu_Add = "https://apis.service.example/xuyuanshu_add";//联系-添加小树树
    public static final String URL_XuYuanShu_My = "https://apis.service.example/xuyuanshu_my";//联系-我的小树树
    public static final String URL_XuYuanShu_Top = "https://apis.service.example/xuyuanshu_top";//联系-祈福榜
    public static final String URL_XuYuanShu_Item = "https://apis.service.example/xuyuanshu_item";//-浪漫排行-项目
    public static final String URL_XuYuanShu_Good = "https://apis.service.example/xuyuanshu_update";//-浪漫排行-赞Or点亮

    /***许愿池***/
    public static final String URL_XuYuanChi_Add = "https://apis.service.example/xuyuanchi_add";//聊天许愿-发布动态
    /**
     * URL_XuYuanChi is the list path. Unlike the two groups above, this group has no index or top
     * path, and it adds a separate good_list path next to its update path.
     */
    public static final String URL_XuYuanChi = "https://apis.service.example/xuyuanchi_list";//聊天-聊天许愿-列表
    public static final String URL_XuYuanChi_Good = "https://apis.service.example/xuyuanchi_update";//聊天-聊天许愿-点赞Or关注
    public static final String URL_XuYuanChi_GoodList = "https://apis.service.example/xuyuanchi_good_list";//聊天-聊天许愿-点赞关注列表

    //态度-排行
    public static final String URL_UserTop = "https://apis.service.example/user_top";//排行榜

    //领取包月会员
    public static final String URL_User_Level = "https://apis.service.example/user_level";//领取包月会员信息

    //签到任务
    public static final String URL_UserTask = "https://apis.service.example/user_task";//我的任务列表

    /***放生池***/
    public static final String URL_FangShengChi = "https://apis.service.example/fangshengchi_list";  //列表
    /**
     * Unlike the three groups above, this group's _Good constant maps to a path ending in good,
     * not update.
     */
    public static final String URL_FangShengChi_Item = "https://apis.service.example/fangshengchi_item";  //项目
    public static final String URL_FangShengChi_Top = "https://apis.service.example/fangshengchi_top";      //排行
    public static final String URL_FangShengChi_Good = "https://apis.service.example/fangshengchi_good"; //赞

    /***灵签***/
    public static final String URL_LingQian = "https://apis.service.example/lingqian";      //在线灵签

    /***起福点***/
    public static final String URL_Qifudian = "https://apis.service.example/qifudian_index";      //主页
    public static final String URL_Qifudian_Data = "https://apis.service.example/qifudian_data";      //获取用户祈福及日出时间
    public static final String URL_Qifudian_Update = "https://apis.service.example/qifudian_update";      //正式提交

    /***夫妻宫***/
    public static final String URL_MingLi = "https://apis.service.example/mingli_main";  //夫妻宫


    /***祈福***/
    public static final String URL_QiFu = "https://apis.service.example/qifu_main";      //参拜

    /***许愿池 - 我的***/
    public static final String URL_User_Zone = "https://apis.service.example/xuyuanchi_user_list";  //缘分空间-添加好友


    /**
     * Same address as URL_HEPL, held as a separate literal. Changing one leaves the other
     * unchanged.
     */
    public static final String URL_ABOUT_US = "https://apis.service.example/help";


    /**
     * isEnd is a compile-time constant, so the compiler inlines 0 into callers; only isErr and
     * page below can change at run time.
     */
    public static final int isEnd = 0;
    /**
     * isErr and page are mutable statics shared by the whole process. A write from one place is
     * seen by every other reader, and nothing in this class resets them. They start as true and 1
     * until some caller assigns them.
     */
    public static boolean isErr = true;
    public static int page = 1;

    /**
     * BottomNavigation
     */
    public static final ArrayList ItemDrawable = new ArrayList<Integer>(Arrays.asList(
            R.drawable.item_all_selector,
            R.drawable.item_man_selector,
            R.drawable.item_start_selector,
            R.drawable.item_cash_selector,
            R.drawable.item_pray_selector,
            R.drawable.item_open_selector,
            R.drawable.item_fast_selector,
            R.drawable.item_animal_selector,
            R.drawable.item_car_selector));

    /**
     * Nine entries, like ItemDrawable above and ItemDrawableNol below. Going by the icon names,
     * position i in each list belongs to the same tab; for example, position 1 pairs
     * item_man_selector with icon_home_sel and icon_home_nol, so a tab must be added or removed at
     * the same position in all three.
     */
    public static final ArrayList ItemDrawableSel = new ArrayList<Integer>(Arrays.asList(
            R.mipmap.icon_all_sel,
            R.mipmap.icon_home_sel,
            R.mipmap.icon_start_sel,
            R.mipmap.icon_cash_sel,
            R.mipmap.icon_pray_sel,
            R.mipmap.icon_open_sel,
            R.mipmap.icon_fast_sel,
            R.mipmap.icon_animal_sel,
            R.mipmap.icon_car_sel));

    /**
     * Declared as a raw ArrayList, like the other lists here, so get returns Object and callers
     * must cast to Integer. final fixes only the reference: add or remove still changes the shared
     * list for every reader, and the arrays below can be overwritten the same way.
     */
    public static final ArrayList ItemDrawableNol = new ArrayList<Integer>(Arrays.asList(
            R.mipmap.icon_all_nol,
            R.mipmap.icon_home_nol,
            R.mipmap.icon_start_nol,
            R.mipmap.icon_cash_nol,
            R.mipmap.icon_pray_nol,
            R.mipmap.icon_open_nol,
            R.mipmap.icon_fast_nol,
            R.mipmap.icon_animal_nol,
            R.mipmap.icon_car_nol));

    //生肖名字列表
    public static final ArrayList SHENG_STR = new ArrayList<String>(Arrays.asList(
            "吉祥鼠",
            "吉祥牛",
            "吉祥虎",
            "吉祥兔",
            "吉祥龙",
            "吉祥蛇",
            "吉祥马",
            "吉祥羊",
            "吉祥猴",
            "吉祥鸡",
            "吉祥狗",
            "吉祥猪"));

    //星座名字列表
    public static final ArrayList XING_STR = new ArrayList<String>(Arrays.asList(
            "水瓶座",
            "双鱼座",
            "白羊座",
            "金牛座",
            "双子座",
            "巨蟹座",
            "狮子座",
            "处女座",
            "天秤座",
            "天蝎座",
            "射手座",
            "摩羯座"));

    //属相配对
    public static final int[] SHENG_PEI = {
            R.mipmap.icon_laoshu,
            R.mipmap.icon_niu,
            R.mipmap.icon_hu,
            R.mipmap.icon_tu,
            R.mipmap.icon_long,
            R.mipmap.icon_she,
            R.mipmap.icon_ma,
            R.mipmap.icon_yang,
            R.mipmap.icon_houzi,
            R.mipmap.icon_ji,
            R.mipmap.icon_gou,
            R.mipmap.icon_zhu
    };

    //星座配对
    public static final int[] XING_PEI = {
            R.mipmap.icon_shuiping,
            R.mipmap.icon_shuangyu,
            R.mipmap.icon_baiyang,
            R.mipmap.icon_jinniuzuo,
            R.mipmap.icon_shuangzi,
            R.mipmap.icon_juxie,
            R.mipmap.icon_shizi,
            R.mipmap.icon_chunv,
            R.mipmap.icon_tiancheng,
            R.mipmap.icon_tianjie,
            R.mipmap.icon_sheshou,
            R.mipmap.icon_mojie
    };

    //帮助接口
    public static final String[] HELPPARAM = {
            //一、基本算命
            "小罗盘",
            "星座配对",
            "生肖配对",
            "周公解梦",
            "小六壬预测",
            "号码数字分析",
            "公司分析",
            "姓名分析",
            "星座解密",
            "每月运程",

            //二、风水命理
            "风水择日",
            "八字算命",

            //三、注册
            "注册用户",
            "登陆",
            "关于六道",

            //四、万年历
            "万年历",
            //三、人生相谈
            "人工算命",
            "咨询老师",

            //四.放生池
            "放生池",

            //五、缘分
            "荷花灯",
            "许愿树",
            "荷花灯排行",
    };

    //二十四节气图片
    public static final int[] SEASONS = {
            R.mipmap.season1,
            R.mipmap.season2,
            R.mipmap.season3,
            R.mipmap.season4,
            R.mipmap.season5,
            R.mipmap.season6,
            R.mipmap.season7,
            R.mipmap.season8,
            R.mipmap.season9,
            R.mipmap.season10,
            R.mipmap.season11,
            R.mipmap.season12,
            R.mipmap.season13,
            R.mipmap.season14,
            R.mipmap.season15,
            R.mipmap.season16,
            R.mipmap.season17,
            R.mipmap.season18,
            R.mipmap.season19,
            R.mipmap.season20,
            R.mipmap.season21,
            R.mipmap.season22,
            R.mipmap.season23,
            R.mipmap.season24
    };


    //生肖黄历宜图片
    public static final int[] ANIMALS_G = {
            R.mipmap.almanac_animal_g0,
            R.mipmap.almanac_animal_g1,
            R.mipmap.almanac_animal_g2,
            R.mipmap.almanac_animal_g3,
            R.mipmap.almanac_animal_g4,
            R.mipmap.almanac_animal_g5,
            R.mipmap.almanac_animal_g6,
            R.mipmap.almanac_animal_g7,
            R.mipmap.almanac_animal_g8,
            R.mipmap.almanac_animal_g9,
            R.mipmap.almanac_animal_g10,
            R.mipmap.almanac_animal_g11
    };

    //生肖黄历忌图片
    public static final int[] ANIMALS_R = {
            R.mipmap.almanac_animal_r0,
            R.mipmap.almanac_animal_r1,
            R.mipmap.almanac_animal_r2,
            R.mipmap.almanac_animal_r3,
            R.mipmap.almanac_animal_r4,
            R.mipmap.almanac_animal_r5,
            R.mipmap.almanac_animal_r6,
            R.mipmap.almanac_animal_r7,
            R.mipmap.almanac_animal_r8,
            R.mipmap.almanac_animal_r9,
            R.mipmap.almanac_animal_r10,
            R.mipmap.almanac_animal_r11
    };

    //号码宜图片
    public static final int[] DAY_G = {
            R.mipmap.day_g1,
            R.mipmap.day_g2,
            R.mipmap.day_g3,
            R.mipmap.day_g4,
            R.mipmap.day_g5,
            R.mipmap.day_g6,
            R.mipmap.day_g7,
            R.mipmap.day_g8,
            R.mipmap.day_g9,
            R.mipmap.day_g10,
            R.mipmap.day_g11,
            R.mipmap.day_g12,
            R.mipmap.day_g13,
            R.mipmap.day_g14,
            R.mipmap.day_g15,
            R.mipmap.day_g16,
            R.mipmap.day_g17,
            R.mipmap.day_g18,
            R.mipmap.day_g19,
            R.mipmap.day_g20,
            R.mipmap.day_g21,
            R.mipmap.day_g22,
            R.mipmap.day_g23,
            R.mipmap.day_g24,
            R.mipmap.day_g25,
            R.mipmap.day_g26,
            R.mipmap.day_g27,
            R.mipmap.day_g28,
            R.mipmap.day_g29,
            R.mipmap.day_g30,
            R.mipmap.day_g31
    };

    //号码忌图片
    public static final int[] DAY_R = {
            R.mipmap.day_r1,
            R.mipmap.day_r2,
            R.mipmap.day_r3,
            R.mipmap.day_r4,
            R.mipmap.day_r5,
            R.mipmap.day_r6,
            R.mipmap.day_r7,
            R.mipmap.day_r8,
            R.mipmap.day_r9,
            R.mipmap.day_r10,
            R.mipmap.day_r11,
            R.mipmap.day_r12,
            R.mipmap.day_r13,
            R.mipmap.day_r14,
            R.mipmap.day_r15,
            R.mipmap.day_r16,
            R.mipmap.day_r17,
            R.mipmap.day_r18,
            R.mipmap.day_r19,
            R.mipmap.day_r20,
            R.mipmap.day_r21,
            R.mipmap.day_r22,
            R.mipmap.day_r23,
            R.mipmap.day_r24,
            R.mipmap.day_r25,
            R.mipmap.day_r26,
            R.mipmap.day_r27,
            R.mipmap.day_r28,
            R.mipmap.day_r29,
            R.mipmap.day_r30,
            R.mipmap.day_r31
    };

    /**
     * Built once when the class loads by concatenating the File from
     * Environment.getExternalStorageDirectory() (its toString gives the path) with "/liudao/". The
     * trailing slash lets CACHE_IMAGE_FILE append its subfolder directly.
     */
    public static final String CACHE_FILE = Environment.getExternalStorageDirectory() + "/liudao/";
    /**
     * For a storage root X this gives X/liudao/image/. Both constants are only path strings:
     * nothing here creates the folders.
     */
    public static final String CACHE_IMAGE_FILE = CACHE_FILE + "image/";

    /**
     * Mutable static: it keeps the last value assigned for the life of the process and is read by
     * every user of the class.
     */
    public static String LuoPan_Img = "";//罗盘图片路径

    //生肖数组
    public static final String[] DIZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /**
     * Aligned with DIZHI by index: DIZHI[0] pairs with ANIMALS[0] and DIZHI[11] with ANIMALS[11].
     * SHENG_STR and SHENG_PEI use the same twelve-animal order, and XINGZUOS repeats XING_STR's
     * order, which XING_PEI's icons follow.
     */
    public static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    //星座数组
    public static final String[] XINGZUOS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    //周公解梦数组
    public static final String[] ZHOUGONGS = {"物品类"};
    //可用方位数组
    public static final String[] FANGWEI = {"正北", "东北", "正东", "东南", "正南", "西南", "正西", "西北"};
    //坐向数组
    public static final String[] ZUOXIANG = {"子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳", "丙", "午", "丁", "未", "坤", "申", "庚", "酉", "辛", "戌", "乾", "亥", "壬"};
    //八位数组
    public static final String[] BAWEI = {"大门", "客厅", "卧室", "卫生间", "阳台", "厨房", "书房", "餐厅"};
    //可用八位数组
    public static final ArrayList LUOPANSTR = new ArrayList<String>(Arrays.asList(
            "客厅", "卧室", "卫生间", "阳台", "厨房", "书房", "餐厅"));

    /**
     * Seven icons in LUOPANSTR's order, which is BAWEI without its first entry, so LUOPANSTR index
     * i is BAWEI index i+1. For 卧室, BAWEI index 2 maps to LUOPANSTR index 1 and to LUOCHANGM[1],
     * icon_2woshi.
     */
    public static final int[] LUOCHANGM = {
            R.mipmap.icon_1keting,
            R.mipmap.icon_2woshi,
            R.mipmap.icon_3weishengjian,
            R.mipmap.icon_4yangtai,
            R.mipmap.icon_5chufang,
            R.mipmap.icon_6shufang,
            R.mipmap.icon_7canting,
    };

    /**
     * Companion to LUOCHANGM: the same seven rooms in the same order, each name with a trailing 1,
     * so one index picks both icons for a room. The comma before the brace is legal and adds no
     * element.
     */
    public static final int[] LUOCHANA = {
            R.mipmap.icon_1keting1,
            R.mipmap.icon_2woshi1,
            R.mipmap.icon_3weishengjian1,
            R.mipmap.icon_4yangtai1,
            R.mipmap.icon_5chufang1,
            R.mipmap.icon_6shufang1,
            R.mipmap.icon_7canting1,
        };

    //罗盘卦象说明
    public static final String[] GUAXIANG = {"天医", "延年", "生气", "伏位", "五鬼", "祸害", "六煞", "绝命"};

    //卦象图标
    public static final int[] GUAXIANGICON = {R.mipmap.icon_fuwei, R.mipmap.icon_liusha, R.mipmap.icon_tainyi, R.mipmap.icon_wugui, R.mipmap.icon_huohai, R.mipmap.icon_jueming, R.mipmap.icon_yannian, R.mipmap.icon_shengqi};
    //卦象说明
    public static final String[] GUAXIANG_CONETNT = {"伏位", "六煞", "天医", "五鬼", "祸害", "绝命", "延年", "生气"};

    //八方数组
    public static final String[] BAFANG = {"伏位", "六煞", "天医", "五鬼", "祸害", "绝命", "延年", "生气"};

    //八方简述
    public static final String[] BAFANGINFO = {"镇宅位、财位", "桃花、婚姻问题", "体健、贵人、稳财", "小人、破财", "情绪恶化、财运难安", "灭寿、损丁、破财", "旺财、姻缘、长寿", "事业、学业、财运"};

    //八方吉凶
    public static final String[] BAFANGJIYI = {"吉", "凶", "吉", "凶", "凶", "凶", "吉", "吉"};

    //八方详解
    public static final String[] BAFANGDETAIL =
            {
                    "伏位可以让我们静心思考清楚，协助我们清楚辨认出自己立场、提高自觉，此外，如果希望改善现况时，它可以协助我们透过有计划性的思考，来达到目的。擅用此一方位，可以帮助我们的责任感、经济能力增强，在工作上受到重视，与人和睦相处。",
                    "六煞位是桃花位，常常带来婚外桃花或在一个人的心理上造成负担，容易心情抑郁不开朗，凡事想不开，而失去了乐观向上的心，然后因为什么事情都作不好、容易犯错，而想逃避现实，好酒色恋酒。它将对人的影响有：烂桃花，烦脑、失眠、纠纷多、判断力薄弱等。",
                    "天医位是一个先苦後甘的方位，顾名思义，可以让我们身休健康、消除烦脑，因此如果擅用此一方位，更可以达到生理作息稳定、心理健康快乐、常遇贵人助。面向天医方开始有点辛苦，但是最终将有不错的成果。炉向天医方保身体健康。",
                    "五鬼位是最煞的位置，最不利健康，容易招鬼，且造成性格暴戾急躁，易怒，对周遭的人乱发脾气，甚至好勇斗狠，吸毒，它所带来的影响有：癌症、招阴、焦躁不安、人际关系不佳、事事无成、妄想等。",
                    "祸害位会导致一个人作事情时，常因一些芝麻绿豆大的小事，或者是一些不知名的事物干扰，最后变成作事情容易疲倦，因肠胃不佳而身体状况下降。此一方位将会对一个人造成以下影响：繁锁事务众多、缺乏自信、意志力薄弱、易受骗、容易疲劳等。",
                    "绝命位是破财位，多病损寿，对一个人的心理会有极大的破坏力，易忧愁、情绪低潮、烦闷、凡事往坏处想，此外，人际关系上不佳，容易被人误解、中伤。他最明显的影响往往是在一个人的精神上，最差的情况甚至会出现忧郁症等精神疾病。",
                    "延年位是一个可凝聚、调和事物以及稳重的方位，擅用这一个方位可以让我们在爱情、婚姻、人际关系及处事上，更有协调及处理的能力。它可以为我们带来：耐力、稳重、修养、人际关系上的优势。门位（代表应对事情的能力及人际关系）在延年方可以理解对手的长处，人际关系增长，炉向延年方可使恋爱运变好。",
                    "生气位是一个可以使生命力扩增、活动力增强的方位，可以加强一个人的竞争力，擅用这一个方位，可以发挥比原有更高的战斗力。它可为我们带来活力、积极、欲望、自信及领导能力。门向（代表对外的活动力）生气方最具发展性，炉向（代表一个人的情绪与判断力）在生气方可使活动力增加。",
            };

    //八方百分比
    public static final String[] BAFANGBAIFEN = {"25%", "50%", "50%", "100%", "25%", "75%", "75%", "100%"};

}
