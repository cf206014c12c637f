/*
 * Plain stand-in for Zendesk's Chat SDK entry (zendesk.chat.Chat), whose chats run on Zendesk's servers.
 * init only records the account; the stand-in chat is always offline (no agent available), see MessagingActivity.
 */
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private String mAccountKey;

    public void init(Context context, String accountKey) {
        this.mAccountKey = accountKey;
    }

    /**
     * The account key given to init, or null before init.
     */
    public String getAccountKey() {
        return mAccountKey;
    }
}
