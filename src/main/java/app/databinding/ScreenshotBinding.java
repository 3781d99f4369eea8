package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.widget.ElasticDragDismissFrameLayout;

/**
 * View binding of one screenshot page: the image, and the overlay (toggledView) with the page's
 * place and the button that opens the page's address (clickableView).
 */
public final class ScreenshotBinding implements ViewBinding {
    public final ElasticDragDismissFrameLayout root;
    public final ImageView image;
    public final View toggledView;
    public final TextView pageText;
    public final TextView urlText;
    public final MaterialButton clickableView;

    public ScreenshotBinding(ElasticDragDismissFrameLayout root, ImageView image, View toggledView, TextView pageText, TextView urlText, MaterialButton clickableView) {
        this.root = root;
        this.image = image;
        this.toggledView = toggledView;
        this.pageText = pageText;
        this.urlText = urlText;
        this.clickableView = clickableView;
    }

    public static ScreenshotBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // view.
        View view = inflater.inflate(R.layout.fragment_screenshot, parent, false);
        // id always holds the view looked up last, so the exception names the first one missing.
        int id = R.id.screenshot_image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.screenshot_overlay;
            View overlay = ViewBindings.findChildViewById(view, id);
            if (overlay != null) {
                id = R.id.screenshot_page_text;
                TextView pageText = ViewBindings.findChildViewById(view, id);
                if (pageText != null) {
                    id = R.id.screenshot_url_text;
                    TextView urlText = ViewBindings.findChildViewById(view, id);
                    if (urlText != null) {
                        id = R.id.screenshot_open_url;
                        MaterialButton openUrl = ViewBindings.findChildViewById(view, id);
                        if (openUrl != null) {
                            // The layout's root must be an ElasticDragDismissFrameLayout; anything
                            // else throws ClassCastException.
                            return new ScreenshotBinding((ElasticDragDismissFrameLayout) view, image, overlay, pageText, urlText, openUrl);
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing, and it names that child's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
