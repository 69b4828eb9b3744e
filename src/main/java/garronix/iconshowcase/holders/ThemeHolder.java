/*
 * Binds one theme row, showing its name and a preview image loaded by Glide, and forwards taps and
 * long presses to a ThemeActionListener. bindTheme stores the item for the click handlers. It then
 * requests the preview as a bitmap into a target whose setResource shows the image, may fade it in
 * and reads a Palette swatch from it. The click guard and the last animated position live in the
 * holder, so they carry over when the view is recycled to another position.
 */
package garronix.iconshowcase.holders;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.support.v4.view.ViewCompat;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import garronix.iconshowcase.R;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import garronix.iconshowcase.models.ThemeItem;
import garronix.iconshowcase.utilities.AppPreferences;
import garronix.iconshowcase.utilities.color.SwatchExtractor;

public class ThemeHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private final ThemeActionListener listener;
    private final View root;

    private final ImageView wallView;
    private final TextView nameView;
    private final LinearLayout titleBackground;

    private ThemeItem theme;

    /**
     * Highest adapter position this holder has faded in; the starting value of -1 lets the first
     * image animate. Because the holder is recycled, a later bind at a lower position, as when
     * scrolling back up, shows without a fade.
     */
    private int lastAnimatedPosition = -1;

    /**
     * Cleared for the length of a listener call and restored by resetClickGuard right after it
     * returns, so a click or long press delivered while the listener is still running is ignored.
     */
    private boolean clickEnabled = true;

    public ThemeHolder(View v, ThemeActionListener l) {
        super(v);

        this.listener = l;
        this.root = v;
        this.wallView = (ImageView) root.findViewById(R.id.wall);
        this.nameView = (TextView) root.findViewById(R.id.name);
        this.titleBackground = (LinearLayout) root.findViewById(R.id.titleBg);

        root.setOnClickListener(this);
        root.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (clickEnabled) {
            clickEnabled = false;
            if (listener != null) {
                // theme is still null if the row is tapped before bindTheme has run.
                listener.onThemeClick(wallView, theme);
            }
            resetClickGuard();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (clickEnabled) {
            clickEnabled = false;
            ((Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(30);
            if (listener != null) {
                listener.onThemeLongClick(root.getContext(), theme);
            }
            resetClickGuard();
        }
        // Returning false leaves the long press unconsumed, so the framework may still deliver
        // onClick when the finger lifts.
        return false;
    }

    private void resetClickGuard() {
        clickEnabled = true;
    }

    public void bindTheme(final ThemeItem theme) {
        this.theme = theme;

        // Each position gets its own shared-element transition name; for example, position 5 gives
        // "transition5".
        ViewCompat.setTransitionName(wallView, "transition" + getAdapterPosition());

        nameView.setText(theme.getName());

        String wallUrl = theme.getPreviewUrl();

        // One preferences object serves two reads: the animation setting chooses the request below
        // and is read again each time a bitmap arrives.
        final AppPreferences prefs = new AppPreferences(root.getContext());

        BitmapImageViewTarget target = new BitmapImageViewTarget(wallView) {
            @Override
            protected void setResource(Bitmap resource) {
                Palette.Swatch swatch = SwatchExtractor.getSwatch(resource);
                // The position is read when the bitmap arrives, not at bind time. If both the
                // half-size thumbnail and the full image arrive, the first one fades in and sets
                // lastAnimatedPosition, so the later one is shown directly.
                if (prefs.getAnimationsEnabled() && getAdapterPosition() > lastAnimatedPosition) {
                    wallView.setAlpha(0f);
                    titleBackground.setAlpha(0f);
                    wallView.setImageBitmap(resource);
                    if (swatch != null) {
                        applyTitleColor(swatch.getRgb());
                    }

                    wallView.animate()
                            .setDuration(250)
                            .alpha(1)
                            .start();
                    titleBackground.animate()
                            .setDuration(250)
                            .alpha(1)
                            .start();

                    lastAnimatedPosition = getAdapterPosition();
                } else {
                    wallView.setImageBitmap(resource);
                    if (swatch != null) {
                        applyTitleColor(swatch.getRgb());
                    }
                }
            }
        };
        // The two requests are the same except that this branch omits the dontAnimate call.
        if (prefs.getAnimationsEnabled()) {
            BitmapTypeRequest<String> thumbnailRequest = Glide
                    .with(root.getContext()).load(wallUrl).asBitmap();
            // SOURCE caches the original download on disk. thumbnail(0.5f) also asks for a copy at
            // half the target size, which may reach setResource before the full image.
            thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            thumbnailRequest.priority(Priority.HIGH);
            thumbnailRequest.thumbnail(0.5f);
            thumbnailRequest.into(target);
        } else {
            BitmapTypeRequest<String> thumbnailRequest = Glide
                    .with(root.getContext()).load(wallUrl).asBitmap();
            thumbnailRequest.dontAnimate();
            thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            thumbnailRequest.priority(Priority.HIGH);
            thumbnailRequest.thumbnail(0.5f);
            thumbnailRequest.into(target);
        }
    }

    public interface ThemeActionListener {
        void onThemeClick(ImageView iconView, ThemeItem theme);

        void onThemeLongClick(Context context, ThemeItem theme);
    }

    private void applyTitleColor(int rgb) {
        // The swatch color is not applied to the title background
    }

}
