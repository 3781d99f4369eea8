package app.event;

import androidx.lifecycle.LifecycleOwner;

import app.launcher.LiveDataObserver;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The app's event bus: one EventLiveData per event class. Screens observe a class for as long as
 * their lifecycle owner lives; anyone may dispatch.
 */
public final class PremiumStore {
    public static final PremiumStore INSTANCE = new PremiumStore();

    private final Map<Class<?>, EventLiveData> channels = new HashMap<>();

    private synchronized EventLiveData channel(Class<?> type) {
        EventLiveData channel = channels.get(type);
        if (channel == null) {
            channel = new EventLiveData();
            channels.put(type, channel);
        }
        return channel;
    }

    public static void observe(LifecycleOwner owner, KClass<?> type, Function1 onEvent) {
        INSTANCE.channel(JvmClassMappingKt.getJavaClass(type)).observe(owner, new LiveDataObserver<>(0, onEvent));
    }

    public static void unregister(LifecycleOwner owner) {
        synchronized (INSTANCE) {
            for (EventLiveData channel : INSTANCE.channels.values()) {
                channel.removeObservers(owner);
            }
        }
    }

    public void dispatch(Object event, boolean async) {
        channel(event.getClass()).post(event, async);
    }
}
