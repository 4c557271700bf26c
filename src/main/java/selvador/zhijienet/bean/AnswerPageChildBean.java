package selvador.zhijienet.bean;

/**
 * One answer option (A–D) of a question page: its number, text and the question uuid.
 */
public class AnswerPageChildBean {
    private int id;
    private String title;
    private String uuid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
