/*
 * Draws closed-caption rows over the video, sized as 15 rows and 32 columns of text. Timed caption
 * strings go into CCRender, which queues them under a lock. On each position update it parses the
 * latest due string into one shared CCContent and notifies this view, whose onDraw paints each row
 * as a background band with text. CCConfigurator holds style settings that take effect on commit.
 * A commit, like onSizeChanged, recomputes the paints, the text size and the layout fields. Emboss
 * edge styles switch the view to a software layer; other styles restore the layer type the caller
 * requested.
 */
package com.garlavo.media.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garlavo.media.control.compat.CommonCompat;
import com.garlavo.media.core.ClosedCaptionRender;
import com.garlavo.media.core.Util;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A class to draw closed caption text over {@link VideoView}.
 */
public final class VideoClosedCaptionDrawer extends View {

    /**
     * Built with this view, so its commit() re-applies paints and layout here; callers edit it
     * through getConfiguration().
     */
    private final CCConfigurator mConfigurator = new CCConfigurator(VideoClosedCaptionDrawer.this);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint();
    /**
     * Runs on whichever thread calls updatePosition or reset. It stores the reset flag, keeps the
     * view GONE while reset or otherwise restores the visibility last passed to setVisibility, and
     * repaints.
     */
    private final CCRender mRender = new CCRender(new CCRender.Callback() {
        @Override
        public void onContentChanged(CCContent content) {
            mReset = content.reset;
            int visibility = mReset ? GONE : mRequestedVisibility;
            // Calls super directly so this internal change does not overwrite
            // mRequestedVisibility.
            VideoClosedCaptionDrawer.super.setVisibility(visibility);
            invalidate();
        }
    });

    /**
     * Visibility and layer type as the caller asked for them, reapplied when the content is no
     * longer reset or when the edge style no longer forces a software layer.
     */
    private int mRequestedVisibility;
    private int mRequestedLayerType;
    private Paint mRequestedLayerPaint;
    /**
     * Pixel layout recomputed by onTextSizeInvalid. mRowTop is the half-row top border and
     * mRowHeight places the first drawn row. mColumnLeft and mColumnRight bound the centered
     * 32-character span, mTextBaseline is the text baseline inside a band, and mBackgroundHeight
     * is the band height and the spacing between later rows.
     */
    private int mRowTop;
    private int mRowHeight;
    private int mColumnLeft;
    private int mColumnRight;
    private int mTextBaseline;
    private int mBackgroundHeight;
    /**
     * True only while setHardwareAccelerated is changing the layer type.
     */
    private boolean mBlock;
    private boolean mReset;
    /**
     * The second measurer to measure our size by ratio to {@link VideoView}.
     */
    private VideoView.VideoMeasure mVideoMeasure;

    public VideoClosedCaptionDrawer(Context context) {
        super(context);
        initialize(context);
    }

