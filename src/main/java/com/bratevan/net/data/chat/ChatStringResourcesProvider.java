package com.bratevan.net.data.chat;

/**
 * String resource ids for the day titles of the chat.
 */
public interface ChatStringResourcesProvider {

    int getTodayStringRes();

    int getYesterdayStringRes();

    default int getTodayResId() {
        return getTodayStringRes();
    }

    default int getYesterdayResId() {
        return getYesterdayStringRes();
    }
}
