/*
 * Reads a serialized list of ImageData from the intent and wraps it in a classic PagerAdapter that
 * creates one full-size image view per page. The pager then jumps to the requested start index.
 * Each page view is both the key returned by instantiateItem and the view added to the container,
 * which is why isViewFromObject compares the two by identity.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import io.velbetia.gamechanger.databinding.ActivityGalleryBinding;
import io.velbetia.gamechanger.models.news.ImageData;
import io.velbetia.gamechanger.utils.ImageHandler;

import java.util.List;

/**
 * Full-screen swipeable gallery of the "GALLERY" image list, opened at "STARTING_POSITION".
 */
public class GalleryActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGalleryBinding binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Unchecked cast of the serialized extra; a missing extra gives null, and getCount turns
        // that into zero pages.
        List<ImageData> images = (List<ImageData>) getIntent().getSerializableExtra("GALLERY");
        binding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // With a null list the pager has no pages, so instantiateItem never reads from it.
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                AppCompatImageView image = new AppCompatImageView(GalleryActivity.this);
                // An image with no key still gets an empty page, which keeps page positions equal
                // to list indices.
                if (images.get(position).getKey() != null) {
                    ImageHandler.INSTANCE.loadImage(GalleryActivity.this, image, images.get(position).getKey(), null, null);
                }
                // Added at full size so the image fills the page; destroyItem removes this same
                // view when the page leaves the pager's window.
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The default 0 opens the first image, and ViewPager limits an out-of-range index to the
        // pages that exist.
        binding.viewpager.setCurrentItem(getIntent().getIntExtra("STARTING_POSITION", 0));
    }
}
