package com.mivalio.appdata;

/**
 * Interface fields are implicitly public static final, and these compile-time constants are copied
 * into each class that reads them. Each value is a six-digit "#RRGGBB" hex string with no alpha
 * part. The HIPPO_ and FUGU_ sets list the same slots in the same order.
 */
public interface HippoColorConfigStrings {
    String HIPPO_THEME_COLOR_PRIMARY = "#4695F6";
    String HIPPO_THEME_COLOR_SECONDARY = "#4695F6";
    /**
     * Toolbar text in this set is white over this blue bar, so keep HIPPO_ACTION_BAR_TEXT readable
     * against any new value.
     */
    String HIPPO_ACTION_BAR_BG = "#4695F6";

    /* toolbar text label color */
    String HIPPO_ACTION_BAR_TEXT = "#ffffff";

    /* default BG color for from message */
    String HIPPO_BG_MESSAGE_FROM = "#4695F6";

    /* default BG color for your message */
    String HIPPO_BG_MESSAGE_YOU = "#ffffff";

    String HIPPO_TEXT_COLOR_PRIMARY = "#000000";
    String HIPPO_MESSAGE_READ = "#4695F6";
    String HIPPO_BORDER_COLOR = "#c7c7c7";

    /* hint text label color */
    String HIPPO_TYPE_MESSAGE_HINT = "#c7c7c7";

    /* typing text label color */
    String HIPPO_TYPE_MESSAGE_TEXT = "#2c2333";

    /* default bg for type message box */
    String HIPPO_TYPE_MESSAGE_BG = "#ffffff";

    /* date txt label color */
    String HIPPO_CHAT_DATE_TEXT = "#7c7c7c";
    String HIPPO_CHANNEL_DATE_TEXT = "#c7c7c7";

    /* sets chat  bg color */
    String HIPPO_CHAT_BG = "#ffffff";

    String HIPPO_CHANNEL_BG = "#ffffff";

    /* txt label color for from message*/
    String HIPPO_PRIMARY_TEXT_MSG_FROM = "#ffffff";
    String HIPPO_SECONDARY_TEXT_MSG_FROM = "#ffffff";

    /* txt label color for your message*/
    String HIPPO_PRIMARY_TEXT_MSG_YOU = "#000000";
    String HIPPO_SECONDARY_TEXT_MSG_YOU = "#8e8e8e";

    /**
     * This is the same color as the HIPPO_ theme value. Only the case of the hex letters differs,
     * and that does not change the color.
     */
    String FUGU_THEME_COLOR_PRIMARY = "#4695f6";
    String FUGU_THEME_COLOR_SECONDARY = "#4695f6";
    /**
     * Unlike the HIPPO_ set, this bar is white, so its toolbar text below is black.
     */
    String FUGU_ACTION_BAR_BG = "#ffffff";

    /* toolbar text label color */
    String FUGU_ACTION_BAR_TEXT = "#000000";

    /* default BG color for from message */
    String FUGU_BG_MESSAGE_FROM = "#f5f5f5";

    /* default BG color for your message */
    String FUGU_BG_MESSAGE_YOU = "#ffffff";

    String FUGU_TEXT_COLOR_PRIMARY = "#000000";
    String FUGU_MESSAGE_READ = "#4695f6";
    String FUGU_BORDER_COLOR = "#c7c7c7";

    /* hint text label color */
    String FUGU_TYPE_MESSAGE_HINT = "#c7c7c7";

    /* typing text label color */
    String FUGU_TYPE_MESSAGE_TEXT = "#2c2333";

    /* default bg for type message box */
    String FUGU_TYPE_MESSAGE_BG = "#ffffff";

    /* date txt label color */
    String FUGU_CHAT_DATE_TEXT = "#7c7c7c";
    String FUGU_CHANNEL_DATE_TEXT = "#c7c7c7";

    /* sets chat  bg color */
    String FUGU_CHAT_BG = "#ffffff";
    String FUGU_CHANNEL_BG = "#ffffff";

    /* txt label color for from message*/
    String FUGU_PRIMARY_TEXT_MSG_FROM = "#000000";
    String FUGU_SECONDARY_TEXT_MSG_FROM = "#8e8e8e";

    /* txt label color for your message*/
    String FUGU_PRIMARY_TEXT_MSG_YOU = "#000000";
    String FUGU_SECONDARY_TEXT_MSG_YOU = "#8e8e8e";
}
