/*
 * Holds the interview invitations in a reply, each a flat bean of getters and setters with no
 * logic. Identifiers and names are strings, while salary, eduRequire and inviteStatus are plain
 * ints, so any of those never set reads as 0.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Interview invitations the user received.
 */
public class QueryInterviewInviteModel {
    /**
     * Null until setInvites or deserialization fills it, so callers iterating it must handle null.
     */
    private List<InvitesBean> invites;

    public List<InvitesBean> getInvites() {
        return invites;
    }

    public void setInvites(List<InvitesBean> invites) {
        this.invites = invites;
    }

    /**
     * Mutable bean; setters store what they are given with no checks, so null strings pass through
     * unchanged.
     */
    public static class InvitesBean {
        private String uuid;
        private String postUUID;
        private String type;
        private String postName;
        private String name;
        private String cpyPic;
        /**
         * Salary and education arrive as int codes; this bean turns none of them into text.
         */
        private int salary;
        private int eduRequire;
        private String hostCity;
        /**
         * msTime is kept as a string, so no date parsing happens here.
         */
        private String msTime;
        /**
         * Reads 0 when never set, the same as an explicit status of 0.
         */
        private int inviteStatus;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getPostUUID() {
            return postUUID;
        }

        public void setPostUUID(String postUUID) {
            this.postUUID = postUUID;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCpyPic() {
            return cpyPic;
        }

        public void setCpyPic(String cpyPic) {
            this.cpyPic = cpyPic;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public int getEduRequire() {
            return eduRequire;
        }

        public void setEduRequire(int eduRequire) {
            this.eduRequire = eduRequire;
        }

        public String getHostCity() {
            return hostCity;
        }

        public void setHostCity(String hostCity) {
            this.hostCity = hostCity;
        }

        public String getMsTime() {
            return msTime;
        }

        public void setMsTime(String msTime) {
            this.msTime = msTime;
        }

        public int getInviteStatus() {
            return inviteStatus;
        }

        public void setInviteStatus(int inviteStatus) {
            this.inviteStatus = inviteStatus;
        }
    }
}
