// Stand-in for com.hippo.HippoConfig of the maker's own chat SDK, which is not rebuilt here: no chat, no unread messages.
package com.hippo;

import android.app.Activity;

public class HippoConfig {
    private static final HippoConfig instance = new HippoConfig();

    public static HippoConfig getInstance() {
        return instance;
    }

    public void setCallbackListener(UnreadCount listener) {
        listener.count(0);
    }

    public void showConversations(Activity activity, String title) {
    }
}
