/*
 * Looks up one keyboard extension by id in the keyboard_extensions table and reports the outcome
 * to the view model's fetchEvents as a FetchFinishedEvent. KeyboardExtensionEditFragment launches
 * it on the view model's scope and dispatcher. create copies the id and the view model into a
 * fresh instance for each continuation, and invoke runs that instance's invokeSuspend directly.
 * The lookup itself does not suspend, and an event is posted on every path that does not throw.
 */
package app.ai;

import kotlinx.coroutines.CoroutineScope;

import app.core.DatabaseHolder;

import com.tencent.wcdb.core.HandleORMOperation;

import io.github.fensalio.talsanex.database.entity.DBKeyboardExtensionEntity;
import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine that fetches a keyboard extension entity from the database
 * by id and posts the result as a FetchFinishedEvent.
 */
public final class FetchKeyboardExtensionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null when the editor was opened without an id argument; a null or empty id skips the
     * database.
     */
    public final String keyboardExtensionId;
    public final KeyboardExtensionsViewModel viewModel;

    public FetchKeyboardExtensionCoroutine(String str, KeyboardExtensionsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.keyboardExtensionId = str;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchKeyboardExtensionCoroutine(keyboardExtensionId, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchKeyboardExtensionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        KeyboardExtensionsViewModel viewModel = this.viewModel;
        String keyboardExtensionId = this.keyboardExtensionId;
        // Example: an id of "" posts FetchFinishedEvent(null) straight away, so the observer gets
        // an empty result without any query.
        if (keyboardExtensionId == null || keyboardExtensionId.length() == 0) {
            viewModel.fetchEvents.post(new FetchFinishedEvent(null), false);
            return unit;
        }
        Intrinsics.checkNotNullParameter(keyboardExtensionId, "id");
        HandleORMOperation handleORMOperation = DatabaseHolder.INSTANCE;
        if (handleORMOperation == null) {
            // The database holder must be initialized before a non-empty id is fetched, or the
            // coroutine fails here without posting.
            Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
            throw null;
        }
        // Reads all entity fields of the first row whose id matches; a miss yields null, which is
        // posted as is.
        KeyboardExtensionEntity keyboardExtensionEntity = (KeyboardExtensionEntity) handleORMOperation.getFirstObject(DBKeyboardExtensionEntity.allFields(), "keyboard_extensions", DBKeyboardExtensionEntity.id.eq(keyboardExtensionId));
        viewModel.fetchEvents.post(new FetchFinishedEvent(keyboardExtensionEntity), false);
        return unit;
    }
}
