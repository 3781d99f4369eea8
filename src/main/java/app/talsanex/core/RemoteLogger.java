/*
 * Encodes log requests into byte payloads and hands them to transports built from one factory for
 * a fixed destination. The constructor always builds the logger used for nonzero formats, and it
 * builds the JSON logger only when the destination lists a "json" format. encodeLogRecord rewrites
 * fields of the request in place, then serialises it either through R2.g_2 or as UTF-8 JSON text.
 * log picks the logger that matches the configured format.
 */
package app.talsanex.core;

import android.content.Context;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/** A logger that sends encoded log records through the transport runtime. */
public final class RemoteLogger implements LogSink {

  public final M2.o_2 logger;
  /**
   * Stays null when the destination lists no "json" format, and log then drops format-0 records.
   */
  public M2.o_2 jsonLogger;
  public final LogConfig config;

  /** Creates a new remote logger using the provided config. */
  public RemoteLogger(Context context, LogConfig config) {
    this.config = config;
    r1.a_2 destination = r1.a_2.e;
    t1.p_2.b(context);
    Q0.m_2 transportFactory = t1.p_2.a().c(destination);

    if (r1.a_2.d.contains(new q1.b_2("json"))) {
      jsonLogger = new M2.o_2(new LogTransportFactory(0, transportFactory));
    }
    this.logger = new M2.o_2(new LogTransportFactory(1, transportFactory));
  }

  public static q1.a_2 encodeLogRecord(LogConfig logConfig, Q0.l_2 request) {
      int format = logConfig.format;
      ((LogRecordConfig) request.n).jsonFormat = 1 == (format ^ 1);
      LogRecordConfig recordConfig = (LogRecordConfig) request.n;
      recordConfig.enabled = Boolean.FALSE;
      // The request's config and holder are changed in place, so the caller's request keeps these
      // settings after the call.
      final LogFilter filter = new LogFilter(recordConfig);
      Q0.r_2 holder = (Q0.r_2) request.m;
      holder.l = filter;

    try {
      // ensureInitialized runs before DEFAULT is read, and that order must be kept.
      LogEncoders.ensureInitialized();
      LogEncoders encoders = LogEncoders.DEFAULT;
      byte[] body;
      // Any nonzero format encodes through R2.g_2 with the maps that configure filled, and only
      // format 0 writes JSON text.
      if (format != 0) {
         LogRequest payload = new LogRequest(holder);
         Q0.r_2 encoderConfig = new Q0.r_2();
         encoderConfig.l = new HashMap<>();
         encoderConfig.m = new HashMap<>();
         encoderConfig.n = FallbackEncoder.DEFAULT;
         encoders.configure(encoderConfig);
         // The maps are copied into new HashMaps, so the encoder holds the entries present right
         // after configure.
         body = new R2.g_2(new HashMap<>((HashMap) encoderConfig.l), new HashMap<>((HashMap) encoderConfig.m),
                 (FallbackEncoder) encoderConfig.n).b(payload);
      } else {
          LogRequest payload = new LogRequest(holder);
          Q2.d_2 jsonConfig = new Q2.d_2();
          encoders.configure(jsonConfig);
          // o is set after configure, so whatever configure left in it is replaced by true.
          jsonConfig.o = true;
          StringWriter writer = new StringWriter();
          try {
              Q2.e_2 jsonContext = new Q2.e_2(writer, jsonConfig.l, jsonConfig.m, jsonConfig.n, jsonConfig.o);
              jsonContext.e(payload);
              jsonContext.g();
              // Flushing pushes buffered text into the StringWriter before toString reads it.
              jsonContext.b.flush();
          } catch (IOException e) {
              // Writing into a StringWriter is not expected to fail.
          }
          // Java requires every runtime to support UTF-8, so the handler below is not expected to
          // run.
          body = writer.toString().getBytes("utf-8");
      }

      return new q1.a_2(body, q1.c_2.VERY_LOW);
    } catch (UnsupportedEncodingException e) {
      throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
    }
  }

  @Override
  public void log(Q0.l_2 request) {
      // Format 0 goes to the JSON logger and is skipped when that logger is absent, while every
      // other format goes to logger.
      if (config.format == 0) {
          if (jsonLogger != null) {
              ((t1.o_2) jsonLogger.get()).a(encodeLogRecord(config, request));
          }
      } else {
          ((t1.o_2) logger.get()).a(encodeLogRecord(config, request));
      }
  }
}
