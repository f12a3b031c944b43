/*
 * Holds a set of attribute values, nearly all as strings, plus a nested stream definition and
 * layout. Every member is a plain getter or setter with no defaults or checks, so an absent value
 * simply stays null. StreamBean is an inner, non-static class: each instance is tied to an
 * enclosing ResponseAttributes, and code outside must create one as attributes.new StreamBean().
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class ResponseAttributes implements Serializable {

    /**
     * Flags such as all_banned and the is_ fields are strings, not booleans, so comparisons must
     * match the exact text a caller or deserializer stored.
     */
    private String all_banned;
    private String doc_permission;
    private String is_board;
    private String is_desktop;
    private String is_doc;
    private String is_handsup;
    private String is_invitecard;
    private String is_qa;
    private String main_screen;
    private String rebroadcast;
    private String rebroadcast_channel_id;
    /**
     * A single string, not a list; any splitting into several entries is left to the reader.
     */
    private String speaker_list;
    private String start_type;
    /**
     * Stays null until setStream is called; reading its definition or layout without a null check
     * throws a NullPointerException.
     */
    private StreamBean stream;

    public String getAll_banned() {
        return all_banned;
    }

    public String getDoc_permission() {
        return doc_permission;
    }

    public String getIs_board() {
        return is_board;
    }

    public String getIs_desktop() {
        return is_desktop;
    }

    public String getIs_doc() {
        return is_doc;
    }

    public String getIs_handsup() {
        return is_handsup;
    }

    public String getIs_invitecard() {
        return is_invitecard;
    }

    public String getIs_qa() {
        return is_qa;
    }

    public String getMain_screen() {
        return main_screen;
    }

    public String getRebroadcast() {
        return rebroadcast;
    }

    public String getRebroadcast_channel_id() {
        return rebroadcast_channel_id;
    }

    public String getSpeaker_list() {
        return speaker_list;
    }

    public String getStart_type() {
        return start_type;
    }

    public StreamBean getStream() {
        return stream;
    }

    public void setAll_banned(String all_banned) {
        this.all_banned = all_banned;
    }

    public void setDoc_permission(String doc_permission) {
        this.doc_permission = doc_permission;
    }

    public void setIs_board(String is_board) {
        this.is_board = is_board;
    }

    public void setIs_desktop(String is_desktop) {
        this.is_desktop = is_desktop;
    }

    public void setIs_doc(String is_doc) {
        this.is_doc = is_doc;
    }

    public void setIs_handsup(String is_handsup) {
        this.is_handsup = is_handsup;
    }

    public void setIs_invitecard(String is_invitecard) {
        this.is_invitecard = is_invitecard;
    }

    public void setIs_qa(String is_qa) {
        this.is_qa = is_qa;
    }

    public void setMain_screen(String main_screen) {
        this.main_screen = main_screen;
    }

    public void setRebroadcast(String rebroadcast) {
        this.rebroadcast = rebroadcast;
    }

    public void setRebroadcast_channel_id(String rebroadcast_channel_id) {
        this.rebroadcast_channel_id = rebroadcast_channel_id;
    }

    public void setSpeaker_list(String speaker_list) {
        this.speaker_list = speaker_list;
    }

    public void setStart_type(String start_type) {
        this.start_type = start_type;
    }

    public void setStream(StreamBean stream) {
        this.stream = stream;
    }

    /**
     * Because it is an inner class, Java serialization of a StreamBean also writes its hidden
     * reference to the enclosing ResponseAttributes, which is itself serializable.
     */
    public class StreamBean implements Serializable {

        private String definition;
        private String layout;

        public String getDefinition() {
            return definition;
        }

        public String getLayout() {
            return layout;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }
    }
}
