/*
 * Base class for work started from recognized text. Each task gets a random UUID id, keeps the
 * service it reports to, and owns a coroutine scope on the IO dispatcher in which subclasses
 * launch their work. sendResult hands completion back by posting a TaskResultRunnable through the
 * service's runOnWorker.
 */
package app.tasks;


import com.google.mlkit.vision.text.Text;

import io.github.fensalio.talsanex.app.A11yService;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class ServiceTask {

  public final String id;
  public final A11yService service;
  public final CoroutineScope lock;

  public TaskListener listener;

  /** The text received so far; the service observes it. */
  public final TaskProgress progress = new TaskProgress();

  public ServiceTask(final A11yService service) {
    this.service = service;

    final String id = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
    this.id = id;

    // Each task builds its own scope, so coroutines launched for one task are not tied to those of
    // any other task.
    lock = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
  }

  public abstract void execute(final Text result);

  /**
   * This static helper lets code that holds only the task report completion; it wraps the task in
   * a runnable and leaves scheduling to runOnWorker.
   */
  public static void sendResult(final ServiceTask task) {
    final TaskResultRunnable runnable = new TaskResultRunnable(task);
    task.service.runOnWorker(runnable);
  }
}
