package app.tasks;

/** Receives what a service task reports besides its progress, such as an events.TaskFailure. */
public interface TaskListener {
    void dispatch(Object event);
}
