package app.tasks;

import H.n_2;

import com.google.mlkit.vision.text.Text;

import io.github.fensalio.talsanex.app.A11yService;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import y4.i;

/**
 * Base for work on one OCR result. The random UUID id tells tasks apart in the logs.
 */
public abstract class ServiceTask {

  public final String id;
  public final A11yService service;
  public final a5.e_2 lock;

  public i listener;

  public ServiceTask(final A11yService service) {
    this.service = service;

    final String id = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
    this.id = id;

    lock = new a5.e_2();
  }

  public abstract void execute(final Text result);

  /**
   * The result is sent from the service's worker, not from the caller's thread.
   */
  public static void sendResult(final ServiceTask task) {
    final n_2 runnable = new n_2(null, 12, task);
    task.service.runOnWorker(runnable);
  }
}
