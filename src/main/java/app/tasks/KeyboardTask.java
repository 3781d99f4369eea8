package app.tasks;

import V4.B_2;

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
    AppLog.logInfo(
        "KeyboardExtensionTask", "execute, id=" + id, null);
    final KeyboardExtensionCoroutine block =
        new KeyboardExtensionCoroutine(this, result, null);
    // Unlike TranslationTask, a null or empty result is not short-circuited here. It reaches the
    // coroutine as is.
    B_2.o(lock, null, block, 3);
  }
}
