/*
 * Stand-in for the banner 1.4 library (com.youth.banner; the served 2.x has another API): a carousel
 * with one page per image, filled through the ImageLoader, that moves on every delay time once auto-play
 * runs, with a row of dots for the circle indicator style.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int CIRCLE_INDICATOR = 1;
    private static final int LEFT = 5;
    private static final int RIGHT = 7;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<ImageView> pages = new ArrayList<>();
    private final Handler autoPlayHandler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // Going past the last page jumps straight back to the first. The library instead
                // adds an extra page at each end, so it keeps scrolling in one direction with no
                // jump.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
                autoPlayHandler.postDelayed(this, delayTime);
            }
        }
    };
    private List<?> imageUrls = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int delayTime = 2000;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setBackground(dot(i == position));
                }
            }
        });
    }

    /** 1 shows the circle indicator; other styles show none. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** 5 left, 6 center, 7 right. */
    public Banner setIndicatorGravity(int type) {
        if (type == LEFT) {
            indicatorGravity = Gravity.LEFT;
        } else if (type == RIGHT) {
            indicatorGravity = Gravity.RIGHT;
        } else {
            indicatorGravity = Gravity.CENTER_HORIZONTAL;
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds one page per image, fills each through the ImageLoader and starts auto-play. */
    public Banner start() {
        stopAutoPlay();
        pages.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            imageLoader.displayImage(getContext(), imageUrls.get(i), page);
            pages.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        startAutoPlay();
        return this;
    }

    /** Safe before start() and with no images: it only moves when there is more than one page. */
    public void startAutoPlay() {
        // Auto-play in this stub keeps running while the user touches the banner. The banner 1.4
        // library stops auto-play when a touch goes down and starts it again when the touch is
        // lifted or cancelled.
        autoPlayHandler.removeCallbacks(autoPlayTask);
        autoPlayHandler.postDelayed(autoPlayTask, delayTime);
    }

    public void stopAutoPlay() {
        autoPlayHandler.removeCallbacks(autoPlayTask);
    }

    private void buildIndicator() {
        removeView(indicator);
        indicator.removeAllViews();
        if (bannerStyle != CIRCLE_INDICATOR || pages.size() < 2) {
            return;
        }
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.size(); i++) {
            View dotView = new View(getContext());
            dotView.setBackground(dot(i == viewPager.getCurrentItem()));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dotView, params);
        }
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | indicatorGravity));
    }

    private GradientDrawable dot(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selected ? Color.WHITE : 0x88888888);
        return drawable;
    }
}
