/*
 * Implements several one-argument callbacks in one class, with target and argument holding the
 * values each kind captured and casting them to that kind's types. Kind 0 fills a SearchFragment's
 * adapter from a finished search. Kind 1 runs an optional callback and then a required one. Kind 2
 * copies request headers and then content headers into a headers builder. Kind 3 removes a pending
 * Runnable from a handler. Any other kind formats a translation prompt into content text. Every
 * kind returns Unit.
 */
package search;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.action.ItemActionLambda;
import com.google.ai.client.generativeai.type.Content;
import app.fragment.BaseItemAdapter;
import app.http.HeaderAppendLambda;
import app.settings.SettingsItem;
import app.tasks.TranslationTask;
import app.support.AppPreferences;

import io.github.fensalio.talsanex.module.search.SearchFragment;
import io.ktor.http.Headers;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.StringValues;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import coroutines.android.HandlerContext;

public final class SearchActionLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    /**
     * Its type and role depend on kind: a Context, a callback, outgoing content, a Runnable or the
     * prompt text.
     */
    public final Object argument;

    public SearchActionLambda(Object target, int kind, Object argument) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Several one-argument callbacks share this class; kind selects the body.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SearchFinishedEvent searchFinishedEvent = (SearchFinishedEvent) obj;
                SearchFragment searchFragment = (SearchFragment) this.target;
                BaseItemAdapter baseItemAdapter = searchFragment.adapter;
                ArrayList arrayList = new ArrayList();
                // Non-empty results are shown as they are. An empty result shows a single settings
                // item only when the text-recognition preference is "disable"; otherwise the list
                // stays empty.
                if (!searchFinishedEvent.list.isEmpty()) {
                    arrayList.addAll(searchFinishedEvent.list);
                } else if (TextUtils.equals(AppPreferences.getTextRecognition(), "disable")) {
                    Context context = (Context) this.argument;
                    Intrinsics.checkNotNullParameter(context, "<this>");
                    // Here argument must be a Context; the item's action is an ItemActionLambda of
                    // kind 4 bound to the fragment.
                    arrayList.add(new SettingsItem(ContextCompat.getDrawable(context, 2131230925), context.getString(2131886391), context.getString(2131886394), new ItemActionLambda(4, searchFragment), 2131230852, null, 96));
                }
                // setItems runs in every branch, so each finished search replaces whatever the
                // adapter showed before.
                baseItemAdapter.setItems(arrayList);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(obj, "$this$null");
                Function1 function1 = (Function1) this.target;
                // target may be null and is then skipped; argument is always invoked, after
                // target.
                if (function1 != null) {
                    function1.invoke(obj);
                }
                ((Function1) this.argument).invoke(obj);
                return Unit.INSTANCE;
            case 2:
                HeadersBuilder headersBuilder = (HeadersBuilder) obj;
                Intrinsics.checkNotNullParameter(headersBuilder, "$this$buildHeaders");
                Headers headers = (Headers) this.target;
                Intrinsics.checkNotNullParameter(headers, "stringValues");
                // The request headers go into the builder before the content headers, so both sets
                // end up in one builder in that order.
                headers.forEach(new HeaderAppendLambda(4, headersBuilder));
                StringValues contentHeaders = ((OutgoingContent) this.argument).getHeaders();
                Intrinsics.checkNotNullParameter(contentHeaders, "stringValues");
                contentHeaders.forEach(new HeaderAppendLambda(4, headersBuilder));
                return Unit.INSTANCE;
            case 3:
                Throwable throwable = (Throwable) obj;
                ((HandlerContext) this.target).handler.removeCallbacks((Runnable) this.argument);
                return Unit.INSTANCE;
            default:
                Content.Builder contentBuilder = (Content.Builder) obj;
                Intrinsics.checkNotNullParameter(contentBuilder, "$this$content");
                TranslationTask translationTask = (TranslationTask) this.target;
                // prompt is used as a format string with one argument: a prompt "Translate: %s"
                // with argument "hola" gives "Translate: hola".
                contentBuilder.text(String.format(translationTask.prompt, Arrays.copyOf(new Object[]{(String) this.argument}, 1)));
                return Unit.INSTANCE;
        }
    }
}
