/*
 * Reports a decoding failure as a MalformedInputException that carries a message supplied by the
 * caller.
 */
package app.error;

import java.nio.charset.MalformedInputException;

public class InputDecodeException extends MalformedInputException {

  public final String message;

  public InputDecodeException(final String message) {
    // The input length is fixed at zero, and getMessage returns the stored text in place of the
    // default message.
    super(0);

    this.message = message;
  }

  @Override
  public final String getMessage() {
    return message;
  }
}
