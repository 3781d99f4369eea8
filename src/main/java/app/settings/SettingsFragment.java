/*
 * Shows a settings list in a RecyclerView under a toolbar. createContentView inflates the layout,
 * finds the recycler and stores both in binding. setupContent reads that binding, so it must run
 * after createContentView. It sets the toolbar, attaches a vertical layout manager and a
 * MixedItemAdapter, fills the adapter with thirteen SettingsItem rows, and finally passes a
 * ProductDetailsCallback to F_2.u with the recycler.
 */
package app.settings;

import Q.F_2;
import Q.P_2;

import item.SettingsItem;

import app.fragment.BaseItemAdapter;
import app.fragment.BaseToolbarFragment;

import app.launcher.MixedItemAdapter;

import databinding.SettingsBinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.widget.recycler.FixLinearLayoutManager;

import java.util.WeakHashMap;

public final class SettingsFragment extends BaseToolbarFragment {
  /**
   * Null until createContentView runs, and setupContent dereferences it without a check.
   */
  public SettingsBinding binding;
  /** The list's adapter, for the fast scroller's section titles. */
  public BaseItemAdapter adapter;

  /** getString under the short name that this list and HelpClickListener call. */
  public final String o(int id) {
    return getString(id);
  }

  @Override
  public final void setupContent(View view) {
    BaseToolbarFragment.setupToolbar(this);
    getToolbar().setTitle(2131886248);

    // With no item animator, rows change in place without animations.
    binding.recycler.setItemAnimator(null);

    V();
    // Vertical and not reversed, so the first item sits at the top.
    FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(LinearLayoutManager.VERTICAL, false);
    binding.recycler.setLayoutManager(layoutManager);

    BaseItemAdapter adapter = new MixedItemAdapter(1);
    this.adapter = adapter;
    // Every row gets the same icon, the constants 0, null and 112, and a SettingsItemClickListener
    // on this fragment. Its two strings come from adjacent resource ids, the third argument one
    // less than the second (2131886251 and 2131886250 in the first row). Action codes follow list
    // position only in part: the row order is 0, 8 to 12, then 1 to 7.
    SettingsItem[] data = new SettingsItem[] {
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886251),
              o(2131886250),
              new SettingsItemClickListener(this, 0),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886263),
              o(2131886262),
              new SettingsItemClickListener(this, 8),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886257),
              o(2131886256),
              new SettingsItemClickListener(this, 9),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886254),
              o(2131886253),
              new SettingsItemClickListener(this, 10),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886260),
              o(2131886259),
              new SettingsItemClickListener(this, 11),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886269),
              o(2131886268),
              new SettingsItemClickListener(this, 12),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886272),
              o(2131886271),
              new SettingsItemClickListener(this, 1),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886266),
              o(2131886265),
              new SettingsItemClickListener(this, 2),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886275),
              o(2131886274),
              new SettingsItemClickListener(this, 3),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886278),
              o(2131886277),
              new SettingsItemClickListener(this, 4),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886281),
              o(2131886280),
              new SettingsItemClickListener(this, 5),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886284),
              o(2131886283),
              new SettingsItemClickListener(this, 6),
              0, null, 112),
          new SettingsItem(
              G.a_2.b(V(), 2131230933),
              o(2131886287),
              o(2131886286),
              new SettingsItemClickListener(this, 7),
              0, null, 112),
      };
    // The items are set before the adapter is attached to the recycler.
    adapter.setItems(kotlin.collections.ArraysKt.asList(data));
    binding.recycler.setAdapter(adapter);

    {
      // Built with the code 7 and this fragment, after the adapter is in place.
      app.callbacks.ProductDetailsCallback callback = new app.callbacks.ProductDetailsCallback(7, this);
      WeakHashMap tags = P_2.a;
      F_2.u(binding.recycler, callback);
    }
  }

  @Override
  public final ConstraintLayout createContentView(LayoutInflater inflater, ConstraintLayout container) {
    // Passing false keeps the inflated view out of container, so only the returned root is used.
    // The layout's root must be a ConstraintLayout, or the casts below throw ClassCastException.
    View view = inflater.inflate(2131492922, container, /* attachToRoot */ false);
    int id = R.id.recycler;
    // If the layout has no view with this id, the lookup returns null and the code throws with the
    // id's full resource name in the message, not a ClassCastException later.
    RecyclerView recycler = (RecyclerView) W1.h_2.a(view, id);
    if (recycler == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    // The binding holds the root and the recycler that setupContent uses later.
    binding = new SettingsBinding((ConstraintLayout) view, recycler);
    ConstraintLayout root = (ConstraintLayout) view;
    return root;
  }
}
