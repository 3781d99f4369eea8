/*
 * Runs one search as a coroutine body. It posts a starting event, matches the query as a full-text
 * phrase against the screenshots table, optionally limited to one package, and keeps the newest
 * 1024 rows at most. Each row is then joined with its extra-info row by filename to get a page
 * URL, and the resulting ExtensionItem list goes out as a finished event. Both events go through
 * the view model's two EventLiveData. The body contains no suspension points, so one invoke runs
 * the whole search before it returns.
 */
package search;

import app.core.DatabaseHolder;
import app.event.EventLiveData;
import app.extension.ExtensionItem;

import com.tencent.wcdb.core.HandleORMOperation;
import com.tencent.wcdb.winq.Expression;
import com.tencent.wcdb.winq.ExpressionOperable;
import com.tencent.wcdb.winq.Order;
import com.tencent.wcdb.winq.OrderingTerm;

import io.github.fensalio.talsanex.database.entity.DBScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.DBScreenshotExtraInfoEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotExtraInfoEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SearchQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;
    public final String query;
    public final String packageName;

    public SearchQueryCoroutine(SearchViewModel searchViewModel, String query, String packageName, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
        this.query = query;
        this.packageName = packageName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that carries the same view model, query and package.
        return new SearchQueryCoroutine(this.viewModel, this.query, this.packageName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchQueryCoroutine searchQueryCoroutine = (SearchQueryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; this is sound here only because the body never
        // suspends.
        searchQueryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        boolean packageNameEmpty = true;
        // If a failure result is passed in, it is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        SearchViewModel searchViewModel = this.viewModel;
        EventLiveData startEvents = searchViewModel.startEvents;
        String str = this.query;
        // The starting event is posted before any query runs, so observers see it even when the
        // query is empty.
        startEvents.post(new SearchStartingEvent(str), false);
        // An empty query skips the database: "" finishes with an empty list.
        if (str.length() == 0) {
            list = EmptyList.INSTANCE;
        } else {
            ExpressionOperable expressionOperable = DBScreenshotEntity.text;
            // The query is matched as one quoted full-text phrase, so embedded quotes are doubled.
            String replace = str.replace("\"", "\"\"");
            Intrinsics.checkNotNullExpressionValue(replace, "replace(...)");
            // The query is wrapped as one phrase: say "hi" becomes the match string with the inner
            // quotes doubled, inside outer quotes.
            Expression match = expressionOperable.match("\"" + replace + "\"");
            Intrinsics.checkNotNullExpressionValue(match, "match(...)");
            String str2 = this.packageName;
            // A null or empty packageName leaves the search covering all packages.
            if (str2 != null && str2.length() != 0) {
                packageNameEmpty = false;
            }
            if (!packageNameEmpty) {
                match = match.and(DBScreenshotEntity.packageName.eq(str2));
                Intrinsics.checkNotNullExpressionValue(match, "and(...)");
            }
            OrderingTerm order = DBScreenshotEntity.timestamp.order(Order.Desc);
            Intrinsics.checkNotNullExpressionValue(order, "order(...)");
            HandleORMOperation handleORMOperation = DatabaseHolder.INSTANCE;
            // If DatabaseHolder.INSTANCE is null, an exception is thrown, so the database must be
            // set up before any search runs.
            if (handleORMOperation != null) {
                // The 1024 limit caps the number of rows, and the descending timestamp order
                // decides which rows are kept.
                Iterable allObjects = handleORMOperation.getAllObjects(DBScreenshotEntity.allFields(), "screenshots", match, order, 1024L);
                Intrinsics.checkNotNullExpressionValue(allObjects, "getAllObjects(...)");
                // The list is sized from the iterable, or to 10 when the iterable is not a
                // Collection.
                int size = CollectionsKt.collectionSizeOrDefault(allObjects, 10);
                ArrayList arrayList = new ArrayList(size);
                for (Object rawObject : (Iterable) allObjects) {
                    ScreenshotEntity screenshotEntity = (ScreenshotEntity) rawObject;
                    String packageName2 = screenshotEntity.getPackageName();
                    String filename = screenshotEntity.getFilename();
                    long timestamp = screenshotEntity.getTimestamp();
                    String filename2 = screenshotEntity.getFilename();
                    Intrinsics.checkNotNullParameter(filename2, "filename");
                    Expression eq = DBScreenshotExtraInfoEntity.filename.eq(filename2);
                    Intrinsics.checkNotNullExpressionValue(eq, "eq(...)");
                    HandleORMOperation handleORMOperation2 = DatabaseHolder.INSTANCE;
                    if (handleORMOperation2 != null) {
                        // Runs one extra lookup per row, so up to 1024 of them; a missing
                        // extra-info row gives a null page URL.
                        ScreenshotExtraInfoEntity screenshotExtraInfoEntity = (ScreenshotExtraInfoEntity) handleORMOperation2.getFirstObject(DBScreenshotExtraInfoEntity.allFields(), "screenshot_extra_info", eq);
                        arrayList.add(new ExtensionItem(packageName2, filename, timestamp, screenshotExtraInfoEntity != null ? screenshotExtraInfoEntity.getPageUrl() : null, 2131230857, 2131230855));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                        throw null;
                    }
                }
                list = arrayList;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }
        }
        // The finished event repeats the original query text, so observers can pair it with its
        // starting event.
        searchViewModel.finishEvents.post(new SearchFinishedEvent(str, list), false);
        return Unit.INSTANCE;
    }
}
