/*
 * Holds a list of entries, each pairing a person identifier with a message text. Both classes are
 * plain holders with no logic, and the list stays null until setNoQuesUser is called.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Description:聊天室暂无好友实体
 */

public class NoQuesUserEntity {
    private List<NoQuesUserBean> noQuesUser;

    public List<NoQuesUserBean> getNoQuesUser() {
        return noQuesUser;
    }

    public void setNoQuesUser(List<NoQuesUserBean> noQuesUser) {
        this.noQuesUser = noQuesUser;
    }

    public static class NoQuesUserBean {
        /**
         * perUUID : 44d187e4-1528-4637-86b8-cc18d8cda201
         * quesContent : 您有一个名片即将过期，请及时联系提醒对方续期，以免错失好友！您可以按长度发起聊天或向对方发送一个名片。
         */

        private String perUUID;
        /**
         * Free text kept as received; no length limit or trimming applies here.
         */
        private String quesContent;

        public String getPerUUID() {
            return perUUID;
        }

        public void setPerUUID(String perUUID) {
            this.perUUID = perUUID;
        }

        public String getQuesContent() {
            return quesContent;
        }

        public void setQuesContent(String quesContent) {
            this.quesContent = quesContent;
        }
    }
}
