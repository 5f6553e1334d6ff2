// Stand-in for com.hippo.UnreadCount of the maker's own chat SDK, which is not rebuilt here.
package com.hippo;

public interface UnreadCount {
    void count(int count);

    void unreadAnnouncementsCount(int count);

    void unreadCountFor(int count);
}
