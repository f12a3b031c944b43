/*
 * Holds one survey's header data: two int ids, a title, a description and two digit strings named
 * create_at and updated_at. Beyond getters and setters, it pins a serialVersionUID and prints all
 * six fields through toString.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

/**
 * Describe:  问卷调查
 */
public class VssMessageSurveyData implements Serializable {

    /**
     * Fixed so that Java serialization treats stored forms of this class as compatible while the
     * value stays the same; changing it makes earlier serialized forms fail to read back.
     */
    private static final long serialVersionUID = -6758337394907739741L;

    /**
     * question_id : 21
     * title : 你怎么看待VHALL脑洞大开
     * description :
     * q_id : 120
     * create_at : 1541556211
     * updated_at : 1548648566
     */

    private int question_id;
    private String title;
    private String description;
    private int q_id;
    private String create_at;
    private String updated_at;

    public String getCreate_at() {
        return create_at;
    }

    public String getDescription() {
        return description;
    }

    public int getQ_id() {
        return q_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQ_id(int q_id) {
        this.q_id = q_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so a null title prints as
        // title='null', giving for example question_id=21, title='null'.
        return "VssMessageSurveyData{" +
                "question_id=" + question_id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", q_id=" + q_id +
                ", create_at='" + create_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }

    /**
     * Static accessor for the serialization constant; it returns the same value whatever instance
     * exists.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
