/*
 * Removes every row of the keyboard_extensions table whose id column equals the captured id, as a
 * suspend lambda that a coroutine builder runs. create copies the id into a fresh instance bound
 * to the new continuation. invoke then runs that copy's invokeSuspend at once, and invokeSuspend
 * does the whole delete in one step with no suspension point. The delete needs
 * DatabaseHolder.INSTANCE to be set beforehand, and no event is posted when it finishes.
 */
package app.ai;

import kotlinx.coroutines.CoroutineScope;

import app.core.DatabaseHolder;

import com.tencent.wcdb.core.HandleORMOperation;

import io.github.fensalio.talsanex.database.entity.DBKeyboardExtensionEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine that deletes a keyboard extension.
 */
public final class DeleteKeyboardExtensionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value matched against the id column; an id with no matching row deletes nothing.
     */
    public final String id;

    public DeleteKeyboardExtensionCoroutine(String id, Continuation continuation) {
        super(2, continuation);
        this.id = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteKeyboardExtensionCoroutine(id, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteKeyboardExtensionCoroutine coroutine = (DeleteKeyboardExtensionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String keyboardExtensionId = id;
        Intrinsics.checkNotNullParameter(keyboardExtensionId, "id");
        HandleORMOperation handleORMOperation = DatabaseHolder.INSTANCE;
        // An unset holder ends the coroutine with an exception before any table is touched.
        if (handleORMOperation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
            throw null;
        }
        handleORMOperation.deleteObjects("keyboard_extensions", DBKeyboardExtensionEntity.id.eq(keyboardExtensionId));
        return Unit.INSTANCE;
    }
}
