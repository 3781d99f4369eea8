/*
 * Packs many single-argument callbacks into one Function1 class: the kind chosen at construction
 * selects the body that invoke runs, and receiver holds the object that body acts on. Each case
 * casts both receiver and the argument to fixed types, so a caller must pair a kind with a
 * receiver of the matching type, or a ClassCastException follows. The bodies complete a future
 * from a job's outcome, update fragments when UI events arrive, install a plugin into a scope,
 * build descriptors, and close resources. Most cases return Unit; cases 4, 13, 15 and the default
 * return strings.
 */
package app.work;

import V4.U_2;

import W1.j4_2;

import actions.ContextAction;

import app.adapter.ClickHandler;

import app.ai.ApiKeyFragment;
import app.ai.EmojiTileDrawable;
import app.ai.FetchAllFinishedEvent;
import app.ai.FetchFinishedEvent;
import app.ai.KeyboardExtensionEditFragment;
import app.ai.KeyboardExtensionsClickListener;
import app.ai.KeyboardExtensionsFragment;
import app.ai.VerifyFinishedEvent;

import app.core.ApiKeyBinding;

import app.databinding.ScreenshotBinding;

import app.fragment.BaseFragment;
import app.fragment.BaseItemAdapter;

import app.settings.SettingsItem;

import app.keyboard.KeyboardExtensionsMenuItem;

import app.support.AppLog;

import overlay.A11yOverlayController;

import app.screenshot.OnPageSelectedEvent;
import screenshot.ScreenshotFragment;

import app.settings.DumpFinishedEvent;
import app.settings.AppSettingsFragment;

import app.binding.KeyboardExtensionEditBinding;

import i5.d0_2;
import i5.q0_2;
import i5.s0_2;

import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

/**
 * Arity is one, so invoke always receives exactly one argument, which any given case may ignore
 * (cases 5 to 9 and 11 use only receiver).
 */
public final class DispatchLambda extends Lambda implements Function1 {
    // Selects which of the bundled lambda bodies runs.
    public final int kind;
    /**
     * Object the selected body acts on; its runtime type must match what the case for kind casts
     * it to, and it stays fixed for the lambda's life.
     */
    public final Object receiver;

