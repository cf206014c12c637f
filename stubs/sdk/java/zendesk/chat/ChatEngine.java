/*
 * Plain stand-in for Zendesk's ChatEngine (zendesk.chat), the engine that connects the messaging screen to
 * Zendesk's chat servers. The stand-in engine is never online.
 */
package zendesk.chat;

public class ChatEngine {

    private ChatEngine() {
    }

    public static ChatEngine engine() {
        return new ChatEngine();
    }

    public boolean isOnline() {
        return false;
    }
}
