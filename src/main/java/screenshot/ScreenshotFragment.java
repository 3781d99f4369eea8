package screenshot;

import android.graphics.Bitmap;
import android.graphics.Insets;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.adapter.ClickHandler;
import app.core.BundleCompat;
import app.databinding.ScreenshotBinding;
import app.event.PremiumStore;
import app.extension.ExtensionItem;
import app.extensionview.ExtensionViewHolder;
import app.fragment.BaseFragment;
import app.screenshot.BindingClickListener;
import app.screenshot.OnPageSelectedEvent;
import app.support.AppLog;
import app.support.ScreenshotUtil;
import app.work.DispatchLambda;

import io.github.fensalio.talsanex.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * One page of the screenshot viewer: the screenshot's image from its file, and an overlay with the
 * page's place in the list and, when the screenshot has one, the address of the page it shows.
 * A tap shows or hides the bars and the overlay; dragging the page away closes the viewer.
 */
public final class ScreenshotFragment extends BaseFragment {
    public ScreenshotBinding binding;
    public ExtensionItem item;
    public int currentPosition;
    public int totalCount;
    public Insets windowInsets;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        this.item = (ExtensionItem) BundleCompat.getParcelableCompat(arguments, "extra_item", ExtensionItem.class);
        this.currentPosition = arguments.getInt("extra_position");
        this.totalCount = arguments.getInt("extra_total_count");
        this.windowInsets = (Insets) BundleCompat.getParcelableCompat(arguments, "extra_window_insets", Insets.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ScreenshotBinding.inflate(inflater, container);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScreenshotBinding binding = this.binding;
        ExtensionItem item = this.item;
        AppLog.debug("ScreenshotFragment", "onViewCreated, position=" + this.currentPosition + ", item=" + item, null);
        binding.image.setImageResource(item.placeholderRes);
        Bitmap bitmap = ExtensionViewHolder.decodeThumbnail(ScreenshotUtil.getScreenshotFile(item.name), view.getResources().getDisplayMetrics().widthPixels);
        if (bitmap != null) {
            binding.image.setImageBitmap(bitmap);
        } else {
            binding.image.setImageResource(item.errorRes);
        }
        binding.image.setOnClickListener(new BindingClickListener(this, 0));
        binding.pageText.setText(getString(R.string.screenshot_page_position, this.currentPosition + 1, this.totalCount));
        boolean hasUrl = item.text != null && item.text.length() != 0;
        binding.urlText.setText(item.text);
        binding.urlText.setVisibility(hasUrl ? View.VISIBLE : View.GONE);
        binding.urlText.setOnClickListener(new BindingClickListener(this, 1));
        binding.clickableView.setVisibility(hasUrl ? View.VISIBLE : View.GONE);
        binding.clickableView.setOnClickListener(new ClickHandler(view, 1, this));
        if (this.windowInsets != null) {
            binding.toggledView.setPadding(binding.toggledView.getPaddingLeft(), binding.toggledView.getPaddingTop(), binding.toggledView.getPaddingRight(), binding.toggledView.getPaddingBottom() + this.windowInsets.bottom);
        }
        // Dragging the page far enough down closes the viewer, as back does; a drag up springs back.
        binding.root.setDragDismissCallback(dragDown -> {
            Fragment parent = getParentFragment();
            if (!((Boolean) dragDown)) {
                binding.root.animate().translationY(0f).start();
            } else if (parent instanceof BaseFragment) {
                ((BaseFragment) parent).refreshToolbar();
            }
            return Unit.INSTANCE;
        });
        PremiumStore.observe(getViewLifecycleOwner(), Reflection.getOrCreateKotlinClass(OnPageSelectedEvent.class), new DispatchLambda(1, this));
    }
}
