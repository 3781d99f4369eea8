package app.tasks;

import kotlin.jvm.functions.Function1;

/**
 * The text a task has received so far. Each update carries the whole text, not the latest piece;
 * the observer (the service) is called on the updating thread.
 */
public final class TaskProgress {
    public volatile String text = "";
    public volatile Function1<? super String, ?> observer;

    public void update(String text) {
        this.text = text;
        Function1<? super String, ?> observer = this.observer;
        if (observer != null) {
            observer.invoke(text);
        }
    }
}
