/*
 * Plain stand-in for Zendesk's ChatConfiguration (zendesk.chat), the settings of a chat run on Zendesk's servers.
 * The stand-in chat (always offline) has no setting to configure.
 */
package zendesk.chat;

public class ChatConfiguration {

    private ChatConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        Builder() {
        }

        public ChatConfiguration build() {
            return new ChatConfiguration();
        }
    }
}
