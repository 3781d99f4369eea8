package app.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.ParentFragment;

import io.github.fensalio.talsanex.app.MainActivity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A list row: the adapter hands it its item through bind. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    /** The item bound last, null before the first bind. */
    public Object item;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public abstract void bind(Object item);

    /** Opens a page on the current tab's back stack, the way BaseFragment.openFragment does. */
    public final void navigate(KClass fragmentType, Bundle args) {
        Context base = context;
        // Unwraps wrapper contexts, such as themed ones, until the activity or the last base
        // context is reached.
        while (!(base instanceof MainActivity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        // Nothing happens if no MainActivity is found or no tab fragment is current.
        if (base instanceof MainActivity) {
            ParentFragment parent = ((MainActivity) base).currentFragment;
            if (parent != null) {
                // The page is named by its Java class name, which the parent uses to build it.
                parent.pushChildToBackStack(args, JvmClassMappingKt.getJavaClass(fragmentType).getName());
            }
        }
    }
}
