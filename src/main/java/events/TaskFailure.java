package events;

/**
 * Failure of a service task, dispatched through the task's listener. code 12: the Gemini request
 * failed (first = the Throwable, second = the task); code 13: nothing to translate or text
 * recognition is off (first = the task, second = an empty list).
 */
public final class TaskFailure {
    public final Object first;
    public final int code;
    public final Object second;

    public TaskFailure(Object first, int code, Object second) {
        this.first = first;
        this.code = code;
        this.second = second;
    }

    /** The failure's cause, or null for code 13. */
    public Throwable getError() {
        return first instanceof Throwable ? (Throwable) first : null;
    }

    @Override
    public String toString() {
        return "TaskFailure(code=" + code + ", first=" + first + ", second=" + second + ")";
    }
}
