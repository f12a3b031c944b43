/*
 * Holds one lottery message as plain fields with getters and setters, plus a nested type for each
 * winner entry. The outer object carries creator details, identifiers, a numeric status, a type
 * string and a room id, and points to a list of LotteryWinnersBean items. Each winner entry adds a
 * local flag, isSelf, that is not among the keys in the sample payload. Nothing is computed or
 * checked: every setter stores its argument as given and every getter returns the stored field.
 */
package pelvador.com.vss.data;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 抽奖
 */
public class VssMessageLotteryData implements Serializable {

    /**
     * lottery_creator_avatar :
     * lottery_creator_id : 4qxja5mxmtdrq
     * lottery_creator_nickname :
     * lottery_id : 5pwlvr4xdlapj
     * lottery_number : 1
     * lottery_status : 3
     * lottery_type :
     * lottery_winners : [{"id":1,"lottery_id":"5pwlvr4xdlapj","lottery_idX":"5pwlvr4xdlapj","lottery_user_avatar":"","lottery_user_id":"4qxja5mxmtdrq","lottery_user_nickname":"","preset":"1"}]
     * type : start
     */

    private String lottery_creator_avatar;
    private String lottery_creator_id;
    private String lottery_creator_nickname;
    private String lottery_id;
    /**
     * Kept as a String although the sample value is 1, so callers must parse it themselves before
     * doing arithmetic with it.
     */
    private String lottery_number;
    /**
     * A primitive int, so it reads 0 until a status is set; the sample carries 3.
     */
    private int lottery_status;
    private String lottery_type;
    /**
     * Stays null until set, so callers should check it before iterating; with the sample payload
     * it holds one winner.
     */
    private List<LotteryWinnersBean> lottery_winners;
    private String type;
    /**
     * Not among the keys in the sample comment above, so it stays null unless set separately.
     */
    private String room_id;

    public String getLottery_creator_avatar() {
        return lottery_creator_avatar;
    }

    public String getLottery_creator_id() {
        return lottery_creator_id;
    }

    public String getLottery_creator_nickname() {
        return lottery_creator_nickname;
    }

    public String getLottery_id() {
        return lottery_id;
    }

    public String getLottery_number() {
        return lottery_number;
    }

    public int getLottery_status() {
        return lottery_status;
    }

    public String getLottery_type() {
        return lottery_type;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * this object.
     */
    public List<LotteryWinnersBean> getLottery_winners() {
        return lottery_winners;
    }

    public String getType() {
        return type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setLottery_creator_avatar(String lottery_creator_avatar) {
        this.lottery_creator_avatar = lottery_creator_avatar;
    }

    public void setLottery_creator_id(String lottery_creator_id) {
        this.lottery_creator_id = lottery_creator_id;
    }

    public void setLottery_creator_nickname(String lottery_creator_nickname) {
        this.lottery_creator_nickname = lottery_creator_nickname;
    }

    public void setLottery_id(String lottery_id) {
        this.lottery_id = lottery_id;
    }

    public void setLottery_number(String lottery_number) {
        this.lottery_number = lottery_number;
    }

    public void setLottery_status(int lottery_status) {
        this.lottery_status = lottery_status;
    }

    public void setLottery_type(String lottery_type) {
        this.lottery_type = lottery_type;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getLottery_winners.
     */
    public void setLottery_winners(List<LotteryWinnersBean> lottery_winners) {
        this.lottery_winners = lottery_winners;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * Static nested, so winner entries can be created and serialized without an outer lottery
     * object.
     */
    public static class LotteryWinnersBean implements Serializable{
        /**
         * id : 1
         * lottery_id : 5pwlvr4xdlapj
         * lottery_idX : 5pwlvr4xdlapj
         * lottery_user_avatar :
         * lottery_user_id : 4qxja5mxmtdrq
         * lottery_user_nickname :
         * preset : 1
         */

        private String id;
        private String lottery_id;
        /**
         * In the sample this holds the same value as lottery_id, but the code keeps the two fields
         * independent.
         */
        private String lottery_idX;
        private String lottery_user_avatar;
        private String lottery_user_id;
        private String lottery_user_nickname;
        private String preset;
//        是否是自己
        private boolean isSelf;

        public String getId() {
            return id;
        }

        public String getLottery_id() {
            return lottery_id;
        }

        public String getLottery_idX() {
            return lottery_idX;
        }

        public String getLottery_user_avatar() {
            return lottery_user_avatar;
        }

        public String getLottery_user_id() {
            return lottery_user_id;
        }

        public String getLottery_user_nickname() {
            return lottery_user_nickname;
        }

        public String getPreset() {
            return preset;
        }

        /**
         * False by default and only changed through setSelf, since the flag is not among the
         * sample payload keys.
         */
        public boolean isSelf() {
            return isSelf;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLottery_id(String lottery_id) {
            this.lottery_id = lottery_id;
        }

        public void setLottery_idX(String lottery_idX) {
            this.lottery_idX = lottery_idX;
        }

        public void setLottery_user_avatar(String lottery_user_avatar) {
            this.lottery_user_avatar = lottery_user_avatar;
        }

        public void setLottery_user_id(String lottery_user_id) {
            this.lottery_user_id = lottery_user_id;
        }

        public void setLottery_user_nickname(String lottery_user_nickname) {
            this.lottery_user_nickname = lottery_user_nickname;
        }

        public void setPreset(String preset) {
            this.preset = preset;
        }

        public void setSelf(boolean self) {
            isSelf = self;
        }
    }
}
