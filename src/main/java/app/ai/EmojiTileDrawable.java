package app.ai;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

/**
 * Tile of a keyboard extension in the list: a shape in the background colour with the emoji (or
 * any short text) drawn centred on it.
 */
public final class EmojiTileDrawable extends ShapeDrawable {

    /**
     * How the tile looks; the fields keep the names the list code sets: a text, b background
     * colour, c and d width and height in pixels (-1 takes the bounds), e typeface, f shape, g text
     * colour, h text size in pixels (-1 takes half the smaller side).
     */
    public static final class Builder {
        public String a = "";
        public int b = 0xFF888888;
        public int c = -1;
        public int d = -1;
        public Typeface e = Typeface.DEFAULT;
        public Shape f = new RectShape();
        public int g = 0xFFFFFFFF;
        public int h = -1;
    }

    private final String text;
    private final int width;
    private final int height;
    private final int textSize;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EmojiTileDrawable(Builder builder) {
        // The shape fills with colour b through the drawable's own paint; the text is drawn over
        // it.
        super(builder.f);
        this.text = builder.a;
        this.width = builder.c;
        this.height = builder.d;
        this.textSize = builder.h;
        getPaint().setColor(builder.b);
        textPaint.setColor(builder.g);
        textPaint.setTypeface(builder.e);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // Any negative size falls back to the bounds, measured again at each draw.
        int w = width < 0 ? bounds.width() : width;
        int h = height < 0 ? bounds.height() : height;
        // Default text size: a 96 by 64 tile gets 32 px text.
        textPaint.setTextSize(textSize < 0 ? Math.min(w, h) / 2f : textSize);
        int count = canvas.save();
        // The text is placed relative to the bounds' corner; restoreToCount undoes the shift.
        canvas.translate(bounds.left, bounds.top);
        // The baseline sits so that the text's ascent and descent are centred on the tile.
        canvas.drawText(text, w / 2f, h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 reports no intrinsic size, so the view gives the tile its own size.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public String getText() {
        return text;
    }
}
