package app.ui.handlers;

/**
 * Implemented by the activity component; the social media screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface SocialMediaInjector {
}
