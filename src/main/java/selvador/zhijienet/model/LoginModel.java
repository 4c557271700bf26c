/*
 * Holds the outcome of a login call: a success flag, a message and several counters, extending
 * Entity so it can be passed wherever that base type is expected. The counters are kept as
 * strings, so a null from the source, as in the rewardNum sample, stays null rather than becoming
 * zero.
 */
package selvador.zhijienet.model;

import selvador.zhijienet.bean.Entity;

public class LoginModel extends Entity {

    /**
     * state : true
     * msg : OK
     * signNum : 4
     * rewardNum : null
     * addScoreNum : 1
     */

    private boolean state;
    private int isFirstLogin;   //是直接否经过极光登录过 1:否 2:是
    private String msg;
    private String signNum;     //签到次数
    private String rewardNum;   //奖励积分
    private String addScoreNum; //积分总数

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(String rewardNum) {
        this.rewardNum = rewardNum;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public String getAddScoreNum() {
        return addScoreNum;
    }

    public void setAddScoreNum(String addScoreNum) {
        this.addScoreNum = addScoreNum;
    }

    /**
     * Named isState rather than getState, following the bean convention for a boolean field called
     * state.
     */
    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Builds one line from state, msg and the three counter strings, with each unset text
        // value printing as null; isFirstLogin is not part of it.
        return "LoginModel{" +
                "state=" + state +
                ", msg='" + msg + '\'' +
                ", signNum='" + signNum + '\'' +
                ", rewardNum='" + rewardNum + '\'' +
                ", addScoreNum='" + addScoreNum + '\'' +
                '}';
    }
}
