/*
 * Lists a task's lifecycle stages in order: pending, running and finished.
 */
package app.tasks;

public enum TaskState {
  PENDING,
  RUNNING,
  FINISHED,
}
