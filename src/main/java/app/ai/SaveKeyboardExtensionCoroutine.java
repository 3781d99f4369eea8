package app.ai;

import app.core.DatabaseHolder;

import com.tencent.wcdb.core.HandleORMOperation;

import io.github.fensalio.talsanex.database.entity.DBKeyboardExtensionEntity;
import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;

import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that stores one keyboard extension. A null or empty id makes a new extension with a
 * new id; an existing one is replaced in place and keeps its creation time, so the list order
 * stays.
 */
public final class SaveKeyboardExtensionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String id;
    public final String emoji;
    public final String name;
    public final String prompt;

    public SaveKeyboardExtensionCoroutine(String id, String emoji, String name, String prompt, Continuation continuation) {
        super(2, continuation);
        this.id = id;
        this.emoji = emoji;
        this.name = name;
        this.prompt = prompt;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveKeyboardExtensionCoroutine(id, emoji, name, prompt, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveKeyboardExtensionCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HandleORMOperation database = DatabaseHolder.INSTANCE;
        KeyboardExtensionEntity entity = new KeyboardExtensionEntity();
        KeyboardExtensionEntity stored = null;
        // An empty id counts as none, so a new UUID is made.
        if (id != null && id.length() != 0) {
            entity.setId(id);
            // If no row has this id, stored stays null and the entity gets the current time.
            stored = database.getFirstObject(DBKeyboardExtensionEntity.allFields(), "keyboard_extensions", DBKeyboardExtensionEntity.id.eq(id));
        } else {
            entity.setId(UUID.randomUUID().toString());
        }
        entity.setEmoji(emoji);
        entity.setName(name);
        entity.setPrompt(prompt);
        // Keeping the stored time holds an edited extension in its place in the list.
        entity.setTimestamp(stored != null ? stored.getTimestamp() : System.currentTimeMillis());
        // All fields are written, so the stored row is replaced whole rather than merged.
        database.insertOrReplaceObject(entity, DBKeyboardExtensionEntity.allFields(), "keyboard_extensions");
        return Unit.INSTANCE;
    }
}
