package S3;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.event.EventLiveData;

/** EventLiveData under the name that the settings screen uses: h is post, d is observe. */
public final class EventDispatcher extends EventLiveData {
    /**
     * value and the async flag are passed to post unchanged.
     */
    public final void h(Object value, boolean async) {
        post(value, async);
    }

    /**
     * owner and observer are passed to observe in this order.
     */
    public final void d(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}
