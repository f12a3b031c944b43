/*
 * Small text badge that turns string codes into one of several looks, or hides itself for an empty
 * or unrecognised code. showTag reads tag codes "0" to "6". Codes "0" to "2" show a text label
 * whose colours depend on the auth flag. Codes "3" to "6" show only a left icon, with no padding,
 * no text and a transparent background. setAttentionStatus reads separate codes "0" to "3" for
 * follow and join states. Icon tags zero the padding and set a drawable, so every text path first
 * clears drawables and restores the padding that init cached.
 */
package com.telrobex.chat.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telrobex.chat.AppResources;

public class TagView extends AppCompatTextView {

    /**
     * Codes read by showTag; they are compared as strings with equals.
     */
    private final String typeShort = "0";
    private final String typeMiddle = "1";
    private final String typeHot = "2";
    private final String typeGrowth = "3";
    private final String typeGame = "4";
    private final String typeGold = "5";
    private final String typeWashGold = "6";

    /**
     * Codes read by setAttentionStatus; their values overlap the tag codes, but a separate method
     * reads them.
     */
    public static final String TYPE_UNATTENTION = "0";//未关注
    public static final String TYPE_ATTENTION = "1";//关注
    public static final String TYPE_JOIN = "2";//加入
    public static final String TYPE_CANCEL_JOIN = "3";//取消加入


