/*
 * Event object that carries an int code and an optional message; the constants name the codes that
 * senders and subscribers agree on. Nothing ties a code to its constant but the int value, so two
 * constants sharing a value could not be told apart.
 */
package selvador.zhijienet.bean;

/**
 * 通过订阅者标签
 */

public class MessageEvent {
    //专家问答免费偷看显示收藏状态
    public static final int ANSWER_QUESTION_NO_COLLECT = 0;//没点赞
    public static final int ANSWER_QUESTION_ALREADY_COLLECT = 1;//已经点赞
    public static final int ANSWER_QUESTION_CANCEL_COLLECT = 2;//取消点赞
    public static final int FIRST_ANSWER_QUESTION_ISCOLLECTED = 3;//首次拿到点赞状态

    public static final int ADD_TARGET = 4;//添加人（知多少主页）

    public static final int DELETE_TARGET = 5;//删除人（知多少主页）

    /**
     * Values run from 0 to 7 and then resume at 10; no constant here uses 8 or 9.
     */
    public static final int ORDER_CREATE_SUCCESS = 6;//找工作下单成功

    public static final int CANCEL_OREDER = 7;//取消订单成功，刷新我的订单

    public static final int REFRESH_ZHANDUIXIANGQING = 10;//刷新切磋详情数据

    public static final int CREATEZHANDUI_REFRESHDAATA = 11;//创建切磋成功刷新数据

    public static final int EXITZHANDUI_REFRESHDAATA = 12;//退出切磋刷新数据

    public static final int UPDATE_ZHANDUI_REFRESH_DATA = 13;//更新切磋详情刷新数据

    public static final int CREATE_SAISHI_REFRESH_DATA = 14;//创建赛事刷新数据

    public static final int UPDATE_MEMBER_REFRESH_DATA = 15;//设置成员数量刷新数据

    public static final int GONGBU_RESULT_REFRESH_DATA = 16;//公布成绩刷新数据

    public static final int DELETE_ZHANDUI_REFRESH_DATA = 17;//删除切磋刷新数据

    public static final int BIFENTIANBAO_REFRESH_DATA = 18;//比分填报刷新数据

    public static final int UPDATE_SAISHI_REFRESH_DATA = 19;//更新赛事刷新数据

    public static final int SAICHENGSHEZHI_REFRESH_DATA = 20;//赛程设置刷新数据

    public static final int REFRESH_SAISHIIXIANGQING = 21;//刷新赛事详情数据

    public static final int JPUSHJUMPTOMATBACTIVITY = 22;//推送刷新数据

    public static final int RELOGIN = 23;//在其他设备登录

    public static final int SHOWROOT = 24;//显示底部导航栏

    public static final int HIDEROOT = 25;//隐藏底部导航栏


    public static final int DATIWANCHENG_FALG = 26;//表明已答题完成，可以请求刷新数据了

    public static final int REFRESH_CALLBACK = 27;//下拉刷新image清除事件

    public static final int LOADMORE_CALLBACK = 28;//加载更多footerview

    public static final int LOADMORE_FINISH_CALLBACK = 29;//加载完成loadmore隐藏事件

    public static final int REFRESH_DATA_CALLBACK = 30;//刷新动画结束

    public static final int LOADMORE_DATA_CALLBACK = 31;//加载动画结束
    public static final int REGIST_SUCCESS_CALLBACK = 32;//注册成功动画结束
    public static final int UPDATE_TIWEN_REFRESH_DATA = 33;//更新提问刷新数据
    /**
     * Codes 34 and 38 to 41 carry no label here; their names are all that describes them.
     */
    public static final int UPDATE_DATI_REFRESH_DATA = 34;
    public static final int UPDATE_RESUME_REFRESH_DATA = 35;//更新简历刷新数据
    public static final int UPDATE_PARSE_REFRESH_DATA = 36;//更新解析刷新数据
    public static final int COMMENT_REFRESH_DATA = 37;//论文评论刷新
    public static final int SHARE_REFRESH_DATA = 38;
    public static final int UPDATE_PARSE_REFRESH_PAGE = 39;
    public static final int UPDATE_COLLECT_REFRESH_PAGE = 40;
    public static final int OPERATE_MEETING_REFRESH_PAGE = 41;
    /**
     * Null when the one-argument constructor is used.
     */
    public String msg;//携带的消息
    /**
     * Public and also exposed by a getter and setter, so it can be changed after the event is
     * created.
     */
    public int code;//携带的code

    public int getCode() {
        return code;
    }

    /**
     * Lets one event object be given a different code after construction.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Leaves msg unset, so reading msg from such an event yields null.
     */
    public MessageEvent(int code) {
        this.code = code;
    }




    /**
     * Takes the code first and the message second, the reverse of the field order above.
     */
    public MessageEvent(int code,String msg) {
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
