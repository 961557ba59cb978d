package app.chat;

/**
 * Implemented by the activity component; the live chat screen's base casts generatedComponent() to
 * this. The screen has no injected members.
 */
public interface LiveChatInjector {
}
