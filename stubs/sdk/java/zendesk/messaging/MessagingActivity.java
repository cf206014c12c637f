/*
 * Plain stand-in for Zendesk's MessagingActivity (zendesk.messaging), the chat screen talking to Zendesk's
 * servers. The stand-in has no chat screen: as no engine is ever online (chat offline, no agent available),
 * show() only tells the user so with a toast.
 */
package zendesk.messaging;

import android.content.Context;
import android.widget.Toast;

import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;

public class MessagingActivity {

    private MessagingActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private ChatEngine[] mEngines = new ChatEngine[0];
        private String mBotLabel;

        Builder() {
        }

        public Builder withEngines(ChatEngine... engines) {
            this.mEngines = engines == null ? new ChatEngine[0] : engines;
            return this;
        }

        public Builder withBotLabelString(String botLabel) {
            this.mBotLabel = botLabel;
            return this;
        }

        public void show(Context context, ChatConfiguration... configurations) {
            boolean online = false;
            if (Chat.INSTANCE.getAccountKey() != null) {
                for (ChatEngine engine : mEngines) {
                    online |= engine.isOnline();
                }
            }
            if (!online) {
                String prefix = mBotLabel == null ? "" : mBotLabel + ": ";
                Toast.makeText(context, prefix + "chat is offline, no agent is available.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