    /**
     * Passing 1 to the Lambda super constructor records the arity of one that matches Function1.
     */
    public DispatchLambda(int kind, Object receiver) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Reads kind on every call, so one instance always runs the same body; anything kind does not
     * match falls to the default branch.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                // Completion handler registered by ObservedFuture: a null throwable means the
                // watched job finished normally, and anything else is how it failed.
                Throwable th = (Throwable) obj;
                ObservedFuture observedFuture = (ObservedFuture) receiver;
                // On normal completion the future must already be done by then, otherwise this
                // throws IllegalArgumentException with the message "Failed requirement.".
                if (th == null) {
                    if (!observedFuture.future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (th instanceof CancellationException) {
                    observedFuture.future.cancel(true);
                } else {
                    // Unwraps one level: a wrapper exception whose cause is an IOException passes
                    // the IOException to k, and a throwable with no cause is passed as itself.
                    S0.k_2 settableFuture = observedFuture.future;
                    Throwable cause = th.getCause();
                    settableFuture.k(cause != null ? cause : th);
                }
                return unit;
            case 1:
                OnPageSelectedEvent onPageSelectedEvent = (OnPageSelectedEvent) obj;
                Intrinsics.checkNotNullParameter(onPageSelectedEvent, "event");
                int position = onPageSelectedEvent.position;
                AppLog.info("ScreenshotFragment", "OnPageSelectedEvent, position=" + position, null);
                ScreenshotFragment screenshotFragment = (ScreenshotFragment) receiver;
                // Makes toggledView visible only when the selected page differs from
                // currentPosition; selecting the page already current does nothing.
                if (screenshotFragment.currentPosition != position) {
                    ScreenshotBinding screenshotBinding = screenshotFragment.binding;
                    if (screenshotBinding != null) {
                        screenshotBinding.toggledView.setVisibility(0);
                        return unit;
                    }
                    // Reached only when binding has not been set yet, for example before the view
                    // exists; the call throws, so the following throw null never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return unit;
            case 2:
                DumpFinishedEvent dumpFinishedEvent = (DumpFinishedEvent) obj;
                // getAndSet(false) lets exactly one invocation handle the event: the first sees
                // true and clears it, and any repeat delivery of the same event sees false and
                // skips.
                if (dumpFinishedEvent.handled.getAndSet(false)) {
                    Uri uri = dumpFinishedEvent.uri;
                    if (uri != null) {
                        AppSettingsFragment settingsFragment = (AppSettingsFragment) receiver;
                        // Looks up the dumped file's display name through the content resolver; a
                        // null cursor leaves displayName null, and the snackbar text is still
                        // built.
                        Cursor cursorQuery = settingsFragment.requireContext().getContentResolver().query(uri, null, null, null, null);
                        String displayName = null;
                        if (cursorQuery != null) {
                            String string;
                            try {
                                // Reads column "_display_name" of the first row; the cursor is
                                // closed on both the normal and the exception path.
                                cursorQuery.moveToFirst();
                                string = cursorQuery.getString(cursorQuery.getColumnIndex("_display_name"));
                            } catch (Throwable th3) {
                                try {
                                    throw th3;
                                } finally {
                                    kotlin.io.CloseableKt.closeFinally(cursorQuery, th3);
                                }
                            }
                            kotlin.io.CloseableKt.closeFinally(cursorQuery, null);
                            displayName = string;
                        }
                        // Formats the finished-dump message with the display name, which may be
                        // null, and shows it as a snackbar on the settings fragment.
                        String string2 = settingsFragment.getString(R.string.settings_db_dump_finished_v2, displayName);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        BaseFragment.showSnackbar(settingsFragment, string2);
                    }
                }
                return unit;
            case 3:
                // Installs the plugin held in receiver into the given scope, using the config
                // stored for that plugin's key.
                T3.e_2 scope = (T3.e_2) obj;
                Intrinsics.checkNotNullParameter(scope, "scope");
                m4.a_2 installedKey = Z3.u_2.a;
                T3.f installedFactory = T3.f.l;
                // Gets the registry stored in scope.t under installedKey, with installedFactory
                // passed alongside it for when no registry is there yet.
                m4.f installedPlugins = (m4.f) scope.t.a(installedKey, installedFactory);
                LinkedHashMap pluginConfigs = scope.v.b;
                Z3.t_2 plugin = (Z3.t_2) receiver;
                Object pluginConfig = pluginConfigs.get(plugin.getKey());
                // A plugin with no config entry under its key fails here with a
                // NullPointerException before anything is installed.
                Intrinsics.checkNotNull(pluginConfig);
                // Order matters: the config function goes to a, the result together with the scope
                // goes to b, and only then is the result stored under the plugin's key via e.
                Object pluginData = plugin.a((Function1) pluginConfig);
                plugin.b(pluginData, scope);
                installedPlugins.e(plugin.getKey(), pluginData);
                return unit;
            case 4:
                // Cuts the receiver text by an inclusive range: for "abcdef" and range 2..4,
                // subSequence(2, 5) returns "cde". An empty range such as 3..2 gives
                // subSequence(3, 3), the empty string.
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                CharSequence sequence = (CharSequence) receiver;
                Intrinsics.checkNotNullParameter(sequence, "<this>");
                return sequence.subSequence(range.getFirst(), range.getLast() + 1).toString();
            case 5:
                // Takes the value of p (it may be created by this very call) and closes it through
                // whichever of the two close paths its type supports; a value of neither type is
                // left as it is.
                V4.v_2 dispatcher = (V4.v_2) ((X3.g_2) receiver).p.getValue();
                try {
                    if (dispatcher instanceof U_2) {
                        ((U_2) dispatcher).close();
                    } else if (dispatcher instanceof Closeable) {
                        ((Closeable) dispatcher).close();
                    }
                } catch (Throwable ignored) {
                    // Failures while closing are ignored.
                }
                return unit;
            // Sets flag v on the receiver and ignores the argument.
            case 6:
                ((X0.g_2) receiver).v = true;
                return unit;
            case 7:
                // A null receiver is allowed and simply skips the close.
                W0.n_2 resource = (W0.n_2) receiver;
                if (resource != null) {
                    resource.close();
                }
                return unit;
            // Calls e on the receiver; the argument is not used.
            case 8:
                ((r5.i) receiver).e();
                return unit;
            // Resumes the receiver with Unit as a successful result, whatever the argument was.
            case 9:
                ((V4.g_2) receiver).resumeWith(unit);
                return unit;
            case 10:
                // Configures a response validator: copies the receiver's f into c and appends a
                // new handler built with mode 2 to list a.
                Z3.n_2 httpResponseValidator = (Z3.n_2) obj;
                Intrinsics.checkNotNullParameter(httpResponseValidator, "$this$HttpResponseValidator");
                httpResponseValidator.c = ((T3.g_2) receiver).f;
                Z3.f validatorHandler = new Z3.f(2, null);
                httpResponseValidator.a.add(validatorHandler);
                return unit;
            case 11:
                ((d5.d_2) receiver).b();
                return unit;
            case 12:
                // Builds a descriptor with two elements, "type" and "value"; the value element is
                // named by wrapping the result of b() on the receiver's a in
                // "kotlinx.serialization.Polymorphic<...>".
                g5.a_2 classSerialDescriptorBuilder = (g5.a_2) obj;
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder, "$this$buildSerialDescriptor");
                g5.a_2.a(classSerialDescriptorBuilder, "type", q0_2.b);
                g5.a_2.a(classSerialDescriptorBuilder, "value",
                        j4_2.b("kotlinx.serialization.Polymorphic<" + ((L4.e_2) ((e5.e_2) receiver).a).b() + ">", g5.j_2.b,
                        new g5.g_2[0], g5.i.n));
                // Replaces b with an empty list after the elements are added.
                classSerialDescriptorBuilder.b = EmptyList.INSTANCE;
                return unit;
            case 13:
                // Renders element index as the name from array f, then ": ", then the result of
                // d() on the matching entry of g; an index outside the arrays throws
                // ArrayIndexOutOfBoundsException.
                int index = ((Number) obj).intValue();
                g5.h_2 descriptorImpl = (g5.h_2) receiver;
                return descriptorImpl.f[index] + ": " + descriptorImpl.g[index].d();
            case 14:
                // Builds a descriptor that adds no elements and only sets b to an empty list.
                g5.a_2 classSerialDescriptorBuilder2 = (g5.a_2) obj;
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder2, "$this$buildSerialDescriptor");
                classSerialDescriptorBuilder2.b = EmptyList.INSTANCE;
                return unit;
            case 15:
                // Same "name: text" rendering as case 13, but the second part comes from h(index)
                // instead of an array.
                int index2 = ((Number) obj).intValue();
                d0_2 generatedDescriptor = (d0_2) receiver;
                return generatedDescriptor.e[index2] + ": " + generatedDescriptor.h(index2).d();
            case 16:
                // Adds three elements, "first", "second" and "third", in that order, each taking
                // the descriptor of the receiver's serializer a, b or c.
                g5.a_2 classSerialDescriptorBuilder3 = (g5.a_2) obj;
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder3, "$this$buildClassSerialDescriptor");
                s0_2 tripleSerializer = (s0_2) receiver;
                g5.a_2.a(classSerialDescriptorBuilder3, "first", tripleSerializer.a.getDescriptor());
                g5.a_2.a(classSerialDescriptorBuilder3, "second", tripleSerializer.b.getDescriptor());
                g5.a_2.a(classSerialDescriptorBuilder3, "third", tripleSerializer.c.getDescriptor());
                return unit;
            case 17:
                // Only a non-null throwable resumes b with a failure result; a null argument
                // leaves b unresumed.
                Throwable th2 = (Throwable) obj;
                if (th2 != null) {
                    ((io.ktor.utils.io.jvm.javaio.c_2) receiver).b.resumeWith(ResultKt.createFailure(th2));
                }
                return unit;
            case 18:
                // Handles a tap on a keyboard-extension menu entry: hides the overlay, then runs a
                // ContextAction for the item.
                KeyboardExtensionsMenuItem keyboardExtensionsMenuItem = (KeyboardExtensionsMenuItem) obj;
                Intrinsics.checkNotNullParameter(keyboardExtensionsMenuItem, "menuItem");
                A11yOverlayController a11yOverlayController = (A11yOverlayController) receiver;
                a11yOverlayController.hide();
                // A prompt containing the literal placeholder "{{context}}" (case-sensitive) needs
                // surrounding text, so the soft keyboard show mode is changed first, as the log
                // line states, to free more of the screen for context.
                boolean needsContext = kotlin.text.StringsKt.contains(keyboardExtensionsMenuItem.entity.getPrompt(), "{{context}}", false);
                if (needsContext) {
                    AppLog.debug("A11yOverlayController", "onClickMenuItem, hide keyboard to get more context", null);
                    a11yOverlayController.service.getSoftKeyboardController().setShowMode(1);
                }
                // needsContext is passed on so the action knows whether the keyboard mode was
                // changed.
                a11yOverlayController.runAction(new ContextAction(a11yOverlayController, keyboardExtensionsMenuItem, needsContext));
                return unit;
            case 19:
                // Handles the end of an API key check: vibrates if a Vibrator service exists,
                // hides the progress indicator, shows the result text and fills it.
                VerifyFinishedEvent verifyFinishedEvent = (VerifyFinishedEvent) obj;
                Vibrator vibrator = ContextCompat.getSystemService(((ApiKeyFragment) receiver).requireContext(), Vibrator.class);
                if (vibrator != null) {
                    vibrator.vibrate(VibrationEffect.createPredefined(2));
                }
                // binding is read again before each use, and each read throws if it is unset.
                ApiKeyBinding apiKeyBinding = ((ApiKeyFragment) receiver).binding;
                if (apiKeyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearProgressIndicator) apiKeyBinding.progressIndicator).setVisibility(8);
                ApiKeyBinding apiKeyBinding2 = ((ApiKeyFragment) receiver).binding;
                if (apiKeyBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) apiKeyBinding2.resultText).setVisibility(0);
                Object verifyResult = verifyFinishedEvent.value;
                AppLog.info("GeminiFragment", "onVerifyFinished, result=" + verifyResult, null);
                ApiKeyBinding apiKeyBinding3 = ((ApiKeyFragment) receiver).binding;
                if (apiKeyBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Success shows the returned text, failure shows the error message.
                CharSequence resultMessage = null;
                // A success value is cast straight to CharSequence; a failure shows its
                // exception's message, which can itself be null and leaves the text empty.
                if (!(verifyResult instanceof Result.Failure)) {
                    resultMessage = (CharSequence) verifyResult;
                } else {
                    Throwable verifyError = ((Result.Failure) verifyResult).exception;
                    if (verifyError != null) {
                        resultMessage = verifyError.getMessage();
                    }
                }
                ((MaterialTextView) apiKeyBinding3.resultText).setText(resultMessage);
                return unit;
            case 20:
                // Fills the edit form from the fetched entity once per event, using the same
                // getAndSet(false) rule as case 2.
                FetchFinishedEvent fetchFinishedEvent = (FetchFinishedEvent) obj;
                if (fetchFinishedEvent.handled.getAndSet(false)) {
                    KeyboardExtensionEditBinding keyboardExtensionEditBinding = ((KeyboardExtensionEditFragment) receiver).binding;
                    if (keyboardExtensionEditBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    KeyboardExtensionEntity keyboardExtensionEntity = fetchFinishedEvent.entity;
                    // A null entity sets each of the three inputs to null instead of skipping
                    // them, so any earlier text is replaced.
                    String emoji = keyboardExtensionEntity != null ? keyboardExtensionEntity.getEmoji() : null;
                    TextInputEditText textInputEditText = (TextInputEditText) keyboardExtensionEditBinding.emojiInput;
                    textInputEditText.setText(emoji);
                    KeyboardExtensionEditBinding keyboardExtensionEditBinding2 = ((KeyboardExtensionEditFragment) receiver).binding;
                    if (keyboardExtensionEditBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String name = keyboardExtensionEntity != null ? keyboardExtensionEntity.getName() : null;
                    TextInputEditText textInputEditText2 = (TextInputEditText) keyboardExtensionEditBinding2.nameInput;
                    textInputEditText2.setText(name);
                    KeyboardExtensionEditBinding keyboardExtensionEditBinding3 = ((KeyboardExtensionEditFragment) receiver).binding;
                    if (keyboardExtensionEditBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String prompt = keyboardExtensionEntity != null ? keyboardExtensionEntity.getPrompt() : null;
                    TextInputEditText textInputEditText3 = (TextInputEditText) keyboardExtensionEditBinding3.promptInput;
                    textInputEditText3.setText(prompt);
                }
                return unit;
            case 21:
                // Rebuilds the extensions list once per event and submits it to the fragment's
                // adapter.
                FetchAllFinishedEvent fetchAllFinishedEvent = (FetchAllFinishedEvent) obj;
                if (fetchAllFinishedEvent.handled.getAndSet(false)) {
                    KeyboardExtensionsFragment keyboardExtensionsFragment = (KeyboardExtensionsFragment) receiver;
                    BaseItemAdapter baseItemAdapter = keyboardExtensionsFragment.adapter;
                    ArrayList arrayList = new ArrayList();
                    Iterable iterable = fetchAllFinishedEvent.list;
                    // The capacity hint is the list's size, or 10 when the iterable's size cannot
                    // be known.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        KeyboardExtensionEntity keyboardExtensionEntity2 = (KeyboardExtensionEntity) it.next();
                        String emoji2 = keyboardExtensionEntity2.getEmoji();
                        // An empty emoji is shown as "#" so the tile never draws blank text.
                        if (emoji2.length() == 0) {
                            emoji2 = "#";
                        }
                        // Letter icon showing the extension's emoji.
                        EmojiTileDrawable.Builder letterBuilder = new EmojiTileDrawable.Builder();
                        // Defaults are filled in first; g, h, e, f, b and a are then assigned
                        // again below, and those later values are what the drawable gets.
                        letterBuilder.a = "";
                        letterBuilder.b = -7829368;
                        letterBuilder.g = -1;
                        letterBuilder.c = -1;
                        letterBuilder.d = -1;
                        letterBuilder.f = new RectShape();
                        letterBuilder.e = Typeface.create("sans-serif-light", 0);
                        letterBuilder.h = -1;
                        letterBuilder.g = ContextCompat.getColor(keyboardExtensionsFragment.requireContext(), R.color.letter_text_color);
                        // Text size is 24 scaled pixels (unit 2, sp) converted to pixels with the
                        // current display metrics, so it follows the user's font scale.
                        letterBuilder.h = (int) TypedValue.applyDimension(2, 24.0f, keyboardExtensionsFragment.requireContext().getResources().getDisplayMetrics());
                        letterBuilder.e = Typeface.DEFAULT;
                        letterBuilder.f = new RectShape();
                        letterBuilder.b = 0;
                        letterBuilder.a = emoji2;
                        EmojiTileDrawable letterDrawable = new EmojiTileDrawable(letterBuilder);
                        // Each row carries the emoji tile, name, prompt, a click handler with mode
                        // 4 bound to the entity, and the entity itself as the last data argument.
                        arrayList2.add(new SettingsItem(letterDrawable, keyboardExtensionEntity2.getName(), keyboardExtensionEntity2.getPrompt(), new ClickHandler(keyboardExtensionEntity2, 4, keyboardExtensionsFragment), 0, keyboardExtensionEntity2, 48));
                    }
                    // A non-empty list gets all rows plus one trailing item whose fields are all
                    // null, built with 64 instead of 48.
                    if (!arrayList2.isEmpty()) {
                        arrayList.addAll(arrayList2);
                        arrayList.add(new SettingsItem(null, null, null, null, 0, null, 64));
                    } else {
                        // With no extensions the list holds a single info row with the empty title
                        // and message, using the title string as its data and a listener built
                        // with mode 1.
                        arrayList.add(new SettingsItem(ContextCompat.getDrawable(keyboardExtensionsFragment.requireContext(), R.drawable.ic_baseline_info_24), keyboardExtensionsFragment.requireContext().getString(R.string.keyboard_extensions_empty_title),
                                keyboardExtensionsFragment.requireContext().getString(R.string.keyboard_extensions_empty_message), new KeyboardExtensionsClickListener(keyboardExtensionsFragment, 1), 0, keyboardExtensionsFragment.requireContext().getString(R.string.keyboard_extensions_empty_title),
                                48));
                    }
                    // Submits a freshly built list on each event, so nothing from the previous
                    // list is reused.
                    baseItemAdapter.submitList(arrayList);
                }
                return unit;
            // Used when rendering a collection: an element that is the collection itself prints as
            // "(this Collection)", which stops toString from recursing into itself.
            default:
                // Element rendering for a collection's toString.
                return obj == receiver ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
