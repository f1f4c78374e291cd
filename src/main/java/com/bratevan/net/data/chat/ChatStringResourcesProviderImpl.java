/*
 * Supplies the string resource ids for the "today" and "yesterday" chat labels, returning ids
 * rather than resolved text.
 */
package com.bratevan.net.data.chat;

import com.bratevan.net.ContextHolder;

import date123.me.dating.app.R;

public class ChatStringResourcesProviderImpl implements ChatStringResourcesProvider {

    private ContextHolder contextHolder;

    public ChatStringResourcesProviderImpl(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public int getTodayStringRes() {
        return R.string.today;
    }

    @Override
    public int getYesterdayStringRes() {
        return R.string.yesterday;
    }
}
