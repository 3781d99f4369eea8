package app.tasks;

/** Hands a finished task to its service, on the service's worker thread. */
public final class TaskResultRunnable implements Runnable {
    public final ServiceTask task;

    public TaskResultRunnable(ServiceTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.service.onTaskFinished(task);
    }
}
