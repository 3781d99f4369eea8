package app.extensionview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.BaseViewHolder;
import app.extension.ExtensionItem;
import app.support.ScreenshotUtil;

import io.github.fensalio.talsanex.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.functions.Function1;

/**
 * One cell of the screenshot grid: the screenshot's image, scaled down from its file. A tap hands
 * the cell's position to onItemClick.
 */
public final class ExtensionViewHolder extends BaseViewHolder {
    /** Receives the tapped position; the list sets it when the holder is created. */
    public Function1 onItemClick;
    public final ImageView image;

    public ExtensionViewHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.screenshot_thumbnail);
        // The cell takes the shape of the screen the screenshots were taken on, e.g. "1080:2400".
        ((ConstraintLayout.LayoutParams) this.image.getLayoutParams()).dimensionRatio = ScreenshotUtil.getScreenSizeText(this.context);
        itemView.setOnClickListener(view -> {
            int position = getBindingAdapterPosition();
            if (this.onItemClick != null && position != -1) {
                this.onItemClick.invoke(position);
            }
        });
    }

    @Override
    public void bind(Object item) {
        this.item = item;
        ExtensionItem screenshot = (ExtensionItem) item;
        this.image.setImageResource(screenshot.placeholderRes);
        Bitmap bitmap = decodeThumbnail(ScreenshotUtil.getScreenshotFile(screenshot.name), 480);
        if (bitmap != null) {
            this.image.setImageBitmap(bitmap);
        } else {
            this.image.setImageResource(screenshot.errorRes);
        }
    }

    /**
     * Reads the file at the largest power-of-two reduction that keeps its width at least maxWidth,
     * or null when the file is missing or is no image.
     */
    public static Bitmap decodeThumbnail(File file, int maxWidth) {
        if (!file.isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(file, bounds);
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= maxWidth) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return decode(file, options);
    }

    /** Reads the file through a stream of its own, closed here; null when it cannot be read. */
    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
