/*
 * Reads screenshot rows from the database on a coroutine, newest first, optionally limited to one
 * package. It turns each row into an ExtensionItem, adding the page URL from a separate extra-info
 * table keyed by filename. ScreenshotListViewModel launches it. create and invoke follow the
 * coroutine protocol: they build a fresh instance with the same package and view model, then run
 * invokeSuspend once. The finished list is posted on the view model's events as a
 * FetchFinishedEvent.
 */
package app.screenshot;

import app.core.DatabaseHolder;
import app.extension.ExtensionItem;
import app.support.AppLog;

import com.tencent.wcdb.core.HandleORMOperation;
import com.tencent.wcdb.winq.Expression;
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
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FetchScreenshotsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenshotListViewModel viewModel;
    public final String packageName;

    public FetchScreenshotsCoroutine(String packageName, ScreenshotListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.packageName = packageName;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchScreenshotsCoroutine(this.packageName, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchScreenshotsCoroutine)this.create(p1, ((Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Expression expression;
        ResultKt.throwOnFailure(result);
        // A null or empty package name leaves the filter null, so every screenshot row is read.
        // Otherwise only rows whose packageName equals it are read.
        if(this.packageName != null && this.packageName.length() != 0) {
            expression = DBScreenshotEntity.packageName.eq(this.packageName);
        }
        else {
            expression = null;
        }

        // A descending timestamp order puts the most recent screenshot at index 0 of the posted
        // list, and so at the first grid cell and pager page.
        OrderingTerm order = DBScreenshotEntity.timestamp.order(Order.Desc);
        Intrinsics.checkNotNullExpressionValue(order, "order(...)");
        HandleORMOperation database = DatabaseHolder.INSTANCE;
        if(database != null) {
            List screenshots = database.getAllObjects(DBScreenshotEntity.allFields(), "screenshots", expression, order);
            Intrinsics.checkNotNullExpressionValue(screenshots, "getAllObjects(...)");
            // Pre-sized to the number of rows returned, because each row yields exactly one item.
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(screenshots, 10));
            for(Object item: screenshots) {
                ScreenshotEntity screenshot = (ScreenshotEntity)item;
                String itemPackageName = screenshot.getPackageName();
                String itemFilename = screenshot.getFilename();
                long timestamp = screenshot.getTimestamp();
                String filename = screenshot.getFilename();
                Intrinsics.checkNotNullParameter(filename, "filename");
                // This runs one extra lookup per screenshot, matched on filename. getFirstObject
                // keeps only the first match. With no matching row the item's page URL stays null.
                Expression expression1 = DBScreenshotExtraInfoEntity.filename.eq(filename);
                Intrinsics.checkNotNullExpressionValue(expression1, "eq(...)");
                HandleORMOperation database1 = DatabaseHolder.INSTANCE;
                if(database1 != null) {
                    ScreenshotExtraInfoEntity extraInfo = database1.getFirstObject(DBScreenshotExtraInfoEntity.allFields(), "screenshot_extra_info", expression1);
                    list.add(new ExtensionItem(itemPackageName, itemFilename, timestamp, (extraInfo == null ? null : extraInfo.getPageUrl()), 2131230856, 2131230854));
                    continue;
                }

                // Reached only when the shared database handle was never set. The throw reports it
                // as an uninitialized property, and the fetch ends without posting anything.
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }

            AppLog.info("ScreenshotListViewModel", "fetch, packageName=" + this.packageName + ", size=" + list.size(), null);
            // The package name travels with the list, so observers can tell which filter produced
            // the result.
            this.viewModel.events.post(new FetchFinishedEvent(this.packageName, list), false);
            return Unit.INSTANCE;
        }

        Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
        throw null;
    }
}