    public VideoClosedCaptionDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public VideoClosedCaptionDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Takes the current layer type as the requested one and applies the default configuration.
     * Width and height are still zero here, so the size-based values come from a zero size until
     * onSizeChanged recomputes them.
     */
    private void initialize(Context context) {
        mRequestedLayerType = CommonCompat.getLayerType(this);
        mRequestedVisibility = VISIBLE;
        onConfigurationChanged(mConfigurator);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // Text size and layout depend on the view size, so each resize recomputes them.
        onTextSizeInvalid(mConfigurator, w, h);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void setLayerType(int layerType, Paint paint) {
        if (!mBlock) {
            mRequestedLayerType = layerType;
            mRequestedLayerPaint = paint;
        }

        super.setLayerType(layerType, paint);
    }

    @Override
    public void setVisibility(int visibility) {
        mRequestedVisibility = visibility;
        // Stay hidden while the content is reset; the requested visibility is kept for later.
        super.setVisibility(mReset ? GONE : visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When VideoView supplies a measurer, this view takes exactly the size that measurer
        // computes; otherwise normal View measuring applies.
        VideoView.VideoMeasure measure = mVideoMeasure;
        if (measure != null) {
            measure.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(measure.getMeasuredWidth(), measure.getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect is a shared static, reused for the clip and for each band. All canvas
        // translations below accumulate, so each step is relative to the previous row.
        Rect rect = TEMP_RECT;
        CCContent content = mRender.getContent();
        int rowHeight = mRowHeight;
        int bkHeight = mBackgroundHeight;
        // Moves the origin to the left edge of the centered column, below the half-row top border.
        canvas.translate(mColumnLeft, mRowTop);
        // Current translated row.
        int translatedRow = 0;
        boolean translatedToFirstRow = false;
        // In rollup mode the origin is anchored on the rollup line's row while ruTimes is below
        // 16, or else on the first fixed line. Later rows are placed relative to that anchor.
        if (mConfigurator.rollup) {
            if (content.isRollup && content.ruTimes < 16) {
                translateRow(canvas, translatedRow = content.ruLine.row, rowHeight);
                translatedToFirstRow = true;
            } else if (!content.ccLines.isEmpty()) {
                translateRow(canvas, translatedRow = content.ccLines.peek().row, rowHeight);
                translatedToFirstRow = true;
            }

            // Clips to keepLines bands below the anchor. The width mColumnRight, measured from the
            // shifted origin, reaches the view's right edge. A keepLines of 0 or -1 leaves the
            // canvas unclipped.
            if (content.keepLines > 0) {
                rect.set(0, 0, mColumnRight, bkHeight * content.keepLines);
                canvas.clipRect(rect);
            }

            // A ruTimes from 0 to 9 scrolls the line up in tenths of a band: with bkHeight 40 and
            // ruTimes 5 it is drawn 20 px above its row. The origin then moves one band down for
            // the fixed lines. From 10 to 15 the row is still the anchor, but the line is not
            // drawn.
            if (content.isRollup && content.ruTimes < 10) {
                canvas.translate(0, -bkHeight * content.ruTimes / 10.0f);
                drawRow(canvas, rect, content.ruLine.text, bkHeight);
                translateRow(canvas, 1, bkHeight);
            }

        }

        // Each fixed line is moved by its row difference from the previous line times bkHeight, so
        // rows are spaced by band height. Only the first positioning, when nothing is anchored
        // yet, uses rowHeight. Example: rows 12 and 14 with bkHeight 30 put the second band 60 px
        // below the first.
        for (CCText line : content.ccLines) {
            int row = line.row;
            if (translatedToFirstRow == false) {
                translatedToFirstRow = true;
                translateRow(canvas, translatedRow = row, rowHeight);
            }
            translateRow(canvas, row - translatedRow, bkHeight);
            drawRow(canvas, rect, line.text, bkHeight);
            translatedRow = row;
        }
    }


    /**
     * Move origin down to {@code row}.
     *
     * @param canvas       The canvas to modify.
     * @param row          The row, indexed from origin.
     * @param rowDimension The row dimension.
     */
    private static void translateRow(Canvas canvas, int row, int rowDimension) {
        // Zero skips the translate; a negative row moves the origin up.
        if (row == 0) {
            return;
        }
        canvas.translate(0, row * rowDimension);
    }

    /**
     * The band covers only this text's measured width from the current origin, and the text sits
     * on mTextBaseline inside it.
     */
    private void drawRow(Canvas canvas, Rect rect, String text, int bkHeight) {
        rect.set(0, 0, (int) mTextPaint.measureText(text), bkHeight);
        canvas.drawRect(rect, mBackgroundPaint);
        canvas.drawText(text, 0, mTextBaseline, mTextPaint);
    }

    /**
     * Returns the live configurator; edits apply only after its commit().
     */
    CCConfigurator getConfiguration() {
        return mConfigurator;
    }

    /**
     * Callers post samples and drive updatePosition through this interface.
     */
    ClosedCaptionRender getRender() {
        return mRender;
    }

    void setVideoMeasure(VideoView.VideoMeasure measure) {
        mVideoMeasure = measure;
    }

    /**
     * Applies colors, typeface and edge style, then recomputes size and layout for the current
     * view size.
     */
    void onConfigurationChanged(CCConfigurator config) {
        mTextPaint.setColor(config.textColor);
        mTextPaint.setTypeface(config.textTypeface);
        mBackgroundPaint.setColor(config.backgroundColor);
        onTextEdgeInvalid(config);
        onTextSizeInvalid(config, getWidth(), getHeight());
    }

    /**
     * Shadow and mask filter are chosen separately. Drop shadow and outline set a shadow layer.
     * Depressed and raised set an emboss mask filter and force a software layer. Any other value
     * clears both and returns to the requested layer type.
     */
    private void onTextEdgeInvalid(CCConfigurator config) {
        Paint paint = mTextPaint;
        switch (config.textEdge) {
            case CCConfigurator.TEXT_EDGE_DROP_SHADOW:
                ShadowLayer.set(paint, DROP_SHADOW);
                break;
            case CCConfigurator.TEXT_EDGE_OUTLINE:
                ShadowLayer.set(paint, OUTLINE_SHADOW);
                break;
            default:
                ShadowLayer.set(paint, null);
        }
        switch (config.textEdge) {
            case CCConfigurator.TEXT_EDGE_DEPRESSED:
                setHardwareAccelerated(false);
                paint.setMaskFilter(DEPRESSED_FILTER);
                break;
            case CCConfigurator.TEXT_EDGE_RAISED:
                setHardwareAccelerated(false);
                paint.setMaskFilter(RAISED_FILTER);
                break;
            default:
                setHardwareAccelerated(true);
                paint.setMaskFilter(null);
                break;
        }
        invalidate();
    }

    private void onTextSizeInvalid(CCConfigurator config, int w, int h) {
        Paint paint = mTextPaint;

        int textSize;

        // Pre-processing params
        final boolean textSizeCell = config.textSizeMode == CCConfigurator.TEXT_SIZE_MODE_CELL;
        final boolean textSizeLimit = config.textSizeMode != CCConfigurator.TEXT_SIZE_MODE_VIEW;
        final float textRatio = config.textRatio;
        final float bkRatio = config.backgroundRatio;
        // h divided by 16: 15 caption rows plus one border row, split top and bottom. For example,
        // h = 480 gives 30.
        final int rowHeight = computeRowHeight(h);

        // Compute text size cell mode first or text size limit.
        if (textSizeCell) {
            // Cell mode sizes the text so its band fills a row, e.g. 30 / 1.25 = 24.
            textSize = (int) (rowHeight / bkRatio);
        } else {
            // View modes let 32 columns of text span the width, scaled by textRatio, e.g. 640 *
            // 0.7 / 32 = 14. The limit mode also caps this at the cell value.
            textSize = (int) (w * textRatio / MAX_COLUMN);
            if (textSizeLimit) {
                textSize = (int) Math.min(textSize, rowHeight / bkRatio);
            }
        }

        // Measure to fit cell or view size.
        int bkHeight;
        int textWidth;
        boolean fitBoth = false;
        // Remeasures after each size change. In the limit and cell modes the size drops by 1 until
        // the 32-character sample fits the width and its band fits a row, or the size reaches 0.
        // Plain view mode takes one pass and may overflow.
        do {
            paint.setTextSize(textSize);
            // Band height is the sample's glyph-bounds height times backgroundRatio.
            bkHeight = computeBackgroundHeight(computeTextHeight(paint), bkRatio);
            textWidth = computeMaxTextsWidth(paint);
            // Test reached? If not reached go on adjust paint's size.
            // Text size exceed bounds?
            if (!fitBoth) {
                if (textSizeLimit
                        && textSize > 0
                        && (textWidth > w || bkHeight > rowHeight)) {
                    textSize--;
                    continue;
                }
                // Once the fitting size is found, cell mode scales it by textRatio, capped at 1,
                // and remeasures once; fitBoth stops any further shrinking. For example, 24 with
                // ratio 0.7 becomes 16.
                if (textSizeCell) {
                    int scaledTextSize = (int) (textSize * Math.min(textRatio, 1.0f));
                    if (scaledTextSize != textSize) {
                        textSize = scaledTextSize;
                        fitBoth = true;
                        continue;
                    }
                }
            }
            break;
        } while (true);

        // Centers the 32-character width. The offset turns negative when that width exceeds the
        // view, which plain view mode allows.
        int columnLeft = computeColumnLeft(w, textWidth);
        mRowTop = computeRowTop(rowHeight);
        mRowHeight = rowHeight;
        mColumnLeft = columnLeft;
        mColumnRight = computeColumnRight(w, columnLeft);
        mTextBaseline = computeTextBaseline(bkHeight, paint);
        mBackgroundHeight = bkHeight;

        // Finally, mark invalidate.
        invalidate();
    }

    /**
     * Picks the caller's requested layer type, or a software layer when false; does nothing if the
     * view already uses that type.
     */
    private void setHardwareAccelerated(boolean accelerated) {
        final int layerType = accelerated ? mRequestedLayerType : View.LAYER_TYPE_SOFTWARE;
        if (layerType == CommonCompat.getLayerType(this)) {
            return;
        }

        // Block the setLayerType override so this internal change is not stored as the requested layer type.
        mBlock = true;
        try {
            CommonCompat.setLayerType(this, layerType, mRequestedLayerPaint);
        } finally {
            mBlock = false;
        }
    }

    /**
     * One caption string held until updatePosition reaches its dts.
     */
    private static final class CCSample {

        long dts;
        String ccTexts;

        private CCSample() {
        }

        static CCSample obtain(long dts, String ccTexts) {
            return new CCSample().set(dts, ccTexts);
        }

        private CCSample set(long dts, String ccTexts) {
            this.dts = dts;
            this.ccTexts = ccTexts;
            return this;
        }
    }

    /**
     * postSample, updatePosition and reset touch the sample queue only under its lock. Parsing and
     * the callback run outside the lock on the calling thread, against one reused CCContent.
     */
    public static final class CCRender implements ClosedCaptionRender {

        private final CCContent mContent = CCContent.obtain();
        private final Callback mCallback;
        private final Queue<CCSample> mSamples = new LinkedList<CCSample>();

        public CCRender(Callback callback) {
            mCallback = callback;
        }

        @Override
        public void postSample(long dts, String ccTexts) {
            Queue<CCSample> samples = mSamples;
            synchronized (samples) {
                samples.add(CCSample.obtain(dts, ccTexts));
            }
        }

        /**
         * Drops every sample due at dts and renders only the latest one. It relies on dts order,
         * since the scan stops at the first later sample. For example, a queue of 100, 200, 300
         * with dts 250 renders 200's text and keeps 300. With nothing due, the content is left
         * unchanged.
         */
        @Override
        public void updatePosition(long dts) {
            CCSample sample = null;
            Queue<CCSample> samples = mSamples;
            synchronized (samples) {
                CCSample dequeue;
                while ((dequeue = samples.peek()) != null && dequeue.dts <= dts) {
                    sample = samples.poll();
                }
            }
            if (sample != null) {
                render(sample.ccTexts);
            }
        }

        /**
         * Clears pending samples and renders null, which empties the content.
         */
        @Override
        public void reset() {
            Queue<CCSample> samples = mSamples;
            synchronized (samples) {
                samples.clear();
            }
            render(null);
        }

        /**
         * The same instance is reparsed on each render, so onDraw always reads its latest state.
         */
        public CCContent getContent() {
            return mContent;
        }

        private void render(String ccText) {
            CCContent content = mContent;
            content.parse(ccText);
            Callback callback = mCallback;
            if (callback != null) {
                callback.onContentChanged(content);
            }
        }

        public interface Callback {
            void onContentChanged(CCContent content);
        }
    }

    /**
     * One caption line with its row and column.
     */
    public static final class CCText {

        public int row;
        public int col;
        public String text;

        private CCText() {
        }

        static CCText obtain(int row, int col, String text) {
            return new CCText().set(row, col, text);
        }

        private CCText set(int row, int col, String text) {
            this.row = row;
            this.col = col;
            this.text = text;
            return this;
        }
    }

    /**
     * Parsed caption state, reused for every sample. It holds fixed lines in input order, at most
     * one rollup line with its scroll step ruTimes, and keepLines, the number of bands to clip to.
     * Cleared state has keepLines and ruTimes at -1.
     */
    public static final class CCContent {

        public final LinkedList<CCText> ccLines = new LinkedList<CCText>();
        public int keepLines;
        public boolean reset;
        public boolean isRollup;
        public int ruTimes;
        public CCText ruLine;

        private CCContent() {
        }

        static CCContent obtain() {
            return new CCContent().reset();
        }

        CCContent reset() {
            reset = false;
            isRollup = false;
            ruTimes = -1;
            ruLine = null;
            keepLines = -1;
            ccLines.clear();
            return this;
        }

        /**
         * Each line has a header and text separated by the first '|'. The header needs at least
         * five comma fields: kind ('*' rollup, '.' fixed, others ignored), keepLines, ruTimes, row
         * and col. For example, '.,2,0,13,4|HELLO' is a fixed line with header values 2, 0, 13, 4
         * and text HELLO.
         */
        public void parse(String s) {
            reset();

            if (s == null || s.length() == 0) {
                return;
            }

            String[] lines = s.split("\n");
            boolean finished = false;
            for (int index = 0; index < lines.length; index++) {
                String line = lines[index].trim();
                // Blank lines, lines with nothing before '|', and headers with fewer than five
                // fields are skipped.
                if (line.length() <= 0) {
                    continue;
                }
                int indexOfLine = line.indexOf("|");
                if (indexOfLine <= 0) {
                    continue;
                }
                String[] cmd = line.substring(0, indexOfLine).split(",");
                if (cmd.length < 5) {
                    continue;
                }

                // Each accepted line overwrites keepLines, so the last one wins.
                keepLines = Util.String2int(cmd[1]);
                int row = Util.String2int(cmd[3]);
                int col = Util.String2int(cmd[4]);

                // A row or column of -1 stops parsing and, below, clears everything parsed so far.
                if (row == -1 || col == -1) {
                    finished = true;
                    break;
                }

                String text = line.substring(indexOfLine + 1);
                // A later rollup line replaces an earlier one.
                if (cmd[0].equalsIgnoreCase("*")) {
                    isRollup = true;
                    ruTimes = Util.String2int(cmd[2]);
                    ruLine = CCText.obtain(row, col, text);
                } else if (cmd[0].equalsIgnoreCase(".")) {
                    ccLines.add(CCText.obtain(row, col, text));
                }
            }

            // Clears the content if parsing stopped on -1, if keepLines is still -1, or if a
            // rollup line has ruTimes -1.
            if (finished || keepLines == -1 || isRollup && ruTimes == -1) {
                reset();
            } else {
                reset = false;
            }
        }
    }

    /**
     * Setters chain and validate their input, but nothing reaches the drawer until commit(). A
     * configurator built with the public constructor has no drawer, so its commit does nothing.
     */
    public static final class CCConfigurator {

        public static final int TEXT_EDGE_NORMAL = 0x00;
        public static final int TEXT_EDGE_DROP_SHADOW = 0x01;
        public static final int TEXT_EDGE_OUTLINE = 0x02;
        public static final int TEXT_EDGE_DEPRESSED = 0x03;
        public static final int TEXT_EDGE_RAISED = 0x04;
        public static final int TEXT_SIZE_MODE_VIEW = 0x00;
        public static final int TEXT_SIZE_MODE_VIEW_LIMIT = 0x01;
        public static final int TEXT_SIZE_MODE_CELL = 0x02;
        public static final float TEXT_RATIO_ORIGINAL = 1.00f;
        public static final float TEXT_RATIO_EXTRA_LARGE = 0.90f;
        public static final float TEXT_RATIO_LARGE = 0.70f;
        public static final float TEXT_RATIO_MEDIUM = 0.50f;
        public static final float TEXT_RATIO_SMALL = 0.3f;
        private final VideoClosedCaptionDrawer mRender;
        // Text edge attributes.
        int textEdge = TEXT_EDGE_NORMAL;
        // Text color attributes.
        int textColor = Color.WHITE;
        // Text size attributes.
        int textSizeMode = TEXT_SIZE_MODE_VIEW;
        /**
         * In view modes this is the share of the 32-column width; in cell mode it is the scale
         * applied after fitting.
         */
        float textRatio = TEXT_RATIO_LARGE;
        Typeface textTypeface = Typeface.DEFAULT;
        // Background color attributes.
        float backgroundRatio = 1.25f;
        int backgroundColor = Color.BLACK;
        // Rollup attributes.
        boolean rollup;

        public CCConfigurator() {
            this(null);
        }

        CCConfigurator(VideoClosedCaptionDrawer render) {
            mRender = render;
        }

        public void commit() {
            VideoClosedCaptionDrawer render = mRender;
            if (render != null) {
                render.onConfigurationChanged(this);
            }
        }

        public CCConfigurator setTextEdge(int textEdge) {
            this.textEdge = textEdge;
            return this;
        }

        public CCConfigurator setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public CCConfigurator setTextSizeMode(int textSizeMode) {
            this.textSizeMode = textSizeMode;
            return this;
        }

        /**
         * Zero is rejected as well.
         */
        public CCConfigurator setTextRatio(float textRatio) {
            if (textRatio <= 0) {
                throw new IllegalArgumentException("Ratio cannot be negative.");
            }
            this.textRatio = textRatio;
            return this;
        }

        public CCConfigurator setTextTypeface(Typeface typeface) {
            if (typeface == null) {
                throw new IllegalArgumentException("Typeface cannot be null.");
            }
            this.textTypeface = typeface;
            return this;
        }

        /**
         * Must be above 1 so the band is taller than the text; exactly 1 is rejected.
         */
        public CCConfigurator setBackgroundRatio(float backgroundRatio) {
            if (backgroundRatio <= 1.0f) {
                throw new IllegalArgumentException("Ratio -> [1, no limit).");
            }
            this.backgroundRatio = backgroundRatio;
            return this;
        }

        public CCConfigurator setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public CCConfigurator setRollup(boolean rollup) {
            this.rollup = rollup;
            return this;
        }
    }

    /**
     * Shadow settings for a Paint or a TextView. Null clears the shadow on a paint and sets a zero
     * shadow on a TextView.
     */
    public static final class ShadowLayer {

        public int color;
        public float dx;
        public float dy;
        public float radius;

        public ShadowLayer() {
        }

        /**
         * Argument order matches setShadowLayer: radius, dx, dy, color.
         */
        public ShadowLayer(float radius, float dx, float dy, int color) {
            this.color = color;
            this.dx = dx;
            this.dy = dy;
            this.radius = radius;
        }

        public static void set(Paint paint, ShadowLayer layer) {
            if (layer != null) {
                paint.setShadowLayer(layer.radius, layer.dx, layer.dy, layer.color);
            } else {
                paint.clearShadowLayer();
            }
        }

        public static void set(TextView view, ShadowLayer layer) {
            if (layer != null) {
                view.setShadowLayer(layer.radius, layer.dx, layer.dy, layer.color);
            } else {
                view.setShadowLayer(0, 0, 0, 0);
            }
        }

    }

    /**
     * The drop shadow is offset 2 px down and right. The outline uses a 3 px blur with no offset,
     * which gives a dark halo around glyphs.
     */
    public static final ShadowLayer DROP_SHADOW = new ShadowLayer(0.1f, 2.0f, 2.0f, Color.BLACK);
    public static final ShadowLayer OUTLINE_SHADOW = new ShadowLayer(3.0f, 0.0f, 0.0f, Color.BLACK);
    public static final EmbossMaskFilter DEPRESSED_FILTER =
            new EmbossMaskFilter(new float[]{0, -1, .5f}, 0.8f, 15, 1f);
    public static final EmbossMaskFilter RAISED_FILTER =
            new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f);
    /**
     * Scratch rect shared by all instances and used by onDraw and computeTextHeight.
     */
    private static final Rect TEMP_RECT = new Rect();
    private static final float MAX_ROW = 15;
    private static final float MAX_COLUMN = 32;
    /**
     * A 32-character sample used to measure the widest row and the text height.
     */
    private static final String CHARS_32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456";
    /**
     * One border row; half of it is the top offset above the 15 caption rows.
     */
    private static final float BORDER_ROWS = 1.0f;

    private static int computeColumnLeft(int w, int maxTextsWidth) {
        return (w - maxTextsWidth) / 2;
    }

    private static int computeTextHeight(Paint paint) {
        paint.getTextBounds(CHARS_32, 0, 32, TEMP_RECT);
        return TEMP_RECT.height();
    }

    private static int computeTextBaseline(int bkHeight, Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centers the glyphs in the band, where top is negative. For example, bkHeight 30, top -20
        // and bottom 5 give (30 - 5 + 20) / 2 = 22.5, rounded to 23.
        return Math.round(((bkHeight - metrics.bottom - metrics.top) / 2));
    }

    private static int computeMaxTextsWidth(Paint paint) {
        // Adding 0.9 before truncating rounds the width up unless its fraction is below 0.1, e.g.
        // 100.15 becomes 101.
        return (int) (paint.measureText(CHARS_32) + 0.9f);
    }

    private static int computeBackgroundHeight(int textHeight, float bkRatio) {
        return (int) (textHeight * bkRatio);
    }

    private static int computeColumnRight(int w, int columnLeft) {
        return w - columnLeft;
    }

    private static int computeRowHeight(int h) {
        return (int) (h / (MAX_ROW + BORDER_ROWS));
    }

    private static int computeRowTop(int rowHeight) {
        return (int) (rowHeight * BORDER_ROWS / 2);
    }

}