    public TagView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Relies on setAttentionStatus having already cleared drawables and restored padding.
     */
    private void showAttention(){
        setVisibility(VISIBLE);
        setText(AppResources.ChatStrings.chatroom_stock_attention);
        setTextColor(getResources().getColor(AppResources.ColorRes2.chatroom_text_tag_attention));
        setBackground(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_bg_tag_attention));
    }

    private void showUnAttention(){
        setVisibility(VISIBLE);
        setText(AppResources.ChatStrings.chatroom_stock_unAttention);
        setTextColor(getResources().getColor(AppResources.ColorRes2.chatroom_text_tag_cancel_attention));
        setBackground(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_bg_tag_cancel_attention));

    }

    private void showCancelJoin(){
        setVisibility(VISIBLE);
        setText(AppResources.ChatStrings.chatroom_cancel_stock_join);
        setTextColor(getResources().getColor(AppResources.ColorRes2.chatroom_text_red));
        setBackground(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_bg_tag_red));
    }

    private void showJoin(){
        setVisibility(VISIBLE);
        setText(AppResources.ChatStrings.chatroom_stock_join);
        setTextColor(getResources().getColor(AppResources.ColorRes2.chatroom_text_red));
        setBackground(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_bg_tag_red));
    }


    /**
     * Cached by init so the text paths can restore padding after an icon tag has set it to zero.
     */
    private int paddingHorizontal;
    private int paddingVertical;

    public TagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converted to whole pixels, so padding is an int offset.
        paddingHorizontal = getResources().getDimensionPixelOffset(AppResources.ChatDimens.space_small);
        paddingVertical = getResources().getDimensionPixelOffset(AppResources.ChatDimens.space_nano);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The view starts hidden until a valid code is applied.
        setVisibility(GONE);
    }

    /**
     * Both branches show the same label; only the colours differ, and auth false falls back to the
     * grey cancel-attention style.
     */
    private void showShort(boolean auth) {
        setVisibility(View.VISIBLE);
        // Removes any icon left by an earlier icon tag on this same view.
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        setText(AppResources.ChatStrings.chatroom_stock_short);
        if (auth) {
            setTextColor(getResources().getColor(AppResources.ColorRes2.chatroom_text_tag_short));
            setBackground(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_bg_tag_short));
        } else {
            applyCancelAttentionStyle();
        }
    }

    private void showMiddle(boolean auth) {
        setVisibility(View.VISIBLE);
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        setText(AppResources.ChatStrings.chatroom_stock_middle);
        if (auth) {
            setTextColor(getResources().getColor(AppResources.ColorRes2.chatroom_text_tag_mid));
            setBackground(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_bg_tag_mid));
        } else {
            applyCancelAttentionStyle();
        }
    }

    private void showHot(boolean auth) {
        setVisibility(View.VISIBLE);

        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        setText(AppResources.ChatStrings.chatroom_stock_hot);
        if (auth){
            setTextColor(getResources().getColor(AppResources.ColorRes2.chatroom_text_tag_long));
            setBackground(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_bg_tag_long));
        }else {
            applyCancelAttentionStyle();
        }
    }

    /**
     * The auth argument is ignored: icon tags look the same for authorised and unauthorised
     * callers.
     */
    private void showGrowthSign(boolean auth){
        setVisibility(View.VISIBLE);
        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_ic_stock_sign_growth), null, null, null);

        // Zero padding and empty text leave the icon as the only visible content.
        setPadding(0, 0, 0, 0);
        setText("");
        // Replaces any badge background left from a text tag.
        setBackgroundColor(getResources().getColor(AppResources.ColorRes2.transparent));
    }

    private void showGameSign(boolean auth){
        setVisibility(View.VISIBLE);
        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_ic_stock_sign_game), null, null, null);

        setPadding(0, 0, 0, 0);
        setText("");
        setBackgroundColor(getResources().getColor(AppResources.ColorRes2.transparent));
    }


    private void showGoldSign(boolean auth){
        setVisibility(View.VISIBLE);
        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_ic_stock_sign_gold), null, null, null);

        setPadding(0, 0, 0, 0);
        setText("");
        setBackgroundColor(getResources().getColor(AppResources.ColorRes2.transparent));
    }

    private void showWashGoldSign(boolean auth){
        setVisibility(View.VISIBLE);
        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_ic_stock_sign_wash_gold), null, null, null);

        setPadding(0, 0, 0, 0);
        setText("");
        setBackgroundColor(getResources().getColor(AppResources.ColorRes2.transparent));
    }


    /**
     * 取消关注样式
     */
    private void applyCancelAttentionStyle() {
        setTextColor(getResources().getColor(AppResources.ColorRes2.chatroom_text_tag_cancel_attention));
        setBackground(getResources().getDrawable(AppResources.ChatFunctionIds.chatroom_bg_tag_cancel_attention));
    }


    public void setAttentionStatus(String type) {

        // Done before the empty check, so even a hidden view is left without an icon and with
        // normal padding.
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        // Null or empty hides the view.
        if (TextUtils.isEmpty(type)) {
            setVisibility(GONE);
            return;
        }

        if (type.equals(TYPE_ATTENTION)) {

            showAttention();

        } else if (type.equals(TYPE_JOIN)) {
            showJoin();
        } else if (type.equals(TYPE_CANCEL_JOIN)) {

            showCancelJoin();
        }else if (type.equals(TYPE_UNATTENTION)){

            showUnAttention();
        }else {
            // Any other code, such as "4", hides the view.
            setVisibility(GONE);
        }

    }


    /**
     * An overload of View.setTag(Object): a call with an argument of static type String comes here
     * and renders a badge with auth true, while an argument typed Object still goes to
     * View.setTag.
     */
    public void setTag(String tag) {
        showTag(true, tag);
    }

    /**
     * Only the exact string "0" means unauthorised; null, "" or "1" all pass auth true.
     */
    public void setTagWithAuth(String auth, String tag) {
        showTag(!"0".equals(auth), tag);
    }

    public void showTag(boolean auth, String tag) {


        // Null or empty hides the view.
        if (TextUtils.isEmpty(tag)) {
            setVisibility(GONE);
            return;
        }

        if (typeShort.equals(tag)) {
            showShort(auth);
        } else if (typeMiddle.equals(tag)) {
            showMiddle(auth);
        } else if (typeHot.equals(tag)) {
            showHot(auth);
        }else if (typeGrowth.equals(tag)){
            showGrowthSign(auth);
        }else if (typeGame.equals(tag)){
            showGameSign(auth);
        }else if (typeGold.equals(tag)){
            showGoldSign(auth);
        }else if (typeWashGold.equals(tag)){
            showWashGoldSign(auth);
        }else {
            // Codes outside "0" to "6" hide the view.
            setVisibility(GONE);
        }

    }
}
