package app.service;

/** Posted on the event bus when premium has been unlocked. */
public final class LauncherEvent {
    @Override
    public String toString() {
        // Carries no fields, so every instance prints the same.
        return "LauncherEvent()";
    }
}
