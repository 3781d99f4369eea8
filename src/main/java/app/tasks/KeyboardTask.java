/*
 * Runs a keyboard-extension action on recognized text. execute logs the task id, then launches a
 * KeyboardExtensionCoroutine built from this task and the result in the task's own IO-backed
 * scope, and returns without waiting for it.
 */
package app.tasks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.keyboard.KeyboardExtensionsMenuItem;

import app.support.AppLog;

import com.google.mlkit.vision.text.Text;

import io.github.fensalio.talsanex.app.A11yService;

public final class KeyboardTask extends ServiceTask {

  public final KeyboardExtensionsMenuItem keyboard;

  public KeyboardTask(
      final A11yService service, final KeyboardExtensionsMenuItem keyboard) {
    super(service);
    this.keyboard = keyboard;
  }

  @Override
  public void execute(final Text result) {
    AppLog.info(
        "KeyboardExtensionTask", "execute, id=" + id, null);
    final KeyboardExtensionCoroutine block =
        new KeyboardExtensionCoroutine(this, result, null);
    // launch returns at once and the coroutine runs on the IO dispatcher of lock, so execute never
    // blocks its caller; result may be null and is passed on unchecked.
    BuildersKt.launch(lock, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
  }
}
