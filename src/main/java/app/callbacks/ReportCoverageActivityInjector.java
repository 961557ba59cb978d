package app.callbacks;

/**
 * Implemented by the activity component; the report coverage screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface ReportCoverageActivityInjector {
}
