/*
 * Stand-in for material-intro-screen (io.github.dreierf.materialintroscreen.MaterialIntroActivity),
 * not the real library: no registry this build reaches serves it. A pager of the added slides with a
 * page indicator and back/next buttons, with only the members the older version's intro screens call.
 * Its layout is the app's mis_activity_material_intro (ids view_pager, indicator, button_back, button_next).
 */
package io.github.dreierf.materialintroscreen;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.github.dreierf.materialintroscreen.widgets.InkPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MaterialIntroActivity extends AppCompatActivity {

    private final List<SlideFragment> slides = new ArrayList<>();
    private ViewPager viewPager;
    private boolean lastSlideAlphaExitTransition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("mis_activity_material_intro", "layout", getPackageName()));

        viewPager = findViewById(id("view_pager"));
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        ((InkPageIndicator) findViewById(id("indicator"))).setViewPager(viewPager);

        View back = findViewById(id("button_back"));
        back.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        findViewById(id("button_next")).setOnClickListener(v -> {
            if (viewPager.getCurrentItem() < slides.size() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                // after the last slide the screen closes, fading out when asked to
                if (lastSlideAlphaExitTransition) {
                    viewPager.setAlpha(0f);
                }
                finish();
            }
        });
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    public void addSlide(SlideFragment slideFragment) {
        slides.add(slideFragment);
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void enableLastSlideAlphaExitTransition(boolean enableAlphaExitTransition) {
        lastSlideAlphaExitTransition = enableAlphaExitTransition;
    }
}
