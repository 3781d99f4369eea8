package app.ai;

import app.core.DatabaseHolder;

import io.github.fensalio.talsanex.database.entity.DBKeyboardExtensionEntity;
import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that reads every keyboard extension, oldest first, and posts them as a
 * FetchAllFinishedEvent.
 */
public final class FetchAllKeyboardExtensionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KeyboardExtensionsViewModel viewModel;

    public FetchAllKeyboardExtensionsCoroutine(KeyboardExtensionsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchAllKeyboardExtensionsCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchAllKeyboardExtensionsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // Copied into an ArrayList so that it can be sorted in place.
        List<KeyboardExtensionEntity> list = new ArrayList<>(DatabaseHolder.INSTANCE.getAllObjects(
                DBKeyboardExtensionEntity.allFields(), "keyboard_extensions", null, null));
        // Ascending time puts the oldest first. List.sort is stable, so equal times keep the order
        // they were read in.
        list.sort((a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp()));
        // false is passed as post's async flag.
        viewModel.fetchAllEvents.post(new FetchAllFinishedEvent(list), false);
        return Unit.INSTANCE;
    }
}
